package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 用户标识上报参数
 */
data class UpdateuseridBean(
    val oaid: String,
    val hardwareInfo: String?,
    val product: String,
    val androidId: String,
    val imei: String
)
