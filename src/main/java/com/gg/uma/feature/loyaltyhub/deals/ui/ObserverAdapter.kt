/*
 * Wraps a function as a LiveData Observer that calls it on each change; adapters wrapping the same
 * function are equal and share a hash code.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.lifecycle.Observer

private class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    override fun equals(other: Any?) = other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
