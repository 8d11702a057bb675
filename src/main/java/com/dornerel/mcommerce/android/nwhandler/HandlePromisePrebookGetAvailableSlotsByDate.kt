/*
 * Builds the query parameters and headers for an available-slots request for a single date, and
 * reads the response as Slots. The constructor values decide which optional pairs are sent. A
 * non-null storeId takes the place of the base query parameters and of the base store header. The
 * MTO, premium and flash flags each add pairs only when they are set. These overrides give
 * PromiseHandlerBase the endpoint, the parameters, the headers and the response class.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.STORE_ID

private const val PREBOOK_HEADER_VALUE = "PREBOOK"

class HandlePromisePrebookGetAvailableSlotsByDate(
    delegate: NWHandlerBaseNetworkModule.Delegate<Slots>,
    val date: String,
    val itemCount: String,
    val serviceType: String,
    isFromReschedule: Boolean,
    var storeId: String? = null,
    var deliveryZipCode:String? = null,
    val isPageSourceRequired:Boolean = false,
    val mtoRequestModel: MtoRequestModel? = null,
    val premiumRequestModel: PremiumRequestModel?  = null,
    val isFlashSlotUnavailable: Boolean = false,
    val isFlashDugEnabled: Boolean = false,
    val isSlotAvailable: Boolean = true,
): PromiseHandlerBase<Slots>(delegate, isFromReschedule) {
    companion object {
        private const val PROMISE_SORT = "START-TIME"
    }


    override fun getEndPoint(): String {
        return "/slots/availableSlots"
    }

    /**
     * When storeId is set, the base class's query parameters are dropped and only this handler's
     * pairs plus storeId are sent; when it is null, the base pairs come first and this handler's
     * pairs follow them.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        storeId?.let{
            val list = getOtherQueryParameters()
            list.add("storeId" to it)
            return list
        }

        val parmList = ArrayList<Pair<String, String>>(super.getQueryParameters())
        parmList.addAll(getOtherQueryParameters())
        return parmList
    }

    /**
     * Pairs are appended in a fixed order and are never deduplicated, so when mtoRequestModel has
     * an itemCount, a second itemCount pair follows the one taken from the constructor.
     */
    private fun getOtherQueryParameters(): ArrayList<Pair<String, String>> {
        val parmList = ArrayList<Pair<String, String>>()
        parmList.add("fulfillmentType" to serviceType)
        parmList.add("itemCount" to itemCount)
        parmList.add("sort" to PROMISE_SORT)
        parmList.add("slotDate" to date)
        deliveryZipCode?.let{
            if(it.isNotEmpty())
                parmList.add("deliveryZipCode" to (it))
        }
        mtoRequestModel?.isMtoOrder?.let {
            parmList.add("isMTOOrder" to it.toString())

        }
        mtoRequestModel?.mtoMaxPrepTime?.let {
            parmList.add("mtoMaxPrepTime" to it.toString())

        }
        mtoRequestModel?.itemCount?.let {
            parmList.add("itemCount" to it)
        }
        // Coordinates from the MTO model are left out whenever flash DUG is enabled.
        if (!isFlashDugEnabled){
            mtoRequestModel?.lat?.let {
                parmList.add("lat" to it)

            }
            mtoRequestModel?.long?.let {
                parmList.add("long" to it)
            }

        }

        // The premium pair is always sent when a model is present, while serviceLevel is added
        // only when isPremium is true.
        premiumRequestModel?.let { pReqModel ->
            parmList.add("premium" to pReqModel.isPremium.toString())
            if (pReqModel.isPremium){
                parmList.add("serviceLevel" to pReqModel.serviceLevel)
            }
        }

        // unavailableSlots is sent only when isFlashSlotUnavailable is true; it is "false" when
        // flash DUG is enabled and no slot is available, so flags true/true/false give "false",
        // and in every other case it is "true".
        if(isFlashSlotUnavailable){
            if(isFlashDugEnabled && !isSlotAvailable ) {
                parmList.add("unavailableSlots" to false.toString())
            }else parmList.add("unavailableSlots" to isFlashSlotUnavailable.toString())
        }
        return parmList
    }

    /**
     * A response counts as valid only when it is non-null and its availableSlots is non-null.
     */
    override fun isValidResponse(response: Slots?): Boolean {
        return (response?.availableSlots != null)
    }

    override fun getResponseType(): Class<Slots> {
        return Slots::class.java
    }


    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        storeId?.let {
            // removeIf returns true only when a store header was present, so storeId replaces an
            // existing header but is never added when the base list had none.
            if(headers.removeIf{it.first == STORE_ID.toString()}){
                headers.add(STORE_ID.toString() to it)
            }
        }
        if (isPageSourceRequired)
            headers.add("pageSource" to PREBOOK_HEADER_VALUE)
        return headers
    }
}
