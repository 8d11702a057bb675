package com.gg.uma.feature.search

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.Util
import com.gg.uma.util.getTopOrBottomPlacementBeacon
import com.gg.uma.util.getUniversalOnLoadBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.model.searchentities.UniversalBeaconType
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdEvent
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * View model for the search results screen: starts a product search, runs its
 * async ad fetches and applies the results to the screen state.
 */
class SearchResultsViewModel : DealsViewModel() {

    var isFromMyListSearch = false
    var isLastPage = false
    var isMerchBannerOnSearchEnabled = false
    var isProductListSearch = false
    var isShowSpotlightOnHorizontalProductCard = false
    var isSpotlightVideoAdInError: Boolean = false
    private var pgmMerchBanner: PgmMerchBanner? = null
    var searchStartIndex = 0
    var shouldAllowFilterClick = false
    var searchLimit = 0
    var analyticsType: String = ""
    private val ROWS = "rows"
    private val params = HashMap<String, String>()
    private var dynamicFilterTileList: List<Filter> = emptyList()
    private var productSearchUaeContextData: UAEContextData? = null
    private val _searchResultsUaeContextData: MutableState<UAEContextData?> = mutableStateOf(null)
    var isDealsSearchExperienceEnabled = false
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _keywordRedirectLiveData = MutableLiveData<String>()
    private var _scrollToTop = MutableLiveData<Boolean>()

    /**
     * The value of each entry is compared with the carousel's pgmName; PROGRAM_TYPE_EMPTY carries
     * an empty value.
     */
    enum class ProgramSearchType(val value: String) {
        MKP("mkp"),
        MKP_CROSS_SELLER("mkp-crossseller"),
        WINE("wineshop"),
        UNIFIED_SEARCH_WINE("intg-search,wineshop"),
        UNIFIED_SEARCH("intg-search"),
        MERCH_BANNER("merch-banner"),
        DYNAMIC_TILE("dynamic-tiles"),
        PROGRAM_TYPE_EMPTY("")
    }

    companion object {
        const val PRODUCTS = "Products"
    }

    /**
     * Starts the search for the current params, page start and limit. It updates the list, count,
     * ads, tracking and paging state from the response.
     */
    fun searchProductsApiCallV2(changedMethod: FilterSortDialogFragment.CHANGED_METHOD, isForSubstitute: Boolean, settings: Settings, aemSupportPrefs: AEMSupportPreferences, userTypedSearch: Boolean, persistentFilterClick: Boolean) {
        val isAemMarketplaceEnabled = aemSupportPrefs.isAemMarketplaceEnabled
        val isWineD2CEnabled = WallGuardedPreferences(settings.appContext).isWineD2CEnabled
        val adPlacementName =
            Settings.GetSingltone().appContext.getString(R.string.apptopb1)
        // params is kept between searches; each call overwrites rows and start, and a variant
        // added once stays in later requests because this method only adds it.
        params[ROWS] = searchLimit.toString()
        params["start"] = searchStartIndex.toString()
        isLastPage = false
        _progressProductsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        // Tab clicks are blocked only while a first page loads; they are re-enabled at 398 once a
        // response is handled.
        if (searchStartIndex == 0){
            _shouldAllowClickOnTabbedUI.value = false
        }
        shouldAllowFilterClick = true
        // The brand-boost variant is sent only for a single search, not for a product-list search.
        if (!isProductListSearch) {
            // Only for a single search request
            AdobeTargetPreferences(appContext = Settings.GetSingltone().appContext).adobeOwnedBrandBoostExperience?.let {
                params["variant"] = it
            }
        }

        viewModelScope.async(Dispatchers.IO) {
            var response: Resource<ProgramSearchResponse>? = null
            try {
                // Set before the request; a search started from My List leaves the page name
                // empty.
                Constants.PAGE_NAME = if (isFromMyListSearch) "" else "search-results"

                response = async {
                    searchManager.searchProductsV2(
                        Settings.GetSingltone().appContext,
                        params,
                        isForSubstitute,
                        isAemMarketplaceEnabled,
                        isWineD2CEnabled,
                        hidePgmRequested
                    )
                }.await()
            } catch (e: Exception) {
                // A failed search call leaves response null, so the result handling below is
                // skipped.
                LogAdapter.error("CoroutineScope", e.message)
            }
            response?.let { pgmResponse ->
                if (pgmResponse.status == Status.SUCCESS) {
                    setSearchItemListState(ProductListState.IDLE)
                    val searchResponse = response?.data
                    val productsResponse = searchResponse?.primaryProducts
                    trackPrimaryProductsSearchImpression(searchResponse, searchStartIndex, analyticsType)

                    searchTotal =
                        productsResponse?.response?.numFound ?: 0
                    pgmSearchTotalCount =
                        searchResponse?.pgmList?.firstOrNull()?.response?.numFound ?: 0
                    // The server's start replaces the requested one and decides the branch below.
                    // For example, asking for start=20 and getting start=20 back appends a page,
                    // while 0 starts a fresh result list.
                    searchStartIndex =
                        productsResponse?.response?.start ?: 0
                    // Without either relevancy flag pageUid stays null, so products are not
                    // stamped with it.
                    val pageUid =
                        if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()){
                            searchResponse?.pgmList?.firstOrNull()?.response?.pageUid
                        } else {
                            null
                        }

                    _searchRecipeCountLiveData.postValue(
                        searchResponse?.recipe?.response?.numFound ?: 0
                    )
                    if (productsResponse?.keywordRedirect?.redirectedUrl != null) {
                        // The whole URL is lowercased before parsing, so the q and screentitle
                        // values are lowercase too; the title is capitalized again below.
                        val redirectedUrlString = productsResponse.keywordRedirect?.redirectedUrl?.lowercase()
                        val redirectedUrl = Uri.parse(redirectedUrlString)
                        val redirectedUrlPath = redirectedUrl.path ?: ""
                        searchRedirectQueryParam =
                            redirectedUrl.getQueryParameter("q")?.trim()?.toString() ?: ""
                        searchRedirectTitleParam =
                            redirectedUrl.getQueryParameter("screentitle")?.let { Utils.capitalized(it) }?.trim()?.toString() ?: ""

                        // In modify-order mode the redirect is never followed; the redirect query
                        // and title are still stored and the normal results are shown.
                        if (!MainActivity.isInModifyOrderMode()) {
                            if (redirectedUrlPath.isNotNullOrEmpty() && KeywordRedirectUtil.isNavigationSupported(redirectedUrlPath)) {
                                _keywordRedirectLiveData.postValue(redirectedUrlPath)
                                _progressProductsSpinnerStatus.postValue(false)
                                // Leaving through return@async ends the whole coroutine, so the
                                // list, isLastPage, search-term saving, the tab and filter click
                                // flags, the spinner flags at the end and the null-results check
                                // at 403 are all skipped; only the spinner is switched off here.
                                return@async
                            }
                        }
                    }
                    // A non-zero start means a further page, which is appended to the current
                    // list; zero means a new search that replaces it.
                    if (searchStartIndex != 0) {
                        val oldList = searchProductItems.value?.toMutableList()
                        val newList =
                            productsResponse?.response?.bloomreachProducts?.onEach {
                                it.searchTerm = searchQuery
                            }?.toMutableList() ?: mutableListOf()
                        val beacons = productsResponse?.response?.placementBeacons
                            ?.takeIf { isUniversalBeaconsEnable() }
                        val parsedProductsList =
                            ProductModel.parseProducts(
                                list = newList as List<SmartProductInfo>, checkDifferentProductName = true,
                                placementBeacons = beacons)
                        if ( (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) && pageUid.isNotNullOrEmpty()) {
                            parsedProductsList.onEach {
                                it.pageUid = pageUid
                            }
                        }
                        setSponsoredAdsTracker(parsedProductsList)
                        oldList?.addAll(parsedProductsList)
                        if (!isSpotlightVideoAdInError) {
                            // The video-ad placeholder is skipped once a spotlight video ad has
                            // failed; the last argument tells whether this page brought no
                            // products.
                            addPlaceholderForItem( 20, oldList ?: mutableListOf(), 25,
                                                    canDisplaySpotlightVideoAd, parsedProductsList.isEmpty())
                        }
                        addPlaceholderForItem(28,oldList ?: mutableListOf(),17,isShowSpotlightOnHorizontalProductCard,parsedProductsList.isEmpty())
                        _searchProductItems.postValue(oldList ?: emptyList())
                        // Appending must not move the user; a new search scrolls to the top at
                        // 338.
                        _scrollToTop.postValue(false)
                        if (isUniversalBeaconsEnable()) {
                            if (isTopBottomSpaSplitEnabled()) {
                                // track top and bottom beacons separately
                                val topBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(type = UniversalBeaconType.TOP, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(topBeacon ?: "")
                                val bottomBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(type = UniversalBeaconType.BOTTOM, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(bottomBeacon ?: "")
                            } else {
                                val beaconToTrack = parsedProductsList.getUniversalOnLoadBeacon()
                                trackPlacementBeaconLoadEvent(beaconToTrack)
                            }
                        } else if (isGlobalBeaconTrackerEnabled()) {
                            trackSponsoredProductsLoadEvent(parsedProductsList)
                        } else {
                            trackOnLoadBeacons(products = parsedProductsList)
                        }
                        setSellerIdsForAnalytics(parsedProductsList)
                        // Cross-sell gets a copy of the merged list, not the posted one.
                        fetchCrossSellProductsIfEligible(
                            oldList?.toMutableList(),
                            changedMethod,
                            persistentFilterClick,
                            sponsoredAnalyticsTag
                        )
                        // Marks the fetch as a later page; the fresh-search branch passes true at
                        // 373.
                        setFirstFetchProductSuccess(false)
                    } else {
                        val productList = productsResponse?.dynamicFilters?.filter ?: emptyList()
                        dynamicFilterTileList = productList
                        if (isMerchBannerOnSearchEnabled) {
                            pgmMerchBanner = searchResponse?.banners
                        }
                        resetSpotlightVideoData()
                        // A missing flag is treated as tracking disabled for both ad requests and
                        // the video ad.
                        val disableTracking: Boolean = productsResponse?.response?.disableTracking ?: true
                        // Both ad requests are started before either is awaited, so the wait is
                        // the longer of the two calls rather than their sum.
                        val googleAdUltraSkinnyResultDeferred: Deferred<Resource<NativeCustomFormatAd>?> =
                            async {
                                googleAdUltraSkinnyResult(
                                    userSelectedAdPlacementName = adPlacementName,
                                    disableTracking = disableTracking
                                )
                            }
                        val googleAdSpotlightProductCarouselResultDeferred: Deferred<Resource<SpotlightResponse>?> =
                            async {
                                googleAdSpotlightProductCarouselResult(disableTracking = disableTracking)
                            }
                        val googleAdUltraSkinnyResult: Resource<NativeCustomFormatAd>? =
                            googleAdUltraSkinnyResultDeferred.await()
                        val isGamInlineAdSuccess: Boolean =
                            googleAdUltraSkinnyResult?.status == Status.SUCCESS
                                    && googleAdUltraSkinnyResult.data != null
                        //gam has been called so set gam limited ads to false always
                        Util.aemSupportPreferences.setGAMLimitedAds(false)

                        val googleAdSpotlightProductCarouselResult =
                            googleAdSpotlightProductCarouselResultDeferred.await()
                        // Counts as success only with a SUCCESS status, a non-null banner and at
                        // least one doc.
                        sponsoredAnalyticsTag.isSpotlightSuccess = googleAdSpotlightProductCarouselResult?.status == Status.SUCCESS
                                && googleAdSpotlightProductCarouselResult.data?.response?.spotlightBanner != null
                                && !googleAdSpotlightProductCarouselResult.data?.response?.docs.isNullOrEmpty()
                        val newList =
                            productsResponse?.response?.bloomreachProducts?.onEach {
                                it.searchTerm = searchQuery
                            }?.toMutableList() ?: mutableListOf()
                        val beacons = productsResponse?.response?.placementBeacons
                            ?.takeIf { isUniversalBeaconsEnable() }
                        val parsedProductsList =
                            ProductModel.parseProducts(
                                list = newList as List<SmartProductInfo>, checkDifferentProductName = true,
                                placementBeacons = beacons)
                                .toMutableList()
                        // Slot coordinates are taken from the parsed products alone, before the
                        // carousel, header and placeholder calls below receive the list.
                        parsedProductsList.forEach {
                            it.productModelForAnalytics.rowSlotPosition =
                                it.getCoordinatesFrom(parsedProductsList, null)
                        }
                        setSellerIdsForAnalytics(parsedProductsList)
                        // Only an entry with both docs and an order can become the displayed
                        // carousel. The fallback at 281 uses the first entry, but only for
                        // impression tracking.
                        val carouselResponse = searchResponse?.pgmList?.firstOrNull { carouselResponse  ->
                            !carouselResponse.response?.docs.isNullOrEmpty() && !carouselResponse.order.isNull()
                        }
                        if ((isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) && pageUid.isNotNullOrEmpty()) {
                            parsedProductsList.onEach {
                                it.pageUid = pageUid
                            }
                        }
                        val finalCarouselResponse =
                            if (carouselResponse.isNull()) searchResponse?.pgmList?.firstOrNull() else carouselResponse
                        // Passing responseBody to track.
                        finalCarouselResponse?.let { responseBody ->
                            trackPgmListSearchCarouselImpression(responseBody, searchStartIndex, analyticsType)
                        }
                        // Clearing the banner here keeps the merch banner from also being
                        // positioned at 326 when a wine carousel is shown.
                        if (carouselResponse != null && carouselResponse.pgmName == ProgramSearchType.WINE.value && !getHideCarouselForAddToListOnSearch()) {
                            // Handle Wine Carousel
                            val wineResponse =
                                SearchCarouselDataMapper.transformCarouselResponseToWineCarouselResponse(carouselResponse = carouselResponse)
                            handleWineCarouselPositionAndSetData(
                                parsedProductsList,
                                Resource.success(wineResponse),
                                getCarouselPosition(carouselResponse.order)
                            )
                            pgmMerchBanner = null
                        } else if (carouselResponse?.pgmName == ProgramSearchType.MKP.value || (carouselResponse?.pgmName == ProgramSearchType.MKP_CROSS_SELLER.value && !getHideCarouselForAddToListOnSearch())) {
                            // Handle MKP Carousel
                            val mkpResponse =
                                SearchCarouselDataMapper.transformCarouselResponseToMKPCarouselResponse(carouselResponse = carouselResponse)
                            handleMKPCarouselPositionAndSetData(
                                parsedProductsList,
                                Resource.success(mkpResponse),
                                getCarouselPosition(carouselResponse.order),
                                SearchCarouselDataMapper.transformCarouselResponseToMKPProductsByBloomReachResponse(
                                    carouselResponse = carouselResponse
                                )
                            )
                        } else {
                            // The product count is posted here only when no carousel is shown.
                            _searchProductsCountLiveData.postValue(searchTotal)
                        }
                        setPositionForSearchProductListHeader(
                            googleAdUltraSkinnyResult,
                            googleAdSpotlightProductCarouselResult?.data,
                            parsedProductsList,
                            sponsoredAnalyticsTag.isSpotlightSuccess,
                            isGamInlineAdSuccess
                        )
                        setSponsoredAdsTracker(parsedProductsList)
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(20, parsedProductsList,
                                25, canDisplaySpotlightVideoAd)
                        }
                        addPlaceholderForItem(28,parsedProductsList,17,isShowSpotlightOnHorizontalProductCard)

                        if (pgmMerchBanner?.let { AEMZoneUtil.validateContainerUnitFlexModuleOneEqual(it) } == true) {
                            setUaeContextData(
                                ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                    response = searchResponse,
                                    isAutoSuggest = isAutoSuggestion(),
                                    analyticsType = analyticsType,
                                    tabName = "shop"
                                )
                            )
                            setMerchBannerPosition(parsedProductsList)
                        }
                        _searchProductItems.postValue(parsedProductsList)
                        _scrollToTop.postValue(true)
                        productSearchUaeContextData = ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                            response = searchResponse,
                            isAutoSuggest = isAutoSuggestion(),
                            analyticsType = analyticsType,
                            tabName = "shop",
                            disableTracking = searchResponse?.primaryProducts?.response?.disableTracking
                        )
                        _searchResultsUaeContextData.value = productSearchUaeContextData
                        // State is sent to server-side tracking only for auto-suggested or typed
                        // searches; other searches still set the context data.
                        if (isAutoSuggestion() || userTypedSearch) productSearchUaeContextData?.let { ServerSideTagAgent.trackState(it) }

                        // Exactly one beacon mode runs: universal beacons (split top and bottom,
                        // or a single one), then the global tracker, then per-product beacons. A
                        // missing top or bottom beacon is sent as an empty string.
                        if (isUniversalBeaconsEnable()) {

                            if (isTopBottomSpaSplitEnabled()) {
                                // track top and bottom beacons separately
                                val topBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(type = UniversalBeaconType.TOP, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(topBeacon ?: "")
                                val bottomBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(type = UniversalBeaconType.BOTTOM, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(bottomBeacon ?: "")
                            } else {
                                val beaconToTrack = parsedProductsList.getUniversalOnLoadBeacon()
                                trackPlacementBeaconLoadEvent(beaconToTrack)
                            }
                        } else if (isGlobalBeaconTrackerEnabled()) {
                            trackSponsoredProductsLoadEvent(parsedProductsList)
                        } else {
                            trackOnLoadBeacons(products = parsedProductsList)
                        }
                        if (!isFromMyListSearch) AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SUCCESSFUL)
                        // call spotlight video ad api if eligible
                        if (canDisplaySpotlightVideoAd && parsedProductsList.isNotEmpty() && !isSpotlightVideoAdInError) {
                            fetchSpotlightVideoAd(disableTracking = disableTracking)
                        }
                        // Always call CS API
                        fetchCrossSellProductsIfEligible(parsedProductsList, changedMethod, persistentFilterClick, sponsoredAnalyticsTag)
                        setFirstFetchProductSuccess(true)
                    }
                    // Uses the server's start, not start plus limit. For example, total 95, start
                    // 80, limit 20 gives 15 <= 20, so this is the last page.
                    isLastPage =
                        searchTotal - searchStartIndex <= searchLimit
                    // A term is saved when it found products outside substitute mode; otherwise it
                    // is saved only when there are sellers, which also covers substitute and
                    // zero-result searches.
                    if (searchTotal > 0 && !isForSubstitute) {
                        addSearchTermToDB(searchQuery.lowercase());
                    } else if (this@SearchResultsViewModel.sellerCount > 0) {
                        addSearchTermToDB(searchQuery.lowercase());
                    }
                    handleFilter(response?.data, userTypedSearch)
                    // Only For Single Search Request
                    if(searchStartIndex == 0 && !isProductListSearch){
                        _dynamicFilterTileLiveData.postValue(dynamicFilterTileList)
                    }
                    if (!getTabToggleToBeShown()) {
                        updateSavedPersistentFilters()
                    }
                    checkAndUpdateIfProductsEmptyResults()
                } else{
                    // A failed first page is an error; a failed later page ends pagination.
                    setSearchItemListState(if (searchStartIndex == 0){ ProductListState.ERROR } else { ProductListState.PAGINATION_EXHAUST })
                    pgmResponse.message?.let { errorMessage ->
                        errorMessageLiveData.postValue(errorMessage)
                    }
                }
                _progressProductsSpinnerStatus.postValue(false)
                // Only undoes the block set at 107, so a later-page response leaves the tabs as
                // they are.
                if (_shouldAllowClickOnTabbedUI.value == false){
                    _shouldAllowClickOnTabbedUI.postValue(true)
                }
                // Filter clicks stay allowed only while a request is in flight; the flag is set
                // true at 109.
                shouldAllowFilterClick = false
            }
            // Runs even when the search threw and no response was handled.
            if (isDealsSearchExperienceEnabled) {
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
        }
    }

}
