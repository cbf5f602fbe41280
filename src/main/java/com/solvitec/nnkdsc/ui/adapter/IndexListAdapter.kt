/*
 * Binds order entries to item_index_list rows showing company, number and status.
 */
package com.solvitec.nnkdsc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solvitec.nnkdsc.R
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean

/**
 * 首页最近查询的订单：快递公司、单号、状态
 */
class IndexListAdapter : BaseQuickAdapter<OrderListBean.DataDTO, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_index_list, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderListBean.DataDTO?) {
        // setText returns the holder, which lets the three calls chain. The nullable values go in
        // as they are, so a null field shows as empty text rather than a fixed fallback.
        holder.setText(R.id.tv_company, item?.company)
            .setText(R.id.tv_danhao, item?.no)
            .setText(R.id.tv_status, item?.status_desc)
    }
}
