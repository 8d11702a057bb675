/*
 * Wraps a Kotlin function as a LiveData Observer, passing each value on to it. Equality and hash
 * come from the wrapped function, so two wrappers of one function count as the same observer.
 */
package com.gg.uma.feature.fp.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutFPPlansFragmentSamObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
