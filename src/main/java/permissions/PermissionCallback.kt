package permissions

/**
 * 权限请求结果
 */
interface PermissionCallback {
    /** [allGranted] 为 true 表示请求的权限全部已授予 */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /** [doNotAskAgain] 为 true 表示有权限被永久拒绝 */
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean)
}
