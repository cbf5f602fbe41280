/*
 * Contract for skipping bytes and reading shorts and unsigned shorts from a stream.
 */
package headerparser

/**
 * 按字节读流
 */
interface StreamReader {
    fun skip(amount: Long): Long

    fun readShort(): Short

    fun readUnsignedShort(): Int
}

/** 流已读完 */
class EndOfStreamException : Exception("Unexpected EOF")
