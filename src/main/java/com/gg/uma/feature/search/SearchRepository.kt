/*
 * Declares the search data contract and gives two network calls and the visitor-ID lookup default
 * bodies, so every implementation inherits them unless it overrides them. Each default call turns
 * a callback-driven network handler into a suspend function. It builds the handler with a delegate
 * and starts the connection, and the delegate resumes the coroutine with a success or error
 * Resource. Request context such as login state, store, card number and delivery type comes from
 * the file-level preference objects. fetchSearchKeywords first awaits adobeVisitorID, so it can
 * wait up to one second before its request starts.
 */
package com.gg.uma.feature.search

import android.content.Context.MODE_PRIVATE
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RecentSearchObject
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
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * These instances are created from the application context held by Settings. The interface default
 * bodies below read these file-level instances, not any preferences an implementation receives
 * through its constructor.
 */
internal val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
internal val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
internal val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

/**
 * Every member is a suspend function that returns once its request or lookup finishes. In the
 * default bodies here, network failures come back as Resource.error instead of being thrown.
 */
interface SearchRepository {
    suspend fun fetchSearchKeywords(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean = false,
    ): Resource<ProductsByBloomReachResponse?> {
        // This is fetched before entering suspendCancellableCoroutine because that block is not a
        // suspending context, so the lookup cannot be called inside it. It may add up to one
        // second before the request starts.
        val adobeVisitorID = adobeVisitorID()
        return suspendCancellableCoroutine { cont ->
            val handler = HandleBloomReachSearchKeyWords(
                searchTerm,
                map,
                object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        cont.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "HandleBloomReachSearchKeyWords",
                            "Error: $error",
                            true
                        )
                        // HTTP 204 is treated as success with a null body, which is why the return
                        // type is nullable. Any other status becomes Resource.error carrying the
                        // status code and the error's cause.
                        if (error.httpStatus == 204) {
                            cont.resume(Resource.success(null))
                        } else {
                            cont.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause)
                                )
                            )
                        }
                    }
                },
                loginPreferences.isLoggedIn,
                userPreferences.storeId,
                userPreferences.coremaClubCardNumber,
                deliveryTypePreferences.getSelectedDeliveryPreferenceType(),
                isForSubstitute,
                adobeVisitorID,
                safeCustUuID = if(UtilFeatureFlagRetriever.isServerSideTagEnabled()) userPreferences.safeCustUuID else null
            )
            // The connection starts only after the delegate has been handed to the handler, so the
            // callback that resumes the continuation is in place before a response can arrive.
            handler.startNwConnection(false)
        }
     }

    suspend fun fetchTrendingSearch(): Resource<TrendingSearchResponse>

    suspend fun fetchCrossSellProducts(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorId: String?
    ): Resource<ProductsByBloomReachResponse>

    suspend fun fetchSpotlightProducts(
        adobeVisitorID: String?,
        componentType: SpotlightComponentType, disableTracking: Boolean,
    ): Resource<SpotlightResponse>

    suspend fun fetchLaunchPadData(): Resource<LaunchPadResponse>

    suspend fun fetchProgramSearchResponse(
        searchTerm: String?, queryParams: Map<String, String>?, isForSubstitute: Boolean = false,
        adobeVisitorId: String? = null,
        programs: StringBuilder? = null,
    ): Resource<ProgramSearchResponse>

    // The search term, store ID, selected delivery type and household ID are handed to the
    // substitution handler. The result is success with the parsed response, success with null for
    // HTTP 204, or an error Resource.
    suspend fun fetchSearchSmartSubstitutionData(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean = false,
    ): Resource<out ProductSmartSubstitutionResponse?> {

        return suspendCancellableCoroutine { continuation ->
            val productSmartSubstitutionRequest = HandleSearchSmartSubstitutionData(
                searchTerm,
                object :
                    NWHandlerBaseNetworkModule.Delegate<ProductSmartSubstitutionResponse> {
                    override fun onSuccess(response: ProductSmartSubstitutionResponse) {
                        continuation.resume(
                            Resource.success(response)
                        )

                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "HandleSearchSmartSubstitutionData",
                            "Error: $error",
                            true
                        )
                        if (error.httpStatus == 204) {
                            continuation.resume(Resource.success(null))
                        } else {
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause)
                                )
                            )
                        }
                    }
                },
                userPreferences.storeId,
                deliveryTypePreferences.getSelectedDeliveryPreferenceType(),
                userPreferences.hhid
            )
            productSmartSubstitutionRequest.startNwConnection()
        }

    }

    suspend fun recipeSearch(
        query: String, size: Int, from: Int,
    ): Resource<RecipeSearchResponse>

    suspend fun recipeSearchByBpn(
        size: Int, from: Int, bpns: String,
    ): Resource<RecipeSearchResponse>

    suspend fun recipeSearchByCookbookID(
        cookBookID: String,
        size: Int? = null,
    ): Resource<RecipeSearchResponse>

    suspend fun fetchAutoSuggestions(
        query: String,
    ): DataWrapper<List<Suggestion>>

    suspend fun fetchPopularSearchData(
        limit: Int,
    ): List<RecentSearchObject>

    suspend fun fetchRecentSearchData(): List<RecentSearchObject>

    suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String,
        placement: String,
        adobeVisitorId: String?,
        isProductTrackingDisabled: Boolean,
    ): Resource<NativeCustomFormatAd>

    // Uses the persisted visitor ID, otherwise asks the analytics SDK and gives up after one second.
    suspend fun adobeVisitorID(): String? {
        // This reads the visitor ID that the analytics SDK persisted in its own shared-preferences
        // store. When that key holds a value, it is returned at once and the SDK callback is never
        // requested.
        val sharedPrefs = Settings.GetSingltone().getAppContext()
            .getSharedPreferences("visitorIDServiceDataStore", MODE_PRIVATE)
        return sharedPrefs.getString("ADOBEMOBILE_PERSISTED_MID", null) ?: withTimeoutOrNull(1000) {
            // A null ID from the SDK never resumes the continuation, so the call waits out the
            // 1000 ms timeout and returns null. A non-null ID resumes it and ends the wait early.
            suspendCancellableCoroutine { cont ->
                getVisitorId { visitorId ->
                    if (visitorId != null) {
                        cont.resume(visitorId)
                    }
                }
            }
        }
    }

}
