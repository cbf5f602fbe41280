/*
 * Loads the image at the given Uri through ImageUtil, encodes it as Base64 and passes the result
 * to the fragment's handleImageResult on the main dispatcher, using null when loading fails or
 * throws.
 */
package app.callback

import android.net.Uri
import app.util.ImageUtil
import com.solvitec.nnkdsc.ui.fragment.IndexFragment
import kotlinx.coroutines.Dispatchers

/**
 * 将图片 Uri 转为 Base64，并在 fragment 仍已添加时回到主线程处理结果
 */
class IndexBitmapLoader(
    private val fragment: IndexFragment,
    private val uri: Uri
) {

    suspend fun load() {
        // requireActivity throws on a detached fragment, so this check has to come before it.
        if (!fragment.isAdded) return
        val activity = fragment.requireActivity()

        val base64 = try {
            val bitmap = ImageUtil.loadBitmap(activity, uri)
            bitmap?.let { ImageUtil.toBase64(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // 切回主线程并检查生命周期
        if (!fragment.isAdded) return
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            fragment.handleImageResult(base64)
        }
    }
}
