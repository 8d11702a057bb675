/*
 * Reserves one slot by POSTing a JSON body to a path that ends in the slot id. The reply counts as
 * valid only when it holds both a reservation and the reserved slot. The delivery zip goes into
 * both the body and the query string when it is present.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse

class HandlePrebookReserveSlot(delegate: NWHandlerBaseNetworkModule.Delegate<SlotReservedResponse>?,
                               val cartId: String, val storeId: String, val slotId: String, val deliveryType: String,
                               private val deliveryZipCode:String?,
                               private val type:String?) : ErumsHandlerBase<SlotReservedResponse>(delegate) {
    override fun getEndPoint(): String {
        // The slot id is appended to the path as given, with no encoding.
        return "/slots/book/" + slotId
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }
    override fun getRequestData(): String {
        // Gson by default leaves null fields out of the JSON, so a missing zip or type is simply
        // absent from the body.
        return Gson().toJson(SlotReservationRequest(cartId = cartId, deliveryType = deliveryType, storeId = storeId, deliveryZipCode = deliveryZipCode, type = type))
    }
    override fun isValidResponse(response: SlotReservedResponse?): Boolean {
        // The reply is rejected if either of the two parts is null.
        return response?.reservation != null && response.reservedSlot != null
    }
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        // Unlike the slot lookups, this check also skips a zip made only of spaces.
        deliveryZipCode?.takeIf { it.isNotBlank() }?.run{
            queryParams.add(Pair("deliveryZipCode", this))
        }
        return queryParams
    }

    override fun getResponseType(): Class<SlotReservedResponse> {
        return SlotReservedResponse::class.java
    }
    override fun getService(): Int {
        return 3
    }
}
