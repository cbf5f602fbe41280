/*
 * Loads one feed ad for adUnitId, renders it and puts its view into container, reporting each
 * stage to the feed listener in AdRegistry. The listener is read once when loadAd starts, so one
 * set later misses this load, and a null listener silences every report. Only the first loaded ad
 * is used, and its view appears only after a successful render. Choosing a dislike reason empties
 * the container and reports a close.
 */
package com.valsazo.http.ad

import ads.AdRegistry
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * 信息流广告：加载 adUnitId 的广告并放进 container，关闭时移除；事件交给 AdRegistry 的信息流监听。
 */
class NewGroMoreFeedAdManager(
    private val activity: Activity,
    private val adUnitId: String,
    private val container: ViewGroup,
    private val ocode: Int
) {
    fun loadAd() {
        val listener = AdRegistry.feedListener
        // Fires before the request, so a trigger is counted even when loading then fails.
        listener?.onTrigger(adUnitId)
        val adSlot = AdSlot.Builder().setCodeId(adUnitId).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                listener?.onError("$message (code=$code)", adUnitId)
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // An empty list ends here with no load, error or close reported.
                val feedAd = ads.firstOrNull() ?: return
                listener?.onLoad(adUnitId)
                feedAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {}

                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        container.removeAllViews()
                        listener?.onAdClose(feedAd, adUnitId)
                    }

                    override fun onCancel() {}
                })
                feedAd.setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderFail(view: View, msg: String, code: Int) {
                        listener?.onError("$msg (code=$code)", adUnitId)
                    }

                    override fun onAdClick() {
                        listener?.onAdClick(feedAd, adUnitId)
                    }

                    override fun onAdShow() {
                        // ocode is passed along only with the show event.
                        listener?.onAdShow(feedAd, adUnitId, ocode)
                    }

                    override fun onRenderSuccess(view: View, width: Float, height: Float, isExpress: Boolean) {
                        listener?.onSuccess()
                        // Clearing first keeps at most one ad view in the container when loadAd
                        // runs again for it.
                        container.removeAllViews()
                        container.addView(feedAd.adView)
                    }
                })
                // The render listener above must be set before this call, or the render result
                // would not reach it.
                feedAd.render()
            }
        })
    }
}
