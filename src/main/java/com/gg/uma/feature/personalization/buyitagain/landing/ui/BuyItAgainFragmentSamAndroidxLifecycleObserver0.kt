/*
 * Adapts a Kotlin function into a lifecycle Observer that passes each emitted value to it.
 * Equality and hash code delegate to the wrapped function. Two wrappers around the same function
 * are therefore equal and hash alike, while any non-Observer or non-adapter object is unequal.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class BuyItAgainFragmentSamAndroidxLifecycleObserver0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
