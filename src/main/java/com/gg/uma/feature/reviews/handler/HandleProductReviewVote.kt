/*
 * Posts a ProductReviewVoteRequest as Gson JSON to the review-rating postvoteugc endpoint and
 * passes the JSONObject response, or an error, to the delegate. It follows the same flow as the
 * flag handler: common headers plus the subscription key and content type, a parsing error when
 * nothing is parsed, and domain protection switched on. This handler also logs every result it
 * receives before dispatching it.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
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

private const val TAG = "HandleProductReviewVote"

class HandleProductReviewVote(private val productReviewVoteRequest: ProductReviewVoteRequest,
                              private val delegate: Delegate<JSONObject>) : NWHandlerBaseNetworkModule<JSONObject>(delegate) {

    companion object {
        private const val END_POINT_URL = "/osrr/reviewrating/reviews/postvoteugc"
        /**
         * The capitalized header name matches the lowercase one used by the other handlers,
         * because HTTP header names are case-insensitive.
         */
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/vnd.safeway.review-rating.v1+json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    public override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(commonHeaders())
        list.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().productRatingEnv.subscriptionKey))
        list.add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))

        // Returns a read-only copy, with the common headers first.
        return list.toList()
    }

    override fun returnResult(res: BaseNetworkResult<JSONObject>) {
        // Every result is logged, including failed parses, before the branch below chooses one
        // delegate callback.
        LogAdapter.debug(TAG, "returnResult:$res")
        res.outputContent?.let { delegate.onSuccess(it)
        }?: run {
            val networkError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
            LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(networkError)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // Turns the transport error into a NetworkError that keeps its string and HTTP status.
        delegate.onError(NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName))
    }

    override fun getRequestData(): String {
        // The vote request is serialized fresh on each call to form the POST body.
        return Gson().toJson(productReviewVoteRequest)
    }

    override fun getResponseType(): Class<JSONObject> {
        return JSONObject::class.java
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().productRatingEnv.url + END_POINT_URL
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        // Yields errorString, or an empty string when the error or its errorString is null;
        // getAPIErrorMessage below gives the same value.
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    /**
     * Switches on the base module's domain protection for this POST.
     */
    override fun enableDomainProtection() = true

}
