package com.gg.uma.feature.search.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchEntryObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Equality follows the wrapped function, so two wrappers of one lambda match when removing an
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
