/*
 * Result contract for requests. Being contravariant in T, a callback for a supertype can accept
 * any subtype.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net

/**
 * 接口请求回调
 */
interface ApiCallback<in T> {
    fun onSuccess(t: T)

    fun onFailure(msg: String)

    fun onFinish()
}
