/*
 * Reacts to SDK initialization for the splash screen: success posts a SplashRunnable with code 0
 * to the UI thread, and failure calls navigateNext directly.
 */
package splash

import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

/**
 * SDK初始化回调
 */
class SplashInitCallback(val activity: SingleSplashActivity) :
    BaseApplication.SDKInitCallback {

    override fun onInitSuccess() {
        activity.runOnUiThread(SplashRunnable(activity, code = 0))
    }

    override fun onInitFailed(code: Int, errorMsg: String) {
        activity.navigateNext()
    }
}
