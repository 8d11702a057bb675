/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it. Equality
 * and hash use only the wrapped function, so two wrappers around the same function compare equal.
 */
package com.gg.uma.feature.browse

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class BrowseFragmentObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
