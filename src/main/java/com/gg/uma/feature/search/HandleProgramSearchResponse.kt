/*
 * Builds a GET request to the program search products endpoint and passes the decoded
 * ProgramSearchResponse or a NetworkError to the delegate, by overriding the hooks of
 * NWHandlerBaseNetworkModule. getQueryParameters mixes fixed values, constructor arguments and a
 * copy of the caller's map. Every key in that map containing "fq_" is folded into one "fq" value,
 * and with the category flag on, "fq_1" becomes a "category-name" parameter. The copied map and
 * departmentName are shared between getQueryParameters, getAdobeGlobalErrorConfig and
 * setMutableQueryParams, so setMutableQueryParams must run before the request that should carry
 * new filters.
 */
package com.gg.uma.feature.search

import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.util.Util
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject
import java.util.Locale

/**
 * The delegate is cast to ExternalNWDelegate for the superclass, so a delegate that does not
 * implement that type fails with ClassCastException at construction.
 */
class HandleProgramSearchResponse(
    private val searchTerm: String,
    private val queryParams: Map<String, String>,
    private val isForSubstitute: Boolean,
    private val storeId: String,
    private val zipcode: String,
    private val programs: StringBuilder? = null,
    private val wineShopStoreId: String? = null,
    private val widgetId: String? = null,
    private val adobeVisitorId: String?,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProgramSearchResponse>,
    private val serviceType: Int,
    private val isLoggedIn: Boolean,
    private val coremaClubCardNumber: String?,
    private val sellerId: String? = null,
    private val safeCustUuID: String? = null,
    private val isFromCrossSellerSearch: Boolean = false
) : NWHandlerBaseNetworkModule<ProgramSearchResponse>(delegate as ExternalNWDelegate) {

    /**
     * A private copy of the caller's map, so removing "fq_1" or replacing the filters never
     * touches the caller's map; toMutableMap keeps insertion order, which sets the order of the fq
     * values and the trailing parameters.
     */
    private val mutableQueryParams = queryParams.toMutableMap()
    /**
     * Evaluated once, on first access, and then fixed for the instance; true only when the feature
     * flag is on and the search is neither for one seller nor cross-seller.
     */
    private val isCategoryNameEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isCategoryNameEnabled() && sellerId.isNullOrEmpty() && !isFromCrossSellerSearch
    }
    private var absVisitorId: String = ""
    /**
     * Kept across calls: once "fq_1" has been removed from the map, later calls to
     * getQueryParameters still send the stored category-name until setMutableQueryParams clears
     * it.
     */
    private var departmentName = ""
    companion object {
        private const val TAG = "HandleProgramSearchResponse"
        private const val END_POINT = "/xapi/pgmsearch/v1/search/products"
        private const val URL = "url"
        private const val USERID = "userid"
        private const val REQUEST_ID = "request-id"
        private const val SEARCH_UID = "search-uid"
        private const val STORE_ID = "storeid"
        private const val PAGE_URL = "pageurl"
        private const val PAGE_NAME = "pagename"
        private const val PAGE_NAME_VALUE = "search"
        private const val SEARCH_TYPE = "search-type"
        private const val SEARCH_TYPE_VALUE = "keyword"
        private const val FEATURED = "featured"
        private const val IS_FEATURED = "true"
        private const val FACET = "facet"
        private const val IS_FACET = "true"
        private const val AVAILABILITY_CHECK = "availabilityCheck"
        private const val IS_AVAILABILITY_CHECK = "true"
        private const val SORT = "sort"
        private const val SEARCH_QUERY = "q"
        private const val ZIPCODE = "zipcode"
        private const val TIMEZONE = "timezone"
        private const val WIDGET_ID = "widget-id"
        private const val PGM = "pgm"
        private const val DVID = "dvid"
        private const val DVID_NAME = "app"
        private const val PP = "pp"
        private const val WINESHOP_STORE_ID = "wineshopstoreid"
        private const val WINESHOP_WIDGET_ID = "wineshopwidgetid"
        private const val FEATURED_SESSION_ID = "featuredsessionid"
        private const val FQ = "fq"
        private const val FQ_ = "fq_"
        private const val EMPTY_STRING = ""
        private const val USER_ID = "user_id"
        private const val IS_SELLER_CAROUSEL_MKP_ITEM = "isSellerCarouselMarketplaceItem"
        private const val CAROUSEL_MKP_ITEM_FLAG = "only"
        private const val IS_MKP_ITEM = "isMarketplaceItem"
        private const val SELLER_ID = "sellerId"
        private const val UUID = "uuid"
        private const val CHANNEL = "channel"
        private const val CHANNEL_TYPE_PICKUP = "pickup"
        private const val CHANNEL_TYPE_DELIVERY = "delivery"
        private const val CHANNEL_TYPE_INSTORE = "instore"
        private const val DEFAULT_DELIVERY_TIMEZONE = "America/Los_Angeles"
        private const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().programSearchEnv.baseUrl + END_POINT
    }

    /**
     * Runs after the property initializers above, so the empty default of absVisitorId is replaced
     * by the stored value read through the app context, which must already be set.
     */
    init {
        absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    /**
     * A result with no decoded body is reported as an error with code 1002 rather than passed on
     * as a success.
     */
    override fun returnResult(res: BaseNetworkResult<ProgramSearchResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null) {
            delegate.onSuccess(outputContent)
        } else {
            val networkError = NetworkError(
                "parsingError",
                "",
                1002,
                handlerErrorLabelName
            )
            delegate.onError(networkError)
        }
    }

    /**
     * HTTP 204 or an empty body is turned into a success carrying an empty ProgramSearchResponse,
     * so the caller sees no results instead of an error; the NetworkError built first is used only
     * on the other branch.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val networkError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )

        if (error.httpStatus == 204 || error.errorString
            == BaseNetworkError.EMPTY_RESPONSE
        ) {
            delegate.onSuccess(ProgramSearchResponse())
        } else {
            delegate.onError(networkError)
        }
    }

    /**
     * Example: errorString {"message":"Bad"} gives "Bad"; {"code":5} with status 400 gives "400";
     * plain text makes JSONObject throw, and the catch returns ERROR_JSON_PARSE.errorCode; a null
     * error gives the service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        var errorMessage: String
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        errorMessage = try {
            val errorString = error?.errorString
            if (errorString != null) {
                val jsonObject = JSONObject(errorString)

                if (jsonObject.has("message")) {
                    jsonObject.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return errorMessage
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Headers are the superclass headers, then the common headers, then the subscription key;
     * X-SID, formatted as "|MCMID|<id>|", is added only for non-substitute searches with a visitor
     * id.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = mutableListOf<Pair<String, String>>()

        headers.addAll(super.getHeaders())
        headers.addAll(commonHeaders())
        headers.add(
            Pair(
                OCP_APIM_SUBSCRIPTION_KEY, Settings.getServerEnv().programSearchEnv
                    .subscriptionKey
            )
        )

        if (!isForSubstitute) {
            if (adobeVisitorId != null) headers.add("X-SID" to "|MCMID|${adobeVisitorId}|")
        }

        return headers
    }

    /**
     * Parameters form a list of pairs, not a map, so a key can be sent twice; for example a "q"
     * entry in the caller's map is appended after the searchTerm "q" added here.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()

        queryParams.add(URL to Settings.getServerEnv().programSearchEnv.bannerUrl)
        // A fresh random request id is drawn on every call, so two calls for the same search yield
        // different ids.
        queryParams.add(REQUEST_ID to Utils.getRandom13Numbers())
        queryParams.add(SEARCH_UID to Util.getBruID())
        queryParams.add(STORE_ID to storeId)
        queryParams.add(PAGE_URL to Settings.getServerEnv().walledGardenEnv.bannerUrl)
        queryParams.add(PAGE_NAME to PAGE_NAME_VALUE)
        queryParams.add(SEARCH_TYPE to SEARCH_TYPE_VALUE)
        queryParams.add(FEATURED to IS_FEATURED)
        queryParams.add(SORT to EMPTY_STRING)
        queryParams.add(ZIPCODE to zipcode)
        queryParams.add(TIMEZONE to DEFAULT_DELIVERY_TIMEZONE)
        queryParams.add("visitorId" to absVisitorId)

        // The same widgetId is also sent below as the wine-shop widget id.
        widgetId?.let { queryParams.add(WIDGET_ID to it) }
        queryParams.add(FACET to IS_FACET)
        // pgm is sent only when the builder holds text; a null or empty builder adds nothing.
        programs?.let {
            if (it.toString().isNotEmpty()) {
                queryParams.add(PGM to it.toString())
            }
        }
        queryParams.add(AVAILABILITY_CHECK to IS_AVAILABILITY_CHECK)
        queryParams.add(DVID to DVID_NAME)
        queryParams.add(SEARCH_QUERY to searchTerm)
        queryParams.add(
            "banner" to Settings.GetSingltone().getAppBanner().hostName.lowercase(
                Locale.ROOT
            )
        )



        // Exactly one marketplace parameter is sent: sellerId when a seller is given, else
        // isMarketplaceItem=only for cross-seller searches, else
        // isSellerCarouselMarketplaceItem=only.
        if (!sellerId.isNullOrEmpty()) {
            queryParams.add(SELLER_ID to sellerId)
        } else if (isFromCrossSellerSearch) {
            queryParams.add(IS_MKP_ITEM to CAROUSEL_MKP_ITEM_FLAG)
        } else {
            queryParams.add(IS_SELLER_CAROUSEL_MKP_ITEM to CAROUSEL_MKP_ITEM_FLAG)
        }

        queryParams.add(FEATURED_SESSION_ID to EMPTY_STRING)
        wineShopStoreId?.let { queryParams.add(WINESHOP_STORE_ID to it) }
        widgetId?.let { queryParams.add(WINESHOP_WIDGET_ID to it) }

        // The club card number goes under both "user_id" and "userid", and only for a logged-in
        // user with a non-null number; pp still reports the login state when the number is null.
        if (isLoggedIn) {
            coremaClubCardNumber?.let { coremaCardNumber ->
                queryParams.add(USER_ID to coremaCardNumber)
                queryParams.add(USERID to coremaCardNumber)
            }
            queryParams.add(PP to "true")
        } else queryParams.add(PP to "false")
        // Service type 6 is pickup, 3 is in-store; anything else is treated as delivery
        queryParams.add(CHANNEL to when (serviceType) {
                6 -> CHANNEL_TYPE_PICKUP
                3 -> CHANNEL_TYPE_INSTORE
                else -> CHANNEL_TYPE_DELIVERY
            })

        // Example: map {fq_1: "departmentName:Dairy", fq_2: "brand:X", start: "0"} with the flag
        // on removes fq_1, sends category-name=Dairy and fq=brand:X; with the flag off it sends
        // fq=departmentName:Dairy,brand:X.
        if (isCategoryNameEnabled) {
            if (mutableQueryParams.containsKey(FQ_ + 1)){
                mutableQueryParams.remove(FQ_ + 1)?.let {
                    departmentName = it.replace("departmentName:", "")
                }
            }
            if (departmentName.isNotNullOrEmpty())
                queryParams.add("category-name" to departmentName)
        }

        // The match is contains, not a prefix check, so a key with "fq_" anywhere in it is folded
        // into fq; values are joined with commas in map order.
        val filteredEntries = mutableQueryParams.entries.filter { it.key.contains(FQ_) }
        var fqValues = filteredEntries.joinToString(",") {
            it.value
        }

        if (fqValues.isNotEmpty()) {
            queryParams.add(FQ to fqValues)
        }

        // Every other caller entry, such as "start", is passed through unchanged after the fixed
        // parameters.
        mutableQueryParams.forEach { (key, value) ->
            if (!key.contains(FQ_)) {
                queryParams.add(key to value)
            }
        }

        // uuid comes last and only when an id was given.
        safeCustUuID?.let {
            queryParams.add(UUID to it)
        }
        return queryParams
    }

    override fun getResponseType(): Class<ProgramSearchResponse> {
        return ProgramSearchResponse::class.java
    }

    /**
     * Tracking is returned only while the shared Constants.PAGE_NAME equals "search-results", and
     * it is cleared at once, so only the first error after that page name was set gets a config;
     * other errors return null.
     */
    override  fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        var config: AdobeGlobalErrorTracking? = null
        if (Constants.PAGE_NAME == "search-results") {
            Constants.PAGE_NAME = ""
            // start "0" marks the first page and reports "search"; any other value, including a
            // missing start, reports "search-pagination".
            val specialEvents = if (mutableQueryParams.get("start") == "0") {
                "search"
            } else {
                "search-pagination"
            }
            config = AdobeGlobalErrorTracking(
                "search-results",
                specialEvents,
                "pgmSearch",
                "ALERT",
                null,
                false,
                Settings.GetSingltone().appContext
                    .getString(R.string.service_problem_title) + " " + Settings.GetSingltone().appContext.getString(
                    R.string.service_problem_text
                )
            )
        }
        return config
    }
    /**
     * The stored params are replaced, and departmentName is reset here.
     */
    fun setMutableQueryParams(params: Map<String, String>) {
        // Clearing departmentName stops a category taken from the previous filters being sent with
        // the new ones, since getQueryParameters sets it only when the new map has "fq_1".
        departmentName = ""
        mutableQueryParams.clear()
        mutableQueryParams.putAll(params)
    }
}
