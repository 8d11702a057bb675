/*
 * Looks up pickup stores near a ZIP code and turns the server's JSON error body into a message and
 * a code for the caller. Headers are built from the common network headers plus the store-locator
 * environment headers from Settings, replacing the base handler's headers rather than extending
 * them. Both error methods parse the body through the same Gson helper and apply the same order of
 * checks, so a 404 with zero results yields "NO_STORES_FOUND" as both message and code. A response
 * is valid only when it carries a stores list. Logging is customized only for the fulfillment
 * selection page.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleSLocDugStoreLocator(
    delegate: NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>?,
    private val zipCode: String,
) : SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {

    override fun getHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().also {
            it.addAll(NWHandlerBaseNetworkModule.commonHeaders())
            it.addAll(Settings.getServerEnv().getSLocEnv().headers)
        }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The radius is fixed at 50, and no base query parameters are kept.
        return listOf("zipcode" to zipCode, "radius" to "50")
    }

    override fun getEndPoint(): String {
        return "api/services/locator/store/pickup"
    }

    override fun getResponseType(): Class<SLocDugStoreLocatorResponse> {
        return SLocDugStoreLocatorResponse::class.java
    }

    /**
     * A new Gson instance is created on each call, and malformed JSON throws, which both error
     * methods catch.
     */
    private fun getResponseFromJson(jsonString: String): SLocDugStoreLocatorResponse {
        return Gson().fromJson(jsonString, SLocDugStoreLocatorResponse::class.java)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            error?.getErrorString()?.let { data ->
                val errorResponse = getResponseFromJson(data)
                // This check runs first, so an empty 404 is reported as no stores instead of a
                // server error; a null resultCount does not match.
                if (error.httpStatus == 404 && errorResponse.resultCount == 0) {
                    return "NO_STORES_FOUND"
                }
                // Otherwise the first error entry's message is used, and a body without one falls
                // back to the service-problem message. A null error or body, or any parse
                // exception, gives the JSON-parse message.
                errorResponse.errors?.firstOrNull()?.message?.let {
                    return it
                }
                return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            error?.getErrorString()?.let { data ->
                val errorResponse = getResponseFromJson(data)
                if (error.httpStatus == 404 && errorResponse.resultCount == 0) {
                    return "NO_STORES_FOUND"
                }
                errorResponse.errors?.firstOrNull()?.code?.let {
                    return it
                }
                // Without a coded error entry, the HTTP status becomes the code, so a 500 is
                // returned as "500".
                return error.httpStatus.toString()
            }
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        } catch (e: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode()
        }
    }

    override fun isValidResponse(response: SLocDugStoreLocatorResponse?): Boolean {
        return response?.stores != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private const val TAG = "HandleSLocDugStoreLocator"
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Only this exact page name gets the pickup-store config; its customer description is read
        // from resources, or left blank when there is no app context.
        return if(pageName == "fullfilementSelection") {
            ApiLoggerConfig(
                page = pageName,
                medium = "ALERT",
                apiName = "pickupStore",
                customerErrorDescription = Settings.GetSingltone().getAppContext()?.getString(R.string.pp_service_problem_message) ?: "",
                teamName = "Account"
            )
        }
        else {
            super.getApiLoggerConfig()
        }
    }
}
