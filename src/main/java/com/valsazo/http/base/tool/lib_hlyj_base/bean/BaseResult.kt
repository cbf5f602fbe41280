/*
 * Read-only wrapper for a reply's status, message and payload. The fields are private and read
 * through getters, defaulting to 0 or null.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean

/**
 * 通用返回：status 为 200 时成功。
 */
class BaseResult<T>(
    private val status: Int = 0,
    private val msg: String? = null,
    private val data: T? = null
) {
    fun getStatus(): Int = status

    fun getMsg(): String? = msg

    fun getData(): T? = data

    override fun toString(): String = "BaseResult(status=$status, msg=$msg, data=$data)"
}
