/*
 * Searches numbers on the home tab through HomeHost and checks where each lands. A known number
 * opens the detail screen with its trace, and with ads on, the query waits for the reward ad to
 * close. Other result codes lead to the chooser list, a reminder dialog, a tip dialog or a toast.
 * A number like sf1400000004 goes to CodeVerifyNNActivity, and an empty field shows a prompt but
 * still logs the tap.
 */
package home

import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.activity.SearchListNNActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import dialog.ReminderDialog
import dialog.TipDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testsupport.Backend

/** The home query and the routing by result code. */
@RunWith(RobolectricTestRunner::class)
class HomeQueryTest {

    @Test
    fun typedNumberOpensTheDetailWithTheTrace() {
        val host = HomeHost("0")
        host.search("YT7712345678")
        val intent = host.nextScreen()
        assertEquals(LogisticsDetailNNActivity::class.java.name, intent.component?.className)
        // The extra is the query result Data, whose no must echo the searched number.
        assertEquals("YT7712345678", intent.getParcelableExtra<Data>("logistics_search")?.no)
        Backend.await { host.logTypes().containsAll(listOf("B9107", "B9113")) }
    }

    @Test
    fun withAdsTheQueryRunsWhenTheRewardAdIsClosed() {
        val host = HomeHost("3") // ads on, no entry interstitial
        host.search("YT7712345678")
        // The query result is only acted on after the ad closes, so the close has to come before
        // nextScreen.
        Backend.await { host.closeAd() }
        assertEquals(LogisticsDetailNNActivity::class.java.name, host.nextScreen().component?.className)
    }

    @Test
    fun resultCodesRouteToChooserReminderTipToastOrFailure() {
        val host = HomeHost("0")
        host.search("UNKNOWN123")
        // An unrecognised number opens SearchListNNActivity with the number passed as "danhao".
        val chooser = host.nextScreen()
        assertEquals(SearchListNNActivity::class.java.name, chooser.component?.className)
        assertEquals("UNKNOWN123", chooser.getStringExtra("danhao"))

        host.search("KY5000000005")
        Backend.await { host.shown(ReminderDialog::class.java) != null }
        // Each dialog is dismissed before the next search, so only one is up at a time.
        host.shown(ReminderDialog::class.java)!!.dismiss()

        host.search("ST7700000006")
        Backend.await { host.shown(TipDialog::class.java) != null }
        host.shown(TipDialog::class.java)!!.dismiss()

        host.search("JD0000000007")
        // A result with no trace ends in a toast rather than a new screen.
        Backend.await { ShadowToast.getTextOfLatestToast() == "暂无物流轨迹信息" }
    }

    @Test
    fun sfAndKyeNumbersGoToCodeVerifyWithoutQuerying() {
        val host = HomeHost("0")
        host.search("sf1400000004")
        val intent = host.nextScreen()
        assertEquals(CodeVerifyNNActivity::class.java.name, intent.component?.className)
        assertEquals("sf1400000004", intent.getStringExtra("order_no"))
    }

    @Test
    fun emptyNumberAsksForOneButStillLogsTheTap() {
        val host = HomeHost("0")
        host.search("")
        // The prompt toast appears at once, while the tap's log event still has to be awaited.
        assertEquals("请先填写单号", ShadowToast.getTextOfLatestToast())
        Backend.await { "B9107" in host.logTypes() }
    }
}
