/*
 * Adapts a plain one-argument function to a LiveData Observer, taking equality and hashing from
 * the wrapped function so that separate wrappers of one function count as the same observer.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

@Suppress("EXPERIMENTAL_API_USAGE")
internal class UnifiedVaccinesListViewModelSamObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    final override fun onChanged(value: Any?) {
        // Passes each emitted value, null included, straight to the wrapped function.
        function.invoke(value)
    }

    /**
     * Two wrappers that hold equal functions are equal, so a lookup or removal with a fresh
     * wrapper finds the registered one.
     */
    final override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same function that equals compares, which keeps equal wrappers in the same hash
     * bucket.
     */
    final override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
