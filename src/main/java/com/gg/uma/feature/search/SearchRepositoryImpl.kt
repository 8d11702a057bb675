/*
 * Implements the search repository by wrapping each network handler or factory request in
 * suspendCancellableCoroutine, whose delegate resumes the caller with Resource.success or
 * Resource.error. Auto-suggestions return a DataWrapper instead. Recent and popular searches come
 * from local databases, not the network. Launch pad and trending data are cached in
 * AEMSupportPreferences as a response plus a timestamp. The fetch methods check the matching
 * isFetch…CallNeeded method, serve the stored response when it is fresh and present, and otherwise
 * fetch and overwrite both values. Keyword search, smart substitution and the visitor-ID lookup
 * come from the interface's default bodies.
 */
package com.gg.uma.feature.search

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.search.handler.HandleFetchLaunchPadResponse
import com.gg.uma.feature.search.handler.HandleFetchTrendingResponse
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.mapToRecentSearchList
import com.gg.uma.util.DefaultDispatcherProvider
import com.gg.uma.util.DispatcherProvider
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.nwhandler.HandleAutoSearchCompleteEnhanced
import com.dornerel.mcommerce.android.nwhandler.HandleGetAdsFromGoogleSDK
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val REPOSITORY_TAG = "SearchRepository"

const val POPULAR_SEARCH_ITEMS_LIMIT = 10
const val POPULAR_SEARCH_ITEMS_LIMIT_HALF = 5

/**
 * Implementation of [SearchRepository] that brings together network services and cached data sources.
 */
class SearchRepositoryImpl(
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider(),
    private val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext),
    private val wallGuardedPreferences: WallGuardedPreferences = WallGuardedPreferences(Settings.GetSingltone().appContext),
    private val aemSupportPreferences: AEMSupportPreferences =
        AEMSupportPreferences.getInstance(
            Settings.GetSingltone().appContext,
        ),
    private val deliveryTypePreferences: DeliveryTypePreferences =
        DeliveryTypePreferences(
            Settings.GetSingltone().appContext,
        ),
    private val loginPreferences: LoginPreferences = LoginPreferences(Settings.GetSingltone().appContext),
    private val recentSearchLimit: Int = 3,
) : SearchRepository {
    /**
     * A new database manager is built on each call, and the limit is passed straight through.
     * Unlike fetchRecentSearchData, this does not switch dispatchers, so the query runs on the
     * caller's dispatcher.
     */
    override suspend fun fetchPopularSearchData(limit: Int): List<RecentSearchObject> {
        return PopularSearchesDBManager().getAllPopularSearch(null, null, limit)
    }

    override suspend fun fetchRecentSearchData(): List<RecentSearchObject> {
        // The Room query is moved to the IO dispatcher. At most recentSearchLimit rows are read (3
        // unless the constructor is given another value), then mapped to RecentSearchObject.
        return withContext(dispatchers.io()) {
            val db = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            db.albertsonDataBase.provideRecentSearchDao().getAllRecentSearch(recentSearchLimit).mapToRecentSearchList()
        }
    }

    /**
     * Unlike the other network calls, this returns a DataWrapper, so callers check its STATUS, not
     * a Resource.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchAutoSuggestions(query: String): DataWrapper<List<Suggestion>> {
        return suspendCancellableCoroutine { continuation ->
            HandleAutoSearchCompleteEnhanced(
                query,
                object : NWHandlerBaseNetworkModule.Delegate<SuggestResponse> {
                    override fun onSuccess(response: SuggestResponse?) {
                        // If any level of the response is missing, the list is null while the
                        // status still reads SUCCESS. Callers have to treat SUCCESS with null data
                        // as no suggestions.
                        val result = response?.response?.suggestions
                        continuation.resume(DataWrapper(result, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError?) {
                        LogAdapter.debug("SearchRepository", "Error:$error")
                        // With a null error, both message and code become the text "null", because
                        // toString is applied to the nullable results. The failure is logged at
                        // debug level before resuming and reported through logError after.
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error?.errorString.toString(),
                                error?.httpStatus.toString(),
                            ),
                        )
                        logError("AutoSearchComplete", "Error: $error", true)
                    }
                },
            ).startNwConnection()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchProgramSearchResponse(
        searchTerm: String?,
        queryParams: Map<String, String>?,
        isForSubstitute: Boolean,
        adobeVisitorId: String?,
        programs: StringBuilder?
    ): Resource<ProgramSearchResponse> {
        // A null search term and null query parameters are sent as empty values. The wine carousel
        // widget ID falls back to an empty string when the AEM wine config is absent, and the
        // wine-shop store ID is converted to a string.
        return suspendCancellableCoroutine { continuation ->
            HandleProgramSearchResponse(
                searchTerm = searchTerm.orEmpty(),
                queryParams = queryParams.orEmpty(),
                isForSubstitute = isForSubstitute,
                storeId = userPreferences.storeId,
                zipcode = userPreferences.postalCode,
                programs = programs,
                wineShopStoreId = wallGuardedPreferences.getWfcStoreId().toString(),
                widgetId = aemSupportPreferences.wine?.carouselWidgetID ?:  "",
                adobeVisitorId = adobeVisitorId,
                delegate = object : NWHandlerBaseNetworkModule.Delegate<ProgramSearchResponse> {
                    override fun onSuccess(response: ProgramSearchResponse) {
                        continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError?) {
                        LogAdapter.error("SearchRepository", "Error: $error", true)
                        // A null error yields a Resource.error with a null message and status code
                        // 0.
                        continuation.resume(Resource.error(error?.errorString, error?.httpStatus ?: 0, null, Throwable(error?.cause)))
                    }
                },
                serviceType = deliveryTypePreferences.selectedDeliveryPreferenceType,
                isLoggedIn = loginPreferences.isLoggedIn,
                coremaClubCardNumber = userPreferences.coremaClubCardNumber,
                safeCustUuID = if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) userPreferences.safeCustUuID else null
            ).startNwConnection(false)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        placement: String,
        adobeVisitorId: String?,
        isProductTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd> {
        // Screen name and design type are fixed for the search results page. Only the query,
        // placement, visitor ID and tracking flag vary, and the Resource from loadAd is returned
        // unchanged.
        return HandleGetAdsFromGoogleSDK(
            searchQuery = searchQuery,
            screenName = "search-results",
            placement = placement,
            designType = "skinnyBannerImageOnly",
            adobeVisitorId = adobeVisitorId,
            isProductTrackingDisabled = isProductTrackingDisabled
        ).loadAd()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchCrossSellProducts(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorId: String?
    ): Resource<ProductsByBloomReachResponse> {
        // The callback is registered on the factory before the sponsored-carousel request is built
        // and started, so the delegate is set when the response comes back. A null visitor ID is
        // sent as the text "null" because of toString.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getBloomReachFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        continuation.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                        LogAdapter.error("fetchCrossSellProducts", "Error: $error", true)
                        continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                    }
                }
            ).fetchSponsoredCarousel(sponsoredCarouselRequest, adobeVisitorId.toString()).startNwConnection()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun recipeSearch(
        query: String,
        size: Int,
        from: Int
    ): Resource<RecipeSearchResponse> {
        // Query, size and from are passed unchanged to the generic factory request. Each network
        // error is logged before being returned as Resource.error with its status and cause.
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse> {
                    override fun onSuccess(response: RecipeSearchResponse) {
                        continuation.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                        LogAdapter.error("recipeSearch", "Error: $error", true)
                        continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                    }
                }
            ).recipeSearch(query, size, from).startNwConnection()
        }
    }

    /**
     * This follows the same flow as recipeSearch, but the request is keyed by the bpns string
     * instead of a text query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun recipeSearchByBpn(
        size: Int,
        from: Int,
        bpns: String
    ): Resource<RecipeSearchResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse> {
                    override fun onSuccess(response: RecipeSearchResponse) {
                        continuation.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                        LogAdapter.error("recipeSearchByBpn", "Error: $error", true)
                        continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                    }
                }
            ).recipeSearchByBPN(size, from, bpns).startNwConnection()
        }
    }

    /**
     * This follows the same flow again, keyed by cookbook ID; a null size is passed through as
     * null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun recipeSearchByCookbookID(
        cookBookID: String,
        size: Int?
    ): Resource<RecipeSearchResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<RecipeSearchResponse> {
                    override fun onSuccess(response: RecipeSearchResponse) {
                        continuation.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                        LogAdapter.error("recipeSearchByCookbookID", "Error: $error", true)
                        continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                    }
                }
            ).recipeSearchByCookbookID(cookBookID, size).startNwConnection()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchLaunchPadData(): Resource<LaunchPadResponse> {
        // The stored launch pad response is served only when isFetchLaunchPadCallNeeded reports a
        // cache under 24 hours old and a response is actually stored. A fresh timestamp with no
        // stored response still triggers a request. Example: a response cached 2 hours ago is
        // returned without any network call.
        return suspendCancellableCoroutine { continuation ->
            if(!isFetchLaunchPadCallNeeded() && !isNull(aemSupportPreferences.aemLaunchPadResponse)) {
                // The stored response is read again here; requireNotNull turns the earlier isNull
                // check into a non-null value.
                continuation.resume(Resource.success(requireNotNull(aemSupportPreferences.aemLaunchPadResponse)))
            } else {
                HandleFetchLaunchPadResponse(object : NWHandlerBaseNetworkModule.Delegate<LaunchPadResponse> {
                        override fun onSuccess(response: LaunchPadResponse) {
                            // Timestamp and response are both written before resuming, so a call
                            // made right after this one finds a fresh cache.
                            aemSupportPreferences.aemLaunchPadCacheTime = Date().time
                            aemSupportPreferences.aemLaunchPadResponse = response
                            continuation.resume(
                                Resource.success(
                                    response,
                                ),
                            )
                        }

                        // Failures are returned without logging and leave both cache values as
                        // they were.
                        override fun onError(error: NetworkError) {
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause),
                                ),
                            )
                        }
                    },
                    null,
                ).startNwConnection(false)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchTrendingSearch(): Resource<TrendingSearchResponse> {
        // This is the same cache-or-fetch flow as the launch pad, but freshness comes from
        // isFetchTrendingCallNeeded's three-hour window and the trending cache fields.
        return suspendCancellableCoroutine { continuation ->
            if(!isFetchTrendingCallNeeded() && !isNull(aemSupportPreferences.aemTrendingSearchResponse)) {
                continuation.resume(Resource.success(requireNotNull(aemSupportPreferences.aemTrendingSearchResponse)))
            } else {
                HandleFetchTrendingResponse(object : NWHandlerBaseNetworkModule.Delegate<TrendingSearchResponse> {
                        override fun onSuccess(response: TrendingSearchResponse) {
                            // Both trending cache fields are updated before the caller resumes,
                            // matching the launch pad order.
                            aemSupportPreferences.aemTrendingSearchCacheTime = Date().time
                            aemSupportPreferences.aemTrendingSearchResponse = response
                            continuation.resume(
                                Resource.success(
                                    response,
                                ),
                            )
                        }

                        override fun onError(error: NetworkError) {
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause),
                                ),
                            )
                        }
                    },
                    null,
                ).startNwConnection(false)
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun fetchSpotlightProducts(
        adobeVisitorID: String?,
        componentType: SpotlightComponentType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse> {
        // The AppDynamics name-only timer is started before the spotlight request is built. Errors
        // are returned as Resource.error without logging.
        return suspendCancellableCoroutine { continuation ->
            startTimer("SearchSpotlight Carousel View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<SpotlightResponse> {
                    override fun onSuccess(response: SpotlightResponse) {
                        continuation.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                        continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                    }
                }
            ).fetchSpotlightProducts(adobeVisitorID, componentType, disableTracking).startNwConnection()
        }
    }


    // The launch pad cache is refreshed after 24 hours.
    fun isFetchLaunchPadCallNeeded(): Boolean {
        // A stored time of zero or less means nothing has been cached yet, so a fetch is needed.
        val launchPadCacheTimeInMillis = aemSupportPreferences.aemLaunchPadCacheTime
        // 86400000 ms is 24 × 60 × 60 × 1000. Example: a cache from 25 hours ago gives a
        // difference of 90000000, which is greater, so a fetch is needed. At exactly 24 hours, the
        // difference equals the limit and the cache is still used.
        return (launchPadCacheTimeInMillis <= 0 || Date().time - launchPadCacheTimeInMillis > 86400000L)
    }

    // The trending search cache is refreshed after 3 hours.
    fun isFetchTrendingCallNeeded(): Boolean {
        val trendingSearchCacheTimeInMillis = aemSupportPreferences.aemTrendingSearchCacheTime
        // 10800000 ms is 3 × 60 × 60 × 1000. Example: a cache from 2 hours ago gives 7200000,
        // which is not greater, so the cached trending response is used. A clock set back before
        // the cache time gives a negative difference, which also keeps the cache.
        return (trendingSearchCacheTimeInMillis <= 0 || Date().time - trendingSearchCacheTimeInMillis > 10800000L)
    }
}
