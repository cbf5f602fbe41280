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
) {
    /** 本机收到开关结果时的时间；now 与它的差是服务器与本机的时间差 */
    var receivedAt: Long = System.currentTimeMillis()
}
