/*
 * Adapts a Kotlin lambda into a LiveData Observer and passes each changed value straight to it.
 */
package com.gg.uma.common.container

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchContainerFragmentSamObserver(private val function: (newValue: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(newValue: Any?) = function(newValue)

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false

    /**
     * Taken from the wrapped function, so it stays consistent with equals, which compares
     * delegates.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
