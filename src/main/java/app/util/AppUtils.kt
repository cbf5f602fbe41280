/*
 * Gathers unrelated static helpers for encoding and hashing, device and file state, exceptions,
 * query strings, time units and single-element coroutine contexts. The companion methods are
 * @JvmStatic and stand alone, except that getPackageSignatureSha1 hashes through sha1Hex. The one
 * piece of shared state is the mutable stringValue field, which none of these methods read.
 * Several helpers log failures through ExceptionLogger and return "" or false instead of throwing,
 * while base64Decode lets errors propagate. The class itself is abstract and leaves four
 * reflection lookups on a Class to subclasses.
 */
package app.util

import logging.ExceptionLogger
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.system.Os
import android.system.OsConstants
import android.text.TextUtils
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.MessageDigest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import compat.SuppressedMethodHolder
import platform.SdkVersion
import duration.TimeUnitRef

abstract class AppUtils {

    companion object {
        @JvmField
        var stringValue: String? = null

        /**
         * Index i maps a 6-bit value 0..63 to its Base64 character, so every value base64Encode
         * looks up must first be masked or shifted into that range.
         */
        private const val BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

        // Encodes the bytes as Base64, taking six bits at a time
        @JvmStatic
        fun base64Encode(data: ByteArray): String {
            // The do-while below reads data[0] before checking any length, so empty input has to
            // return here.
            if (data.isEmpty()) return ""
            val sb = StringBuilder()
            val bitLen = data.size * 8
            // odd counts the bits of the current byte already used, and bitRemain counts how many
            // bits of the next 6-bit group still come from that byte; together they cycle through
            // (0,6), (2,4), (4,2), (6,0), which turns every 3 bytes into 4 characters.
            var odd = 0
            var index = 0
            var consumed = 0
            var currByte: Byte = 0
            var bitRemain = 6
            var remaining = 0
            do {
                // The group straddles two bytes: the unused low bits of data[index] are shifted up
                // and the top bits of the next byte fill the rest; with odd=2 and bitRemain=4, it
                // takes the low 2 bits of byte 0 and the top 4 bits of byte 1.
                if (odd > 0 && bitRemain > 0) {
                    val high = (data[index].toInt() and 0xFF) shl bitRemain
                    index++
                    val low = data[index].toInt() and 0xFF
                    odd = 8 - bitRemain
                    currByte = ((high or (low shr odd)).toByte().toInt() and 0x3F).toByte()
                    bitRemain = 6 - odd
                } else if (odd == 0) {
                    // The group starts a fresh byte and takes its top 6 bits, e.g. 0x4D shr 2 =
                    // 19, which is 'T'.
                    currByte = ((data[index].toInt() and 0xFF) shr (8 - bitRemain)).toByte()
                    odd = 2
                    bitRemain = 4
                } else if (bitRemain == 0) {
                    // The group ends a byte and takes its low 6 bits, which resets the cycle for
                    // the next 3 bytes.
                    currByte = (data[index].toInt() and 0x3F).toByte()
                    odd = 0
                    bitRemain = 6
                }
                sb.append(BASE64_ALPHABET[currByte.toInt()])
                consumed += 6
                // index is recomputed from the bit position, which also steps past a byte whose
                // last 6 bits were just taken.
                index = consumed / 8
                remaining = bitLen - consumed
            } while (remaining >= 6)
            // The leftover 2 or 4 bits of the last byte are shifted left and zero-filled to 6; for
            // the single byte 0x4D, 2 bits remain and (0x4D shl 4) and 0x3F = 16 gives 'Q', so the
            // output is "TQ==".
            if (remaining > 0) {
                sb.append(BASE64_ALPHABET[((data[data.size - 1].toInt() shl (6 - remaining)) and 0x3F).toByte().toInt()])
            }
            // size*8 mod 3 is 2 when size is one more than a multiple of 3 and 1 when it is two
            // more, which matches the number of '=' Base64 needs; whole 3-byte groups get none.
            for (j in 0 until bitLen % 3) {
                sb.append("=")
            }
            return sb.toString()
        }

        @JvmStatic
        @SuppressLint("PackageManagerGetSignatures")
        fun getPackageSignatureSha1(context: Context?, packName: String?): String {
            // "" for a null context, an empty name, no signatures or a failed lookup; else the SHA-1 of the
            // first signature only.
            if (context == null || TextUtils.isEmpty(packName)) return ""
            var sha1 = ""
            try {
                val info = context.packageManager.getPackageInfo(packName!!, PackageManager.GET_SIGNATURES)
                // orEmpty turns a null signatures array into an empty one, which the size check
                // then rejects.
                @SuppressLint("PackageManagerGetSignatures") val signatures = info.signatures.orEmpty()
                if (signatures.size > 0) {
                    sha1 = sha1Hex(signatures[0].toByteArray())
                }
            } catch (e: Throwable) {
                ExceptionLogger.log(e)
            }
            return sha1
        }

        @JvmStatic
        fun sha1Hex(input: ByteArray?): String {
            try {
                // Each digest byte becomes two lowercase hex digits, then the whole string is
                // uppercased, so a success always gives 40 characters; e.g. digest bytes 0x0A,
                // 0xFF would start "0AFF". Any exception is logged and gives "".
                val md = MessageDigest.getInstance("SHA-1")
                val messageDigest = md.digest(input)
                val sb = StringBuilder()
                for (b in messageDigest) {
                    sb.append(String.format("%02x", b))
                }
                return sb.toString().uppercase()
            } catch (e: Exception) {
                ExceptionLogger.log(e)
            }
            return ""
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only when the input method is active and a focused view is
            // attached to a window, because hideSoftInputFromWindow needs that view's window
            // token; otherwise nothing happens.
            if (imm.isActive && activity.currentFocus != null && activity.currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            if (null == context) return false

            try {
                val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivity.activeNetworkInfo
                // Returns true whenever any active network is reported, without checking its
                // connected state; a null context or a failing service lookup gives false.
                return networkInfo != null
            } catch (e: Throwable) {
                ExceptionLogger.log(e)
                return false
            }
        }

        // Sets the owner's execute bit when it is missing
        @JvmStatic
        fun makeExecutable(file: File?): Boolean {
            return try {
                val stat = Os.stat(file!!.absolutePath)
                val filePermissions = stat.st_mode
                // S_IXUSR is execute for the owner: 0644 becomes 0744. True is also returned when the
                // bit was already set; a null file or a failed stat or chmod gives false.
                if ((filePermissions and OsConstants.S_IXUSR) == 0) Os.chmod(
                    file.absolutePath, filePermissions or OsConstants.S_IXUSR)
                true
            } catch (e: Throwable) {
                false
            }
        }

        @JvmStatic
        fun addSuppressedException(original: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects an exception suppressing itself, so the same
            // instance is skipped.
            if (original !== exception) {
                val sdk = SdkVersion.sdkInt
                // Below API 19 the platform Throwable has no addSuppressed, so the reflected
                // method is invoked when the holder has one; a null sdkInt takes the direct call.
                if (sdk != null && sdk < 19) {
                    val method = SuppressedMethodHolder.ADD_SUPPRESSED_METHOD
                    method?.invoke(original, exception)
                } else {
                    original.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun base64Decode(str: String): String {
            // Decodes with Base64.DEFAULT and builds the text with the platform default charset;
            // malformed input throws IllegalArgumentException instead of returning.
            return String(Base64.decode(str, Base64.DEFAULT))
        }

        @JvmStatic
        fun buildQueryString(params: HashMap<String, String?>): String {
            val sb = StringBuilder()
            for (key in params.keys) {
                val value = params[key]
                // Entries with an empty or null key or value are dropped, and the rest are
                // appended unencoded in HashMap iteration order; e.g. {a=1, b=null, c=2} gives
                // a=1&c=2, in either order.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (sb.length != 0) {
                        sb.append("&")
                    }
                    sb.append(key).append("=").append(value)
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun convertDuration(value: Double, sourceUnit: TimeUnitRef, targetUnit: TimeUnitRef): Double {
            val srcUnit = sourceUnit.unit
            val dstUnit = targetUnit.unit
            // compare is how many target units make one source unit; 0 means the target is
            // coarser, so the value is divided by the inverse ratio instead. Seconds to
            // milliseconds gives 1000, so 1.5 becomes 1500.0; milliseconds to seconds gives 0,
            // then a ratio of 1000, so 1500.0 becomes 1.5.
            val compare = dstUnit.convert(1L, srcUnit)
            return if (compare > 0L) {
                value * compare
            } else {
                val ratio = srcUnit.convert(1L, dstUnit)
                value / ratio
            }
        }

        @JvmStatic
        fun convertTime(value: Long, sourceUnit: TimeUnitRef, targetUnit: TimeUnitRef): Long {
            // Converts in whole numbers through the unit's convert, so a coarser target drops the
            // remainder: 1999 milliseconds become 1 second.
            return targetUnit.unit.convert(value, sourceUnit.unit)
        }

        @JvmStatic
        fun <R> foldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
            // A lone element folds with a single call of operation.
            return operation(initial, element)
        }

        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // Keys are compared with equals; any other key finds nothing.
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun minusElementKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing the element's own key leaves an empty context; any other key leaves the
            // element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        // Adds the elements of the context to the element, replacing those with the same key
        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return if (context === EmptyCoroutineContext) {
                element
            } else {
                // Starting from element, each item of context first removes any entry with its own
                // key, so on a clash the item from context wins: element A with a context holding
                // A2 under the same key gives A2, and with B under another key gives A + B.
                context.fold(element as CoroutineContext) { acc, item ->
                    val removed = acc.minusKey(item.key)
                    if (removed === EmptyCoroutineContext) item
                    else removed + item
                }
            }
        }

        @JvmStatic
        fun stackTraceToString(e: Exception):String{
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // Flushes so that every printed frame is in sw before it is read.
            pw.flush()
            val stackTrace = sw.toString()
            return stackTrace
        }
    }

    /**
     * Subclasses supply these four lookups; no companion method calls them.
     */
    abstract fun findMethod(clazz: Class<*>, field: Field):Method

    abstract fun findConstructor(clazz: Class<*>):Constructor<*>

    abstract fun findFieldNames(clazz: Class<*>):Array<String>

    abstract fun checkAccessible(clazz: Class<*>):Boolean
}
