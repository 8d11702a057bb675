/*
 * Wraps a Kotlin function as a LiveData Observer that compares and hashes by its function
 * delegate.
 */
package com.gg.uma.feature.mylist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) =
        function.invoke(t)

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal function matches, whatever its
        // class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
