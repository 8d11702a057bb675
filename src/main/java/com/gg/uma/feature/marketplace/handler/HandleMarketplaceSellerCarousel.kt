/*
 * Builds a GET request to the seller-carousel search endpoint and hands the parsed
 * SellerCarouselResponse to the delegate. The overrides supply the URL, method, query list and
 * headers, and returnResult and returnError route the outcome to the delegate. Query values come
 * from the constructor arguments, from environment settings held in the companion object, and from
 * a visitor id read from local storage at construction. An empty-response error becomes a success
 * carrying a default response, while a null body or any other error goes to onError.
 */
package com.gg.uma.feature.marketplace.handler

import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import org.json.JSONObject
import java.util.Locale

private const val END_POINT = "/xapi/search/seller-carousel"

private const val TAG = "HandleMarketplaceSellerCarousel"

class HandleMarketplaceSellerCarousel(
    private val searchTerm: String,
    private val params: Map<String, String>,
    private val isLoggedIn: Boolean,
    private val storeId: String,
    private val coremaClubCardNumber: String?,
    private val serviceType: Int,
    private val isForSubstitute: Boolean = false,
    private val adobeVisitorID: String? = null,
    private val safeCustUuID: String? = null,
    private val delegate: NWHandlerBaseNetworkModule.Delegate<SellerCarouselResponse>,
) :
    NWHandlerBaseNetworkModule<SellerCarouselResponse>(delegate) {

    /**
     * Read once in init, so every request from this instance sends the same visitorId value.
     */
    private var absVisitorId: String = ""

    init {
        absVisitorId = ""
        absVisitorId =
            UAELocalStorage(Settings.GetSingltone().appContext)
                .fetchAbsVisitorId()
    }

    /**
     * Companion values are computed once, on first use of the class, and shared by all instances,
     * so later changes to the server environment or banner are not picked up.
     */
    companion object {
        private const val UUID = "uuid"
        private val requestId = Settings.getServerEnv().bloomReachEnv.requestId
        private val cookie2 = Settings.getServerEnv().bloomReachEnv.cookie2
        private val bannerName = Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
        private val subscriptionKey = Settings.getServerEnv().bloomReachEnv.subscriptionKey
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * Keys are not deduplicated, so a key in params that matches a fixed key, such as "q", is sent
     * twice.
     */
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val queries = ArrayList<Pair<String, String>>()
        queries.add(
            Pair("request-id", requestId)
        )
        queries.add(
            Pair("search-uid", cookie2)
        )
        queries.add(
            Pair("storeid", storeId)
        )
        queries.add(
            Pair("url", "www.${bannerName}.com")
        )
        queries.add(
            Pair("pageurl", "www.${bannerName}.com")
        )
        queries.add(
            Pair("pagename", "search")
        )
        queries.add(
            Pair("search-type", "keyword")
        )
        queries.add(
            Pair("featured", "true")
        )

        // Both user_id and userid get the same card number, but pp is "true" even when the card
        // number is null and neither id is added.
        if (isLoggedIn) {
            coremaClubCardNumber?.let {
                queries.add(
                    Pair("user_id", it)
                )
                queries.add(
                    Pair("userid", it)
                )
            }

            queries.add(
                Pair("pp", "true")
            )
        } else {
            queries.add(
                Pair("pp", "false")
            )
        }

        // For example, serviceType 6 gives "pickup", 3 gives "instore", and any other value, such
        // as 1, gives "delivery".
        queries.add(
            Pair(
                "channel", when (serviceType) {
                    6 -> "pickup"
                    3 -> "instore"
                    else -> "delivery"
                }
            )
        )

        queries.add(
            Pair("dvid", "app")
        )

        queries.add(
            Pair("q", searchTerm)
        )

        // The match uses contains, not startsWith, so any key with "fq_" anywhere in it counts.
        // For example, {fq_brand=b, fq_size=s, sort=asc} gives fq=b,s in map iteration order, and
        // sort goes in the loop below.
        val fqValue = params.entries.filter {
            it.key.contains("fq_")
        }.joinToString(",") {
            it.value
        }

        // The fq parameter is left out when no key matches, or when the single matching value is
        // empty.
        if (fqValue.isNotEmpty())
            queries.add(
                Pair("fq", fqValue)
            )

        // Every entry not merged into fq is passed through under its own key and value.
        params.forEach {
            if (!it.key.contains("fq_"))
                queries.add(
                    Pair(it.key, it.value)
                )
        }

        if (isForSubstitute) {
            queries.add(
                Pair("banner", bannerName)
            )
        }

        safeCustUuID?.let {
            queries.add(
                Pair("uuid", it)
            )
        }

        queries.add(
            Pair("isMarketplaceItem", "only")
        )

        queries.add(
            Pair("visitorId", absVisitorId)
        )

        return queries
    }

    /**
     * The X-SID header wraps the visitor id as "|MCMID|id|" and is sent only for non-substitute
     * requests that have a visitor id.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        val headers = commonHeaders().toMutableList()
        headers.add(Pair("Ocp-Apim-Subscription-Key", subscriptionKey))
        if (!isForSubstitute && adobeVisitorID != null) {
            headers.add(Pair("X-SID", "|MCMID|${adobeVisitorID}|"))
        }
        return headers
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().bloomReachEnv.sellerCarouselBase + END_POINT
    }

    /**
     * A null body is reported as a "parsingError" with code 1002 rather than as a success.
     */
    override fun returnResult(res: BaseNetworkResult<SellerCarouselResponse>) {
        if (res.outputContent != null) {
            delegate.onSuccess(res.outputContent!!)
        } else {
            val e =
                NetworkError(
                    "parsingError",
                    "",
                    1002,
                    handlerErrorLabelName
                )
            delegate.onError(e)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnSuspendedError:$error")
        val e = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        // An empty response counts as success, so the delegate gets a default-constructed
        // SellerCarouselResponse instead of an error.
        if (error.errorString.equals(BaseNetworkError.EMPTY_RESPONSE)) {
            delegate.onSuccess(SellerCarouselResponse())
        } else {
            delegate.onError(e)
        }
    }


    override fun getResponseType(): Class<SellerCarouselResponse>
        = SellerCarouselResponse::class.java


    /**
     * A null error or null errorString gives the service-problem message. JSON with a "message"
     * field gives that text, and JSON without one gives the HTTP status as text, such as "500". A
     * string that is not JSON lands in the catch block.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return try {
            if (error == null || error.errorString == null) {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            } else {
                val errorJson = JSONObject(error.errorString.toString())
                if (errorJson.has("message")) {
                    errorJson.getString("message")
                } else {
                    error.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }
}
