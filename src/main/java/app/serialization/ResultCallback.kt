/*
 * A one-argument callback that dispatches on kind. Kind 5 reacts to a logistics query result on a
 * CodeVerifyNNActivity. Kind 6 stores an ExpressCompany list on a CompanyListNNActivity, and any
 * other kind does the same for a ComPanyListNNFragment. Each branch casts receiver to the type it
 * expects, so a kind paired with the wrong receiver throws ClassCastException. Every branch
 * returns Unit.
 */
package app.serialization

import android.app.Dialog
import android.os.Bundle

import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean

import util.NavUtil

import dialog.ContactServiceDialog
import dialog.PickUpDialog

import kotlin.jvm.functions.Function1

class ResultCallback(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(
        input: Any?
    ): Any? = when (kind) {
        5 -> {
            val bean = input as QueryLogisticsResultBean?
            val code = bean?.code
            // A null bean gives a null code, which matches no case and falls through to the
            // failure toast.
            if (code == 200) {
                val bundle = Bundle()
                // The bean cannot be null here, because a null bean cannot yield code 200.
                bundle.putParcelable("logistics_search", bean!!.data)
                NavUtil.startActivity(receiver as CodeVerifyNNActivity, bundle, LogisticsDetailNNActivity::class.java)
            } else if (code == 206801) {
                val bundle = Bundle()
                // This branch passes the activity's tracking number on under the danhao key, and
                // the pickup dialog below receives it as well.
                bundle.putString("danhao", (receiver as CodeVerifyNNActivity).trackingNumber)
                NavUtil.startActivity(receiver, bundle, SearchListNNActivity::class.java)
            } else if (code == 206802) {
                val mPickUpDialog = PickUpDialog(receiver as CodeVerifyNNActivity)
                mPickUpDialog.show()
                mPickUpDialog.setCancelable(false)
                mPickUpDialog.setTv_danhao(receiver.trackingNumber)
            } else if (code == 206803) {
                val lianxikefuDialog: Dialog =
                    ContactServiceDialog(receiver as CodeVerifyNNActivity)
                lianxikefuDialog.show()
                lianxikefuDialog.setCancelable(false)
            } else if (code == 206804) {
                NavUtil.showToast(receiver as CodeVerifyNNActivity, "暂无物流轨迹信息")
            } else {
                NavUtil.showToast(receiver as CodeVerifyNNActivity, "查询失败，请稍后再试")
            }

            Unit
        }

        6 -> {
            // A null list is stored as empty and passed to submitList, clearing the adapter.
            val list = input as List<ExpressCompany>?
            (receiver as CompanyListNNActivity).companyList = list ?: emptyList()
            // If the adapter is null, companyList still updates but nothing is shown.
            receiver.adapter?.submitList(list)
            Unit
        }

        else -> {
            // This is the same handling as kind 6, applied to the fragment's companyList and
            // adapter.
            val list = input as List<ExpressCompany>?
            (receiver as ComPanyListNNFragment).companyList = list ?: emptyList()
            receiver.adapter?.submitList(list)
            Unit
        }
    }


}
