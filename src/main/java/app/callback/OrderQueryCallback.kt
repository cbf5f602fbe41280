/*
 * Carries an order number for the home fragment and runs the logistics query either directly or
 * after a full-screen ad fails to load. As the confirm dialog's listener, it stores the number in
 * codeStr and passes itself as the ad callback, so an ad failure comes back to query().
 */
package app.callback

import android.os.Bundle
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import ads.AdCallback
import ads.AdView
import app.ads.MiscUtils
import app.listener.OrderQueryListener
import util.NavUtil

/**
 * 订单查询回调：广告加载失败后按单号查询。
 */
class OrderQueryCallback(
    private val orderNo: String,
    private val fragment: IndexFragment,
    val mode: Int
) : AdCallback, OrderQueryListener {

    /**
     * Swaps the argument order and fixes mode at 2.
     */
    constructor(fragment: IndexFragment, orderNo: String) : this(orderNo, fragment, 2)

    override fun onAdLoadFailed(error: AdView?) {
        query()
    }

    /**
     * 扫描确认弹窗点击查询：黑名单流程（app process "0"）直接查询，否则先看插屏，关闭后在
     * onAdClose "扫描确认弹窗" 里查询
     */
    override fun onConfirm() {
        fragment.codeStr = orderNo
        if (fragment.app_process == "0") {
            query()
            return
        }
        fragment.type_proces = "扫描确认弹窗"
        MiscUtils.loadFullScreenAd(fragment.requireActivity(), 23, fragment, this)
    }

    /** 取消：收起识别时的加载框 */
    override fun onCancel() {
        fragment.hideLoading()
    }

    private fun query() {
        val query = QueryLogisticsBean("", orderNo, "")
        val barcode = orderNo
        // Uses the same sf/kye prefix rule as IndexCallback.queryWithToast, but reads the stored
        // orderNo rather than fragment.codeStr.
        if (barcode.startsWith("sf", ignoreCase = true)
            || barcode.startsWith("kye", ignoreCase = true)
        ) {
            val bundle = Bundle()
            bundle.putString("order_no", orderNo)
            NavUtil.startActivity(fragment, bundle, CodeVerifyNNActivity::class.java)
        } else {
            fragment.showToast("正在查询中请稍后")
            fragment.viewModel.queryLogistics(query)
        }
    }
}
