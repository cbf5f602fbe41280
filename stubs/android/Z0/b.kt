// Stand-in for the OAID first-request listener (obfuscated name Z0.b), not the real SDK.
package Z0

import android.content.Context
import android.util.Log

/**
 * 首次获取 OAID 的回调：只记日志。
 */
class b(private val context: Context, private val type: Int) : b1.b {
    override fun onOAIDGetComplete(result: String) {
        Log.i("OAID", "type=$type oaid=$result")
    }

    override fun onOAIDGetError(error: Exception) {
        Log.i("OAID", "type=$type error=${error.message}")
    }
}
