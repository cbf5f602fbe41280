/*
 * Bridges the sign request's BaseCallback events to an ApiCallback, forwarding every event
 * unchanged so that the caller's code checks decide the outcome.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 签收的观察者：结果交给 callback，由调用方判断 code。
 */
class SignForOrderCallback(private val callback: ApiCallback<SignForBeanResult>) :
    BaseCallback<SignForBeanResult?>() {

    override fun onSuccess(t: SignForBeanResult?) {
        // A null result is not passed on: the !! throws NullPointerException before
        // callback.onSuccess runs.
        callback.onSuccess(t!!)
    }

    override fun onFailure(msg: String) {
        callback.onFailure(msg)
    }

    override fun onFinish() {
        callback.onFinish()
    }
}
