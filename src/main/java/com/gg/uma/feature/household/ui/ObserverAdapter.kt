package com.gg.uma.feature.household.ui

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val onChangedFunction: (T) -> Unit) : Observer<T> {
    /**
     * Every value is passed unchanged to the wrapped function.
     */
    override fun onChanged(t: T) {
        onChangedFunction(t)
    }

    // Adapters wrapping the same function are treated as the same observer
    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && onChangedFunction == other.onChangedFunction
    }

    /**
     * The hash matches equals, so adapters wrapping one function share a hash.
     */
    override fun hashCode(): Int {
        return onChangedFunction.hashCode()
    }
}
