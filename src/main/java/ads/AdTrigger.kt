/*
 * Receives each stage of one ad's life from loading to closing; only the no-ad and timeout
 * callbacks have empty defaults, so implementers must handle the rest.
 */
package ads

/**
 * 广告事件监听：加载、展示、点击、关闭等事件都回调到这里。
 */
interface AdTrigger {
    fun onTrigger(adView: AdView?)
    fun onLoad(adView: AdView)
    fun onLoadError(adView: AdView)
    fun onSuccess(adView: AdView)
    fun onError(msg: String)
    fun onSkipped()
    fun onAdShow(adView: AdView)
    fun onAdClick(adView: AdView)
    fun onAdClose(adView: AdView)
    fun onNoAd() {}
    fun onTimeOut() {}

    companion object {
        /** 上次接受点击的时间，用于防止重复点击 */
        var lastClickTime: Long = 0L
    }
}
