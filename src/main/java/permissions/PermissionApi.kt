/*
 * Reports whether permissions are granted by reading live system state on every call, with no
 * caching. Callers use the shared Delegate, which falls back to PermissionHelper's legacy
 * permissions on older systems and picks a system check for each special permission.
 */
package permissions

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import permissions.PermissionNames as P

/**
 * 权限是否已授予
 */
object PermissionApi {
    val delegate = Delegate()

    /**
     * An empty list yields true.
     */
    fun isGrantedPermissions(context: Context, permissions: List<String>): Boolean =
        permissions.all { delegate.isGrantedPermission(context, it) }

    class Delegate {
        /**
         * 特殊权限查各自的系统开关；系统版本低于权限的最低版本时看它的旧权限
         */
        fun isGrantedPermission(context: Context, permission: String): Boolean {
            // Example on SDK 32: READ_MEDIA_IMAGES needs 33, so a recursive call checks
            // READ_EXTERNAL_STORAGE in its place.
            if (Build.VERSION.SDK_INT < PermissionHelper.getMinSdkVersion(permission)) {
                // With no legacy entry, a permission too new for the system counts as granted, for
                // example POST_NOTIFICATIONS below 33.
                val legacy = PermissionHelper.legacyPermissions[permission] ?: return true
                return legacy.all { isGrantedPermission(context, it) }
            }
            return when (permission) {
                // The level check above ensures SDK 30 or later here.
                P.MANAGE_EXTERNAL_STORAGE -> Environment.isExternalStorageManager()
                P.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
                P.BIND_NOTIFICATION_LISTENER_SERVICE ->
                    NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
                P.PICTURE_IN_PICTURE -> {
                    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    // Only MODE_ALLOWED counts; every other mode is treated as not granted.
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName) ==
                            AppOpsManager.MODE_ALLOWED
                }
                else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
