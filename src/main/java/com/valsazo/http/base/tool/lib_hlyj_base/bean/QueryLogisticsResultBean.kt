package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 物流查询结果：code 200 成功，206801 需选公司，206802 需手机号后四位，206803 联系客服，206804 暂无轨迹。
 */
data class QueryLogisticsResultBean(
    val code: Int = 0,
    val msg: String? = null,
    val data: Data? = null
)
