package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 签收参数：单号。
 */
data class SignForBean(
    val no: String
)
