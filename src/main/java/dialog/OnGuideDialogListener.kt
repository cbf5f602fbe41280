/*
 * Two callbacks, one per button of GuideDialog and FunctionDialog.
 */
package dialog

/**
 * 引导类弹窗（剪切板引导、功能介绍）的按钮回调
 */
interface OnGuideDialogListener {
    fun onConfirm()
    fun onCancel()
}
