/*
 * Builds a request to the elite slots checkout endpoint and decodes the reply as Slots. The query
 * always carries store, fulfillment type and cart. It adds a zip code and coordinates when they
 * are present, and an unavailableSlots flag in every case. addStoreID returns false, and the store
 * id also goes out as a header when it is not blank. A reply is valid only when it reports a
 * fulfillment type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

class HandleCheckoutEliteSlots(delegate: NWHandlerBaseNetworkModule.Delegate<Slots>?,
                               private val storeId: String,
                               private val fulfillmentType: String,
                               private val cartId: String,
                               private val deliveryZipCode: String?,
                               private val mtoRequestModel: MtoRequestModel ? = null,
                               private val isFlashSlotUnavailable: Boolean = false
) : ErumsHandlerBase<Slots>(delegate) {
    override fun getResponseType(): Class<Slots> = Slots::class.java

    override fun getEndPoint(): String = "/checkout/eliteSlots"

    override fun getService(): Int = 1

    override fun isXApi(): Boolean = true

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        queryParams.add(Pair("storeId", storeId))
        queryParams.add(Pair("fulfillmentType", fulfillmentType))
        queryParams.add(Pair("cartId", cartId))

        // An empty zip code is skipped just like a null one.
        deliveryZipCode?.let {
            if(it.isNotEmpty()) {
                queryParams.add(Pair("deliveryZipCode", it))
            }
        }

        mtoRequestModel?.let {
            // lat and long are checked separately, so either one can be sent without the other.
            it.lat?.apply {
                queryParams.add(Pair("lat", it.lat!!))
            }
            it.long?.apply {
                queryParams.add(Pair("long", it.long!!))
            }
        }

        // The result always equals isFlashSlotUnavailable, and the parameter is sent either way,
        // as "false" when the flag is unset.
        var unavailableSlots = false
        if(isFlashSlotUnavailable) {
            unavailableSlots = isFlashSlotUnavailable
        }
        queryParams.add(Pair("unavailableSlots", unavailableSlots.toString()))

        return queryParams
    }

    /**
     * Returns false. The store id still reaches the request through the storeId query parameter
     * and the header built below.
     */
    override fun addStoreID(): Boolean {
        return false
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()

        if(storeId.isNotBlank()) {
            headers.add(
                Pair(
                    NWHandlerBaseNetworkModule.HDR.STORE_ID.toString(),
                    storeId
                )
            )
        }
        return headers
    }

    override fun isValidResponse(response: Slots?): Boolean {
        return response?.fulfillmentType != null
    }
}
