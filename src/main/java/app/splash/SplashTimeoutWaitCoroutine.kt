/*
 * After timeoutMillis, reports a timeout error and finishes. AMCloser.close runs only if isLoading
 * was false and preload is off.
 */
package app.splash

import app.ads.AMCloser

import kotlinx.coroutines.delay

internal suspend fun waitSplashTimeout(
	manager: DoubleSplashAdController,
	timeoutMillis: Int,
	preload: Boolean,
) {
	delay(timeoutMillis.toLong())
	if (manager.isLoading.compareAndSet(false, true) && !preload) AMCloser.close()
	manager.callback.onError("广告加载超时")
	manager.notifyFinished()
}
