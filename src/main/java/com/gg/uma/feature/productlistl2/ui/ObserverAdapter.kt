/*
 * Wraps a lambda as an Observer so that two adapters around the same function instance are equal
 * and hash alike.
 */
package com.gg.uma.feature.productlistl2.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Observer adapter whose instances compare equal by the wrapped function. */
internal class ObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality is checked through the FunctionAdapter delegate, so any Observer that also
        // implements FunctionAdapter can match, not only this class.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
