/*
 * Receives splash ad events; the log calls carry a CSJSplashAd that may be null, plus an ad unit
 * id.
 */
package splashad

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * 热启动开屏广告的事件上报
 */
interface AdEventListener {
    fun onTrigger(adUnitId: String)

    fun onError(msg: String)

    fun onSplashShowLog(splashAd: CSJSplashAd?, adUnitId: String, ocode: Int)

    fun onSplashClickLog(splashAd: CSJSplashAd?, adUnitId: String)

    fun onSplashLoadLog(splashAd: CSJSplashAd?, adUnitId: String)

    fun onSplashCloseLog(splashAd: CSJSplashAd?, adUnitId: String)

    /**
     * Takes no arguments, unlike onSplashCloseLog.
     */
    fun onSplashClosed()
}
