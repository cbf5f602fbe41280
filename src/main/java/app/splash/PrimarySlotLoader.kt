/*
 * Loads the primary splash slot through the manager and returns its result.
 */
package app.splash

internal suspend fun loadPrimarySlot(
	manager: DoubleSplashAdController,
	preload: Boolean,
): Boolean = manager.loadSplash("PRIMARY_SPLASH_CODE_ID", manager.primaryLabel, preload)
