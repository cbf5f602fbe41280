/*
 * Adapts BaseCallback to ApiCallback: each of the three events goes unchanged to the wrapped
 * callback, so success, failure and finish handling all live with the caller.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 物流查询的观察者：任何 code 的结果都交给 onSuccess，由调用方按 code 分流。
 */
class QueryLogisticsCallback(private val callback: ApiCallback<QueryLogisticsResultBean>) :
    BaseCallback<QueryLogisticsResultBean?>() {

    override fun onSuccess(t: QueryLogisticsResultBean?) {
        // The !! gives the non-null type that ApiCallback expects, so a null result throws
        // NullPointerException here instead of reaching callback.
        callback.onSuccess(t!!)
    }

    override fun onFailure(msg: String) {
        callback.onFailure(msg)
    }

    override fun onFinish() {
        callback.onFinish()
    }
}
