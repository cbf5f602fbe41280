/*
 * Reports a failed ad load, passing the ad view when one exists.
 */
package ads

/**
 * 广告加载失败时的回调；没有广告视图时传 null。
 */
interface AdCallback {
    fun onAdLoadFailed(error: AdView?)
}
