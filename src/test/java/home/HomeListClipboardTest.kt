/*
 * Uses HomeHost to check the home tab. The recent-orders list loads two rows, and tapping a row
 * opens LogisticsDetailNNActivity with that order. With process "1", the first entry goes through
 * the entry ad, the function dialog, the agreement dialog and the clipboard guide, each step gated
 * by closing an ad, and the guide's confirm queries the copied number. Other tests check that the
 * clipboard number must be 8 to 30 letters or digits, that late interstitial failures after
 * leaving home do nothing, and that declining the agreement finishes the activity.
 */
package home

import ads.AdTrigger
import ads.AdView
import app.callback.IndexCallback
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import dialog.AgreementDialog
import dialog.FunctionDialog
import dialog.GuideDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.Backend
import util.SpUtil

/** Recent orders on home, the first-run dialogs and the clipboard number. */
@RunWith(RobolectricTestRunner::class)
class HomeListClipboardTest {

    /** What the interstitial hands back when it closes. */
    private val closedAd = object : AdView {
        // Both methods do nothing, so passing this to onAdClose runs the close handling without
        // any real ad.
        override fun setOnShowingListener(listener: AdTrigger?) {}
        override fun show(activity: Activity) {}
    }

    @Test
    fun recentOrdersListAndRowOpensDetail() {
        val host = HomeHost("0")
        Backend.await { host.fragment.listAdapter?.items?.size == 2 }
        val rv = host.binding.recyIdnexList
        // A RecyclerView has no row views until it is measured and laid out; 1080×1920 leaves room
        // for both rows, so position 1 has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = host.nextScreen()
        assertEquals(LogisticsDetailNNActivity::class.java.name, intent.component?.className)
        // The parcel must carry the tapped row's order, which is index 1 of the fragment's list.
        assertEquals(host.fragment.list!![1].no,
            intent.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")?.no)
    }

    @Test
    fun firstEntryShowsFunctionThenAgreementThenClipboardGuideThatQueries() {
        BaseModuleSpUtils.getInstance().putString("privacyId", "P20260001")
        val host = HomeHost("1")
        clip(host, "YT7712345678")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the entry interstitial waits 200–1000 ms
        // closeAd returns false until an ad is on screen, so await keeps retrying until the tap
        // lands.
        Backend.await { host.closeAd() }

        host.shown(FunctionDialog::class.java)!!.findViewById<View>(R.id.tv_cancel)!!.performClick()
        Backend.await { host.closeAd() }

        val agreement = host.shown(AgreementDialog::class.java)!!
        // The stored privacyId is shown wrapped, so P20260001 becomes 您好(P20260001).
        assertEquals("您好(P20260001)", agreement.findViewById<android.widget.TextView>(R.id.tv_private_id)!!.text.toString())
        agreement.findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(SpUtil.getInstance().getBoolean("is_agreement"))
        Backend.await { host.closeAd() }

        val guide = host.shown(GuideDialog::class.java)!!
        assertEquals("YT7712345678", guide.tv_danhao)
        guide.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Backend.await { host.closeAd() }
        assertEquals(LogisticsDetailNNActivity::class.java.name, host.nextScreen().component?.className)
        Backend.await { host.logTypes().containsAll(listOf("B9104", "B9116")) }
    }

    @Test
    fun clipboardMustBe8To30LettersOrDigits() {
        val host = HomeHost("0")
        // With both flags already set, closing the entry ad leaves only the clipboard check to
        // act.
        SpUtil.getInstance().putBoolean("is_show_function_dialoh", true)
        SpUtil.getInstance().putBoolean("is_agreement", true)
        // onAdClose branches on type_proces, and this value selects the entry-interstitial branch
        // that reads the clipboard.
        host.fragment.type_proces = "第一次进首页插屏"
        // Each value breaks one rule: a dash, only 7 characters, and 31 characters. The
        // 30-character value after the loop is the upper bound that passes.
        for (text in listOf("YT-7712345678", "AB12345", "A".repeat(31))) {
            clip(host, text)
            host.fragment.onAdClose(closedAd)
            assertNull(text, host.shown(GuideDialog::class.java))
        }
        clip(host, "A".repeat(30))
        host.fragment.onAdClose(closedAd)
        assertEquals("A".repeat(30), host.shown(GuideDialog::class.java)?.tv_danhao)
    }

    @Test
    fun interstitialFailuresAfterLeavingHomeDoNothing() {
        // Modes 1, 4 and 5 on a fragment that was never attached; the test passes as long as none
        // of them throws.
        for (mode in listOf(1, 4, 5)) IndexCallback(IndexFragment(), mode).onAdLoadFailed(null)
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val host = HomeHost("0")
        host.fragment.showAgreementDialog()
        host.shown(AgreementDialog::class.java)!!.findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(host.activity.isFinishing)
    }

    private fun clip(host: HomeHost, text: String) {
        val manager = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the primary clip that the fragment reads; the "number" label itself is never
        // checked.
        manager.setPrimaryClip(ClipData.newPlainText("number", text))
    }
}
