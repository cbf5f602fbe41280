package permissiondefaults

import permissions.PermissionInterceptor

/**
 * 默认的权限拦截器：结果原样交给回调
 */
class DefaultPermissionInterceptor(val type: Int) : PermissionInterceptor
