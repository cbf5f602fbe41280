/*
 * A zero-argument function whose result depends on kind. Kind 1 reads the classifier of the first
 * KType in an ArrayList receiver. Kind 4 turns an RgbPixelSource into one gray byte per pixel.
 * Every other kind creates a SavedStateRegistryController for the receiver as owner.
 */
package app.serialization

import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

import image.RgbPixelSource

import kotlin.reflect.KType
import kotlin.jvm.functions.Function0

class LazyLambda(val receiver: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> ((receiver as java.util.ArrayList<*>)[0] as KType).classifier
        4 -> run {
            val source = receiver as RgbPixelSource
            val width = source.getWidth()
            val height = source.getHeight()
            val grayData = ByteArray(height * width)
            // luminance of each RGB pixel
            for (i in source.pixels.indices) {
                val rgb = source.pixels[i]
                val r = (rgb shr 16) and 0xFF
                val g = (rgb shr 8) and 0xFF
                val b = rgb and 0xFF
                // The three weights sum to 1.0, so pure red 0xFF0000 gives 54, while pure white
                // gives 255, which toByte wraps to -1.
                grayData[i] = (b * 0.0722 + (g * 0.7152 + r * 0.2126)).toInt().toByte()
            }
            grayData
        }

        else -> SavedStateRegistryController.create(receiver as SavedStateRegistryOwner)
    }
}
