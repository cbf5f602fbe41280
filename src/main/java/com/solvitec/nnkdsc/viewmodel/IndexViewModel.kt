/*
 * Holds the home screen's query result, recent order list and error text as LiveData for the
 * screen to observe. queryLogistics only starts the request, and the reply reaches logisticsResult
 * or errorMessage through IndexApiCallback mode 0. The screen must observe those fields rather
 * than expect a return value.
 */
package com.solvitec.nnkdsc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback.IndexApiCallback
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean

/**
 * 首页：物流查询结果、最近订单列表与查询失败信息
 */
class IndexViewModel : ViewModel() {
    val logisticsResult = MutableLiveData<QueryLogisticsResultBean?>()
    val orderList = MutableLiveData<OrderListBean?>()
    val errorMessage = MutableLiveData<String?>()

    /** 物流查询，结果经 IndexApiCallback 0 回到 logisticsResult / errorMessage */
    fun queryLogistics(bean: QueryLogisticsBean) {
        GlobalApi.queryLogistics(bean, IndexApiCallback(this, 0))
    }
}
