/*
 * Lazily builds a single LogSendService from the shared Retrofit instance on the first getApi call
 * and returns that same instance every time after.
 */
package com.ok.common.api

/**
 * 批量日志专用网络请求
 */
object HttpHelper_logSend {

    private val service: LogSendService by lazy { HttpHelper.retrofit().create(LogSendService::class.java) }

    fun getApi(): LogSendService = service
}
