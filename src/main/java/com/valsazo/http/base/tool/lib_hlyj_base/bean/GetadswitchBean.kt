package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 广告开关请求参数（设备与风控信息）。
 */
data class GetadswitchBean(
    val hardwareInfo: String?,
    val time: String,
    val nativeAdSwitch: String,
    val nativePrivacySwitch: String,
    val isBlacklist: String?,
    val isMonitor: String?,
    val proxyStatus: String,
    val isCharging: Boolean,
    val chargingType: String,
    val isRooted: Boolean,
    val cpuName: String,
    val isSimCardInserted: Boolean,
    val batteryLevel: Int,
    val isProxyActive: Boolean,
    val oaid: String,
    val blackList: List<String>,
    val whiteList: List<String>
)
