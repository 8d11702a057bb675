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
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.BackendConfigHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * Search results view model built on DealsViewModel. Its use cases and repositories are passed in
 * through the constructor.
 */
class SearchResultsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl
) : DealsViewModel() {

    /**
     * Names which kind of default analytics call the screen makes. It is read through
     * callDefaultAnalytics.
     */
    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    /**
     * Names which persistent filter control the user last chose, as stored in
     * selectedPersistentFilterType.
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    companion object {
        const val ANALYTICS_AUTO_SUGGEST_EXP_A = "cntrl"
        const val ANALYTICS_AUTO_SUGGEST_EXP_B = "wtns3"
        const val ANALYTICS_AUTO_SUGGEST_EXP_C = "lst"
        const val ANALYTICS_AUTO_SUGGEST_EXP_D = "othr"
        const val ANALYTICS_FILTER_TYPE_INSTOCK = "available"
        const val ANALYTICS_FILTER_TYPE_SOLD_BY = "sold-by"
        const val ANALYTICS_FILTER_VALUE_SUFFIX = ", "
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_A = "a"
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_B = "b"
        const val ANALYTICS_PERSISTENT_PREFIX = "p:"
        const val ANALYTICS_PERSISTENT_SUFFIX = "-p"
        const val CROSS_SELL_CAROUSEL_POSITION = 28
        const val DEALS = "Deals"
        const val DEALS_COUNT_PER_PAGE = 30
        const val EVENT_LOAD = "pageLoaded"
        const val INTERNAL_SEARCH = "search_results_page"
        const val MAX_DISPLAY_SEARCH_RESULT_COUNT = 99
        const val MAX_DYNAMIC_FILTER_TILES = 20
        /**
         * This is one more than MERCH_BANNER_INDEX. Keep the two in step if either changes.
         */
        const val MERCH_BANNER_DEFAULT_POSITION = 7
        const val MERCH_BANNER_INDEX = 6
        /**
         * The digits match MAX_DISPLAY_SEARCH_RESULT_COUNT (99). Changing one without the other
         * makes them disagree.
         */
        const val NINTY_NINE_PLUS = "99+"
        const val PAGE_NAME_SEARCH_CROSS_SELL = "cross-sell-search-v2"
        const val PRODUCTS = "Products"
        const val RECIPES = "Recipes"
        const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
        const val SEARCH_LIST_SEARCH_CURRENTLY_TRENDING = "internalsearch:listsearch:currently-trending"
        const val SEARCH_LIST_SEARCH_RECENT_TYPE = "internalsearch:listsearch:recently-searched"
        const val SEARCH_NO_RESULTS_ACTION = "zero_search_results"
        const val SEARCH_RESULTS_ACTION = "search_results_page"
        /**
         * [ROW] and [SLOT] are literal tokens in this text. Nothing in this constant fills them
         * in.
         */
        const val SEARCH_RESULTS_MULTI_LIST_MEDIA = "small-banner#sponsored#[ROW]#[SLOT]"
        /**
         * %s is a format placeholder, so the text needs one argument through String.format before
         * use.
         */
        const val SEARCH_RESULTS_MULTI_LIST_NAV = "cta:lp-my-list|linkclick|%s"
        const val SEARCH_RESULTS_MULTI_LIST_SCREEN_LOAD = "screenload"
        const val SEARCH_STANDARD_TYPE = "internalsearch:standard"
        const val SEARCH_TYPEAHEAD_DEALS_TYPE = "internalsearch:typeahead:deals"
        const val SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular"
        const val SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent"
        const val SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion"
        const val SLOT = "#s00"
        const val SPOTLIGHT_VIDEO_AD_INDEX = 20
        const val START = "start"
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var options: Array<String>
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    private var bannerId: String? = null
    private var isMerchBannerOnSearchEnabled: Boolean = false

    val tabNavigation = SingleLiveEvent<Int>()
    private var productsWithDealsFilterChecked = false
    private var selectDealsTabDefault = false
    private var shouldAllowFilterClick = false
    private var isUserTypeSearchQuery = false
    private var isFromAutoSuggestion = false
    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    private var searchSuggestionsItemSelectedPosition = 0
    private var searchLimit = 0
    /**
     * The reference never changes; only the contents are added to or cleared.
     */
    private val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()
    private var filterCounter = 0
    private var defaultSort = 0
    private var sellerCountResult: StringBuilder? = null
    private var sellerCount = 0
    private var sellerIds: String? = null
    private var wellnessTagPillClick: Boolean = false
    private var wellnessTagIndex: Int = 0
    private var optionInDialog: Int = 0
    private var previousAnalyticsType: String? = null
    private var typedSearchTerm: String? = null
    private var aisleName: String? = null
    private var carouselData: String? = null
    private var googleAdBannerTitle: String? = null
    private var analyticsType: String? = null
    private var hideCarouselForAddToListOnSearch: Boolean = false
    private var dealHubSearchNextPageToken: String? = null
    private var isFetchNewDealsSuccess: Boolean = false
    private var isFirstFetchProductSuccess: Boolean = false
    private var isProductListSearch: Boolean = false

    private var isFromByDiet: Boolean = false
    private var isFromAskAnything: Boolean = false
    private var mSelectedFilterObject: FilterObject? = null
    private var mFilteredList: ArrayList<FilterObject>? = null

    private var searchQueryJob: Job? = null
    private var pgmSearchTotalCount: Int = 0
    private var pgmMerchBanner: PgmMerchBanner? = null
    /**
     * The reference never changes; entries are put and removed on this same map.
     */
    private val params: HashMap<String, String> = HashMap()

    private var isFromMyListSearch: Boolean = false

    /**
     * This is an instance property, not a companion constant, so each view model holds its own
     * copy of "NA".
     */
    private val ROWS: String = "NA"
    private var searchStartIndex = 0
    private var searchJob: Job? = null
    private var searchTotal = 0
    private var crossSellProductList: List<ProductModel>? = null
    private var isCrossSellPlaceholderAdded = false

    private var argMap: HashMap<DataKeys, Any>? = null
    private var navDataForAnalytics: NavDataForAnalytics? = null

    private var isShowSpotlightOnHorizontalProductCard: Boolean = false
    private var isSpotlightVideoAdInError: Boolean = false
    private var isSpotlightVideoBannerMboxEnabled: Boolean = false
    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null

    private var isIncludeOutOfStockFilterChecked = false
    private var isInStockOnlyChecked = false
    private var isSoldByChecked = false

    private var tabToggleToBeShown: Boolean = false
    private var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest? = null

    private var dynamicFilterTileList: List<Filter>? = null
    private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
    private var searchTerm: String? = null
    private var productSearchUaeContextData: UAEContextData? = null

    /**
     * Reads of this value inside composition are tracked, so assigning a new UAEContextData
     * recomposes those readers.
     */
    private val _searchResultsUaeContextData: MutableState<UAEContextData?> = mutableStateOf(null)

    /**
     * The type is a read-only List, so the list must be replaced with a new one. Assigning a new
     * list is what notifies Compose readers.
     */
    private var searchItemListState by mutableStateOf<List<ProductModel>>(emptyList())

    private var shouldNavigateToDefaultTab: Boolean = false
    private var adobeGoogleAdOnSearch: Boolean = false

    private var isFromDrawer = false

    /**
     * The state object is created on first access. Every later access returns that same
     * MutableState.
     */
    val googleAdResponseReceived by lazy {
        mutableStateOf(false)
    }

    val crossSellProductResponseReceived by lazy {
        // Only assigning a new AtomicBoolean to this state notifies Compose. Calling set on the
        // held AtomicBoolean keeps the same reference, so readers see the new value but are not
        // recomposed.
        mutableStateOf(AtomicBoolean(false))
    }

    val crossSellCarouselCloseClicked by lazy { mutableStateOf(false) }
    val googleAdViewed by lazy { mutableStateOf(false) }
    private var trackMerchBannerImpression = false

    private var uaeContextData: UAEContextData? = null

    val isDealsGlobalHubSearch by lazy {
        // A null from BackendConfigHelper is treated as false. The value is read once when this
        // property is first accessed; later writes to the state replace it.
        mutableStateOf(
            BackendConfigHelper.isDealsGlobalHubSearchEnabled() ?: false
        )
    }

    /**
     * The config value is captured on first access. Later changes in BackendConfigHelper do not
     * reach this state unless it is assigned again.
     */
    val userPreferences by lazy { mutableStateOf(BackendConfigHelper.isInDietaryPreferenceEnabled()) }

    private var isDealsSearchExperienceEnabled = false
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()

    /**
     * Each of these flags is read from BackendConfigHelper once, on first access. It then stays
     * fixed for this view model instance.
     */
    private val isNutritionFacetEnabled by lazy {
        BackendConfigHelper.isNutritionFacetEnabled()
    }

    private var isAnalyticsTriggered: Boolean = false

    val isFeatureRelevancySearchItemEnabled by lazy {
        BackendConfigHelper.isInternalSearchFeatureRelevancyEnabled()
    }

    val isFeatureRelevancyPDPPageLoadEnabled by lazy {
        BackendConfigHelper.isInternalSearchFeatureRelevancyPdpPageLoadEnabled()
    }

    val isDynamicFilterTileEnabled by lazy {
        BackendConfigHelper.isDynamicFilterTileEnabled()
    }

    val isDynamicFacetsEnabled by lazy {
        BackendConfigHelper.isDynamicFacetsEnabled()
    }

    val isMerchBannerLookUpOnSearchEnabled by lazy {
        BackendConfigHelper.isMerchBannerLookUpOnSearchEnabled()
    }

    val isSearchSpotlightVideoBannerEnabled by lazy {
        BackendConfigHelper.isSearchSpotlightVideoBannerEnabled()
    }

    val isCategoryAndBrandInAutoSuggestEnabled by lazy {
        BackendConfigHelper.isCategoryAndBrandInAutoSuggestEnabled()
    }

    val isMerchBannerOnSearchEnabledFF by lazy {
        BackendConfigHelper.isMerchBannerOnSearchEnabled()
    }

    private val isAskAnythingAIEnabled by lazy {
        BackendConfigHelper.isAskAnythingAIEnabled()
    }

    /**
     * This reads the same flag as isSearchSpotlightVideoBannerEnabled. Each lazy reads it on its
     * own first access, so the two can disagree if the backend value changes between those reads.
     */
    private val canDisplaySpotlightVideoAd by lazy {
        BackendConfigHelper.isSearchSpotlightVideoBannerEnabled()
    }

    private var analyticsSearchResultFilterType: String? = null
    private var searchRedirectQueryParam: String? = null
    private var searchRedirectTitleParam: String? = null
    private var analyticsSearchResultFilterSelection: String? = null
    private var analyticsSearchResultSortSelection: String? = null
    private var selectedPersistentFilterType: PersistentFilterType? = null

    /**
     * Adding, removing or replacing elements notifies snapshot observers. Changing fields inside a
     * ProductModel already in the list does not.
     */
    private val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    /**
     * Starts at 0 for every new view model instance.
     */
    val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)

    private var searchQuery: String? = null

    private val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()

    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _searchProductsCountLiveData = MutableLiveData<Int>()
    /**
     * Unlike the LiveData fields above, this is null until assigned. Callers need a null check or
     * a safe call.
     */
    private var _dynamicFilterTileLiveData: MutableLiveData<List<Filter>?>? = null

    private val _searchRecipeCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _keywordRedirectLiveData = MutableLiveData<String>()
    /**
     * Null until assigned, like _dynamicFilterTileLiveData.
     */
    private var _scrollToTop: MutableLiveData<Boolean?>? = null

    val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel>()

    @Bindable
    private var visibleNavigationCardView1: SingleLiveEvent<Boolean?>? = null

    @Bindable
    private var visibleNavigationCardView2: SingleLiveEvent<Boolean?>? = null

    @Bindable
    private var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean?>? = null

    @Bindable
    private var visibleNoResults: SingleLiveEvent<Boolean?>? = null

    @Bindable
    private var noResultsData: SingleLiveEvent<String?>? = null
    /**
     * Null until assigned, like _dynamicFilterTileLiveData.
     */
    private var _persistentFilterCount: MutableLiveData<Int?>? = null
    private var navigationCardData1: NavigationCardData? = null
    private var navigationCardData2: NavigationCardData? = null

    private val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = hashMapOf()

    private val criteoRelevancyAddToCartTracker by lazy {
        BackendConfigHelper.isCriteoRelevancyAddToCartTrackerEnabled()
    }

    private val isGlobalBeaconTrackerEnabled by lazy {
        BackendConfigHelper.isGlobalBeaconTrackerEnabled()
    }

    // Evaluated once per view model instance.
    private val isUniversalBeaconsEnable by lazy {
        // A null beacon URL gives false without calling mCommerceService. The result is computed
        // on first access and then kept for the life of this view model.
        getBeaconUrl()?.let {
            mCommerceService.isUniversalBeaconCallsEnabledForSearchProductTile(it)
        } ?: false
    }

    private val isTopBottomSpaSplitEnabled by lazy {
        // Computed on first access and kept for the life of this view model.
        mCommerceService.isTopBottomSpaSplitEnabledForSearchClick()
    }

}
