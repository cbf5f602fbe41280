/*
 * Shows the express company list inside a host page, using CompanyAdapter in a RecyclerView.
 * initViews hands the loaded list to ResultCallback with kind 7. Search text goes to
 * SearchTextWatcher with 2, the clear control to ClickHandler with 4, and item clicks to
 * DelegatingListener with 3.
 */
package com.solvitec.nnkdsc.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ClickHandler
import app.listener.DelegatingListener
import app.listener.SearchTextWatcher
import app.serialization.ResultCallback
import com.ok.common.base.BaseVMFragment
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.bean.loadExpressCompanies
import com.solvitec.nnkdsc.databinding.FragmentComPanyListBinding
import com.solvitec.nnkdsc.ui.adapter.CompanyAdapter

/**
 * 快递公司列表页（搜索页的分页）：按名称筛选，清除搜索框，点选进入公司详情。
 */
class ComPanyListNNFragment : BaseVMFragment<ViewModel, FragmentComPanyListBinding>() {

    var adapter: CompanyAdapter? = null

    var companyList: List<ExpressCompany> = emptyList()

    override fun initViews() {
        adapter = CompanyAdapter()
        // binding!! throws NullPointerException if the binding is not set yet. requireActivity
        // throws when the fragment is not attached.
        binding!!.recyCompany.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.recyCompany.adapter = adapter
        ResultCallback(this, 7).invoke(loadExpressCompanies(requireContext()))
    }

    override fun initListeners() {
        binding!!.editSearch.addTextChangedListener(SearchTextWatcher(this, 2))
        binding!!.ivClear.setOnClickListener(ClickHandler(this, 4))
        val listener = DelegatingListener(this, 3)
        adapter?.setOnItemClickListener { a, v, p -> listener.onItemClick(a, v, p) }
    }
}
