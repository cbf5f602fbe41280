/*
 * Waits a fixed time, then subscribes to the registry's live data for one slot, so that each value
 * it emits goes to a kind 1 AdShowCallback, which shows the ad or reports a failed load.
 */
package ads

import ads.AdRegistry
import ads.AdTrigger
import ad.AdType
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

class AdLoadCoroutine(
    private val delayMillis: Long,
    private val activity: Activity,
    private val slotId: Int,
    private val listener: AdTrigger?,
    private val callback: AdCallback
) {

    suspend fun load() {
        // delay suspends without blocking the thread and is cancelled along with the calling
        // coroutine, in which case nothing is observed.
        delay(delayMillis)
        val adType = AdType.reward_video
        // The activity owns the observer, so it is removed when the activity is destroyed.
        AdRegistry.liveData(activity, slotId)
            .observe(
                activity as LifecycleOwner,
                FunctionObserver(
                    AdShowCallback(
                        1,
                        listener,
                        activity,
                        callback
                    ),
                    0
                )
            )
    }

}
