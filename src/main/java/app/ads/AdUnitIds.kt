/*
 * Primary and backup splash ad unit ids as compile-time constants.
 */
package app.ads

/**
 * 开屏广告位 id
 */
object AdUnitIds {
    const val SPLASH_MAIN = "PRIMARY_SPLASH_CODE_ID"
    const val SPLASH_BACKUP = "BACKUP_SPLASH_CODE_ID"
}
