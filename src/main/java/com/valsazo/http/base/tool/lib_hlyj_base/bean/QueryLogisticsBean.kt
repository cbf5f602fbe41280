package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 物流查询参数：公司编码、单号、手机号后四位。
 */
data class QueryLogisticsBean(
    val com: String,
    val num: String,
    val phone: String
)
