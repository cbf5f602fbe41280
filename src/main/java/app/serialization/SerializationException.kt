package app.serialization

/**
 * Base of the serialization errors; extends IllegalArgumentException.
 */
open class SerializationException(message: String?, cause: Throwable?) :
    IllegalArgumentException(message, cause)
