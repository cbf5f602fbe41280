/*
 * Shows splash ads for an activity: two ad slots load at the same time on a main-thread coroutine
 * scope, and the first ad to render is placed in a container. The ad's close event, or the failure
 * of both slots, then reports completion through the callback. start runs this flow with its own
 * failure flags, while load passes the controller itself to helper functions that read and write
 * its public fields. Rendered ads stay in primaryAd and backupAd under the controller's lock until
 * destroy releases them, cancels the jobs and ends the scope, so destroy must be the last call.
 */
package app.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdUnitIds
import app.callback.SplashAdCallback
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ok.common.base.BaseVMActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/**
 * Loads a main and a backup splash ad in parallel and shows the first one that is ready.
 */
class DoubleSplashAdController(activity: BaseVMActivity<*, *>, val callback: SplashAdCallback) {

    /**
     * Held weakly so the controller does not keep a detached view alive; start and load clear the
     * previous container's views before replacing it.
     */
    var containerRef: WeakReference<ViewGroup>? = null

    /**
     * Set by the render callback under the controller's lock and released in destroy, whether or
     * not this ad was the one displayed.
     */
    var primaryAd: CSJSplashAd? = null

    var backupAd: CSJSplashAd? = null

    /**
     * Written by showAd or attachAd just before the show listener is set.
     */
    var shownCodeId: String? = null

    var shownAdName: String? = null

    var state: Int = 0

    var backupJob: Job? = null

    var mainJob: Job? = null

    val activityRef = WeakReference<Activity>(activity)

    /**
     * SupervisorJob keeps one failing job from cancelling its sibling; the Main dispatcher keeps
     * the failure flags' checks on one thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val tag = "DoubleSplashAd"

    /**
     * Compared with adName in the render callback to choose whether the ad is stored in primaryAd
     * or backupAd.
     */
    val primaryLabel = "\u4e3b\u5e7f\u544a"

    val backupLabel = "\u5907\u7528\u5e7f\u544a"

    val adManager by lazy { TTAdSdk.getAdManager() }

    /**
     * Shared by both slots' render callbacks; nothing here resets it.
     */
    val adShown = AtomicBoolean(false)

    /**
     * Each flag is set by its own slot's job and read by the other slot's job, so completion is
     * reported only after both slots have failed.
     */
    val mainFailed = AtomicBoolean(false)

    val backupFailed = AtomicBoolean(false)

    /**
     * Loads one splash ad slot; returns false when the activity is gone or loading fails.
     */
    private suspend fun loadAd(codeId: String, adName: String, isColdStart: Boolean): Boolean {
        Log.e(tag, "\u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a")
        // Returning false here counts as a failed slot without calling the ad SDK.
        val activity = withContext(Dispatchers.IO) {
            activityRef.get()?.takeIf { !it.isFinishing }
        } ?: return false
        return withContext(Dispatchers.Main) {
            // Resumes only from listener callbacks; onSplashLoadSuccess leaves it suspended until
            // rendering succeeds or fails.
            suspendCancellableCoroutine { continuation ->
                fun complete(result: Boolean) {
                    // The isActive check drops every callback after the first result, and any
                    // callback after cancellation by the timeout in start or by destroy.
                    if (continuation.isActive) continuation.resume(result)
                }
                val adSlot = AdSlot.Builder().setCodeId(codeId).build()
                adManager.createAdNative(activity).loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}

                    override fun onSplashLoadFail(error: CSJAdError?) {
                        complete(false)
                    }

                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        if (ad == null) {
                            complete(false)
                            return
                        }
                        // Uses the same lock as destroy, so an ad stored here is not missed during
                        // release.
                        synchronized(this@DoubleSplashAdController) {
                            if (adName == primaryLabel) primaryAd = ad else backupAd = ad
                        }
                        // Only the first rendered ad is shown
                        if (adShown.compareAndSet(false, true)) {
                            showAd(ad, codeId, adName, isColdStart)
                        }
                        // Reports true for this slot even when the other slot's ad was already
                        // shown; the unshown ad stays stored.
                        complete(true)
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                        complete(false)
                    }
                }, 3000)
            }
        }
    }

    fun start(container: FrameLayout, timeoutMs: Int, isColdStart: Boolean) {
        state = 1
        containerRef?.get()?.removeAllViews()
        containerRef = WeakReference(container)
        mainJob = scope.launch {
            // Only the main slot has a coroutine timeout: with timeoutMs 2000 and rendering at
            // 2500 ms, the result is null, which becomes false and marks the main slot as failed.
            val loaded = withTimeoutOrNull(timeoutMs.toLong()) {
                loadAd(AdUnitIds.SPLASH_MAIN, primaryLabel, isColdStart)
            } ?: false
            if (!loaded) {
                mainFailed.set(true)
                // On the main dispatcher the two jobs run one after the other, so only the one
                // that fails second calls notifyFinished().
                if (backupFailed.get()) notifyFinished()
            }
        }
        backupJob = scope.launch {
            // The backup slot has no coroutine timeout and depends on the listener callbacks
            // alone.
            val loaded = loadAd(AdUnitIds.SPLASH_BACKUP, backupLabel, isColdStart)
            if (!loaded) {
                backupFailed.set(true)
                if (mainFailed.get()) notifyFinished()
            }
        }
    }

    fun destroy() {
        synchronized(this) {
            // Both stored ads are released, shown or not, under the lock used by the render
            // callback.
            primaryAd?.mediationManager?.destroy()
            backupAd?.mediationManager?.destroy()
            containerRef?.get()?.removeAllViews()
        }
        backupJob?.cancel()
        mainJob?.cancel()
        // After this, start or load launches only jobs that are cancelled at once.
        scope.cancel()
    }

    fun notifyFinished() {
        val activity = activityRef.get()
        // Does nothing once the activity is gone or finishing, so a late close or failure reports
        // nothing.
        if (activity != null && !activity.isFinishing) {
            callback.onSplashFinished()
        }
    }

    fun showAd(ad: CSJSplashAd, codeId: String, adName: String, isColdStart: Boolean) {
        // Returns without reporting completion, unlike attachAd.
        val activity = activityRef.get() ?: return
        val group = containerRef?.get() ?: return
        if (activity.isFinishing) return
        shownCodeId = codeId
        shownAdName = adName
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(splashAd: CSJSplashAd?) {}

            override fun onSplashAdClick(splashAd: CSJSplashAd?) {}

            // Closing the shown ad is how a successful splash ends.
            override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                notifyFinished()
            }
        })
        // removeAllViews runs first, so only this ad occupies the container.
        activity.runOnUiThread {
            group.removeAllViews()
            ad.showSplashView(group)
        }
    }

    /** 关闭后隔一会再展示另一个广告 */
    val throttle = Handler(Looper.getMainLooper())

    /** 开屏等待超时的任务，广告展示时取消 */
    var showJob: Job? = null

    val isDestroyed = AtomicBoolean(false)

    val isShown = AtomicBoolean(false)

    val isLoading = AtomicBoolean(false)

    /**
     * 两个广告位同时加载，先展示主广告（失败时用备用广告），关闭后展示另一个仍持有的广告；
     * timeoutMs 内没有广告展示则结束。
     */
    fun load(container: ViewGroup, timeoutMs: Int, preload: Boolean) {
        state = 1
        containerRef?.get()?.removeAllViews()
        containerRef = WeakReference(container)
        // Both coroutines get the controller itself; destroy cancels the loading job through
        // mainJob, and it cancels the timeout job through scope.cancel.
        showJob = scope.launch { waitSplashTimeout(this@DoubleSplashAdController, timeoutMs, preload) }
        mainJob = scope.launch { loadAllSlots(this@DoubleSplashAdController, preload) }
    }

    /** 加载一个广告位；activity 已不在时为 false */
    suspend fun loadSplash(codeId: String, adName: String, preload: Boolean): Boolean {
        // Unlike loadAd, this checks the activity on the calling dispatcher.
        val activity = activityRef.get()?.takeIf { !it.isFinishing } ?: return false
        return loadSplashSlot(this, codeId, activity, adName, preload)
    }

    /** 把广告放进容器展示，事件由 SplashAdEventListener 处理 */
    fun attachAd(ad: CSJSplashAd, slotId: String, tag: String, preload: Boolean) {
        val activity = activityRef.get() ?: return
        val group = containerRef?.get()
        // A missing container ends the flow at once instead of waiting for the timeout.
        if (group == null) {
            notifyFinished()
            return
        }
        shownCodeId = slotId
        shownAdName = tag
        ad.setSplashAdListener(SplashAdEventListener(this, slotId, preload, tag))
        activity.runOnUiThread(SplashShowTask(group, ad, this, preload))
    }
}
