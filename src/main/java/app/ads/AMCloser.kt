/*
 * Only logs that the splash wait has ended; it has no other effect.
 */
package app.ads

import android.util.Log

/**
 * 开屏广告出结果（展示、失败或超时）时调用一次
 */
object AMCloser {
    fun close() {
        Log.i("AMCloser", "开屏广告结束等待")
    }
}
