/*
 * Binds each ExpressCompany to an item_company row, showing its name and phone.
 */
package com.solvitec.nnkdsc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.bean.ExpressCompany

/**
 * 快递公司列表：名称与客服电话。
 */
class CompanyAdapter : BaseQuickAdapter<ExpressCompany, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_company, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ExpressCompany?) {
        // A null item or field is written as an empty string, so a recycled row never keeps the
        // previous company's text.
        holder.setText(R.id.tv_company_name, item?.company ?: "")
        holder.setText(R.id.tv_phone, item?.phone ?: "")
    }
}
