/*
 * Wraps a function as a LiveData observer that calls it with each new value.
 */
package ads

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Any?>,
    private val flag: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers of the same function are equal, with matching hash codes, so LiveData, which
     * finds observers by equality, treats them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
