/*
 * Adapts a Kotlin lambda to a lifecycle Observer; equality and hash code follow the wrapped
 * function, so two wrappers of the same lambda count as one observer.
 */
package com.gg.uma.base.ui

import androidx.lifecycle.Observer

internal class BaseActivityKtSamObserver<T>(
    private val function: (T) -> Unit) :
    Observer<T> {

    override fun equals(other: Any?): Boolean {
        return other is BaseActivityKtSamObserver<*> && other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
