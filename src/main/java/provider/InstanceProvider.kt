package provider

/**
 * Supplies one new instance per call.
 */
interface InstanceProvider {
    fun construct(): Any?
}
