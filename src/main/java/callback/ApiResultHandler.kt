/*
 * Posts a query result or a failure message to CodeVerifyViewModel's LiveData, for observers on
 * the main thread.
 */
package callback

import com.solvitec.nnkdsc.viewmodel.CodeVerifyViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback

/**
 * 验证码查询的回调（kind 29）：结果与错误信息交给 CodeVerifyViewModel。
 */
class ApiResultHandler(private val model: CodeVerifyViewModel, private val kind: Int) :
    ApiCallback<QueryLogisticsResultBean> {
    override fun onSuccess(t: QueryLogisticsResultBean) {
        // postValue allows calls from any thread; several quick posts may reach observers as only
        // the last value.
        model.logisticsResult.postValue(t)
    }

    override fun onFailure(msg: String) {
        model.errorMessage.postValue(msg)
    }

    override fun onFinish() {
    }
}
