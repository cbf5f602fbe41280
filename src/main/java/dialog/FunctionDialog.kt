/*
 * Feature introduction whose confirm and cancel buttons only forward to the listener. Neither
 * button dismisses the dialog, so the listener must close it. hostActivity is only stored for
 * callers.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.solvitec.nnkdsc.R

/**
 * 首次进入的功能介绍弹窗
 */
class FunctionDialog(context: Context) : Dialog(context) {
    var hostActivity: Activity? = null
    private var listener: OnGuideDialogListener? = null

    init {
        setContentView(R.layout.dialog_function)
        setTitle(R.string.home_function_title)
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { listener?.onConfirm() }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { listener?.onCancel() }
    }

    fun setOnGuideDialogListener(listener: OnGuideDialogListener) {
        this.listener = listener
    }
}
