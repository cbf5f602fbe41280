/*
 * Plain holders for manifest entries, which PermissionUtils.getManifestInfo fills from
 * PackageInfo.
 */
package permissions

/** 清单里的一个 uses-permission */
class PermissionManifestInfo(val name: String, val maxSdkVersion: Int, val flags: Int) {
    /**
     * This is a bit inside flags; test it with flags and NEVER_FOR_LOCATION_FLAG.
     */
    companion object {
        /** android:usesPermissionFlags="neverForLocation" */
        const val NEVER_FOR_LOCATION_FLAG = 0x00010000
    }
}

/** 清单里的一个 activity */
class ActivityManifestInfo(val name: String, val supportsPictureInPicture: Boolean)

/** 清单里的一个 service */
class ServiceManifestInfo(val name: String, val permission: String?)
