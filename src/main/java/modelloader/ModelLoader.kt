/*
 * DecoderFactory turns EncodeOptions into a ResourceDecoder; ResourceWrapper is a decoder that
 * holds an ArrayPool and a kind.
 */
package modelloader

/**
 * 解码器工厂
 */
interface DecoderFactory {
    fun createDecoder(options: EncodeOptions): ResourceDecoder
}

/** 解码选项 */
class EncodeOptions

/** 资源解码器 */
interface ResourceDecoder

/** 数组池，最多保留 maxSize 个 */
class ArrayPool(val maxSize: Int)

/** 用数组池解码 */
class ResourceWrapper(val pool: ArrayPool, val kind: Int) : ResourceDecoder

/** 按时间过期的缓存 */
class TimedCache<T>(val expireMillis: Long)
