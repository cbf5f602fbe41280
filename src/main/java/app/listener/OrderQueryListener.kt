/*
 * Confirm or cancel result of the scan confirmation dialog.
 */
package app.listener

/**
 * 扫描确认弹窗的回调：确认查询或取消。
 */
interface OrderQueryListener {
    fun onConfirm()
    fun onCancel()
}
