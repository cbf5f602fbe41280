/*
 * Watches a lifecycle's stop and start events. When the app starts again after a stop, it opens
 * the hot-start splash page, but only once the agreement flag is saved. The first start after
 * launch opens nothing, because no stop has been seen yet.
 */
package com.cszy.ewmxns.common

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cysd.ewmxns.ui.activity.SingleHotSplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import util.SpUtil

/**
 * 应用前后台监听：同意协议后，从后台回到前台时打开热启动开屏页。
 */
object AppLifecycleTracker : LifecycleEventObserver {

    /** 进入过后台 */
    private var inBackground = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only a stop marks the app as having left; pause and other events change nothing.
            Lifecycle.Event.ON_STOP -> inBackground = true
            Lifecycle.Event.ON_START -> {
                if (inBackground && SpUtil.getInstance().getBoolean("is_agreement")) {
                    val context = BaseApplication.getInstance()
                    // NEW_TASK is required because the application context is not an activity.
                    context.startActivity(
                        Intent(context, SingleHotSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                // Cleared on every start, so each return to the front opens the splash page at
                // most once.
                inBackground = false
            }
            else -> {}
        }
    }
}
