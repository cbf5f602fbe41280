package supplier

/**
 * Supplies one new instance per call.
 */
interface InstanceSupplier {
    fun construct(): Any?
}
