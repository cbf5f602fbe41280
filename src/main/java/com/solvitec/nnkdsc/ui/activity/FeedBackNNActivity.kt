/*
 * Shows a screen titled 意见反馈 and sends back-control clicks to a ClickHandler built from this
 * activity and the number 5.
 */
package com.solvitec.nnkdsc.ui.activity

import androidx.lifecycle.ViewModel
import app.listener.ClickHandler
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.databinding.ActivityFeedBackBinding

/**
 * 意见反馈。
 */
class FeedBackNNActivity : BaseVMActivity<ViewModel, ActivityFeedBackBinding>() {

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "意见反馈"
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener(ClickHandler(this, 5))
    }
}
