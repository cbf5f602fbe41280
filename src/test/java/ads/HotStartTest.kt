/*
 * Checks the hot start. After the process goes to the background and comes back,
 * SingleHotSplashActivity is launched, closing its ad starts TransAdActivity, and TransAdActivity
 * finishes during its own setup. A second test makes the primary splash unit report no fill and
 * checks that the backup unit's ad shows instead. Before each test the backend is started, its
 * records are cleared and the agreement is stored as accepted.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.cysd.ewmxns.ui.activity.SingleHotSplashActivity
import com.valsazo.http.base.tool.lib_hlyj_base.activity.TransAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import util.SpUtil

/** Back to the foreground → hot splash ad → TransAdActivity back to where the user was. */
@RunWith(RobolectricTestRunner::class)
class HotStartTest {

    @Before
    fun setUp() {
        Backend.start()
        // Clears what earlier tests left on the backend, so the log checks below only see this
        // test's events.
        Backend.reset()
        SpUtil.getInstance().putBoolean("is_agreement", true)
    }

    @Test
    fun backToForegroundShowsHotSplashThenReturns() {
        // on a device the lifecycle-process provider starts ProcessLifecycleOwner; Robolectric needs a hand
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Stopping the only activity is what moves the process to the background as
        // ProcessLifecycleOwner sees it.
        screen.pause().stop()
        AdsTestUtil.idleFor(1000) // the process counts as stopped a moment after its last activity
        // Only the launch caused by the return to the foreground should be left to read.
        app.clearNextStartedActivities()
        screen.start().resume()
        AdsTestUtil.idle()
        val hot = app.nextStartedActivity
        assertEquals(SingleHotSplashActivity::class.java.name, hot.component?.className)

        val splash = Robolectric.buildActivity(SingleHotSplashActivity::class.java, hot).setup().get()
        // The ad loads asynchronously; once its close text exists, the ad is on screen and can be
        // tapped.
        Backend.await { AdsTestUtil.findText(splash.binding.splashContainer, "关闭") != null }
        AdsTestUtil.findText(splash.binding.splashContainer, "关闭")!!.performClick()
        assertEquals(TransAdActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        // the hot splash's show and close are logged through MultiSplashCallback
        Backend.await { Backend.logs().map { it["type"] }.containsAll(listOf("B0101", "B0102", "B0106")) }

        // This is built without an intent, and finishing during setup shows it does nothing but
        // leave.
        val trans = Robolectric.buildActivity(TransAdActivity::class.java).setup().get()
        assertTrue(trans.isFinishing)
    }

    @Test
    fun slotFallbackShowsTheBackupAdWhenThePrimaryHasNoFill() {
        // Putting the primary unit id in the SDK's no-fill set makes its load fail; the finally
        // empties the set so other tests load normally.
        com.bytedance.sdk.openadsdk.TTAdSdk.NO_FILL.add(app.ads.AdUnitIds.SPLASH_MAIN)
        try {
            val splash = Robolectric.buildActivity(SingleHotSplashActivity::class.java).setup().get()
            Backend.await { AdsTestUtil.findText(splash.binding.splashContainer, "关闭") != null }
            Backend.await { Backend.logs().any { it["type"] == "B0102" } }
            // The show event names the unit that actually filled, and it must be the backup one.
            assertEquals(app.ads.AdUnitIds.SPLASH_BACKUP, Backend.logs().first { it["type"] == "B0102" }["placementid"])
            assertTrue(Backend.logs().any { it["type"] == "B0105" })
            assertTrue(!splash.isFinishing) // the primary's error alone does not leave the splash
        } finally {
            com.bytedance.sdk.openadsdk.TTAdSdk.NO_FILL.clear()
        }
    }
}
