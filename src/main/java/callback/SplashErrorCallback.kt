/*
 * Single callback the splash page uses when it must exit.
 */
package callback

/**
 * 开屏页无法继续时退出
 */
interface SplashErrorCallback {
    fun onExit()
}
