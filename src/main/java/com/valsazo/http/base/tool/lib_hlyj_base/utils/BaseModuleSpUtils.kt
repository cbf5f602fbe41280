/*
 * Lazily created singleton over MMKV's default instance. Strings never come back null: a missing
 * key or a stored null reads as an empty string. Lists go through Gson as a JSON array, so a list
 * saved by putStringList reads back in the same order.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * 基础库键值存储（MMKV 默认实例）。
 */
class BaseModuleSpUtils private constructor() {

    /**
     * Fetched on each access instead of being held in a field.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun getString(key: String): String = mmkv.decodeString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value ?: "")
    }

    fun getInt(key: String, def: Int): Int = mmkv.decodeInt(key, def)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /** 列表以 JSON 数组存储，未存时为空列表 */
    fun getStringList(key: String): List<String> {
        val json = mmkv.decodeString(key, "")
        if (json.isNullOrEmpty()) return emptyList()
        // Only a stored empty string or a missing key gives the early empty result; a stored JSON
        // null also ends as an empty list.
        return Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }

    fun putStringList(key: String, list: List<String>?) {
        mmkv.encode(key, Gson().toJson(list ?: emptyList<String>()))
    }

    companion object {
        private val sInstance by lazy { BaseModuleSpUtils() }

        @JvmStatic
        fun getInstance(): BaseModuleSpUtils = sInstance
    }
}
