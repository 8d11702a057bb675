package com.gg.uma.feature.wallet.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a lifecycle [Observer]; two wrappers are equal when they wrap the same function.
 */
internal class ClippedDealsFragV2SamObserver(private val function: Function1<Any?, Unit>): Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<Any?> = function

    override fun onChanged(p0: Any?): Unit {
        this.function.invoke(p0)
    }

    /**
     * Two wrappers of the same function compare equal, so a fresh wrapper can match one already
     * registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return this.functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
