/*
 * Reacts to a retried SDK initialization: success posts a SplashRunnable with code 1 to the UI
 * thread, and failure moves on through navigateNext.
 */
package splash

import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication

/**
 * SDK初始化回调
 */
class SplashInitRetryCallback(val activity: SingleSplashActivity) :
    BaseApplication.SDKInitCallback {

    override fun onInitSuccess() {
        activity.runOnUiThread(SplashRunnable(activity, code = 1))
    }

    override fun onInitFailed(code: Int, errorMsg: String) {
        activity.navigateNext()
    }
}
