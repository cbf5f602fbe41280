/*
 * Cold-start splash page. initView installs the crash handler. It then continues at once when the
 * agreement flag is saved, or shows a non-cancelable agreement dialog whose answer goes to
 * SplashAdListener. Accepting starts a chain: the risk config request, then the ad switch request
 * from its onFinish, then initsdk with SplashInitCallback. The static onSdkInitialized starts the
 * DoubleSplashAdController. skipFlag keeps the switch-failure path from opening MainNNActivity
 * once the splash ad has started, and the controller is destroyed with the activity.
 */
package com.cysd.ewmxns.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import app.callback.SplashAdCallback
import app.listener.CrashHandler
import app.splash.DoubleSplashAdController
import ads.callback.AdCallbackHandler
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.cysd.ewmxns.R
import com.cysd.ewmxns.databinding.ActivitySplashAdBinding
import com.ok.common.api.GlobalApi
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.ui.activity.MainNNActivity
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import splash.SplashAdListener
import splash.SplashInitCallback
import util.SpUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 冷启动开屏页：首次同意用户协议后取风控配置与广告开关，初始化广告 SDK，
 * 展示开屏广告后进入主页。
 */
class SingleSplashActivity : BaseVMActivity<SplashViewModel, ActivitySplashAdBinding>() {

    /** 为 true 时错误回调不再进入主页（已进入或开屏广告进行中） */
    val skipFlag = AtomicBoolean(false)

    /**
     * Lazy, so the listener is built on first use after the activity exists; the dialog and
     * ColdSplashCallback share this one instance.
     */
    private val splashListener by lazy { SplashAdListener(this) }

    private var controller: DoubleSplashAdController? = null

    override fun initView() {
        // Installed first, so a crash at any later point in startup reaches CrashNNActivity.
        CrashHandler.install(applicationContext)
        // A saved agreement skips the dialog and goes straight to the request chain.
        if (SpUtil.getInstance().getBoolean("is_agreement")) {
            onAgreementAccepted()
            return
        }
        // 首次启动：同意后继续，不同意结束
        AlertDialog.Builder(this)
            .setTitle(R.string.splash_agreement_title)
            .setMessage(R.string.splash_agreement_message)
            .setCancelable(false)
            .setPositiveButton(R.string.splash_agree) { _, _ -> splashListener.onAgreementResult(true) }
            .setNegativeButton(R.string.splash_disagree) { _, _ -> splashListener.onAgreementResult(false) }
            .show()
    }

    /**
     * 取风控配置（黑白名单随开关请求上报），再取广告开关：存 initSwitchResultBean 与应用流程
     * （黑名单设备为 "0"），上报用户信息并初始化广告 SDK；开关取不到时直接进入主页。
     */
    fun onAgreementAccepted() {
        // Risk config errors are ignored: onFailure does nothing, and the ad switch request is
        // made from onFinish rather than onSuccess.
        GlobalApi.getAppRiskConfig(object : ApiCallback<BaseResult<AppRiskConfigBean?>> {
            override fun onSuccess(t: BaseResult<AppRiskConfigBean?>) {
                // Both lists come from the same response; when data is null, each is passed on as
                // null.
                BaseModuleSpUtils.getInstance().putStringList("blackList", t.getData()?.blackList)
                BaseModuleSpUtils.getInstance().putStringList("whiteList", t.getData()?.whiteList)
            }

            override fun onFailure(msg: String) {}

            override fun onFinish() {
                GlobalApi.getadswitch(SwitchCallback())
            }
        })
    }

    private inner class SwitchCallback : ApiCallback<BaseResult<GetadswitchResultBean>> {
        override fun onSuccess(t: BaseResult<GetadswitchResultBean>) {
            val bean = t.getData()
            MMKVUtils.putObject("initSwitchResultBean", bean)
            // Example: isBlacklist "1" stores "0"; any other value, or a null bean, stores "1".
            SpUtil.getInstance().putAppProcess(if (bean?.isBlacklist == "1") "0" else "1")
            // User info is reported and the SDK is initialized in the same callback, without
            // waiting for the report.
            GlobalApi.updateUserInfo(this@SingleSplashActivity, AdCallbackHandler(0))
            ProductEnvConstance.initsdk(this@SingleSplashActivity, SplashInitCallback(this@SingleSplashActivity))
        }

        override fun onFailure(msg: String) {
            Log.e("splash", "广告开关获取失败: $msg")
            // compareAndSet navigates only while skipFlag is still false, so nothing happens once
            // onSdkInitialized has set it.
            if (skipFlag.compareAndSet(false, true)) navigateNext()
        }

        override fun onFinish() {}
    }

    /** 开屏广告事件按类型交给 SplashAdListener 上报 */
    private inner class ColdSplashCallback : SplashAdCallback {
        override fun onTrigger(slotId: String) = splashListener.onTrigger(slotId)

        // B0104 加载
        override fun onRenderSuccess(ad: CSJSplashAd, codeId: String) = splashListener.reportAdLoad(ad, codeId)

        // B0102 展示
        override fun onShow(ad: CSJSplashAd, slotId: String, state: Int) = splashListener.reportAdShow(ad, slotId, state)

        // B0103 点击
        override fun onClick(ad: CSJSplashAd, slotId: String) = splashListener.reportAdClick(ad, slotId)

        // B0106 关闭，进入主页
        override fun onClose(ad: CSJSplashAd, slotId: String) = splashListener.reportAdClose(ad, slotId)

        override fun onError(msg: String) = splashListener.onError(msg)

        /**
         * onClose only reports; this is the one callback that leaves for the main page.
         */
        override fun onSplashFinished() = navigateNext()
    }

    /** 进入主页并结束开屏页 */
    fun navigateNext() {
        // Returns when the page is already finishing, so repeated finish events start
        // MainNNActivity only once.
        if (isFinishing) return
        startActivity(Intent(this, MainNNActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // controller stays null when the SDK never initialized; it is released before super tears
        // the activity down.
        controller?.destroy()
        super.onDestroy()
    }

    companion object {
        /** 广告 SDK 初始化完成：加载并展示开屏广告（5 秒内没有广告则进入主页） */
        @JvmStatic
        fun onSdkInitialized(activity: SingleSplashActivity) {
            // A page that is already leaving gets no splash ad.
            if (activity.isFinishing) return
            // 开屏广告进行中：单个广告位的错误只上报（另一个广告位还可能展示），由结束或关闭回调进入主页
            activity.skipFlag.set(true)
            // ColdSplashCallback is an inner class, so it needs the activity instance; the
            // controller is stored so onDestroy can release it.
            activity.controller = DoubleSplashAdController(activity, activity.ColdSplashCallback()).also {
                it.load(activity.binding.splashContainer, 5000, false)
            }
        }
    }
}
