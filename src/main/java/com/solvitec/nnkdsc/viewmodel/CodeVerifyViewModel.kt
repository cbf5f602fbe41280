/*
 * Holds the two LiveData a verification screen observes. It starts no request itself, so the
 * result and error text are written into it from outside.
 */
package com.solvitec.nnkdsc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean

/**
 * 手机号后四位验证：查询结果与错误信息（由 ApiResultHandler 写入）。
 */
class CodeVerifyViewModel : ViewModel() {
    val logisticsResult = MutableLiveData<QueryLogisticsResultBean?>()

    val errorMessage = MutableLiveData<String>()
}
