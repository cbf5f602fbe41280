/*
 * Calls GlobalApi directly with a recording callback and waits on the backend. The identity upload
 * first reports the OAID failure message and then the server's 200 answer, and the stored upload
 * has an empty oaid and the product name. MultiSplashCallback.onOAIDGetError sets OaidHolder.oaid
 * to ANDROID_ID, or to the uuid in the GUID preferences when ANDROID_ID is empty. The risk config
 * comes back with the app's package as its white list.
 */
package backend

import android.content.Context
import android.provider.Settings
import app.callback.MultiSplashCallback
import com.ok.common.api.GlobalApi
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.AppRiskConfigBean
import oaid.OaidHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Backend

/** Identity upload after the OAID retries, the fallback identifier, and the risk config. */
@RunWith(RobolectricTestRunner::class)
class UserIdentityTest {

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    /** Records what the app's callback receives. */
    private class Recorder<T> : ApiCallback<T> {
        /**
         * Success results and failure messages share one list in arrival order, so indexes 0 and 1
         * tell which came first.
         */
        val events = mutableListOf<Any?>()
        override fun onSuccess(t: T) { events += t }
        override fun onFailure(msg: String) { events += msg }
        override fun onFinish() {}
    }

    @Test
    fun identityUploadReachesServerAfterOaidRetries() {
        val callback = Recorder<BaseResult<GetadswitchResultBean?>?>()
        GlobalApi.updateUserInfo(RuntimeEnvironment.getApplication(), callback)
        // three OAID attempts 2 s apart, then the upload
        Backend.await(15_000) { callback.events.size == 2 }
        assertEquals("Failed to get OAID after 3 retries.", callback.events[0])
        assertEquals(200, (callback.events[1] as BaseResult<*>).getStatus())
        val upload = Backend.identities().last()
        // No OAID was obtained, so the upload carries an empty string for it.
        assertEquals("", upload["oaid"])
        assertEquals("kd_nnkd", upload["product"])
    }

    @Test
    fun oaidFailureKeepsTheAndroidIdOrTheGuidAsTheIdentifier() {
        val app = RuntimeEnvironment.getApplication()
        // With ANDROID_ID empty, the fallback must take the uuid stored in the GUID preferences.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "")
        MultiSplashCallback(app, 0).onOAIDGetError(null)
        assertEquals(app.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", null), OaidHolder.oaid)

        // Once ANDROID_ID has a value, that value becomes the identifier instead of the uuid.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c0a9e7b1d4c3a")
        MultiSplashCallback(app, 0).onOAIDGetError(null)
        assertEquals("5f2c0a9e7b1d4c3a", OaidHolder.oaid)
    }

    @Test
    fun riskConfigIsAnswered() {
        val callback = Recorder<BaseResult<AppRiskConfigBean?>>()
        GlobalApi.getAppRiskConfig(callback)
        Backend.await { callback.events.isNotEmpty() }
        // The recorder stores Any?, so the entry has to be cast back to the result type.
        @Suppress("UNCHECKED_CAST")
        val result = callback.events[0] as BaseResult<AppRiskConfigBean?>
        assertEquals(200, result.getStatus())
        assertEquals(listOf("com.solvitec.nnkdsc"), result.getData()?.whiteList)
    }
}
