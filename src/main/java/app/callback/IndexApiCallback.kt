/*
 * Sends API results into IndexViewModel and handles the buttons of the clipboard guide dialog. As
 * an ApiCallback, kind selects which LiveData gets the result. The fragment, dialog holder and
 * danhao are set only by the secondary constructor, so for instances built with the primary
 * constructor onConfirm returns at once.
 */
package app.callback

import com.solvitec.nnkdsc.viewmodel.IndexViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import app.ads.MiscUtils
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import dialog.GuideDialog
import dialog.OnGuideDialogListener
import kotlin.jvm.internal.Ref

class IndexApiCallback(
        @JvmField val viewModel: IndexViewModel, @JvmField val kind: Int) : ApiCallback<Any?>, OnGuideDialogListener {

    private var fragment: IndexFragment? = null
    /**
     * The dialog is read from the holder's element when a button is clicked, so a dialog stored
     * after this callback was built is still dismissed.
     */
    private var dialogRef: Ref.ObjectRef<GuideDialog>? = null
    private var danhao: String? = null

    /** 剪切板引导弹窗（kind 2）的按钮回调 */
    constructor(kind: Int, fragment: IndexFragment, dialogRef: Ref.ObjectRef<GuideDialog>, danhao: String) :
            this(fragment.viewModel, kind) {
        this.fragment = fragment
        this.dialogRef = dialogRef
        this.danhao = danhao
    }

    /**
     * 立即查询：黑名单流程（app process "0"）直接查询；否则先看激励视频，关闭后在 onAdClose
     * "剪切板激励视频" 里查询，加载失败时由 IndexCallback 2 查询
     */
    override fun onConfirm() {
        val fragment = fragment ?: return
        dialogRef?.element?.dismiss()
        fragment.codeStr = danhao
        if (fragment.app_process == "0") {
            // The ad-failure handler is called directly, so no reward ad is loaded.
            OrderQueryCallback(fragment, danhao.toString()).onAdLoadFailed(null)
        } else {
            // This is set before the ad starts loading, so it is already in place when the ad
            // callbacks run.
            fragment.type_proces = "剪切板激励视频"
            MiscUtils.loadRewardAd(fragment.requireActivity(), 31, fragment, IndexCallback(fragment, 2))
        }
    }

    override fun onCancel() {
        dialogRef?.element?.dismiss()
    }

    override fun onSuccess(msg: Any?) {
        // Kind 0 posts logistics results; any other kind posts the order list.
        when (kind) {
            0 -> {
                // A null msg posts null. A msg of another type throws ClassCastException before
                // anything is posted.
                val bean = msg as QueryLogisticsResultBean?
                viewModel.logisticsResult.postValue(bean)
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
