/*
 * Looks up stores around a zip code through the in-store locator endpoint, with a fixed radius of
 * 30 and no size parameter. It fills the same base handler hooks as the coordinate resolver:
 * headers, query parameters, endpoint and response type. It accepts a response only when stores is
 * non-null. Error bodies are parsed with Gson into the locator response, and both message and code
 * are derived from it, each mapping a 404 that reports zero results to NO_STORES_FOUND.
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

private const val END_POINT: String = "api/services/locator/store/instore"

private const val ZIP_CODE_QUERY_PARAM: String = "zipcode"

/**
 * The radius is fixed; callers supply only the zip code.
 */
private const val DEFAULT_RADIUS: String = "30"

private const val RADIUS_QUERY_PARAM: String = "radius"

class HandleISMStoreLocator(
    delegate: NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>,
    private val zipCode: String
) : SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {

    /**
     * Locator environment headers are appended after the common ones, and both are kept if names
     * repeat.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        headers.addAll(commonHeaders())
        headers.addAll(Settings.getServerEnv().sLocEnv.headers)
        return headers
    }

    /**
     * Unlike the coordinate resolver, no size parameter is sent, so no result limit is requested.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return listOf(
            Pair(ZIP_CODE_QUERY_PARAM, zipCode),
            Pair(RADIUS_QUERY_PARAM, DEFAULT_RADIUS),
        )
    }

    /**
     * Any Gson parse failure propagates to the try blocks in the two error getters.
     */
    private fun getResponseFromJson(jsonString: String): SLocDugStoreLocatorResponse {
        return Gson().fromJson(
            jsonString,
            SLocDugStoreLocatorResponse::class.java
        )
    }

    /**
     * A 404 body with resultCount 0 yields NO_STORES_FOUND. Otherwise the result is the first
     * error's message, or the service-problem message when none is listed. A missing body or any
     * exception yields the JSON-parse message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        return try {
            error?.errorString?.let {
                val response = getResponseFromJson(it)
                if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && response.resultCount?.equals(
                        0
                    ) == true
                ) {
                    // This is a non-local return from the whole function, out of the inline let.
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
     * The fallback code is the HTTP status as text; for example, a 503 with no listed errors
     * returns "503".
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
     * Logging happens after the base class has handled the error.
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
     * An empty stores list passes; only a missing one fails.
     */
    override fun isValidResponse(response: SLocDugStoreLocatorResponse?): Boolean {
        return response?.stores != null
    }

    companion object {
        private const val TAG = "HandleISMStoreLocator"
    }
}
