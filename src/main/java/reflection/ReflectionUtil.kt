package reflection

import java.lang.reflect.Constructor

/**
 * Text forms of reflected members for error messages.
 */
object ReflectionUtil {
    /** For example "com.example.Foo(String, int)". */
    fun constructorToString(constructor: Constructor<*>): String =
        constructor.declaringClass.name + constructor.parameterTypes.joinToString(", ", "(", ")") { it.simpleName }
}
