/*
 * Holds process-wide ad settings set at startup: a context and the reward-video and interstitial
 * unit id lists, both empty until set; only the interstitial list is read back.
 */
package ads

import android.content.Context

/**
 * 广告设置：上下文与 ad_config.json 里的激励视频、插屏广告位 id。
 */
object AdSettings {
    private var context: Context? = null
    private var videoShowIds: List<String> = emptyList()
    private var cpShowIds: List<String> = emptyList()

    fun setContext(context: Context): AdSettings {
        this.context = context
        return this
    }

    fun setVideoShowIds(ids: List<String>) {
        videoShowIds = ids
    }

    fun setCpShowIds(ids: List<String>) {
        cpShowIds = ids
    }

    fun getCpShowIds(): List<String> = cpShowIds
}
