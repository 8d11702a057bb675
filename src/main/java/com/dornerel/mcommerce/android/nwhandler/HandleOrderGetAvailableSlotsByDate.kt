/*
 * Asks for the delivery slots that can be chosen for an existing order on a given date, using the
 * v2 /orders/{storeId}/{orderId}/slots path. Filters are appended as query parameters after the
 * base ones, and a clientId header is added. A response counts only if it has availableSlots.
 * Errors go through the base handling first and are then logged under this class's tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

class HandleOrderGetAvailableSlotsByDate(
        delegate: Delegate<Slots>?,
        val date: String,
        val storeId: String,
        val serviceType: String,
        val deliveryType: String,
        val slotPlan: String,
        val orderId: String,
        val premiumRequestModel: PremiumRequestModel? = null
): ErumsHandlerBase<Slots>(delegate){

    override fun getEndPoint(): String {
        return "/orders/$storeId/$orderId/slots"

    }

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // A mutable copy of the base parameters, so the base list itself is left unchanged.
        val queryParams: MutableList<Pair<String, String>> = super.getQueryParameters().toMutableList()
        queryParams.run {
            add(Pair("slotDate", date))
            add(Pair("slotPlan", slotPlan))
            add(Pair("serviceType", serviceType))
            add(Pair("deliveryType", deliveryType))
            add(Pair("module", "EDITSLOT"))
            // The same service type is sent a second time, uppercased: "delivery" becomes
            // "DELIVERY".
            add(Pair("fulfillmentType", serviceType.uppercase()))
            add(Pair("orderId", orderId))
            // With a null model neither premium parameter is sent. With isPremium false, only
            // premium=false is sent. With isPremium true, premium=true and serviceLevel are both
            // sent.
            premiumRequestModel?.let {
                add(Pair("premium", it.isPremium.toString()))
                if (it.isPremium)
                    add(Pair("serviceLevel", it.serviceLevel))
            }
        }
        return queryParams
    }

    override fun getVersion(): Version = Version.V2

    override fun getService(): Int {
        return 2
    }

    override fun getResponseType(): Class<Slots> = Slots::class.java

    override fun isValidResponse(response: Slots?): Boolean  = response?.availableSlots != null

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Base headers come first and clientId is appended after them.
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        headers.addAll(super.getHeaders())
        headers.add(Pair("clientId", "CC"))
        return headers
    }

    override fun returnError(error: BaseNetworkError) {
        // The base class handles the error before it is logged, so logging cannot stop the
        // delegate from being told.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private val TAG: String = HandleOrderGetAvailableSlotsByDate::class.java.simpleName
    }

}
