/*
 * Routes the two FunctionDialog buttons to ad loads: each dismisses the dialog, labels
 * fragment.type_proces, then asks MiscUtils for an ad with an IndexCallback for the outcome.
 */
package functionlistener

import app.ads.MiscUtils
import app.callback.IndexCallback
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import dialog.FunctionDialog
import dialog.OnGuideDialogListener

/**
 * 功能介绍弹窗的按钮：立即体验先看激励视频（失败改看插屏，IndexCallback 7），
 * 关闭则看插屏（失败按 IndexCallback 5 进入隐私弹窗或剪切板）
 */
class AgreementCallback(
    private val kind: Int,
    private val fragment: IndexFragment,
    private val dialog: FunctionDialog
) : OnGuideDialogListener {

    override fun onConfirm() {
        dialog.dismiss()
        fragment.type_proces = "功能弹窗"
        // requireActivity throws when the fragment is detached, so this needs an attached
        // fragment.
        MiscUtils.loadRewardAd(fragment.requireActivity(), kind, fragment, IndexCallback(fragment, 7))
    }

    override fun onCancel() {
        dialog.dismiss()
        fragment.type_proces = "功能弹窗关闭广告"
        MiscUtils.loadFullScreenAd(fragment.requireActivity(), kind, fragment, IndexCallback(fragment, 5))
    }
}
