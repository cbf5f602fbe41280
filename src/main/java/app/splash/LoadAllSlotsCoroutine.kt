/*
 * Loads both splash slots at once, then attaches the primary ad if its load succeeded, otherwise
 * the backup ad, otherwise reports an error and finishes.
 */
package app.splash

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadAllSlots(
	manager: DoubleSplashAdController,
	preload: Boolean,
) {
	try {
		// Both async blocks start before either await, so the loads overlap.
		val primaryDeferred = async { loadPrimarySlot(manager, preload) }
		val backupDeferred = async { loadSecondarySlot(manager, preload) }

		val primarySuccess = primaryDeferred.await()
		val backupSuccess = backupDeferred.await()

		when {
			primarySuccess -> manager.attachAd(manager.primaryAd!!, "PRIMARY_SPLASH_CODE_ID", manager.primaryLabel, preload)
			backupSuccess -> manager.attachAd(manager.backupAd!!, "BACKUP_SPLASH_CODE_ID", manager.backupLabel, preload)
			else -> {
				manager.callback.onError("所有广告加载失败")
				manager.notifyFinished()
			}
		}
	} catch (e: Exception) {
		// Any exception from a load or attach ends the flow through notifyFinished, with no
		// onError call.
		Log.e(manager.tag, "广告加载异常: ${e.message}")
		manager.notifyFinished()
	}
}
