/*
 * Requests stores near a latitude/longitude pair from the store locator endpoint, sending a fixed
 * radius of 50 and a size of 1 alongside the coordinates. The base handler carries the request;
 * this class supplies the endpoint, headers, query parameters and response type, and accepts a
 * response only when its stores list is present. On failure, the error body is parsed with Gson
 * into the same response type so that both a message and a code can be drawn from it. A 404 whose
 * body reports zero results maps to NO_STORES_FOUND in both.
 */
package com.gg.uma.api.handler.store

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.util.Settings
import java.net.HttpURLConnection

/**
 * Passed as the size query parameter; it is a string because every query parameter is a string
 * pair.
 */
private const val DEFAULT_SIZE = "1"

private const val END_POINT = "api/services/locator/store"

private const val LATITUDE_QUERY_PARAM: String = "latitude"

private const val LONGITUDE_QUERY_PARAM: String = "longitude"

private const val RADIUS_QUERY_PARAM: String = "radius"

/**
 * The radius is fixed and cannot be set by callers; the zip-code locator sends 30 instead.
 */
private const val DEFAULT_RADIUS: String = "50"

private const val DEFAULT_SIZE_QUERY_PARAM = "size"

class HandleAutoISMStoreResolver(delegate: NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>,
                                 private val latitude: String,
                                 private val longitude: String) :
    SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {

    /**
     * Common headers come first, then the environment's locator headers; nothing is deduplicated,
     * so a name present in both appears twice in the list.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders())
        headers.addAll(Settings.getServerEnv().sLocEnv.headers)
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(
            Pair(LATITUDE_QUERY_PARAM, latitude),
            Pair(LONGITUDE_QUERY_PARAM, longitude),
            Pair(RADIUS_QUERY_PARAM, DEFAULT_RADIUS),
            Pair(DEFAULT_SIZE_QUERY_PARAM, DEFAULT_SIZE)
        )
    }

    /**
     * A new Gson instance is made per call; malformed JSON throws here, and both error getters
     * catch it.
     */
    private fun getResponseFromJson(jsonString: String): SLocDugStoreLocatorResponse {
        return Gson().fromJson(
            jsonString,
            SLocDugStoreLocatorResponse::class.java
        )
    }

    /**
     * Worked cases: a 404 with resultCount 0 gives NO_STORES_FOUND; a body with an empty or absent
     * errors list gives the service-problem message; a null error or null body gives the
     * JSON-parse message, as does any parse exception.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                val response = getResponseFromJson(it)
                // A null resultCount fails the == true test, so only an explicit 0 on a 404 counts
                // as no stores.
                if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && response.resultCount?.equals(
                        0
                    ) == true
                ) {
                    // Because let is inline, this return exits getAPIErrorMessage itself rather
                    // than just the let block.
                    return "NO_STORES_FOUND"
                }
                response.errors?.firstOrNull()?.message
                    ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Follows the same branches as getAPIErrorMessage so message and code agree; for a 500 whose
     * body lists no errors, the code falls back to "500".
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                val response = getResponseFromJson(it)
                if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && response.resultCount?.equals(
                        0
                    ) == true
                ) {
                    return "NO_STORES_FOUND"
                }
                response.errors?.firstOrNull()?.code ?: error.httpStatus.toString()
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    /**
     * The base handling runs first, and only then is the error logged under this class's tag.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getEndPoint(): String
        = END_POINT

    override fun getResponseType(): Class<SLocDugStoreLocatorResponse> {
        return SLocDugStoreLocatorResponse::class.java
    }

    /**
     * Only a null stores list is rejected; an empty list still counts as valid.
     */
    override fun isValidResponse(response: SLocDugStoreLocatorResponse?): Boolean {
        return response?.stores != null
    }

    companion object {
        private const val TAG = "HandleAutoISMStoreResolver"
    }
}
