package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.Cart

/**
 * Delegate for Cart Network Call
 */
interface ExternalNWCartDelegate : NWHandlerBaseNetworkModule.Delegate<Cart> {
    /**
     * The empty default lets implementors skip this, so merge failures are silently ignored unless
     * overridden.
     */
    fun onMergeCartError() {}
}
