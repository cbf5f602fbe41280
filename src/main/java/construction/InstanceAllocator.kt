package construction

import com.google.gson.internal.UnsafeAllocator

/**
 * Allocates an instance of a class without running any of its constructors.
 */
class InstanceAllocator {
    fun allocate(rawType: Class<*>): Any = UnsafeAllocator.INSTANCE.newInstance(rawType)

    companion object {
        @JvmField
        val INSTANCE = InstanceAllocator()
    }
}
