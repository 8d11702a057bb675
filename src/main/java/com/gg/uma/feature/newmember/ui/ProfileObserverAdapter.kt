/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each change to it.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ProfileObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(changedData: Any?) {
        function(changedData)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters around the same function are equal and hash alike, so removeObserver can find
     * an observer by its function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
