/*
 * Handles the results of the logistics query and of the order list load, and kind selects how the
 * value is cast. Kind 0 hides the loading and branches on the result code. Code 200 opens the
 * detail screen through the fragment's activityLauncher and logs B9113; codes 206801 to 206804
 * lead to a list screen, a dialog or a toast; any other code logs B9114 and shows a failure toast.
 * Kind 1 stores the order list on the fragment and submits it to listAdapter, and any other kind
 * treats the value as an error string.
 */
package app.callback

import dialog.TipDialog
import dialog.ReminderDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.ok.common.api.GlobalApi
import util.NavUtil
import sequence.SeqHelper

class IndexFragmentCallback(
    private val fragment: IndexFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bean = value as QueryLogisticsResultBean?
                //进行数据的判断
                fragment.hideLoading()
                // A null bean gives a null code and falls into else, where the logged data becomes
                // the text "null".
                when (bean?.code) {
                    //订单查询成功了
                    200 -> {
                        // A success with null data opens nothing but still sends the success log.
                        if (bean!!.data != null) {
                            val bundle = Bundle()
                            bundle.putParcelable("logistics_search", bean.data)
                            val intent = Intent(fragment.requireActivity(), LogisticsDetailNNActivity::class.java)
                            intent.putExtras(bundle)
                            // The detail screen is launched through activityLauncher rather than
                            // NavUtil, so its result comes back to the fragment's launcher.
                            fragment.activityLauncher.launch(intent)
                        }
                        //请求查询成功
                        GlobalApi.sendLog(
                            NavUtil.toLogList(
                                mapOf(
                                    Pair("type", "B9113"),
                                    Pair("seq", SeqHelper.nextId(1, "seq")),
                                    Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                                    Pair("time", System.currentTimeMillis().toString()),
                                    Pair("data", "请求查询成功")
                                )
                            )
                        )
                    }

                    206801 -> {
                        val bundle=Bundle()
                        // The number goes under the key "danhao", taken from fragment.codeStr as
                        // it was set when the query was clicked.
                        bundle.putString("danhao",fragment.codeStr)
                        NavUtil.startActivity(fragment,bundle, SearchListNNActivity::class.java)
                    }

                    206802 -> {
                        // The dialog is shown only while the fragment is visible; otherwise this
                        // code ends with no feedback at all.
                        if (fragment.isVisible){
                            val reminderDialog = ReminderDialog(fragment.requireActivity())
                            reminderDialog.show()
                            // Once setCancelable(false) is called, back presses and outside
                            // touches do not dismiss the dialog.
                            reminderDialog.setCancelable(false)
                            //点击重新查询参数的回调
                            reminderDialog.setTv_danhao(fragment.codeStr)
                        }
                    }

                    206803 -> {
                        if (fragment.isVisible){
                            val tipDialog= TipDialog(fragment.requireActivity())
                            tipDialog.show()
                            tipDialog.setCancelable(false)
                        }

                    }

                    206804 -> { //当前订单暂无物流信息
                        NavUtil.showToast(fragment,"暂无物流轨迹信息")
                    }

                    else -> {
                        // 查询失败
                        GlobalApi.sendLog(
                            NavUtil.toLogList(
                                mapOf(
                                    Pair("type", "B9114"),
                                    Pair("seq", SeqHelper.nextId(1, "seq")),
                                    Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
                                    Pair("time", System.currentTimeMillis().toString()),
                                    Pair("data", bean?.code.toString())
                                )
                            )
                        )

                        NavUtil.showToast(fragment,"查询失败，请稍后再试")
                    }

                }
                return Unit
            }
            1 -> {
                //查询订单的结果  查询快递的结果
                val bean = value as OrderListBean?  //返回的是一个快递列表
                Log.e("qin", "查询订  单列表${bean}")
                // A null bean or null data becomes an empty list, so fragment.list is never set to
                // null here.
                val listData = bean?.data ?: emptyList()
                // onItemClick in IndexResultCallback reads fragment.list by position, so
                // fragment.list is set to the same list the adapter receives.
                fragment.list = listData
                val adapter = fragment.listAdapter
                adapter?.submitList(listData)
                return Unit
            }

            else -> {
                //请求失败
                val string = value as String?
                fragment.hideLoading()
                // A null string is printed as "null" at the end of the message.
                NavUtil.showToast(fragment, "查询失败，请稍后再试${string}")
                return Unit
            }

        }
    }
}
