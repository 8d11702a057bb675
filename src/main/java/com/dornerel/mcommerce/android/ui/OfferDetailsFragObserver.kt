/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to it. Equality and hash
 * code follow the wrapped lambda, so two wrappers around the same function count as one observer.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OfferDetailsFragObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val thatObserver = other as? Observer<*>
        val thatFunctionAdapter = other as? FunctionAdapter
        return if (thatObserver != null && thatFunctionAdapter != null) this.functionDelegate == thatFunctionAdapter.functionDelegate else false
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
