/*
 * Builds MainNNActivity before each test, with a freshly reloaded backend. Tabs are switched by
 * clicking the tab-bar button whose text matches, then reading the fragment in the main container.
 * The tests cover the search tab's embedded company list and the dynamic tab's order list with its
 * open and sign actions. They also cover the sign callback's failure paths. Each mine-tab row is
 * checked too: it opens either an HTML page with a title and URL, or a native page that must
 * finish on back.
 */
package screens

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.callback.DynamicFragmentCallback
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.activity.AboutWeNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.FeedBackNNActivity
import com.solvitec.nnkdsc.ui.activity.HtmlActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.MainNNActivity
import com.solvitec.nnkdsc.ui.fragment.ComPanyListNNFragment
import com.solvitec.nnkdsc.ui.fragment.DynamicNNFragment
import com.solvitec.nnkdsc.ui.fragment.MineNNFragment
import com.solvitec.nnkdsc.ui.fragment.SearchNNFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend

/** The main screen's search, dynamic and mine tabs and the pages they open. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * Rebuilt in setUp, so each test starts from a new main screen.
     */
    private lateinit var main: MainNNActivity

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
        main = Robolectric.buildActivity(MainNNActivity::class.java).setup().get()
    }

    /**
     * Reified so the final cast checks the fragment type the caller asks for; a wrong title throws
     * from first, and a wrong type throws from the cast.
     */
    private inline fun <reified F : Fragment> tab(title: String): F {
        val bar = main.findViewById<LinearLayout>(R.id.main_tab_bar)!!
        (0 until bar.childCount).map { bar.getChildAt(it) as Button }.first { it.text == title }.performClick()
        // Fragment transactions are committed asynchronously, so the looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentById(R.id.main_container) as F
    }

    @Test
    fun searchTabShowsTheCompanyPage() {
        val search = tab<SearchNNFragment>("查件")
        assertEquals("快递公司", search.binding!!.tabLayout.getTabAt(0)!!.text)
        // The company list is a child fragment of the search tab; single fails if there is none or
        // more than one.
        val page = search.childFragmentManager.fragments.filterIsInstance<ComPanyListNNFragment>().single()
        page.binding!!.editSearch.setText("中通")
        assertEquals(listOf("中通快递"), page.adapter!!.items.map { it.company })
        page.binding!!.ivClear.performClick()
        // Clearing brings back the full list of 10.
        assertEquals(10, page.adapter!!.items.size)
        tapRow(page.binding!!.recyCompany, 1)
        assertEquals(CompanyDetailNNActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun dynamicTabListsOpensAndSignsOrders() {
        val dynamic = tab<DynamicNNFragment>("动态")
        // The order list comes from the network, so the test waits for the ZT row instead of
        // reading the list at once.
        Backend.await { dynamic.adapter!!.items.any { it.no == "ZT7500000002" } }
        val rows = dynamic.binding!!.recyDynamic
        // The row is found by its number, so the test does not depend on row order.
        val zt = dynamic.adapter!!.items.indexOfFirst { it.no == "ZT7500000002" }
        tapRow(rows, zt)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(LogisticsDetailNNActivity::class.java.name, detail.component!!.className)
        assertEquals("ZT7500000002", detail.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")!!.no)
        // Taps the sign control inside the same row, not the row itself.
        tapRow(rows, zt, R.id.tv_sign)
        Backend.await { ShadowToast.getLatestToast() != null }
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast())
        // After signing, the row is expected to reload with status_detail 4.
        Backend.await { dynamic.adapter!!.items.any { it.no == "ZT7500000002" && it.status_detail == "4" } }
    }

    @Test
    fun signForFailureToasts() {
        val dynamic = tab<DynamicNNFragment>("动态")
        // Calls the callback directly: a non-success code and a null result must both give the
        // same failure toast.
        DynamicFragmentCallback(dynamic, 1).invoke(SignForBeanResult(500, "x"))
        assertEquals("签收失败", ShadowToast.getTextOfLatestToast())
        DynamicFragmentCallback(dynamic, 1).invoke(null)
        assertEquals("签收失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineTabOpensItsPagesAndEachCloses() {
        val b = tab<MineNNFragment>("我的").binding!!
        // null marks the two rows that open native pages; each string is the title the HTML page
        // must show for its row.
        val expected = listOf(
            b.rlUserAgreement to "用户协议", b.rlPrivacy to "隐私政策", b.rlFeedback to null, b.rlAbout to null,
            b.rlInfoList to "个人信息收集清单", b.rlSdkList to "sdk共享清单")
        for ((row, title) in expected) {
            row.performClick()
            val intent = shadowOf(main).nextStartedActivity
            if (title == null) {
                // With both titles null, about and feedback are told apart by which row was
                // clicked.
                val page = Robolectric.buildActivity(
                    if (row === b.rlAbout) AboutWeNNActivity::class.java else FeedBackNNActivity::class.java, intent).setup().get()
                page.findViewById<android.view.View>(R.id.head_back)!!.performClick()
                assertTrue(page.isFinishing)
                continue
            }
            val html = Robolectric.buildActivity(HtmlActivity::class.java, intent).setup().get()
            assertEquals(title, html.binding.mIncludeTitle.headCenterTitle.text.toString())
            // The web view must load exactly the url extra the page was started with.
            assertEquals(intent.getStringExtra("url"), shadowOf(html.binding.webView).lastLoadedUrl)
            html.binding.mIncludeTitle.headBack.performClick()
            assertTrue(html.isFinishing)
        }
    }
}
