/*
 * Base for single-message notices: the subclass picks a string resource, and the confirm button
 * only dismisses. The four subclasses differ only in that resource, and TipDialog and
 * ContactServiceDialog share one, so they look identical. setTv_danhao fills an optional number
 * line.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.solvitec.nnkdsc.R

/**
 * 只有一段提示、可带单号、一个“知道了”按钮的弹窗
 */
open class NoticeDialog(context: Context, message: Int) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_notice)
        findViewById<TextView>(R.id.tv_message)!!.setText(message)
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener { dismiss() }
    }

    fun setTv_danhao(danhao: String?) {
        findViewById<TextView>(R.id.tv_danhao)!!.text = danhao
    }
}

/** 单号需要验证手机号后四位（206802） */
class ReminderDialog(context: Context) : NoticeDialog(context, R.string.home_reminder_message)

/** 查询受限，请联系客服（206803） */
class TipDialog(context: Context) : NoticeDialog(context, R.string.home_tip_message)

/** 查询受限，请联系客服（单号验证页的 206803） */
class ContactServiceDialog(context: Context) : NoticeDialog(context, R.string.home_tip_message)

/** 没有识别到可用的单号，或单号需核对 */
class PickUpDialog(context: Context) : NoticeDialog(context, R.string.home_pickup_message)
