/*
 * Subclasses choose one Serializer from the supplied list in create.
 */
package serialization

import app.serialization.Serializer

/**
 * Picks a serializer for the supported ones.
 */
abstract class SerializerFactory {
    abstract fun create(supported: List<Serializer>): Serializer
}
