/*
 * Wraps a function as a LiveData observer that forwards each change to it. Equality and hash code
 * follow the wrapped function, so two wrappers of the same function count as the same observer.
 */
package com.gg.uma.feature.marketplace.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SellerSearchObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Only observers that also expose a function delegate can compare equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
