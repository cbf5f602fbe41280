/*
 * Runs CrashRestartJob in lifecycleScope right after creation, without setting any layout. The
 * coroutine is cancelled if this activity is destroyed first.
 */
package com.solvitec.nnkdsc.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.listener.CrashRestartJob
import kotlinx.coroutines.launch

/**
 * 崩溃后的过渡页：稍后重启开屏页并结束自己。
 */
class CrashNNActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { CrashRestartJob(this@CrashNNActivity).run() }
    }
}
