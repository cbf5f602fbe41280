/*
 * Entry points for full-screen and reward ads. Each call connects AdRegistry's LiveData, or an
 * AdLoadCoroutine, to an AdShowCallback that shows the loaded ad using the caller's listener and
 * failure callback.
 */
package app.ads

import ads.AdCallback
import ads.AdListenerForwarder
import ads.AdLoadCoroutine
import ads.AdRegistry
import ads.AdShowCallback
import ads.AdTrigger
import ads.FunctionObserver
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.listener.AdLoadListener
import kotlinx.coroutines.launch

/**
 * 全屏、激励广告的加载入口：取广告位 slotId 的广告并展示，事件交给 listener，
 * 加载或展示失败时回调 callback。
 */
object MiscUtils {

    fun loadFullScreenAd(activity: Activity, slotId: Int, listener: AdTrigger?, callback: AdCallback) {
        // The activity must be a LifecycleOwner; LiveData drops the observer when that lifecycle
        // is destroyed, so a load that finishes later is not shown.
        AdRegistry.liveData(activity, slotId).observe(activity as LifecycleOwner,
            FunctionObserver(AdShowCallback(1, AdListenerForwarder(listener, callback, 0), activity, callback), 0)
        )
    }

    /** 详情页用：加载失败时回调 AdLoadListener */
    fun loadFullScreenAd(activity: Activity, slotId: Int, listener: AdTrigger?, callback: AdLoadListener) {
        // Unlike the overload above, the listener is passed without a forwarder and failures go to
        // an AdLoadListener.
        AdRegistry.liveData(activity, slotId).observe(activity as LifecycleOwner,
            FunctionObserver(AdShowCallback(0, listener, activity, callback), 0)
        )
    }

    fun loadRewardAd(activity: FragmentActivity, slotId: Int, listener: AdTrigger?, callback: AdCallback) {
        // The load runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            AdLoadCoroutine(0L, activity, slotId, AdListenerForwarder(listener, callback, 1), callback).load()
        }
    }
}
