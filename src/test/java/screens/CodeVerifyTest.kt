/*
 * Drives the code-verification activity under Robolectric, always opened with an order_no extra,
 * against a backend that setUp starts and reloads before each test. One test types four digits and
 * expects the detail screen for the same number. One submits a partial code and expects only a
 * toast. One feeds result beans straight into ResultCallback to check where each result code
 * routes. Results from the network are posted to the main looper, so waits for a started activity
 * go through nextStarted.
 */
package screens

import android.content.Intent
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import app.serialization.ResultCallback
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import dialog.ContactServiceDialog
import dialog.PickUpDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.Backend

/** Code verification, opened with order_no as home opens it for SF/KYE numbers. */
@RunWith(RobolectricTestRunner::class)
class CodeVerifyTest {

    @Before
    fun setUp() {
        Backend.start()
        // Runs after start, because reset posts to the server and needs it to be answering.
        Backend.reset()
    }

    private fun open(no: String) = Robolectric.buildActivity(CodeVerifyNNActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CodeVerifyNNActivity::class.java).putExtra("order_no", no)).setup().get()

    @Test
    fun fourDigitsMoveFocusAndSubmitOpensDetail() {
        val a = open("SF1400000004")
        val b = a.binding
        // Focus starts on the first box so the test can see it handed along as each digit is set;
        // after three digits the fourth box must hold it.
        b.edit1.requestFocus()
        for ((field, digit) in listOf(b.edit1 to "1", b.edit2 to "2", b.edit3 to "3")) {
            field.setText(digit)
        }
        assertTrue(b.edit4.hasFocus())
        b.edit4.setText("4")
        b.tvSubmit.performClick()
        // The detail intent is expected only once the backend has answered, so it is polled for
        // rather than read at once.
        val next = nextStarted(a)
        assertEquals(LogisticsDetailNNActivity::class.java.name, next.component!!.className)
        assertEquals("SF1400000004", next.getParcelableExtra<Data>("logistics_search")!!.no)
    }

    @Test
    fun incompleteCodeOnlyToasts() {
        val a = open("SF1400000004")
        a.binding.edit1.setText("1")
        a.binding.tvSubmit.performClick()
        assertEquals("请输入完整手机号后四位", ShadowToast.getTextOfLatestToast())
        // Read without waiting: with only one digit entered, nothing may be started.
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun resultCodesRouteAsKindFive() {
        val a = open("KY5000000005")
        // The callback is called directly with built beans, so no request is made and each outcome
        // can be checked right after its invoke.
        val route = ResultCallback(a, 5)
        route.invoke(QueryLogisticsResultBean(206801))
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(SearchListNNActivity::class.java.name, chooser.component!!.className)
        assertEquals("KY5000000005", chooser.getStringExtra("danhao"))
        // The test expects 206801 to open the chooser with the number as danhao, 206802 a
        // PickUpDialog, 206803 a ContactServiceDialog, 206804 a toast, and null a different toast.
        route.invoke(QueryLogisticsResultBean(206802))
        assertTrue(ShadowDialog.getLatestDialog() is PickUpDialog)
        route.invoke(QueryLogisticsResultBean(206803))
        assertTrue(ShadowDialog.getLatestDialog() is ContactServiceDialog)
        route.invoke(QueryLogisticsResultBean(206804))
        assertEquals("暂无物流轨迹信息", ShadowToast.getTextOfLatestToast())
        route.invoke(null)
        assertEquals("查询失败，请稍后再试", ShadowToast.getTextOfLatestToast())
    }
}
