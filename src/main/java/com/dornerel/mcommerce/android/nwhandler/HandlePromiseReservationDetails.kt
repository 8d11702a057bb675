/*
 * Builds the reservation-details request for one store and reads the response as SlotDetails. The
 * store id is used three times: in the endpoint path, as a storeId query pair and, when it is not
 * blank, as the store header that replaces any base one. Optional MTO and flash DUG values each
 * add a query pair only when they are non-null. serviceType and pageSource add headers.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR.STORE_ID

private const val SERVICE_TYPE_HEADER = "serviceType"
private const val HOME_HEADER_VALUE = "HOME"

class HandlePromiseReservationDetails (
    delegate: NWHandlerBaseNetworkModule.Delegate<SlotDetails>,
    private val storeId: String,
    val deliveryZipcode: String? = null,
    val isPageSourceRequired:Boolean = false,
    val mtoRequestModel: MtoRequestModel? = null,
    val flashDugRequest : FlashDugRequest? =null,
    val serviceType: String? = null
): PromiseHandlerBase<SlotDetails>(delegate) {

    override fun getEndPoint(): String {
        return "/slots/reservationDetails/$storeId"
    }

    /**
     * The base query pairs come first. storeId is always added, even when blank, while
     * deliveryZipCode is skipped when it is null or empty.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val parmList = super.getQueryParameters().toMutableList()
        parmList.add("storeId" to storeId)
        deliveryZipcode?.let{
            if (it.isNotEmpty())
                parmList.add("deliveryZipCode" to it)
        }

        mtoRequestModel?.let { mtoModel ->
            mtoModel.lat?.let {
                parmList.add("lat" to it)

            }
            mtoModel.long?.let {
                parmList.add("long" to it)
            }
            mtoModel.itemCount?.let {
                parmList.add("itemCount" to it)
            }
            // isMTOOrder is sent whenever it is known, but mtoMaxPrepTime is added only with a
            // true value, so a false order drops the prep time even when it is set.
            mtoModel.isMtoOrder?.let { isMTOOrder ->
                parmList.add("isMTOOrder" to isMTOOrder.toString())
                if (isMTOOrder)
                    mtoModel.mtoMaxPrepTime?.let {
                    parmList.add("mtoMaxPrepTime" to it.toString())
                }
            }
            mtoModel.prepItem?.let {
                parmList.add("prepItem" to it.toString())
            }
            mtoModel.prepTime?.let {
                parmList.add("prepTime" to it.toString())
            }
        }

        // Each flash DUG field is converted with toString and sent only when it is non-null.
        flashDugRequest?.let { flashDugModel ->
            flashDugModel.isRegulatedItemsOrder?.let {
                parmList.add("isRegulatedItemsOrder" to it.toString())
            }
            flashDugModel.unavailableSlots?.let {
                parmList.add("unavailableSlots" to it.toString())
            }
            flashDugModel.uniqueItemCount?.let {
                parmList.add("uniqueItemCount" to it.toString())
            }
        }

        return parmList
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = super.getHeaders().toMutableList()
        // Here pageSource carries HOME, not the PREBOOK value used for available slots.
        if (isPageSourceRequired)
            list.add("pageSource" to HOME_HEADER_VALUE)
        // A null or empty serviceType adds no header.
        if(!serviceType.isNullOrEmpty()){
            serviceType.let { serviceType->
                list.add(SERVICE_TYPE_HEADER to serviceType)
            }
        }
        // Unlike the available-slots handler, this one matches the store header ignoring case and
        // adds it even when the base list had none, so exactly one store header remains.
        if (storeId.isNotBlank()) {
            list.removeAll { it.first.equals(STORE_ID.toString(), ignoreCase = true) }
            list.add(STORE_ID.toString() to storeId)
        }
        return list
    }
    override fun getResponseType(): Class<SlotDetails> {
        return SlotDetails::class.java
    }

}
