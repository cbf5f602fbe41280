/*
 * Loads this device's order list and signs single orders through GlobalApi. queryOrderList posts
 * the reply's data straight to orderList, so a null list reaches observers as null. Its failures
 * post nothing, leaving the last list shown. signFor hands its reply to MultiSplashCallback mode
 * 0, which fills signForResult.
 */
package com.solvitec.nnkdsc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.MultiSplashCallback
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback

/**
 * 动态页：已查询订单列表与签收结果（签收结果由 MultiSplashCallback 写入）。
 */
class DynamicViewModel : ViewModel() {
    val orderList = MutableLiveData<List<OrderListBean.DataDTO>?>()

    val signForResult = MutableLiveData<SignForBeanResult?>()

    /** 查询本机所有状态的订单 */
    fun queryOrderList() {
        // One call covers all eight status codes listed, so the page needs no per-status requests.
        GlobalApi.queryLogisticsList(listOf("0", "1", "2", "3", "4", "5", "6", "10"), object : ApiCallback<OrderListBean> {
            override fun onSuccess(t: OrderListBean) {
                // postValue lets this run off the main thread; observers receive the list later on
                // the main thread.
                orderList.postValue(t.data)
            }

            override fun onFailure(msg: String) {
            }

            override fun onFinish() {
            }
        })
    }

    /** 签收订单 */
    fun signFor(no: String) {
        GlobalApi.signfororder(SignForBean(no), MultiSplashCallback(this, 0))
    }
}
