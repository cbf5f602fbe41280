/*
 * Events DoubleSplashAdController raises for a splash ad: a trigger per slot, then render, show,
 * click, close and errors, plus a finish event the pages use to move on.
 */
package app.callback

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * DoubleSplashAdController 的开屏广告回调
 */
interface SplashAdCallback {
    fun onTrigger(slotId: String)

    fun onRenderSuccess(ad: CSJSplashAd, codeId: String)

    fun onShow(ad: CSJSplashAd, slotId: String, state: Int)

    fun onClick(ad: CSJSplashAd, slotId: String)

    fun onClose(ad: CSJSplashAd, slotId: String)

    fun onError(msg: String)

    fun onSplashFinished()
}
