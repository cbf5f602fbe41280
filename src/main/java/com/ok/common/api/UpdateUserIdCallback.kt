/*
 * Passes the user ID upload result, failure and finish to the wrapped ApiCallback, logging the
 * result first; both sides use the same nullable BaseResult type.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 用户标识上报的观察者，结果原样交给 callback。
 */
class UpdateUserIdCallback(private val callback: ApiCallback<BaseResult<GetadswitchResultBean?>?>) :
    BaseCallback<BaseResult<GetadswitchResultBean?>?>() {

    override fun onSuccess(t: BaseResult<GetadswitchResultBean?>?) {
        // Unlike the other forwarding callbacks here, no !! is applied, so a null result is logged
        // and then handed to callback as null.
        android.util.Log.e("qin", "update--------onSuccess$t")
        callback.onSuccess(t)
    }

    override fun onFailure(msg: String) {
        callback.onFailure(msg)
    }

    override fun onFinish() {
        callback.onFinish()
    }
}
