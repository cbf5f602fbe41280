package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 签收结果：code 200 为签收成功。
 */
data class SignForBeanResult(
    val code: Int = 0,
    val msg: String? = null
)
