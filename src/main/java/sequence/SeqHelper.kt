package sequence

import counter.SequenceUtils

/**
 * 打点序列号（同 counter.SequenceUtils）
 */
object SeqHelper {
    fun nextId(step: Int, key: String): Int = SequenceUtils.nextSeq(step, key)
}
