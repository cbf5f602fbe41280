/*
 * Model of the bundled ad config; missing ids or lists read back as empty objects or lists, never
 * null.
 */
package com.hnyyac.ad.mds.ben

/**
 * 打包的广告配置（assets/ad_config.json）：{"ids":{"videos":[...],"chapins":[...]}}
 */
class AdIds(private val ids: Ids? = null) {
    fun getIds(): Ids = ids ?: Ids()

    /** 激励视频与插屏广告位 id */
    class Ids(private val videos: List<String>? = null, private val chapins: List<String>? = null) {
        fun getVideos(): List<String> = videos ?: emptyList()

        fun getChapins(): List<String> = chapins ?: emptyList()
    }
}
