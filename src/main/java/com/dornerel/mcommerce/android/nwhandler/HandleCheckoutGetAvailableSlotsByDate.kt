/*
 * Builds a request for the delivery slots of one date at checkout and decodes the reply as Slots.
 * A reply is valid only when availableSlots is present. The headers add a client id, plus a store
 * header for a non-blank customStoreId. The query parameters come from one of two paths. With
 * customStoreId set, they are this class's parameters plus that store id. Otherwise they are the
 * base parameters followed by this class's. Premium, unavailable-slot and coordinate parameters
 * are added only under their own conditions, and errors go to the base handler before logging.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

class HandleCheckoutGetAvailableSlotsByDate(delegate: NWHandlerBaseNetworkModule.Delegate<Slots>? = null,
                                            val date: String,
                                            val serviceType: String,
                                            val deliveryType: String,
                                            val slotPlan: String,
                                            val itemCount: String,
                                            var customStoreId: String? = null,
                                            var deliveryZipCode: String? = null,
                                            val premiumRequestModel: PremiumRequestModel? = null,
                                            val cartId: String,
                                            val isFlashSlotUnavailable: Boolean = false,
                                            val mtoRequestModel: MtoRequestModel? = null,
                                            val isFlashDugEnabled: Boolean = false,
                                            val isSlotAvailable: Boolean = true,
) : ErumsHandlerBase<Slots>(delegate) {

    companion object {
        private const val TAG = "HandleCheckoutGetAvailableSlotsByDate"
        /**
         * Fixed value sent as the sort parameter on every request.
         */
        private const val SORT_PARAM_VALUE = "START-TIME"
    }

    override fun getResponseType(): Class<Slots> = Slots::class.java

    override fun getEndPoint(): String = "/checkout/slots"

    override fun getService(): Int = 1

    override fun isXApi(): Boolean {
        return true
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        headers.add("clientId" to "CC")
        // customStoreId is a var and cannot be smart-cast, so the elvis fallback below only
        // satisfies the compiler. This check already rules out null.
        if(customStoreId?.isNotBlank() == true) {
            headers.add(Pair(NWHandlerBaseNetworkModule.HDR.STORE_ID.toString(), customStoreId?: ""))
        }

        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Only null selects the base path. A blank customStoreId still replaces the base
        // parameters and is sent as an empty or blank storeId, while getHeaders skips it.
        return if(customStoreId != null) {
            val params = getOtherQueryParams()
            params.add(Pair("storeId", customStoreId?: ""))
            params.toList()
        }else {
            // The base list is copied into a new ArrayList so that this class's parameters can be
            // appended after it.
            val superParams = ArrayList(super.getQueryParameters())
            superParams.addAll(getOtherQueryParams())
            superParams.toList()
        }
    }

    private fun getOtherQueryParams(): ArrayList<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        queryParams.add(Pair("slotDate", date))
        queryParams.add(Pair("slotPlan", slotPlan))
        queryParams.add(Pair("serviceType", serviceType))
        queryParams.add(Pair("deliveryType", deliveryType))
        queryParams.add(Pair("sort", SORT_PARAM_VALUE))
        // fulfillmentType repeats serviceType in upper case, so "delivery" becomes "DELIVERY".
        queryParams.add(Pair("fulfillmentType", serviceType.uppercase()))
        queryParams.add(Pair("itemCount", itemCount))
        queryParams.add(Pair("cartId", cartId))

        deliveryZipCode?.let {
            if(it.isNotEmpty()) {
                queryParams.add(Pair("deliveryZipCode", it))
            }
        }

        // With flash DUG enabled, premium and serviceLevel are left out entirely. Otherwise
        // premium is sent as "true" or "false", and serviceLevel only when it is true.
        if(!isFlashDugEnabled) {
            premiumRequestModel?.let {
                queryParams.add(Pair("premium", it.isPremium.toString()))

                if(it.isPremium) {
                    queryParams.add(Pair("serviceLevel", it.serviceLevel))
                }
            }
        }

        // unavailableSlots is sent only when isFlashSlotUnavailable is true. For example,
        // isFlashDugEnabled true and isSlotAvailable false give "false", while every other
        // combination gives "true".
        if(isFlashSlotUnavailable) {
            // With flash DUG enabled and no slot available, false is passed explicitly
            val unavailable = if(isFlashDugEnabled && !isSlotAvailable) {
                false
            } else isFlashSlotUnavailable
            queryParams.add(Pair("unavailableSlots", unavailable.toString()))
        }

        // As with the other coordinates, lat and long are added independently and only when
        // non-null.
        mtoRequestModel?.let {
            it.lat?.apply {
                queryParams.add(Pair("lat", it.lat!!))
            }
            it.long?.apply {
                queryParams.add(Pair("long", it.long!!))
            }
        }
        return queryParams
    }

    override fun addStoreID(): Boolean {
        return false
    }

    override fun isValidResponse(response: Slots?): Boolean {
        return response?.availableSlots != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

}
