/*
 * Builds a GET request to a deals search endpoint, then reshapes the parsed response before
 * handing it to the delegate. The base network module calls getUrl, getHeaders, getQueryParameters
 * and getHttpMethod to form the request, getResponseType to parse the body, and returnResult with
 * the outcome. getAPIErrorMessage turns a failed body into a message string. On success the offers
 * are filtered and enriched on an IO coroutine, new offers and their UPCs are written to the local
 * offers database, and only after that is delegate.onSuccess called, off the main thread. The
 * visitor id is read once at construction and reused by every query this instance builds.
 */
package com.gg.uma.feature.deals.handler

import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.companion_offer.OfferUpcEntity
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HandleDealHubSearch(
    private val searchTerm: String,
    private val storeId: String,
    private val rows: Int? = null,
    private val serviceType: Int,
    private val safeCustUuID: String? = null,
    private val nextPageToken: String? = null,
    private val abTestVariant: String? = null,
    val delegate: NWHandlerBaseNetworkModule.Delegate<DealHubSearchResponse>) : NWHandlerBaseNetworkModule<DealHubSearchResponse>(delegate as ExternalNWDelegate)  {

    /**
     * Filled once in init; if the stored visitor id changes later, this instance keeps sending the
     * value it read at construction.
     */
    private var absVisitorId: String = ""

    init {
        absVisitorId = UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    /**
     * Headers are layered in order: base module headers, then the common headers, then the
     * subscription key, which is added only when a deals search environment is configured.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        headers.addAll(commonHeaders())
        Settings.getServerEnv().dealsHubSearchEnv?.let { dealsHubEnv ->
            headers.add("Ocp-Apim-Subscription-Key" to dealsHubEnv.subscriptionKey)
        }
        return headers
    }

    override fun getUrl(): String {
        // The full request URL is the configured base URL followed by END_POINT.
        return Settings.getServerEnv().dealsHubSearchEnv?.baseUrl + END_POINT

    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    /**
     * A fresh request id is generated on every call, so two calls produce different query lists. A
     * null rows value falls back to DEFAULT_ROWS, so rows = null sends rows=30.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        queryParams.add(Pair(REQUEST_ID, DealsUtils.getRandomRequestIdString()))
        queryParams.add(Pair(STORE_ID, storeId))
        queryParams.add(Pair("visitorId", absVisitorId))
        queryParams.add(Pair(PAGE_NAME, PAGE_NAME_VALUE))
        queryParams.add(Pair(DVID, DVID_NAME))
        queryParams.add(Pair(SEARCH_QUERY, searchTerm))
        queryParams.add(Pair("banner", Settings.GetSingltone().getAppBanner().hostName.lowercase()))
        queryParams.add(Pair(ROWS, rows?.toString() ?: DEFAULT_ROWS))

        // 3: in-store, 6: pickup, anything else: delivery
        queryParams.add(Pair(CHANNEL, when (serviceType) {
            3 -> "instore"
            6 -> "pickup"
            else -> "delivery"
        }))

        // The variant, uuid and page token parameters are added only when non-null and non-empty,
        // so an empty nextPageToken sends a request with no page token.
        if(!abTestVariant.isNullOrEmpty()) queryParams.add(Pair("variant", abTestVariant))
        if (!safeCustUuID.isNullOrEmpty()) queryParams.add(Pair("uuid", safeCustUuID))
        if (!nextPageToken.isNullOrEmpty()) queryParams.add(Pair(NEXT_PAGE_TOKEN, nextPageToken))

        return queryParams
    }
    /**
     * Resolution order: a JSON body with a "message" key returns that text, and a JSON body
     * without it returns the HTTP status as text. A body that is not JSON, such as "oops", throws
     * and returns the JSON-parse error code. A null error or null errorString falls through to the
     * service-problem message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        try {
            error?.errorString?.let {
                val errorObj = JSONObject(it)
                if (errorObj.has("message")) {
                    return errorObj.getString("message")
                } else {
                    return error.httpStatus.toString()
                }
            }
        } catch (ex: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    /**
     * Each result launches its own coroutine in a new IO scope that is not tied to any lifecycle.
     * A null outputContent is reported to the delegate as a "parsingError" with code 1002.
     */
    override fun returnResult(res: BaseNetworkResult<DealHubSearchResponse>) {
        CoroutineScope(Dispatchers.IO).launch {
            res.outputContent?.let {
                val formattedResponse = withContext(Dispatchers.IO) {
                    handleFormatUMACompanionOfferData(it)
                }
                delegate.onSuccess(formattedResponse)
            } ?: run {
                val error = NetworkError(
                    "parsingError",
                    "",
                    1002,
                    handlerErrorLabelName
                )
                delegate.onError(error)
            }
        }
    }

    /**
     * Returns the same response object with offers replaced by the filtered copy, and returns it
     * untouched when offers is null. The list is walked backwards through a ListIterator so that
     * iterator.remove() does not shift unvisited elements. Example: isClippable = false,
     * isDisplayable = true and ecomDescription = "  " trims to "", so that offer is removed.
     * Offers whose isClippable is null or true are never removed. Because of the backward walk,
     * UPC rows are collected in reverse offer order.
     */
    suspend fun handleFormatUMACompanionOfferData(response: DealHubSearchResponse): DealHubSearchResponse {
        response.offers ?: return response

        val offersDBManager = OffersDBManager()
        val allOfferUpcsList = ArrayList<OfferUpcEntity>()
        val offers = response.offers?.toMutableList() ?: return response
        // Walk the offers from the end and drop non-clippable ones that can't be shown
        val iterator = offers.listIterator(offers.size)
        while (iterator.hasPrevious()) {
            val offer = iterator.previous()
            if (offer.isClippable == false) {
                val display = offer.isDisplayable
                val ecomDescription = offer.ecomDescription?.trim()

                // Remove offer if it's non-clippable and is not displayable or has no description
                if (display == false || ecomDescription.isNullOrEmpty()) {
                    iterator.remove() // keep this safe removal here
                    continue
                }
            }

            offer.categoryType = offer.category
            offer.image = OfferImageDimension.CARD.getImageUrl(offer.imageId ?: "")

            offer.hierarchies?.let { hierarchies ->
                offer.events = hierarchies.events
                offer.categories = hierarchies.categories
            }

            offer.continuity?.let { continuity ->
                offer.progressValue = continuity.progressValue
                offer.targetValue = continuity.targetValue
                offer.units = continuity.units
                offer.challengeAchieved = continuity.isChallengeAchieved()
                offer.progressPercentage = continuity.progressPercentage
            }

            // This default is applied after the filter, which only tests for false, so a null
            // isClippable keeps the offer and then becomes true.
            offer.isClippable = offer.isClippable ?: true
            // hasUpcs is false both when upcs is null and when it is empty.
            offer.hasUpcs = offer.upcs?.isNotEmpty() ?: false

            offer.upcs?.forEach { upc ->
                allOfferUpcsList.add(OfferUpcEntity(
                    offerId =  offer.offerId,
                    offerUpc = upc,
                    isApplied = false
                ))
            }

            // Only offers not already stored are inserted, so existing rows do not receive the
            // fields mapped above.
            val isOfferAvailable = offersDBManager.getCompanionOfferById(offer.offerId)
            if (isOfferAvailable == null) {
                val offerData = listOf(offer)
                offersDBManager.insertOfferObjectData(offerData)
            }
        }

        // UPC rows for every kept offer are written in one batch after the loop, including offers
        // that were already in the database. This call also runs when the list is empty.
        offersDBManager.insertOfferUpc(allOfferUpcsList)
        response.offers = offers
        return response
    }

    override fun getResponseType(): Class<DealHubSearchResponse> {
        return DealHubSearchResponse::class.java
    }

    companion object {
        private const val TAG: String = "HandleDealHubSearch"
        private const val END_POINT: String = "/xapi/omni-search/v1/search/offers"
        private const val SEARCH_QUERY: String = "q"
        private const val DVID_NAME: String = "app"
        private const val REQUEST_ID: String = "request-id"
        private const val FQ: String = "fq"
        private const val CATEGORIES: String = "categories"
        private const val PAGE_NAME: String = "pagename"
        private const val PAGE_NAME_VALUE: String = "deal-search"
        private const val DVID: String = "dvid"
        private const val STORE_ID: String = "storeid"
        private const val ROWS: String = "rows"
        private const val DEFAULT_ROWS = "30"
        private const val NEXT_PAGE_TOKEN: String = "nextPageToken"
        private const val CHANNEL: String = "channel"
    }
}
