package helper

import counter.SequenceUtils

/**
 * 打点序列号（同 counter.SequenceUtils）
 */
object LogValueHelper {
    fun valueOf(step: Int, key: String): Int = SequenceUtils.nextSeq(step, key)
}
