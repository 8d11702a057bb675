/*
 * Sends a POST that clips an offer or an item for one store and turns the JSON reply into a
 * success or error for the caller. The NWHandler overrides supply the request's URL, storeId query
 * parameter, JSON body, headers and response type. Suspending outcomes go to suspendedDelegate and
 * callback outcomes go to delegate; a null delegate drops that outcome. isValidResponse judges a
 * reply by each item's status and records duplicate or expired clips through MyListUtils.
 */
package com.obdaria.listservices.api

import android.content.Context
import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.obdaria.listservices.util.MyListUtils
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

class MyListClipHandler(
    private val suspendedDelegate: SuspendedDelegate<MyListClipResponse>? = null,
    private val baseUrl: String,
    private val headers: List<Pair<String, String>>,
    private val requestData: MyListClipRequest,
    private val storeId: String,
    private val isOffer: Boolean = true,
    private val delegate: BaseDelegate<MyListClipResponse>? = null,
    private val context : Context
) : NWHandler<MyListClipResponse>() {

    /**
     * isOffer, true by default, picks the offer endpoint; false picks the item endpoint, so base
     * "B" gives "B/offers/clip" or "B/Clipping1/services/clip/items".
     */
    override fun getUrl() = baseUrl + if (isOffer) MY_LIST_OFFER_CLIP_END_POINT else MY_LIST_ITEM_CLIP_END_POINT

    override fun getQueryParameters() = listOf(STORE_ID to storeId)

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * A fresh Gson serializes requestData into the POST body on each call.
     */
    override fun getRequestData() = Gson().toJson(requestData)

    override fun getErrorLabelName() = this::class.java.simpleName

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // The wrapper gets an empty second argument and the HTTP status, and is tagged with this
        // class's simple name from getErrorLabelName.
        suspendedDelegate?.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            ).apply { tag = errorLabelName }
        )
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListClipResponse>) {
        suspendedDelegate?.onSuccess(res.outputContent)
    }

    override fun returnResult(res: BaseNetworkResult<MyListClipResponse>) {
        delegate?.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkErrorWrapper(
                error.errorString,
                "",
                error.httpStatus
            ).apply { tag = errorLabelName }
        )
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    /**
     * A null response, null items or an empty list is invalid, and an all-status-1 list is valid.
     * If any item has another status, only the first item's errorCd decides, even if that first
     * item succeeded. For example, items with statuses 1 and 0 are judged by item 0's code.
     */
    override fun isValidResponse(response: MyListClipResponse?): Boolean {
        response?.items?.run {
            if (isEmpty()) return false
            // Any item not clipped successfully: decide by the first item's error code
            if (any { it.status != 1 }) {
                if(get(0).errorCd != null){
                    when(get(0).errorCd){
                        ERROR_CODE_DUPLICATE_CLIP -> {
                            // A duplicate clip still counts as valid, after the duplicate flag is
                            // stored with the context.
                            MyListUtils.setIsOfferDuplicateClipped(true, context)
                            return true
                        }
                        ERROR_CODE_OFFER_EXPIRED, ERROR_CODE_OFFER_NOT_FOUND -> {
                            // An expired or not-found offer sets the expired flag but still falls
                            // through to return false.
                            MyListUtils.setIsExpiredOfferClipped(true)
                        }
                    }
                }
                // A null or unrecognised error code also ends here as invalid.
                return false
            }
            return true
        } ?: return false
    }

    /**
     * The offer API name is logged even when isOffer is false.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            apiName = MY_LIST_OFFER_CLIP_API_NAME,
            medium = "ALERT",
            teamName = TEAM_LOYALTY
        )
    }

    /**
     * This uses the same API name and medium as the logger config, with feature DEALS.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = DEALS,
            apiName = MY_LIST_OFFER_CLIP_API_NAME,
            medium = "ALERT",
        )
    }

    override fun getHeaders() = headers

    override fun getResponseType() = MyListClipResponse::class.java
}

private const val MY_LIST_OFFER_CLIP_END_POINT = "/offers/clip"
private const val MY_LIST_ITEM_CLIP_END_POINT = "/Clipping1/services/clip/items"
private const val STORE_ID = "storeId"
/**
 * DEALS and the three error codes are public, so other files can read them; the rest stay private
 * to this file.
 */
const val DEALS = "deals"
private const val MY_LIST_OFFER_CLIP_API_NAME = "Offer Clip"
private const val TEAM_LOYALTY = "Loyalty"
const val ERROR_CODE_DUPLICATE_CLIP = "EMJOC4007E"
const val ERROR_CODE_OFFER_EXPIRED = "EMJOC2055E"
const val ERROR_CODE_OFFER_NOT_FOUND = "EMJOC4009E"
