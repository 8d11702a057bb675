/*
 * Adapts a plain lambda into a LiveData observer whose identity is the lambda itself.
 */
package com.gg.uma.feature.productdetail.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Any observer that is also a function adapter around the same function counts as equal, so a
     * separately built adapter can match one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Passes each emitted value straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
