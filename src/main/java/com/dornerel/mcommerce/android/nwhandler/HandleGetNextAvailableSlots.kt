/*
 * Requests the first available slots for one store from "/firstSlots/{storeId}", parsed as
 * NextAvailableSlotsResponse.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

class HandleGetNextAvailableSlots(delegate: NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse>, val storeId: String) :
    ErumsHandlerBase<NextAvailableSlotsResponse>(delegate) {
    override fun getEndPoint(): String {
        return "/firstSlots/$storeId"
    }

    /**
     * A response is valid only when the response and its availableSlots are both non-null.
     */
    override fun isValidResponse(response: NextAvailableSlotsResponse?): Boolean {
        return response?.availableSlots != null
    }

    override fun getResponseType(): Class<NextAvailableSlotsResponse> {
        return NextAvailableSlotsResponse::class.java
    }

    override fun getService(): Int {
       return 3
    }

}
