/*
 * Callback for a list item click, receiving the adapter, the clicked view and its position.
 */
package recycler

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 列表条目点击
 */
interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
