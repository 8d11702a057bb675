/*
 * Builds the GET request for slots on one date at the prebook available-slots endpoint, and
 * accepts a reply only when it carries a slot list. getQueryParameters picks its base list by
 * storeId. It then appends the fixed and optional fields that getOtherQueryParameters collects
 * from the constructor values and the optional MTO and premium models. getHeaders adds a page
 * source, a store id header and a client id, and the client id depends on whether the call comes
 * from a reschedule. Because storeId and deliveryZipCode are vars, their values at the time of the
 * call decide what is sent.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots

class HandlePrebookGetAvailableSlotsByDatePrebookService(
        delegate: NWHandlerBaseNetworkModule.Delegate<Slots>?, val date: String, val itemCount: String? = null,
        val serviceType: String, val isFromReschedule: Boolean = false, var storeId: String? = null, var deliveryZipCode: String? = null,
        val isPageSourceRequired: Boolean = false, val mtoRequestModel: MtoRequestModel? = null,
        val premiumRequestModel: PremiumRequestModel? = null, val isFlashSlotUnavailable: Boolean = false,
        val slotPlan: String, val isVIP: String? = null, val deliveryType: String? = null,
        val isFlashDugEnabled: Boolean = false,val isSlotAvailable:Boolean = true) : ErumsHandlerBase<Slots>(delegate) {

    companion object {
        private const val PROMISE_SORT = "START-TIME"
    }

    // With a store id set, the base query parameters are left out
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        // Only null selects the base-list branch, so an empty storeId still drops the base
        // parameters and is sent as an empty storeId value.
        return storeId?.let {
            getOtherQueryParameters().apply {
                add(Pair("storeId", it))
            }
        } ?: let {
             arrayListOf<Pair<String, String>>().apply {
                addAll(super.getQueryParameters())
                addAll(getOtherQueryParameters())
            }
        }
    }

    /**
     * Each call builds a new list. Sort, slotDate, slotPlan and fulfillmentType always come first,
     * and the optional fields follow in a fixed order.
     */
    private fun getOtherQueryParameters(): ArrayList<Pair<String, String>> {
        val queryParams: ArrayList<Pair<String, String>> = arrayListOf()
        queryParams.apply {
            add(Pair("sort", PROMISE_SORT))
            add(Pair("slotDate", date))
            add(Pair("slotPlan", slotPlan))
            add(Pair("fulfillmentType", serviceType))
            deliveryType?.let {
                add(Pair("deliveryType", deliveryType))
            }
            // An empty zip is skipped, but a zip of only spaces is still sent.
            deliveryZipCode?.takeIf { it.isNotEmpty() }
                    ?.let { add(Pair("deliveryZipCode", it)) }

            mtoRequestModel?.run {
                mtoRequestModel.isMtoOrder?.let {
                    queryParams.add(Pair("isMTOOrder", it.toString()))
                }

                mtoRequestModel.mtoMaxPrepTime?.let {
                    queryParams.add(Pair("mtoMaxPrepTime", it.toInt().toString()))
                }

                // The constructor itemCount at the end can add a second itemCount pair, and both
                // pairs are kept.
                mtoRequestModel.itemCount?.let {
                    queryParams.add(Pair("itemCount", it))
                }
                //Send Lat and Long only when flash DUG is disabled
                if (!isFlashDugEnabled){
                    mtoRequestModel.lat?.let {
                        queryParams.add(Pair("lat", it))
                    }
                    mtoRequestModel.long?.let {
                        queryParams.add(Pair("long", it))
                    }
                }
            }
            itemCount?.let { add(Pair("itemCount", it)) }
            isVIP?.let {
                add(Pair("isVIP", it))
            }
            // The premium flag is sent whenever the model exists, and serviceLevel only when the
            // flag is true.
            premiumRequestModel?.let {
                add(Pair("premium", it.isPremium.toString()))
                if (it.isPremium) {
                    add(Pair("serviceLevel", it.serviceLevel))
                }
            }
            // The parameter appears only when the flag is set. For example, if isFlashDugEnabled
            // is true and isSlotAvailable is false, the value is "false"; in every other case it
            // is "true".
            if (isFlashSlotUnavailable){
                if(isFlashDugEnabled && !isSlotAvailable){
                    add(Pair("unavailableSlots", "false"))
                }else {
                    add(Pair("unavailableSlots", isFlashSlotUnavailable.toString()))
                }
            }
        }
        return queryParams
    }

    override fun isValidResponse(response: Slots?): Boolean = response?.availableSlots != null

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        if (isPageSourceRequired)
            headers.add(Pair("pageSource", "PREBOOK"))
        // A null or blank store id adds no header, under the key taken from HDR.STORE_ID.
        if (!storeId.isNullOrBlank())
            headers.add(Pair(HDR.STORE_ID.toString(), storeId ?: ""))
        headers.add(Pair("clientId", getClientId()))
        return headers
    }

    private fun getClientId(): String {
        return if (isFromReschedule) "OMS-RESCHEDULED" else "CC"
    }

    override fun getEndPoint(): String {
        return "/prebook/availableSlots"
    }

    override fun getResponseType(): Class<Slots> {
        return Slots::class.java
    }

    /**
     * Returns false to the base class, because this handler places the store id itself in the
     * query and headers.
     */
    override fun addStoreID(): Boolean {
        return false
    }

    override fun getService(): Int {
        return 9
    }

}
