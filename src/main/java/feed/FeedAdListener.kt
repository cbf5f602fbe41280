/*
 * Receives feed ad events for each ad unit id; show, click and close also pass the TTFeedAd
 * concerned.
 */
package feed

import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * 信息流广告事件监听
 */
interface FeedAdListener {
    fun onTrigger(adUnitId: String)

    fun onLoad(adUnitId: String)

    fun onError(code: String, adUnitId: String)

    fun onSuccess()

    fun onAdShow(feedAd: TTFeedAd, adUnitId: String, ocode: Int)

    fun onAdClick(feedAd: TTFeedAd, adUnitId: String)

    fun onAdClose(feedAd: TTFeedAd, adUnitId: String)
}
