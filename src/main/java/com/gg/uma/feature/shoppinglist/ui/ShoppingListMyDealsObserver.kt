/*
 * Turns a Kotlin function into a LiveData Observer, and exposes that function through
 * FunctionAdapter so that equality and hashing follow the wrapped function rather than the
 * wrapper.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ShoppingListMyDealsObserver(private val function: Function1<*, Unit>) :
    Observer<Any?>,
    FunctionAdapter {
    /**
     * Widening the star-projected parameter to Any? lets every emitted value through, so a value
     * of the wrong type fails inside the function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around equal functions compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashing the same delegate keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
