/*
 * Receives the ad SDK start result: success, or a code and message.
 */
package ads

/**
 * 广告 SDK 初始化结果
 */
interface AdInitListener {
    fun onSuccess()

    fun onFailed(i: Int, msg: String)
}
