/*
 * Confirms a scanned or recognised number before querying. Both buttons dismiss first and then
 * call the OrderQueryListener, so the listener works with a closed dialog. With no listener set, a
 * tap only dismisses. Setting tv_danhao writes the number into the view at once.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.listener.OrderQueryListener
import com.solvitec.nnkdsc.R

/**
 * 扫描（或相册识别）到单号后的确认弹窗
 */
class ScanResultDialog(context: Context) : Dialog(context) {
    private var listener: OrderQueryListener? = null

    /** 识别出的单号 */
    var tv_danhao: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_danhao)!!.text = value
        }

    init {
        setContentView(R.layout.dialog_scan_result)
        setTitle(R.string.home_scan_title)
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    fun setOnScanResultListener(listener: OrderQueryListener) {
        this.listener = listener
    }
}
