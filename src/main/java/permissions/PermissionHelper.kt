/*
 * Fixed permission tables that PermissionApi and PermissionRequester consult. They give the SDK
 * level each permission starts at, the older permissions checked in its place below that level,
 * the groups that are asked together, and the settings screen for each special permission. Nothing
 * here reads system state; getSettingsIntent only builds Intents.
 */
package permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import permissions.PermissionNames as P

/**
 * 权限资料：最低系统版本、旧系统上的替代权限、权限组、后台权限、特殊权限
 */
object PermissionHelper {

    /**
     * Permissions missing from this map default to 23 through getMinSdkVersion, so CAMERA gives 23
     * and BLUETOOTH_SCAN gives 31.
     */
    private val minSdkVersions = mapOf(
        P.READ_MEDIA_IMAGES to 33, P.READ_MEDIA_VIDEO to 33, P.READ_MEDIA_AUDIO to 33,
        P.READ_MEDIA_VISUAL_USER_SELECTED to 34, P.POST_NOTIFICATIONS to 33,
        P.NEARBY_WIFI_DEVICES to 33, P.BODY_SENSORS_BACKGROUND to 33,
        P.BLUETOOTH_SCAN to 31, P.BLUETOOTH_CONNECT to 31, P.BLUETOOTH_ADVERTISE to 31,
        P.MANAGE_EXTERNAL_STORAGE to 30, P.ACCESS_BACKGROUND_LOCATION to 29,
        P.ACCESS_MEDIA_LOCATION to 29, P.READ_PHONE_NUMBERS to 26, P.PICTURE_IN_PICTURE to 26,
        P.BIND_NOTIFICATION_LISTENER_SERVICE to 18
    )

    /** 系统版本低于权限的最低版本时，改为申请的旧权限 */
    val legacyPermissions: Map<String, Array<String>> = mapOf(
        P.READ_MEDIA_IMAGES to arrayOf(P.READ_EXTERNAL_STORAGE),
        P.READ_MEDIA_VIDEO to arrayOf(P.READ_EXTERNAL_STORAGE),
        P.READ_MEDIA_AUDIO to arrayOf(P.READ_EXTERNAL_STORAGE),
        P.MANAGE_EXTERNAL_STORAGE to arrayOf(P.READ_EXTERNAL_STORAGE, P.WRITE_EXTERNAL_STORAGE),
        P.ACCESS_BACKGROUND_LOCATION to arrayOf(P.ACCESS_FINE_LOCATION),
        P.BODY_SENSORS_BACKGROUND to arrayOf(P.BODY_SENSORS),
        P.BLUETOOTH_SCAN to arrayOf(P.ACCESS_FINE_LOCATION),
        P.NEARBY_WIFI_DEVICES to arrayOf(P.ACCESS_FINE_LOCATION),
        P.READ_PHONE_NUMBERS to arrayOf(P.READ_PHONE_STATE)
    )

    /**
     * Lists the members of each group; permissions outside every list, such as CAMERA, belong to
     * no group.
     */
    val groupPermissions: Map<PermissionGroup, List<String>> = mapOf(
        PermissionGroup.LOCATION to listOf(P.ACCESS_FINE_LOCATION, P.ACCESS_COARSE_LOCATION, P.ACCESS_BACKGROUND_LOCATION),
        PermissionGroup.STORAGE to listOf(P.READ_EXTERNAL_STORAGE, P.WRITE_EXTERNAL_STORAGE),
        PermissionGroup.MEDIA to listOf(P.READ_MEDIA_IMAGES, P.READ_MEDIA_VIDEO, P.READ_MEDIA_VISUAL_USER_SELECTED),
        PermissionGroup.SENSORS to listOf(P.BODY_SENSORS, P.BODY_SENSORS_BACKGROUND),
        PermissionGroup.NEARBY_DEVICES to listOf(P.BLUETOOTH_SCAN, P.BLUETOOTH_CONNECT, P.BLUETOOTH_ADVERTISE),
        PermissionGroup.PHONE to listOf(P.READ_PHONE_STATE, P.READ_PHONE_NUMBERS)
    )

    /**
     * Inverts groupPermissions, so BLUETOOTH_CONNECT maps to NEARBY_DEVICES. A name listed under
     * two groups would keep only the later one, and names in no group look up as null.
     */
    val permissionGroups: Map<String, PermissionGroup> =
        groupPermissions.flatMap { (group, list) -> list.map { it to group } }.toMap()

    /** 必须在前台权限之后单独申请的后台权限 */
    val backgroundPermissions = listOf(P.ACCESS_BACKGROUND_LOCATION, P.BODY_SENSORS_BACKGROUND)

    /** 要到系统设置页开启的特殊权限 */
    val specialPermissions = listOf(
        P.MANAGE_EXTERNAL_STORAGE, P.SYSTEM_ALERT_WINDOW, P.PICTURE_IN_PICTURE, P.BIND_NOTIFICATION_LISTENER_SERVICE
    )

    /** 不在清单 uses-permission 里注册的权限 */
    val virtualPermissions = listOf(P.PICTURE_IN_PICTURE, P.BIND_NOTIFICATION_LISTENER_SERVICE)

    /** 运行时权限从 Android 6.0（23）开始 */
    fun getMinSdkVersion(permission: String): Int = minSdkVersions[permission] ?: 23

    /** 特殊权限对应的系统设置页 */
    fun getSettingsIntent(context: Context, permission: String): Intent {
        // Points each settings page at this app's own entry.
        val packageUri = Uri.parse("package:" + context.packageName)
        return when (permission) {
            P.MANAGE_EXTERNAL_STORAGE -> Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri)
            // Once the user returns, PermissionApi checks Settings.canDrawOverlays for this
            // permission.
            P.SYSTEM_ALERT_WINDOW -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
            // This intent carries no package Uri, so the general listener settings list opens.
            P.BIND_NOTIFICATION_LISTENER_SERVICE -> Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            // Uses a raw action string together with the package Uri.
            P.PICTURE_IN_PICTURE -> Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", packageUri)
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
    }
}
