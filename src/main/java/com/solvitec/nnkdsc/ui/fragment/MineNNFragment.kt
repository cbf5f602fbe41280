/*
 * Gives each of the six Mine rows its own MineClickListener, told apart only by the index passed
 * with the fragment, 0 to 5 in row order. The plain ViewModel type means this page keeps no data
 * of its own.
 */
package com.solvitec.nnkdsc.ui.fragment

import androidx.lifecycle.ViewModel
import app.callback.MineClickListener
import com.ok.common.base.BaseVMFragment
import com.solvitec.nnkdsc.databinding.FragmentMineBinding

/**
 * 我的：用户协议、隐私政策、意见反馈、关于我们、个人信息收集清单、sdk共享清单。
 */
class MineNNFragment : BaseVMFragment<ViewModel, FragmentMineBinding>() {

    override fun initListeners() {
        binding!!.rlUserAgreement.setOnClickListener(MineClickListener(this, 0))
        binding!!.rlPrivacy.setOnClickListener(MineClickListener(this, 1))
        binding!!.rlFeedback.setOnClickListener(MineClickListener(this, 2))
        binding!!.rlAbout.setOnClickListener(MineClickListener(this, 3))
        binding!!.rlInfoList.setOnClickListener(MineClickListener(this, 4))
        binding!!.rlSdkList.setOnClickListener(MineClickListener(this, 5))
    }
}
