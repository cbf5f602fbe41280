/*
 * Fun interface, so a lambda can report a failed ad load.
 */
package app.listener

import ads.AdView

/**
 * 广告加载失败回调（没有广告视图时为 null）
 */
fun interface AdLoadListener {
    fun onAdLoadFailed(error: AdView?)
}
