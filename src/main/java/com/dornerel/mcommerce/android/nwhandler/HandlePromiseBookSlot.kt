/*
 * Builds a POST request that reserves the slot whose id is placed in the endpoint path, and parses
 * the reply as a SlotReservedResponse through the inherited base handler. The JSON body takes one
 * of two shapes: a flash pre-book body when the flash flag is on and the type is "FLASH", or a
 * standard reservation body otherwise. Query parameters and headers start from what the base
 * supplies and only add the zip code, made-to-order fields and page source when they are present.
 * Errors are handed to the base first and then logged under the class tag.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.FlashDugPreBookSlotRequest
import com.dornerel.mcommerce.android.model.slot.FlashDugRequest
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.PremiumRequestModel
import com.dornerel.mcommerce.android.model.slot.SlotReservationRequest
import com.dornerel.mcommerce.android.model.slot.SlotReservedResponse

/**
 * NW handler for booking slot for given slot id.
 */
class HandlePromiseBookSlot(
        delegate: Delegate<SlotReservedResponse>,
        isFromOrderReschedule: Boolean,
        private val cartId: String,
        private val storeId: String,
        private val slotId: String,
        private val itemCount: String,
        private val deliveryZipCode: String?,
        private val type: String?,
        val mtoRequestModel: MtoRequestModel? = null,
        val pageSource : String? = null,
        private val premiumRequestModel: PremiumRequestModel? = null,
        private val isFlashDugEnabled: Boolean = false,
        private val flashDugRequest: FlashDugRequest? = null
) : PromiseHandlerBase<SlotReservedResponse>(delegate, isFromOrderReschedule) {

    companion object {
        private const val TAG = "HandlePromiseBookSlot"
    }

    override fun getEndPoint(): String
        = "/slots/book/${slotId}"
    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String?
        {
            val gson = Gson()
            // The flash body is chosen only when isFlashDugEnabled is true and type matches
            // "FLASH" ignoring case, so "flash" also qualifies. A null type or a disabled flag
            // falls through to the standard body. The flash body has no premium or lat/long
            // fields, and the standard body has no regulated-item or unique-count fields.
            val slotReservationRequest = if (isFlashDugEnabled && type != null && type.equals(
                    "FLASH", ignoreCase = true)) {
                FlashDugPreBookSlotRequest(cartId = cartId, storeId = storeId,
                    deliveryZipCode = deliveryZipCode, type=type,
                    isRegulatedItemsOrder = flashDugRequest?.isRegulatedItemsOrder,
                    uniqueItemCount =  flashDugRequest?.uniqueItemCount,
                    itemCount = itemCount,
                    prepItem = mtoRequestModel?.prepItem,
                    prepTime = mtoRequestModel?.prepTime)
            } else {
                SlotReservationRequest(cartId = cartId,
                    storeId = storeId, itemCount = itemCount, deliveryZipCode = deliveryZipCode,type=type,
                    isPremium = premiumRequestModel?.isPremium, serviceLevel = premiumRequestModel?.serviceLevel,
                    lat = mtoRequestModel?.lat, long = mtoRequestModel?.long,
                    prepItem = mtoRequestModel?.prepItem, prepTime = mtoRequestModel?.prepTime)
            }

            // A default Gson instance leaves out null fields, so absent premium, made-to-order or
            // flash values are simply missing from the JSON rather than sent as null.
            return gson.toJson(slotReservationRequest)
        }

    override fun getResponseType(): Class<SlotReservedResponse>
        = SlotReservedResponse::class.java

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = super.getQueryParameters().toMutableList()

        // isNullOrBlank skips whitespace-only zip codes as well as null and empty ones. The zip
        // code still goes into the body whatever its value.
        if (!deliveryZipCode.isNullOrBlank()) {
            queryParams.add("deliveryZipCode" to deliveryZipCode)
        }

        // Only the non-null made-to-order fields become parameters, and flags and numbers are sent
        // as their toString text. The itemCount sent here comes from mtoRequestModel and is
        // separate from the constructor itemCount placed in the body.
        mtoRequestModel?.let { mtoRequestModel ->
            mtoRequestModel.isMtoOrder?.let {
                queryParams.add("isMTOOrder" to it.toString())
            }

            mtoRequestModel.mtoMaxPrepTime?.let {
                queryParams.add("mtoMaxPrepTime" to it.toString())
            }

            mtoRequestModel.itemCount?.let {
                queryParams.add("itemCount" to it)
            }
        }

        return queryParams
    }

    override fun returnError(error: BaseNetworkError) {
        // The base handles the error first, and the log entry is written afterwards.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // The header is added whenever pageSource is non-null, including when it is an empty
        // string.
        pageSource?.let { headers.add("pageSource" to it) }
        return headers
    }
}
