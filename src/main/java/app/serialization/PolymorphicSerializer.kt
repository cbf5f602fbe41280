package app.serialization

import kotlin.reflect.KClass

import descriptors.SerialDescriptor

import support.AbstractPolymorphicSerializer

class PolymorphicSerializer(
    val baseClass: KClass<*>
) : AbstractPolymorphicSerializer() {
    override val descriptor: SerialDescriptor
        get() =
            descriptorLazy.value as SerialDescriptor

    /**
     * PUBLICATION lets racing threads each build a descriptor, but every caller then sees the
     * first one stored.
     */
    val descriptorLazy = lazy(LazyThreadSafetyMode.PUBLICATION, LazyLambda(this, 0))

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
