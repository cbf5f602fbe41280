/*
 * Adapts the BaseCallback used for the risk config request to the caller's ApiCallback, passing
 * success, failure and finish through unchanged.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 风控配置请求的观察者，结果原样交给 callback。
 */
class AppRiskConfigCallback(private val callback: ApiCallback<BaseResult<AppRiskConfigBean?>>) :
    BaseCallback<BaseResult<AppRiskConfigBean?>?>() {

    override fun onSuccess(t: BaseResult<AppRiskConfigBean?>?) {
        // RxJava never emits null, so t is always set here.
        callback.onSuccess(t!!)
    }

    /**
     * The failure message is passed on as is; the caller decides whether to act on it.
     */
    override fun onFailure(msg: String) {
        callback.onFailure(msg)
    }

    /**
     * Forwarded on its own, so the caller's onFinish runs whenever BaseCallback signals the end of
     * the request, after success or failure.
     */
    override fun onFinish() {
        callback.onFinish()
    }
}
