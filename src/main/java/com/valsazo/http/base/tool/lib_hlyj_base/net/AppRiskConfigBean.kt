package com.valsazo.http.base.tool.lib_hlyj_base.net

/**
 * 风控配置：黑名单与白名单（存入 BaseModuleSpUtils 的 blackList / whiteList，随开关请求上报）。
 */
data class AppRiskConfigBean(
    val blackList: List<String>? = null,
    val whiteList: List<String>? = null
)
