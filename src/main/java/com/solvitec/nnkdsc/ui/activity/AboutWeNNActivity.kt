/*
 * Shows a screen whose title bar reads 关于我们. The back control is wired to a ClickHandler built
 * from this activity and the number 0.
 */
package com.solvitec.nnkdsc.ui.activity

import androidx.lifecycle.ViewModel
import app.listener.ClickHandler
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.databinding.ActivityAboutWeBinding

/**
 * 关于我们。
 */
class AboutWeNNActivity : BaseVMActivity<ViewModel, ActivityAboutWeBinding>() {

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "关于我们"
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener(ClickHandler(this, 0))
    }
}
