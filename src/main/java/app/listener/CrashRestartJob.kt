/*
 * Restarts the app from the crash screen: after one second it opens the splash screen in a new,
 * cleared task, sets the isCrash preference, and finishes the crash screen 300 ms later.
 */
package app.listener

import android.content.Intent
import com.solvitec.nnkdsc.ui.activity.CrashNNActivity
import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import kotlinx.coroutines.delay
import util.SpUtil

class CrashRestartJob(private val activity: CrashNNActivity) {
    suspend fun run() {
        delay(1000L)
        val intent = Intent(activity, SingleSplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        SpUtil.getInstance().putBoolean("isCrash", true)
        delay(300L)
        activity.finish()
    }
}
