package construction

/**
 * Builds one new instance per call.
 */
interface ObjectFactory {
    fun construct(): Any?
}
