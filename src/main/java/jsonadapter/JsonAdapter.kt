package jsonadapter

/**
 * JSON 序列化与反序列化的上下文
 */
interface JsonAdapter
