/*
 * Checks through ConnectivityManager whether the active network uses VPN transport. A missing
 * service, active network or capability set gives false.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * VPN 检测
 */
object VpnDetector {
    /**
     * 当前网络是否走 VPN。
     */
    @JvmStatic
    fun isProxyActive(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
