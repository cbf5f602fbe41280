/*
 * Themed dialog showing a permission explanation. It sets no click handlers, so whoever shows it
 * must also dismiss it. setPermissionMessage replaces the text.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.solvitec.nnkdsc.R

/**
 * 申请权限时的说明弹窗，权限结果回来后关闭
 */
class PermissionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    var hostActivity: Activity? = null

    init {
        setContentView(R.layout.dialog_permission)
    }

    fun setPermissionMessage(message: String) {
        findViewById<TextView>(R.id.tv_message)!!.text = message
    }
}
