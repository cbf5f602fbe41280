/*
 * Passes every ad event on to an optional listener, doing nothing for that step when the listener
 * is null, and also reports both failure events to the required callback, so load failures reach
 * it even when no listener is attached.
 */
package ads

import ads.AdTrigger
import ads.AdView

class AdListenerForwarder(
    private val listener: AdTrigger?,
    private val callback: AdCallback,
    private val kind: Int
) : AdTrigger {

    override fun onSkipped() {
        listener?.onSkipped()
    }

    override fun onLoad(adView: AdView) {
        listener?.onLoad(adView)
    }

    override fun onSuccess(adView: AdView) {
        listener?.onSuccess(adView)
    }

    override fun onError(msg: String) {
        listener?.onError(msg)
        // A text-only error has no view to pass, so the callback receives null here, while
        // onLoadError passes the failed view.
        callback.onAdLoadFailed(null)
    }

    override fun onLoadError(adView: AdView) {
        listener?.onLoadError(adView)
        callback.onAdLoadFailed(adView)
    }

    override fun onTrigger(adView: AdView?) {
        listener?.onTrigger(adView)
    }

    override fun onAdShow(adView: AdView) {
        listener?.onAdShow(adView)
    }

    override fun onAdClick(adView: AdView) {
        listener?.onAdClick(adView)
    }

    override fun onAdClose(adView: AdView) {
        listener?.onAdClose(adView)
    }
}
