/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class NewToSafewayObserver(private val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        (function as Function1<Any?, Unit>).invoke(it)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
