/*
 * Handles the code verification screen's buttons. Type 0 closes the screen. Any other type checks
 * that all four digit fields are filled, joins them into a code and sends a logistics query, whose
 * result goes to the screen's view model through ApiResultHandler.
 */
package app.listener

import android.text.TextUtils
import android.view.View
import callback.ApiResultHandler
import com.solvitec.nnkdsc.databinding.ActivityCodeVerifyBinding
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.viewmodel.CodeVerifyViewModel
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.ok.common.api.GlobalApi
import util.NavUtil

class CodeVerifyClickListener(private val activity: CodeVerifyNNActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.finish()
            else -> {
                val binding = activity.binding as ActivityCodeVerifyBinding
                if (!TextUtils.isEmpty(binding.edit1.text)
                    && !TextUtils.isEmpty(binding.edit2.text)
                    && !TextUtils.isEmpty(binding.edit3.text)
                    && !TextUtils.isEmpty(binding.edit4.text)
                ) {
                    // The four digit fields form the verification code
                    val code = "" + binding.edit1.text + binding.edit2.text + binding.edit3.text + binding.edit4.text
                    val model = activity.viewModel as CodeVerifyViewModel
                    // The bean gets an empty first argument, the tracking number as text and the
                    // joined code; fields holding 1, 2, 3 and 4 give the code 1234.
                    val bean = QueryLogisticsBean("", activity.trackingNumber.toString(), code)
                    GlobalApi.queryLogistics(bean, ApiResultHandler(model, 29))
                } else {
                    // Shown when any field is empty, and then no request is sent.
                    NavUtil.showToast(activity, "\u8bf7\u8f93\u5165\u5b8c\u6574\u624b\u673a\u53f7\u540e\u56db\u4f4d")
                }
            }
        }
    }
}
