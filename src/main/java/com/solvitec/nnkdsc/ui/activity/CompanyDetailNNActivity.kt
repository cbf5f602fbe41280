/*
 * Fills a company detail screen from the ExpressCompany parcelable in the company_detail extra.
 */
package com.solvitec.nnkdsc.ui.activity

import androidx.lifecycle.ViewModel
import app.listener.ClickHandler
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.databinding.ActivityCompanyDetailBinding

/**
 * 快递公司详情（extra company_detail）：名称、标志、客服电话与官网。
 */
class CompanyDetailNNActivity : BaseVMActivity<ViewModel, ActivityCompanyDetailBinding>() {

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "公司详情"
        val company = intent?.getParcelableExtra<ExpressCompany>("company_detail")
        binding.tvCompanyName.text = company?.company
        // A missing company or phone still shows the label: a null phone yields just 客服电话： with
        // nothing after it. The url line below behaves the same way.
        binding.tvPhone.text = "客服电话：" + (company?.phone ?: "")
        binding.tvUrl.text = "官网：" + (company?.url ?: "")
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener(ClickHandler(this, 1))
    }
}
