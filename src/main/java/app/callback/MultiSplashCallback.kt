/*
 * Adapts one wrapped `target` object to many callback, codec and IO interfaces, with `kind`
 * choosing the branch where a method has several. Each method casts `target` to the one type it
 * needs, so a given instance only supports the methods that match its target, and the others throw
 * ClassCastException. The secondary constructors build the target from an int code or a Context.
 * The splash-ad callbacks send events through `GlobalApi.sendLog` and then move on to
 * `TransAdActivity`, sharing the activity's `navigated` flag so that navigation happens once. The
 * description methods all write into one shared StringBuilder target, which `toString` then
 * returns.
 */
package app.callback

import deviceid.OaidProvider
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.solvitec.nnkdsc.viewmodel.DynamicViewModel
import com.solvitec.nnkdsc.viewmodel.SearchListViewModel
import com.cysd.ewmxns.R
import com.cysd.ewmxns.ui.activity.SingleHotSplashActivity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.activity.TransAdActivity
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.ok.common.api.GlobalApi
import splashad.AdEventListener
import encoder.FileEncoder
import encoder.WriteOptions
import oaid.OaidCallback
import oaid.OaidInitState
import oaid.ServiceException
import oaidservice.BinderCallerA
import oaidservice.BinderCallerB
import oaidservice.BinderTransactor
import oaidservice.ServiceBinder
import sequence.SeqHelper
import bytepool.ByteArrayPool
import modelloader.ArrayPool
import modelloader.DecoderFactory
import modelloader.EncodeOptions
import modelloader.ResourceDecoder
import modelloader.ResourceWrapper
import modelloader.TimedCache
import loaderwrapper.BaseWrapper
import headerparser.EndOfStreamException
import headerparser.StreamReader
import description.DescriptionAppender
import description.SelfDescribing
import arrayiter.ArrayDescriber
import arrayiter.ArrayWrapper
import jsoncontext.GsonHolder
import jsonadapter.JsonAdapter
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

// kind selects which of the implemented roles this instance plays
class MultiSplashCallback(@JvmField val target: Any, @JvmField var kind: Int) :
    BinderTransactor, JsonAdapter, FileEncoder, OaidCallback,
    DescriptionAppender, AdEventListener, DecoderFactory, JsonSerializationContext,
    JsonDeserializationContext, StreamReader, ApiCallback<Any?> {

    /**
     * Kind 4 queries through BinderCallerA and every other kind through BinderCallerB.
     * ServiceException and RemoteException pass through unchanged, so callers only ever see those
     * two types.
     */
    @Throws(RemoteException::class)
    override fun callRemote(binder: IBinder?): String {
        return when (kind) {
            4 -> try {
                val t = target as BinderCallerA
                t.query(binder)
            } catch (e: ServiceException) {
                // This catch must come before the generic Exception catch, or an existing
                // ServiceException would be wrapped a second time.
                throw e
            } catch (e: RemoteException) {
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a bad cast of `target`, is wrapped so the caller's
                // ServiceException handling covers it.
                throw ServiceException(e)
            }
            else -> try {
                val t = target as BinderCallerB
                t.query(binder)
            } catch (e: ServiceException) {
                throw e
            } catch (e: RemoteException) {
                throw e
            } catch (e: Exception) {
                throw ServiceException(e)
            }
        }
    }

    /**
     * Delegates to the Gson instance held by a GsonHolder target, so the result type is whatever
     * `targetcalsstype` describes.
     */
    override fun <T : Any?> deserialize(
        json: JsonElement,
        targetcalsstype: Type
    ): T {
        val t = target as GsonHolder
        return t.gson.fromJson(json, targetcalsstype)
    }

    /**
     * Copies an InputStream `data` into `file` using a buffer borrowed from a ByteArrayPool
     * target. It returns true only when every read, write and the close succeed. The input stream
     * is left open for the caller to close.
     */
    override fun writeStreamToFile(
        data: Any,
        file: File,
        options: WriteOptions
    ): Boolean {
        var fos: OutputStream? = null
        var ret = false
        val bc = data as InputStream
        val pool = target as ByteArrayPool
        // Asks the pool for a 65536-byte array. The same array goes back to the pool in `finally`
        // on every path, including failure.
        val buf = pool.get(65536, ByteArray::class.java) as ByteArray
        try {
            fos = FileOutputStream(file)
            var len = 0
            // `len` holds each read's count. A read of 0 writes nothing and loops, and only -1
            // ends the copy.
            while ((bc.read(buf).also { len = it }) != -1) {
                fos.write(buf, 0, len)
            }
            // The close happens inside the try so that a close failure counts as a failed write.
            // The close in `finally` covers the path where a write threw; on success it runs again
            // on an already closed stream.
            fos.close()
            ret = true
        } catch (e: IOException) {
            // An IOException is only logged, and only when debug logging is enabled for the tag,
            // so the method reports it through `false`.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buf)
        }
        return ret
    }

    /**
     * Sends a B0103 event for a splash click. `splashAd` must be non-null, or the `!!` throws.
     * `ocode` is read from stored preferences with a default of 0, and `time` is the current epoch
     * milliseconds as a string.
     */
    override fun onSplashClickLog(splashAd: CSJSplashAd?, adUnitId: String) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0103", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "placementid" to adUnitId, "adsourceid" to
                            splashAd!!.mediationManager.showEcpm.slotId, "ocode" to
                            BaseModuleSpUtils.getInstance().getInt("ocode", 0), "showid" to
                            splashAd.mediationManager.showEcpm.requestId, "ecpm" to
                            splashAd.mediationManager.showEcpm.ecpm, "time" to "${
                                System.currentTimeMillis()
                            }"
                )
            )
        )
    }

    /**
     * Does nothing here; the close work, including navigation, runs in onSplashCloseLog.
     */
    override fun onSplashClosed() {
    }

    /**
     * Sends a B0104 load event with the same fields as the click event.
     */
    override fun onSplashLoadLog(splashAd: CSJSplashAd?, adUnitId: String) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0104", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "placementid" to adUnitId, "adsourceid" to
                            splashAd!!.mediationManager.showEcpm.slotId, "ocode" to
                            BaseModuleSpUtils.getInstance().getInt("ocode", 0), "showid" to
                            splashAd.mediationManager.showEcpm.requestId, "ecpm" to
                            splashAd.mediationManager.showEcpm.ecpm, "time" to "${
                                System.currentTimeMillis()
                            }"
                )
            )
        )
    }

    /**
     * A null or empty OAID goes to the fallback chain in onOAIDGetError, so no path sets the
     * shared state to an empty value.
     */
    override fun onOAIDGetComplete(oaid: String?) {
        if (TextUtils.isEmpty(oaid)) {
            onOAIDGetError(ServiceException("OAID is empty"))
            return
        }
        OaidInitState.instance.oaid = oaid
    }

    /**
     * Writes the text raw, with no quoting or escaping, unlike appendValue.
     */
    override fun appendText(text: String?): DescriptionAppender {
        appendString(text)
        return this
    }

    /**
     * Finds an identifier using a BaseApplication target. It takes ANDROID_ID first, then the
     * `GUID_uuid` system setting, then the first line of the GUID file, then the `uuid` shared
     * preference. If all of these are empty, it creates a random UUID. Only a newly created UUID
     * is written back to storage; a value found in one store is not copied to the others.
     */
    override fun onOAIDGetError(exception: Exception?) {
        val t = target as BaseApplication
        var ANDROID_ID: String? = Settings.Secure.getString(
            t.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // A null ANDROID_ID and this one fixed value are both treated as absent.
        if (ANDROID_ID == null || "9774d56d682e549c" == ANDROID_ID) {
            ANDROID_ID = ""
        }
        // A usable ANDROID_ID is the identifier; no stored GUID is read or written.
        if (!TextUtils.isEmpty(ANDROID_ID)) {
            OaidInitState.instance.oaid = ANDROID_ID
            return
        }
        var guid_uuid: String? =
            Settings.System.getString(t.contentResolver, "GUID_uuid")
        if (TextUtils.isEmpty(guid_uuid)) {
            val file = OaidProvider.getGuidFile(t)
            if (file == null) {
                guid_uuid = ""
            } else {
                // `readLine` returns null for an empty file, which counts as empty below, the same
                // as a read error.
                var br: BufferedReader? = null
                try {
                    br = BufferedReader(FileReader(file))
                    guid_uuid = br.readLine()
                } catch (e: Exception) {
                    guid_uuid = ""
                }
                try {
                    br?.close()
                } catch (e: Exception) {
                }
            }
        }
        // Shared preferences are read only when both the system setting and the file gave nothing.
        var uuid: String? = if (TextUtils.isEmpty(guid_uuid)) {
            val spuuid = t.getSharedPreferences("GUID", Context.MODE_PRIVATE)
            spuuid.getString("uuid", "")
        } else {
            guid_uuid
        }
        // For example, on a device where every source is empty, a new UUID is saved to
        // preferences, then to the system setting if allowed, then to the file.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            val spuuid = t.getSharedPreferences("GUID", Context.MODE_PRIVATE)
            spuuid.edit().putString("uuid", uuid).apply()
            // Writing system settings needs the write-settings grant, so the write is skipped
            // without it. Failures are ignored because preferences already hold the value.
            if (Settings.System.canWrite(t)) {
                try {
                    Settings.System.putString(t.contentResolver, "GUID_uuid", uuid)
                } catch (e: Exception) {
                }
            }
            val file = OaidProvider.getGuidFile(t)
            if (file != null) {
                try {
                    // Any write failure is swallowed, and the state below is still set from the
                    // in-memory UUID.
                    BufferedWriter(FileWriter(file)).use { bw ->
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                        bw.write(uuid)
                        bw.flush()
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Each path that reaches here has a non-empty value.
        OaidInitState.instance.oaid = uuid
    }

    /**
     * Skips up to `amount` bytes of an InputStream target and returns how many were actually
     * skipped; a negative amount gives 0. For example, asking for 10 with 4 bytes left: skip
     * returns 4, the next skip returns 0, read returns -1, and the result is 4.
     */
    override fun skip(amount: Long): Long {
        if (amount < 0) {
            return 0
        }
        var remaining = amount
        while (remaining > 0) {
            val bc = target as InputStream
            val skipped = bc.skip(remaining)
            // A skip that makes no progress does not mean end of stream, so one byte is read to
            // tell the two cases apart.
            if (skipped <= 0) {
                if (bc.read() == -1) {
                    break
                } else {
                    remaining--
                }
            } else {
                remaining -= skipped
            }
        }
        return amount - remaining
    }

    /**
     * Wraps the items in parentheses. For example, two items with ", " give "(a, b)". `matchers`
     * must be non-null.
     */
    override fun appendList(separator: String?, matchers: List<SelfDescribing>?): DescriptionAppender {
        appendJoined("(", separator, ")", matchers!!.iterator())
        return this
    }

    /**
     * Kind 9 wraps an ArrayPool target, which the int constructor makes for 9. Every other kind
     * expects the target to be another MultiSplashCallback, as the int constructor builds for kind
     * 12.
     */
    override fun createDecoder(options: EncodeOptions): ResourceDecoder {
        if (kind == 9) {
            val t = target as ArrayPool
            return ResourceWrapper(t, 1)
        } else {
            val t = target as MultiSplashCallback
            return BaseWrapper(t)
        }
    }

    /**
     * Reads a single byte (0 to 255) as a Short, not two bytes. End of stream throws instead of
     * returning -1.
     */
    override fun readShort(): Short {
        val bc = target as InputStream
        val b = bc.read()
        if (b == -1) {
            throw EndOfStreamException()
        }
        return b.toShort()
    }

    /**
     * Formats a value into the builder. Null becomes null, strings and chars are quoted with
     * escaping, and a Short, Long or Float is marked with a suffix, for example 5L becomes <5L>.
     * An Int has no suffix: 5 becomes <5>. Any other value, including an Int, goes inside angle
     * brackets.
     */
    override fun appendValue(value: Any?): DescriptionAppender {
        if (value == null) {
            appendString("null")
            return this
        } else if (value is String) {
            appendChar('"')
            for (i in 0 until value.length) {
                appendEscapedChar(value[i])
            }
            appendChar('"')
        } else if (value is Char) {
            appendChar('"')
            appendEscapedChar(value)
            appendChar('"')
        } else if (value is Short) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("s>")
        } else if (value is Long) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("L>")
        } else if (value is Float) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("F>")
        } else if (value.javaClass.isArray) {
            // The describer is used as the element iterator for appendJoined, which casts each
            // element to SelfDescribing, so an int array [1, 2] comes out as "[...]" with ", "
            // between the elements' own descriptions.
            val describer = ArrayDescriber()
            val wrapper = ArrayWrapper(value)
            describer.source = wrapper
            appendJoined("[", ", ", "]", describer)
        } else {
            appendChar('<')
            appendString(safeToString(value))
            appendChar('>')
        }
        return this
    }

    /**
     * Sends a B0102 show event. Unlike the other ad events, `ocode` comes from the caller rather
     * than preferences, and `data` carries the SDK name run through JsonUtil.
     */
    override fun onSplashShowLog(splashAd: CSJSplashAd?, adUnitId: String, ocode: Int) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0102", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "placementid" to adUnitId, "adsourceid" to
                            splashAd!!.mediationManager.showEcpm.slotId, "ocode" to ocode, "showid" to
                            splashAd.mediationManager.showEcpm.requestId, "ecpm" to
                            splashAd.mediationManager.showEcpm.ecpm, "time" to "${
                                System.currentTimeMillis()
                            }",
                    "data" to JsonUtil.parseStringToJsonWithMsg(
                        splashAd.mediationManager.showEcpm.sdkName
                    )
                )
            )
        )
    }

    /**
     * For kind 15, whose target the int constructor makes a StringBuilder, this returns the text
     * built by the append methods.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> {
                val t = target as StringBuilder
                t.toString()
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Like the deserializer, this uses the holder's Gson with an explicit source type.
     */
    override fun serialize(
        src: Any?,
        targetcalsstype: Type
    ): JsonElement {
        val t = target as GsonHolder
        return t.gson.toJsonTree(src, targetcalsstype)
    }

    private fun reset() {
    }

    /**
     * Kind 0 ignores failures. Other kinds post the message to a SearchListViewModel target.
     */
    override fun onFailure(errorMessage: String) {
        when (kind) {
            0 -> {
                return
            }
            else -> {
                val t = target as SearchListViewModel
                t.errorMessage.postValue(errorMessage)
            }
        }
    }

    /**
     * Sends a B0106 close event with the same fields as the click event.
     */
    override fun onSplashCloseLog(splashAd: CSJSplashAd?, adUnitId: String) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0106", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "placementid" to adUnitId, "adsourceid" to
                            splashAd!!.mediationManager.showEcpm.slotId, "ocode" to
                            BaseModuleSpUtils.getInstance().getInt("ocode", 0), "showid" to
                            splashAd.mediationManager.showEcpm.requestId, "ecpm" to
                            splashAd.mediationManager.showEcpm.ecpm, "time" to "${
                                System.currentTimeMillis()
                            }"
                )
            )
        )
        // After the close log, this always moves on to TransAdActivity and finishes the splash
        // screen; navigated is set so that a later error does not start it a second time.
        val t = target as SingleHotSplashActivity
        t.navigated.set(true)
        t.startActivity(
            Intent(t, TransAdActivity::class.java)
        )
        t.overridePendingTransition(
            R.anim.activity_in,
            R.anim.activity_out
        )
        t.finish()
    }

    /**
     * Sends a B0105 error event. It has no ad source, show id or ecpm, since no ad object is
     * available.
     */
    override fun onError(msg: String) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0105", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "ocode" to BaseModuleSpUtils.getInstance()
                        .getInt("ocode", 0), "time" to "${System.currentTimeMillis()}"
                )
            )
        )
        val t = target as SingleHotSplashActivity
        // The compare-and-set moves on only if nothing has navigated yet, so a repeated error
        // cannot start TransAdActivity again.
        if (t.navigated.compareAndSet(false, true)) {
            t.startActivity(
                Intent(t, TransAdActivity::class.java)
            )
            t.overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
            t.finish()
        }
    }

    override fun onFinish() {
    }

    override fun serialize(src: Any?): JsonElement {
        // Uses the runtime type of `src`, since no declared type is given.
        val t = target as GsonHolder
        return t.gson.toJsonTree(src)
    }

    /**
     * Lets the matcher write its own description into this same appender. A null matcher throws.
     */
    override fun appendMatcher(matcher: SelfDescribing?): DescriptionAppender {
        matcher!!.describeTo(this)
        return this
    }

    /**
     * Sends the B0101 trigger event, which only has the placement and time, because no ad exists
     * yet.
     */
    override fun onTrigger(adUnitId: String) {
        GlobalApi.sendLog(
            listOf(
                mapOf(
                    "type" to "B0101", "seq" to SeqHelper.nextId(1, "seq"),
                    "hardwareinfo" to BaseModuleSpUtils.getInstance()
                        .getString("hardwareinfo"),
                    "adformat" to "splash", "placementid" to adUnitId, "time" to
                            "${System.currentTimeMillis()}"
                )
            )
        )
    }

    /**
     * Kind 0 posts a sign-for result to a DynamicViewModel, and other kinds post a logistics
     * result to a SearchListViewModel. A null message passes the casts, but the wrong type throws
     * ClassCastException.
     */
    override fun onSuccess(msg: Any?) {
        when (kind) {
            0 -> {
                val t = target as DynamicViewModel
                t.signForResult.postValue(msg as SignForBeanResult?)
            }
            else -> {
                val t = target as SearchListViewModel
                t.logisticsResult.postValue(msg as QueryLogisticsResultBean?)
            }
        }
    }

    /**
     * Only tab, newline, carriage return and double quote are escaped, so that quoted strings stay
     * on one line and stay delimited.
     */
    fun appendEscapedChar(c: Char) {
        when (c) {
            '\t' -> appendString("\\t")
            '\n' -> appendString("\\n")
            '\r' -> appendString("\\r")
            '"' -> appendString("\\\"")
            else -> appendChar(c)
        }
    }

    /**
     * The target must be a StringBuilder. Through Appendable, a null `text` appends the four
     * characters null.
     */
    fun appendString(text: String?) {
        try {
            val t: Appendable = target as StringBuilder
            t.append(text)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * Puts `separator` only between items, so an empty iterator gives just start and end, for
     * example "[]". Each element describes itself back into this appender, so nested output lands
     * in the same builder.
     */
    fun appendJoined(
        start: String?,
        separator: String?,
        end: String?,
        matchers: Iterator<*>?
    ) {
        appendString(start)
        var first = true
        while (matchers!!.hasNext()) {
            if (!first) {
                appendString(separator)
            }
            (matchers.next() as SelfDescribing).describeTo(this)
            first = false
        }
        appendString(end)
    }

    fun appendChar(c: Char) {
        try {
            val t: Appendable = target as StringBuilder
            t.append(c)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    private fun reseta() {
    }

    companion object {
        /**
         * Falls back to the class name and hex hash code when an object's toString throws, so one
         * faulty value does not abort the whole description.
         */
        @JvmStatic
        fun safeToString(value: Any): String {
            try {
                return value.toString()
            } catch (e: Exception) {
                val classname = value.javaClass.name
                val hashCode = Integer.toHexString(value.hashCode())
                return "$classname@$hashCode"
            }
        }
    }

    /**
     * Combines two bytes in big-endian order. For example, 0x12 then 0x34 gives 0x1234, which is
     * 4660.
     */
    override fun readUnsignedShort(): Int {
        val ch1 = readShort()
        val ch2 = readShort()
        return (ch1.toInt() shl 8) or ch2.toInt()
    }

    /**
     * The int is also used as `kind`, and it chooses the target. Code 12 nests a
     * MultiSplashCallback(10), whose own target is a TimedCache. Code 10 makes a TimedCache with
     * 500L, 15 makes a StringBuilder, and any other value makes ArrayPool(7).
     */
    constructor(arraysize: Int) : this(
        when (arraysize) {
            12 -> {
                MultiSplashCallback(10)
            }
            10 -> {
                TimedCache<Any>(500L)
            }
            15 -> {
                StringBuilder()
            }
            else -> {
                ArrayPool(7)
            }
        }, arraysize
    )

    /**
     * Uses kind 7, so callRemote takes the BinderCallerB branch against this ServiceBinder target.
     */
    constructor(context: Context) : this(
        ServiceBinder(
            context,
            10
        ), 7
    )
}
