/*
 * Sends a ProductReviewFlagRequest, serialized to JSON with Gson, by POST to the review-rating
 * flag-ugc endpoint, and reports the outcome through the delegate. The response is read as a plain
 * JSONObject, and success is reported only when that object is present. Transport errors and
 * missing content both reach the delegate's onError as a NetworkError, and domain protection is
 * switched on for this call.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewFlagRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

private const val TAG = "HandleProductReviewFlag"

/**
 * The request object is serialized again each time getRequestData is called.
 */
class HandleProductReviewFlag(private val productReviewFlagRequest: ProductReviewFlagRequest,
                              private val delegate: Delegate<JSONObject>) : NWHandlerBaseNetworkModule<JSONObject>(delegate) {

    companion object {
        private const val END_POINT_URL = "/osrr/reviewrating/reviews/flag-ugc"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.review-rating.v1+json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    /**
     * The subscription key and a vendor-specific content type are added after the common headers,
     * and the result is returned as a read-only copy.
     */
    public override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(commonHeaders())
        list.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().productRatingEnv.subscriptionKey))
        list.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))

        return list.toList()
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // Keeps the error string and HTTP status, adds this handler's label, and leaves the second
        // field empty.
        delegate.onError(NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName))
    }
    /**
     * Opts this request into the base module's domain protection.
     */
    override fun enableDomainProtection() = true

    override fun getRequestData(): String {
        return Gson().toJson(productReviewFlagRequest)
    }

    override fun getResponseType(): Class<JSONObject> {
        return JSONObject::class.java
    }
    override fun getUrl(): String {
        return Settings.getServerEnv().productRatingEnv.url + END_POINT_URL
    }

    /**
     * Both error accessors return errorString, or an empty string when the error or its string is
     * null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    override fun returnResult(res: BaseNetworkResult<JSONObject>) {
        // If there is no JSONObject, the result is logged as JSON and the delegate gets a
        // "parsingError" NetworkError with code 1002, so it always receives exactly one callback.
        res.outputContent?.let { delegate.onSuccess(it) }?: run {
            val networkError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(networkError)
        }
    }

}
