/*
 * Runs on the throttle handler after a splash ad closes and moves to the ad held in the other
 * slot, or calls notifyFinished when that slot is empty. It clears the closed slot's reference
 * only when there is a successor.
 */
package app.splash

import app.ads.AdUnitIds
import com.bytedance.sdk.openadsdk.CSJSplashAd

internal class DelayedShowTask(
	private val manager: DoubleSplashAdController,
	private val tag: String,
	private val preload: Boolean,
) : Runnable {
	override fun run() {
		val activity = manager.activityRef.get()
		// A missing or finishing activity ends the chain silently, without notifyFinished.
		if (activity == null || activity.isFinishing) return

		// Pick the other slot's ad and drop the reference of the one just closed
		val nextAd: CSJSplashAd?
		when (tag) {
			manager.primaryLabel -> {
				nextAd = manager.backupAd
				if (nextAd != null) manager.primaryAd = null
			}
			manager.backupLabel -> {
				nextAd = manager.primaryAd
				if (nextAd != null) manager.backupAd = null
			}
			else -> nextAd = null
		}

		if (nextAd != null) {
			// Example: a closed primaryLabel ad gives nextTag backupLabel and slot SPLASH_BACKUP.
			val nextTag = if (tag == manager.primaryLabel) manager.backupLabel else manager.primaryLabel
			val nextSlotId = if (nextTag == manager.primaryLabel) AdUnitIds.SPLASH_MAIN else AdUnitIds.SPLASH_BACKUP
			manager.attachAd(nextAd, nextSlotId, nextTag, preload)
		} else {
			manager.notifyFinished()
		}
	}
}
