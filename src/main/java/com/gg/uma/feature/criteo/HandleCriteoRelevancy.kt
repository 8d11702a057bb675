/*
 * Sends a GET request to a retail media delivery endpoint for one of two shopping events, and logs
 * the result. It fills in the hooks of the base network module: the URL, the headers, the query
 * parameters and the error text. The constructor's event decides which extra query parameters are
 * added. The response body is typed as Any and never read; only a missing body is acted on, by
 * logging an error.
 */
package com.gg.uma.feature.criteo

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * Each instance describes one request, because the event and the data are fixed when it is built
 * and read again on every hook call.
 */
class HandleCriteoRelevancy(
    private val event: Event,
    private val criteoRelevancyData: CriteoRelevancyData
) : NWHandlerBaseNetworkModule<Any>() {
    companion object {
        private const val TAG = "HandleCriteoRelevancyEvents"
        private const val CRITEO_RELEVANCY_URL_END_POINT = "/emsm/criteo/delivery/retailmedia"
        private const val OCP_APIM_SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
        private const val CLIENT_TYPE = "Client-Type"
        private const val CLIENT_TYPE_HEADER_VALUE = "user-agent"
        private const val REFERER = "Referer"
        private const val REFERER_URL = "https://www.%s.com"

        private const val ENVIRONMENT_VALUE = "aa"
        private const val PDP_LOAD_PAGE_ID = "viewItem_API_android"
        private const val PDP_EVENT_TYPE = "viewItem"
        private const val ADD_TO_CART_PAGE_ID = "viewSearchResult_API_android"
        private const val ADD_TO_CART_EVENT_TYPE = "addToCart"
    }
    override fun getUrl(): String {
        // The base URL comes from the current server environment and the fixed path is appended,
        // so switching environments changes only the host part.
        return Settings.getServerEnv().criteoRelevancyEnv.url + getEndPointUrl()
    }

    enum class Event {
        ON_ADD_TO_CART,
        ON_PDP_PAGE_LOAD
    }


    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getErrorLabelName() = TAG

    /**
     * Starts from the inherited common headers and appends to them; the subscription key is read
     * from the server environment on each call.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        return commonHeaders().apply {
            add(
                Pair(
                    OCP_APIM_SUBSCRIPTION_KEY,
                    Settings.getServerEnv().criteoRelevancyEnv.subscriptionKeyForRelevancy
                )
            )
            add(Pair("Content-Type", "application/json"))
            add(Pair(CLIENT_TYPE, CLIENT_TYPE_HEADER_VALUE))
            add(Pair("User-Agent", "Android"))
            add(Pair(REFERER, getRefererUrl()))
        }
    }

    private fun getRefererUrl(): String {
        return String.format(REFERER_URL, Settings.GetSingltone().appBanner.hostName)
    }

    override fun getResponseType() = Any::class.java

    /**
     * Parameters go in a fixed order: environment and visitor id first, then the event-specific
     * block, then page uid, item and price. With only two enum values, exactly one of the two
     * blocks is added.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        return ArrayList<Pair<String, String>>().apply {
            add(Pair("environment", ENVIRONMENT_VALUE))
            add(
                Pair(
                    "retailer-visitor-id",
                    criteoRelevancyData.visitorId.toString()
                )
            )
            // For a product page load, a category such as "Bakery_Cakes" becomes "Bakery>Cakes".
            if (event == Event.ON_PDP_PAGE_LOAD) {
                add(Pair("page-id", PDP_LOAD_PAGE_ID))
                add(Pair("event-type", PDP_EVENT_TYPE))
                add(Pair("availability", "1"))
                // Category levels are sent separated by '>' instead of '_'
                add(Pair("category", criteoRelevancyData.category.toString().replace("_", ">")))
            }
            if (event == Event.ON_ADD_TO_CART) {
                add(Pair("page-id", ADD_TO_CART_PAGE_ID))
                add(Pair("event-type", ADD_TO_CART_EVENT_TYPE))
                add(Pair("quantity", "1"))
            }
            add(Pair("page-uid", criteoRelevancyData.pageUid.toString()))
            // The item id and price are added as they are, so they must already be non-null
            // strings, unlike the fields above that go through toString().
            add(Pair("item", criteoRelevancyData.itemId))
            add(Pair("price", criteoRelevancyData.price))
        }
    }

    /**
     * A result that has content is accepted silently; with no content, the error string and HTTP
     * status are copied into a new error and sent down the logging path.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<Any>) {
        if (res.outputContent == null) {
            returnSuspendedError(
                BaseNetworkError(
                    res.error.errorString,
                    res.error.httpStatus
                )
            )
            return
        }
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "CriteoRelevancyAdResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError", true)
    }

    /**
     * The error string serves as both the code and the message, and both become empty when the
     * error is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    private fun getEndPointUrl(): String {
        return CRITEO_RELEVANCY_URL_END_POINT
    }
}
