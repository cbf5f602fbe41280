/*
 * Replaces the default uncaught exception handler: on a crash it logs the error, opens
 * CrashNNActivity in a fresh task and kills the process.
 */
package app.listener

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.solvitec.nnkdsc.ui.activity.CrashNNActivity

/**
 * 未捕获的崩溃：打开 CrashNNActivity（由它重启开屏页），结束当前进程。
 */
class CrashHandler private constructor(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CrashHandler", "应用崩溃", e)
        // NEW_TASK is required when starting from a non-activity context, and CLEAR_TASK drops the
        // crashed task's activities.
        context.startActivity(
            Intent(context, CrashNNActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // The process ends here, so control never returns to the crashed thread.
        Process.killProcess(Process.myPid())
    }

    companion object {
        /** 设为默认的未捕获异常处理 */
        fun install(context: Context) {
            // The handler keeps the given context for the life of the process, so callers pass the
            // application context.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))
        }
    }
}
