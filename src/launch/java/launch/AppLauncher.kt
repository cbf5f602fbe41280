/*
 * Runs the app end to end under Robolectric. start() launches the backend, brings up the launcher
 * activity, then loops in 100 ms looper steps. Each step taps the positive button of any showing
 * alert dialog and brings up each explicit activity the app starts. The loop stops after 600
 * steps, or once 81 steps in a row pass with no new activity while the current one is not
 * finishing. report then walks the final activity's visible view tree and prints its texts and
 * buttons.
 */
package launch

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.BackendServer
import java.io.File
import java.net.BindException
import java.time.Duration

/**
 * The start command's host: starts the backend stand-in, then plays the device under Robolectric.
 * It launches the manifest's launcher activity, agrees to the first-run agreement as a person would,
 * lets the app's own flow run (each activity the app starts is brought up in turn) and prints where it
 * arrived, with the visible texts and buttons. (No picture of the window: Robolectric's native
 * graphics runtime ships no Linux Arm library, so it does not work on both machine kinds.)
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        // The backend must be listening before any activity runs, since the app's first requests
        // may go out during setup.
        startBackend()
        val app: Application = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        // The controller is replaced each time the app starts another activity, so current always
        // holds the most recent one.
        var current = bringUp(launch)
        var quiet = 0
        // At most 600 rounds, which is 60 seconds of looper time; each round also sleeps 20 ms of
        // real time so results from background threads can arrive before the next idle.
        for (step in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            // Checked every round, so the agreement dialog is answered in whichever round it
            // appears.
            agreeIfAsked()
            val next: Intent? = shadowOf(app).nextStartedActivity
            // Only intents that name a component are followed, because bringUp needs a class name;
            // others fall through to the quiet count.
            if (next != null && next.component?.packageName != null) {
                println("start: ${current.get().javaClass.name} -> ${next.component!!.className}")
                current = bringUp(next)
                quiet = 0
            } else if (!current.get().isFinishing && ++quiet > 80) {
                break
            }
        }
        report(current.get())
    }

    private fun startBackend() {
        // The port is read through configuredPort, relative to the working directory.
        val port = BackendServer.configuredPort(File("."))
        try {
            BackendServer(File("stubs/server/shipments.json")).start(port)
        } catch (e: BindException) {
            println("start: backend already listening on $port")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bringUp(intent: Intent): ActivityController<Activity> {
        // The class must be on the test classpath; the unchecked cast assumes it is an Activity.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives create, start, post-create, resume and visible, so the activity is on
        // screen before the loop idles the looper.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun agreeIfAsked() {
        // Only the most recently created alert dialog is looked at; if there is none, nothing
        // happens.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? ?: return
        if (dialog.isShowing) {
            // A showing dialog without a positive button is left alone.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                println("start: agreement shown, tapping \"${it.text}\"")
                it.performClick()
            }
        }
    }

    private fun report(activity: Activity) {
        val texts = ArrayList<String>()
        val buttons = ArrayList<String>()
        collect(activity.window.decorView, texts, buttons)
        println("start: arrived at ${activity.javaClass.name}")
        println("start: texts   ${texts.distinct()}")
        println("start: buttons ${buttons.distinct()}")
    }

    private fun collect(view: View, texts: MutableList<String>, buttons: MutableList<String>) {
        // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            // Buttons and clickable text views count as buttons; other non-blank text goes to
            // texts.
            if (view is Button || view.isClickable) buttons.add(view.text.toString()) else texts.add(view.text.toString())
        }
        // Depth-first in child order, so the lists follow layout order before distinct() removes
        // repeats.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts, buttons)
    }
}
