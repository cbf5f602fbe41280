/*
 * Lets the user pick a company for the tracking number passed in the danhao extra. initView loads
 * the full company list and submits it to CompanyAdapter at once. Text changes go to
 * SearchTextWatcher and item clicks to a DelegatingListener, both built with this activity and 1.
 * View model results either open LogisticsDetailNNActivity or show a toast.
 */
package com.solvitec.nnkdsc.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.DelegatingListener
import app.listener.SearchTextWatcher
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.bean.loadExpressCompanies
import com.solvitec.nnkdsc.databinding.ActivitySearchListBinding
import com.solvitec.nnkdsc.ui.adapter.CompanyAdapter
import com.solvitec.nnkdsc.viewmodel.SearchListViewModel
import util.NavUtil

/**
 * 选择快递公司（查询结果 206801）：按名称筛选，点选公司后用公司编码重新查询单号 danhao。
 */
class SearchListNNActivity : BaseVMActivity<SearchListViewModel, ActivitySearchListBinding>() {

    var trackingNumber: String? = null

    var adapter: CompanyAdapter? = null

    var companyList: List<ExpressCompany> = emptyList()

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "选择快递公司"
        trackingNumber = intent?.getStringExtra("danhao")
        companyList = loadExpressCompanies(this)
        adapter = CompanyAdapter()
        binding.recyCompany.layoutManager = LinearLayoutManager(this)
        binding.recyCompany.adapter = adapter
        adapter?.submitList(companyList)
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener { finish() }
        binding.editSearch.addTextChangedListener(SearchTextWatcher(this, 1))
        val listener = DelegatingListener(this, 1)
        adapter?.setOnItemClickListener { a, v, p -> listener.onItemClick(a, v, p) }
    }

    override fun initObserve() {
        // Only code 200 counts as success. A null result has a null code, so it falls into the
        // toast branch.
        viewModel.logisticsResult.observe(this) { bean ->
            if (bean?.code == 200) {
                val bundle = Bundle()
                // The result data is passed to LogisticsDetailNNActivity as a Parcelable under the
                // key logistics_search.
                bundle.putParcelable("logistics_search", bean.data)
                NavUtil.startActivity(this, bundle, LogisticsDetailNNActivity::class.java)
            } else {
                // Falls back to a fixed message when the result or its msg is null.
                NavUtil.showToast(this, bean?.msg ?: "查询失败，请稍后再试")
            }
        }
        viewModel.errorMessage.observe(this) { NavUtil.showToast(this, it) }
    }
}
