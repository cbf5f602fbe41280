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
    val queryResultData = MutableLiveData<QueryLogisticsResultBean?>()
    val logisticsListData = MutableLiveData<OrderListBean?>()
    val queryErrorData = MutableLiveData<String?>()

    /** 回调里的名字：同一份数据 */
    val logisticsResult get() = queryResultData
    val orderList get() = logisticsListData
    val errorMessage get() = queryErrorData

    /** 物流查询，结果经 IndexApiCallback 0 回到 queryResultData / queryErrorData */
    fun queryLogistics(bean: QueryLogisticsBean) {
        GlobalApi.queryLogistics(bean, IndexApiCallback(this, 0))
    }

    fun query(bean: QueryLogisticsBean) = queryLogistics(bean)
}
