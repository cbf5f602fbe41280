/*
 * Runs the main looper's queued work, either all of it or for a span of clock time, and finds a
 * view by its exact text.
 */
package ads

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small helpers shared by the ads tests. */
object AdsTestUtil {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The first view under [root] showing [text] (the stand-in ad's "关闭" button, ...). */
    fun findText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // Walks the tree depth-first in child order, so the first match in layout order wins; a
        // non-group view that does not match returns null for its branch.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
