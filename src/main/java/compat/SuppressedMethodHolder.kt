/*
 * Finds the method once, when the object is first used, by scanning Throwable's public methods for
 * that name.
 */
package compat

import java.lang.reflect.Method

/**
 * Throwable.addSuppressed looked up by reflection; null where the runtime has no such method.
 */
object SuppressedMethodHolder {
    @JvmField
    val ADD_SUPPRESSED_METHOD: Method? =
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
