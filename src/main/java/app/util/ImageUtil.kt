/*
 * Turns gallery images into Base64 PNG text and reads barcodes from that text; decodeBarcode
 * reverses toBase64 before handing the pixels to ZXing.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.common.HybridBinarizer
import image.RgbPixelSource
import java.io.ByteArrayOutputStream

/**
 * 相册图片：读取、转 Base64、识别其中的条形码
 */
object ImageUtil {

    /** 从 Uri 读取图片，读不到时返回 null */
    fun loadBitmap(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    fun toBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 is ignored and the pixels survive the round trip
        // into decodeBarcode.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // NO_WRAP leaves out line breaks, so the result is one unbroken string.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** 识别 Base64 图片中的条形码，没有可用的码时返回 null */
    fun decodeBarcode(base64: String): String? {
        // Invalid Base64 throws IllegalArgumentException here, outside the try below, so that
        // error reaches the caller.
        val bytes = Base64.decode(base64, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        // One int per pixel, so memory grows with the image: a 1000x1000 image needs one million
        // ints, about 4 MB.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RgbPixelSource(bitmap.width, bitmap.height, pixels)
        return try {
            // TRY_HARDER trades speed for accuracy; any failure, including finding no code at all,
            // returns null.
            MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true)
            ).text
        } catch (e: Exception) {
            null
        }
    }
}
