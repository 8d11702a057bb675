package com.gg.uma.feature.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * SAM adapter wrapping a lambda as a LiveData [Observer].
 *
 * Two adapters are equal when they wrap the same function.
 */
class DashBoardFragmentObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: T) = function.invoke(value)

    /**
     * Equality follows the wrapped function, so a fresh adapter around the same lambda matches one
     * already registered, for example in removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
