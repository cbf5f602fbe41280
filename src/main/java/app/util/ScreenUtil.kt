package app.util

import android.app.Activity

/**
 * 屏幕尺寸工具
 */
object ScreenUtil {
    /** 状态栏高度（px），取不到时为 0 */
    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
