/*
 * Runnable step that starts the next request round for a PermissionRequester, with
 * requester.finish as the round's final action.
 */
package permissions

/**
 * 一类权限申请完后接着申请另一类：kind 0 接着申请危险权限组，其余接着申请特殊权限；都结束后回调结果
 */
class NextRequestTask(
    private val requester: PermissionRequester,
    private val permissions: List<*>,
    private val kind: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val finish = Runnable { requester.finish() }
        when (kind) {
            // These casts are unchecked: kind 0 requires a list of groups, and any other kind
            // requires a flat list.
            0 -> PermissionRequester.requestDangerousPermissions(requester.activity, permissions as List<List<String>>, finish)
            else -> PermissionRequester.requestSpecialPermissions(requester.activity, permissions as List<String>, finish)
        }
    }
}
