/*
 * Finishes inside onCreate, so it never shows content and the task returns to the screen beneath
 * it.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 热启动广告后的过渡页：直接结束，回到用户原来的页面。
 */
class TransAdActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
