/*
 * Posted to the UI thread by the init callbacks, it calls SingleSplashActivity.onSdkInitialized
 * with its activity; code 0, code 1 and any other value all make that same call.
 */
package splash

import com.cysd.ewmxns.ui.activity.SingleSplashActivity

class SplashRunnable(
    val activity: SingleSplashActivity,
    val code: Int
) : Runnable {
    override fun run() {
        if (code == 0) {
            SingleSplashActivity.onSdkInitialized(activity)
        } else if (code == 1) {
            SingleSplashActivity.onSdkInitialized(activity)
        } else {
            SingleSplashActivity.onSdkInitialized(activity)
        }
    }
}
