/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, and passes each value the
 * observer receives to that function.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashing use only the wrapped function, so two adapters around the same
        // function are equal and hash alike.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == (other as FunctionAdapter).functionDelegate as Any else false
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(arg0: Any?) {
        function.invoke(arg0)
    }
}
