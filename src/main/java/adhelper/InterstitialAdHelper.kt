package adhelper

import ads.AdCallback
import ads.AdTrigger
import android.app.Activity
import app.ads.MiscUtils

/**
 * 插屏广告：与全屏广告同一入口
 */
object InterstitialAdHelper {
    fun show(activity: Activity, slotId: Int, listener: AdTrigger?, callback: AdCallback) {
        MiscUtils.loadFullScreenAd(activity, slotId, listener, callback)
    }
}
