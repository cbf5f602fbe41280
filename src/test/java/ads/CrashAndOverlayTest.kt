/*
 * Checks two app-wide behaviours by driving activities through Robolectric. In the first, an
 * uncaught exception given to the default handler in place after the splash is set up launches
 * CrashNNActivity. That screen then restarts SingleSplashActivity in a cleared task, sets the
 * "isCrash" flag and finishes. In the second, an activity from another package gets the privacy
 * dialog held in NavUtil.dialog, which shows the saved privacy id and is cleared when that
 * activity is destroyed.
 */
package ads

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.cysd.ewmxns.ui.activity.SingleSplashActivity
import com.solvitec.nnkdsc.R
import com.solvitec.nnkdsc.ui.activity.CrashNNActivity
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.NavUtil
import util.SpUtil

/** An activity outside the app's package (like the zxing capture screen). */
class ForeignActivity : Activity()

/** Crash restart, and the privacy overlay over a foreign activity. */
@RunWith(RobolectricTestRunner::class)
class CrashAndOverlayTest {

    @Test
    fun uncaughtCrashOpensCrashScreenWhichRestartsTheSplash() {
        // The handler found after setup routes to the crash screen; the finally block puts the
        // saved one back so it does not outlive this test.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        try {
            Robolectric.buildActivity(SingleSplashActivity::class.java).setup()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Drops the launches made during the splash setup, so the next nextStartedActivity
            // read returns the one caused by the crash.
            app.clearNextStartedActivities()
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("测试崩溃"))
            val crash = app.nextStartedActivity
            assertEquals(CrashNNActivity::class.java.name, crash.component?.className)

            val screen = Robolectric.buildActivity(CrashNNActivity::class.java, crash).setup().get()
            // Advances the main looper clock 1.5 s so the restart the crash screen posts has run
            // before it is read.
            AdsTestUtil.idleFor(1500)
            val restart = app.nextStartedActivity
            assertEquals(SingleSplashActivity::class.java.name, restart.component?.className)
            // CLEAR_TASK on the restart intent means the new splash starts in an emptied task, not
            // on top of the crashed stack.
            assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            assertTrue(SpUtil.getInstance().getBoolean("isCrash"))
            assertTrue(screen.isFinishing)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun privacyOverlayShowsOverForeignActivityAndGoesWithIt() {
        BaseModuleSpUtils.getInstance().putString("privacyId", "P-2024-001")
        val foreign = Robolectric.buildActivity(ForeignActivity::class.java).setup()
        val dialog = NavUtil.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals("P-2024-001", dialog.findViewById<TextView>(R.id.textView7)!!.text.toString())
        // Destroying the foreign activity must both close the dialog and null the shared
        // NavUtil.dialog reference.
        foreign.pause().stop().destroy()
        assertNull(NavUtil.dialog)
    }
}
