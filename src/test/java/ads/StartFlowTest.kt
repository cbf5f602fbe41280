/*
 * Drives the cold start from SingleSplashActivity. Accepting the agreement dialog sets off a chain
 * that ends with the splash ad on screen, and closing the ad opens MainNNActivity with
 * IndexFragment in its container. Along the way the tests check what gets stored: the agreement
 * flag, the hardware info, the cached switch answer and the app process value. Other tests cover a
 * blacklisted device getting process "0", declining the agreement finishing the splash, and ad
 * events being stamped with the server time advanced by the time elapsed since the switch answer.
 */
package ads

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.DisplayMetrics
import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.activity.MainNNActivity
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.Backend
import util.SpUtil

/** The cold start, from the launcher through the agreement, switch, SDK and splash ad to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    @Test
    fun launchReachesMainWithHomeShown() {
        val splash = Robolectric.buildActivity(SingleSplashActivity::class.java).setup().get()
        // The agreement dialog is the newest AlertDialog after setup; its positive button accepts
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // risk config → ad switch → SDK init → both splash slots load → the primary ad shows
        Backend.await { AdsTestUtil.findText(splash.binding.splashContainer, "关闭") != null }
        // Real metrics include the system bars, so the ad view is expected to take the full
        // physical height, not just the app window's.
        val screen = DisplayMetrics().also { splash.windowManager.defaultDisplay.getRealMetrics(it) }
        assertEquals(screen.heightPixels, splash.binding.splashContainer.getChildAt(0).layoutParams.height)
        assertTrue(SpUtil.getInstance().getBoolean("is_agreement"))
        assertTrue(BaseModuleSpUtils.getInstance().getString("hardwareinfo").isNotEmpty())
        assertNotNull(MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java))
        // A device that is not blacklisted ends with process "1", unlike
        // blacklistedDeviceGetsAppProcessZero, which expects "0".
        assertEquals("1", SpUtil.getInstance().getAppProcess())

        AdsTestUtil.findText(splash.binding.splashContainer, "关闭")!!.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainNNActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        // The close event is sent asynchronously after the screen change, so it is awaited, not
        // read at once.
        Backend.await { Backend.logs().any { it["type"] == "B0106" && it["adformat"] == "splash" } }

        // Built from the intent the splash started, so any extras it carried reach the main
        // screen.
        val main = Robolectric.buildActivity(MainNNActivity::class.java, next).setup().get()
        // Idling runs the pending fragment transaction that puts IndexFragment into
        // main_container.
        AdsTestUtil.idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is IndexFragment)
    }

    @Test
    fun adEventsCarryTheServerTimeMovedOnSinceTheSwitchAnswer() {
        val splash = Robolectric.buildActivity(SingleSplashActivity::class.java).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.await { AdsTestUtil.findText(splash.binding.splashContainer, "关闭") != null }
        val bean = MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)!!
        // Event time is the server's now plus the time elapsed since receivedAt, so moving
        // receivedAt back by 3,600,000 ms should make sent − now about 3,600,000 plus the seconds
        // the test takes. The window 3,600,000..3,660,000 allows up to one minute of that.
        MMKVUtils.putObject("initSwitchResultBean", bean.apply { receivedAt -= 3_600_000 }) // answered an hour ago
        // The interstitial trigger event awaited below comes from this call with 2 on the splash.
        AdRegistry.liveData(splash, 2)
        val trigger = { Backend.logs().firstOrNull { it["type"] == "B0101" && it["adformat"] == "interstitial" } }
        Backend.await { trigger() != null }
        val sent = (trigger()!!["time"] as String).toLong()
        assertTrue("sent $sent, server ${bean.now}", sent - bean.now in 3_600_000..3_660_000)
    }

    @Test
    fun blacklistedDeviceGetsAppProcessZero() {
        Backend.setDevice("isBlacklist" to "1")
        Robolectric.buildActivity(SingleSplashActivity::class.java).setup()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // getAppProcess stays null until the device answer is handled, so waiting for non-null
        // avoids reading it too early.
        Backend.await { SpUtil.getInstance().getAppProcess() != null }
        assertEquals("0", SpUtil.getInstance().getAppProcess())
    }

    @Test
    fun decliningTheAgreementFinishesTheSplash() {
        val splash = Robolectric.buildActivity(SingleSplashActivity::class.java).setup().get()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button declines the agreement, and after idling the splash must be
        // finishing with the flag still false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AdsTestUtil.idle()
        assertTrue(splash.isFinishing)
        assertTrue(!SpUtil.getInstance().getBoolean("is_agreement"))
    }
}
