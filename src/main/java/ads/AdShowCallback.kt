/*
 * Acts as a one-argument function that receives a possibly null ad view and, according to kind,
 * either attaches a showing listener and shows it or reports a failed load with null.
 */
package ads

import ads.AdTrigger
import ads.AdView
import android.app.Activity
import app.listener.AdLoadListener
import com.solvitec.nnkdsc.ui.activity.LogisticsDetailNNActivity
import kotlin.jvm.functions.Function1

class AdShowCallback(
    private val kind: Int,
    private val listener: Any?,
    private val activity: Any?,
    private val callback: Any?,
) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Kinds 0 and 1 show the loaded ad; any other kind does nothing.
        return when (kind) {
            // Kind 0 needs activity to be LogisticsDetailNNActivity and callback an
            // AdLoadListener; those casts run before the null check, so a wrong type throws even
            // when no ad arrived.
            0 -> {
                val adView = value as AdView?
                val lsActivity = activity as LogisticsDetailNNActivity
                val adLoadListener = callback as AdLoadListener
                if (adView != null) {
                    adView.setOnShowingListener(listener as LogisticsDetailNNActivity)
                    adView.show(lsActivity)
                } else {
                    adLoadListener.onAdLoadFailed(null)
                }
                Unit
            }

            // Kind 1 casts only inside the branch it takes, so a null view needs only callback to
            // be an AdCallback.
            1 -> {
                val adView = value as AdView?
                if (adView != null) {
                    adView.setOnShowingListener(listener as AdTrigger?)
                    adView.show(activity as Activity)
                } else {
                    (callback as AdCallback).onAdLoadFailed(null)
                }
                Unit
            }

            else -> {
                Unit
            }
        }

    }

}
