package ads

import ads.AdRegistry
import ads.AdTrigger
import ad.AdType
import android.app.Activity
import kotlinx.coroutines.delay

class AdLoadCoroutine(
    private val delayMillis: Long,
    private val activity: Activity,
    private val slotId: Int,
    private val listener: AdTrigger?,
    private val callback: AdCallback
) {

    suspend fun load() {
        // Delay is cancellable, so cancelling the coroutine during the wait skips registering the
        // observer.
        delay(delayMillis)
        val adType = AdType.reward_video
        // ObserveForever has no lifecycle owner, so the observer stays registered until it is
        // removed.
        AdRegistry.liveData(activity, slotId)
            .observeForever(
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
