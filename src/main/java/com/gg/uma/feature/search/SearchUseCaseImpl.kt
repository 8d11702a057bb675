package com.gg.uma.feature.search

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.model.ProductSmartSubstitutionResponse
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.search.uimodel.RecipeSearchResponse
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.util.Constants
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to handle the search business logic
 */
class SearchUseCaseImpl(
    private val searchRepository: SearchRepository,
    private val dealsRepository: DealsRepository? = null
) : SearchUseCase {

    /**
     * Function to fetch the search entry page data
     */
    override suspend fun fetchSearchEntryPageData(doAddHeaders: Boolean): Flow<Resource<List<BaseUiModel>>> {

        // Both repository reads run when this function is called, not when the returned flow is
        // collected, so each collection re-emits the same snapshot.
        val recentList: List<RecentSearchObject> = searchRepository.fetchRecentSearchData()

        // Five popular entries when recent searches exist and headers are shown, so they share the
        // page with the recents. Otherwise ten. For example, three recents with headers gives five
        // popular items, and no recents gives ten.
        val limitPopularData: Int = if(recentList.isNotEmpty() && doAddHeaders) 5 else 10

        val popList: List<RecentSearchObject> = searchRepository.fetchPopularSearchData(limit = limitPopularData)

        /*emit the value*/
        return flow {
            /*Create ViewModel data*/
            val data :List<BaseUiModel> = SearchDataMapper()
                .getSearchEntryUiData(
                    recentList,
                    popList,
                    doAddHeaders
                )

            // Emits exactly once and always as success. Repository failures are not turned into an
            // error resource here.
            emit(Resource.success(data))
        }
    }

    override suspend fun fetchSearchKeywords(
        searchTerm: String,
        queryParams: Map<String, String>,
        isForSubstitute: Boolean
    ): Resource<ProductsByBloomReachResponse?> {
        return searchRepository.fetchSearchKeywords(searchTerm, queryParams, isForSubstitute)
    }

    override suspend fun fetchSearchSmartSubstitutionData(
        searchTerm: String,
        requestMap: Map<String, String>,
        isForSubstitute: Boolean
    ): Resource<out ProductSmartSubstitutionResponse?> {
        return searchRepository.fetchSearchSmartSubstitutionData(searchTerm, requestMap, isForSubstitute)
    }

    override suspend fun getAdobeVisitorID(): String? {
        return searchRepository.adobeVisitorID()
    }

    /**
     * Fetch and process auto-suggestions for the given query.
     * Also include deals search results if the flag is enabled.
     */
    override suspend fun fetchAutoSuggestionsData(
        query: String,
        shouldSearchDeals: Boolean,
        autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest?
    ): DataWrapper<List<BaseUiModel>> {
        // The deals lookup below happens only after a successful suggestions response. It is
        // skipped when shouldSearchDeals is false or dealsRepository is null, and then counts as
        // no deals results.
        val response = searchRepository.fetchAutoSuggestions(query)

        /** Return empty list if API fails */
        if (response.status != DataWrapper.STATUS.SUCCESS) {
            // A failed suggestions call is reported as SUCCESS with an empty list, so callers
            // never see an error status from this method.
            return DataWrapper(arrayListOf(), DataWrapper.STATUS.SUCCESS)
        }

        /** Check if deals search results are available (only when flag is ON) */
        val hasDealsSearchResults = shouldSearchDeals && dealsRepository
            ?.getLocalDealsSearchResults(query)?.isNotEmpty() == true

        /** Map API response + deals result into UI models */
        val resultList = SearchDataMapper().getAutoSuggestionsData(
            response.data ?: emptyList(),
            autoSuggestExp,
            hasDealsSearchResults,
            query
        ).toMutableList()

        /** Mark the last suggestion item for UI adjustments */
        if (resultList.isNotEmpty()) {
            (resultList.last() as SearchSuggestionUiModel).isLastItem = true
        }

        // Always SUCCESS. The last item has been flagged when the list is non-empty, which relies
        // on the mapper returning SearchSuggestionUiModel entries only.
        return DataWrapper(resultList, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * Function to fetch ads from Google Ad Manager SDK
     */
    override suspend fun fetchAdsFromGoogleAdManagerSDK(
        searchQuery: String?,
        placement: String?,
        isProductTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd> {
        // The visitor ID is fetched on every call, before the ad request, and passed along with
        // the tracking flag.
        val adobeVisitorId: String? = getAdobeVisitorID()
        return  searchRepository.fetchAdsFromGoogleAdManagerSDK(searchQuery.orEmpty(), placement.orEmpty(), adobeVisitorId, isProductTrackingDisabled)
    }

    /**
     * Fetches program search response based on the search term.
     *
     * @param searchTerm The keyword or phrase entered by the user for searching programs.
     * @param queryParams Query parameters passed on to the search request.
     * @param isForSubstitute Flag passed on to the search request.
     * @param adobeVisitorId Not used; the visitor ID is fetched from the repository instead.
     * @param programs Programs passed on to the search request.
     *
     * @return A [Resource] containing a [ProgramSearchResponse].
     */
    override suspend fun fetchProgramSearchResponse(
        searchTerm: String?,
        queryParams: Map<String, String>,
        isForSubstitute: Boolean,
        adobeVisitorId: String?,
        programs: StringBuilder?
    ): Resource<ProgramSearchResponse> {

        // The visitor ID comes from the repository on each call, so the adobeVisitorId argument
        // has no effect on the request.
        val visitorId: String? = searchRepository.adobeVisitorID()
        return searchRepository.fetchProgramSearchResponse(
            searchTerm,
            queryParams,
            isForSubstitute,
            visitorId,
            programs
        )
    }

    /**
     * Retrieves cross-sell product data for the given sponsored carousel request.
     */
    override suspend fun fetchCrossSellProducts(sponsoredCarouselRequest: SponsoredCarouselRequest): Resource<ProductsByBloomReachResponse>  {
        // The Adobe visitor ID from getAdobeVisitorID is what gets passed as _emarsysVisitorId.
        val _emarsysVisitorId: String? = getAdobeVisitorID()
        return  searchRepository.fetchCrossSellProducts(sponsoredCarouselRequest, _emarsysVisitorId)
    }

    override suspend fun recipeSearch(
        query: String,
        size: Int,
        from: Int
    ): Resource<RecipeSearchResponse> {
        return searchRepository.recipeSearch(query, size, from)
    }

    override suspend fun recipeSearchByCookbookID(
        cookBookID: String,
        size: Int?
    ): Resource<RecipeSearchResponse> {
        return searchRepository.recipeSearchByCookbookID(cookBookID, size)
    }

    override suspend fun recipeSearchByBpn(
        size: Int,
        from: Int,
        bpns: String
    ): Resource<RecipeSearchResponse> {
        return searchRepository.recipeSearchByBpn(size, from, bpns)
    }

    override suspend fun fetchLaunchPadData(): Resource<LaunchPadResponse> {
        return searchRepository.fetchLaunchPadData()
    }

    override suspend fun fetchSpotlightProducts(
        componentType: SpotlightComponentType,
        disableTracking: Boolean
    ): Resource<SpotlightResponse> {
        // As with cross-sell, the Adobe visitor ID is sent as _emarsysVisitorId, fetched fresh
        // before each spotlight request.
        val _emarsysVisitorId: String? = getAdobeVisitorID()
        return searchRepository.fetchSpotlightProducts(_emarsysVisitorId, componentType, disableTracking)
    }

    override suspend fun fetchTrendingSearchResult(): Resource<TrendingSearchResponse> {
        return searchRepository.fetchTrendingSearch()
    }
}
