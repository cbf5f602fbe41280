/*
 * Handles two kinds of result by kind. Kind 0 casts the value to a list and submits it to the
 * fragment's adapter. Any other kind reads a sign-for result, shows a toast, and reloads the
 * fragment only when the code is 200.
 */
package app.callback

import android.util.Log
import com.solvitec.nnkdsc.ui.fragment.DynamicNNFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import util.NavUtil

class DynamicFragmentCallback(
    private val fragment: DynamicNNFragment,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // 获取到当前的列表数据
                val listData = value as List<Nothing>?
                Log.e("qin", "当前的列表数据${listData}")
                fragment.adapter?.submitList(listData)
                return Unit
            }
            else -> {
                // 签收的回调方法
                val result = value as SignForBeanResult?
                if (result?.code==200){
                    NavUtil.showToast(fragment,"签收成功")
                    fragment.reload()
                }else{
                    // A null result has a null code, so it also lands here with the failure toast.
                    NavUtil.showToast(fragment,"签收失败")
                }
                return Unit
            }
        }
    }
}
