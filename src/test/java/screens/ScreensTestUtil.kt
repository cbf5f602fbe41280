/*
 * Helpers shared by the screen tests: a blocking wrapper around the app's tracking query, a row
 * tap that lays out a RecyclerView first, and a wait for the next started activity. Each one waits
 * by idling the main looper, because network callbacks are posted there.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import org.robolectric.Shadows.shadowOf
import testsupport.Backend

/** The app's own tracking query against the backend stand-in, as home runs it before opening a screen. */
fun query(num: String, com: String = "", phone: String = ""): QueryLogisticsResultBean {
    var result: QueryLogisticsResultBean? = null
    GlobalApi.queryLogistics(QueryLogisticsBean(com, num, phone), object : ApiCallback<QueryLogisticsResultBean> {
        override fun onSuccess(t: QueryLogisticsResultBean) { result = t }
        // A failure leaves result null, so the await below times out after 10 s instead of
        // returning.
        override fun onFailure(msg: String) {}
        override fun onFinish() {}
    })
    Backend.await { result != null }
    return result!!
}

/** Lays the list out and taps its row [position], as a finger would. */
fun tapRow(list: RecyclerView, position: Int, childId: Int = View.NO_ID) {
    // A RecyclerView has no view holders until it is measured and laid out, so a fixed 1080×1920
    // pass is forced; a row that falls outside that area has no holder, and the !! then throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (childId == View.NO_ID) row else row.findViewById<View>(childId)!!).performClick()
    // Runs whatever the click posted, such as an activity start.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next activity [from] started, waiting for network results to arrive. */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    Backend.await { intent = shadowOf(from).nextStartedActivity; intent != null }
    return intent!!
}
