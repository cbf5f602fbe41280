package util

import android.content.ClipboardManager
import kotlin.jvm.internal.Ref

/**
 * 剪切板监听：创建时就把当前剪切板文字写入 [ref]，之后每次剪切板变化再更新。
 */
class ClipboardListener(
    private val manager: ClipboardManager,
    private val ref: Ref.ObjectRef<in String?>
) : ClipboardManager.OnPrimaryClipChangedListener {

    init {
        onPrimaryClipChanged()
    }

    override fun onPrimaryClipChanged() {
        val clip = manager.primaryClip
        ref.element = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
    }
}
