/*
 * A memberless Entry; the private constructor makes INSTANCE the only instance.
 */
package fallback

import provider.Entry

/**
 * 空条目
 */
class EmptyEntry private constructor() : Entry {
    companion object {
        @JvmField
        val INSTANCE = EmptyEntry()
    }
}
