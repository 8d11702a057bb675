package com.gg.uma.feature.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.unifiedanalytics.model.UAEContextData

class SearchResultsViewModel(val clipOfferUseCase: ClipOfferUseCase) : DealsViewModel() {
    var adobeGoogleAdOnSearch = false
    var isFromByDiet = false
    var isFromAskAnything = false
    var crossSellProductList: List<ProductModel>? = null
    var isCrossSellPlaceholderAdded = false
    var isLastPage = false
    var isFirstFetchProductSuccess = false
    var isUserTypeSearchQuery = false
    var typedSearchTerm: String? = null
    var navDataForAnalytics: NavDataForAnalytics? = null
        /**
         * The private setter means only this class assigns it. Readers elsewhere can only observe
         * it.
         */
        private set
    var argMap: HashMap<DataKeys, Any> = hashMapOf()
    val params = HashMap<String, String>()
    /**
     * lateinit. Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest
    var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
        private set
    var sellerCountResult: StringBuilder? = null
        private set
    var searchTerm: String? = null
    var pgmSearchTotalCount = 0
    /**
     * Kept as a String, matching the String values that params holds.
     */
    val ROWS = "24"
    var isIncludeOutOfStockFilterChecked = false
        private set
    var isInStockOnlyChecked = false
        private set
    var isSoldByChecked = false
        private set
    var searchStartIndex = 0
        private set
    var wellnessTagPillClick = false
        private set

    private val _searchResultsUaeContextData = mutableStateOf(UAEContextData())
    val searchResultsUaeContextData: MutableState<UAEContextData>
        get() = _searchResultsUaeContextData

    /**
     * Public and mutable. Any caller can change the list that searchProducStateList exposes.
     */
    val _searchProductStateList = mutableStateListOf<ProductModel>()
    /**
     * The getter returns the same SnapshotStateList instance, so changes made through either name
     * are seen by Compose.
     */
    val searchProducStateList : SnapshotStateList<ProductModel>
        get() = _searchProductStateList

    val _searchProductItems = MutableLiveData<List<ProductModel>>()
    val _searchProductsCountLiveData = MutableLiveData(0)
    var _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>()
    val _searchRecipeCountLiveData = MutableLiveData<Int>()
    val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()

    val tabNavigation = SingleLiveEvent<Int>()

    val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel?>()

    @Bindable
    var visibleNavigationCardView1 = SingleLiveEvent<Boolean>()
    @Bindable
    var visibleNavigationCardView2 = SingleLiveEvent<Boolean>()
    @Bindable
    var visibleWeeklyAdsCarousel = SingleLiveEvent<Boolean>()
    @Bindable
    var visibleNoResults = SingleLiveEvent<Boolean>()
    @Bindable
    var noResultsData = SingleLiveEvent<String>()

    @get:Bindable
    var navigationCardData1: NavigationCardData? =
        null
    @get:Bindable
    var navigationCardData2: NavigationCardData? =
        null
    val sponsoredAdsImpressionTracker = hashMapOf<String, Boolean>()
    var shouldAllowFilterClick = false
        private set
    val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)
    var isSpotlightVideoAdInError = false
        private set
    var isFromMyListSearch = false
        private set
    var hideCarouselForAddToListOnSearch = false
        private set
    var shouldNavigateToDefaultTab = false
        private set
    var isSpotlightVideoBannerMboxEnabled = false
        private set
    var isMerchBannerOnSearchEnabled: Boolean = false
        private set
    var trackMerchBannerImpression = false
        private set
    var optionInDialog = -1
        private set
    var mFilteredList: ArrayList<FilterObject>? = null
        private set
    var mSelectedFilterObject: FilterObject? = null
        private set
    var isFetchNewDealsSuccess = false
        private set
    var isFromDrawer = false
        private set
    var isProductListSearch = false
        private set
    var isAnalyticsTriggered: Boolean = false
    var aisleName: String = ""
    var searchLimit = 0
        private set
    var tabToggleToBeShown = false
        private set
    var isShowSpotlightOnHorizontalProductCard: Boolean = false
        private set
    var spotlightVideoResponse: Resource<SpotlightResponse>? = null
        private set
    var uaeContextData: UAEContextData? = null
        private set
    var isFromAutoSuggestion = false
        private set
    /**
     * Holds RecyclerView.NO_POSITION (-1) until a suggestion position is assigned.
     */
    var searchSuggestionsItemSelectedPosition: Int = RecyclerView.NO_POSITION
        private set
    var searchTotal = 0
        private set
    var sellerCount = 0
        private set
    var selectDealsTabDefault = false
        private set
    var sellerIds: String? = null
        private set
    var analyticsType: String = ""
    var isDealsSearchExperienceEnabled = false
    var searchRedirectQueryParam: String? = null
        private set
    var searchRedirectTitleParam: String? = null
        private set
    var analyticsSearchResultSortSelection: String = ""
    var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
        private set
    var selectedPersistentFilterType: PersistentFilterType? = null
        private set
    var googleAdBannerTitle: String? = null
        private set
    val dealsSearchDataList = mutableListOf<BaseUiModel>()
    var carouselData: String = ""
    @get:Bindable
    override var searchQuery: String? = null


    var defaultSort = 0
        private set
    var wellnessTagIndex = 0
        private set
    /**
     * lateinit. Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType
    var filterCounter = 0
        private set
    var productsWithDealsFilterChecked = false
        private set

    var dealHubSearchNextPageToken: String? = null


    /**
     * Clears the cached spotlight response and its error flag together.
     */
    fun resetSpotlightVideoData() {
        spotlightVideoResponse = null
        isSpotlightVideoAdInError = false
    }

    /**
     * Never lets the count go below zero. A deselect that arrives when the count is already 0 is
     * ignored.
     */
    private fun filterCountUpdate(selected: Boolean) {
        if (selected) {
            filterCounter++
        } else {
            if (filterCounter > 0)
                filterCounter--
        }
    }

    /**
     * selected Filter type to handle persistent filters
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    /**
     * set analytics nav data for ask anything
     */
    fun setAnalyticsNavDataForAskAnything(): String {
        // Each sub-page value is appended with a trailing colon only when its key is present in
        // argMap, so missing levels leave no empty segment.
        val adobeAnalytics = StringBuilder()
        if (argMap.containsKey(DataKeys.SUB_PAGE1)) {
            adobeAnalytics.append("${argMap[DataKeys.SUB_PAGE1]}:")
        }
        if (argMap.containsKey(DataKeys.SUB_PAGE2)) {
            adobeAnalytics.append("${argMap[DataKeys.SUB_PAGE2]}:")
        }
        adobeAnalytics.append(setAnalyticsSubSection3ValueForAskAnything())
        // The link is lowercased first, and then only spaces are swapped for hyphens. For example,
        // "Fresh Produce" becomes "fresh-produce".
        val navigationLink = navDataForAnalytics?.navigationLink?.lowercase()?.replace(
            " ",
            "-",
            false
        )
        // navPosition is shifted by one, so a position of 0 is reported as 1.
        val navPosition = navDataForAnalytics?.let {
            Util.formatToDoubleDigit(it.navPosition + 1)
        }
        // totalSize is also shifted by one, turned into text and parsed back to Int before
        // formatting. The result is the same as formatting totalSize + 1 directly.
        val totalSize = navDataForAnalytics?.let { (it.totalSize + 1).toString() }
        val totalSizeFormatted = totalSize?.let { Util.formatToDoubleDigit(it.toInt()) }
        // The result has the form
        // "cta:<sub-pages><sub-section3>|link|<link>:<position>-off-<total>". When
        // navDataForAnalytics is null, the link, position and total are written into the string as
        // the text "null".
        return "cta:$adobeAnalytics|link|${navigationLink}:${navPosition}-off-$totalSizeFormatted"
    }

    /**
     * set analytics sub section 3 value for ask anything
     */
    fun setAnalyticsSubSection3ValueForAskAnything(): String {
        // Gives "<link>-<position + 1>". When navDataForAnalytics is null, the link part becomes
        // the text "null" and 0 is formatted in place of the position.
        return "${
            navDataForAnalytics?.navigationLink?.lowercase()?.replace(" ",
                "-",
                false)
        }-" +
                Util.formatToDoubleDigit(navDataForAnalytics?.let { it.navPosition + 1 } ?: 0)
    }


    /**
     * search product list state
     */
    var searchItemListState: ProductListState by mutableStateOf(ProductListState())
}
