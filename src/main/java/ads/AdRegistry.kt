/*
 * Loads full-screen video ads per slot through TTAdSdk and publishes each one as LiveData. The
 * value becomes the SlotAd once the video is cached, or null on error. The loadListener that
 * initsdk sets sees every trigger, load and error event. SlotAd.show forwards show, click and
 * close events first to loadListener and then to the showing listener. setupLoadListener must run
 * before liveData, or those first events are not reported.
 */
package ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import feed.FeedAdListener

/**
 * 广告位注册表：按广告位加载广告并以 LiveData 交出（加载失败为 null），
 * 每个广告的事件都先交给 initsdk 设置的监听，再交给展示方的监听。
 */
object AdRegistry {

    /** initsdk 设置的广告事件监听 */
    var loadListener: AdTrigger? = null
        private set

    /** initsdk 设置的信息流广告事件监听 */
    var feedListener: FeedAdListener? = null
        private set

    fun setupLoadListener(listener: AdTrigger) {
        loadListener = listener
    }

    fun setupFeedListener(listener: FeedAdListener) {
        feedListener = listener
    }

    /**
     * 加载 slotId 位置的广告（广告位 id 取 AdSettings 的插屏 id），加载完成交出广告，失败交出 null。
     */
    fun liveData(activity: Activity, slotId: Int): LiveData<AdView?> {
        val data = MutableLiveData<AdView?>()
        // Every slot uses the first interstitial id from AdSettings, or an empty placement id when
        // none is configured; slotId only labels the ad's position.
        val ad = SlotAd(AdSettings.getCpShowIds().firstOrNull() ?: "", slotId)
        // The trigger is reported before the request, so it is counted even when loading fails.
        loadListener?.onTrigger(ad)
        val adSlot = AdSlot.Builder().setCodeId(ad.placementId).build()
        // The callbacks arrive later; until one fires, the LiveData has no value and observers are
        // not called.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                loadListener?.onError("$message (code=$code)")
                // setValue must run on the main thread; null tells observers the load failed.
                data.value = null
            }

            override fun onFullScreenVideoAdLoad(loaded: TTFullScreenVideoAd) {
                // The ad is stored and reported, but nothing is published yet; observers receive
                // it only once the video is cached below.
                ad.ad = loaded
                loadListener?.onLoad(ad)
            }

            override fun onFullScreenVideoCached() {
                loadListener?.onSuccess(ad)
                // Publishing only after caching means observers never receive an ad whose video is
                // still downloading.
                data.value = ad
            }
        })
        return data
    }

    /**
     * 同 liveData，广告加载后直接在 activity 上展示（activity 是 AdTrigger 时收展示、点击、关闭事件）。
     */
    fun getLiveData(activity: Activity, slotId: Int): LiveData<AdView?> {
        val data = liveData(activity, slotId)
        // The activity must be a LifecycleOwner or the cast throws; if it is not an AdTrigger, no
        // showing listener is attached and failures go to NoCallback.
        data.observe(activity as LifecycleOwner, FunctionObserver(AdShowCallback(1, activity as? AdTrigger, activity, NoCallback), 1))
        return data
    }

    /**
     * Ignores failures, for callers that have no handler of their own.
     */
    private object NoCallback : AdCallback {
        override fun onAdLoadFailed(error: AdView?) {}
    }

    /**
     * 一个广告位的广告：位置 position、广告位 placementId，以及展示后的来源、展示 id 与 ecpm。
     */
    class SlotAd(val placementId: String, val position: Int) : AdView {
        val adType = "interstitial"
        var ad: TTFullScreenVideoAd? = null
        private var showingListener: AdTrigger? = null

        /**
         * These read the shown ad's ecpm details from the mediation manager and are null before an
         * ad has loaded or when no ecpm is available.
         */
        val adSourceId: String? get() = ad?.mediationManager?.showEcpm?.slotId
        val showId: String? get() = ad?.mediationManager?.showEcpm?.requestId
        val ecpm: String? get() = ad?.mediationManager?.showEcpm?.ecpm

        override fun setOnShowingListener(listener: AdTrigger?) {
            showingListener = listener
        }

        override fun show(activity: Activity) {
            val loaded = ad
            // The list is captured at show time, so a listener set later is not told about this
            // showing; loadListener comes first, so initsdk's reporting runs before the caller's.
            val listeners = listOfNotNull(loadListener, showingListener)
            if (loaded == null) {
                // With no loaded ad, every listener gets onLoadError and nothing is shown.
                listeners.forEach { it.onLoadError(this) }
                return
            }
            loaded.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                // this@SlotAd is needed because a plain this would be the interaction listener
                // object.
                override fun onAdShow() = listeners.forEach { it.onAdShow(this@SlotAd) }

                override fun onAdVideoBarClick() = listeners.forEach { it.onAdClick(this@SlotAd) }

                override fun onAdClose() = listeners.forEach { it.onAdClose(this@SlotAd) }
            })
            loaded.showFullScreenVideoAd(activity)
        }
    }
}
