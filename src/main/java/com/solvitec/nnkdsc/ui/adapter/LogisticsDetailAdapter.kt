/*
 * Binds tracking entries to item_logistics_detail rows, each showing the entry's context text and
 * time, with empty strings for nulls. The class is open, and its two subclasses reuse this layout
 * and binding unchanged.
 */
package com.solvitec.nnkdsc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solvitec.nnkdsc.R
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data

/**
 * 物流轨迹列表（查询结果）：每行为描述与时间。
 */
open class LogisticsDetailAdapter : BaseQuickAdapter<Data.ListDTO, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_logistics_detail, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Data.ListDTO?) {
        holder.setText(R.id.tv_context, item?.context ?: "")
        holder.setText(R.id.tv_time, item?.time ?: "")
    }
}
