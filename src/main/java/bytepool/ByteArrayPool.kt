/*
 * Pool that hands out arrays by size and type and takes them back.
 */
package bytepool

/**
 * 可复用的字节数组池
 */
interface ByteArrayPool {
    fun get(size: Int, type: Class<*>): Any

    fun put(array: Any)
}
