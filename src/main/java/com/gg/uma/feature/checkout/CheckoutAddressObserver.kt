/*
 * Forwards each LiveData change to a wrapped Kotlin function, and counts as equal to any observer
 * adapter that wraps the same function.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]. */
internal class CheckoutAddressObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality follows the wrapped function rather than this instance, and hashCode uses the same
     * delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
