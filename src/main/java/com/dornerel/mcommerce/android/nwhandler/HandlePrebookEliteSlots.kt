/*
 * Builds the request for elite prebook delivery slots at /prebook/eliteSlots, sending store,
 * fulfillment type and cart as query parameters and the store ID as a header. The zip code and
 * coordinates are added only when present, and a response counts as valid only when it names a
 * fulfillment type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

class HandlePrebookEliteSlots(
    delegate: Delegate<Slots>?,
    private val storeId: String,
    private val fulfillmentType: String,
    private val cartId: String,
    private val deliveryZipCode: String?,
    private val mtoRequestModel: MtoRequestModel? = null,
    private val isFlashSlotUnavailable: Boolean = false
) : ErumsHandlerBase<Slots>(delegate) {
    /**
     * The store ID header is added only for a non-blank ID, while the storeId query parameter is
     * always sent, even when it is blank.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        if (storeId.isNotBlank()) {
            headers.add(HDR.STORE_ID.toString() to storeId)
        }
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters = ArrayList<Pair<String, String>>()
        queryParameters.add(Pair("storeId", storeId))
        queryParameters.add(Pair("fulfillmentType", fulfillmentType))
        queryParameters.add(Pair("cartId", cartId))
        // A null or empty zip code is left out. lat and long are each sent only if set in the MTO
        // model, so one can appear without the other.
        if (deliveryZipCode != null && deliveryZipCode.isNotEmpty()) {
            queryParameters.add(Pair("deliveryZipCode", deliveryZipCode))
        }
        if (this.mtoRequestModel != null) {
            mtoRequestModel.lat?.let {
                queryParameters.add(Pair("lat", it))
            }
            mtoRequestModel.long?.let {
                queryParameters.add(Pair("long", it))
            }
        }

        // unavailableSlots is always sent, as "true" or "false".
        queryParameters.add(Pair("unavailableSlots", isFlashSlotUnavailable.toString()))
        return queryParameters
    }

    override fun getEndPoint(): String {
        return "/prebook/eliteSlots"
    }

    override fun getResponseType(): Class<Slots> {
        return Slots::class.java
    }

    override fun getService(): Int {
        return 9
    }

    override fun addStoreID(): Boolean {
        return false
    }

    /**
     * A null body, or one without fulfillmentType, is rejected.
     */
    override fun isValidResponse(response: Slots?): Boolean {
        return response?.fulfillmentType != null
    }

}
