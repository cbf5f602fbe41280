/*
 * Decides from the JVM http.proxyHost system property alone and returns a string flag. An unset or
 * empty host gives "0", and any host name gives "1".
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context

/**
 * 代理检测
 */
object ProxyChecker {
    /**
     * 系统是否设置了 HTTP 代理："1" 有代理，"0" 没有。
     */
    @JvmStatic
    fun checkProxyStatus(context: Context): String {
        val host = System.getProperty("http.proxyHost")
        return if (host.isNullOrEmpty()) "0" else "1"
    }
}
