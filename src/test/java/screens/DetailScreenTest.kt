/*
 * Opens the logistics detail activity with either a query result under logistics_search or a list
 * row under logistics_list, sometimes with isfrom=update, and checks what it draws. The backend is
 * started and reloaded before every test. Its answers arrive on the main looper, so each assertion
 * that follows a request waits with Backend.await. The update tests detect a redraw by comparing
 * adapter identity. closeAd dismisses the placeholder ads that come between a tap and its
 * re-query.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.activity.CodeVerifyNNActivity
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend

/** The detail screen, opened as home opens it (query result or list row). */
@RunWith(RobolectricTestRunner::class)
class DetailScreenTest {

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    /**
     * Builds and fully sets up the activity from an Intent that the lambda fills in, so each test
     * states only its extras.
     */
    private fun open(extras: Intent.() -> Unit) =
        Robolectric.buildActivity(LogisticsDetailNNActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LogisticsDetailNNActivity::class.java).apply(extras)).setup().get()

    @Test
    fun queryResultShowsTraceUpdatesAndBackReturnsOk() {
        // The extra carries the data the backend returned for this number, just as a finished
        // query would hand it over.
        val a = open { putExtra("logistics_search", query("YT7712345678").data) }
        val b = a.binding
        assertEquals("物流详情", b.mIncludeTitle.headCenterTitle.text.toString())
        assertEquals("派送中", b.tvType.text.toString())
        assertEquals("圆通速递|YT7712345678", b.txtDanhao.text.toString())
        assertEquals(3, b.recyLogisticDetail.adapter!!.itemCount)
        // direct update re-queries and redraws with a new adapter
        val before = b.recyLogisticDetail.adapter
        b.rvType2Gengxin.performClick()
        // Adapter identity, not item count, marks the redraw, because the count is 3 both before
        // and after.
        Backend.await { b.recyLogisticDetail.adapter !== before }
        assertEquals(3, b.recyLogisticDetail.adapter!!.itemCount)
        // the other update runs after the ad: close the entry ad, tap, close the reward ad and the full-screen ad
        closeAd(a)
        val shown = b.recyLogisticDetail.adapter
        b.rvType1Gengxin.performClick()
        closeAd(a)
        closeAd(a)
        Backend.await { b.recyLogisticDetail.adapter !== shown }
        a.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    /** Taps "关闭" on the stand-in ad shown over the screen's content. */
    private fun closeAd(a: Activity) {
        val content = a.findViewById<ViewGroup>(android.R.id.content)!!
        var close: View? = null
        // Polls because the ad view appears later; each poll idles the main looper, so views whose
        // addition was posted get added.
        Backend.await {
            val found = ArrayList<View>()
            content.findViewsWithText(found, "关闭", View.FIND_VIEWS_WITH_TEXT)
            // Only a button whose grandparent is the content view counts, that is, one in an ad
            // frame added directly to content. Of those, the last match is the frame latest in
            // child order, which is drawn on top.
            close = found.lastOrNull { it.parent.parent === content }
            close != null
        }
        close!!.performClick()
    }

    @Test
    fun listRowWithIsfromUpdateRequeriesAndErrorsToast() {
        val a = open {
            putExtra("logistics_list", OrderListBean.DataDTO(no = "ZT7500000002"))
            putExtra("isfrom", "update")
        }
        // With isfrom=update the status text appears only after the screen's own re-query returns.
        Backend.await { a.binding.tvType.text.toString() == "待取件" }
        assertEquals("中通快递|ZT7500000002", a.binding.txtDanhao.text.toString())
        // For this number the backend answers with an error, so the screen should toast the
        // backend's message and leave the status empty.
        val bad = open {
            putExtra("logistics_list", OrderListBean.DataDTO(no = "JD0000000007"))
            putExtra("isfrom", "update")
        }
        Backend.await { ShadowToast.getLatestToast() != null }
        // The expected message is fetched through query, so the server's text is not hard-coded
        // here.
        assertEquals(query("JD0000000007").msg, ShadowToast.getTextOfLatestToast())
        assertEquals("", bad.binding.tvType.text.toString())
    }

    @Test
    fun qianshouSendsSfNumbersToCodeVerify() {
        val a = open { putExtra("logistics_list", OrderListBean.DataDTO(no = "SF1400000004", status_detail = "3")) }
        a.binding.rvQianshou.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CodeVerifyNNActivity::class.java.name, next.component!!.className)
        assertEquals("SF1400000004", next.getStringExtra("order_no"))
    }

    @Test
    fun everyStatusHasItsTextIconAndUpdateControl() {
        // Each row pairs a status_detail value with its expected text and top icon; 0, 1, 6 and 99
        // all expect the same icon, so an unknown status such as 99 falls back to it.
        val table = listOf(
            Triple("0", "待揽件", R.drawable.zhuangtai_dailanjian_dingbu), Triple("1", "揽件", R.drawable.zhuangtai_dailanjian_dingbu),
            Triple("2", "运输中", R.drawable.zhuangtai_yunshuzhong_dingbu), Triple("3", "派送中", R.drawable.zhuangtai_paisongzhong_dingbu),
            Triple("4", "已签收", R.drawable.zhuangtai_yiqianshou_dingbu), Triple("5", "包裹异常，签收失败", R.drawable.zhuangtai_baogouyichang_dingbu),
            Triple("6", "待取件", R.drawable.zhuangtai_dailanjian_dingbu), Triple("10", "退回", R.drawable.zhuangtai_tuihui_dingbu),
            Triple("99", "未知", R.drawable.zhuangtai_dailanjian_dingbu))
        for ((status, text, icon) in table) {
            // A fresh activity for each status, so no state carries over between rows.
            val b = open { putExtra("logistics_list", OrderListBean.DataDTO(no = "X1", status_detail = status)) }.binding
            assertEquals(text, b.tvType.text.toString())
            // createdFromResId tells which drawable resource the ImageView was set from.
            assertEquals(icon, shadowOf(b.imgType.drawable).createdFromResId)
            // Only 0, 2, 3 and 6 show the direct update control; status 4, for example, hides
            // llType1Gengxin and shows rvType1Gengxin, the update that runs after an ad.
            val direct = status in listOf("0", "2", "3", "6")
            // The status is the assertion message, so a failure names its row.
            assertEquals(status, if (direct) View.VISIBLE else View.INVISIBLE, b.llType1Gengxin.visibility)
            assertEquals(status, if (direct) View.INVISIBLE else View.VISIBLE, b.rvType1Gengxin.visibility)
        }
    }
}
