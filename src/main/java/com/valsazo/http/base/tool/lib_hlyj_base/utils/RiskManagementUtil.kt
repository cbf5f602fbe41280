/*
 * Two device checks answered from local state. isRooted only tests whether any of four fixed paths
 * exists. isSimCardInserted is true just when the SIM state is READY, so a locked or absent card
 * gives false, and so does a missing telephony service.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.io.File

/**
 * 风控检测：root 与 SIM 卡。
 */
object RiskManagementUtil {
    private val suPaths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    /** 常见 su 路径存在即视为已 root */
    @JvmStatic
    fun isRooted(): Boolean = suPaths.any { File(it).exists() }

    @JvmStatic
    fun isSimCardInserted(context: Context): Boolean {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return manager?.simState == TelephonyManager.SIM_STATE_READY
    }
}
