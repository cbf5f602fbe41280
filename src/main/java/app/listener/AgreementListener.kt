/*
 * Single callback carrying whether the user accepted the privacy agreement.
 */
package app.listener

/**
 * 隐私协议弹窗的回调：agreed 为 true 表示同意，false 表示不同意。
 */
interface AgreementListener {
    fun onResult(agreed: Boolean)
}
