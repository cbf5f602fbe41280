/*
 * PermissionHelper.groupPermissions maps each constant to the permissions it covers.
 */
package permissions

/**
 * 系统授权框里一起询问的权限组
 */
enum class PermissionGroup {
    LOCATION, STORAGE, MEDIA, SENSORS, NEARBY_DEVICES, PHONE
}
