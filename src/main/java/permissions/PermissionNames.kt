/*
 * Permission name constants used throughout the permission code and compared as plain strings.
 * Also holds a check that a required name appears in the manifest list that
 * PermissionUtils.getManifestInfo reads.
 */
package permissions

/**
 * 可以动态申请的危险权限与特殊权限
 */
object PermissionNames {
    const val CAMERA = "android.permission.CAMERA"
    const val RECORD_AUDIO = "android.permission.RECORD_AUDIO"
    const val READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    /**
     * Special permission, granted per Environment.isExternalStorageManager; below 30, read and
     * write storage are checked in its place.
     */
    const val MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    const val READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO"
    const val READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO"
    /**
     * Needs SDK 34 and has no legacy entry, so it counts as granted on older systems.
     */
    const val READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
    const val ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION"
    const val ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    const val ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    /**
     * Background permission, asked after the foreground ones; below 29, ACCESS_FINE_LOCATION is
     * checked in its place.
     */
    const val ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION"
    const val BODY_SENSORS = "android.permission.BODY_SENSORS"
    const val BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND"
    const val BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN"
    const val BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT"
    const val BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE"
    const val NEARBY_WIFI_DEVICES = "android.permission.NEARBY_WIFI_DEVICES"
    const val READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    const val READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS"
    const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    /**
     * Special permission, granted per Settings.canDrawOverlays and requested through the overlay
     * settings page.
     */
    const val SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW"
    /**
     * Not a manifest permission; PermissionApi reads the picture-in-picture app-ops mode instead
     * of calling checkSelfPermission.
     */
    const val PICTURE_IN_PICTURE = "android.permission.PICTURE_IN_PICTURE"
    const val BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE"

    /**
     * 清单里必须注册 [permission]；注册时写的 maxSdkVersion 不能低于 [maxSdkVersion]
     */
    @JvmStatic
    fun checkManifestPermission(registered: List<PermissionManifestInfo>, permission: String, maxSdkVersion: Int) {
        // Needs an exact name match; when no entry matches, this throws IllegalStateException.
        val entry = registered.firstOrNull { it.name == permission }
            ?: throw IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"$permission\" />")
        // Example: a registered maxSdkVersion of 28 with 29 required throws
        // IllegalArgumentException, while 29 or more passes.
        if (entry.maxSdkVersion < maxSdkVersion) {
            throw IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\"$permission\" android:maxSdkVersion=\"${entry.maxSdkVersion}\" /> does not meet the requirements, the minimum requirement for maxSdkVersion is $maxSdkVersion")
        }
    }
}
