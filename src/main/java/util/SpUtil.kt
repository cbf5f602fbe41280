/*
 * Process-wide singleton over an MMKV store for app flags and the app-process string; getInstance
 * builds it lazily on first use.
 */
package util

import com.tencent.mmkv.MMKV

/**
 * 应用开关存储（协议、弹窗标记、应用流程）。
 */
class SpUtil private constructor() {

    /**
     * Looked up by STORE_ID on every access, so no instance is kept.
     */
    private val mmkv: MMKV
        get() = MMKV.mmkvWithID(STORE_ID)

    /** 应用流程："0" 为黑名单设备，未存时为 null */
    fun getAppProcess(): String? = mmkv.decodeString(KEY_APP_PROCESS)

    fun putAppProcess(process: String) {
        mmkv.encode(KEY_APP_PROCESS, process)
    }

    /**
     * Absent keys read as false.
     */
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    companion object {
        private const val STORE_ID = "sp_util"
        private const val KEY_APP_PROCESS = "app_process"
        private val sInstance by lazy { SpUtil() }

        @JvmStatic
        fun getInstance(): SpUtil = sInstance
    }
}
