/*
 * Wraps a function as a LiveData observer of any value, forwarding each change to it and exposing
 * it as the function delegate.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("BlockingMethodInNonBlockingContext")
internal class RewardsFragmentObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when both are observer function adapters with equal delegates, so
     * wrapping the same function twice gives equal observers; hashCode uses the same delegate to
     * stay consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
