/*
 * Mirrors clipboard text into a shared Ref whenever the primary clip changes.
 */
package util

import android.content.ClipboardManager
import kotlin.jvm.internal.Ref

/**
 * 剪切板监听：每次回调把当前剪切板文字写入 [ref]（剪切板为空时为 null）。
 */
class ClipboardListener(
    private val manager: ClipboardManager,
    private val ref: Ref.ObjectRef<in String?>
) : ClipboardManager.OnPrimaryClipChangedListener {

    override fun onPrimaryClipChanged() {
        val clip = manager.primaryClip
        // Only the first item is read, and a non-text item also yields null.
        ref.element = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
    }
}
