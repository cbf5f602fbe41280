/*
 * Adapts the TTAdSdk start callback to AdInitListener, passing success, and failure with its code
 * and message, through unchanged.
 */
package ads

import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 把 TTAdSdk.start 的结果转给 AdInitListener
 */
class SdkStartCallback(private val listener: AdInitListener) : TTAdSdk.Callback {
    override fun success() {
        listener.onSuccess()
    }

    override fun fail(code: Int, msg: String) {
        listener.onFailed(code, msg)
    }
}
