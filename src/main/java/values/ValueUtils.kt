package values

import counter.SequenceUtils

/**
 * 打点序列号（同 counter.SequenceUtils）
 */
object ValueUtils {
    fun intValue(step: Int, key: String): Int = SequenceUtils.nextSeq(step, key)
}
