package com.gg.uma.feature.search.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] adapter that forwards [LiveData] emissions to a Kotlin function.
 *
 * @param function The callback invoked when the observed [LiveData] emits a new value.
 */
class ProductsSearchResultObserver(
    /** The observer callback that receives the [LiveData] emission. */
    private val function: ((Any?) -> Unit),
) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Invoked when the observed [LiveData] emits a new value.
     *
     * Delegates to [function] with the emitted value.
     *
     * @param t The new value emitted by the observed [LiveData].
     */
    override fun onChanged(t: Any?) {
        // The emitted value is forwarded unchanged, including null.
        function.invoke(t)
    }

    /**
     * The wrapped observer callback [function].
     */
    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Compares this observer with another for equality.
     *
     * Two observers are equal if they wrap the same [function] reference.
     *
     * @param other The object to compare with.
     * @return `true` if [other] is an [Observer] and [FunctionAdapter] wrapping the same [function].
     */
    override fun equals(other: Any?): Boolean {
        // Equality depends only on the wrapped function, so a new wrapper around the same function
        // matches an earlier one wherever observers are compared with equals.
        return (
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() ==
                (
                    other
                    as FunctionAdapter
                ).functionDelegate
        )
    }

    /**
     * Returns the hash code of the wrapped [function].
     *
     * @return The hash code of [function].
     */
    override fun hashCode(): Int {
        // The hash comes from the same delegate as equals, which keeps the two consistent.
        return getFunctionDelegate().hashCode()
    }
}
