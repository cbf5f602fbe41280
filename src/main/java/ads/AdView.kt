/*
 * A loaded ad slot that can be shown on an activity, with an optional listener.
 */
package ads

import android.app.Activity

/**
 * 一个已加载、可展示的广告位。
 */
interface AdView {
    fun setOnShowingListener(listener: AdTrigger?)
    fun show(activity: Activity)
}
