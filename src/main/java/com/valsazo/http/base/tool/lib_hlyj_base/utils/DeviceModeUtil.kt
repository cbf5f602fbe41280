package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

/**
 * 设备信息：充电状态、电量、CPU、Android ID、IMEI。
 */
class DeviceModeUtil private constructor() {

    /**
     * A null receiver registers nothing and just returns the last sticky battery broadcast, or
     * null when there is none.
     */
    private fun batteryIntent(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** 是否正在充电 */
    fun isCharging(context: Context): Boolean {
        val status = batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // A full battery counts as charging. A missing status reads as -1 and gives false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    /** 充电方式：usb / ac / wireless，未充电为空 */
    fun getChargingType(context: Context): String =
        when (batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) {
            BatteryManager.BATTERY_PLUGGED_USB -> "usb"
            BatteryManager.BATTERY_PLUGGED_AC -> "ac"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "wireless"
            else -> ""
        }

    /** 电量百分比 */
    fun getBatteryLevel(context: Context): Int {
        // With no battery service the level reads as 0.
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        return manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
    }

    /** CPU 名称：/proc/cpuinfo 的 Hardware 行，读不到时为 Build.HARDWARE */
    val cpuName: String
        get() {
            // A missing or unreadable file is caught and treated like a file with no Hardware
            // line.
            val line = try {
                File("/proc/cpuinfo").readLines().firstOrNull { it.startsWith("Hardware") }
            } catch (e: Exception) {
                null
            }
            // Keeps the text after the first colon, trimmed, so "Hardware\t: ABC" gives "ABC";
            // with no line, Build.HARDWARE is used.
            return line?.substringAfter(":")?.trim() ?: Build.HARDWARE ?: ""
        }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** 无权限或取不到时为空 */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getIMEI(context: Context): String = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.imei ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val sInstance by lazy { DeviceModeUtil() }

        @JvmStatic
        fun getInstance(): DeviceModeUtil = sInstance
    }
}
