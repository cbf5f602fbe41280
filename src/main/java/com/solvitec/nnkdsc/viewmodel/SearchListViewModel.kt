/*
 * Keeps a logistics query's outcome in two LiveData fields that start unset, so value reads null
 * until something posts a result or error text.
 */
package com.solvitec.nnkdsc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean

/**
 * 选择快递公司后的查询：结果与错误信息（由 MultiSplashCallback 写入）。
 */
class SearchListViewModel : ViewModel() {
    val logisticsResult = MutableLiveData<QueryLogisticsResultBean?>()

    val errorMessage = MutableLiveData<String>()
}
