/*
 * Sets up the app process and shows a privacy notice over any activity whose class name lacks the
 * app's package name. onCreate registers the lifecycle observers, initialises the dialog and
 * key-value libraries, then raises a stored session counter. onActivityResumed builds a
 * top-centred, non-focusable dialog showing the stored "privacyId" text, and onActivityDestroyed
 * dismisses it. Both callbacks share the single NavUtil.dialog slot, so each new dialog replaces
 * the previous one.
 */
package com.solvitec.nnkdsc.application

import channel.ChannelHelper
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.solvitec.nnkdsc.R
import com.cszy.ewmxns.common.AppLifecycleTracker
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.listener.IChannelProvider
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV
import util.NavUtil

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, IChannelProvider {

    override fun getChannelId(): String = ChannelHelper.channelId()


    override fun onCreate() {
        super.onCreate()
        //注册应用生命周期监听器
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleTracker)
        // This registration makes the resume and destroy callbacks below fire for every activity
        // in the process, including library activities.
        registerActivityLifecycleCallbacks(this)
        DialogX.init(this)
        //kv存储
        MMKV.initialize(this)

        //用于打点事件
        var s = BaseModuleSpUtils.getInstance().getInt("SESSIONID", 0)
        // The stored value defaults to 0, so the first launch saves 1 and a stored 4 becomes 5.
        s++

        BaseModuleSpUtils.getInstance().putInt("SESSIONID", s)
    }


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The check is a substring match on the fully qualified class name, so any activity whose
        // name contains the package name is skipped.
        val currentName = activity.javaClass.name;

        // 非本应用的 Activity 销毁时清理对话框
        if (!currentName.contains(BaseApplication.getInstance().packageName)) {
            // Dismiss errors are only logged, and the finally block still nulls the reference so
            // it stops holding the destroyed activity.
            try {
                // 关闭保存的单例 Dialog
                NavUtil.dialog?.dismiss()
            } catch (e: Exception) {
                Log.e("SafeDialog", "Error dismissing dialog: ${e.message}")
            } finally {
                // 确保持有 Activity 上下文的 Dialog 被清除
                NavUtil.dialog = null
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {


    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {
        val currentName = activity.javaClass.name;

        // 非本应用的 Activity 显示时弹出隐私提示
        if (!currentName.contains(BaseApplication.getInstance().packageName)) {
            // 读取 privacyId 文本
            val privacyId = BaseModuleSpUtils.getInstance().getString("privacyId")!!
            val safeDialog = currentName
                .contains(BaseApplication.getInstance().packageName);
            // Showing a window on an activity that is finishing or destroyed would fail, so such
            // activities get no dialog.
            if (!safeDialog && !activity.isFinishing && !activity.isDestroyed) {


                // The earlier dialog is closed first so the shared slot holds at most one live
                // dialog.
                NavUtil.dismissDialog();
                // 创建并显示对话框
                try {
                    val newDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar).apply {

                        setContentView(R.layout.dialog_privacy)

                        window?.apply {
                            val params = WindowManager.LayoutParams().apply {
                                width = WindowManager.LayoutParams.WRAP_CONTENT
                                height = WindowManager.LayoutParams.WRAP_CONTENT
                                gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                                // The window does not take focus, so input keeps going to the
                                // activity underneath.
                                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                format = PixelFormat.TRANSLUCENT
                            }
                            attributes = params
                        }

                        findViewById<TextView>(R.id.textView7)?.apply {
                            text = privacyId
                        }

                        // Back cannot close the dialog; only dismissDialog or the destroy callback
                        // removes it.
                        setCancelable(false)
                        show()
                    }

                    NavUtil.dialog = newDialog
                    Log.d("SafeDialog", "Dialog shown in: ${activity.javaClass.name}")

                } catch (e: Exception) {
                    Log.e("SafeDialog", "Failed to show dialog: ${e.message}")
                    // If the dialog fails to build or show, this dismisses whatever is left in the
                    // shared slot.
                    NavUtil.dismissDialog()
                }
            }
        }
    }
}
