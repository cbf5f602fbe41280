// Stand-in for MMKV (com.tencent.mmkv), not the real SDK: the real one is native and cannot load
// on a host JVM. Same calls as the app uses, kept in Android SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值存储：每个 id 对应一个 SharedPreferences 文件。
 */
class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var appContext: Context? = null

        /** 返回存储目录（这里为 SharedPreferences 所在目录） */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            return appContext!!.filesDir.parent + "/shared_prefs"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(id: String): MMKV {
            val context = appContext
                ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(context.getSharedPreferences(id, Context.MODE_PRIVATE))
        }
    }
}
