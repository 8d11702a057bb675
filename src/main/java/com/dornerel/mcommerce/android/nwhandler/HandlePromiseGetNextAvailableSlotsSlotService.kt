/*
 * Fetches the first available slots for a store, with the store id both in the endpoint path and
 * as a query parameter. A reply counts as valid only when availableSlots is non-null. Query
 * parameters add the zip code, made-to-order fields, flash fields and fulfillment type when each
 * is present. Headers add the page source and make sure this handler's store id is the one sent.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse

class HandlePromiseGetNextAvailableSlotsSlotService(
        delegate: Delegate<NextAvailableSlotsResponse>,
        val storeId: String,
        val deliveryZipcode: String? = null,
        val mtoRequestModel: MtoRequestModel? = null,
        val flashDugRequest: FlashDugRequest? = null,
        val pageSource: String? = null,
        val fulfillmentType: String? = null
    ) :
    PromiseHandlerBase<NextAvailableSlotsResponse>(delegate) {


    override fun getEndPoint(): String
        = "/firstSlots/$storeId"

    public override fun getResponseType(): Class<NextAvailableSlotsResponse>
        = NextAvailableSlotsResponse::class.java

    override fun isValidResponse(response: NextAvailableSlotsResponse?): Boolean {
        // A null response or a null availableSlots is rejected, while an empty list still passes.
        return response?.availableSlots != null
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()
        queryParams.add("storeId" to storeId)

        // isNullOrEmpty lets a whitespace-only zip code through, unlike the blank check used when
        // booking.
        if (!deliveryZipcode.isNullOrEmpty()) {
            queryParams.add("deliveryZipCode" to deliveryZipcode)
        }

        // Each non-null field is appended in a fixed order. lat, long and itemCount are added as
        // they are, and the other fields are converted with toString.
        mtoRequestModel?.let { mtoRequestModel: MtoRequestModel ->
            mtoRequestModel.isMtoOrder?.let {
                queryParams.add("isMTOOrder" to it.toString())
            }
            mtoRequestModel.mtoMaxPrepTime?.let {
                queryParams.add("mtoMaxPrepTime" to it.toString())
            }
            mtoRequestModel.prepItem?.let {
                queryParams.add("prepItem" to it.toString())
            }
            mtoRequestModel.prepTime?.let {
                queryParams.add("prepTime" to it.toString())
            }
            mtoRequestModel.itemCount?.let {
                queryParams.add("itemCount" to it)
            }
            mtoRequestModel.lat?.let {
                queryParams.add("lat" to it)
            }
            mtoRequestModel.long?.let {
                queryParams.add("long" to it)
            }
        }

        //Flash param for the DUG..
        flashDugRequest?.let { flashDugRequest: FlashDugRequest ->
            flashDugRequest.isRegulatedItemsOrder?.let{
                queryParams.add("isRegulatedItemsOrder" to it.toString())
            }
            flashDugRequest.uniqueItemCount?.let{
                queryParams.add("uniqueItemCount" to it.toString())
            }
        }

        // The fulfillment type is sent whenever it is non-null, with no check for blank text.
        fulfillmentType?.let {
            queryParams.add("fulfillmentType" to it)
        }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        pageSource?.let { headers.add("pageSource" to it) }
        // Replace any inherited store-id header with this handler's store id
        if (storeId.isNotBlank()) {
            // Names are compared ignoring case, so an inherited header spelled in different case
            // is also removed and exactly one store-id header remains. A blank storeId leaves the
            // inherited header untouched.
            headers.removeAll { it.first.equals(HDR.STORE_ID.toString(), true) }
            headers.add(HDR.STORE_ID.toString() to storeId)
        }
        return headers
    }
}
