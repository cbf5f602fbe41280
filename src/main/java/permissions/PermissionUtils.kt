/*
 * Helpers for the permission flow: equality and containment checks on permission names, walking a
 * Context to its Activity, and reading the installed app's manifest from PackageManager into a
 * ManifestInfo, whose permission list PermissionNames.checkManifestPermission checks.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import appinfo.ApplicationManifestInfo
import manifest.ManifestInfo

/**
 * 权限申请用到的小工具
 */
object PermissionUtils {
    /** 隐藏的 ActivityInfo.FLAG_SUPPORTS_PICTURE_IN_PICTURE */
    private const val FLAG_SUPPORTS_PICTURE_IN_PICTURE = 0x400000

    /**
     * Runs the same live check as PermissionApi, for a single permission.
     */
    fun hasPermission(context: Context, permission: String): Boolean =
        PermissionApi.delegate.isGrantedPermission(context, permission)

    /**
     * A null permission never matches, since other is non-null.
     */
    fun equalsPermission(permission: String?, other: String): Boolean = other == permission

    fun equalsAnyPermission(permission: String?, others: Array<String>): Boolean = others.any { it == permission }

    fun containsPermission(permissions: Collection<String?>, permission: String?): Boolean = permissions.contains(permission)

    /**
     * Nulls are dropped, so [a, null, b] gives [a, b].
     */
    fun asArrayList(array: Array<out String?>): ArrayList<String> = array.filterNotNullTo(ArrayList())

    /** 从 context 找到所在的 Activity */
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            if (current is Activity) return current
            // Each ContextWrapper is unwrapped to its base; a Context that is neither an Activity
            // nor a wrapper ends the walk with null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** 读取已安装应用的清单信息，读不到时返回 null */
    fun getManifestInfo(context: Context): ManifestInfo? {
        val info: PackageInfo = try {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PERMISSIONS or PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // Only a missing package yields null; any other failure propagates.
            return null
        }
        // hasRequestedLegacyExternalStorage exists from API 29, so older systems report false.
        val legacy = Build.VERSION.SDK_INT >= 29 && context.applicationInfo.hasRequestedLegacyExternalStorage()
        val permissions = ArrayList<PermissionManifestInfo>()
        info.requestedPermissions?.forEachIndexed { i, name ->
            permissions.add(PermissionManifestInfo(name, Int.MAX_VALUE, info.requestedPermissionsFlags?.getOrNull(i) ?: 0))
        }
        val activities = ArrayList<ActivityManifestInfo>()
        info.activities?.forEach {
            // An activity supports picture-in-picture when that hidden flag bit is set in its
            // flags.
            activities.add(ActivityManifestInfo(it.name, (it.flags and FLAG_SUPPORTS_PICTURE_IN_PICTURE) != 0))
        }
        val services = ArrayList<ServiceManifestInfo>()
        info.services?.forEach { services.add(ServiceManifestInfo(it.name, it.permission)) }
        return ManifestInfo(ApplicationManifestInfo(context.applicationInfo.className, legacy), activities, services, permissions)
    }
}
