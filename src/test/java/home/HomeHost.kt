/*
 * Builds MainNNActivity with a chosen app process value and finds its single IndexFragment for the
 * home tests. The backend is started and reset first, and the process value is written before the
 * activity is built. Tests then search numbers, read the next screen started, look up showing
 * dialogs by class and tap the close text of an ad laid over the content.
 */
package home

import ads.AdTrigger
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvitec.nnkdsc.ui.activity.MainNNActivity
import com.solvitec.nnkdsc.databinding.FragmentIndexBinding
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import util.SpUtil

/** The main screen with its home tab (IndexFragment) against the backend stand-in, with the given app process. */
class HomeHost(process: String) {
    val activity: MainNNActivity
    val fragment: IndexFragment

    init {
        Backend.start()
        Backend.reset()
        SpUtil.getInstance().putAppProcess(process)
        activity = Robolectric.buildActivity(MainNNActivity::class.java).setup().get()
        idle()
        // single() fails at once if the home tab is missing or was added more than once.
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
    }

    val binding get() = fragment.binding as FragmentIndexBinding

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types [number] and taps the search button. */
    fun search(number: String) {
        AdTrigger.lastClickTime = 0L // taps in a test come faster than the 1 s debounce
        binding.editSearch.setText(number)
        binding.tvSearch.performClick()
    }

    /** The class name of the next screen started, waiting for the backend if needed. */
    fun nextScreen(): android.content.Intent {
        // The peek leaves the intent in place and the next line consumes it, so a later nextScreen
        // call waits for the following launch.
        Backend.await(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    fun <T : Dialog> shown(type: Class<T>): T? =
        ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)

    /** Taps "关闭" on the full-screen stand-in ad laid over the activity's content; false while none shows. */
    fun closeAd(): Boolean {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Child 0 of the content frame is the activity's own layout, so searching from child 1
        // keeps the home page's own texts from matching.
        return (1 until content.childCount).flatMap { views(content.getChildAt(it)) }
            .firstOrNull { it is TextView && it.text.toString() == "关闭" }?.performClick() ?: false
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun logTypes(): List<Any?> = Backend.logs().map { it["type"] }
}
