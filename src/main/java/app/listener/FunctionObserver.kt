/*
 * Adapts a one-argument Kotlin function to a LiveData Observer and passes each changed value to
 * it. Equality and hashing follow the wrapped function, so two wrappers of the same function count
 * as one observer.
 */
package app.listener

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<*, *>, private val type: Int) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        // Every branch invokes the function with the value in the same way, so the type does not
        // change the outcome.
        when (type) {
            0 -> {
                (function as Function1<Any?, *>)(value)
            }

            1 -> {
                (function as Function1<Any?, *>)(value)
            }

            else -> {
                (function as Function1<Any?, *>)(value)
            }
        }
    }
}
