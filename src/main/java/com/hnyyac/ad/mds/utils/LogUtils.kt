/*
 * Process-wide switch for ad module logging, off by default.
 */
package com.hnyyac.ad.mds.utils

/**
 * 广告模块日志开关
 */
object LogUtils {
    var is_log = false
}
