/*
 * Observer for batch log sends that only writes the result or the failure message to the error
 * log; onFinish does nothing, and nothing reaches a caller.
 */
package com.ok.common.api

import com.valsazo.http.base.tool.lib_hlyj_base.net.BaseCallback

/**
 * 批量日志上报的观察者：只记日志，不回调。
 */
class LogSendCallback : BaseCallback<Any?>() {

    override fun onSuccess(t: Any?) {
        android.util.Log.e("qin", "--------logSend onSuccess: $t")
    }

    override fun onFailure(msg: String) {
        android.util.Log.e("qin", "--------logSend onFailure: $msg")
    }

    override fun onFinish() {
    }
}
