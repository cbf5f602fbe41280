/*
 * Implements many listener, provider and callback interfaces in one class, with most members empty
 * or returning fixed values; the constructor's type only changes what toString returns. The
 * companion holds independent helpers: putting a single view into a container, dropping an OkHttp
 * response body, finding a two-argument put method by reflection, and classifying HTTP headers as
 * end-to-end or hop-by-hop. The OAID callbacks write into the shared OaidHolder.oaid field.
 * requestOaid answers every request with an error, so passing this handler to itself leaves that
 * field empty.
 */
package ads.callback

import admodel.AdInfo
import ads.AdCallback
import ads.AdView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import event.EventHandler
import fallback.EmptyEntry
import java.lang.reflect.Field
import java.lang.reflect.Method
import oaid.OaidCallback
import oaid.OaidException
import oaid.OaidHolder
import oaid.OaidInitState
import okhttp3.Response
import provider.Entry
import provider.EntryProvider
import reflection.FieldSetter
import reflection.ValueWriter
import registry.RegistryOwner
import render.RenderHandler
import result.ResultHandler

class AdCallbackHandler(val type: Int) : NativeExpressMediaListener, EntryProvider, EventHandler, ResultHandler,
    AdCallback, ApiCallback<BaseResult<GetadswitchResultBean?>?>, FieldSetter, OaidCallback, RenderHandler, OaidInitState {

    /**
     * The annotation is ignored; only type is kept.
     */
    constructor(annotation: Annotation?, type: Int) : this(type)

    /**
     * The owner is ignored and type becomes 8, which toString handles the same as any value other
     * than 4.
     */
    constructor(owner: RegistryOwner?) : this(8)

    fun getState(): Int {
        throw NullPointerException()
    }

    /**
     * Returns the same shared EmptyEntry for every input, null included.
     */
    override fun concat(string: String?): Entry {
        return EmptyEntry.INSTANCE
    }

    fun getHeaderNames(): Array<String> {
        throw NullPointerException()
    }

    companion object {
        //处理View
        @JvmStatic
        fun setChildView(group: ViewGroup, view: View?) {
            // A null view means the group is emptied rather than left as it was.
            if (view == null) {
                group.removeAllViews()
                return
            } else if (group.childCount != 1 || group.getChildAt(0) != view) {
                (view.parent as? ViewGroup)?.removeView(view)
                // Existing layout params are kept; the centred wrap-content params are only
                // created when the view has none, and their gravity only matters inside a
                // FrameLayout.
                if (view.layoutParams == null) {
                    view.layoutParams =
                        FrameLayout
                            .LayoutParams(
                                WRAP_CONTENT, WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                }
                // The group is cleared after the view has left its old parent, so it ends with
                // only this view. For example, a group holding [a, v] loses v at the removeView
                // call, then a here, and ends as [v].
                group.removeAllViews()
                group.addView(view)
            }
        }

        @JvmStatic
        fun withoutBody(response: Response?): Response? {
            // Builds a copy whose body is null; a null response, or one already without a body, is
            // returned as the same object.
            return if (response?.body != null) response.newBuilder().body(null).build() else response
        }

        //反射获取方法
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun findPutMethod(clazz: Class<*>): Method {
            // getMethod finds only public methods, inherited ones included, and needs parameters
            // declared exactly as Object, Object, which erased generic methods such as Map.put
            // match.
            return clazz.getMethod("put", Any::class.java, Any::class.java)
        }

        @JvmStatic
        fun isEndToEndHeader(header: String?): Boolean {
            // Returns false for the eight hop-by-hop names, ignoring case, and true otherwise. For
            // example, "keep-alive" gives false, "Content-Type" gives true, and null matches none
            // of the names, so it gives true.
            return !("Connection"
                .equals(header, ignoreCase = true) || "Keep-Alive"
                .equals(
                    header, ignoreCase = true
                ) || "Proxy-Authenticate"
                .equals(
                    header, ignoreCase = true
                ) || "Proxy-Authorization"
                .equals(
                    header, ignoreCase = true
                ) || "TE"
                .equals(
                    header, ignoreCase = true
                ) || "Trailers"
                .equals(
                    header, ignoreCase = true
                ) || "Transfer-Encoding"
                .equals(
                    header, ignoreCase = true
                ) || "Upgrade"
                .equals(
                    header,
                    ignoreCase = true
                ))
        }
    }

    // Unused no-op handlers
    private fun ignoreShow(info: AdInfo?) {}

    private fun ignoreClick(info: AdInfo?) {}

    private fun ignoreClose(info: AdInfo?) {}

    private fun ignoreSkip(info: AdInfo?) {}

    private fun ignoreReward(info: AdInfo?) {}

    private fun ignoreComplete(info: AdInfo?) {}

    private fun ignoreExpose(info: AdInfo?) {}

    private fun ignoreError(info: AdInfo?) {}

    @Throws(IllegalAccessException::class)
    fun putReflective(writer: ValueWriter, target: Any?, value: Any?, field: Field?) {
        throw NullPointerException()
        if (field != null) {
            field.set(target, value)
        } else {
            writer.write(target, value)
        }
    }

    /**
     * Reports that OAID is not supported.
     */
    override fun isSupported(): Boolean {
        return false
    }

    override fun requestOaid(callback: OaidCallback) {
        // The error is delivered at once on the calling thread, before this method returns.
        callback.onOAIDGetError(OaidException("Unsupported"))
    }

    override fun onAdLoadFailed(info: AdView?) {
    }

    override fun onFailure(errorMessage: String) {
        Log.i("alex", "更新用户信息onFailure")
    }

    override fun onFinish() {}

    override fun onOAIDGetComplete(oaid: String?) {
        // Stores the value as given, so a null result is stored as null.
        OaidHolder.oaid = oaid
    }

    override fun onOAIDGetError(e: Exception?) {
        // Any error replaces a previously stored oaid with an empty string.
        OaidHolder.oaid = ""
    }

    override fun onSuccess(result: BaseResult<GetadswitchResultBean?>?) {
        Log.i("alex", "更新用户信息成功")
    }

    override fun onVideoCached(view: NativeExpressADView?) {}

    override fun onVideoComplete(view: NativeExpressADView?) {}

    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {}

    override fun onVideoInit(view: NativeExpressADView?) {}

    override fun onVideoLoading(view: NativeExpressADView?) {}

    override fun onVideoPageClose(view: NativeExpressADView?) {}

    override fun onVideoPageOpen(view: NativeExpressADView?) {}

    override fun onVideoPause(view: NativeExpressADView?) {}

    override fun onVideoReady(view: NativeExpressADView?, duration: Long) {}

    override fun onVideoStart(view: NativeExpressADView?) {}

    override fun toString(): String {
        // Type 4 prints as an empty string; every other type uses Object's default text.
        return when (type) {
            4 -> {
                ""
            }

            else -> {
                super.toString()
            }
        }
    }
}
