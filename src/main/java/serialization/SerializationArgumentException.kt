/*
 * Signals invalid serialization arguments; IllegalArgumentException handlers still catch it.
 */
package serialization

class SerializationArgumentException(
    message: String,
) : IllegalArgumentException(message)
