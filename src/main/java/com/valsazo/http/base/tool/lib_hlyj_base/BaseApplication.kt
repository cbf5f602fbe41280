/*
 * Keeps the running Application in a static field for code that has no Context. It is set in
 * attachBaseContext, the earliest hook, and again in onCreate. Every accessor uses !!, so a call
 * made before attachBaseContext throws NullPointerException.
 */
package com.valsazo.http.base.tool.lib_hlyj_base

import android.app.Application
import android.content.Context

/**
 * 基础 Application：保存全局实例，供基础库取 Context。
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        app = this
    }

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    /**
     * SDK 初始化回调
     */
    interface SDKInitCallback {
        fun onInitSuccess()

        fun onInitFailed(code: Int, errorMsg: String)
    }

    companion object {
        private var app: BaseApplication? = null

        /** 全局实例（onCreate 之前为空时抛出） */
        val instance: BaseApplication
            @JvmName("instance") get() = app!!

        @JvmStatic
        fun getInstance(): BaseApplication = app!!

        @JvmStatic
        fun getApplication(): Application = app!!
    }
}
