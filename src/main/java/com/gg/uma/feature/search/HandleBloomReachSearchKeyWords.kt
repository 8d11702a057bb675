/*
 * Sends a GET search request to a search service and hands the parsed response or error to the
 * caller's delegate. The constructor arguments, the caller's filter map and configuration in the
 * companion object are combined into the query string, and getHeaders adds a subscription key and
 * an optional visitor header. getUrl picks the products or substitute endpoint, and
 * isCategoryNameEnabled reads it, so the endpoint also decides whether a category name is sent.
 * returnResult and returnError pass the outcome to the delegate, and an empty response counts as a
 * success with an empty response object.
 */
package com.gg.uma.feature.search

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject

class HandleBloomReachSearchKeyWords(
    private val searchTerm: String,
    private val params: Map<String, String>,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>,
    private val isLoggedIn: Boolean,
    private val storeId: String,
    private val coremaClubCardNumber: String?,
    private val serviceType: Int,
    private val isForSubstitute: Boolean = false,
    private val adobeVisitorID: String? = null,
    private val isWalledSearch: Boolean = false,
    private val isFromSellerList: Boolean = false,
    private val sellerId : String? = null,
    private val safeCustUuID: String? = null,
) : NWHandlerBaseNetworkModule<ProductsByBloomReachResponse>(delegate as ExternalNWDelegate) {
    // Category name is only sent to the products search endpoint
    val isCategoryNameEnabled by lazy { UtilFeatureFlagRetriever.isCategoryNameEnabled() && getUrl().contains("/xapi/search/products") }
    /**
     * The copy lets getQueryParameters remove "fq_1" without changing the caller's map, and the
     * removal lasts for later calls.
     */
    private val mutableParam = params.toMutableMap()
    /**
     * This is kept across calls, so a repeated getQueryParameters still sends category-name after
     * fq_1 has already been removed.
     */
    private var departmentName = ""
    /**
     * This is read once, when the handler is built, and is sent on every request as visitorId.
     */
    private var absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queryParams = mutableListOf<Pair<String, String>>()

        queryParams.add("request-id" to requestId)

        queryParams.add("search-uid" to cookie2)

        queryParams.add("storeid" to storeId)

        queryParams.add("url" to "www.${bannerName}.com")
        queryParams.add("pageurl" to "www.${bannerName}.com")
        queryParams.add("pagename" to "search")
        queryParams.add("search-type" to "keyword")

        queryParams.add("featured" to "true")
        // A logged-in user without a card number still sends pp=true but no user id parameters.
        if (isLoggedIn) {
            coremaClubCardNumber?.let {
                queryParams.add("user_id" to it)
                queryParams.add("userid" to it)
            }
            queryParams.add("pp" to "true")
        } else {
            queryParams.add("pp" to "false")
        }
        // For example, serviceType 6 gives "pickup", 3 gives "instore", and any other value,
        // including 0, gives "delivery".
        queryParams.add(
            "channel" to (
                    when (serviceType) {
                        6 -> {
                            "pickup"
                        }

                        3 -> {
                            "instore"
                        }

                        else -> {
                            "delivery"
                        }
                    }
                    )
        )

        queryParams.add("dvid" to "app")

        queryParams.add("q" to searchTerm)

        if (isCategoryNameEnabled) {
            if (mutableParam.containsKey("fq_1")) {
                // For example, "departmentName:Dairy" becomes "Dairy". A value without that prefix
                // is kept whole.
                mutableParam.remove("fq_1")?.let { departmentName = it.replace("departmentName:", "") }
            }
            if (departmentName.isNotNullOrEmpty()) {
                queryParams.add("category-name" to departmentName)
            }
        }

        // This matches any key containing "fq_", not only keys that start with it. For example,
        // fq_2="brand:X" and fq_3="price:Y" are joined in map order into fq=brand:X,price:Y. If
        // category names are off, fq_1 is still in the map and is joined unchanged.
        val fqValue = mutableParam.entries.filter { it.key.contains("fq_") }.joinToString(",") { it.value }
        if (fqValue.isNotEmpty()) {
            queryParams.add("fq" to fqValue)
        }
        // Every other entry is passed on as it is, so it can repeat a key already added above,
        // such as storeid.
        mutableParam.forEach {
            if (!it.key.contains("fq_")) {
                queryParams.add(it.key to it.value)
            }
        }
        if (isForSubstitute) queryParams.add("banner" to bannerName)
        // A seller list search sends isMarketplaceItem=only instead of the seller id, even in
        // walled search.
        if (isWalledSearch && !isFromSellerList) sellerId?.let { queryParams.add("sellerId" to it) }
        if (isFromSellerList) queryParams.add("isMarketplaceItem" to "only")
        safeCustUuID?.let { queryParams.add(UUID to it) }
        queryParams.add("visitorId" to absVisitorId)

        return queryParams
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = commonHeaders().toMutableList()
        headers.add("Ocp-Apim-Subscription-Key" to subscriptionKey)
        // For example, the id "abc" is sent as "|MCMID|abc|". Substitute searches never send this
        // header.
        if (!isForSubstitute) adobeVisitorID?.let { headers.add("X-SID" to "|MCMID|$it|") }
        return headers
    }

    override fun getUrl(): String {
        // Choosing the substitute path also turns off the category name, because
        // isCategoryNameEnabled checks for the products path.
        val endPoint = if (isForSubstitute) "/xapi/search/substitute" else "/xapi/search/products"
        return Settings.getServerEnv().bloomReachEnv.sponsoredAdSearchBase + endPoint
    }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> = ProductsByBloomReachResponse::class.java

    override fun returnResult(res: BaseNetworkResult<ProductsByBloomReachResponse>) {
        // The base class handles the result first, and only then is the delegate told.
        super.returnResult(res)
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            // A result that has no parsed content is reported as a parsing error, not as a
            // success.
            delegate.onError(NetworkError("parsingError", "", 1002, handlerErrorLabelName))
        }
    }

    override fun returnError(error: BaseNetworkError) {
        val networkError = NetworkError(error.errorString, "", error.httpStatus, handlerErrorLabelName)
        // Callers get an empty response object instead of an error when the body is empty.
        if (error.errorString == BaseNetworkError.EMPTY_RESPONSE) {
            delegate.onSuccess(ProductsByBloomReachResponse())
        } else {
            delegate.onError(networkError)
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<ProductsByBloomReachResponse>) {
        super.returnSuspendedResult(res)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        super.returnSuspendedError(error)
    }

    /**
     * The message field of a JSON error body comes first. A JSON body without it gives the HTTP
     * status as text. A null error gives the service-problem message. A body that is not valid
     * JSON gives the parse error's code, not its message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        var errorMsg: String?
        try {
            val errorString = error?.errorString
            errorMsg = NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            val apiErrorJsonObject = errorString?.let { JSONObject(it) }
            if (apiErrorJsonObject?.has("message") == true) {
                errorMsg = apiErrorJsonObject.getString("message")
            } else if (apiErrorJsonObject != null) {
                errorMsg = error?.httpStatus.toString()
            }
        } catch (e: Exception) {
            errorMsg = NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return errorMsg
    }

    /**
     * These values are read once, when the companion object first loads, so later changes to the
     * environment or app settings don't reach them.
     */
    companion object {
        private val requestId = Settings.getServerEnv().bloomReachEnv.requestId
        private val cookie2 = Settings.getServerEnv().bloomReachEnv.cookie2
        private val bannerName = Settings.GetSingltone().appBanner.hostName.lowercase()
        private val featuresFlagRetriever = FeaturesFlagRetriever(Settings.GetSingltone().appContext)
        private val subscriptionKey = Settings.getServerEnv().bloomReachEnv.subscriptionKey
        private const val UUID = "uuid"
    }
}
