package manifest

import appinfo.ApplicationManifestInfo
import permissions.ActivityManifestInfo
import permissions.PermissionManifestInfo
import permissions.ServiceManifestInfo

/** 应用清单中与权限申请有关的内容 */
class ManifestInfo(
    val applicationInfo: ApplicationManifestInfo?,
    val activities: ArrayList<ActivityManifestInfo>,
    val services: ArrayList<ServiceManifestInfo>,
    val permissions: ArrayList<PermissionManifestInfo>
)
