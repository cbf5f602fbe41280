/*
 * Hosts four tab pages in main_container and builds one button per entry of tabs in main_tab_bar
 * at runtime. Each tab pairs a label with a factory, so every switch creates a fresh fragment and
 * replaces the current one. Nothing of a page survives leaving it.
 */
package com.solvitec.nnkdsc.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.fragment.DynamicNNFragment
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.solvitec.nnkdsc.ui.fragment.MineNNFragment
import com.solvitec.nnkdsc.ui.fragment.SearchNNFragment

/**
 * 主页：首页、查件、动态、我的四个页面，底部按钮切换，先显示首页。
 */
class MainNNActivity : AppCompatActivity() {

    private val tabs = listOf<Pair<String, () -> Fragment>>(
        "首页" to { IndexFragment() },
        "查件" to { SearchNNFragment() },
        "动态" to { DynamicNNFragment() },
        "我的" to { MineNNFragment() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nn)
        val bar = ActivityCompat.requireViewById<LinearLayout>(this, R.id.main_tab_bar)
        tabs.forEachIndexed { index, (title, _) ->
            val button = Button(this).apply {
                text = title
                setOnClickListener { show(index) }
            }
            // Width 0 with weight 1 splits the bar evenly, so each of the four buttons takes a
            // quarter.
            bar.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // After recreation the FragmentManager restores the last shown page itself; forcing the
        // first tab then would override it.
        if (savedInstanceState == null) show(0)
    }

    private fun show(index: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.main_container, tabs[index].second()).commit()
    }
}
