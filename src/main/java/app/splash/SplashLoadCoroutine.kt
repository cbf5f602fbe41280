/*
 * Loads one splash slot. It reports the trigger, sizes the request to the screen and starts a 13 s
 * fallback timer. SplashLoadListener gets the deferred, and this function suspends until a load
 * result or the timer completes it.
 */
package app.splash

import android.app.Activity
import android.util.DisplayMetrics

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal suspend fun loadSplashSlot(
	manager: DoubleSplashAdController,
	slotId: String,
	activity: Activity,
	tag: String,
	preload: Boolean,
): Boolean {
	val result = CompletableDeferred<Boolean>()

	manager.callback.onTrigger(slotId)

	val displayMetrics = DisplayMetrics()
	activity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
	val width = activity.resources.configuration.screenWidthDp.toFloat()
	val imageWidth = activity.applicationContext.resources.displayMetrics.widthPixels
	val imageHeight = displayMetrics.heightPixels

	// The express height is the real screen height in dp, rounded: 2400 px at density 3.0 gives
	// 800.5, truncated to 800. A density of 0 or less counts as 1.
	val adSlot =
		AdSlot
			.Builder()
			.setCodeId(slotId)
			.setExpressViewAcceptedSize(
				width,
				(imageHeight / activity.resources.displayMetrics.density.let { if (it <= 0) 1f else it } + 0.5f).toInt().toFloat(),
			).setImageAcceptedSize(imageWidth, imageHeight)
			.build()

	val timeoutJob =
		manager.scope.launch {
			splashTimeout(manager, result, tag)
		}

	TTAdSdk
		.getAdManager()
		.createAdNative(activity)
		.loadSplashAd(adSlot, SplashLoadListener(manager, timeoutJob, result, tag, preload, slotId), 3750)

	return result.await()
}
