/*
 * Forwards the order list request's success, failure and finish events one to one to the wrapped
 * ApiCallback, adding no handling of its own.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 订单列表的观察者，结果原样交给 callback。
 */
class QueryLogisticsListCallback(private val callback: ApiCallback<OrderListBean>) :
    BaseCallback<OrderListBean?>() {

    override fun onSuccess(t: OrderListBean?) {
        // The !! converts to the non-null OrderListBean the wrapped callback takes; a null result
        // throws here, and callback.onSuccess is not called.
        callback.onSuccess(t!!)
    }

    override fun onFailure(msg: String) {
        callback.onFailure(msg)
    }

    override fun onFinish() {
        callback.onFinish()
    }
}
