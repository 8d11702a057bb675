/*
 * Wraps a function as a LiveData Observer that passes each changed value straight to it.
 */
package com.gg.uma.feature.marketplace.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData Observer
 */
internal class LiveDataObserverAdapter<T>(
    private val function: ((T) -> Unit)
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Wrappers of the same function instance compare equal, with hashCode taken from that delegate
     * to match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
