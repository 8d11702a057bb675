/*
 * Lets a plain function act as an androidx Observer whose identity follows the wrapped function,
 * so two wrappers of one function compare equal and hash alike.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer], comparing instances by the wrapped function.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can match; any other object is
        // unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T) = function(t)
}
