/*
 * Reports whether the user accepted the splash page's agreement.
 */
package callback

/**
 * 开屏页用户协议的结果
 */
interface SplashPrivacyCallback {
    fun onAgreementResult(agreed: Boolean)
}
