/*
 * Adapts a one-argument function to a LiveData Observer, and onChanged passes each value straight
 * to that function.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CheckoutFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter
{
    // Exposes the wrapped function so that equals can compare the delegates of any observer that
    // is also a FunctionAdapter.
    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean
    {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun hashCode(): Int
    {
        // The hash is taken from the same delegate as equals, so equal observers also hash alike.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?)
    {
        function(value)
    }
}
