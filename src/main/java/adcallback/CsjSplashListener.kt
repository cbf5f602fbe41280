/*
 * Callbacks a cold-start splash ad reports through: a trigger per ad unit, then load, show with an
 * ocode, click, close, errors and preload.
 */
package adcallback

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 冷启动开屏广告的事件上报
 */
interface CsjSplashListener {
    fun onTrigger(adUnitId: String)

    fun onError(msg: String)

    fun reportAdShow(ad: CSJSplashAd?, adUnitId: String, ocode: Int)

    fun reportAdClose(ad: CSJSplashAd?, adUnitId: String)

    fun reportAdLoad(ad: CSJSplashAd?, adUnitId: String)

    fun reportAdClick(ad: CSJSplashAd?, adUnitId: String)

    fun onAdPreload()
}
