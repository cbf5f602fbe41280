/*
 * Opens a screen chosen by the fixed id given at construction. Ids 3 and 2 open the about and
 * feedback activities through NavUtil. Ids 0, 1 and 4 open HtmlActivity on the user agreement,
 * privacy policy and personal information list pages, and any other id opens the SDK sharing list
 * page.
 */
package app.callback

import android.content.Intent
import android.view.View
import com.solvitec.nnkdsc.ui.activity.AboutWeNNActivity
import com.solvitec.nnkdsc.ui.activity.FeedBackNNActivity
import com.solvitec.nnkdsc.ui.activity.HtmlActivity
import com.solvitec.nnkdsc.ui.fragment.MineNNFragment
import util.NavUtil

/**
 * One instance is made for each clickable item, and the clicked View is ignored, so the listener
 * always performs the action of its own id.
 */
class MineClickListener(
    private val fragment: MineNNFragment,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            3 -> NavUtil.startActivity(fragment, AboutWeNNActivity::class.java)
            2 -> NavUtil.startActivity(fragment, FeedBackNNActivity::class.java)
            0 -> {
                // HtmlActivity receives the page address in the "url" extra and its heading in
                // "title". requireContext starts it and throws if the fragment is detached.
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://tools.agreement.example/ruoyi-admin/profile/agreement/kd_nnkd/user.html")
                intent.putExtra("title", "用户协议")
                fragment.requireContext().startActivity(intent)
            }
            1 -> {
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://tools.agreement.example/ruoyi-admin/profile/agreement/kd_nnkd/privacy.html")
                intent.putExtra("title", "隐私政策")
                fragment.requireContext().startActivity(intent)
            }
            4 -> {
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://tools.agreement.example/ruoyi-admin/profile/agreement/kd_kdcxzs/privacylist.html")
                intent.putExtra("title", "个人信息收集清单")
                fragment.requireContext().startActivity(intent)
            }
            else -> {
                val intent = Intent(fragment.requireContext(), HtmlActivity::class.java)
                intent.putExtra("url", "https://tools.agreement.example/ruoyi-admin/profile/agreement/kd_kdcxzs/sdklist.html")
                intent.putExtra("title", "sdk共享清单")
                fragment.requireContext().startActivity(intent)
            }
        }
    }
}
