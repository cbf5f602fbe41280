/*
 * Binds order entries to item_dynamic rows, filling the number line and the status text.
 */
package com.solvitec.nnkdsc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solvitec.nnkdsc.R
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean

/**
 * 动态页订单列表：公司|单号、状态与签收按钮（tv_sign）。
 */
class DynamicListAdapter : BaseQuickAdapter<OrderListBean.DataDTO, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_dynamic, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderListBean.DataDTO?) {
        // A missing company reads 未知 and a missing number reads empty. For example, company X with
        // a null number gives X|, and a null item gives 未知|.
        holder.setText(R.id.tv_danhao, (item?.company ?: "未知") + "|" + (item?.no ?: ""))
        holder.setText(R.id.tv_status, item?.status_desc ?: "")
    }
}
