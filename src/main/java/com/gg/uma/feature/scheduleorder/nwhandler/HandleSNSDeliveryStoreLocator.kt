/*
 * Requests delivery stores around a zip code and maps the locator's replies for SLOCHandlerBase.
 * Its overrides supply the endpoint, headers, query and response class. On failure, the error body
 * is parsed as the same response type to pick a message and a code, and a 404 with zero results is
 * mapped to NO_STORES_FOUND.
 */
package com.gg.uma.feature.scheduleorder.nwhandler

import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.util.Settings

class HandleSNSDeliveryStoreLocator(
    private val zipCode: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<SNSDeliveryStoreLocatorResponse>
) : SLOCHandlerBase<SNSDeliveryStoreLocatorResponse>(delegate) {

    companion object {
        private val TAG = HandleSNSDeliveryStoreLocator::class.java.simpleName
    }

    override fun getEndPoint(): String
        = END_POINT

    override fun getResponseType(): Class<SNSDeliveryStoreLocatorResponse>
        = SNSDeliveryStoreLocatorResponse::class.java

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the common headers into a new list so the locator-environment headers can be
        // appended after them without changing the list commonHeaders returned.
        return ArrayList<Pair<String, String>>(commonHeaders()).apply {
            addAll(Settings.getServerEnv().sLocEnv.headers)
        }
    }

    /**
     * The radius is always the fixed string 50, and the zip code is sent exactly as given.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(
            Pair(ZIP_CODE_QUERY_PARAM, zipCode),
            Pair(RADIUS_QUERY_PARAM, DEFAULT_RADIUS)
        )
    }


    private fun getResponseFromJson(jsonString: String): SNSDeliveryStoreLocatorResponse {
        return Gson().fromJson(jsonString, SNSDeliveryStoreLocatorResponse::class.java)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // A null error or a null body returns the parse-error message without parsing, and the
            // elvis return also lets error be used as non-null below.
            val errorResponse = getResponseFromJson(error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage)
            // A 404 carrying resultCount 0 means no stores rather than a failure, so the same
            // sentinel is returned here and by getAPIErrorCode.
            if (error.httpStatus == 404 && errorResponse.resultCount == 0) return "NO_STORES_FOUND"
            return errorResponse.errors?.firstOrNull()?.message ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
        } catch (ex: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            val errorResponse = getResponseFromJson(error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode)
            if (error.httpStatus == 404 && errorResponse.resultCount == 0) return "NO_STORES_FOUND"
            // Without a coded error, the HTTP status becomes the code, e.g. 500 gives "500".
            return errorResponse.errors?.firstOrNull()?.code ?: error.httpStatus.toString()
        } catch (ex: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * An empty stores list still counts as valid; only a missing response or a missing list fails.
     */
    override fun isValidResponse(response: SNSDeliveryStoreLocatorResponse?): Boolean {
        return response?.stores != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }
}

private const val END_POINT = "api/services/locator/store/delivery"

private const val ZIP_CODE_QUERY_PARAM = "zipcode"

private const val RADIUS_QUERY_PARAM = "radius"

private const val DEFAULT_RADIUS = "50"
