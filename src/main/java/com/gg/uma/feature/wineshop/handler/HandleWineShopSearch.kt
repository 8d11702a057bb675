/*
 * Sends a GET search request to the walled-garden server's search endpoint and hands the parsed
 * WineShopSearchResponse or a NetworkError to the delegate. The base network module calls the
 * overrides for the URL, headers, method and query parameters. The query combines the
 * constructor's search fields, per-call values and login state. Results without content go through
 * returnError, where a 204 status or an empty-response error becomes a success with an empty
 * response.
 */
package com.gg.uma.feature.wineshop.handler

import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Every constructor value except adobeVisitorID and delegate is sent as a query parameter. Rows
 * and start are converted to strings.
 */
class HandleWineShopSearch(
    private val rows: Int,
    val start: Int,
    val storeId: String,
    val searchQuery: String,
    val channel: String,
    val widgetId: String,
    val facet: String,
    val sort: String,
    val filter: String,
    val inventoryAvailable: String,
    val pgm: String,
    private val adobeVisitorID: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<WineShopSearchResponse>
) :
    NWHandlerBaseNetworkModule<WineShopSearchResponse>(delegate) {

    companion object {
        private const val TAG = "HandleWineShopSearch"
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val SEARCH_END_POINT = "search"
        private const val USERID = "userid"
        private const val USER_ID = "user_id"
        private const val PAGE_URL = "pageurl"
        private const val PAGE_NAME = "pagename"
        private const val SEARCH_TYPE = "search-type"
        private const val DVID = "dvid"
        private const val FEATURED = "featured"
        private const val CHANNEL = "channel"
        private const val WIDGET_ID = "widget-id"
        private const val FACET = "facet"
        private const val URL = "url"
        private const val PGM = "pgm"
        private const val SORT = "sort"
        /**
         * Shares the key "filter" with FILTER, so the removeAll below drops any pair with either
         * name.
         */
        private const val INVENTORY_AVAILABLE = "filter"
        private const val FILTER = "filter"
        private const val REQUEST_ID = "request-id"
        private const val SEARCH_UID = "search-uid"
        private const val ROWS = "rows"
        private const val START = "start"
        private const val STORE_ID = "storeid"
        private const val SEARCH_QUERY = "q"
        private const val PP = "pp"
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().walledGardenEnv.url + SEARCH_END_POINT
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<WineShopSearchResponse> {
        return WineShopSearchResponse::class.java
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the base headers into a new list and adds the subscription key from the server
        // environment.
        val headers = ArrayList(super.getHeaders())
        headers.add(
            Pair(
                OCP_APIM_SUBSCRIPTION_KEY,
                Settings.getServerEnv().walledGardenEnv.sponsoredAdSubsKey
            )
        )
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Login parameters come after the search parameters in the final list.
        return queryParameters().plus(loginQueryParameters())
    }

    fun queryParameters(): MutableList<Pair<String, String>> {

        // SEARCH_UID and REQUEST_ID are computed each time this runs. URL and PAGE_URL both carry
        // the environment's banner URL.
        val queryParams: MutableList<Pair<String, String>> = mutableListOf(
            Pair(ROWS, rows.toString()),
            Pair(START, start.toString()),
            Pair(STORE_ID, storeId),
            Pair(SEARCH_UID, Util.getBruID()),
            Pair(SEARCH_QUERY, searchQuery),
            Pair(CHANNEL, channel),
            Pair(WIDGET_ID, widgetId),
            Pair(FACET, facet),
            Pair(URL, Settings.getServerEnv().walledGardenEnv.bannerUrl),
            Pair(PGM, pgm),
            Pair(SORT, sort),
            Pair(FILTER, filter),
            Pair(REQUEST_ID, Utils.getRandom13Numbers()),
            Pair(PAGE_URL, Settings.getServerEnv().walledGardenEnv.bannerUrl),
            Pair(PAGE_NAME, "search"),
            Pair(SEARCH_TYPE, "keyword"),
            Pair(DVID, "app"),
            Pair(FEATURED, "true")
        )

        // Replaces the filter with a combined one when an inventory filter is set
        if (inventoryAvailable.isNotNullOrEmpty()) {
            // Removes the plain filter before adding the combined one, so only one "filter" pair
            // is sent. The new pair goes to the end of the list.
            queryParams.removeAll { it.first == FILTER }
            queryParams.add(
                Pair(
                    FILTER, if (filter.isNotNullOrEmpty()) {
                        // For example, filter "a" and inventoryAvailable "b" give "a AND b".
                        filter + " AND " + inventoryAvailable
                    } else {
                        // With an empty filter, only the inventory clause is sent, which avoids a
                        // leading " AND ".
                        inventoryAvailable
                    }
                )
            )
        }

        return queryParams
    }

    fun loginQueryParameters(): List<Pair<String, String>> {
        val queryParams: MutableList<Pair<String, String>> = mutableListOf()
        // A logged-in user sends the club card number under both userid and user_id, plus pp=true.
        // A missing card number is sent as an empty string. A guest sends only pp=false.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val coremaCardNumber =
                UserPreferences(Settings.GetSingltone().appContext).coremaClubCardNumber ?: ""
            queryParams.add(Pair(USERID, coremaCardNumber))
            queryParams.add(Pair(USER_ID, coremaCardNumber))
            queryParams.add(Pair(PP, "true"))
        } else {
            queryParams.add(Pair(PP, "false"))
        }
        return queryParams
    }

    /**
     * The error code and the message are both the error string, or empty when the error is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(
            TAG, "returnSuspendedError:" + error
        )
        val networkError = NetworkError(
            error.errorString,
            "", error.httpStatus, getHandlerErrorLabelName()
        )
        // A 204 status or an empty response is reported as success with a default
        // WineShopSearchResponse, so callers get an empty result instead of an error.
        if (error.httpStatus == 204 || error.errorString.equals(
                BaseNetworkError.EMPTY_RESPONSE
            )
        ) {
            delegate.onSuccess(WineShopSearchResponse())
        } else {
            delegate.onError(networkError)
        }

    }

    override fun returnResult(res: BaseNetworkResult<WineShopSearchResponse>) {
        // A result without content is routed through returnError with the result's own error
        // string and status, so the empty-response rule above still applies.
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            returnError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
        }
    }

}
