/*
 * Lists express companies in a RecyclerView through CompanyAdapter. The loaded company list goes
 * to ResultCallback with kind 6 rather than straight to the adapter. Search input goes to
 * SearchTextWatcher, the clear control to ClickHandler, and item clicks to a DelegatingListener,
 * each built with this activity and a fixed number.
 */
package com.solvitec.nnkdsc.ui.activity

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ClickHandler
import app.listener.DelegatingListener
import app.listener.SearchTextWatcher
import app.serialization.ResultCallback
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.bean.loadExpressCompanies
import com.solvitec.nnkdsc.databinding.ActivityCompanyListBinding
import com.solvitec.nnkdsc.ui.adapter.CompanyAdapter
import com.ok.common.base.BaseVMActivity

/**
 * 快递公司列表：按名称筛选，清除搜索框，点选进入公司详情。
 */
class CompanyListNNActivity : BaseVMActivity<ViewModel, ActivityCompanyListBinding>() {

    var adapter: CompanyAdapter? = null

    var companyList: List<ExpressCompany> = emptyList()

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "快递公司"
        adapter = CompanyAdapter()
        binding.recyCompany.layoutManager = LinearLayoutManager(this)
        binding.recyCompany.adapter = adapter
    }

    override fun initData() {
        ResultCallback(this, 6).invoke(loadExpressCompanies(this))
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener { finish() }
        binding.editSearch.addTextChangedListener(SearchTextWatcher(this, 0))
        binding.ivClear.setOnClickListener(ClickHandler(this, 2))
        val listener = DelegatingListener(this, 0)
        // Uses adapter?., so the click hookup depends on initView having created the adapter
        // beforehand; otherwise no listener is set.
        adapter?.setOnItemClickListener { a, v, p -> listener.onItemClick(a, v, p) }
    }
}
