package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lets a plain lambda act as a LiveData Observer and exposes that lambda for equality.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal, so they can be removed again.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the wrapped function, so observers that are equal also share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
