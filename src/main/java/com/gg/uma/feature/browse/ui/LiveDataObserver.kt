/*
 * Adapts a plain function into a LiveData Observer that forwards each changed value to it.
 * Equality and hash code both come from the wrapped function, so two wrappers around the same
 * function compare equal and hash alike.
 */
package com.gg.uma.feature.browse.ui

import androidx.lifecycle.Observer

class LiveDataObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is LiveDataObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
