package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * The single live event for checking email presence.
 */
private object CheckEmailPresentEventFactory : () -> SingleLiveEvent<Any> {
    /**
     * Each call returns a new event, so separate holders never share observers.
     */
    override fun invoke(): SingleLiveEvent<Any> = SingleLiveEvent()
}
