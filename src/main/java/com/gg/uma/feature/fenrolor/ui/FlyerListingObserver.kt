/*
 * Adapts a (Any?) -> Unit lambda to an androidx Observer, forwarding each value, null included,
 * unchanged.
 */
package com.gg.uma.feature.fenrolor.ui

import androidx.lifecycle.Observer

class FlyerListingObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is FlyerListingObserver && function == other.function
    }

    /**
     * Delegates to the function, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
