/*
 * Turns RxJava Observer events into three callbacks. onFinish follows both onComplete and onError,
 * and a stream ends with only one of them, so it runs once per stream. A null error message falls
 * back to toString.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.net

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * RxJava 观察者：onNext 转 onSuccess，onError 转 onFailure(错误信息)，结束或出错时调用 onFinish。
 */
abstract class BaseCallback<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e.message ?: e.toString())
        onFinish()
    }

    override fun onComplete() {
        onFinish()
    }

    abstract fun onSuccess(t: T)

    abstract fun onFailure(msg: String)

    abstract fun onFinish()
}
