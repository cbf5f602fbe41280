package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 广告开关结果：硬件标识、隐私编号、渠道、服务器时间、黑名单与监控标记。
 */
data class GetadswitchResultBean(
    val hardwareInfo: String? = null,
    val privacyId: String? = null,
    val channel: String? = null,
    val now: Long = 0L,
    val isBlacklist: String? = null,
    val isMonitor: String? = null
)
