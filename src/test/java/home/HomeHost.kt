package home

import ads.AdTrigger
import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.solvitec.nnkdsc.databinding.FragmentIndexBinding
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Backend
import util.SpUtil

/** Hosts the home tab (IndexFragment) against the backend stand-in, with the given app process. */
class HomeHost(process: String) {
    val activity: AppCompatActivity
    val fragment = IndexFragment()

    init {
        org.robolectric.shadows.ShadowLog.stream = System.out
        Backend.start()
        Backend.reset()
        SpUtil.getInstance().putAppProcess(process)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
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
        Backend.await { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    fun <T : Dialog> shown(type: Class<T>): T? =
        ShadowDialog.getShownDialogs().lastOrNull { type.isInstance(it) && it.isShowing }?.let(type::cast)

    fun logTypes(): List<Any?> = Backend.logs().map { it["type"] }
}
