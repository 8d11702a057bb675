/*
 * Asks the prebook available-slots endpoint for the next open slots, and accepts the reply only
 * when availableSlots is non-null. The query is the base class list plus an optional delivery zip
 * and the fields of an optional MTO model. When flash delivery is enabled, getHeaders adds a
 * FIRSTSLOT page source to the base headers.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

class HandlePrebookGetNextAvailableSlotsPrebookService(delegate: NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse>?,
                                                       val storeId: String, val deliveryZipcode: String? = null,
                                                       val isFlashDeliveryEnabled: Boolean = false,
                                                       val mtoRequestModel: MtoRequestModel? = null) : ErumsHandlerBase<NextAvailableSlotsResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/prebook/availableSlots"
    }

    override fun getResponseType(): Class<NextAvailableSlotsResponse> {
        return NextAvailableSlotsResponse::class.java
    }

    override fun isValidResponse(response: NextAvailableSlotsResponse?): Boolean = (response?.availableSlots != null)

    override fun getService(): Int {
        return 9
    }
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Copies the base list so that the added pairs do not change what the base returned.
        val queryParams = super.getQueryParameters().toMutableList()
        // A null or empty zip is left out.
        if (deliveryZipcode?.isNotEmpty() == true) {
            queryParams.add(Pair("deliveryZipCode", deliveryZipcode))
        }
        mtoRequestModel?.let {
            it.isMtoOrder?.let {
                queryParams.add(Pair("isMTOOrder", it.toString()))
            }
            it.mtoMaxPrepTime?.let {
                queryParams.add(Pair("mtoMaxPrepTime", it.toInt().toString()))
            }
            it.itemCount?.let {
                queryParams.add(Pair("itemCount", it))
            }
            // Unlike the by-date handler, this one sends lat and long whenever they are present
            // and checks no flash flag.
            it.lat?.let {
                queryParams.add(Pair("lat", it))
            }
            it.long?.let {
                queryParams.add(Pair("long", it))
            }
        }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        if (isFlashDeliveryEnabled) {
            headers.add(Pair("pageSource", "FIRSTSLOT"))
        }
        return headers
    }

}
