/*
 * Fetches the reservation details held at one store, with the store id placed in the endpoint
 * path, and maps the reply to SlotDetails.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.SlotDetails

/*
 * Gets slot details
 */

class HandleGetReservedSlot(
    delegate: Delegate<SlotDetails>?, val storeId: String
) : ErumsHandlerBase<SlotDetails>(delegate) {

    override fun getEndPoint(): String {
        return "/slots/reservationDetails/${storeId}"
    }

    override fun getResponseType(): Class<SlotDetails> {
        return SlotDetails::class.java
    }

    override fun getService(): Int {
        return 3
    }
}
