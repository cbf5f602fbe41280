/*
 * Fallback timer: after 13 s it completes a still-pending load result with true, so the awaiting
 * load resumes.
 */
package app.splash

import android.util.Log

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

internal suspend fun splashTimeout(
	manager: DoubleSplashAdController,
	result: CompletableDeferred<Boolean>,
	tag: String,
) {
	delay(13000)
	if (!result.isCompleted) {
		Log.w(manager.tag, "$tag 渲染超时，强制完成")
		result.complete(true)
	}
}
