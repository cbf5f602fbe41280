/*
 * Shows a WebView page titled by the title extra and loading the url extra. A missing url becomes
 * an empty string, and a missing title leaves the title bar empty. Back clicks go to ClickHandler
 * with 3.
 */
package com.solvitec.nnkdsc.ui.activity

import androidx.lifecycle.ViewModel
import app.listener.ClickHandler
import com.ok.common.base.BaseVMActivity
import com.solvitec.nnkdsc.databinding.ActivityHtmlBinding

/**
 * 协议页：标题取自 extra title，WebView 打开 extra url。
 */
class HtmlActivity : BaseVMActivity<ViewModel, ActivityHtmlBinding>() {

    override fun initView() {
        binding.mIncludeTitle.headCenterTitle.text = intent?.getStringExtra("title")
        binding.webView.loadUrl(intent?.getStringExtra("url") ?: "")
    }

    override fun initListener() {
        binding.mIncludeTitle.headBack.setOnClickListener(ClickHandler(this, 3))
    }
}
