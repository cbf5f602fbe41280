/*
 * Shows the agreement with agree and disagree buttons. Either button first dismisses the dialog
 * and then reports true or false to the listener. With no listener set, the choice is lost, so
 * setOnAgreementListener belongs before show.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import app.listener.AgreementListener
import com.solvitec.nnkdsc.R

/**
 * 首次进入的用户协议与隐私政策弹窗
 */
class AgreementDialog(context: Context) : Dialog(context) {
    private var listener: AgreementListener? = null

    init {
        setContentView(R.layout.dialog_agreement)
        setTitle(R.string.home_agreement_title)
        findViewById<TextView>(R.id.tv_agree)!!.setOnClickListener {
            dismiss()
            listener?.onResult(true)
        }
        findViewById<TextView>(R.id.tv_disagree)!!.setOnClickListener {
            dismiss()
            listener?.onResult(false)
        }
    }

    fun setPrivateId(text: String) {
        findViewById<TextView>(R.id.tv_private_id)!!.text = text
    }

    fun setOnAgreementListener(listener: AgreementListener) {
        this.listener = listener
    }
}
