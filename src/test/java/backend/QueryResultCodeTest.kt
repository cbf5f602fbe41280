package backend

import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** The backend's tracking-query result codes (stubs/server/shipments.json), as the app receives them. */
@RunWith(RobolectricTestRunner::class)
class QueryResultCodeTest {

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    private fun code(com: String, num: String, phone: String): Int? {
        var result: QueryLogisticsResultBean? = null
        GlobalApi.queryLogistics(QueryLogisticsBean(com, num, phone), object : ApiCallback<QueryLogisticsResultBean> {
            override fun onSuccess(t: QueryLogisticsResultBean) { result = t }
            override fun onFailure(msg: String) {}
            override fun onFinish() {}
        })
        Backend.await { result != null }
        return result!!.code
    }

    @Test
    fun resultCodesFollowTheShipmentData() {
        assertEquals(200, code("", "YT7712345678", ""))
        assertEquals(206801, code("", "UNKNOWN123", ""))     // unknown number, no company
        assertEquals(206801, code("", "9800000008", ""))     // two companies share the number
        assertEquals(200, code("ems", "9800000008", ""))
        assertEquals(206802, code("", "SF1400000004", ""))   // SF: phone's last four needed
        assertEquals(206802, code("", "KYE5000000005", "0000")) // KYE: wrong last four
        assertEquals(200, code("", "SF1400000004", "1234"))
        assertEquals(206803, code("", "ST7700000006", ""))   // refused
        assertEquals(206804, code("", "JD0000000007", ""))   // no trace yet
    }
}
