/*
 * Moves focus to the clicked view; a null view is ignored.
 */
package indexcallback

import android.view.View

/**
 * 首页单号输入框点击：让输入框获得焦点
 */
class EditSearchClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.requestFocus()
    }
}
