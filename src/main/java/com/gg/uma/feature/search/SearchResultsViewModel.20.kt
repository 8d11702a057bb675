package com.gg.uma.feature.search

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.unifiedanalytics.model.UAEContextData

import java.util.ArrayList

/**
 * Search screen state kept as plain mutable fields on top of DealsViewModel. Every lateinit
 * property throws UninitializedPropertyAccessException if read before it is assigned, so callers
 * must set each one first.
 */
class SearchResultsViewModel : DealsViewModel() {

    var isFromByDiet = false
    var isFromMyListSearch: Boolean = false
    var isFetchNewDealsSuccess = false
    var filterCounter = 0
    var isFirstFetchProductSuccess = false
    var isFromAskAnything = false
    var isFromAutoSuggestion = false
    var isFromDrawer = false
    var hideCarouselForAddToListOnSearch = false
    var isInStockOnlyChecked = false
    var isIncludeOutOfStockFilterChecked = false
    var isLastPage = false
    var mFilteredList: ArrayList<FilterObject>? = null
    var isMerchBannerOnSearchEnabled = false
    var navDataForAnalytics: NavDataForAnalytics? = null
    var spotlightVideoResponse: Resource<SpotlightResponse>? = null
    lateinit var sellerCountResult: StringBuilder
    var sellerCount = 0
    lateinit var sellerIds: String
    var searchTotal = 0
    var mSelectedFilterObject: FilterObject? = null
    var searchLimit = 0
    lateinit var googleAdBannerTitle: String
    var defaultSort = 0

    var optionInDialog = 0

    lateinit var options: Array<String>

    var pgmSearchTotalCount = 0
    var isProductListSearch = false
    var productsWithDealsFilterChecked = false
    lateinit var searchRedirectQueryParam: String
    lateinit var searchRedirectTitleParam: String
    var searchStartIndex = 0
    var searchSuggestionsItemSelectedPosition = 0
    lateinit var searchTerm: String
    var selectDealsTabDefault = false

    var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    var shouldAllowFilterClick = false
    var shouldNavigateToDefaultTab = false
    var isShowSpotlightOnHorizontalProductCard = false
    var isSoldByChecked = false
    var isSpotlightVideoAdInError = false
    var isSpotlightVideoBannerMboxEnabled = false

    var tabToggleToBeShown = false

    var trackMerchBannerImpression = false
    lateinit var typedSearchTerm: String

    lateinit var uaeContextData: UAEContextData

    var isUserTypeSearchQuery = false
    var wellnessTagIndex = 0
    var wellnessTagPillClick = false

    lateinit var selectedDynamicFilterTileDataForAnalytics: FilterUiModel

    /**
     * Not created in this class; it must be assigned before any observer reads it.
     */
    lateinit var _dynamicFilterTileLiveData: MutableLiveData<List<Filter>>
    /**
     * These SingleLiveEvent fields are lateinit, so each must be assigned before the binding layer
     * reads it.
     */
    @Bindable
    lateinit var visibleNavigationCardView1: SingleLiveEvent<Boolean>
    @Bindable
    lateinit var visibleNavigationCardView2: SingleLiveEvent<Boolean>
    @Bindable
    lateinit var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean>
    @Bindable
    lateinit var visibleNoResults: SingleLiveEvent<Boolean>
    @Bindable
    lateinit var noResultsData: SingleLiveEvent<String>

    /**
     * Holds one of the four PersistentFilterType kinds and has no value until first assigned.
     */
    lateinit var selectedPersistentFilterType: PersistentFilterType

    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    /**
     * Each constant carries a string value. UNIFIED_SEARCH_WINE joins the UNIFIED_SEARCH and WINE
     * values with a comma, so it is one combined value rather than a third program.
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

    companion object
}
