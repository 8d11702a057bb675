/*
 * Builds a GET request that asks the store resolver which delivery stores serve a zip code, and
 * hands the parsed ZipCodeValidationResponseV2 to the optional delegate. The base network module
 * drives the call: it asks this handler for the URL, query, headers and response class, then
 * passes the outcome to returnResult. The zip code and the include-city-state flag go in the query
 * string, while pageFrom and userId only add headers. A reply with no body becomes a NetworkError,
 * which is logged and sent to the delegate.
 */
package com.gg.uma.feature.fulfillment.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

// Constants
private const val END_POINT = "/xapi/storeresolver/v2/delivery"
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val INCLUDE_CITY_STATE_QUERY_PARAM = "includeCityState"
private const val DEFAULT_INCLUDE_CITY_STATE = "true"

private const val TAG = "HandleDeliveryStoresResolver"

/**
 * Network handler to resolve delivery stores by zip code using the api endpoint
 * (/xapi/storeresolver/v2/delivery?zipcode={delivery address postal code}&includeCityState=true).
 */
class HandleDeliveryStoresResolver(
    val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>? = null,
    val zipCode: String, // shipAddress (zipCode) that needs to be validated
    private val pageFrom: String?, // the entry point or screen from which the call is being made (optional)
    private val userId: String? = null // logged-in user's id (optional)
) : NWHandlerBaseNetworkModule<ZipCodeValidationResponseV2>(delegate) {
    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getUrl(): String {
        // The host is read from the current server environment each time, so the request goes to
        // whichever x-api environment Settings reports when the call is built.
        return "${Settings.getServerEnv().xApiEnv.url}$END_POINT"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // includeCityState is always sent as "true", and zipCode is passed as given, with no
        // checks here.
        return listOf(
            ZIP_CODE_QUERY_PARAM to zipCode,
            INCLUDE_CITY_STATE_QUERY_PARAM to DEFAULT_INCLUDE_CITY_STATE,
        )
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Starts from the x-api environment header list. The page header is added only when
        // pageFrom is non-null, and the user header only when userId is neither null nor blank, so
        // an id of "  " sends no user header.
        val headers = Settings.getServerEnv().xApiEnv.headers as MutableList<Pair<String, String>>
        pageFrom?.let { headers.add(headerPageName to it) }
        userId?.takeIf { it.isNotBlank() }?.let {
            headers.add(headerUserId to it)
        }
        return headers
    }

    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponseV2>) {
        // Any non-null body counts as success, whatever the status. With no body, the error code
        // is the status as text unless the status is 200: a 404 gives "404", while a 200 with no
        // body gives the generic service-problem code. When delegate is null, neither callback
        // runs and no error is built or logged.
        res.outputContent?.let { outPutContent -> delegate?.onSuccess(outPutContent) }
            ?: run {
                delegate?.onError(
                    NetworkError(
                        errorCode = if (res.httpStatusCode != 200) res.httpStatusCode.toString() else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                        errorString = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                        httpStatusCode = res.httpStatusCode,
                        errorSource = handlerErrorLabelName,
                    ).also {
                        LogAdapter.error(
                            TAG,
                            it.logErrorResponse(Utils.toJson(res), "returnResult"),
                            true,
                        )
                    },
                )
            }
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Both API error accessors ignore the error and return an empty string.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun getResponseType(): Class<ZipCodeValidationResponseV2> {
        return ZipCodeValidationResponseV2::class.java
    }
}
