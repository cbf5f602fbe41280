package app.serialization

import collections.SerializerResolution

import modules.SerializerModules

import wrappers.SerializerWrappers

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.jvm.functions.Function2

/**
 * The kinds differ only in the supplier tag and whether the result is wrapped.
 */
class SerializerLookup(val kind: Int) : Function2<KClass<*>, List<KType>, Any?> {
    override fun invoke(
        clazz: KClass<*>,
        types: List<KType>
    ): Any? = when (kind) {
        // The !! throws when serializersForTypes returns null for these type arguments.
        0 -> SerializerResolution.parametrizedSerializerOrNull(clazz, SerializerResolution.serializersForTypes(SerializerModules.DEFAULT, types, true)!!, TypeListSupplier(
            types, 0
        ))

        else -> {
            val c = SerializerResolution.parametrizedSerializerOrNull(
                clazz,
                SerializerResolution.serializersForTypes(SerializerModules.DEFAULT, types, true)!!,
                TypeListSupplier(types, 1)
            )
            // A missing serializer stays null rather than being wrapped.
            if (c == null) null else SerializerWrappers.wrap(c)
        }
    }

}
