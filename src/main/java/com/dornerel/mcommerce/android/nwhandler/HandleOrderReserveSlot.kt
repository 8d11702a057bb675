/*
 * Reserves one slot on an existing order by POSTing a SlotReservationRequest to the v2
 * /orders/{storeId}/{orderId}/reserve path. The extra premium fields come from an optional model,
 * and a clientId header is added to the base headers. A reply is accepted only when it carries an
 * orderSummary. Errors are handled by the base class and then logged under this class's tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.Slots

class HandleOrderReserveSlot(
        delegate: Delegate<Slots>?,
        val storeId: String,
        val orderId: String,
        val slotId: String,
        val deliveryType: String,
        val type: String?,
        private val premiumRequestModel: PremiumRequestModel?=null
): ErumsHandlerBase<Slots>(delegate){

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderId/reserve"
    }

    override fun getRequestData(): String {
        // When premiumRequestModel is null, isPremium and serviceLevel are null. A default Gson
        // instance leaves null fields out of the JSON, and the same applies to a null type.
        return Gson().toJson(SlotReservationRequest(deliveryType = deliveryType, slotId = slotId, type = type,
                isPremium = premiumRequestModel?.isPremium, serviceLevel = premiumRequestModel?.serviceLevel))
    }

    override fun getVersion(): Version = Version.V2

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<Slots> = Slots::class.java

    /**
     * Unlike the slot lookup, success here depends on orderSummary rather than availableSlots.
     */
    override fun isValidResponse(response: Slots?): Boolean  = response?.orderSummary != null

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        headers.addAll(super.getHeaders())
        headers.add(Pair("clientId", "CC"))
        return headers
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private val TAG: String = HandleOrderReserveSlot::class.java.simpleName
    }
}
