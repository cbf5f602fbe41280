package com.valsazo.http.base.tool.lib_hlyj_base.utils

/**
 * 基础库常量
 */
object BaseAppConstans {
    /** 调试开关 */
    const val DEBUG = true
}
