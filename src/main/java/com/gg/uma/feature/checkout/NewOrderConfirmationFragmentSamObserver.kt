package com.gg.uma.feature.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer implementation that implements the FunctionAdapter interface,
 * which allows the observer to be declared as a lambda.
 */
private class NewOrderConfirmationFragmentSamObserver<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashes the same delegate that equals compares, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
