/*
 * Stores any object as Gson JSON in MMKV's default instance and reads it back by class. A missing
 * or empty value returns null whatever T is, and putObject with null removes the key, so a later
 * getObject sees it as missing.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 对象存取：以 Gson JSON 存入 MMKV。
 */
object MMKVUtils {
    private val gson = Gson()

    /**
     * 取出对象；未存时返回 null（返回类型按调用方推断，读取方需先确认已存）。
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String, clazz: Class<T>): T {
        val json = MMKV.defaultMMKV().decodeString(key, null)
        if (json.isNullOrEmpty()) return null as T
        return gson.fromJson(json, clazz)
    }

    @JvmStatic
    fun putObject(key: String, value: Any?) {
        if (value == null) {
            MMKV.defaultMMKV().removeValueForKey(key)
        } else {
            MMKV.defaultMMKV().encode(key, gson.toJson(value))
        }
    }
}
