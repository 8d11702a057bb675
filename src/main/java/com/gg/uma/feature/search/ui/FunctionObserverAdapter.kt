/*
 * Adapts a one-argument function into a LiveData Observer that compares equal by its wrapped
 * function.
 */
package com.gg.uma.feature.search.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T> internal constructor(private val function: Function1<Any?, Unit>) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality needs both Observer and FunctionAdapter, then compares delegates; hashCode
        // matches by hashing the same delegate.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
