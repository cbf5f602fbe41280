/*
 * Serves zxing rows and the whole matrix from one luminance array that is computed lazily.
 */
package image

import app.serialization.LazyLambda
import com.google.zxing.LuminanceSource

/**
 * zxing 的亮度源：由 ARGB 像素计算灰度（LazyLambda 4），首次读取时才计算。
 */
class RgbPixelSource(width: Int, height: Int, val pixels: IntArray) : LuminanceSource(width, height) {

    private val luminances: ByteArray by lazy { LazyLambda(this, 4).invoke() as ByteArray }

    /**
     * Returns the cached array itself, not a copy.
     */
    override fun getMatrix(): ByteArray = luminances

    override fun getRow(y: Int, row: ByteArray?): ByteArray {
        val result = if (row == null || row.size < width) ByteArray(width) else row
        // Width 640, y 2: copies bytes 1280..1919; a row shorter than width gets a fresh array.
        System.arraycopy(luminances, y * width, result, 0, width)
        return result
    }
}
