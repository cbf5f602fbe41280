/*
 * Hot-start splash page. initView builds a DoubleSplashAdController whose callbacks pass each ad
 * event to MultiSplashCallback. When the splash finishes, the page opens TransAdActivity and
 * closes itself. The controller loads into the binding's container and is destroyed with the
 * activity.
 */
package com.cysd.ewmxns.ui.activity

import android.content.Intent
import app.callback.SplashAdCallback
import app.splash.DoubleSplashAdController
import app.callback.MultiSplashCallback
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.cysd.ewmxns.R
import com.cysd.ewmxns.databinding.ActivitySplashAdBinding
import com.ok.common.base.BaseVMActivity
import com.valsazo.http.base.tool.lib_hlyj_base.activity.TransAdActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 热启动开屏页：回到前台时展示开屏广告，之后经 TransAdActivity 回到原来的页面。
 */
class SingleHotSplashActivity : BaseVMActivity<SplashViewModel, ActivitySplashAdBinding>() {

    /** 为 true 时错误回调不再跳转（开屏广告进行中） */
    val navigated = AtomicBoolean(false)

    private var controller: DoubleSplashAdController? = null

    override fun initView() {
        val events = MultiSplashCallback(this, 1)
        // 单个广告位的错误只上报（另一个广告位还可能展示），由结束或关闭回调跳转
        navigated.set(true)
        controller = DoubleSplashAdController(this, object : SplashAdCallback {
            override fun onTrigger(slotId: String) = events.onTrigger(slotId)

            // B0104 加载
            override fun onRenderSuccess(ad: CSJSplashAd, codeId: String) = events.onSplashLoadLog(ad, codeId)

            // B0102 展示
            override fun onShow(ad: CSJSplashAd, slotId: String, state: Int) = events.onSplashShowLog(ad, slotId, state)

            // B0103 点击
            override fun onClick(ad: CSJSplashAd, slotId: String) = events.onSplashClickLog(ad, slotId)

            // B0106 关闭，去 TransAdActivity
            override fun onClose(ad: CSJSplashAd, slotId: String) = events.onSplashCloseLog(ad, slotId)

            override fun onError(msg: String) = events.onError(msg)

            // This is the only callback that navigates; onClose above only reports.
            override fun onSplashFinished() {
                events.onSplashClosed()
                // Skipped when the page is already finishing, so a repeated finish event cannot
                // open TransAdActivity twice.
                if (!isFinishing) {
                    startActivity(Intent(this@SingleHotSplashActivity, TransAdActivity::class.java))
                    // Must follow startActivity so the custom animations apply to this transition.
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    finish()
                }
            }
        }).also { it.load(binding.splashContainer, 5000, false) }
    }

    override fun onDestroy() {
        // controller is null if initView never built it, and the safe call then skips it; it is
        // released before super tears the activity down.
        controller?.destroy()
        super.onDestroy()
    }
}
