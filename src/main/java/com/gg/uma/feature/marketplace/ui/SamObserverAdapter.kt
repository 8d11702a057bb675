/*
 * Wraps a function as a LiveData Observer whose equals and hashCode follow the wrapped function,
 * so adapters around one function match, for example when removing an observer.
 */
package com.gg.uma.feature.marketplace.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
