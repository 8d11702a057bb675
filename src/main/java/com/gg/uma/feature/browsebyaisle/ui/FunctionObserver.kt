package com.gg.uma.feature.browsebyaisle.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * This is a class that implements the Observer and wraps a function of type
 * (arg: T)-> Unit.
 */
private class FunctionObserver<T>(private val function: (arg: T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is a FunctionAdapter wrapping an equal function, so two wrappers
     * of one function match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Built from the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        return function.invoke(value)
    }
}
