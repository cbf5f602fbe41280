/*
 * Loads the backup splash slot through the manager and returns its result.
 */
package app.splash

internal suspend fun loadSecondarySlot(
	manager: DoubleSplashAdController,
	preload: Boolean,
): Boolean = manager.loadSplash("BACKUP_SPLASH_CODE_ID", manager.backupLabel, preload)
