/*
 * Reads the channel id from the app's manifest meta-data.
 */
package channel

import android.content.pm.PackageManager
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

/**
 * 渠道号：取清单 meta-data 的 CHANNEL，没有时为 "default"。
 */
object ChannelHelper {
    @JvmStatic
    fun channelId(): String {
        val app = BaseApplication.getInstance()
        // The app's own package is always installed, so this lookup does not fail; metaData is
        // null when the manifest declares none, which yields the default.
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: "default"
    }
}
