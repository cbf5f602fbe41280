package app.serialization

/**
 * A serializer that a [serialization.SerializerFactory] hands out.
 */
interface Serializer
