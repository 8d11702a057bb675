/*
 * Sends a POST that clips one offer to both coupons and the shopping list for one store, and
 * passes the parsed ClipOfferResponse to an optional suspended delegate. getUrl and getRequestData
 * shape the request, isValidResponse judges the reply, and returnSuspendedResult and showError
 * hand the outcome to the delegate. With no delegate these callbacks do nothing. Validation can
 * also set the shared duplicate-clip flag in MyListUtils.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.listservices.util.MyListUtils
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HandleClipOfferV2(
    private val delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<ClipOfferResponse>? = null,
    private val offer: OfferObject,
    private val storeId: String
) : NWHandlerBaseNetworkModule<ClipOfferResponse>(delegate as ExternalNWDelegate?) {

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun returnResult(res: BaseNetworkResult<ClipOfferResponse>) {

    }

    override suspend fun showError(networkError: NetworkError) {
        delegate?.onFailure(networkError)
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ClipOfferResponse>) {
        // A null outputContent is not passed as success: it becomes a JSON-parse NetworkError
        // carrying the HTTP status and handler error label, and the whole result is logged as JSON
        // before onError.
        res.outputContent?.let { delegate?.onSuccess(it) } ?: run {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorCode,
                    NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).apply {
                    LogAdapter.error(
                        TAG, logErrorResponse(
                            response = Utils.toJson(res),
                            functionName = "returnSuspendedResult"
                        ), true
                    )
                }
            )
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getUrl(): String {
        // storeId replaces the placeholder as given, with no encoding; storeId "42" yields the J4U
        // base URL plus "/offers/clip?storeId=42".
        val url = Settings.getJ4UApiURL() +
                COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH
                    .replace("<storeId>", storeId)
        LogAdapter.verbose(TAG, "url: $url")
        return url
    }

    @Throws(JSONException::class)
    override fun getRequestData(): String? {
        //Create Array of items to be clipped
        val items = JSONArray()
        if (offer != null) {
            //Clip to Coupon
            val couponObject = JSONObject()
            // Both entries share itemId and itemType and differ only in clipType. With org.json,
            // putting a null itemType removes the key, so a null offerPgm omits it, while "pd"
            // becomes "PD".
            couponObject.put("itemId", offer.id)
            couponObject.put("itemType", offer.offerPgm?.uppercase())
            couponObject.put("clipType", "C") // C-Coupon, L-List

            if (!TextUtils.isEmpty(offer.vndrBannerCd)) {
                couponObject.put("vndrBannerCd", offer.vndrBannerCd)
            }
            items.put(couponObject)
            //Clip to Shopping List
            val listObject = JSONObject()
            listObject.put("itemId", offer.id)
            listObject.put("itemType", offer.offerPgm?.uppercase())
            listObject.put("clipType", "L") // C-Coupon, L-List
            if (!TextUtils.isEmpty(offer.vndrBannerCd)) {
                listObject.put("vndrBannerCd", offer.vndrBannerCd)
            }
            items.put(listObject)
        }
        val postData = JSONObject()
        // The body has the shape {"items":[couponEntry, listEntry]}; the coupon entry comes first.
        postData.put("items", items)
        return postData.toString()
    }

    override fun isValidResponse(response: ClipOfferResponse?): Boolean {
        val items = response?.items
        // A null or empty list is invalid, and a list where every status is 1 is valid.
        return if (items.isNullOrEmpty()) {
            false
        } else if (items.all { it?.status == 1 }) {
            true
        } else if (items[0]?.errorCd == "EMJOC4007E") {
            // A duplicate clip is treated as success
            MyListUtils.setIsOfferDuplicateClipped(
                true,
                Settings.GetSingltone().appContext
            )
            true
        } else {
            false
        }
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // The config is built only when Constants.PAGE_NAME is "product-details". PAGE_NAME is
        // cleared right away, so a second call returns null unless something resets it. pageName
        // is read before clearing, so the tracking still reports the original page.
        with(Constants) {
            val pageName = PAGE_NAME
            return if (PAGE_NAME == "product-details") {
                PAGE_NAME = ""
                AdobeGlobalErrorTracking(
                    page = pageName,
                    feature = "coupon-clipped:",
                    apiName = "offerClip",
                    medium = "ALERT",
                    errorMessage = Settings.GetSingltone().appContext.getString(R.string.clip_error)
                )
            } else null
        }
    }

    override fun getResponseType(): Class<ClipOfferResponse> {
        return ClipOfferResponse::class.java
    }

    companion object {
        private const val TAG = "HandleClipOffer"

        private const val COUPON_CLIP_AND_SHOPPING_LIST_SERVICE_PATH =
            "/offers/clip?storeId=<storeId>"
    }
}
