/*
 * Fetches one review's details with a GET request, filling the merchant and review ids into a path
 * template under the productRatingEnv base URL. The result and errors go to the delegate given at
 * construction. A response with no parsed content is turned into a parsing NetworkError, so each
 * result reaches the delegate as exactly one onSuccess or onError call.
 */
package com.gg.uma.feature.reviews.handler

import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class HandleProductReviewDetails(val merchantId: String, val reviewId: String, private val delegate: Delegate<ProductReviewDetailResponse>) : NWHandlerBaseNetworkModule<ProductReviewDetailResponse>(delegate) {
    companion object {
        private const val TAG = "HandleProductReviewDetails"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val REVIEW_DETAIL_URL = "/osrr/reviewrating/merchant_id/l/en_US/review/review_id"
    }

    override fun getUrl(): String {
        // Replaces the literal tokens in the template, merchant first, so merchantId "m1" and
        // reviewId "r9" give /osrr/reviewrating/m1/l/en_US/review/r9.
        return "${Settings.getServerEnv().productRatingEnv.url}${REVIEW_DETAIL_URL.replace("merchant_id", merchantId).
        replace("review_id", reviewId)}"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * Common headers come first, then the JSON content type and the subscription key; the mutable
     * list itself is returned.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.addAll(commonHeaders())
        list.add(Pair(HDR.ContentType.toString(), CONTENT_TYPE_HEADER_VALUE))
        list.add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().productRatingEnv.subscriptionKey))
        return list
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
        // Wraps the error string and HTTP status, with an empty second field and this handler's
        // label, before passing them to the delegate.
        delegate.onError(NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return (if (error?.errorString != null) error.errorString else "") ?: ""
    }

    override fun returnResult(res: BaseNetworkResult<ProductReviewDetailResponse>) {
       // A null outputContent means nothing was parsed: the whole result is logged as JSON, and
       // the delegate gets a "parsingError" with code 1002 in place of success.
       res.outputContent?.let { delegate.onSuccess(it) }?: run {
           val networkError = NetworkError("parsingError", "", 1002, handlerErrorLabelName)
           LogAdapter.error(TAG, networkError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
           delegate.onError(networkError)
       }
    }

    override fun getResponseType(): Class<ProductReviewDetailResponse> = ProductReviewDetailResponse::class.java

}
