/*
 * Wraps one fixed serializer as a factory, equal to another only when their serializers are equal.
 */
package serialization

import app.serialization.Serializer

/**
 * Provides [serializer] regardless of the given arguments.
 */
class SerializerProvider(
    val serializer: Serializer,
) : SerializerFactory() {
    /**
     * The supported list is ignored, even when empty.
     */
    override fun create(supported: List<Serializer>): Serializer {
        return serializer
    }

    override fun equals(other: Any?): Boolean {
        return other is SerializerProvider && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
