package app.splash2

import com.solvitec.nnkdsc.viewmodel.IndexViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback

class IndexApiCallback(
        @JvmField val viewModel: IndexViewModel, @JvmField val kind: Int) : ApiCallback {

    override fun onSuccess(msg: Any?) {
        // Kind 0 posts logistics results; any other kind posts the order list.
        when (kind) {
            0 -> {
                val bean = msg as QueryLogisticsResultBean?
                viewModel.logisticsResult?.postValue(bean)
            }
            else -> {
                viewModel.orderList.postValue(msg as OrderListBean?)
            }
        }
    }

    override fun onFailure(errorMessage: String) {
        // Only kind 0 reports failures; other kinds drop the message.
        when (kind) {
            0 -> {
                viewModel.errorMessage.postValue(errorMessage)
            }
            else -> {
                return
            }
        }
    }

    override fun onFinish() {
    }

    private fun reset() {
    }

    private fun release() {
    }

}
