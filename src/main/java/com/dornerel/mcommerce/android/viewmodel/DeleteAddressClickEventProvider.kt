/*
 * Function object that creates a new SingleLiveEvent<Any?> on every invoke, so no two callers
 * share an event.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

class DeleteAddressClickEventProvider : () -> SingleLiveEvent<Any?> {
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent()
    }
}
