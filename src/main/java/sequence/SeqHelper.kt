/*
 * Keeps per-key counters in a dedicated MMKV store; each nextId call advances one of them.
 */
package sequence

import com.tencent.mmkv.MMKV

/**
 * 打点序列号：每个 key 一个持久化的递增计数。
 */
object SeqHelper {
    private const val STORE_ID = "sequence"

    /**
     * 把 key 的计数加 step 后存下并返回，首次调用 nextId(1, key) 得 1。
     */
    @JvmStatic
    @Synchronized
    fun nextId(step: Int, key: String): Int {
        val store = MMKV.mmkvWithID(STORE_ID)
        // Example: with 3 stored and a step of 2, this saves and returns 5.
        val next = store.decodeInt(key, 0) + step
        store.encode(key, next)
        return next
    }
}
