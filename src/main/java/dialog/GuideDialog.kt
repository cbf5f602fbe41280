/*
 * Clipboard number prompt whose buttons forward to the listener without dismissing. Setting
 * tv_danhao stores the value and writes it into the text view at once, so the view always shows
 * the last value set, and null clears it.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.solvitec.nnkdsc.R

/**
 * 剪切板单号引导弹窗
 */
class GuideDialog(context: Context) : Dialog(context) {
    var hostActivity: Activity? = null
    private var listener: OnGuideDialogListener? = null

    /** 剪切板里的单号 */
    var tv_danhao: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_danhao)!!.text = value
        }

    init {
        setContentView(R.layout.dialog_guide)
        setTitle(R.string.home_guide_title)
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { listener?.onConfirm() }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { listener?.onCancel() }
    }

    fun setOnGuideDialogListener(listener: OnGuideDialogListener) {
        this.listener = listener
    }
}
