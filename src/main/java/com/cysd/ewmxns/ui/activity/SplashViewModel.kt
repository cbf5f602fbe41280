package com.cysd.ewmxns.ui.activity

import androidx.lifecycle.ViewModel

/**
 * 开屏页的 ViewModel（开屏页不持有数据）
 */
class SplashViewModel : ViewModel()
