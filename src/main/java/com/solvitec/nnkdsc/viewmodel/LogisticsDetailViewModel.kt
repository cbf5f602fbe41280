/*
 * Re-runs a logistics query for the detail screen and sorts the reply into LiveData. A usable Data
 * goes to updateLiveData, and anything else becomes text on errorLiveData. All writes use
 * postValue, so the callback may run on any thread and observers get the value on the main thread.
 */
package com.solvitec.nnkdsc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback

/**
 * 物流详情：重新查询的结果（updateLiveData）、轨迹列表与错误信息。
 */
class LogisticsDetailViewModel : ViewModel() {
    val logisticsLiveData = MutableLiveData<List<Data.ListDTO>?>()

    val updateLiveData = MutableLiveData<Data>()

    val errorLiveData = MutableLiveData<String>()

    /** 重新查询物流；code 200 且有数据时更新详情，否则给出错误信息 */
    fun queryLogistics(bean: QueryLogisticsBean) {
        GlobalApi.queryLogistics(bean, object : ApiCallback<QueryLogisticsResultBean> {
            override fun onSuccess(t: QueryLogisticsResultBean) {
                val data = t.data
                // Both conditions are needed: a 200 with null data, or code 206804 with data, both
                // take the error branch.
                if (t.code == 200 && data != null) {
                    updateLiveData.postValue(data)
                } else {
                    // The server's msg wins, and the fixed text is used only when msg is null.
                    errorLiveData.postValue(t.msg ?: "查询失败，请稍后再试")
                }
            }

            override fun onFailure(msg: String) {
                errorLiveData.postValue(msg)
            }

            override fun onFinish() {
            }
        })
    }
}
