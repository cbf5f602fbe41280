/*
 * Runs one request against an Activity in chained rounds, each started only when the previous
 * result arrives. finish ends the chain by rechecking every requested permission and reporting
 * through the interceptor. The interceptor and callback must be set before finish runs, because it
 * reads them at that point.
 */
package permissions

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

/**
 * 通过 Activity 向系统申请权限（危险权限按组逐轮申请，特殊权限逐个打开设置页），
 * 全部结束后把结果经拦截器交给回调
 */
class PermissionRequester(val activity: Activity, private val permissions: List<String>) {
    private var interceptor: PermissionInterceptor? = null
    private var callback: PermissionCallback? = null

    fun setOnPermissionInterceptor(interceptor: PermissionInterceptor?) {
        this.interceptor = interceptor
    }

    fun setOnPermissionCallback(callback: PermissionCallback?) {
        this.callback = callback
    }

    /** 所有轮次结束：已授予的和被拒绝的分别回调 */
    fun finish() {
        // Judged by live state after all rounds, not by the dialog answers.
        val granted = permissions.filter { PermissionApi.delegate.isGrantedPermission(activity, it) }
        val denied = permissions.filter { it !in granted }
        // Without an interceptor, an anonymous one uses the interface defaults and forwards
        // straight to the callback.
        val interceptor = interceptor ?: object : PermissionInterceptor {}
        if (granted.isNotEmpty()) {
            // Example: if CAMERA and RECORD_AUDIO are requested and only CAMERA is granted, this
            // calls onGranted([CAMERA], false) and then onDenied([RECORD_AUDIO], ...).
            interceptor.grantedPermissionRequest(granted, denied.isEmpty(), callback)
        }
        if (denied.isNotEmpty()) {
            // True when any denied permission has no rationale to show.
            val doNotAskAgain = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            interceptor.deniedPermissionRequest(denied, doNotAskAgain, callback)
        }
    }

    companion object {
        /**
         * Incremented on every registration so that each registry key is distinct.
         */
        private var nextKey = 0

        /** 每组弹一次系统授权框，一组答完再问下一组，最后执行 [next] */
        fun requestDangerousPermissions(activity: Activity, groups: List<List<String>>, next: Runnable) {
            if (groups.isEmpty()) {
                next.run()
                return
            }
            launch(activity, ActivityResultContracts.RequestMultiplePermissions(), groups[0].toTypedArray()) {
                // The next group follows whatever the answer was, granted or not.
                requestDangerousPermissions(activity, groups.drop(1), next)
            }
        }

        /** 未开启的特殊权限逐个打开系统设置页，返回后再看下一个，最后执行 [next] */
        fun requestSpecialPermissions(activity: Activity, permissions: List<String>, next: Runnable) {
            // Skips permissions too new for the device and ones already granted; this is rechecked
            // each time the user returns from a settings page.
            val pending = permissions.filter {
                Build.VERSION.SDK_INT >= PermissionHelper.getMinSdkVersion(it) &&
                        !PermissionApi.delegate.isGrantedPermission(activity, it)
            }
            if (pending.isEmpty()) {
                next.run()
                return
            }
            launch(activity, ActivityResultContracts.StartActivityForResult(),
                PermissionHelper.getSettingsIntent(activity, pending[0])) {
                requestSpecialPermissions(activity, pending.drop(1), next)
            }
        }

        /** 在 Activity 的结果注册表上登记一次性的请求，结果回来后注销 */
        private fun <I, O> launch(activity: Activity, contract: ActivityResultContract<I, O>, input: I, onResult: () -> Unit) {
            // Requires a ComponentActivity; any other Activity fails this cast.
            val registry = (activity as ComponentActivity).activityResultRegistry
            var launcher: ActivityResultLauncher<I>? = null
            launcher = registry.register("permission_request_" + nextKey++, contract) {
                // Unregisters on the first result, so each key is used only once.
                launcher?.unregister()
                onResult()
            }
            launcher.launch(input)
        }
    }
}
