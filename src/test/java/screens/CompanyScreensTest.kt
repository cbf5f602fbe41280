/*
 * Exercises the company list, the company detail page and the company chooser. The list test
 * filters the ten companies by name, clears the filter and taps the first row. It then builds the
 * detail page from the exact intent that tap started and checks its name, phone, URL and logo. The
 * chooser test is the only one that needs the backend. It filters to one company and expects the
 * tap to open the detail screen with that company and the danhao number.
 */
package screens

import android.content.Intent
import com.solvitec.nnkdsc.bean.ExpressCompany
import com.solvitec.nnkdsc.ui.activity.CompanyDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.CompanyListNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend

/** Company list (home's company button), company detail, company chooser (206801). */
@RunWith(RobolectricTestRunner::class)
class CompanyScreensTest {

    /**
     * Compares adapters by company name only, so the expectations read as plain string lists.
     */
    private fun names(items: List<ExpressCompany>) = items.map { it.company }

    @Test
    fun companyListFiltersClearsAndOpensDetail() {
        val a = Robolectric.buildActivity(CompanyListNNActivity::class.java).setup().get()
        // Captured before any filtering, so the list restored by clearing can be compared with it;
        // it holds 10 companies.
        val all = a.adapter!!.items
        assertEquals(10, all.size)
        a.binding.editSearch.setText("  ems ")          // trimmed, case-insensitive
        assertEquals(listOf("EMS"), names(a.adapter!!.items))
        a.binding.editSearch.setText("顺丰")
        assertEquals(listOf("顺丰速运"), names(a.adapter!!.items))
        a.binding.editSearch.setText("无此公司")          // no match keeps the last list
        assertEquals(listOf("顺丰速运"), names(a.adapter!!.items))
        a.binding.ivClear.performClick()                  // clear empties the field and restores the list
        assertEquals("", a.binding.editSearch.text.toString())
        assertEquals(all, a.adapter!!.items)
        // After clearing, row 0 is the company that the detail assertions below expect.
        tapRow(a.binding.recyCompany, 0)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CompanyDetailNNActivity::class.java.name, next.component!!.className)

        // the company detail as the tap opened it
        val d = Robolectric.buildActivity(CompanyDetailNNActivity::class.java, next).setup().get()
        assertEquals("顺丰速运", d.binding.tvCompanyName.text.toString())
        assertTrue(d.binding.tvPhone.text.contains("95338"))
        assertTrue(d.binding.tvUrl.text.contains("sf-express.com"))
        assertTrue(d.binding.ivLogo.drawable != null)
        // The back control in the included title bar is expected to finish the page.
        d.binding.mIncludeTitle.headBack.performClick()
        assertTrue(d.isFinishing)
    }

    @Test
    fun chooserQueriesWithTheTappedCompany() {
        // Only this test touches the network, so it starts and reloads the backend itself instead
        // of in a shared setUp.
        Backend.start()
        Backend.reset()
        val a = Robolectric.buildActivity(SearchListNNActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchListNNActivity::class.java).putExtra("danhao", "9800000008"))
            .setup().get()
        a.binding.editSearch.setText("京东")
        assertEquals(listOf("京东物流"), names(a.adapter!!.items))
        tapRow(a.binding.recyCompany, 0)
        // Read through nextStarted, because the detail intent is expected only after the backend
        // answers.
        val next = nextStarted(a)
        assertEquals(LogisticsDetailNNActivity::class.java.name, next.component!!.className)
        val data = next.getParcelableExtra<Data>("logistics_search")!!
        assertEquals("京东物流", data.company)
        assertEquals("9800000008", data.no)
    }
}
