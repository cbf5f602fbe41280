/*
 * The default methods pass results unchanged to the callback and do nothing when it is null;
 * implementers override one to change what the callback sees.
 */
package permissions

/**
 * 权限结果拦截器：结果先经过这里再交给 [PermissionCallback]
 */
interface PermissionInterceptor {
    fun grantedPermissionRequest(permissions: List<String>, allGranted: Boolean, callback: PermissionCallback?) {
        callback?.onGranted(permissions, allGranted)
    }

    fun deniedPermissionRequest(permissions: List<String>, doNotAskAgain: Boolean, callback: PermissionCallback?) {
        callback?.onDenied(permissions, doNotAskAgain)
    }

    companion object {
        /** 所请求的权限都已授予时直接回调，不弹系统授权框 */
        fun grantedPermissionRequest(permissions: List<String>, allGranted: Boolean, callback: PermissionCallback?) {
            callback?.onGranted(permissions, allGranted)
        }
    }
}
