/*
 * Builds a tabbed pager with one page per entry in tabTitles, and every page is a new
 * ComPanyListNNFragment whatever its position. TabLayoutMediator links the tab bar to the
 * ViewPager2, with DelegatingListener mode 4 as its tab configuration strategy. attach needs the
 * pager's adapter already set.
 */
package com.solvitec.nnkdsc.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.listener.DelegatingListener
import com.google.android.material.tabs.TabLayoutMediator
import com.ok.common.base.BaseVMFragment
import com.solvitec.nnkdsc.databinding.FragmentSearchBinding

/**
 * 搜索页：标签栏（tabTitles）与其分页。
 */
class SearchNNFragment : BaseVMFragment<ViewModel, FragmentSearchBinding>() {

    val tabTitles = listOf("快递公司")

    override fun initViews() {
        binding!!.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Page count follows tabTitles, so adding a title adds a page.
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment = ComPanyListNNFragment()
        }
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, DelegatingListener(this, 4)).attach()
    }
}
