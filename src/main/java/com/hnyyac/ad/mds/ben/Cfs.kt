/*
 * Ad SDK settings: a debug switch and the aggregation app id.
 */
package com.hnyyac.ad.mds.ben

/**
 * 广告 SDK 配置：调试开关与聚合应用 id
 */
class Cfs(val debug: Boolean, private val appId: String) {
    fun getGromoreppId(): String = appId
}
