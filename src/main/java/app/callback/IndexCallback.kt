/*
 * Turns the home screen's ad-load failures and privacy-agreement answers into the next step
 * selected by mode: a dialog, a clipboard check, a logistics query, a feed ad or another
 * full-screen ad. The branches read shared state from the fragment (app_process, codeStr) and from
 * SpUtil flags. Chained ads reuse this class, so a mode 7 failure continues in mode 6 and an
 * accepted agreement continues in mode 4.
 */
package app.callback

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.ad.NewGroMoreFeedAdManager
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.MiscUtils
import ads.AdCallback
import ads.AdView
import app.listener.AgreementListener
import util.NavUtil
import util.ClipboardListener
import util.SpUtil

/**
 * 首页流程的广告回调，按 [mode] 区分后续步骤。
 */
class IndexCallback(
    private val fragment: IndexFragment,
    private val mode: Int
) : AdCallback, AgreementListener {

    /**
     * Modes that are not listed, such as 5, fall to the else branch, which chooses its step by
     * fragment.app_process.
     */
    override fun onAdLoadFailed(error: AdView?) {
        when (mode) {
            0 -> {
                if (fragment.isAdded) {
                    Log.e("app_debug", "首页流程1插屏加载失败")
                    // While this SpUtil flag reads false, the function dialog is shown; once it is
                    // true, the clipboard is checked instead.
                    if (!SpUtil.getInstance().getBoolean("is_show_function_dialoh")) {
                        fragment.showFunctionDialog(fragment.requireActivity())
                    } else {
                        checkClipboard()
                    }
                }
            }
            1 -> {
                Log.i("app_debug", "首页流程2插屏加载失败")
                if (fragment.isAdded && !SpUtil.getInstance().getBoolean("is_show_function_dialoh")) {
                    fragment.showFunctionDialog(fragment.requireActivity())
                }
            }
            2 -> queryWithToast()
            3 -> {
                if (fragment.isAdded) {
                    fragment.showAgreementDialog()
                }
            }
            4 -> if (fragment.isAdded) checkClipboard()
            6 -> {
                if (fragment.isAdded) {
                    fragment.showAgreementDialog()
                }
            }
            7 -> {
                if (fragment.isAdded) {
                    fragment.showLoading()
                    fragment.type_proces = "激励视频失败的插屏"
                    // The activity and the callback are captured before the coroutine starts, so
                    // the delayed call does not need requireActivity.
                    val activity = fragment.requireActivity()
                    val callback = IndexCallback(fragment, 6)
                    // 随机延迟 200~1000ms 后再展示插屏
                    val delayMillis = (200..1000).random()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(delayMillis.toLong())
                        // If this ad also fails to load, the mode 6 branch shows the agreement
                        // dialog.
                        MiscUtils.loadFullScreenAd(activity, 4, fragment, callback)
                    }
                }
            }
            else -> {
                if (!fragment.isAdded) return
                if (fragment.app_process == "1") {
                    fragment.showAgreementDialog()
                } else {
                    checkClipboard()
                }
            }
        }
    }

    /**
     * Acceptance is stored as is_agreement. An ad is then requested whose failure continues in
     * mode 4, or, once is_show_yinsi_chapin is true, the clipboard is checked at once. Refusal
     * finishes the host activity.
     */
    override fun onResult(agreed: Boolean) {
        if (agreed) {
            SpUtil.getInstance().putBoolean("is_agreement", true)
            if (!SpUtil.getInstance().getBoolean("is_show_yinsi_chapin")) {
                fragment.type_proces = "特殊情况点击同意隐私的插屏"
                MiscUtils.loadFullScreenAd(
                    fragment.requireActivity(), 10, fragment, IndexCallback(fragment, 4)
                )
            } else {
                checkClipboard()
            }
        } else {
            fragment.activity?.finish()
        }
    }

    /** 读取剪贴板中的单号，格式匹配则继续处理，否则加载信息流广告 */
    private fun checkClipboard() {
        val context: Context = fragment.requireActivity()
        val clipText = Ref.ObjectRef<String?>()
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The listener is invoked directly, once, with clipText as its output holder, and the
        // element is read immediately afterwards.
        ClipboardListener(manager, clipText).onPrimaryClipChanged()
        // An empty clipboard leaves the element null and toString yields "null". That is only 4
        // characters, so it fails the 8–30 rule and the feed ad loads.
        val text = clipText.element.toString()
        // Accepts only 8 to 30 ASCII letters or digits, for example "SF1234567890" with 12
        // characters; "SF-123" or text with a trailing space does not match.
        val pattern = Pattern.compile("^[A-Za-z0-9]{8,30}$")
        if (pattern.matcher(text).matches()) {
            fragment.showGuideDialog(text)
        } else {
            val activity = fragment.requireActivity()
            val container = fragment.binding!!.fragmentContainer
            NewGroMoreFeedAdManager(activity, "YOUR_FEED_AD_ID", container, 18).loadAd()
        }
    }

    private fun queryWithToast() {
        // 调用物流查询
        if (!fragment.isAdded) return
        fragment.showLoading()
        val barcode = fragment.codeStr.toString()
        val query = QueryLogisticsBean("", barcode, "")

        // Codes starting with sf or kye in any letter case, for example "Kye123", open
        // CodeVerifyNNActivity with order_no; all others show a toast and query through the view
        // model.
        if (barcode.startsWith("sf", ignoreCase = true)
            || barcode.startsWith("kye", ignoreCase = true)
        ) {
            val bundle = Bundle()
            bundle.putString("order_no", fragment.codeStr.toString())
            NavUtil.startActivity(fragment, bundle, CodeVerifyNNActivity::class.java)
        } else {
            fragment.showToast("正在查询中请稍后")
            fragment.viewModel.queryLogistics(query)
        }
    }
}
