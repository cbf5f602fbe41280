/*
 * Walks any Java array by reflection, so primitive arrays work too, and wraps each element as a
 * SelfDescribing value.
 */
package arrayiter

import description.SelfDescribing

/**
 * 逐个取数组元素（任何元素类型）
 */
class ArrayWrapper(private val array: Any) : Iterator<Any?> {
    private var index = 0

    /**
     * Reflection throws IllegalArgumentException when the wrapped object is not an array.
     */
    override fun hasNext(): Boolean = index < java.lang.reflect.Array.getLength(array)

    override fun next(): Any? = java.lang.reflect.Array.get(array, index++)
}

/**
 * 把 source 的每个元素作为描述值交出
 */
class ArrayDescriber : Iterator<SelfDescribing> {
    var source: Iterator<Any?>? = null

    override fun hasNext(): Boolean = source?.hasNext() == true

    override fun next(): SelfDescribing {
        // source must be set before calling next(), while hasNext treats a null source as empty.
        val value = source!!.next()
        return SelfDescribing { it.appendValue(value) }
    }
}
