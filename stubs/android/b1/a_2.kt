// Stand-in for the OAID helper's "already initialised" flag (obfuscated name b1.a_2), not the real SDK.
package b1

/**
 * a：OAID 获取是否已初始化
 */
object a_2 {
    @JvmField
    var a: Boolean = false
}
