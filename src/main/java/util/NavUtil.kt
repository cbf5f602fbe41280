/*
 * Static helpers for starting activities from a Fragment or an Activity, showing short toasts, and
 * holding one Dialog that dismissDialog releases.
 */
package util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * 页面跳转、Toast、打点参数包装，以及保存的隐私提示 Dialog。
 */
object NavUtil {

    /** 当前显示的隐私提示框 */
    var dialog: Dialog? = null

    /** 关闭并清掉保存的 Dialog */
    fun dismissDialog() {
        // The field is cleared before dismissing, so it ends up null even when the dialog is no
        // longer showing.
        val current = dialog
        dialog = null
        if (current != null && current.isShowing) {
            current.dismiss()
        }
    }

    fun startActivity(fragment: Fragment, cls: Class<*>) {
        fragment.startActivity(Intent(fragment.requireActivity(), cls))
    }

    fun startActivity(fragment: Fragment, bundle: Bundle, cls: Class<*>) {
        // Copies the extras from bundle onto the intent that targets cls.
        fragment.startActivity(Intent(fragment.requireActivity(), cls).putExtras(bundle))
    }

    fun startActivity(activity: Activity, bundle: Bundle, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls).putExtras(bundle))
    }

    fun showToast(fragment: Fragment, msg: String) {
        // If the fragment has no attached context, no toast is shown and nothing throws.
        val context = fragment.context ?: return
        showToast(context, msg)
    }

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /** 一条打点参数包成只有一个元素的列表 */
    fun toLogList(map: Map<String, Any?>): List<Map<String, Any?>> = listOf(map)
}
