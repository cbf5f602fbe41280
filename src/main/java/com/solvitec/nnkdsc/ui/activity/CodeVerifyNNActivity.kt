/*
 * Displays the order number from the order_no extra above four EditTexts. Each EditText is watched
 * by a CodeInputWatcher that knows its own index and all four fields. Back and submit share
 * CodeVerifyClickListener, told apart by 0 and 1. The view model's logisticsResult goes to
 * ResultCallback, and its errorMessage is shown as a toast.
 */
package com.solvitec.nnkdsc.ui.activity

import android.widget.EditText
import app.listener.CodeInputWatcher
import app.listener.CodeVerifyClickListener
import app.serialization.ResultCallback
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.databinding.ActivityCodeVerifyBinding
import com.solvitec.nnkdsc.viewmodel.CodeVerifyViewModel
import util.NavUtil

/**
 * 顺丰/跨越单号的手机号后四位验证：四个一位数字输入框，提交后按结果码跳转（ResultCallback kind 5）。
 */
class CodeVerifyNNActivity : BaseVMActivity<CodeVerifyViewModel, ActivityCodeVerifyBinding>() {

    var trackingNumber: String? = null

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = "手机号验证"
        // A missing extra leaves trackingNumber null, and the TextView below then shows no text.
        trackingNumber = intent?.getStringExtra("order_no")
        binding.tvDanhao.text = trackingNumber
    }

    override fun initListener() {
        val editTexts: Array<EditText> = arrayOf(binding.edit1, binding.edit2, binding.edit3, binding.edit4)
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(CodeInputWatcher(i, editTexts, this))
        }
        binding.mIncludeTitle.headBack.setOnClickListener(CodeVerifyClickListener(this, 0))
        binding.tvSubmit.setOnClickListener(CodeVerifyClickListener(this, 1))
    }

    override fun initObserve() {
        viewModel.logisticsResult.observe(this) { ResultCallback(this, 5).invoke(it) }
        viewModel.errorMessage.observe(this) { NavUtil.showToast(this, it) }
    }
}
