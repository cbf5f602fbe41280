// Stand-in for the device OAID service's result listener (obfuscated name b1.b), not the real SDK.
package b1

/**
 * OAID 获取结果回调
 */
interface b {
    fun onOAIDGetComplete(result: String)

    fun onOAIDGetError(error: Exception)
}
