/*
 * Builds one Retrofit client for ApiService on first use. It takes the base URL from the
 * api_base_url string resource, which must end in a slash or Retrofit rejects it. Connect and read
 * timeouts are 15 seconds, bodies go through Gson, and calls return RxJava 2 Observables.
 */
package com.ok.common.api

import com.solvitec.nnkdsc.R
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求：后台地址取自设置 api_base_url
 */
object HttpHelper {

    /**
     * Lazy, so BaseApplication must exist before the first getApi call; after that, the same
     * service instance is reused.
     */
    private val service: ApiService by lazy { retrofit().create(ApiService::class.java) }

    fun getApi(): ApiService = service

    /** 按设置中的后台地址构建 Retrofit */
    internal fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BaseApplication.instance.getString(R.string.api_base_url))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
