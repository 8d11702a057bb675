/*
 * Declares the suspend operations that search screens use for data: launch pad and trending
 * content, product search by keyword or by program list, smart substitutions, cross-sell and
 * spotlight products, native Google ad manager ads, the search entry page as a Flow, auto
 * suggestions, and recipe searches by query, cookbook or product numbers. Each result wraps its
 * payload in a Resource, DataWrapper or Flow carrying a status, so callers check the status before
 * reading the data.
 */
package com.gg.uma.feature.search

import com.gg.uma.base.BaseUiModel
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
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.util.Constants

import kotlinx.coroutines.flow.Flow

interface SearchUseCase {
    suspend fun fetchLaunchPadData(): Resource<LaunchPadResponse>
    suspend fun fetchTrendingSearchResult(): Resource<TrendingSearchResponse>
    suspend fun fetchSearchSmartSubstitutionData(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean = false
    ): Resource<out ProductSmartSubstitutionResponse?>

    suspend fun fetchSearchKeywords(
        searchTerm: String,
        map: Map<String, String>,
        isForSubstitute: Boolean = false
    ): Resource<ProductsByBloomReachResponse?>

    suspend fun fetchCrossSellProducts(sponsoredCarouselRequest: SponsoredCarouselRequest): Resource<ProductsByBloomReachResponse>
    suspend fun fetchProgramSearchResponse(
        searchTerm: String?,
        queryParams: Map<String, String>,
        isForSubstitute: Boolean = false,
        adobeVisitorId: String? = null,
        programs: StringBuilder? = null
    ): Resource<ProgramSearchResponse>

    /**
     * SearchResultsViewModel calls this with a SpotlightCarousel type for the first results page
     * and a SpotlightVerticalVideoBanner type for the video ad, passing its tracking decision as
     * disableTracking.
     */
    suspend fun fetchSpotlightProducts(
        componentType: SpotlightComponentType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse>

    /**
     * googleAdsApiCall calls this only while its ad flag is on, with the search query and the
     * placement string resource.
     */
    suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String?,
        placement: String?,
        isProductTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd>

    suspend fun fetchSearchEntryPageData(doAddHeaders: Boolean = true): Flow<Resource<List<BaseUiModel>>>
    suspend fun fetchAutoSuggestionsData(
        query: String,
        shouldSearchDeals: Boolean = true,
        autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest? = null
    ): DataWrapper<List<BaseUiModel>>

    suspend fun recipeSearch(query: String, size: Int, from: Int): Resource<RecipeSearchResponse>

    suspend fun recipeSearchByCookbookID(
        cookBookID: String,
        size: Int? = null
    ): Resource<RecipeSearchResponse>

    suspend fun recipeSearchByBpn(size: Int, from: Int, bpns: String): Resource<RecipeSearchResponse>
    suspend fun getAdobeVisitorID(): String?
}
