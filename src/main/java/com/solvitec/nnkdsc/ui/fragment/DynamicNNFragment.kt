/*
 * Shows the orders this device has queried as a vertical list, where tapping a row is forwarded to
 * DelegatingListener mode 2 and the sign button signs that row's order. initViews must run before
 * initListeners, because the listeners attach to the adapter it creates. Each orderList or
 * signForResult emission goes to a new DynamicFragmentCallback, mode 0 or mode 1.
 */
package com.solvitec.nnkdsc.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DynamicFragmentCallback
import app.listener.DelegatingListener
import com.ok.common.base.BaseVMFragment
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.databinding.FragmentDynamicBinding
import com.solvitec.nnkdsc.ui.adapter.DynamicListAdapter
import com.solvitec.nnkdsc.viewmodel.DynamicViewModel

/**
 * 动态页：本机已查询的订单，点选进入物流详情，可签收。
 */
class DynamicNNFragment : BaseVMFragment<DynamicViewModel, FragmentDynamicBinding>() {

    var adapter: DynamicListAdapter? = null

    override fun initViews() {
        adapter = DynamicListAdapter()
        binding!!.recyDynamic.layoutManager = LinearLayoutManager(requireActivity())
        binding!!.recyDynamic.adapter = adapter
    }

    override fun initListeners() {
        val listener = DelegatingListener(this, 2)
        adapter?.setOnItemClickListener { a, v, p -> listener.onItemClick(a, v, p) }
        adapter?.addOnItemChildClickListener(R.id.tv_sign) { a, _, p ->
            viewModel.signFor(a.items[p].no.toString())
        }
    }

    override fun observeViewModel() {
        viewModel.orderList.observe(viewLifecycleOwner) { DynamicFragmentCallback(this, 0).invoke(it) }
        viewModel.signForResult.observe(viewLifecycleOwner) { DynamicFragmentCallback(this, 1).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-querying on every resume lets the list pick up orders signed or queried on other
        // screens.
        reload()
    }

    /** 重新查询订单列表 */
    fun reload() {
        viewModel.queryOrderList()
    }
}
