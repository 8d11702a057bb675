/*
 * Builds and handles a GET request for a wine carousel. The base network module asks this handler
 * for the method, URL, query parameters and headers, then calls back with either a parsed result
 * or an error. Parameters mix constructor values (search term, store, zip code, widget, optional
 * card number) with app-wide settings such as the server environment and the banner host. Parsed
 * bodies go to the delegate's onSuccess, while missing bodies and most errors become NetworkError
 * objects passed to onError. A 204 or an empty-response error is instead reported as success with
 * an empty carousel.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.net.HttpURLConnection
import java.util.Locale

import org.json.JSONObject

/**
 * Handler for fetching Wine Carousel data
 */
class HandleWineCarousel(
    private val searchTerm: String,
    private val storeId: String,
    private val zipcode: String,
    private val coremaClubCardNumber: String?,
    private val isForSubstitute: Boolean = false,
    private val adobeVisitorID: String? = null,
    private val widgetId: String,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<WineCarouselResponse>
) : NWHandlerBaseNetworkModule<WineCarouselResponse>(delegate as ExternalNWDelegate) {

    /**
     * Query and header names used when building the request; TAG labels the debug logs.
     */
    companion object {
        private const val TAG = "HandleWineCarousel"
        private const val ZIPCODE = "zipcode"
        private const val PAGE_NAME = "pagename"
        private const val PAGE_URL = "pageurl"
        private const val URL = "url"
        private const val REQUEST_ID = "request-id"
        private const val SEARCH_UID = "search-uid"
        private const val STORE_ID = "storeid"
        private const val SEARCH_TYPE = "search-type"
        private const val OCP_APIM_SUBSCRIPTION_KEY: String = "Ocp-Apim-Subscription-Key"
        private const val ROWS = "rows"
        private const val START = "start"
        private const val FACET = "facet"
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val END_POINT = "/xapi/search/wine-carousel"
        private const val TIMEZONE = "timezone"
        private const val PGM = "pgm"
        private const val AVAILABILITY_CHECK = "availabilityCheck"
        private const val USER_ID = "user_id"
        private const val CHANNEL = "channel"
        private const val DVID = "dvid"
        private const val SORT = "sort"
        private const val SEARCH_QUERY = "q"
        private const val WIDGET_ID = "widget-id"
        private const val FEATURED = "featured"
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()
        // Asks for the first five carousel items, starting at index 0.
        queryParams.add(ROWS to "5")  // Number of carousel items
        queryParams.add(START to "0") // Start from index 0
        // A new random request id is generated on every call, so building the parameters twice
        // yields two different ids.
        queryParams.add(REQUEST_ID to Utils.getRandom13Numbers())
        queryParams.add(SEARCH_UID to Util.getBruID())
        queryParams.add(STORE_ID to storeId)
        // Both url and pageurl carry the same banner URL from the server environment.
        queryParams.add(URL to Settings.getServerEnv().walledGardenEnv.bannerUrl)
        queryParams.add(PAGE_URL to Settings.getServerEnv().walledGardenEnv.bannerUrl)
        queryParams.add(PAGE_NAME to "search")
        queryParams.add(SEARCH_TYPE to "keyword")
        queryParams.add(FEATURED to "true")
        queryParams.add(SORT to "")
        queryParams.add(ZIPCODE to zipcode)
        queryParams.add(TIMEZONE to DEFAULT_DELIVERY_TIMEZONE)
        queryParams.add(WIDGET_ID to widgetId)
        queryParams.add(FACET to "false")
        queryParams.add(PGM to "wineshop")
        queryParams.add(AVAILABILITY_CHECK to "true")
        // user_id is added only when a club card number was supplied; otherwise the parameter is
        // left out entirely.
        coremaClubCardNumber?.let {
            queryParams.add(USER_ID to it)
        }
        queryParams.add(CHANNEL to "shipping")
        queryParams.add(DVID to "app")
        queryParams.add(SEARCH_QUERY to searchTerm)
        // Lowercases the banner host name with the root locale, so the value does not change under
        // locale-specific casing rules.
        queryParams.add(
            "banner" to Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
        )
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()
        // Starts from the base module's common headers, then adds the subscription key from the
        // environment.
        headers.addAll(commonHeaders())
        headers.add(
            OCP_APIM_SUBSCRIPTION_KEY to Settings.getServerEnv().walledGardenEnv.wineCarouselSubsKey
        )
        // The visitor header is sent only for non-substitute requests that have a visitor ID. Its
        // value wraps the ID as |MCMID|id|.
        if (!isForSubstitute) {
            adobeVisitorID?.let {
                headers.add("X-SID" to "|MCMID|$it|")
            }
        }
        return headers
    }

    override fun getUrl(): String {
        // The endpoint path is appended directly to the environment's wine carousel base URL, with
        // no separator added.
        return Settings.getServerEnv().walledGardenEnv.wineCarouselBaseUrl + END_POINT
    }

    override fun returnResult(res: BaseNetworkResult<WineCarouselResponse>) {
        val responseData = res.outputContent
        // A null parsed body is treated as a parse failure. onError then receives code 1002, the
        // text parsingError and an empty second field.
        if (responseData != null) {
            delegate.onSuccess(responseData)
        } else {
            val parseError = "parsingError"
            val networkErrorModel = NetworkError(
                parseError,
                "",
                1002,
                handlerErrorLabelName
            )
            delegate.onError(networkErrorModel)
        }
    }

    override fun getResponseType(): Class<WineCarouselResponse> {
        return WineCarouselResponse::class.java
    }

    /**
     * Logs the error, then chooses between reporting an error and delivering an empty success.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val parseError = error.errorString
        val networkErrorModel = NetworkError(
            parseError, "",
            error.httpStatus, handlerErrorLabelName
        )
        //Show an empty carousel if returned a no content response, not an error message
        if (error.httpStatus != HttpURLConnection.HTTP_NO_CONTENT &&
            !error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)
        ) {
            delegate.onError(networkErrorModel)
        } else {
            delegate.onSuccess(WineCarouselResponse())
        }
    }

    /**
     * Derives a message from errorString. If it parses as JSON with a message key, that value is
     * returned. JSON without the key returns the HTTP status as text, so 404 gives "404". A null
     * errorString returns the generic service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return try {
            val errorString = error?.errorString
            if (errorString != null) {
                val json = JSONObject(errorString)
                if (json.has("message")) json.getString("message") else error.httpStatus.toString() + ""
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            // Any parse failure, such as non-JSON error text, returns the JSON-parse entry's
            // errorCode.
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
