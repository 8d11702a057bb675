/*
 * Each value passed to onChanged goes unchanged to the wrapped function, which getFunctionDelegate
 * also exposes for the equality and hash checks.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData observer; equality follows the wrapped function. */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * This matches any observer that is also a FunctionAdapter with an equal delegate, not just
     * another FunctionObserver.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
