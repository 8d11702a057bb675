/*
 * Fetches the deals gallery for one store, either anonymously for guests or for a signed-in user
 * with the PD-CC programme, and mirrors the result into the local offers database. A response
 * arrives through returnSuspendedResult for the suspending delegate or returnResult for the
 * callback delegate. Both clear the forced-refresh flag, run handleOfferData on the IO dispatcher
 * and report success only after it finishes. handleOfferData removes stale "cc" and "pd" offers,
 * inserts the converted offers, rebuilds the UPC table from this response alone and writes sync
 * preferences. A null body is reported as a JSON parse error.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DBDataMapper
import com.gg.uma.room.companion_offer.OfferUpcEntity
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.J4UOfferModel
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

private const val DEALS_CHUNK_SIZE = 500
private const val INCLUDE_REDEEMED_BONUS_OFFERS = "includeRedeemedBonusOffers"
private const val X_SWY_VERSION = "x-swy_version"
private const val X_SWY_VERSION_VALUE = "1.2"
private const val X_SWY_VERSION_VALUE_NDO_OFFERS = "2.1"

/**
 * The base receives suspendedDelegate when it is non-null, otherwise delegate, cast to
 * ExternalNWDelegate?; with both null it receives null. Each result path then calls only its own
 * delegate.
 */
open class HandleJ4UOffers @JvmOverloads constructor(
    val suspendedDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse>? = null,
    val storeId: String,
    val isGuestUser: Boolean,
    val delegate: NWHandlerBaseNetworkModule.Delegate<J4UOffersResponse>? = null
) : NWHandlerBaseNetworkModule<J4UOffersResponse>((suspendedDelegate ?: delegate) as ExternalNWDelegate?) {

    /**
     * Both base settings are applied once at construction, before any request is built.
     */
    init {
        setExpectingAck(false)
        setMockinatorEnabledForApi()
    }

    /**
     * Only the signed-in URL carries offerPgm=PD-CC; storeId is inserted as given, without URL
     * encoding.
     */
    override fun getUrl(): String {
        return if (isGuestUser) {
            Settings.getJ4UApiURL() + "/ecomgallery/anonymous?storeId=$storeId"
        } else {
            Settings.getJ4UApiURL() + "/ecomgallery?storeId=$storeId&offerPgm=PD-CC"
        }

    }

    /**
     * For signed-in users the inherited query parameters are replaced, not extended, by this
     * single pair; guests get the base parameters unchanged.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        if (!isGuestUser) {
            return listOf(
                "includeRedeemedBonusOffers" to "y",
            )
        }
        return super.getQueryParameters()
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList<Pair<String, String>>()
        headers.addAll(super.getHeaders())
        // The version header is appended after the inherited headers with value "2.1".
        headers.add(Pair("x-swy_version", "2.1"))
        return headers
    }

    override fun getResponseType(): Class<J4UOffersResponse> {
        return J4UOffersResponse::class.java
    }

    /**
     * Only the suspending delegate hears about this error; a callback-only caller gets nothing
     * from this path.
     */
    override suspend fun showError(networkError: NetworkError) {
        suspendedDelegate?.onFailure(networkError)
    }

    /**
     * For example, {"errors":[{"msg":"Bad store"}]} returns "Bad store". A body without "errors"
     * returns the HTTP status as text. A null error or errorString falls through to the
     * service-problem message. Malformed JSON or an empty errors array throws, is reported, and
     * returns the parse-error message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        try {
            val errorString = error?.errorString
            if (errorString != null) {
                val jsonObject = JSONObject(errorString)
                if (jsonObject.has("errors")) {
                    return jsonObject.getJSONArray("errors").getJSONObject(0).getString("msg")
                } else {
                    return error.httpStatus.toString()
                }
            }
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage()
        }
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage()
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<J4UOffersResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null) {
            // Clearing the offers flag
            DealsUtils.resetIsJ4UOffersForcedRefreshRequired()
            // withContext suspends the caller until the database work and onSuccess have both run
            // on the IO dispatcher. Async followed straight away by await runs them in order, as a
            // direct call would.
            withContext(Dispatchers.IO) {
                val asyncJob = async { handleOfferData(outputContent) }
                asyncJob.await()
                suspendedDelegate?.onSuccess(outputContent)
            }
        } else if(suspendedDelegate != null) {
            val networkError = NetworkError(
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                res.httpStatusCode,
                handlerErrorLabelName
            )
            // The error is logged only while the tracking flag is off.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    networkError.logErrorResponse(Utils.toJson(res), "returnSuspendedResult"),
                    true
                )
            }
            suspendedDelegate?.onFailure(networkError)
        }
    }

    /**
     * Runs the delete, insert, UPC and preference steps in that order. It performs blocking
     * database and preference work, which is why both callers dispatch it to IO.
     */
    suspend fun handleOfferData(j4UOffersResponse: J4UOffersResponse) {
        val dbDataMapper = DBDataMapper()
        val offersDBManager = OffersDBManager()
        val upcOfferListEntity = ArrayList<OfferUpcEntity>()

        val allOffers: ArrayList<J4UOfferModel> = arrayListOf()
        j4UOffersResponse.pd?.let { allOffers.addAll(it) }
        j4UOffersResponse.cc?.let { allOffers.addAll(it) }
        // Offers without an offerId are left out of the id list used for deletion.
        val allOfferIds = allOffers.mapNotNull { it.offerId }

        val chunkSize = 500

        // Clean up offers not in the latest set

        /**
         * If the feature flag is enabled and the number of offer ids exceeds the chunk size (500),
         * offers with offerProgramType "cc" and "pd" are removed chunk by chunk.
         * Otherwise all offer ids are passed in a single call.
         */
        if (UtilFeatureFlagRetriever.isEcomDbChunkEnabled() && allOfferIds.size > chunkSize){
            // For example, 1200 ids give chunks of 500, 500 and 200, and each chunk is passed on
            // its own, once for "cc" and once for "pd".
            allOfferIds.chunked(chunkSize).forEach { chunk ->
                offersDBManager.removeOffersNotInWithType(chunk, "cc")
                offersDBManager.removeOffersNotInWithType(chunk, "pd")
            }
        } else {
            // With the flag off, or 500 ids or fewer, each type gets one call with the full list;
            // that list is empty when the response has no offers.
            offersDBManager.removeOffersNotInWithType(allOfferIds, "cc")
            offersDBManager.removeOffersNotInWithType(allOfferIds, "pd")
        }

        // Insert new or updated offers
        if(!UtilFeatureFlagRetriever.isEcomDbChunkEnabled()) {
            j4UOffersResponse.cc?.let { ccOffers ->
                val umaOffers = dbDataMapper.convertEcommOfferToUmaOffer("cc", ccOffers)
                offersDBManager.insertOfferObjectData(umaOffers)
                // UPC entities from "cc" and then "pd" offers accumulate in the one shared list.
                handleOfferUpcList(ccOffers, upcOfferListEntity)
            }
            j4UOffersResponse.pd?.let { pdOffers ->
                val umaOffers = dbDataMapper.convertEcommOfferToUmaOffer("pd", pdOffers)
                offersDBManager.insertOfferObjectData(umaOffers)
                handleOfferUpcList(pdOffers, upcOfferListEntity)
            }
        } else {
            // If chunking is enabled, chunk the offers into batches of 500.
            // For each batch, convert and insert the offers into the database.
            // Also, process UPC list for each chunk.
            j4UOffersResponse.cc?.let { ccOffers ->
                ccOffers.chunked(chunkSize).forEach { chunk ->
                    val umaOffers = dbDataMapper.convertEcommOfferToUmaOffer("cc", chunk)
                    offersDBManager.insertOfferObjectData(umaOffers)
                    handleOfferUpcList(chunk, upcOfferListEntity)
                }
            }
            j4UOffersResponse.pd?.let { pdOffers ->
                pdOffers.chunked(chunkSize).forEach { chunk ->
                    val umaOffers = dbDataMapper.convertEcommOfferToUmaOffer("pd", chunk)
                    offersDBManager.insertOfferObjectData(umaOffers)
                    handleOfferUpcList(chunk, upcOfferListEntity)
                }
            }
        }

        // Insert UPC list
        LogAdapter.debug(TAG, "UPC offerList truncated")
        // Truncating before inserting leaves the UPC table holding only this response's UPCs. A
        // response with no UPCs leaves it empty.
        offersDBManager.truncateOfferUpcTable()
        offersDBManager.insertOfferUpc(upcOfferListEntity)
        LogAdapter.debug(TAG, "UPC offerList:${upcOfferListEntity.count()}")

        // Persist sync time and store ID
        if (!j4UOffersResponse.pd.isNullOrEmpty() || !j4UOffersResponse.cc.isNullOrEmpty()) {
            UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).apply {
                writeLong("companionGalleryLastSyncTime", System.currentTimeMillis())
                writeString("selectedStoreId", storeId)
            }
        }

        // Persist the personalization metrics experiment
        UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
            .writeString("DEALS_METRICS", j4UOffersResponse.p13NPersonalizationAdobeMetrics?.msgExperiment ?: "")
    }

    /**
     * Adds one entity per UPC of each offer, each with false as its third argument. Offers with
     * null upcs or a null offerId add nothing.
     */
    private fun handleOfferUpcList(
        offerModels: List<J4UOfferModel>,
        upcOfferListEntity: ArrayList<OfferUpcEntity>
    ) {
        offerModels.forEach { offerModel ->
            val upcs = offerModel.upcs
            if (upcs != null) {
                for (item in upcs) {
                    offerModel.offerId?.let {
                        upcOfferListEntity.add(OfferUpcEntity(it, item, false))
                    }
                }
            }
        }
    }

    /**
     * Each branch launches a new coroutine on IO and returns at once, so the delegate is called on
     * a background thread after this method has returned.
     */
    override fun returnResult(res: BaseNetworkResult<J4UOffersResponse>) {
        val outputContent = res.outputContent
        if (outputContent != null) {
            // Clearing the offers flag
            DealsUtils.resetIsJ4UOffersForcedRefreshRequired()
            CoroutineScope(Dispatchers.IO).launch {
                val asyncJob = async { handleOfferData(outputContent) }
                asyncJob.await()
                delegate?.onSuccess(outputContent)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                if(delegate != null) {
                    val networkError = NetworkError(
                        NetworkErrorMessages.ERROR_JSON_PARSE.getErrorCode(),
                        NetworkErrorMessages.ERROR_JSON_PARSE.getErrorMessage(),
                        res.httpStatusCode,
                        handlerErrorLabelName
                    )
                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        LogAdapter.error(
                            getTAG(),
                            networkError.logErrorResponse(
                                Utils.toJson(res), "returnResult"
                            ), true
                        )
                    }
                    // The callback delegate receives onError, while the suspending path uses
                    // onFailure.
                    delegate?.onError(networkError)
                }
            }
        }
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig? {

        // Only the two deals pages raise an ALERT; every other page, including a null pageName, is
        // SILENT.
        val isPageLogging = pageName == "allDeals" || pageName == "dealsCategories"
        val errorType = if(isPageLogging) "ALERT" else "SILENT"
        val pageNameValue = pageName
        // The dialog text is loaded only for ALERT; SILENT passes a null message.
        val errorMessage = if(errorType == "ALERT") Settings.GetSingltone().getAppContext()
            .getString(R.string.clip_error_dialog_desc) else null
        val errorCallout = "ecomGallery"
        val errorCode = null
        val eVar19 = "Loyalty"
        // All six arguments are positional, so their order must match the ApiLoggerConfig
        // parameter order.
        return ApiLoggerConfig(
            pageNameValue, errorType, errorCallout, errorMessage, errorCode, eVar19
        )
    }

    /**
     * The ALERT or SILENT choice is the same as in getApiLoggerConfig. A null or empty pageName is
     * reported as "home".
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        val isPageLogging = pageName == "allDeals" || pageName == "dealsCategories"
        val errorType = if(isPageLogging) "ALERT" else "SILENT"
        return AdobeGlobalErrorTracking(
            page = pageName?.ifEmpty { "home" } ?: "home",
            feature = "deals",
            apiName = "offerEComGallery",
            medium = errorType
        )
    }

    companion object  {
        const val TAG = "HandleJ4UOffers"
        fun getTAG(): String {
            return TAG
        }
    }
}
