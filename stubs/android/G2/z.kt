// Stand-in for the device OAID service (obfuscated name G2.z), not the real SDK. This host has no
// OAID provider, so every request reports the service as unsupported.
package G2

import android.content.Context
import b1.b

/**
 * OAID 获取入口
 */
object z {
    /** 已取得的 OAID；本机不支持，始终为空 */
    @JvmStatic
    fun d(context: Context): String = ""

    /** 请求 OAID：本机不支持，直接回调 onOAIDGetError */
    @JvmStatic
    fun c(context: Context, callback: b) {
        callback.onOAIDGetError(UnsupportedOperationException("OAID not supported on this device"))
    }
}
