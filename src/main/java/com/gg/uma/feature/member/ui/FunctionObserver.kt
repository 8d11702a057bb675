/*
 * Wraps a plain function as a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }
}
