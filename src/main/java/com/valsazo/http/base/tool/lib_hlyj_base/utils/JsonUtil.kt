/*
 * Wraps a message in a one-key JSON object, so hi gives {"msg":"hi"}. Gson escapes quotes, and a
 * null message gives a JSON null.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import com.google.gson.JsonObject

/**
 * JSON 工具
 */
object JsonUtil {
    /**
     * 把一段文字包成 {"msg": 文字} 的 JSON 字符串，用作打点 data。
     */
    @JvmStatic
    fun parseStringToJsonWithMsg(msg: String?): String {
        val json = JsonObject()
        json.addProperty("msg", msg)
        return json.toString()
    }
}
