/*
 * Relays a displayed splash ad's click, close and show events to the manager's callback with its
 * slot id. A close also schedules DelayedShowTask 300 ms later to move to the other slot.
 */
package app.splash

import app.ads.AMCloser

import com.bytedance.sdk.openadsdk.CSJSplashAd

internal class SplashAdEventListener(
	private val manager: DoubleSplashAdController,
	private val slotId: String,
	private val preload: Boolean,
	private val tag: String,
) : CSJSplashAd.SplashAdListener {
	override fun onSplashAdClick(ad: CSJSplashAd) {
		manager.callback.onClick(ad, slotId)
	}

	override fun onSplashAdClose(ad: CSJSplashAd, type: Int) {
		manager.callback.onClose(ad, slotId)
		ad.mediationManager?.destroy()
		manager.throttle.postDelayed(DelayedShowTask(manager, tag, preload), 300L)
	}

	override fun onSplashAdShow(ad: CSJSplashAd) {
		manager.showJob?.cancel()
		manager.callback.onShow(ad, slotId, manager.state)
		// Only the call that first flips isDestroyed reaches AMCloser.close, and never when
		// preloading.
		if (manager.isDestroyed.compareAndSet(false, true)) if (!preload) AMCloser.close()
	}
}
