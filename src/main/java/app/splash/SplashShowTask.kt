package app.splash

import android.view.View
import android.view.ViewGroup

import app.ads.AdUnitIds

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * Puts the ad's splash view into the container. When there is no view, it falls back to the backup
 * ad or finishes.
 */
internal class SplashShowTask(
	private val container: ViewGroup,
	private val ad: CSJSplashAd,
	private val manager: DoubleSplashAdController,
	private val preload: Boolean,
) : Runnable {
	override fun run() {
		container.visibility = View.VISIBLE
		container.bringToFront()
		// Cleared first so an earlier ad's view never stays under the new one.
		container.removeAllViews()

		val splashView = ad.splashView
		if (splashView != null) {
			container.addView(splashView)
			return
		}

		val activity = manager.activityRef.get() ?: return
		if (activity.isFinishing) {
			manager.notifyFinished()
			return
		}

		// No view to show: fall back to the backup ad when the primary slot was the one in use
		val backupAd = manager.backupAd
		if (manager.shownAdName == manager.primaryLabel && backupAd != null) {
			manager.attachAd(backupAd, AdUnitIds.SPLASH_BACKUP, manager.backupLabel, preload)
		} else {
			manager.notifyFinished()
		}
	}
}
