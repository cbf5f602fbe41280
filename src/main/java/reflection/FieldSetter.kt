/*
 * ValueWriter is a fun interface, so a lambda can implement write.
 */
package reflection

/**
 * 给字段赋值
 */
interface FieldSetter

/** 没有字段时写值的方式 */
fun interface ValueWriter {
    fun write(target: Any?, value: Any?)
}
