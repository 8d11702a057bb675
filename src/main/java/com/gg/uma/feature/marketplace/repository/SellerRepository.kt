/*
 * Declares the marketplace seller data contract: seller lists, aisle and shelf hierarchies,
 * product pages, search, auto-suggestions, recent searches and per-seller cart counts, mostly
 * returned as DataWrapper or Resource. Only keyword search has a body here. It first resolves a
 * visitor ID, then builds a search handler from saved user, delivery and login preferences, and
 * suspends until that handler's delegate resumes it with a success or error Resource. The three
 * preference objects below are file-level and created once, so the app context in Settings must
 * already be set when this file's top-level code first runs.
 */
package com.gg.uma.feature.marketplace.repository

import android.content.Context
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.model.RecentSearchObject
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.search.HandleBloomReachSearchKeyWords
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * One instance for the whole file, unlike SellerRepositoryImpl, which builds new preference
 * objects on each call.
 */
private val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())
private val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().getAppContext())
private val loginPreferences = LoginPreferences(Settings.GetSingltone().getAppContext())

interface SellerRepository {

    // A null sellerId is passed straight through to the implementation's request.
    suspend fun fetchSellerListData(sellerId: String? = null): DataWrapper<SellerListDataResponse>

    suspend fun fetchSellerAislesData(sellerId: String): DataWrapper<List<Department>>

    suspend fun fetchSellerProductsData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean = false,
        isAisles: Boolean = false,
        departmentName: String = "",
        brand: String = "",
        nutrition: String = "",
        sellerId: String = ""
    ): DataWrapper<List<ProductModel>>

    // Suspends twice, in order: first for the visitor ID, which can take up to about one second
    // when it is not stored, then until the search handler calls its delegate. Each callback
    // resumes the continuation with a Resource. An error keeps the handler's message and HTTP
    // status and wraps the error's cause in a new Throwable. SellerRepositoryImpl does not
    // override this method, so this body is what runs.
    suspend fun fetchSearchKeywords(searchTerm: String,
                                    map: Map<String, String>,
                                    isForSubstitute: Boolean = false,
                                    isWalledSearch: Boolean,
                                    isFromSellerList: Boolean,
                                    sellerId: String?): Resource<ProductsByBloomReachResponse> {
        // Resolved before the handler is built because the handler takes it as a constructor
        // argument.
        val adobeId = adobeVisitorID()
        return suspendCancellableCoroutine { cancellableContinuation ->
            val handleBloomReachSearchKeyWords = HandleBloomReachSearchKeyWords(
                searchTerm, map, object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        cancellableContinuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error("HandleBloomReachSearchKeyWords", "Error: $error", true)
                        cancellableContinuation.resume(
                            Resource.error(
                                error.getErrorString(), error.getHttpStatus(), null, Throwable(error.cause)
                            )
                        )
                    }
                }, isLoggedIn = loginPreferences.isLoggedIn,
                storeId = userPreferences.storeId,
                coremaClubCardNumber = userPreferences.coremaClubCardNumber,
                serviceType = deliveryTypePreferences.getSelectedDeliveryPreferenceType(),
                isForSubstitute = isForSubstitute,
                adobeVisitorID = adobeId,
                isWalledSearch = isWalledSearch,
                isFromSellerList = isFromSellerList,
                sellerId = sellerId,
                safeCustUuID = if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) {
                    // The customer UUID is sent only while the server-side tag flag is on;
                    // otherwise the handler gets null.
                    userPreferences.safeCustUuID
                } else null
            )

            // The connection starts only after the delegate is attached, so its callbacks are able
            // to resume the suspended caller.
            handleBloomReachSearchKeyWords.startNwConnection(false)
        }
    }

    /**
     * Gets the Adobe Visitor ID for analytics tracking.
     * First tries to get from SharedPreferences for faster access.
     * Falls back to Adobe SDK if not available in SharedPreferences, waiting at most one second.
     *
     * @return The Adobe Visitor ID string or null if not available
     */
    private suspend fun adobeVisitorID(): String? {
        // Get from shared preferences first
        val visitorId = Settings.GetSingltone().getAppContext()
            .getSharedPreferences("visitorIDServiceDataStore", Context.MODE_PRIVATE)
            .getString("ADOBEMOBILE_PERSISTED_MID", null)
            ?: withTimeoutOrNull(1000L) {
                // Turns the callback lookup into a suspension. If the callback delivers null,
                // resume is never called, so withTimeoutOrNull ends the wait after 1000 ms and the
                // result is null.
                suspendCancellableCoroutine { fr ->
                    // If not available in SharedPreferences, get from Adobe SDK
                    getVisitorId {
                        if (it != null) fr.resume(it)
                    }
                }
            }
        // Null when neither the stored preference nor the callback supplies an ID within the time
        // limit.
        return visitorId
    }

    // Takes the visitor ID from the caller instead of looking it up, unlike fetchSearchKeywords.
    suspend fun fetchProgramSearchResponse(
        searchTerm: String,
        queryParams: Map<String, String>,
        isForSubstitute : Boolean = false,
        adobeVisitorId: String? = null,
        sellerId: String? = null,
        isFromCrossSellerSearch: Boolean = false): Resource<ProgramSearchResponse>

    suspend fun fetchAutoSuggestions(query: String): DataWrapper<List<Suggestion>>

    suspend fun fetchRecentSearchData(sellerId: String): List<RecentSearchObject>

    // Like fetchSellerProductsData, but it also takes extra query params and returns the whole
    // response instead of a parsed product list.
    suspend fun fetchSellerProductByAisleData(categoryId: String,
                                              startIndex: Int,
                                              endIndex: Int,
                                              isDeals: Boolean,
                                              sortOption: String,
                                              isBogo: Boolean = false, isAisles: Boolean = false,
                                              departmentName: String = "", brand: String = "", nutrition: String = "",
                                              params: Map<String, String>,
                                              sellerId: String = ""): DataWrapper<ProductsByBloomReachResponse>

    // The nullable result allows for a seller with no stored count.
    suspend fun fetchCartCount(sellerId: String): CartCountEntity?

    suspend fun fetchSellerAisleOrShelfList(sellerId: String, categoryId: String): DataWrapper<List<Department>>

    // In SellerRepositoryImpl, a count of exactly "0" deletes the seller's row instead of saving
    // it.
    suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity)
}
