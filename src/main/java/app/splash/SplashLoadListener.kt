/*
 * Handles load and render results for one slot. A load failure or a null ad completes the deferred
 * with false. A loaded ad replaces the slot named by tag and completes it with true. A render
 * failure reports an error only while the activity is alive, then clears the slot.
 */
package app.splash

import android.util.Log

import app.ads.AMCloser

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

internal class SplashLoadListener(
	private val manager: DoubleSplashAdController,
	private val timeoutJob: Job,
	private val result: CompletableDeferred<Boolean>,
	private val tag: String,
	private val preload: Boolean,
	private val codeId: String,
) : TTAdNative.CSJSplashAdListener {
	override fun onSplashLoadFail(error: CSJAdError) {
		Log.w(manager.tag, "$tag 加载失败: ${error.code} - ${error.msg}")
		timeoutJob.cancel()
		manager.callback.onError("${error.msg} (code=${error.code})")
		// Only the call that first flips isShown reaches AMCloser.close, and never when
		// preloading.
		if (manager.isShown.compareAndSet(false, true) && !preload) AMCloser.close()
		result.complete(false)
	}

	override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
		Log.e(manager.tag, "加载广告onSplashLoadSuccess")
		timeoutJob.cancel()
		// A null ad counts as a failure but raises no onError.
		if (ad == null) {
			result.complete(false)
			return
		}
		when (tag) {
			manager.primaryLabel -> {
				// The slot's previous ad has its mediation manager destroyed before it is
				// overwritten.
				manager.primaryAd?.mediationManager?.destroy()
				manager.primaryAd = ad
			}
			manager.backupLabel -> {
				manager.backupAd?.mediationManager?.destroy()
				manager.backupAd = ad
			}
		}
		result.complete(true)
	}

	override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
		Log.w(manager.tag, "$tag 渲染失败: ${error.code} - ${error.msg}")
		val activity = manager.activityRef.get()
		if (activity?.isFinishing == false && !activity.isDestroyed) {
			manager.callback.onError("${error.msg} (code=${error.code})")
		} else {
			Log.w(manager.tag, "$tag 渲染失败但Activity不可见，跳过错误回调")
		}
		// A tag other than the two labels leaves both slots untouched.
		when (tag) {
			manager.primaryLabel -> manager.primaryAd = null
			manager.backupLabel -> manager.backupAd = null
		}
	}

	override fun onSplashRenderSuccess(ad: CSJSplashAd) {
		Log.e(manager.tag, "onSplashRenderSuccess")
		manager.callback.onRenderSuccess(ad, codeId)
	}
}
