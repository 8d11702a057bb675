/*
 * Drives the search results screen for its products, deals and recipes tabs. onFilterSelection and
 * onSortSelection write fq_ and sort keys into params, and searchProductsApiCallV2 sends params
 * with the page window on the IO dispatcher. A first page is rebuilt with ads, carousels, a header
 * and placeholders, while a later page is appended to the existing list, and both rebuild
 * mFilteredList from the response facets. Deals come through the overridden DealsViewModel hooks
 * and are kept in dealsSearchDataList. Sponsored beacons, argMap analytics and server-side tag
 * context are updated along the way for LiveData and Compose observers.
 */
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
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.launch
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.util.CoroutineDispatcherProvider
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import android.net.Uri
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.getTopOrBottomPlacementBeacon
import com.gg.uma.util.getUniversalOnLoadBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.searchentities.UniversalBeaconType
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdEvent
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.dornerel.mcommerce.android.model.isOrganicProduct
import com.dornerel.mcommerce.android.model.isSponsoredOrBpnProduct
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.search.uimodel.CarouselPosition
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.unifiedanalytics.model.Link
import java.util.UUID
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.marketplace.model.ProductsItem
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import android.text.TextUtils
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.gg.uma.util.FulfillmentType
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.GeoLocUtils
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.delay
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter.SearchPage
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.util.BannerUtils
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import kotlinx.coroutines.flow.flowOn

/**
 * The keys fq_0 to fq_9 name the filter-query slots of the search request. Inside the class,
 * onFilterSelection writes the same keys through the companion FQ_PARAM_* constants and clears all
 * ten in a loop before rebuilding them.
 */
const val PARAM_FQ1 = "fq_1"
private const val PARAM_FQ0 = "fq_0"
private const val PARAM_FQ2 = "fq_2"
private const val PARAM_FQ3 = "fq_3"
private const val PARAM_FQ4 = "fq_4"
private const val PARAM_FQ5 = "fq_5"
private const val PARAM_FQ6 = "fq_6"
private const val PARAM_FQ7 = "fq_7"
private const val PARAM_FQ8 = "fq_8"
private const val PARAM_FQ9 = "fq_9"

/**
 * The prefix for dynamic facet keys: a group index is appended to it, giving fq_0, fq_1 and so on.
 */
private const val PARAM_FQ_DYNAMIC = "fq_"
private const val OR_PARAM = "OR"
/**
 * Field prefixes for filter queries, each a search field name followed by a colon, in the same
 * shape as the brand:"..." strings that onFilterSelection builds.
 */
private const val FILTER_FQ0 = "brand:"
const val FILTER_FQ1 = "departmentName:"
private const val FILTER_FQ2 = "nutrition:"
private const val FILTER_FQ3 = "price:"
private const val FILTER_FQ4 = "offerType:"
private const val FILTER_FQ6 = "nutritionContent:"
private const val FILTER_FQ7 = "diet:"
private const val FILTER_FQ8 = "dietaryRestriction:"
private const val FILTER_FQ9 = "sellerName:"
/**
 * The number of options shown per facet group. getFilterList and addFilterObject show indices 0 to
 * 4, insert a see-more entry just before index 5, and hide index 5 onward, so a group of 8 brands
 * shows 5 with 3 behind see more.
 */
private const val SEE_MORE_LIMIT = 5


private const val DEFAULT_SELLER_ID = "11111111"
/**
 * Query parameter names carried by a keyword redirect URL; searchProductsApiCallV2 reads the same
 * names as literals when it parses the redirect.
 */
private const val SEARCH_REDIRECT_QUERY_PARAM = "q"
private const val SEARCH_REDIRECT_TITLE_PARAM = "screentitle"

/**
 * searchQuery, searchLocalDeals, searchDealsFromNewXapi and the onClick overloads override members
 * of DealsViewModel, and dealsUseCase is also passed to that base. The remaining use cases serve
 * product search, ad beacons and seller lookup.
 */
class SearchResultsViewModel(
    override val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    internal val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * Marks which default analytics call the next results load should send. Deals and products
     * loads send their call only while the value is DefaultDeals or DefaultProducts, and then
     * switch it to TabsToggle so the call fires once per search.
     */
    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    /**
     * The chips shown above a single-list result. FILTER opens the refine screen, IN_STOCK and
     * SOLD_BY toggle their filters and search again through persistentFilterClick, and
     * DYNAMIC_FILTER_TILE marks tiles built by getDynamicFilterTileDataUiModel.
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    companion object {
        /**
         * Impression values for the category-and-brand auto-suggest experiment;
         * getImpressionsForAutoSuggestExp returns the same literals.
         */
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
        /**
         * Matches the literal 28 at which searchProductsApiCallV2 asks addPlaceholderForItem to
         * insert the cross-sell placeholder.
         */
        const val CROSS_SELL_CAROUSEL_POSITION = 28
        const val DEALS = "Deals"
        const val DEALS_COUNT_PER_PAGE = 30
        const val EVENT_LOAD = "pageLoaded"
        const val INTERNAL_SEARCH = "search_results_page"
        /**
         * getSearchResultCount shows any count above this as " (99+)".
         */
        const val MAX_DISPLAY_SEARCH_RESULT_COUNT = 99
        /**
         * getDynamicFilterTiles keeps at most this many tiles from the response.
         */
        const val MAX_DYNAMIC_FILTER_TILES = 20
        /**
         * setMerchBannerPosition reports the banner in row 7 at most and inserts it after the
         * sixth product when there are more than 6 products.
         */
        const val MERCH_BANNER_DEFAULT_POSITION = 7
        const val MERCH_BANNER_INDEX = 6
        const val NINTY_NINE_PLUS = "99+"
        const val PAGE_NAME_SEARCH_CROSS_SELL = "cross-sell-search-v2"
        const val PRODUCTS = "Products"
        const val RECIPES = "Recipes"
        const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
        const val SEARCH_LIST_SEARCH_CURRENTLY_TRENDING = "internalsearch:listsearch:currently-trending"
        const val SEARCH_LIST_SEARCH_RECENT_TYPE = "internalsearch:listsearch:recently-searched"
        const val SEARCH_NO_RESULTS_ACTION = "zero_search_results"
        const val SEARCH_RESULTS_ACTION = "search_results_page"
        const val SEARCH_RESULTS_MULTI_LIST_MEDIA = "small-banner#sponsored#[ROW]#[SLOT]"
        const val SEARCH_RESULTS_MULTI_LIST_NAV = "cta:lp-my-list|linkclick|%s"
        const val SEARCH_RESULTS_MULTI_LIST_SCREEN_LOAD = "screenload"
        const val SEARCH_STANDARD_TYPE = "internalsearch:standard"
        const val SEARCH_TYPEAHEAD_DEALS_TYPE = "internalsearch:typeahead:deals"
        const val SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular"
        const val SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent"
        const val SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion"
        const val SLOT = "#s00"
        /**
         * Product index at which addPlaceholderForItem places the spotlight video ad placeholder.
         */
        const val SPOTLIGHT_VIDEO_AD_INDEX = 20
        const val START = "start"

        private const val CONTENT_GUID = "11111111"

        /**
         * The prefix that onFilterSelection uses to clear fq_0 to fq_9 and to name dynamic facet
         * keys.
         */
        private const val FQ_PARAM = "fq_"

        private const val FQ_PARAM_BRAND = "fq_0"

        private const val FQ_PARAM_AISLE = "fq_1"

        private const val FQ_PARAM_NUTRITION = "fq_2"

        private const val FQ_PARAM_PRICE = "fq_3"

        private const val FQ_PARAM_HAS_DEALS = "fq_4"

        private const val FQ_PARAM_HAS_INVENTORY = "fq_5"

        private const val FQ_PARAM_HAS_NUTRITION_CONTENT = "fq_6"

        private const val FQ_PARAM_HAS_DIET = "fq_7"

        private const val FQ_PARAM_HAS_RESTRICTION = "fq_8"

        private const val FQ_PARAM_HAS_SELLER = "fq_9"

        /**
         * The params key for the sort expression set by onSortSelection.
         */
        private const val KEY_SORT = "sort"

        private const val EMPTY = ""

        /**
         * Each friendly prefix is a field, a colon and an opening quote. onFilterSelection joins
         * the values with `" OR "` and closes with END_CHARACTER, so brands A and B give brand:"A"
         * OR "B".
         */
        private const val BRAND_FRIENDLY = "brand:\""

        private const val AISLE_FRIENDLY = "departmentName:\""

        private const val NUTRITION_FRIENDLY = "nutrition:\""

        private const val PRICE_FRIENDLY = "price:\""

        private const val OFFER_TYPE_FRIENDLY = "offerType:\""

        private const val NUTRITONIC_CONTENT_FRIENDLY = "nutritionContent:\""

        /**
         * These three have no colon or quote; onFilterSelection appends
         * SELECTED_DYNAMIC_FILTER_FRIENDLY after them, giving diet:"...".
         */
        private const val DIET_FRIENDLY = "diet"

        private const val DIET_RESTRICTION_FRIENDLY = "dietaryRestriction"

        private const val SELLER_FRIENDLY = "sellerName"

        const val SELECTED_DYNAMIC_FILTER_FRIENDLY = ":\""

        /**
         * Group names sent with filter analytics. The -p variants come from
         * getPersistentFilterGroupName when the filter was last toggled from a persistent chip.
         */
        private const val ITEM_AVAILABILITY_ANALYTICS = "available"

        private const val ITEM_AVAILABILITY_ANALYTICS_P = "available-p"

        private const val SELLER_ANALYTICS_P = "sold-by-p"

        private const val SELLER_ANALYTICS_SOLD_BY = "sold-by"

        /**
         * The offer type value written to fq_4 when the Products with Deals filter is on, giving
         * offerType:"Y".
         */
        private const val OFFER_TYPE_Y = "Y"

        private const val END_CHARACTER = "\""

        /**
         * setAnalyticsValueOnSortSelection replaces this single space with a dash.
         */
        private const val blank = " "
    }

    /**
     * The sort option labels. They must be set by setSortOptions before selectedSortOption or
     * setAnalyticsValueOnSortSelection run, or the lateinit read throws.
     */
    lateinit var options: Array<String>
    /**
     * Set by the searchQuery setter and by applyFilter. Readers in the deals paths and in
     * handleWellnessTagAnalytics check isInitialized first.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    /**
     * A fresh random id for each merch banner impression and click, appended to the banner name or
     * link so repeated events can be told apart.
     */
    private var bannerId: String? = null
    var isMerchBannerOnSearchEnabled: Boolean = false

    /**
     * Navigation cards post the ordinal of the tab to switch to.
     */
    val tabNavigation = SingleLiveEvent<Int>()
    /**
     * Mirrors the Products with Deals option from the last onFilterSelection. It decides whether
     * fq_4 is written and whether updatePreselectedFilterQuery preselects the option.
     */
    private var productsWithDealsFilterChecked = false
    var selectDealsTabDefault = false
    /**
     * True from the start of searchProductsApiCallV2 until endProductSearchRequest clears it.
     */
    var shouldAllowFilterClick = false
    var isUserTypeSearchQuery = false
    var isFromAutoSuggestion = false
    var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    /**
     * The position of the chosen suggestion. A value above 0, together with the suggestion
     * analytics type, makes isAutoSuggestion true.
     */
    var searchSuggestionsItemSelectedPosition: Int = 0
    /**
     * The page size. It is sent as the rows value and used to decide isLastPage.
     */
    var searchLimit = 0
    /**
     * Backing list of the deals tab, handed to the UI inside RecyclerDataWrapper.
     * refreshDealsDataInNewFlow casts every entry to DealUiModel.
     */
    private val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * The number of selected filters shown on the filter chip. onFilterSelection resets it, and
     * prepareSavedPersistentFilters and filterCountUpdate adjust it afterward.
     */
    var filterCounter = 0
        private set
    /**
     * Index of the sort option whose label contains "Search", found by initSortOptions; it stays 0
     * when none matches.
     */
    var defaultSort = 0
        private set
    /**
     * A comma-separated "sellerId:count" string rebuilt by setSearchProductCount for analytics.
     */
    private val sellerCountResult: StringBuilder = StringBuilder()
    private var sellerCount = 0
    /**
     * Distinct marketplace seller ids joined with '#'; setSellerIdsForAnalytics overwrites it for
     * each parsed page.
     */
    private var sellerIds: String? = null
    var wellnessTagPillClick: Boolean = false
    var wellnessTagIndex: Int = 0
    /**
     * The index into options that selectedSortOption reads.
     */
    private var optionInDialog: Int = 0
    private var previousAnalyticsType: String? = null
    var typedSearchTerm: String? = null
    var aisleName: String = ""
    /**
     * Must be set before trackAnalytics runs, which reads it. getNavValueForByDietTileClick takes
     * the two characters after its last "sp".
     */
    lateinit var carouselData: String
    var googleAdBannerTitle: String? = null
    var analyticsType: String = ""
    var hideCarouselForAddToListOnSearch = false
    /**
     * Null before the first new-flow deals load and "" once the server returns no further token;
     * fetchNextPageDealsData pages only while it is non-empty.
     */
    var dealHubSearchNextPageToken: String? = null

    /**
     * When false, refreshDealsData reloads the new-flow deals from scratch instead of refreshing
     * the loaded ids.
     */
    private var isFetchNewDealsSuccess: Boolean = false
    /**
     * True after a first-page success and false after a later-page success.
     */
    var isFirstFetchProductSuccess = false
    var isProductListSearch = false
    var isFromByDiet: Boolean = false
    var isFromAskAnything = false
    var mSelectedFilterObject: FilterObject? = null
        private set
    /**
     * The filter options for the refine dialog. setFilterList replaces it after every successful
     * search and onFilterSelection after every applied selection, so both the selection and the
     * options shown live here.
     */
    var mFilteredList: ArrayList<FilterObject>? = null
        private set
    /**
     * Only one setup coroutine per query change: a newer query cancels the previous job.
     */
    private var searchQueryJob: Job? = null
    /**
     * The result count of the first program carousel. The single-list header is shown when this or
     * searchTotal is above 0.
     */
    private var pgmSearchTotalCount: Int = 0
    /**
     * Taken from the first-page response while the merch banner is enabled, and cleared when a
     * wine carousel is shown so the two do not appear together.
     */
    private var pgmMerchBanner: PgmMerchBanner? = null
    /**
     * The query parameters of the product search: row count, start index, optional variant, sort
     * and the fq_ filter keys. Filter and sort changes edit it in place between requests.
     */
    internal val params: HashMap<String, String> = HashMap()

    var isFromMyListSearch: Boolean = false
    private val ROWS: String = "NA"
    /**
     * 0 selects the first-page branch of searchProductsApiCallV2. A success overwrites it with the
     * start the server returns.
     */
    var searchStartIndex = 0
    /**
     * Shared by the deals loaders, each of which cancels the previous job so only the latest deals
     * request updates the list.
     */
    private var searchJob: Job? = null
    /**
     * The primary product count from the last response. filterOnSelection and onSortSelection
     * reset it to 0 before a new first page.
     */
    var searchTotal: Int = 0
    var crossSellProductList: List<ProductModel>? = null
    /**
     * Set when the cross-sell placeholder (itemType 17) is inserted; later pages then re-post
     * crossSellProductList instead of fetching again.
     */
    var crossSellPlaceholderAdded = false

    /**
     * A shared analytics map that several methods add keys to between calls. trackAnalytics
     * replaces it with a fresh map for non-list searches and keeps adding to it for list searches.
     */
    private var argMap = hashMapOf<DataKeys, Any?>()
    var navDataForAnalytics: NavDataForAnalytics? = null
    /**
     * When true, the cross-sell placeholder is added and filled, and spotlight products are
     * tracked inline instead of being posted as a banner.
     */
    var isShowSpotlightOnHorizontalProductCard: Boolean = false
    /**
     * Set by removeSpotlightVideoAd. While true, no video placeholder is added and no video ad is
     * fetched, until resetSpotlightVideoData runs on the next first page.
     */
    private var isSpotlightVideoAdInError: Boolean = false
    var isSpotlightVideoBannerMboxEnabled: Boolean = false
    /**
     * The last video ad response, stored by fetchSpotlightVideoAd so updateSpotlightVideoAd can
     * fill or drop the placeholder.
     */
    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null

    /**
     * In the tabbed UI, an unselected Include Out of Stock option makes onFilterSelection write
     * the inventory filter fq_5.
     */
    private var isIncludeOutOfStockFilterChecked = false
    /**
     * The in-stock chip of the single-list UI. It is restored from
     * Constants.isPersistentInStockSelected in onFilterSelection and written back by
     * updateFilterList.
     */
    var isInStockOnlyChecked = false
        private set
    var isSoldByChecked = false
        private set
    /**
     * True selects the tabbed products, deals and recipes UI; false selects the single list with
     * persistent chips, header and dynamic facets. Many branches below switch on it, and
     * updateTabsToggleVisibility sets it.
     */
    var tabToggleToBeShown = true
    lateinit var autoSuggestExp : Constants.CategoryAndBrandInAutoSuggest

    /**
     * Dynamic filter tiles from the last first-page response, posted to _dynamicFilterTileLiveData
     * after filters are rebuilt.
     */
    private var dynamicFilterTileList: List<Filter>? = null
    /**
     * trackAnalytics dereferences this with !! while dynamic tiles are enabled, so it must be set
     * first. The deals loaders set it to emptyFilterUIModel, whose uiType 3 makes trackAnalytics
     * reset the tile analytics.
     */
    var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
    private var searchTerm: String? = null
    /**
     * Context built from the first-page response and reused by fetchCrossSellProducts for its
     * exposure tracking.
     */
    private var productSearchUaeContextData: UAEContextData? = null

    private val _searchResultsUaeContextData: MutableState<UAEContextData?> = mutableStateOf(null)

    /**
     * LOADING while a request runs, IDLE after success, and ERROR or PAGINATION_EXHAUST after a
     * failure, depending on whether the first page failed.
     */
    val searchItemListState: ProductListState
        get() = _searchItemListStateDelegate.value

    /**
     * Set by showNoResultsView whenever a tab shows its no-results view.
     */
    var shouldNavigateToDefaultTab = false
    /**
     * googleAdsApiCall requests an ad only while this is true.
     */
    var adobeGoogleAdOnSearch = false
    var isFromDrawer = false

    /**
     * One-shot events of the search results: each is created on first access, and every later
     * access returns that same event.
     */
    val googleAdResponseReceived by lazy(SearchResultsViewModelGoogleAdResponseReceivedInitializer)

    /**
     * Gets the parsed cross-sell products, or an empty list when the fetch fails or carries none.
     * Later pages re-post crossSellProductList through it.
     */
    val crossSellProductResponseReceived by lazy(SearchResultsViewModelCrossSellProductResponseReceivedInitializer)

    /**
     * Gets the adapter position of a cross-sell carousel whose close button was clicked.
     */
    val crossSellCarouselCloseClicked by lazy(SearchResultsViewModelCrossSellCarouselCloseClickedInitializer)
    /**
     * Gets the ad object each time handleGAMResponse handles a non-null ad, whether or not the ad
     * was inserted into the list.
     */
    val googleAdViewed by lazy(SearchResultsViewModelGoogleAdViewedInitializer)
    var trackMerchBannerImpression = false
    //Stores the last known UAEContextData for search actions (click and add to cart).
    var uaeContextData: UAEContextData = UAEContextData()

    /**
     * A null config value counts as disabled.
     */
    val isDealsGlobalHubSearch by lazy {
        mutableStateOf(
            BackendConfigHelper.isDealsGlobalHubSearchEnabled() ?: false
        )
    }

    val userPreferences by lazy { mutableStateOf(BackendConfigHelper.isInDietaryPreferenceEnabled()) }

    var isDealsSearchExperienceEnabled = false
    /**
     * One instance shared across pages. isSpotlightSuccess is set on each first page and
     * isSearchCrossSellSuccess by fetchCrossSellProducts before it calls analytics, and
     * trackAnalytics reads both to build the impressions value.
     */
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()

    /**
     * Gates the nutrition content, diet and dietary restriction groups both in getFilterList and
     * in onFilterSelection.
     */
    private val isNutritionFacetEnabled by lazy {
        BackendConfigHelper.isNutritionFacetEnabled()
    }

    var isAnalyticsTriggered: Boolean = false
    /**
     * Either relevancy flag makes searchProductsApiCallV2 stamp the response pageUid on every
     * parsed product.
     */
    val isFeatureRelevancySearchItemEnabled by lazy {
        BackendConfigHelper.isInternalSearchFeatureRelevancyEnabled()
    }

    val isFeatureRelevancyPDPPageLoadEnabled by lazy {
        BackendConfigHelper.isInternalSearchFeatureRelevancyPdpPageLoadEnabled()
    }

    /**
     * Adds the dynamic-tiles program to the request, hides the persistent chips through
     * canShowPersistentFilter, stops the sold-by chip syncing in onFilterSelection, and turns on
     * tile analytics in trackAnalytics.
     */
    val isDynamicFilterTileEnabled by lazy {
        BackendConfigHelper.isDynamicFilterTileEnabled()
    }

    /**
     * Dynamic facets replace the fixed facet groups only in the single-list UI and only when the
     * response has some, as setFilterList decides.
     */
    val isDynamicFacetsEnabled by lazy {
        BackendConfigHelper.isDynamicFacetsEnabled()
    }

    /**
     * When on, getProgramType requests the merch banner only for a query matching a configured
     * keyword; when off, every query requests it.
     */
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

    val isAskAnythingAIEnabled: Boolean by lazy {
        true
    }

    /**
     * Reads the same config as isSearchSpotlightVideoBannerEnabled. It gates both the video
     * placeholder and the video ad fetch.
     */
    private val canDisplaySpotlightVideoAd by lazy {
        BackendConfigHelper.isSearchSpotlightVideoBannerEnabled()
    }

    /**
     * The deduplicated filter group names of the last selection, built by onFilterSelection for
     * filter analytics.
     */
    private var analyticsSearchResultFilterType: String? = null
    /**
     * Set from the q parameter of a keyword redirect URL, or "" when the URL has none.
     */
    var searchRedirectQueryParam: String? = null
        private set
    var searchRedirectTitleParam: String? = null
        private set
    private var analyticsSearchResultFilterSelection: String? = null
    private var analyticsSearchResultSortSelection: String? = null
    /**
     * The chip most recently switched on. getPersistentFilterGroupName reports its group with the
     * -p suffix in the filter selection string.
     */
    private var selectedPersistentFilterType: PersistentFilterType? = null

    /**
     * The Compose copy of the product list. updateSpotlightVideoAd, removeSpotlightVideoAd and the
     * notify lambdas write into it at indices taken from searchProductItems, so the two lists must
     * hold the same items in the same order.
     */
    val _searchProductStateList = mutableStateListOf<ProductModel>()
    val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)

    override var searchQuery: String = ""
        @Bindable get() {
            return field
        }
        set(value) {
            // Only a changed value triggers work, so assigning the current query again starts no
            // search.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchQuery)
                // An empty query only notifies the binding and starts no search.
                if (value.isNotEmpty()) {
                    searchQueryJob?.cancel()
                    searchQueryJob = viewModelScope.launch {
                        // Chosen before the search so that the first load of the starting tab
                        // sends its default analytics call.
                        callDefaultAnalytics = if (selectDealsTabDefault) {
                            AnalyticsSearchType.DefaultDeals
                        } else {
                            AnalyticsSearchType.DefaultProducts
                        }

                        // The single-list UI reapplies the aisle, suggestion or deals preselection
                        // and the saved chips to params before searching.
                        if (!tabToggleToBeShown) {
                            updatePreselectedFilterQuery()
                        }
                        // With the deals search experience on, only the query's typed flag is set
                        // and no search starts here.
                        if (isDealsSearchExperienceEnabled) {
                            isUserTypeSearchQuery = true
                        } else {
                            // Otherwise the first products page and the deals are both requested
                            // for the new query.
                            searchProductsApiCallV2(
                                shouldIncludeEmptyItems = true
                            )
                            fetchAllDealsData()
                        }
                    }
                }
            }
        }

    /**
     * Live data for the weekly ad zone.
     * Holds the response from the weekly ad zone in AEM.
     */
    internal val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()

    /**
     * False while a first page loads, so tab clicks wait for results; endProductSearchRequest sets
     * it back to true.
     */
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    val _searchProductItems = MutableLiveData<List<ProductModel>>()
    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()

    /**
     * Deals and products counts that handleNullResultsView reads to choose the no-results view and
     * navigation cards.
     */
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _searchProductsCountLiveData = MutableLiveData<Int>()
    /**
     * Posted only for the first page of a non-list search; getDynamicFilterTileDataUiModel reads
     * the current value.
     */
    private val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>()

    val _searchRecipeCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    /**
     * Posts the app path of a keyword redirect that the screen can navigate to.
     */
    private val _keywordRedirectLiveData = MutableLiveData<String>()
    /**
     * True after a first page so the list jumps to the top; false after an appended page.
     */
    private val _scrollToTop = MutableLiveData<Boolean>()

    /**
     * Gets the spotlight model when spotlight is not shown on the horizontal product card.
     */
    val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel>()

    /**
     * Observable data to track visibility of the first navigation card.
     */
    @field:Bindable
    var visibleNavigationCardView1: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Visibility events for the second navigation card, the weekly ads carousel and the no results view
    var visibleNavigationCardView2: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var visibleNoResults: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * The no-results message formatted by showNoResultsView with the count and query.
     */
    var noResultsData: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Posted by postPersistentFilterCount only in the single-list UI.
     */
    private val _persistentFilterCount = MutableLiveData<Int>()
    @get:Bindable
    var navigationCardData1: NavigationCardData? =
        null
        private set
    // Backing field for navigation card data (second card)
    var navigationCardData2: NavigationCardData = NavigationCardData(
        cardIcon = R.drawable.ic_pickup,
        cardDescription = "",
        clickAction = {}
    )
        private set

    /**
     * Maps each sponsored product's view beacon id to whether its impression was sent. IO jobs
     * write it, so every access here holds its monitor.
     */
    private val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = hashMapOf()

    val criteoRelevancyAddToCartTracker: HashSet<String>
        get() = criteoRelevancyAddToCartTrackerDelegate.value

    /**
     * When true, ad beacons go through criteoAdUseCase tagged with the search screen; when false,
     * they go through criteoAdRepo.
     */
    private val isGlobalBeaconTrackerEnabled by lazy {
        BackendConfigHelper.isGlobalBeaconTrackerEnabled()
    }

    val isUniversalBeaconsEnable: Boolean
        get() = isUniversalBeaconsEnableDelegate.value

    val isTopBottomSpaSplitEnabled: Boolean
        get() = isTopBottomSpaSplitEnabledDelegate.value


    private val _searchItemListStateDelegate = mutableStateOf(ProductListState.IDLE)

    val weeklyAdAEMZoneUiModelLiveData: LiveData<AEMZoneUiModel>
        get() = _weeklyAdAEMZoneUiModelLiveData

    val shouldAllowClickOnTabbedUI: LiveData<Boolean>
        get() = _shouldAllowClickOnTabbedUI

    @get:Bindable
    val searchProductItems: LiveData<List<ProductModel>>
        get() = _searchProductItems

    val searchDealsLiveData: LiveData<RecyclerDataWrapper>
        get() = _searchDealsLiveData

    val searchDealsCountLiveData: LiveData<Int>
        get() = _searchDealsCountLiveData

    val searchProductsCountLiveData: LiveData<Int>
        get() = _searchProductsCountLiveData

    val dynamicFilterTileLiveData: LiveData<List<Filter>>
        get() = _dynamicFilterTileLiveData

    val searchRecipeCountLiveData: LiveData<Int>
        get() = _searchRecipeCountLiveData

    val progressDealsSpinnerStatus: LiveData<Boolean>
        get() = _progressDealsSpinnerStatus

    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    val refineNavigation: LiveData<Boolean>
        get() = _refineNavigation

    val emptyDealsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyDealsSearchResultsLiveData

    val emptyProductsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyProductsSearchResultsLiveData

    val keywordRedirectLiveData: LiveData<String>
        get() = _keywordRedirectLiveData

    val scrollToTop: LiveData<Boolean>
        get() = _scrollToTop

    val persistentFilterCount: LiveData<Int>
        get() = _persistentFilterCount

    fun setNavigationCardData1(value: NavigationCardData) {
        navigationCardData1 = value
        notifyPropertyChanged(BR.navigationCardData1)
    }

    fun setNavigationCardData2(value: NavigationCardData) {
        navigationCardData2 = value
        notifyPropertyChanged(BR.navigationCardData2)
    }

    /**
     * Returns the live map, not a copy, so a caller that changes it must synchronize on it as this
     * class does.
     */
    fun getSponsoredAdsImpressionTracker(): HashMap<String, Boolean> {
        return sponsoredAdsImpressionTracker
    }

    private val criteoRelevancyAddToCartTrackerDelegate: Lazy<HashSet<String>> = lazy { HashSet() }

    private lateinit var isGlobalBeaconTrackerEnabledDelegate: Lazy<Boolean>

    private val isUniversalBeaconsEnableDelegate: Lazy<Boolean> = lazy(IsUniversalBeaconsEnableLambda)

    private val isTopBottomSpaSplitEnabledDelegate: Lazy<Boolean> = lazy(IsTopBottomSpaSplitEnabledLambda)

    /**
     * The first list item of itemType 17, which addPlaceholderForItem inserts; null until that
     * placeholder exists.
     */
    val crossSellCarousel: ProductModel?
        get() = searchProductItems.value?.find { it.itemType == 17 }

    /**
     * The first list item of itemType 18, which handleSpotlightBanner inserts.
     */
    val spotlightCarousel: ProductModel?
        get() = searchProductItems.value?.find { it.itemType == 18 }

    /**
     * Reports the add-to-cart on the IO dispatcher and returns the job so callers can wait or
     * cancel.
     */
    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        return doInIo {
            criteoRelevancyUseCase.onAddToCart(criteoRelevancyData)
        }
    }

    /**
     * Fires the ad impression for the product at [position], if the list holds one there.
     */
    fun trackSponsoredAdImpression(productList: List<ProductModel>?, position: Int) {
        productList?.apply {
            // Positions at or past the end are ignored.
            if (this.size <= position) return@apply
            this[position]?.apply {
                trackSponsoredProduct(this)
            }
        }
    }

    /**
     * Strips the view beacon to its id with the "rm?" key and sends it through
     * executeCriteoAdImpressionAPI, which also marks the id as viewed.
     */
    fun trackSponsoredProduct(productModel: ProductModel?) {
        productModel?.apply {
            productModel.eventTracking?.beacons?.onViewBeacon?.run {
                executeCriteoAdImpressionAPI(this.beaconId("rm?"))
            }
        }
    }

    fun trackSponsoredProductAdViewImpressions(beaconId: String?): Job {
        return doInIo {
            criteoAdUseCase.onAdViewed(beaconId, AdScreen.SEARCH)
        }
    }

    /**
     * The id is marked true before the impression is sent, so isSponsoredProductNotViewed turns
     * false for it. The mark is made inside the IO job, so a check made just after this call can
     * still see false.
     */
    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        synchronized(sponsoredAdsImpressionTracker) { getSponsoredAdsImpressionTracker()[adId] = true }
        criteoAdRepo.onAdViewed(adId)
    }

    /**
     * Null lists, positions past the end and null items all count as already viewed.
     */
    fun isSponsoredAdNotViewed(productList: List<ProductModel>?, position: Int): Boolean {
        return productList?.run {
            if (this.size <= position) return false
            this[position]?.run {
                isSponsoredProductNotViewed(this)
            }
        } ?: false
    }

    /**
     * True only for a sponsored product whose view beacon id is in the tracker with false. An id
     * never registered reads as null, which is not false, so an unregistered product counts as
     * viewed.
     */
    fun isSponsoredProductNotViewed(productModel: ProductModel?): Boolean {
        return productModel?.run {
            if (productModel.showSponsored) {
                return synchronized(sponsoredAdsImpressionTracker) { sponsoredAdsImpressionTracker[productModel.onViewBeaconId] } == false
            } else return false
        } ?: false
    }

    /**
     * Collects the load beacons of sponsored items only, strips each with the given key, and sends
     * them in one batch; an empty batch sends nothing.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val onLoadBeacons = mutableListOf<String>()
        items.filter { it.showSponsored }.run {
            this.forEach { it.eventTracking?.beacons?.onLoadBeacon?.run { onLoadBeacons.add(this.beaconIdWithoutKey("rm?rm_e=")) } }
        }

        if (onLoadBeacons.isNotEmpty()) {
            executeCriteoAdLoadAPI(onLoadBeacons)
        }
    }

    private val mutableSearchData = MutableLiveData<SearchState>()

    val searchData: LiveData<SearchState> get() = mutableSearchData

    private val mutableSponsoredProductData = MutableLiveData<SponsoredProductState>()

    val sponsoredProductData: LiveData<SponsoredProductState> get() = mutableSponsoredProductData

    private lateinit var mutableClickedProduct: ProductModel

    private val mutableSearchError = MutableLiveData<String>()

    val searchError: LiveData<String> get() = mutableSearchError

    //region Assortment
    private val mutableLocalClearMsg = MutableLiveData<Pair<List<LocalClearCategory>?, String>>()

    val localClearMsg: LiveData<Pair<List<LocalClearCategory>?, String>> get() = mutableLocalClearMsg

    //endregion Assortment

    //region SP Ads
    fun trackOnLoadPlacementBeacon(onLoadBeacon: String) =
        doInIo {
            criteoAdRepo.onAdsLoaded(listOf(onLoadBeacon))
        }

    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String) =
        doInIo {
            criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), AdScreen.SEARCH)
        }

    fun trackPlacementBeaconViewImpressions(onViewBeacon: String) =
        doInIo {
            criteoAdUseCase.onAdViewed(onViewBeacon, AdScreen.SEARCH)
        }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>)  =
        doInIo {
            criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), AdScreen.SEARCH)
        }

    fun trackOnViewPlacementBeacon(onViewBeacon: String) =
        doInIo {
            criteoAdRepo.onAdViewed(onViewBeacon)
        }

    /**
     * Null or empty click beacons are skipped; placement beacons are stripped with the longer
     * rm?rm_e= key.
     */
    fun trackOnClickPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons
            ?.placementOnClickBeacon
            ?.takeIf { it.isNotNullOrEmpty() }?.let { beaconClickAPI ->
                executeCriteoAdClickAPI(beaconClickAPI.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="))
            }
    }

    fun trackPlacementBeaconAdClick(beacon: String?) =
        doInIo {
            criteoAdUseCase.onAdClicked(beacon?.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="), AdScreen.SEARCH)
        }

    /**
     * Product click beacons are stripped with the shorter "rm?" key, unlike placement beacons.
     */
    fun trackCriteoOnClickBeacon(eventTracking: EventTracking?) {
        eventTracking
            ?.beacons
            ?.onClickBeacon
            ?.takeIf { it.isNotNullOrEmpty() }?.let { beaconClickAPI ->
                executeCriteoAdClickAPI(beaconClickAPI.beaconId("rm?"))
            }
    }

    fun trackSponsoredProductAdClick(beacon: String?) =
        doInIo {
            criteoAdUseCase.onAdClicked(beacon?.beaconId("rm?"), AdScreen.SEARCH)
        }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>) =
        doInIo {
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    //endregion SP Ads

    fun executeCriteoAdClickAPI(adId: String) = doInIo { criteoAdRepo.onAdClicked(adId) }

    /**
     * Registers each unseen sponsored id as not viewed. Existing entries keep their value, so an
     * ad already seen on page 1 stays true when page 2 arrives, and null ids are skipped.
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {

        items.filter {
            it.showSponsored
        }.forEach {
            val id = it.onViewBeaconId
            synchronized(sponsoredAdsImpressionTracker) {
                if (id != null && !sponsoredAdsImpressionTracker.containsKey(id)) {
                    sponsoredAdsImpressionTracker[id] = false
                }
            }
        }
    }

    /**
     * Keeps every key but marks all of them unviewed, so each impression can fire again.
     */
    fun resetSponsoredTrackMap() {
        synchronized(sponsoredAdsImpressionTracker) {
            sponsoredAdsImpressionTracker.entries.forEach {
                it.setValue(false)
            }
        }
    }

    /**
     * Counts only DealUiModel entries, so a list holding nothing but other items still shows the
     * empty state; the value is set on the calling main thread.
     */
    fun checkAndUpdateIfEmptyResults() {
        val isDealsResultsEmpty = dealsSearchDataList.filterIsInstance<DealUiModel>().isEmpty()
        _emptyDealsSearchResultsLiveData.value = isDealsResultsEmpty
    }

    /**
     * Posts true only when the product list is null or empty and the last response reported zero
     * results.
     */
    fun checkAndUpdateIfProductsEmptyResults() {
        _emptyProductsSearchResultsLiveData.postValue(
            _searchProductItems.value.isNullOrEmpty() && searchTotal == 0
        )
    }

    /**
     * Posts the refine navigation, then sends one analytics call: list-search screen state,
     * single-list sort-filter state, or tabbed refine action.
     */
    fun refineClickNavigation() {
        _refineNavigation.postValue(true)

        if (isProductListSearch) {
            // These keys stay in the shared argMap and travel with later trackAnalytics calls for
            // list searches.
            argMap[DataKeys.ACTION] = "screenLoad"
            argMap[DataKeys.NAV] = "cta:my-items:search-results|icon|sort-and-filter"
            AnalyticsReporter.trackState(
                AnalyticsScreen.LIST_SEARCH_RESULTS_REFINE,
                argMap
            )
        } else if (!tabToggleToBeShown) {
            argMap[DataKeys.NAV] = "cta:search:results:products|cta|filter-and-sort"
            argMap[DataKeys.SUBSECTION2] = "sort-filter"
            if (isDynamicFacetsEnabled) {
                argMap[DataKeys.IMPRESSIONS] = "dfcts"
            }
            AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_SORT_FILTER, argMap)
        } else {
            val map = HashMap<String, Any>()
            AdobeAnalytics.trackAction("search-results:products|refine", map)
        }
    }

    // Health (pharmacy) coupons first, then deals ordered by type priority: pd, WS, cc, then the rest
    fun sortComparator(): Comparator<DealUiModel> {
        val dealsPriorityMap = hashMapOf(
            "pd" to 0,
            "WS" to 1,
            "cc" to 2,
        )

        val comparator = compareByDescending<DealUiModel> { it.isHealthCoupon }

        // Health (pharmacy) coupons sort first because compareByDescending puts true before false. Ties are
        // then ranked pd, WS, cc, and any other or null deal type gets 3, so it lands last.
        // For example, cc (2) comes before "xx" (3). Keys match case-sensitively, so "ws" counts
        // as unknown.
        return comparator.thenComparing { first, second ->
            (dealsPriorityMap[first.type] ?: 3).compareTo(dealsPriorityMap[second.type] ?: 3)
        }
    }

    override fun searchLocalDeals(query: String) {
        searchJob?.cancel() // cancel pre-existing block still in execution.

        // The spinner is set on the main thread before the IO work starts.
        _progressDealsSpinnerStatus.value = true
        searchJob = viewModelScope.launch {
            val resultModel = withContext(Dispatchers.IO) {
                searchLocalDealsBaseUiModel()
            }

            // Update the search results
            _progressDealsSpinnerStatus.value = false
            // The whole deals list is replaced, sorted, on each local search.
            dealsSearchDataList.clear()
            dealsSearchDataList.addAll(
                (resultModel as AllDealsUiModel).data.sortedWith(
                    sortComparator(),
                ),
            )

            // Update filtered deals list
            checkAndUpdateIfEmptyResults()
            _searchDealsCountLiveData.value = dealsSearchDataList.size
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)
            // uiType 3 in this model makes trackAnalytics reset the dynamic tile analytics data.
            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            // The default deals analytics run only while callDefaultAnalytics is DefaultDeals, and
            // switching it to TabsToggle keeps a later reload from sending the call again.
            if (::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultDeals) {
                trackAnalytics(
                    "deals",
                    0,
                    analyticsType,
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    searchQuery,
                    dealsSearchDataList.size,
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    override fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {
        searchJob?.cancel()

        _progressDealsSpinnerStatus.value = true
        _searchItemListStateDelegate.value = ProductListState.LOADING
        // A fresh search clears the list while paging appends to it; both run under the same
        // cancellable searchJob.
        if (!isPaginationRequired) {
            dealsSearchDataList.clear()
        }

        searchJob = viewModelScope.launch {
            // Load deals for the query from the new xapi
            val result = withContext(Dispatchers.IO) {
                searchDealsFromNewXapiBaseUiModel(query)
            }
            // Dismiss Progress Dialog
            _progressDealsSpinnerStatus.value = false
            if (result.status == Status.SUCCESS && result.data is DealsHubUiModel) {
                if (result.data.data.isNotEmpty()) {
                    // Each page is sorted on its own before it is appended, so the ordering holds
                    // within a page, not across pages.
                    dealsSearchDataList.addAll(result.data.data.sortedWith(sortComparator()))
                    _searchDealsCountLiveData.value = dealsSearchDataList.size
                } else {
                    _searchDealsCountLiveData.value = 0
                }
                val nextPageToken = result.data.miscInfo?.nextPageToken
                // A missing token becomes "", which stops fetchNextPageDealsData from paging
                // further.
                dealHubSearchNextPageToken = nextPageToken ?: ""
                isFetchNewDealsSuccess = true
            } else {
                // A failure posts the message and zeroes the count but keeps the entries already
                // loaded.
                result.message?.let { errorMessageLiveData.postValue(it) }
                _searchDealsCountLiveData.value = 0
                isFetchNewDealsSuccess = false
            }
            _searchItemListStateDelegate.value = ProductListState.IDLE
            // The empty state comes from the whole accumulated list, not just the last page.
            _emptyDealsSearchResultsLiveData.value = dealsSearchDataList.isEmpty()
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)
            handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            if (::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultDeals) {
                trackAnalytics(
                    "deals",
                    0,
                    analyticsType,
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    searchQuery,
                    dealsSearchDataList.size,
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    fun fetchNextPageDealsData(searchQuery: String) {
        // Pages only while the token is non-empty; a null token before the first load blocks
        // paging too.
        if (isNotNullOrEmpty(dealHubSearchNextPageToken)) {
            searchDealsFromNewXapi(searchQuery, true)
        }
    }

    fun refreshDealsDataInNewFlow() {
        searchJob?.cancel()
        // Show loading state
        _progressDealsSpinnerStatus.value = true
        _searchItemListStateDelegate.value = ProductListState.LOADING
        // Start a new coroutine job
        searchJob = viewModelScope.launch {
            // Every entry must be a DealUiModel or the cast throws.
            val productIdList = dealsSearchDataList.map { (it as DealUiModel).id }
            val resDeals = withContext(Dispatchers.IO) {
                refreshDealsUiModels(productIdList)
            }
            // An empty refresh result keeps the old list in place.
            if (resDeals.isNotEmpty()) {
                val sortedList = resDeals.sortedWith(sortComparator())
                dealsSearchDataList.apply {
                    clear()
                    addAll(sortedList)
                }
                val dataWrapper = RecyclerDataWrapper(dealsSearchDataList)
                _searchDealsLiveData.value = dataWrapper
            }

            // Update UI
            _progressDealsSpinnerStatus.value = false
            _searchItemListStateDelegate.value = ProductListState.IDLE
        }
    }

    /**
     * method to refresh the deals data
     */
    fun refreshDealsData(forceRefresh: Boolean = false) {
        if (shouldRefreshData() || forceRefresh) {
            if (isDealsSearchExperienceEnabled) {
                // In the new flow, a failed earlier load triggers a full reload. Otherwise the
                // loaded ids are refreshed only when shouldRefreshData is true, so forceRefresh
                // alone after a successful load fetches nothing.
                if (!isFetchNewDealsSuccess) {
                    searchDealsFromNewXapi(searchQuery, false)
                } else if (shouldRefreshData()) {
                    refreshDealsDataInNewFlow()
                }
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            } else {
                // The older flow passes forceRefresh on to fetchAllDealsData.
                fetchAllDealsData(forceRefresh)
            }
        }
    }

    /**
     * method to preselect the search filter query from suggestions
     */
    fun updatePreselectedFilterQuery() {
        // Clearing the list lets handleFilter rebuild an aisle selection from fq_1 until
        // onFilterSelection adopts the new list.
        mFilteredList = null
        val filterObjectArrayList = ArrayList<FilterObject>()
         // Only one preselection applies, in this priority: aisleName, then a category suggestion,
         // then an own-brand suggestion, then the deals option.
         if (aisleName.isNotNullOrEmpty()) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(aisleName, FilterType.FILTER_AISLE_NAME, true).build()
            )
        } else if (selectedSuggestionFilterUiModel?.isCategory == true) {
            // a selected category suggestion is preselected as an aisle filter
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter,
                    FilterType.FILTER_AISLE_NAME, true
                ).build()
            )
        } else if(selectedSuggestionFilterUiModel?.isOwnBrand == true){
            // a selected own brand suggestion is preselected as a brand filter
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter,
                    FilterType.FILTER_BRAND_NAME, true
                ).build()
            )
        }
        else if (productsWithDealsFilterChecked) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    "Products with Deals", FilterType.FILTER_SAVINGS_NAME,
                    true
                ).build()
            )
        }
        // Skipped when nothing is preselected, so the existing fq_ keys stay untouched.
        if (filterObjectArrayList.isEmpty().not()) {
            onFilterSelection(filterObjectArrayList)
        }
        // The saved chips are added after onFilterSelection has reset the counter and fq_ keys, so
        // they are counted and written again.
        prepareSavedPersistentFilters()
    }

    /**
     * filter out items that have unavailable status.
     * @param productList the list of products.
     * @return the filtered list.
     */
    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> {
        return productList.filter { it.getUnavailabilityMessage().isEmpty() }
    }

    /**
     * The same list instance is set again after its items are changed, so observers fire even
     * though the reference is unchanged.
     */
    fun updateTheSearchList() {
        _searchProductItems.value?.let { productList ->
            for (product in productList) {
                product.showAddButton = false
            }
            _searchProductItems.value = productList
        }
    }

    suspend fun googleAdsApiCall(
        adPlacement: String, isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd>? {
        // Returns null without a request while the ad flag is off.
        if (adobeGoogleAdOnSearch) {
            // Limited-ad mode is turned on before the request when tracking is disabled; the
            // first-page handler turns it off again once ads have been requested.
            if (isTrackingDisabled) {
                // Limit ad tracking
                Util.aemSupportPreferences.setGAMLimitedAds(true)
        }
            // A new correlator is generated before every ad request.
            GAMUtil.generateCorrelatorId()
            return searchUseCase.fetchAdsFromGoogleAdManagerSDK(
                searchQuery, adPlacement, isTrackingDisabled
            )
        }
        return null
    }

    suspend fun googleAdSpotlightProductCarouselApiCall(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? {
        return if (searchStartIndex == 0) {
            // Spotlight products are only fetched for the first page of results
            searchUseCase.fetchSpotlightProducts(
                componentType =  SpotlightComponentType.SpotlightCarousel(searchQuery),
                isTrackingDisabledForSpotlight(isTrackingDisabled)
            )
        } else
            null
    }

    /**
     * Reset before each request and recomputed from the response totals on success.
     */
    var isLastPage = false

    /**
     * Program names that getProgramType joins into the request, and that the first-page handler
     * compares with a carousel's pgmName.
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

    /**
     * Runs one page of the product search. The first page (searchStartIndex 0) rebuilds the whole
     * list with ads, carousels, header and placeholders, and a later page appends its products to
     * the current list. Every handled response or thrown exception ends with
     * endProductSearchRequest, except a followed keyword redirect.
     */
    fun searchProductsApiCallV2(changedMethod: FilterSortDialogFragment.CHANGED_METHOD = FilterSortDialogFragment.CHANGED_METHOD.NONE, isForSubstitute: Boolean = false, settings: Settings = Settings.GetSingltone(), aemSupportPrefs: AEMSupportPreferences = AEMSupportPreferences.getInstance(settings.appContext), userTypedSearch: Boolean = false, persistentFilterClick: Boolean = false, shouldIncludeEmptyItems: Boolean = false) {
        // shouldIncludeEmptyItems is named by the search entry's product search; the search request
        // takes no such option, so it is accepted only.
        val isAemMarketplaceEnabled = aemSupportPrefs.isAemMarketplaceEnabled
        // Read from preferences on each call, so a change takes effect on the next search.
        val isWineD2CEnabled = WallGuardedPreferences(settings.appContext).isWineD2CEnabled()
        val adPlacementName =
            Settings.GetSingltone().appContext.getString(R.string.apptopb1)
        // The page window sent with the request. For example, a limit of 30 with start 30 asks for
        // results 31 to 60.
        params[ROWS] = searchLimit.toString()
        params["start"] = searchStartIndex.toString()
        isLastPage = false
        _progressProductsSpinnerStatus.value = true
        _searchItemListStateDelegate.value = ProductListState.LOADING
        // Tab clicks are blocked only while a first page loads; endProductSearchRequest re-enables
        // them once a response is handled.
        if (searchStartIndex == 0){
            _shouldAllowClickOnTabbedUI.value = false
        }
        shouldAllowFilterClick = true
        // The variant applies only to a single search, not a list search.
        if (!isProductListSearch) {
            // Only for a single search request
            AdobeTargetPreferences(context = Settings.GetSingltone().appContext).adobeOwnedBrandBoostExperience?.let {
                params["variant"] = it
            }
        }

        // All response handling below runs on the IO dispatcher, so LiveData updates use
        // postValue.
        viewModelScope.async(Dispatchers.IO) {
            var response: Resource<ProgramSearchResponse>? = null
            try {
                // A global page name that other code reads while the request runs; it is empty for
                // a list search.
                Constants.PAGE_NAME = if (isFromMyListSearch) "" else "search-results"

                response = async {
                    searchProgramResult(
                        isForSubstitute,
                        isAemMarketplaceEnabled,
                        isWineD2CEnabled
                    )
                }.await()
            } catch (e: Exception) {
                // A thrown request leaves response null, so the handling below is skipped after
                // the error state and the end of the request are set.
                LogAdapter.error("CoroutineScope", e.message)
                _searchItemListStateDelegate.value = if (searchStartIndex == 0) ProductListState.ERROR else ProductListState.PAGINATION_EXHAUST
                endProductSearchRequest()
            }
            response?.let { pgmResponse ->
                if (pgmResponse.status == Status.SUCCESS) {
                    // Success moves the list state back to IDLE before the list itself is built.
                    _searchItemListStateDelegate.value = ProductListState.IDLE
                    val searchResponse = response?.data
                    val productsResponse = searchResponse?.primaryProducts
                    // The impression is tracked with the requested start index before
                    // searchStartIndex is overwritten below.
                    trackPrimaryProductsSearchImpression(searchResponse, searchStartIndex, analyticsType)

                    // The totals and start index come from the response, so the page branch below
                    // follows the start the server returns.
                    searchTotal =
                        productsResponse?.response?.numFound ?: 0
                    pgmSearchTotalCount =
                        searchResponse?.pgmList?.firstOrNull()?.response?.numFound ?: 0
                    searchStartIndex =
                        productsResponse?.response?.start ?: 0
                    // pageUid is used only when a relevancy flag is on.
                    val pageUid =
                        if (isFeatureRelevancySearchItemEnabled || isFeatureRelevancyPDPPageLoadEnabled){
                            searchResponse?.pgmList?.firstOrNull()?.response?.pageUid
                        } else {
                            null
                        }

                    _searchRecipeCountLiveData.postValue(
                        searchResponse?.recipe?.response?.numFound ?: 0
                    )
                    if (productsResponse?.keywordRedirect?.redirectedUrl != null) {
                        // The URL is lowercased before parsing, so the path and the query value
                        // are lower case; the title is capitalized again below.
                        val redirectedUrlString = productsResponse.keywordRedirect?.redirectedUrl?.lowercase()
                        val redirectedUrl = Uri.parse(redirectedUrlString)
                        val redirectedUrlPath = redirectedUrl.path ?: ""
                        searchRedirectQueryParam =
                            redirectedUrl.getQueryParameter("q")?.trim()?.toString() ?: ""
                        searchRedirectTitleParam =
                            redirectedUrl.getQueryParameter("screentitle")?.let { Utils.capitalized(it) }?.trim()?.toString() ?: ""

                        // Outside modify-order mode, a supported redirect path is posted and the
                        // spinner stopped, and the handler returns at once, so none of the list,
                        // filter or end-of-request steps below run for this response.
                        if (!MainActivity.isInModifyOrderMode()) {
                            if (redirectedUrlPath.isNotNullOrEmpty() && KeywordRedirectUtil.isNavigationSupported(redirectedUrlPath)) {
                                _keywordRedirectLiveData.postValue(redirectedUrlPath)
                                _progressProductsSpinnerStatus.postValue(false)
                                return@async
                            }
                        }
                    }
                    // A later page appends its parsed products to a copy of the current list.
                    if (searchStartIndex != 0) {
                        val oldList = searchProductItems.value?.toMutableList()
                        val newList =
                            productsResponse?.response?.bloomreachProducts?.onEach {
                                it.searchTerm = searchQuery
                            }?.toMutableList() ?: mutableListOf()
                        val beacons = productsResponse?.response?.placementBeacons
                            ?.takeIf { isUniversalBeaconsEnable }
                        // Placement beacons are attached only when universal beacons are enabled.
                        val parsedProductsList =
                            ProductModel.parseProducts(
                                products = newList as List<SmartProductInfo>,
                                placementBeacons = beacons)
                        if ( (isFeatureRelevancySearchItemEnabled || isFeatureRelevancyPDPPageLoadEnabled) && pageUid.isNotNullOrEmpty()) {
                            parsedProductsList.onEach {
                                it.pageUid = pageUid
                            }
                        }
                        // New sponsored ids are registered before the list is posted, so their
                        // impressions can be tracked when shown.
                        setSponsoredAdsTracker(parsedProductsList)
                        oldList?.addAll(parsedProductsList)
                        // Passing whether the page came back empty lets a short last page place
                        // the video placeholder at the end.
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem( SPOTLIGHT_VIDEO_AD_INDEX, oldList ?: mutableListOf(), 25,
                                                    canDisplaySpotlightVideoAd, parsedProductsList.isEmpty())
                        }
                        // The cross-sell placeholder (itemType 17) goes after the 28th product
                        // when there is room or the list is complete.
                        addPlaceholderForItem(28,oldList ?: mutableListOf(),17,isShowSpotlightOnHorizontalProductCard,parsedProductsList.isEmpty())
                        _searchProductItems.postValue(oldList ?: emptyList())
                        _scrollToTop.postValue(false)
                        // Load beacons follow one of three paths: universal top and bottom beacons
                        // or one universal beacon, the global tracker with its per-product list,
                        // or the legacy batch of product beacons. The first page uses the same
                        // choice.
                        if (isUniversalBeaconsEnable) {
                            if (isTopBottomSpaSplitEnabled) {
                                // track top and bottom beacons separately
                                val topBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(universalBeaconType = UniversalBeaconType.TOP, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(topBeacon ?: "")
                                val bottomBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(universalBeaconType = UniversalBeaconType.BOTTOM, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(bottomBeacon ?: "")
                            } else {
                                val beaconToTrack = parsedProductsList.getUniversalOnLoadBeacon()
                                trackPlacementBeaconLoadEvent(beaconToTrack)
                            }
                        } else if (isGlobalBeaconTrackerEnabled) {
                            trackSponsoredProductsLoadEvent(parsedProductsList)
                        } else {
                            trackOnLoadBeacons(items = parsedProductsList)
                        }
                        // Seller ids are taken from this page only and replace the previous value.
                        setSellerIdsForAnalytics(parsedProductsList)
                        // With a non-zero start this only re-posts cross-sell products already
                        // fetched; it does not fetch again.
                        fetchCrossSellProductsIfEligible(
                            oldList?.toMutableList(),
                            changedMethod,
                            persistentFilterClick,
                            sponsoredAnalyticsTag
                        )
                        isFirstFetchProductSuccess = false
                    } else {
                        // First page. The tiles are kept here and posted after the filters are
                        // rebuilt.
                        val productList = productsResponse?.dynamicFilters?.filter ?: emptyList()
                        dynamicFilterTileList = productList
                        if (isMerchBannerOnSearchEnabled) {
                            pgmMerchBanner = searchResponse?.banners
                        }
                        // Clears the video ad state so an error on the previous query does not
                        // block this one.
                        resetSpotlightVideoData()
                        // A missing disable flag counts as disabled.
                        val disableTracking: Boolean = productsResponse?.response?.disableTracking ?: true
                        // The inline ad and spotlight requests start together and are awaited one
                        // after the other.
                        val googleAdUltraSkinnyResultDeferred: Deferred<Resource<NativeCustomFormatAd>?> =
                            async {
                                googleAdUltraSkinnyResult(
                                    adPlacement = adPlacementName,
                                    isTrackingDisabled = disableTracking
                                )
                            }
                        val googleAdSpotlightProductCarouselResultDeferred: Deferred<Resource<SpotlightResponse>?> =
                            async {
                                googleAdSpotlightProductCarouselResult(isTrackingDisabled = disableTracking)
                            }
                        val googleAdUltraSkinnyResult: Resource<NativeCustomFormatAd>? =
                            googleAdUltraSkinnyResultDeferred.await()
                        // The inline ad counts only when it succeeded and carried data.
                        val isGamInlineAdSuccess: Boolean =
                            googleAdUltraSkinnyResult?.status == Status.SUCCESS
                                    && googleAdUltraSkinnyResult.data != null
                        //gam has been called so set gam limited ads to false always
                        Util.aemSupportPreferences.setGAMLimitedAds(false)

                        val googleAdSpotlightProductCarouselResult =
                            googleAdSpotlightProductCarouselResultDeferred.await()
                        // Spotlight counts as shown only with a banner and at least one product.
                        sponsoredAnalyticsTag.isSpotlightSuccess = googleAdSpotlightProductCarouselResult?.status == Status.SUCCESS
                                && googleAdSpotlightProductCarouselResult.data?.response?.spotlightBanner != null
                                && !googleAdSpotlightProductCarouselResult.data?.response?.docs.isNullOrEmpty()
                        val newList =
                            productsResponse?.response?.bloomreachProducts?.onEach {
                                it.searchTerm = searchQuery
                            }?.toMutableList() ?: mutableListOf()
                        val beacons = productsResponse?.response?.placementBeacons
                            ?.takeIf { isUniversalBeaconsEnable }
                        val parsedProductsList =
                            ProductModel.parseProducts(
                                products = newList as List<SmartProductInfo>,
                                placementBeacons = beacons)
                                .toMutableList()
                        // Row and slot coordinates are computed on the product list alone, before
                        // ads, carousels and headers are inserted.
                        parsedProductsList.forEach {
                            it.productModelForAnalytics.rowSlotPosition =
                                it.getCoordinatesFrom(parsedProductsList, null)
                        }
                        setSellerIdsForAnalytics(parsedProductsList)
                        // The carousel is the first program entry with products and an order.
                        // Without one, the first entry is still used for impression tracking.
                        val carouselResponse = searchResponse?.pgmList?.firstOrNull { carouselResponse  ->
                            !carouselResponse.response?.docs.isNullOrEmpty() && !carouselResponse.order.isNull()
                        }
                        if ((isFeatureRelevancySearchItemEnabled || isFeatureRelevancyPDPPageLoadEnabled) && pageUid.isNotNullOrEmpty()) {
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
                        // A wine carousel is inserted unless carousels are hidden for add-to-list,
                        // and it clears the merch banner.
                        if (carouselResponse != null && carouselResponse.pgmName == ProgramSearchType.WINE.value && !hideCarouselForAddToListOnSearch) {
                            // Handle Wine Carousel
                            val wineResponse =
                                SearchCarouselDataMapper.transformCarouselResponseToWineCarouselResponse(carouselResponse = carouselResponse)
                            handleWineCarouselPositionAndSetData(
                                parsedProductsList,
                                Resource.success(wineResponse),
                                getCarouselPosition(carouselResponse.order)
                            )
                            pgmMerchBanner = null
                        } else if (carouselResponse?.pgmName == ProgramSearchType.MKP.value || (carouselResponse?.pgmName == ProgramSearchType.MKP_CROSS_SELLER.value && !hideCarouselForAddToListOnSearch)) {
                            // Handle MKP Carousel
                            val mkpResponse =
                                SearchCarouselDataMapper.transformCarouselResponseToMKPCarouselResponse(carouselResponse = carouselResponse)
                            // An mkp carousel is always used. An mkp cross-seller carousel is used
                            // only when carousels are not hidden.
                            handleMKPCarouselPositionAndSetData(
                                parsedProductsList,
                                Resource.success(mkpResponse),
                                getCarouselPosition(carouselResponse.order),
                                SearchCarouselDataMapper.transformCarouselResponseToMKPProductsByBloomReachResponse(
                                    carouselResponse = carouselResponse
                                )
                            )
                        } else {
                            // Without a carousel the product count is searchTotal alone; the
                            // carousel branches post a count that adds their own results.
                            _searchProductsCountLiveData.postValue(searchTotal)
                        }
                        // Inserts the inline ad at index 0, then spotlight, then the header, ahead
                        // of the products.
                        setPositionForSearchProductListHeader(
                            googleAdUltraSkinnyResult,
                            googleAdSpotlightProductCarouselResult?.data,
                            parsedProductsList,
                            sponsoredAnalyticsTag.isSpotlightSuccess,
                            isGamInlineAdSuccess
                        )
                        // Sponsored ids are registered after all inserts, using the full list.
                        setSponsoredAdsTracker(parsedProductsList)
                        // The placeholders are placed after the header items, and
                        // addPlaceholderForItem offsets their product positions by the non-product
                        // items already in the list.
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(SPOTLIGHT_VIDEO_AD_INDEX, parsedProductsList,
                                25, canDisplaySpotlightVideoAd)
                        }
                        addPlaceholderForItem(28,parsedProductsList,17,isShowSpotlightOnHorizontalProductCard)

                        // The merch banner is placed only when its container validates. The
                        // context is rebuilt here first so setMerchBannerPosition can add the
                        // banner fields to it.
                        if (pgmMerchBanner?.let { AEMZoneUtil.validateContainerUnitFlexModuleOneEqual(it) } == true) {
                            uaeContextData =
                                ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                    dataResponse = searchResponse,
                                    autoSearch = isAutoSuggestion(),
                                    analyticsType = analyticsType,
                                    fromPage = "shop"
                                )
                            setMerchBannerPosition(parsedProductsList)
                        }
                        _searchProductItems.postValue(parsedProductsList)
                        _scrollToTop.postValue(true)
                        // Saved for fetchCrossSellProducts and mirrored into Compose state; it is
                        // sent as server-side page state only for auto-suggest picks or typed
                        // searches.
                        productSearchUaeContextData = ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                            dataResponse = searchResponse,
                            autoSearch = isAutoSuggestion(),
                            analyticsType = analyticsType,
                            fromPage = "shop",
                            disableTracking = searchResponse?.primaryProducts?.response?.disableTracking
                        )
                        _searchResultsUaeContextData.value = productSearchUaeContextData
                        if (isAutoSuggestion() || userTypedSearch) productSearchUaeContextData?.let { ServerSideTagAgent.trackState(it) }

                        if (isUniversalBeaconsEnable) {

                            if (isTopBottomSpaSplitEnabled) {
                                // track top and bottom beacons separately
                                val topBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(universalBeaconType = UniversalBeaconType.TOP, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(topBeacon ?: "")
                                val bottomBeacon = parsedProductsList.getTopOrBottomPlacementBeacon(universalBeaconType = UniversalBeaconType.BOTTOM, adEvent = AdEvent.LOAD)
                                trackPlacementBeaconLoadEvent(bottomBeacon ?: "")
                            } else {
                                val beaconToTrack = parsedProductsList.getUniversalOnLoadBeacon()
                                trackPlacementBeaconLoadEvent(beaconToTrack)
                            }
                        } else if (isGlobalBeaconTrackerEnabled) {
                            trackSponsoredProductsLoadEvent(parsedProductsList)
                        } else {
                            trackOnLoadBeacons(items = parsedProductsList)
                        }
                        // List searches do not report the search-success action.
                        if (!isFromMyListSearch) AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SUCCESSFUL)
                        // call spotlight video ad api if eligible
                        if (canDisplaySpotlightVideoAd && parsedProductsList.isNotEmpty() && !isSpotlightVideoAdInError) {
                            fetchSpotlightVideoAd(isTrackingDisabled = disableTracking)
                        }
                        // Always call CS API
                        fetchCrossSellProductsIfEligible(parsedProductsList, changedMethod, persistentFilterClick, sponsoredAnalyticsTag)
                        isFirstFetchProductSuccess = true
                    }
                    // The remainder decides the last page: total 95, start 60 and limit 30 leave
                    // 35, so more pages remain; start 90 leaves 5, so this is the last.
                    isLastPage =
                        searchTotal - searchStartIndex <= searchLimit
                    // The term is saved when products were found for a non-substitute search, or
                    // when a marketplace carousel reported sellers.
                    if (searchTotal > 0 && !isForSubstitute) {
                        addSearchTermToDB(searchQuery.lowercase());
                    } else if (this@SearchResultsViewModel.sellerCount > 0) {
                        addSearchTermToDB(searchQuery.lowercase());
                    }
                    // The filter list is rebuilt from the facets of every successful page, later
                    // pages included.
                    handleFilter(response?.data, userTypedSearch)
                    // Only For Single Search Request
                    if(searchStartIndex == 0 && !isProductListSearch){
                        _dynamicFilterTileLiveData.postValue(dynamicFilterTileList)
                    }
                    // In the single-list UI the saved chips are selected again in the rebuilt
                    // filter list.
                    if (!tabToggleToBeShown) {
                        updateSavedPersistentFilters()
                    }
                    checkAndUpdateIfProductsEmptyResults()
                } else{
                    // On failure, only the list state and the error message change; the current
                    // list stays.
                    _searchItemListStateDelegate.value = if (searchStartIndex == 0){ ProductListState.ERROR } else { ProductListState.PAGINATION_EXHAUST }
                    pgmResponse.message?.let { errorMessage ->
                        errorMessageLiveData.postValue(errorMessage)
                    }
                }
                endProductSearchRequest()
            }
            // With the deals experience on, the products no-results view is evaluated even when
            // the request threw.
            if (isDealsSearchExperienceEnabled) {
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
        }
    }

    /**
     * Ends a product search request that was handled or that threw: the spinner goes off and the
     * tab and filter click flags set at its start are undone.
     */
    private fun endProductSearchRequest() {
        _progressProductsSpinnerStatus.postValue(false)
        // Only undoes the block searchProductsApiCallV2 sets for a first page, so a later-page
        // response leaves the tabs as they are.
        if (_shouldAllowClickOnTabbedUI.value == false){
            _shouldAllowClickOnTabbedUI.postValue(true)
        }
        // Filter clicks stay allowed only while a request is in flight; searchProductsApiCallV2
        // sets the flag true when the request starts.
        shouldAllowFilterClick = false
    }

    /**
     * Returns true, meaning tracking is disabled, when the feature flag is off or the response
     * asked for it; only flag on and response false keeps tracking.
     */
    fun isTrackingDisabledForSpotlight(disableTracking: Boolean): Boolean {
        val enabled = UtilFeatureFlagRetriever.isDisableTrackingOnSearchBannerSpotlight()
        return !enabled || disableTracking
    }

    /**
     * Stores the response for updateSpotlightVideoAd and tracks load impressions only when the
     * response has both products and video markup, then fills or removes the placeholder.
     */
    fun fetchSpotlightVideoAd(isTrackingDisabled: Boolean): Job = doInIo {
        val type = SpotlightComponentType.SpotlightVerticalVideoBanner(searchQuery)
        val spotlightVideoResponse = searchUseCase.fetchSpotlightProducts(type, isTrackingDisabled)
        this@SearchResultsViewModel.spotlightVideoResponse = spotlightVideoResponse

        spotlightVideoResponse.data?.response?.let { spotlightResponse ->
            val parsedProductList = ProductModel.parseProducts(spotlightResponse.docs.orEmpty())
            parsedProductList.takeIf {
                val xmlVideoVAST = spotlightResponse.videoContent?.xmlVideoVAST
                it.isNotEmpty() && xmlVideoVAST.isNotNullOrEmpty()
            }?.let { validProductList ->
                trackSponsoredImpressionsFromResponse(
                    validProductList,
                    spotlightResponse.placementBeacons
                )
            }
        }

        updateSpotlightVideoAd()
    }

    fun fetchCrossSellProductsIfEligible(
        searchList: List<ProductModel>?,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        // The anchor product is the first organic product, or else the first sponsored product;
        // its id and aisle drive the cross-sell request.
        if (isShowSpotlightOnHorizontalProductCard) {
            val eligibleProduct = searchList
                ?.firstOrNull { it.isOrganicProduct() }
                ?: searchList?.find { it.isSponsoredOrBpnProduct() }

            eligibleProduct?.let {
                when {
                    // Only the first page fetches; later pages re-post the earlier products once
                    // the placeholder exists.
                    searchStartIndex == 0 -> fetchCrossSellProducts(
                        it.id.toString(),
                        it.aisleId.toString(),
                        changedMethod,
                        persistentFilterClick,
                        sponsoredAnalyticsTag
                    )

                    crossSellPlaceholderAdded -> {
                        // Later pages re-post the cross-sell products already fetched for the first page
                        crossSellProductList?.let { crossSellProductList ->
                            crossSellProductResponseReceived.postValue(crossSellProductList)
                        }
                    }
                }
            }
        } else {
            // Without the horizontal card, list-detail searches still send their first-page
            // analytics here.
            if ((Constants.IS_FROM_SHOPPING_LIST_DETAIL || Constants.IS_FROM_ALL_LIST_DETAIL) && searchStartIndex == 0) {
                handleWellnessTagAnalytics(
                    changedMethod,
                    persistentFilterClick,
                    sponsoredAnalyticsTag,
                    0
                )
            }
        }
    }

    fun updateSpotlightVideoAd() {
        val searchProductList = searchProductItems.value
        // 25 is the item type of the spotlight vertical video ad placeholder
        val indexOfSpotlightVideoAd = searchProductList?.indexOfFirst {
            it.itemType == 25 && it.showShimmer
        } ?: RecyclerView.NO_POSITION

        // Nothing happens unless a shimmering video placeholder is in the list.
        if (indexOfSpotlightVideoAd != RecyclerView.NO_POSITION) {
            val spotlightVideoResponse = this.spotlightVideoResponse

            if (spotlightVideoResponse != null) {
                if (spotlightVideoResponse.status == Status.SUCCESS) {
                    if (!spotlightVideoResponse.data?.response?.videoContent?.xmlVideoVAST.isNullOrEmpty() &&
                        !spotlightVideoResponse.data?.response?.docs.isNullOrEmpty()
                    ) {
                        spotlightVideoResponse.data?.response?.docs?.let { docs ->
                            val product = ProductModel.parseProducts(docs).firstOrNull()
                            val videoCtaText =
                                spotlightVideoResponse.data?.response?.videoContent
                            val placementBeacons =
                                spotlightVideoResponse.data?.response?.placementBeacons
                            // A product and video content together fill the placeholder; either
                            // missing removes it.
                            if (product != null && videoCtaText != null) {
                                product.apply {
                                    itemType = 25
                                    videoContent = videoCtaText
                                    this.placementBeacons = placementBeacons
                                    showShimmer = false
                                    productModelForAnalytics.carouselSection = "video-grid"
                                }
                                // Written into the Compose list at the index found in the LiveData
                                // list.
                                _searchProductStateList[indexOfSpotlightVideoAd] = product
                            } else {
                                removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                            }
                        } ?: removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                    }
                } else if (spotlightVideoResponse.status == Status.ERROR) {
                    // An error response removes the placeholder.
                    removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                }
            }
        }
    }

    /**
     * Removes the item from both lists when the index is valid and marks the video ad as failed,
     * so no placeholder returns for this query.
     */
    fun removeSpotlightVideoAd(indexOfSpotlightVideoAd: Int) {
        if (indexOfSpotlightVideoAd in 0 until _searchProductStateList.size) {
            _searchProductStateList.removeAt(indexOfSpotlightVideoAd)
        }

        // Keep the LiveData product list in sync
        _searchProductItems.value?.let { searchProductItems ->
            if (indexOfSpotlightVideoAd in searchProductItems.indices) {
                val temp = searchProductItems.toMutableList().apply {
                    removeAt(indexOfSpotlightVideoAd)
                }

                _searchProductItems.postValue(temp)
            }
        }

        isSpotlightVideoAdInError = true
    }

    /**
     * Only marketplace items with a seller id count: items from sellers 1, 2 and 1 give "1#2", and
     * none give "".
     */
    fun setSellerIdsForAnalytics(productList: List<ProductModel>) {
        sellerIds = productList
            .filter { it.isMkpItem && it.seller?.sellerId.isNotNullOrEmpty() }
            .distinctBy { it.seller?.sellerId }
            .map { it.seller?.sellerId }
            .joinToString("#")
    }

    /**
     * Stores the attribution token, maps the response to tag context, adds the experiment ids
     * (null when there are none), and sends it as a search impression.
     */
    fun trackPrimaryProductsSearchImpression(
        programSearchData: ProgramSearchResponse?,
        offset: Int,
        analyticsType: String
    ) {
        programSearchData?.let { response ->
            val miscInfo = response.primaryProducts?.response?.miscInfo
            storeAttributionId(miscInfo)
            val disableTracking = response.primaryProducts?.response?.disableTracking
            val data = SearchCarouselDataMapper.transformProgramSearchResponseToUaeContextData(
                response,
                offset,
                analyticsType
            )
            data.global?.expIds = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags.ifEmpty { null }
            ServerSideTagAgent.trackState(formUAEContextData(data, miscInfo?.attrToken, disableTracking))
        }
    }

    /**
     * The carousel context's global section is replaced with one holding only the carousel's
     * attribution token before sending.
     */
    fun trackPgmListSearchCarouselImpression(
        carouselResponse: CarouselResponse?,
        offset: Int,
        analyticsType: String
    ) {
        val data = SearchCarouselDataMapper.transformPgmListResponseToUaeContextData(carouselResponse, offset, analyticsType)
        val attrToken = carouselResponse?.response?.miscInfo?.attrToken
        data.global = Global(attrToken)
        ServerSideTagAgent.trackState(formUAEContextData(data,attrToken))
    }

    /**
     * Mutates and returns the given context. A true disableTracking adds the :hpp page name and
     * hpp template; auto-suggest searches also get the picked position, completion token and
     * auto-search flag.
     */
    fun formUAEContextData(
        uaeContextData: UAEContextData,
        completionAttributionToken: String?,
        disableTracking: Boolean? = null,
    ): UAEContextData {
        uaeContextData.event =
            Event(
                "pageLoaded",
                subEvent = "search_results_impressions"
            )
        val page = Page(
            pageName = if (disableTracking == true) "${ServerSideTrackingHelper.SEARCH_PAGE}:hpp" else ServerSideTrackingHelper.SEARCH_PAGE,
            pageType = "shop",
            pageUrl = "search-results",
            template = if (disableTracking == true) "hpp" else null,
            contentGuid = CONTENT_GUID
        )
        uaeContextData.page = page
        if (isAutoSuggestion()) {
            uaeContextData.search?.apply {
                selPosition = searchSuggestionsItemSelectedPosition
                completionAttrToken = completionAttributionToken
                autoSearchFlag = "true"
            }
        }
        return uaeContextData
    }

    /**
     * Position 0 is never an auto-suggest pick, even with the suggestion analytics type.
     */
    private fun isAutoSuggestion(): Boolean {
        return searchSuggestionsItemSelectedPosition > 0 && analyticsType == "internalsearch:typeahead:suggestion"
    }

    private fun storeAttributionId(miscInfo: com.gg.uma.feature.search.uimodel.MiscInfo?) {
        miscInfo?.let {
            it.attrToken?.let {
                UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(it)
            }
        }
    }

    /**
     * An unknown or null order falls back to row 1.
     */
    private fun getCarouselPosition(containerKey: String?) =
        when (containerKey) {
            CarouselPosition.CAROUSEL_ROW_1.order -> CarouselPosition.CAROUSEL_ROW_1.value
            CarouselPosition.CAROUSEL_ROW_4.order -> CarouselPosition.CAROUSEL_ROW_4.value
            else -> CarouselPosition.CAROUSEL_ROW_1.value
        }

    /**
     * Builds the comma-separated program list. For example, wine enabled with merch banner and
     * tiles on gives intg-search,wineshop,merch-banner,dynamic-tiles, and with no program only
     * tiles gives dynamic-tiles with no leading comma.
     */
    fun getProgramType(isMkpEnabled: Boolean, isWineEnabled: Boolean) = StringBuilder().apply {

        append(
            if (isWineEnabled)
                ProgramSearchType.UNIFIED_SEARCH_WINE.value
            else if (isMkpEnabled)
                ProgramSearchType.UNIFIED_SEARCH.value
            else
                ProgramSearchType.PROGRAM_TYPE_EMPTY.value
        )

        if (isMerchBannerOnSearchEnabled) {
            if (isMerchBannerLookUpOnSearchEnabled) {
                // Merch banner is requested only when the query matches one of the configured keywords
                Util.aemSupportPreferences.aemLaunchPadResponse?.merchBannerKeywords?.firstOrNull {
                    it?.lowercase() == searchQuery.lowercase()
                }?.let {
                    append(if (isEmpty()) ProgramSearchType.MERCH_BANNER.value else ",${ProgramSearchType.MERCH_BANNER.value}")
                }
            } else {
                append(if (isEmpty()) ProgramSearchType.MERCH_BANNER.value else ",${ProgramSearchType.MERCH_BANNER.value}")
            }
        }

        if(isDynamicFilterTileEnabled) {
            append(if (isEmpty()) ProgramSearchType.DYNAMIC_TILE.value else ",${ProgramSearchType.DYNAMIC_TILE.value}")
        }
    }

    private fun handleWellnessTagAnalytics(
        changeMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilter: Boolean = false,
        isSponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags(),
        startIndex: Int = searchStartIndex,
    ) {
        // Default products analytics are sent once, when requested and no wellness tag is pending.
        // Otherwise the wellness call runs, and it sends only when wellnessTagIndex is non-zero.
        if (this::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultProducts && wellnessTagIndex == 0) {
            val sPageName = if (isFromByDiet) "search-landing" else "products"
            trackAnalytics(
                subsection2 = if (isProductListSearch) "list-search" else sPageName,
                start = startIndex,
                analyticsType = analyticsType,
                changedMethod = changeMethod,
                searchTerm = searchQuery,
                searchTotal = searchTotal,
                persistentFilterClick = persistentFilter,
                sponsoredAnalyticsTag = isSponsoredAnalyticsTag,
            )
            callDefaultAnalytics = AnalyticsSearchType.TabsToggle
        } else {
            setAnalyticsCallForWellnessTag()
        }
    }

    private fun handleFilter(
        searchResultsListResponse: ProgramSearchResponse?,
        filterOrSortApplied: Boolean
    ) {
        searchResultsListResponse?.let { responseModel ->
            val aisleList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.departmentName
                    ?: emptyList()
            val brandList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.brand ?: emptyList()
            val dietList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.nutrition ?: emptyList()
            val sellerList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.sellerName ?: emptyList()
            val priceList =
                responseModel.primaryProducts?.facetCounts?.facetRanges?.priceRanges
                    ?: emptyList()

            val facetFields = responseModel.primaryProducts?.facetCounts?.facetFields
            // An aisle from fq_1 is selected again only when updatePreselectedFilterQuery has
            // cleared mFilteredList, with the field prefix and quotes stripped.
            val selectedAisle = if (mFilteredList == null && params.containsKey("fq_1"))
                FilterObject.FilterObjectBuilder(
                    params["fq_1"]?.replaceFirst("departmentName:", "")?.replace("\"", ""),
                    FilterType.FILTER_AISLE_NAME,
                    true
                ).build() else null
            val dynamicFacets =
                responseModel.primaryProducts?.facetCounts?.dynamicFacets
            setFilterList(
                foundAisles = aisleList,
                foundBrands = brandList,
                foundNutrition = dietList,
                foundPriceRanges = priceList,
                foundSellers = sellerList,
                filterFromAutoSuggest = selectedAisle,
                facetFields = facetFields,
                dynamicFacets = dynamicFacets,
                userTypedSearch = filterOrSortApplied
            )
        }
    }

    /**
     * Inserts a placeholder of itemType after pos real products, where real products are items
     * with an id. A list of 33 items holding 30 products puts pos 20 at index 23. With fewer
     * products, the item is appended when isLastPage is true or when every result is loaded;
     * otherwise nothing is inserted. A second item of the same type is never added.
     */
    fun addPlaceholderForItem(
        pos: Int,
        searchList: MutableList<ProductModel>,
        itemType: Int,
        featureFlagEnabled: Boolean,
        isLastPage: Boolean = false
    ) {
        if (featureFlagEnabled && searchList.isNotEmpty()) {
            val prodName = searchList.filter { it.id.isNotNullOrEmpty() }
            val actualSize = prodName.size

            val positionIndex = when {
                actualSize <= pos && isLastPage -> searchList.size
                actualSize >= pos -> pos + (searchList.size - actualSize)
                actualSize == searchTotal -> searchList.size
                else -> -1
            }

            val isPlaceHolderAlreadyAvailable = searchList.any { it.itemType == itemType }

            if (positionIndex >= 0 && !isPlaceHolderAlreadyAvailable) {
                val productModel = getProductUiModel(itemType)
                when (itemType) {
                    17 -> {
                        productModel.aemZoneUiModel = AEMZoneUiModel(productList = emptyList(), showShimmer = true)
                        crossSellPlaceholderAdded = true
                    }

                    25 -> {
                        productModel.showShimmer = true
                    }
                }
                searchList.add(positionIndex, productModel)
            }
        }
    }

    /**
     * Counts real products. With 1 to 6 products the banner is appended; with more than 6 it goes
     * after the sixth product, offset by the items before it; with none it is skipped. The
     * reported row is products+1 up to 7, so 4 products report row 5 and 40 report row 7.
     */
    fun setMerchBannerPosition(searchList: MutableList<ProductModel>) {
        val prodName =
            searchList.filter { it.id.isNotNullOrEmpty() }
        val actualSize = prodName.size
        val position = if (actualSize != 0 && actualSize <= MERCH_BANNER_INDEX) searchList.size else if (actualSize >= MERCH_BANNER_INDEX) MERCH_BANNER_INDEX + (searchList.size - actualSize) else -1

        if (position != -1) {

            val bnrPosition = if (actualSize < MERCH_BANNER_DEFAULT_POSITION) actualSize + 1 else MERCH_BANNER_DEFAULT_POSITION
            val addProduct = getProductUiModel(26)
            addProduct.aemZoneUiModel = pgmMerchBanner?.containerItems?.firstOrNull()?.let {
                SearchDataMapper().parsePgmMerchBanner(
                    pgmMerchBanner,
                    it,
                    bnrPosition
                )
            }
            searchList.add(
                index = position,
                element = addProduct
            )
            updateUaeContextDataForMerchBanner(bnrPosition)
        }

    }

    /**
     * Adds impression fields to uaeContextData: a fresh banner id, the title|id banner name and
     * the row placement.
     */
    private fun updateUaeContextDataForMerchBanner(bnrPosition: Int) {
        bannerId = UUID.randomUUID().toString()
        uaeContextData.event = Event(
            name = "pageAction",
            subEvent = "banner-impressions",
        )

        uaeContextData.link = Link("merch-banner-impressions")

        uaeContextData.page?.bannerName =
            "${pgmMerchBanner?.containerItems?.firstOrNull()?.title ?: ""}|$bannerId"

        uaeContextData.pageFilter?.placement =
            getMerchBannerPlacement(bnrPosition)
    }

    /**
     * Zero-pads the row to two digits: 7 becomes r07#s00.
     */
    fun getMerchBannerPlacement(rowPos: Int? = 0): String {
        return String.format("%02d", rowPos).let { position -> "r${position}#s00" }
    }

    private fun handleMKPCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        sellerResponse: Resource<SellerCarouselResponse?>?,
        rowPosition: Int,
        mkpCrossSellerResponse: Resource<ProductsByBloomReachResponse?>? = null
    ) {

        // Only signed-in users get the marketplace placeholder and carousel data; the count below
        // is posted for everyone.
        if(LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            insertBannerPosition(
                searchList,
                rowPosition,
                addMarketplaceProduct()
            )
            setSellerCarouselData(sellerResponse, mkpCrossSellerResponse)
        }


        val searchProductCount = mkpCrossSellerResponse?.data?.response?.numFound ?: 0
        sellerResponse?.data?.response?.sellerCarouselResponse.let {
            setSearchProductCount(
                it,
                searchProductCount
            )
        }
    }

    /**
     * Inserts the wine placeholder, stores the carousel in the global wine model, and posts
     * searchTotal plus the wine result count.
     */
    fun handleWineCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        wineResponse: Resource<WineCarouselResponse?>?,
        rowPosition: Int
    ) {
        insertBannerPosition(
            searchList,
            rowPosition,
            addWineProduct()
        )
        setWineCarouselData(wineResponse)
        setWineSearchProductCount(wineResponse?.data)
    }

    /**
     * With products, the ad is stored in the global model and inserted at googleAdPosition. With
     * an empty list, the ad model is posted instead. googleAdViewed is posted in both cases.
     */
    fun handleGAMResponse(
        googleAdResponse: Resource<NativeCustomFormatAd>?,
        searchList: MutableList<ProductModel>,
        googleAdPosition: Int,
    ) {
        googleAdResponse?.data?.let {
            val aemZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                it,
                AEMZoneUiModel(
                    dataList = emptyList(),
                    placement = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                )
            )
            if (searchList.isNotEmpty()) {
                AEMZoneGlobalSearchUiModel.aemZoneUiModel = aemZoneUiModel
                searchList.add(googleAdPosition, addGoogleAd())
            } else
                googleAdResponseReceived.postValue(aemZoneUiModel)
            googleAdViewed.postValue(it)
        }
    }

    /**
     * The spotlight item is inserted at position either way. On the horizontal card its load and
     * view beacons are tracked at once; otherwise the model is posted for the banner.
     */
    fun handleSpotlightBanner(
        spotlightProductCarouselResponse: SpotlightResponse?,
        searchList: MutableList<ProductModel>,
        position: Int,
    ) {
        val spotlightUiModel: SpotlightUiModel? = SearchCarouselDataMapper.transformSpotlightResponseToUiModel(
            spotlightProductCarouselResponse,
            isShowSpotlightOnHorizontalProductCard
        )
        val productModel = getProductUiModel(18)
        productModel.spotlightUiModel = spotlightUiModel
        searchList.add(position, productModel)
        if (isShowSpotlightOnHorizontalProductCard) {
            trackSponsoredImpressionsFromResponse(
                spotlightUiModel?.productList,
                spotlightUiModel?.placementBeacons
            )
            trackSponsoredOnViewPlacementBeacon(spotlightUiModel?.placementBeacons)
        } else {
            spotlightBannerLiveData.postValue(spotlightUiModel)
        }
    }

    /**
     * A blank product whose itemType tells the adapter which row to draw.
     */
    fun getProductUiModel(uiType: Int): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, viewType = ProductModel.ViewType.PRODUCT)
        productModel.itemType = uiType
        return productModel
    }

    /**
     * A row-4 carousel goes at index 9 when the list holds more than 9 items, and a row-1 carousel
     * goes at the front of a non-empty list; every other case, including an empty list, appends.
     */
    fun insertBannerPosition(
        searchList: MutableList<ProductModel>,
        rowPosition: Int,
        addProduct: ProductModel,
    ) {
        val position = if (searchList.isNotEmpty()) {
            9
        } else {
            6
        }

        if (searchList.size > position && rowPosition == 4) {
            searchList.add(position, addProduct)
        } else {
            if (searchList.isNotEmpty() && rowPosition == 1) {
                searchList.add(0, addProduct)
            } else {
                searchList.add(addProduct)
            }
        }
    }

    private fun setSearchProductCount(
        sellerCarouselResponse: List<SellerCarouselResponseItem?>?,
        mkpCount: Int,
    ) {
        // sellerCount and sellerCountResult restart on every call.
        // Sellers A with 3 and B with 5 give "A:3,B:5" and leave sellerCount at 2.
        sellerCount = 0
        sellerCountResult.setLength(0)
        sellerCarouselResponse?.forEach {
            var count: Int = 0
            if (it != null) {
                if (it.count != null) {
                    count = (it.count!!)
                }
            }
            if (sellerCountResult.isNotEmpty())
                sellerCountResult.append(",")
            sellerCountResult.append(it?.sellerId.plus(":").plus(it?.count))
            sellerCount++

        }
        // Posts the primary total plus the cross-seller result count.
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    fun setWineSearchProductCount(wineCarouselResponse: WineCarouselResponse?) {
        val mkpCount = wineCarouselResponse?.response?.numFound ?: 0
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    private fun addSearchTermToDB(searchTerm: String?) {
        // A non-empty term is written on the IO dispatcher through doInIo, to the recent searches
        // that the search entry lists (SearchRepositoryImpl.fetchRecentSearchData).
        if (searchTerm.isNotNullOrEmpty()) {
            doInIo {
                com.gg.uma.feature.search.addSearchTermToDB(searchTerm.orEmpty())
            }
        } else {
            RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    /**
     * Builds the dialog groups in a fixed order: savings, availability, departments, price, sold
     * by, brand, nutrition, then nutrition content, diet and restrictions when enabled. Each group
     * title is added only when its list is non-empty.
     */
    private fun getFilterList(
        departNameList: List<DepartmentName>?,
        brands: List<Brand>?,
        nutrition: List<Nutrition>?,
        priceRanges: List<PriceRange>?,
        sellers: List<SellerName>?,
        facetFields: FacetFields?,
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        //Products with deals
        addProductsWithDealsFilterOption(filterList)

        // Add in-stock only
        addOutOfStockFilterOption(filterList)

        departNameList?.let { productList ->
            if (productList.isNotEmpty()) {
                val title =
                    FilterObject.FilterObjectBuilder("Departments", FilterType.FILTER_TITLE_AISLE, false)
                        .build()
                title.isVisible = true
                title.isExpanded = true
                filterList.add(title)
                productList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_AILSE,
                            FilterType.FILTER_AISLE_NAME
                        )
                    )
                }
            }
        }
        priceRanges?.let { priceRangeList ->
            if (priceRangeList.isNotEmpty()) {
                val titlePrice =
                    FilterObject.FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false).build()
                titlePrice.isVisible = true
                titlePrice.isExpanded = true
                filterList.add(titlePrice)
                // Position among the listed price ranges; skipped ranges are not counted
                var index = 0
                // Open-ended ranges starting at "*" and ranges with no or zero count are skipped,
                // and see more comes before the sixth listed range.
                priceRangeList.forEach { priceRange ->
                    if (priceRange.start?.trim { it <= ' ' } != "*" && priceRange.count != null && priceRange.count!! > 0) {
                        if (index == SEE_MORE_LIMIT) {
                            val seeMorePrice =
                                FilterObject.FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE, false)
                                    .build()
                            seeMorePrice.isVisible = true
                            filterList.add(seeMorePrice)
                        }
                        val filterObject =
                            FilterObject.FilterObjectBuilder(priceRange.getLabel(), FilterType.FILTER_PRICE_NAME, false)
                                .count(priceRange.count!!)
                                .range(priceRange.start, priceRange.end).build()
                        filterObject.isVisible = index < SEE_MORE_LIMIT
                        filterList.add(filterObject)
                        index++
                    }
                }
            }
        }
        sellers?.let { sellersList ->
            if (sellersList.isNotEmpty()) {
                val titleSellers =
                    FilterObject.FilterObjectBuilder("Sold by", FilterType.FILTER_TITLE_SELLERS, false)
                        .build()
                titleSellers.isVisible = true
                titleSellers.isExpanded = true
                filterList.add(titleSellers)
                sellersList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_SELLERS,
                            FilterType.FILTER_SELLER_NAME
                        )
                    )
                }
            }
        }

        brands?.let { brandList ->
            if (brandList.isNotEmpty()) {
                val titleBrand =
                    FilterObject.FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false).build()
                titleBrand.isVisible = true
                titleBrand.isExpanded = true
                filterList.add(titleBrand)
                brandList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_BRANDS,
                            FilterType.FILTER_BRAND_NAME
                        )
                    )
                }
            }
        }
        nutrition?.let { nutritionList ->
            if (nutritionList.isNotEmpty()) {
                val titleNutrition =
                    FilterObject.FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false)
                        .build()
                titleNutrition.isVisible = true
                titleNutrition.isExpanded = true
                filterList.add(titleNutrition)
                nutritionList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_NUTRITION,
                            FilterType.FILTER_NUTRITION_NAME
                        )
                    )
                }
            }
        }
        // These three groups add their title whenever the response list is non-null, even when it
        // is empty.
        if (isNutritionFacetEnabled) {
            updateNutritionContentToFilteredList(facetFields?.nutritionContent, filterList)
            updateDietToFilteredList(facetFields?.diet, filterList)
            updateDietRestrictionToFilteredList(facetFields?.dietaryRestriction, filterList)
        }
        return filterList
    }

    private fun updateNutritionContentToFilteredList(
        nutritionContentResponse: List<NutritionContent>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        nutritionContentResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            nutritionContentResponse.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT,
                        FilterType.FILTER_NUTRITION_CONTENT_NAME
                    )
                )
            }
        }
    }

    private fun updateDietToFilteredList(
        dietResponse: List<Diet>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        dietResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Diet", FilterType.FILTER_TITLE_DIET, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            it.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET,
                        FilterType.FILTER_DIET_NAME
                    )
                )
            }
        }
    }

    private fun updateDietRestrictionToFilteredList(
        dietaryRestrictionResponse: List<DietaryRestriction>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        dietaryRestrictionResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            it.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
                        FilterType.FILTER_DIET_RESTRICTION_NAME
                    )
                )
            }
        }
    }

    /**
     * Returns one or two entries: at index 5, a visible see-more entry followed by the hidden
     * option; below 5, one visible option; above 5, one hidden option.
     */
    private fun addFilterObject(
        index: Int,
        value: String?,
        count: Int?,
        filterTypeMore: FilterType,
        filterValue: FilterType,
    ): List<FilterObject> {
        val testList: MutableList<FilterObject> = ArrayList()
        var filterObject: FilterObject
        if (index == SEE_MORE_LIMIT) {
            filterObject = FilterObject.FilterObjectBuilder(null, filterTypeMore, false).build()
            filterObject.isVisible = true
            testList.add(filterObject)
        }
        filterObject = FilterObject.FilterObjectBuilder(value, filterValue, false).count(count).build()
        filterObject.isVisible = index < SEE_MORE_LIMIT
        testList.add(filterObject)
        return testList
    }

    /**
     * The tabbed UI offers Include Out of Stock built with the flag true, as the preselected
     * filters are; the single list offers In-stock only unselected, and the saved chip state is
     * applied later.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val titleAvailability =
            FilterObject.FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false).build()
        titleAvailability.isVisible = true
        titleAvailability.isExpanded = true
        filterList.add(titleAvailability)

        val filterObject =
            if (tabToggleToBeShown) FilterObject.FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true)
                .build()
            else FilterObject.FilterObjectBuilder("In-stock only", FilterType.FILTER_AVAILABLE_NAME, false)
                .build()
        filterObject.isVisible = true
        filterList.add(filterObject)
    }

    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val titleSavings =
            FilterObject.FilterObjectBuilder("Savings", FilterType.FILTER_TITLE_SAVINGS, false).build()
        titleSavings.isVisible = true
        titleSavings.isExpanded = true
        filterList.add(titleSavings)

        val filterObject =
            FilterObject.FilterObjectBuilder("Products with Deals", FilterType.FILTER_SAVINGS_NAME, false)
                .build()
        filterObject.isVisible = true
        filterList.add(filterObject)
    }

    /**
     * Builds the new filter list, then carries over the previous selection and group names matched
     * by name, type and facet id, then selects the auto-suggest filter by type and
     * case-insensitive name.
     */
    fun setFilterList(
        foundAisles: List<DepartmentName>,
        foundBrands: List<Brand>,
        foundNutrition: List<Nutrition>,
        foundPriceRanges: List<PriceRange>,
        foundSellers: List<SellerName>?,
        filterFromAutoSuggest: FilterObject?,
        facetFields: FacetFields?,
        dynamicFacets: List<DynamicFacets>?,
        userTypedSearch: Boolean
    ) {
        val filterList = arrayListOf<FilterObject>()

        val dynamicFacetsResponse = dynamicFacets

        var shouldShowDynamicFacets = false
        if (!tabToggleToBeShown && isDynamicFacetsEnabled) {
            if (dynamicFacetsResponse != null && dynamicFacetsResponse.isNotEmpty()) {
                shouldShowDynamicFacets = true
            }
        }

        // Dynamic facets replace the fixed groups but keep the savings and availability options in
        // front.
        if (shouldShowDynamicFacets) {
            addProductsWithDealsFilterOption(filterList)
            addOutOfStockFilterOption(filterList)

            val model = DynamicFacetModel(5)
            val items = model.getDynamicFilterList(dynamicFacetsResponse?.toMutableList() ?: mutableListOf())
            filterList.addAll(items)
        } else {
            val baseFilterList = getFilterList(
                foundAisles,
                foundBrands,
                foundNutrition,
                foundPriceRanges,
                foundSellers,
                facetFields
            )
            filterList.addAll(baseFilterList ?: ArrayList())
        }

        mFilteredList?.let {
            for (filter in it) {
                filterList.forEach { entry ->
                    if (entry.name == filter.name && entry.type == filter.type && entry.facetId == filter.facetId) {
                        entry.isSelected = filter.isSelected
                        entry.groupName = filter.groupName
                    }
                }
            }
        }

        // Selects the filter that matches the one chosen from auto suggestion
        filterFromAutoSuggest?.let { userSelectedFilter ->
            filterList.filter { it.type == userSelectedFilter.type && it.name.equals(userSelectedFilter.name, true) }
                .forEach {
                    it.isSelected = true
                }
        }

        // Replaces the dialog's list, so selections made after this are made on the new objects.
        mFilteredList = filterList
        // For a typed or filter-driven search, the category or brand chosen from suggestions is
        // selected again.
        if (userTypedSearch) {
            updateFilterOnCategoryOrBrandSelection()
        }
    }

    /**
     * Enables selected category or brand from auto suggestion in the filter list
     */
    fun updateFilterOnCategoryOrBrandSelection() {
        selectedSuggestionFilterUiModel?.let { selectedAutoSuggestedFilter ->
            val selectedCategoryFilterObject = mFilteredList?.find {
                it.name == selectedAutoSuggestedFilter.selectedSuggestionFilter
                        && (selectedAutoSuggestedFilter.isCategory || selectedAutoSuggestedFilter.isOwnBrand)
            }
            selectedCategoryFilterObject?.isSelected = true
        }
    }

    /**
     * Once the selected brand or category from auto suggestion is deselect then this function is responsible to reset
     * the selected category or brand from auto suggestion model
     */
    fun resetSelectedCategoryOrBrandFromAutoSuggestion(filterObjects: ArrayList<FilterObject>) {
        selectedSuggestionFilterUiModel?.let { selectedAutoSuggestedFilter ->
            val selectedCategoryFilterObject = filterObjects.find {
                it.name == selectedAutoSuggestedFilter.selectedSuggestionFilter
                        && (selectedAutoSuggestedFilter.isCategory || selectedAutoSuggestedFilter.isOwnBrand)
            }
            if (selectedCategoryFilterObject?.isSelected == false){
                selectedSuggestionFilterUiModel = null
            }
        }
    }

    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {

        // The list is adopted by reference, so later changes to these objects also change
        // mFilteredList.
        mFilteredList = filterObjectArrayList

        var start = 0
        // Clears fq_0 through fq_9, dynamic facet keys included, before they are rebuilt.
        while (start < 10) {
            params.remove(FQ_PARAM + start++)
        }
        // Any change of filters restarts paging at the first page.
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        filterCounter = 0
        // The chips start from their saved global state; the loop below may change them.
        isInStockOnlyChecked = Constants.isPersistentInStockSelected
        isSoldByChecked = Constants.isPersistentSoldByBannerSelected

        val brannList = ArrayList<String>()
        val aisleList = ArrayList<String>()
        val nuritionList = ArrayList<String>()
        val priceRangeList = ArrayList<String>()
        val sellerNameList = ArrayList<String>()
        val nutritionContentList = ArrayList<String>()
        val nutritionitionDietList = ArrayList<String>()
        val nutritionitionDietRestrictionList = ArrayList<String>()
        val nutritionitionGrpBy = StringBuilder()
        val nutritionSelectedName = StringBuilder()
        val dynamicFacetsFilterList: ArrayList<FilterObject> = arrayListOf()

        for (filterObject in filterObjectArrayList) {
            when {
                // Each selected option is counted once and its name collected under its field; the
                // flag-gated nutrition groups count only when enabled.
                filterObject.type == FilterType.FILTER_AISLE_NAME && filterObject.isSelected -> {
                    aisleList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_BRAND_NAME && filterObject.isSelected -> {
                    brannList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_NUTRITION_NAME && filterObject.isSelected -> {
                    nuritionList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_PRICE_NAME && filterObject.isSelected -> {
                    // A price range becomes a bracket expression, for example [5 TO 10].
                    priceRangeList.add(
                        "[" + filterObject.rangeStart + " TO " + filterObject.rangeEnd + "]"
                    )
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_SELLER_NAME && filterObject.isSelected -> {
                    sellerNameList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled && filterObject.type == FilterType.FILTER_NUTRITION_CONTENT_NAME) && filterObject.isSelected -> {
                    nutritionContentList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled && filterObject.type == FilterType.FILTER_DIET_NAME) && filterObject.isSelected -> {
                    nutritionitionDietList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled && filterObject.type == FilterType.FILTER_DIET_RESTRICTION_NAME) && filterObject.isSelected -> {
                    nutritionitionDietRestrictionList.add(filterObject.name)
                    filterCounter++
                }
            }

            // Dynamic facets are collected only in the single-list UI with the flag on.
            if (!tabToggleToBeShown && isDynamicFacetsEnabled) {

                //DynamicFacets
                if (filterObject.type == FilterType.FILTER_DYNAMIC_NAME && filterObject.isSelected) {
                    dynamicFacetsFilterList.add(filterObject)
                    filterCounter++
                }
            }

            // Availability and savings are read whether selected or not; they add to the count
            // only in the single-list UI.
            if (filterObject.type == FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = filterObject.isSelected
                if (!tabToggleToBeShown && filterObject.isSelected) {
                    filterCounter++
                }
            }

            if (filterObject.type == FilterType.FILTER_SAVINGS_NAME) {
                productsWithDealsFilterChecked = filterObject.isSelected
                if (!tabToggleToBeShown && filterObject.isSelected) {
                    filterCounter++
                }
            }
            // In the single list, the sold-by option matching the banner name and the availability
            // option sync their chips without touching the counter, since this loop already counts
            // them.
            if (!tabToggleToBeShown) {
                if (filterObject.type == FilterType.FILTER_SELLER_NAME || filterObject.type == FilterType.FILTER_DYNAMIC_NAME) {
                    if (isSelectedSoldByBanner(filterObject.name) && !isDynamicFilterTileEnabled) {
                        Constants.isPersistentSoldByBannerSelected =
                            filterObject.isSelected
                        updateFilterListAndCount(
                            PersistentFilterType.SOLD_BY,
                            filterObject.isSelected,
                            false
                        )
                    }
                }
                if (filterObject.type == FilterType.FILTER_AVAILABLE_NAME) {
                    Constants.isPersistentInStockSelected = filterObject.isSelected
                    updateFilterListAndCount(
                        PersistentFilterType.IN_STOCK,
                        filterObject.isSelected,
                        false
                    )
                }
            }

            // Builds analytics strings. Brand options A and B give the group string "brand" and
            // the selection string "brand:a, b", because a group already present gets only the
            // option name appended.
            if (filterObject.isSelected) {
                getPersistentFilterGroupName(filterObject, false).also {
                    if (!nutritionitionGrpBy.contains(it)) {
                        // Append the group name if not already present
                        nutritionitionGrpBy.append(convertToFilterValue(it))
                    }
                }
                getPersistentFilterGroupName(filterObject, true).also {
                    if (nutritionSelectedName.contains(it)) {
                        // If the group name exists, only append the filter name
                        nutritionSelectedName.append(
                            convertToFilterValue(
                                filterObject.name
                            )
                        )
                    } else {
                        // If the group name doesn't exist, append group and filter name
                        nutritionSelectedName.append(
                            convertToFilterValue(
                                it + ":" + filterObject.name
                            )
                        )
                    }
                }
            }
        }

        // Brands A and B give brand:"A" OR "B".
        if (brannList.size > 0) {
            params[FQ_PARAM_BRAND] = BRAND_FRIENDLY + TextUtils.join("\" OR \"", brannList) + END_CHARACTER
        }
        if (aisleList.size > 0) {
            params[FQ_PARAM_AISLE] = AISLE_FRIENDLY + TextUtils.join("\" OR \"", aisleList) + END_CHARACTER
        }
        if (nuritionList.size > 0) {
            params[FQ_PARAM_NUTRITION] = NUTRITION_FRIENDLY + TextUtils.join("\" OR \"", nuritionList) + END_CHARACTER
        }
        if (priceRangeList.size > 0) {
            params[FQ_PARAM_PRICE] = PRICE_FRIENDLY + TextUtils.join("\" OR \"", priceRangeList) + END_CHARACTER
        }
        if (productsWithDealsFilterChecked) {
            params[FQ_PARAM_HAS_DEALS] = OFFER_TYPE_FRIENDLY + OFFER_TYPE_Y + END_CHARACTER
        }
        // Inventory filtering applies with the single-list in-stock chip on, or in the tabbed UI
        // unless Include Out of Stock is selected; the field comes from the delivery type.
        if ((!tabToggleToBeShown && isInStockOnlyChecked) || (tabToggleToBeShown && !isIncludeOutOfStockFilterChecked)) {
            params[FQ_PARAM_HAS_INVENTORY] = FulfillmentType.getInventoryType(
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            ) + ":\"1\""
        }
        if (nutritionContentList.size > 0) {
            params[FQ_PARAM_HAS_NUTRITION_CONTENT] =
                NUTRITONIC_CONTENT_FRIENDLY + TextUtils.join("\" OR \"", nutritionContentList) + END_CHARACTER
        }
        if (nutritionitionDietList.size > 0) {
            params[FQ_PARAM_HAS_DIET] = DIET_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", nutritionitionDietList) + END_CHARACTER
        }
        if (nutritionitionDietRestrictionList.size > 0) {
            params[FQ_PARAM_HAS_RESTRICTION] = DIET_RESTRICTION_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", nutritionitionDietRestrictionList) + END_CHARACTER
        }
        if (sellerNameList.size > 0) {
            params[FQ_PARAM_HAS_SELLER] = SELLER_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", sellerNameList) + END_CHARACTER
        }

        // Selected dynamic options are grouped by facet id, and each group gets a key counted from
        // fq_0 in group order, in the same range as the fixed filter keys written above.
        if (!tabToggleToBeShown) {
            if (isDynamicFacetsEnabled) {
                if (dynamicFacetsFilterList.size > 0) {
                    // Group selected filter names by facetId
                    val groupedDynamicFacets = dynamicFacetsFilterList.groupBy({ it.facetId }, { it.name })

                    // Convert grouped data to active param map
                    groupedDynamicFacets.entries.forEachIndexed { index, entry ->
                        val key = FQ_PARAM+index
                        // A group value reads facetId:"v1" OR "v2".
                        val value = entry.key + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                                TextUtils.join("\" OR \"", entry.value) + END_CHARACTER
                        params[key] = value
                    }
                }
            }
        }

        // The trailing ", " is removed, and no selection leaves an empty string.
        analyticsSearchResultFilterSelection =
            if (nutritionSelectedName.isNotEmpty()) nutritionSelectedName.toString()
                .removeSuffix(", ") else EMPTY
        analyticsSearchResultFilterType =
            if (nutritionitionGrpBy.isNotEmpty()) nutritionitionGrpBy.toString()
                .removeSuffix(", ") else EMPTY

        postPersistentFilterCount()
    }

    // Mapping between type and its friendly string representation
    fun getPersistentFilterGroupName(
        item: FilterObject,
        forFilterSelection: Boolean
    ): String {
        // Sold-by and availability use the -p name only for the selection string and only when
        // that chip was last selected; other types use their lowercased group name.
        return when (item.type) {
            FilterType.FILTER_SELLER_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.SOLD_BY) {
                    SELLER_ANALYTICS_P
                } else {
                    SELLER_ANALYTICS_SOLD_BY
                }
            }

            FilterType.FILTER_AVAILABLE_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.IN_STOCK) {
                    ITEM_AVAILABILITY_ANALYTICS_P
                } else {
                    ITEM_AVAILABILITY_ANALYTICS
                }
            }

            else -> {
                item.groupName.lowercase()
            }
        }
    }

    fun onSortSelection(selectedSort: Int) {
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0

        // 0 drops the sort key; any value outside 0 to 3 keeps the current sort but still restarts
        // paging.
        when (selectedSort) {
            0 -> params.remove(KEY_SORT)

            1 -> params[KEY_SORT] = "clubCardPromo desc,price asc"

            2 -> params[KEY_SORT] = "salesRank asc"

            3 -> params[KEY_SORT] = "price asc"
        }
        setAnalyticsValueOnSortSelection(selectedSort)
    }

    /**
     * Set analytics value base on user selection on
     * Sort Dialog
     */
    fun setAnalyticsValueOnSortSelection(selectedSort: Int) {
        // The label is lowercased, spaces become dashes and colons are dropped, so "Best Match"
        // becomes best-match; an index outside options gives "".
        analyticsSearchResultSortSelection =
            options.getOrNull(selectedSort)?.lowercase()?.replace(blank, "-")?.replace(":", "")
                ?: EMPTY
    }

    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone().appContext.resources.getStringArray(R.array.sort_values_for_search_bloomique)
    }

    /**
     * The last label containing "Search" wins.
     */
    fun initSortOptions() {
        val sortValues = getSortOptions()
        for (i in sortValues.indices) {
            if (sortValues[i].contains("Search")) {
                defaultSort = i
            }
        }
    }

    fun initSearchLimit() {
        searchLimit = com.dornerel.mcommerce.android.util.Utils.getMaxCountLimit(searchLimit, false)
    }

    /**
     * A null LiveData or value keeps the tabbed UI.
     */
    fun updateTabsToggleVisibility(enhanceListSearchToBeShown: LiveData<Boolean>?) {
        val isTabToggleVisible = enhanceListSearchToBeShown?.value ?: true
        tabToggleToBeShown = isTabToggleVisible
    }

    /**
     * Mutates and returns the same map. trackAnalytics passes argMap itself, so putAll copies the
     * map onto itself.
     */
    fun analyticsForShopTabHelper(
        map: HashMap<DataKeys, Any?>,
        dietShopFlag: Boolean = false,
        isFromDrawer: Boolean = false,
        isFromSale: Boolean = false
    ): HashMap<DataKeys, Any?> {
        map[DataKeys.ACTION] = "screenLoad"
        when {
            // A sale entry always reports search-results/products.
            isFromSale -> {
                map[DataKeys.SUB_PAGE1] = "search-results"
                map[DataKeys.SUB_PAGE2] = "products"
            }
            (map[DataKeys.SUB_PAGE2] == "products" || map[DataKeys.SUB_PAGE2] == "deals")
                && argMap[DataKeys.SRCH_ACTION] == "search_results_page"
            -> map[DataKeys.SUB_PAGE1] = "search-results"
            // A products zero-results entry reports zero-search-results as its page.
            map[DataKeys.SUB_PAGE2] == "products" && argMap[DataKeys.SRCH_ACTION] == "zero_search_results" -> {
                map[DataKeys.SUB_PAGE1] = "zero-search-results"
            }
            else -> {
                // Other cases report list search, or browse pages chosen by the diet and drawer
                // flags.
                if (isProductListSearch) {
                    map[DataKeys.SUB_PAGE1] = "search-results"
                    map[DataKeys.SUB_PAGE2] = "list-search"
                } else {
                    if (isFromByDiet) {
                        map[DataKeys.SUBSECTION2] = "search-landing"
                    }
                    map[DataKeys.SUB_PAGE1] = "browse"
                    map[DataKeys.SUB_PAGE2] =
                        if (dietShopFlag && isFromDrawer) "home" else if (dietShopFlag) "search-landing" else "sale"
                    // For a diet entry outside the drawer, SUB_PAGE3 gets back the value just
                    // removed, so it stays as it was.
                    map[DataKeys.SUB_PAGE3] =
                        if (dietShopFlag && !isFromDrawer) map.remove(DataKeys.SUB_PAGE3) else "search-landing"
                }
            }
        }
        map[DataKeys.NAV] =
            if (dietShopFlag) "cta:browse:home|" else "cta:browse:sale|search-bar|search-landing"
        // The counts come from the last response and the last marketplace carousel.
        map[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
        map[DataKeys.SELLER_COUNT] = sellerCount
        map[DataKeys.SHOP_BY_DIET] = dietShopFlag
        return map
    }

    fun trackAnalytics(
        subsection2: String,
        start: Int,
        analyticsType: String,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        searchTerm: String,
        searchTotal: Int,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        // Sends only for the first page, and only when there is a search type, a filter or sort
        // change, or carousel data.
        if (start == 0 && (analyticsType.isNotEmpty() || changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE || carouselData.isNotEmpty())) {
            previousAnalyticsType = analyticsType
            if (isProductListSearch) {
                argMap[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
            } else {
                // Non-list searches start a fresh map with the search term, dropping earlier keys;
                // list searches keep adding to the old map.
                argMap = AnalyticsReporter.mapWith(
                    DataKeys.INTERNAL_SRCH_TERM,
                    searchTerm
                )
                argMap[DataKeys.SRCH_COUNT] = searchTotal
            }
            argMap[DataKeys.SUB_PAGE2] = subsection2
            // Zero results switch the page and action values to their zero-results forms.
            argMap[DataKeys.SUB_PAGE1] = if (searchTotal == 0) "zero search results" else "search-results"
            argMap[DataKeys.SRCH_ACTION] =
                if (searchTotal == 0) "zero_search_results" else "search_results_page"
            argMap[DataKeys.SRCH_FILTER_TYPE] = getFilterTypes()
            if (!typedSearchTerm.isNull()) {
                if (isProductListSearch) {
                    argMap[DataKeys.SRCH_TYPED] = typedSearchTerm
                } else {
                    argMap[DataKeys.SRCH_TERM] = typedSearchTerm
                }
            }

            // Built from the spotlight and cross-sell flags; with neither, any existing value is
            // kept.
            argMap[DataKeys.IMPRESSIONS] = when {
                sponsoredAnalyticsTag.isSpotlightSuccess && sponsoredAnalyticsTag.isSearchCrossSellSuccess -> {
                    "spotlight-banner, cx-sell"
                }
                sponsoredAnalyticsTag.isSpotlightSuccess -> {
                    "spotlight-banner"
                }
                sponsoredAnalyticsTag.isSearchCrossSellSuccess -> {
                    "cx-sell"
                }
                else -> {
                    argMap[DataKeys.IMPRESSIONS]
                }
            }
            // Modify-order mode sends only the screen state, without the map.
            if (MainActivity.isInModifyOrderMode()) {
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
            } else {
                // When the product landing state is not tracked, the shop-tab helper adds its keys
                // as a diet-shop entry.
                if (!HomeFragment.shouldTrackStateProductLanding) {
                    argMap.putAll(analyticsForShopTabHelper(argMap, true, isFromDrawer))
                } else {
                    if (isProductListSearch) {
                        argMap[DataKeys.SRCH_ACTION] =
                            if (searchTotal == 0) "zero_search_results" else "screenLoad"
                    } else {
                        argMap[DataKeys.SRCH_ACTION] =
                            if (searchTotal == 0) "zero_search_results" else "search_results_page"
                    }
                }
                argMap[DataKeys.SRCH_TYPE] = analyticsType
                argMap[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                argMap[DataKeys.IS_FROM_DRAWER] = isFromDrawer
                // Sends the seller count and id:count string, or no-value:0 when no carousel
                // reported sellers.
                if (sellerCount != -1) {
                    argMap[DataKeys.SELLER_COUNT] = sellerCount
                    argMap[DataKeys.SELLER_COUNT_RESULT] =
                        if (sellerCountResult.isNotEmpty()) sellerCountResult.toString()
                        else "no-value:0"
                    argMap[DataKeys.ACTION] = if (searchTotal != 0) "search_results_page" else "zero_search_results"
                } else if (isProductListSearch) {
                    argMap[DataKeys.SELLER_COUNT] = 0
                    argMap[DataKeys.SELLER_COUNT_RESULT] = "no-value:0"
                }
                // Falls back to the fixed default id when no marketplace seller was in the
                // results.
                argMap[DataKeys.SELLER_ID] =
                    if (sellerIds.isNotNullOrEmpty()) sellerIds else "11111111"
                // The nav value comes from the diet tile helper, the ask-anything helper, or the
                // link that navigated here.
                navDataForAnalytics?.let { navData ->
                    argMap[DataKeys.NAV] =
                        if (isFromByDiet) getNavValueForByDietTileClick(searchTerm) else if (isFromAskAnything) setAnalyticsNavDataForAskAnything()
                        else navData.navigationLink
                }
                if (isProductListSearch) {
                    argMap[DataKeys.SRCH_TERM2] = searchTerm
                    argMap[DataKeys.SRCH_TERM] = typedSearchTerm

                    // List-detail searches send a trending nav for the term, and only the
                    // shopping-list flag is cleared afterward.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && (Constants.IS_FROM_SHOPPING_LIST_DETAIL || Constants.IS_FROM_ALL_LIST_DETAIL)) {
                        argMap[DataKeys.SRCH_ACTION] = "screenLoad"
                        argMap[DataKeys.NAV] = String.format(
                            if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                                "cta:lp-my-list:all-list-details:search-landing|icon|trending:%s"
                            } else {
                                "cta:lp-my-list:shopping-list-details:search-landing|icon|trending:%s"

                            }, searchTerm
                        )
                        Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
                    }

                    AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS, argMap)
                } else {
                    if (tabToggleToBeShown.not()) {
                        // Filter analytics go with persistent chip clicks, or always while dynamic
                        // tiles are enabled.
                        if (persistentFilterClick || isDynamicFilterTileEnabled) {

                            argMap[DataKeys.FILTER_TYPE] = analyticsSearchResultFilterType
                            argMap[DataKeys.FILTER_SELECTION] =
                                analyticsSearchResultFilterSelection
                            argMap[DataKeys.SORT_SELECTION] = analyticsSearchResultSortSelection
                            argMap[DataKeys.ACTION] = "search_results_page"

                            if (isDynamicFilterTileEnabled) {
                                // The tile model must be set here. A uiType of 3 resets the tile
                                // keys; any other sets them.
                                selectedDynamicFilterTileDataForAnalytics!!.let { filterTile ->
                                    // A tile with uiType 3 resets the tile analytics data
                                    filterTile.uiType.takeIf { it != 3 }?.let {
                                        setDynamicFilterTileAnalyticsData(filterTile)
                                    } ?: run {
                                        resetDynamicFilterTileAnalyticsData()
                                    }
                                }
                            }
                        }

                        // Experiment A always adds the auto-suggest data; other arms add it only
                        // for a category or own-brand pick. The flag is cleared afterward, so it
                        // applies once.
                        if (isFromAutoSuggestion && isCategoryAndBrandInAutoSuggestEnabled && !typedSearchTerm.isNull()) {
                            if (autoSuggestExp == Constants.CategoryAndBrandInAutoSuggest.EXP_A) {
                                setAnalyticsDataForAutoSuggestExp()
                            } else {
                                val selectedSuggestion = selectedSuggestionFilterUiModel
                                if (selectedSuggestion != null) {
                                    when {
                                        selectedSuggestion.isCategory -> {
                                            selectedSuggestion
                                        }
                                        selectedSuggestion.isOwnBrand -> {
                                            selectedSuggestion
                                        }
                                        else -> null
                                    }?.let {
                                        setAnalyticsDataForAutoSuggestExp()
                                    }
                                }
                            }
                            isFromAutoSuggestion = false
                        }

                        setAnalyticsDataForAskAnything()
                    }

                    // The shopping-list entry flag is consumed on its first search.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_FROM_SHOPPING_LIST) {
                        Constants.IS_FROM_SHOPPING_LIST = false
                        argMap[DataKeys.SRCH_ACTION] = "screenload"
                        argMap[DataKeys.NAV] =
                            String.format("cta:lp-my-list|linkclick|%s", googleAdBannerTitle)
                        argMap[DataKeys.MEDIAPLACEMENT] = "small-banner#sponsored#[ROW]#[SLOT]"
                    }
                    AnalyticsReporter.trackState(AnalyticsScreen.OMNI_SEARCH_RESULTS, argMap)
                }
            }
            // A filter or sort change adds the selection keys and reports the matching action; any
            // other non-NONE method reports both.
            if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
                argMap.putAll(getSelectionMap())
                when (changedMethod) {
                    FilterSortDialogFragment.CHANGED_METHOD.SORT -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
                    }
                    FilterSortDialogFragment.CHANGED_METHOD.FILTER -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
                    }
                    else -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
                    }
                }
            }
        }
    }

    private fun getFilterTypes(): String {
        val set = HashSet<String>()
        // Only the first five fixed keys are reported. Brands with price give "brand, price", with
        // no fixed order since the names sit in a HashSet.
        if (params.containsKey("fq_0")) {
            set.add("brand")
        }
        if (params.containsKey("fq_1")) {
            set.add("department")
        }
        if (params.containsKey("fq_2")) {
            set.add("nutrition")
        }
        if (params.containsKey("fq_3")) {
            set.add("price")
        }
        if (params.containsKey("fq_4")) {
            set.add("deals")
        }
        return set.joinToString { it }
    }

    fun getSelectionMap(): Map<DataKeys, String> {
        val map: MutableMap<DataKeys, String> = HashMap()
        // selectedSortOption throws if options is not set yet.
        map[DataKeys.SRCH_SORT] = selectedSortOption
        if (!mSelectedFilterObject.isNull()) {
            map[DataKeys.SRCH_FILTER] = FilterAdapter.getFilterLabel(
                mSelectedFilterObject?.type
            ) + ":" + mSelectedFilterObject?.name
        }
        return map
    }

    /**
     * Throws if options is unset or optionInDialog falls outside it.
     */
    val selectedSortOption: String
        get() = options[optionInDialog]

    fun setSortOptions() {
        options = getSortOptions()
    }

    /**
     * Turns a CTA's default filters into preselected options, splitting brand, department and
     * nutrition on "|" and trimming each. Offer type "y" in any case adds the deals option. The
     * selection is applied only when something was found.
     */
    fun setDefaultSearchFilter(searchFilterModel: AEMCTALinkModel?) = searchFilterModel?.let {
        val filterArray = ArrayList<FilterObject>()
        if (it.offerType?.equals("y", ignoreCase = true) == true) {
            val filterObject = FilterObject.FilterObjectBuilder(
                "Products with Deals",
                FilterType.FILTER_SAVINGS_NAME, true
            ).build()
            filterArray.add(filterObject)
        }
        it.brand?.let { brand ->
            for (option in brand.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_BRAND_NAME, true
                    ).build()
                )
            }
        }
        it.departmentName?.let { departmentName ->
            for (option in departmentName.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_AISLE_NAME, true
                    ).build()
                )
            }
        }
        it.nutrition?.let { nutrition ->
            for (option in nutrition.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_NUTRITION_NAME, true
                    ).build()
                )
            }
        }

        if (filterArray.isNotEmpty()) {
            onFilterSelection(filterArray)
        }
    }

    /**
     * Copies the weight fields onto the matching product in place; nothing is posted, so observers
     * are not notified.
     */
    fun updateProduct(model: ProductModel) {
        _searchProductItems.value?.forEach { productModel ->
            if (productModel.id == model.id) {
                productModel.isWeightAdded = model.isWeightAdded
                productModel.weightStepper = model.weightStepper
                productModel.maxWeightStepper = model.maxWeightStepper
                productModel.weightIncrement = model.weightIncrement
            }
        }
    }

    /**
     * Writes the carousel into the global seller model: each seller with a logo URL derived from
     * its id, plus the cross-seller products and count.
     */
    fun setSellerCarouselData(response: Resource<SellerCarouselResponse?>?, crossSellerResponse : Resource<ProductsByBloomReachResponse?>?) {
        SellerGlobalSearchUiModel.sellers = response?.data?.response?.sellerCarouselResponse?.map { it ->
            GlobalSellerUiModel(
                it?.sellerId,
                it?.sellerName,
                Util.addPresetToMkpImageUsingSellerId(it?.sellerId, Util.MKPImagePresetType.SELLER_LOGO),
                it?.products?.toMutableList<ProductsItem?>()
            )
        }
        SellerGlobalSearchUiModel.searchQuery = searchQuery
        SellerGlobalSearchUiModel.numProductsFound = crossSellerResponse?.data?.response?.numFound
        SellerGlobalSearchUiModel.products = parseMkpCrossSellerProducts(crossSellerResponse?.data?.response?.bloomreachProducts)
    }

    /**
     * Sets the search term on each input item, then parses them and marks every product as a
     * cross-seller search result.
     */
    private fun parseMkpCrossSellerProducts(products: List<SmartProductInfo>?): List<ProductModel>? {
        val productList = products?.map { item ->
            item.searchTerm = searchQuery
            item
        } ?: emptyList()

        val crossSellerSearch = MkpCrossSellerSearchProduct(true, true, searchQuery, true)
        return ProductModel.parseProducts(productList,
            true,
            false,
            false,
            false,
            false,
            postAction = { it.mkpCrossSellerProduct = crossSellerSearch })
    }

    // Set the WineCarousel Response into Global Data Class
    fun setWineCarouselData(response: Resource<WineCarouselResponse?>?) {
        // Validation check for Wine Carousel should not get null
        response?.data?.response?.docs?.let {
            WineShopGlobalSearchUiModel.wineDetails = createWineShopUiDataV2(
                it, response.data?.response?.numFound ?: 0
            )
            // Setting Shipping Info for Wine & Wine product card
            WineShopGlobalSearchUiModel.shippingInfo = response.data?.response?.shippingInfo
        }
        // The query is updated even when the response has no docs, so earlier wine details stay.
        WineShopGlobalSearchUiModel.searchQuery = searchQuery
    }

    /**
     * Method to transform data need for the ui
     */
    private fun createWineShopUiDataV2(
        productList: ArrayList<WcDocs>, numFound: Int
    ): List<WineShopProductUiModel> {
        // Initialize count based on item counts
        val count = getWineCarouselProductCount(productList, numFound)
        // Check if there are more items to load
        val isReadMore = numFound > productList.size
        // numFound 12 with 5 docs gives every tile a count of 7 and adds a trailing tile; 5 with 5
        // gives 5 and no trailing tile.
        return mutableListOf<WineShopProductUiModel>().apply {
            productList.mapIndexedTo(this) { _, wineShopItem ->
                WineShopProductUiModel(wineShopItem, count, wineType = 0)
            }
            if (isReadMore) {
                // Trailing tile standing for the remaining results
                add(WineShopProductUiModel(WcDocs(), count, wineType = 1))
            }
        }
    }

    /**
     * Method to determine the count of products to display
     */
    private fun getWineCarouselProductCount(productList: ArrayList<WcDocs>, numFound: Int): Int {
        return if (numFound > productList.size) {
            numFound.minus(productList.size)
        } else {
            numFound
        }
    }

    /**
     * Builds the row that insertBannerPosition places for the marketplace carousel. The product
     * fields are fixed values, and the row is told apart by itemType 8.
     */
    fun addMarketplaceProduct(): ProductModel {
        val productObject = ProductObject()
        productObject.productId = "19"
        productObject.price = 6.67
        productObject.pricePer = 1.25
        productObject.sellByWeight = "P"
        productObject.unitOfMeasure = "LB"
        productObject.displayType = 2
        productObject.maxWeight = "3"
        productObject.name =
            "Image + Stepper + Price + PricePer + Title + Sponsored with ProductParse of ProductObject"

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.CART_ITEM)
            .apply {
                itemType = 8
            }
    }

    private fun addWineProduct(): ProductModel {
        val productObject = ProductObject()

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.PRODUCT)
            .apply {
                itemType = 11
            }
    }

    private fun addGoogleAd(): ProductModel {
        val productObject = ProductObject()

        return ProductModel.parse(productObject, false, false, ProductModel.ViewType.PRODUCT).apply {
                itemType = 13

            }
    }

    override fun onClick(dataModel: Any) {
        // Only AEM zone models are handled; other data is ignored.
        if (dataModel is AEMZoneUiModel) {
            handleCommonCTALinkTypeClick(
                dataModel
            )
        }
    }

    override fun onClick(view: View, dataModel: Any?) {
        // View ids are checked before data types, so the first matching branch wins.
        if (view.id == R.id.txt_search_result || view.id == R.id.txt_find_more) {
            screenNavigationLiveData.value = ScreenNavigation(
                3055, Bundle().apply {
                    // True for the search-result text, false for find more.
                    putBoolean("isFromGlobalCrossSellerSearch",view.id == R.id.txt_search_result)
                    putString("searchQuery", searchQuery)
                }
            )
        } else if(view.id == R.id.tv_click_text){
            screenNavigationLiveData.value =
                ScreenNavigation(3071)
        }else if(view.id == com.dornerel.pharmacy.R.id.itemParentLayout){
            screenNavigationLiveData.value =
                ScreenNavigation(3072)
        }else if (dataModel is GlobalSellerUiModel){
            fetchAndNavigateToSellerLandingScreen(dataModel)
        } else if (dataModel is AEMZoneUiModel){
            // An ad card records the click on the ad object before handling its link.
            if (view.id == R.id.cv_ultra_skinny_banner_google) {
                dataModel.googleAdObject?.performClick("")
                handleCommonCTALinkTypeClick(dataModel)
            }
        }else if(view.id == R.id.lyt_spotlight_header){
            val spotlightModel = dataModel as? SpotlightUiModel
            // The click beacon takes the global tracker path or the placement path, depending on
            // the flag.
            spotlightModel?.let { spotlightUiModel ->
                if(isGlobalBeaconTrackerEnabled) {
                    trackPlacementBeaconAdClick(spotlightUiModel.placementBeacons?.placementOnClickBeacon)
                } else {
                    trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
                }
                spotlightUiModel.banner?.let { spotlightBanner ->
                    handleSpotlightCTALinkTypeClick(spotlightBanner)
                }
            }

        } else if (view.id == R.id.lyt_spotlight_banner) {
            // A spotlight product opens its details and reports its product click beacon.
            val spotlightProduct = dataModel as? ProductModel
            spotlightProduct?.let {
                    screenNavigationLiveData.value =
                        ScreenNavigation(4012, Bundle().apply {
                            putString("SPOTLIGHT_HEADER_PRODUCT_ID", it.id ?: "")
                        })
                if(isGlobalBeaconTrackerEnabled){
                    trackSponsoredProductAdClick(beacon = it.eventTracking?.beacons?.onClickBeacon)
                }
                else {
                    trackCriteoOnClickBeacon(it.eventTracking)
                }
            }
        }
    }

    override fun onClick(pos: Int, view: View?) {
        // The base handler runs first, and a close click then posts the carousel position.
        super.onClick(pos,view)
        when (view?.id) {
            R.id.close_carousel -> {
                crossSellCarouselCloseClicked.value = pos
            }
        }
    }

    fun handleSpotlightCTALinkTypeClick(
        dataModel: SpotlightBanner) {

        val liveData = navigateToNextScreen

        var bundle = Bundle()

        // An aisles link with no title gets the shop-by-aisle title.
        if(dataModel?.ctaLinkType.equals("aisles")){
            if (dataModel.ctaLandingPageTitle.isNullOrEmpty()){
                dataModel?.ctaLandingPageTitle = Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        // An appscreen link takes its section from the link query; any other uses the link type.
        var pushsection = ""
        if (dataModel?.ctaLinkType != null && (dataModel?.ctaLinkType.equals(
                "appscreen",
                true
            ))
        ) {
                pushsection = dataModel?.ctaLink?.query ?: ""
                bundle.putString("pushsection", pushsection)
        }
        else {
            pushsection = dataModel?.ctaLinkType ?: ""
            bundle.putString("pushsection", pushsection)
        }

        // A productdetails section navigates straight to the product, and the deeplink navigation
        // below is still posted.
        when (pushsection) {
            "productdetails" -> screenNavigationLiveData.value =
                ScreenNavigation(4012, Bundle().apply {
                    putString("SPOTLIGHT_HEADER_PRODUCT_ID", dataModel?.ctaLink?.query ?: "")
                })

            else-> bundle.putParcelable("productModel", dataModel as Parcelable)
        }

        val user = UserPreferences(Settings.GetSingltone().appContext)
        bundle.putString("selectedStoreId", user.storeId)
        // Landing pages carry the banner converted to a zone model.
        if (pushsection == "landing-page" || pushsection == "aemlandingpage") {
            bundle.putParcelable("aem_landing_page_data", AEMZoneDataMapper().parseSpotlightBannerToAemModel(dataModel) as Parcelable)
        }
        if (pushsection.lowercase() == "couponevent") {
            bundle.putString("data_model", dataModel?.ctaLink?.query ?: "")
        }

        liveData.postValue(ScreenNavigation(R.id.navigate_using_deeplink_map, bundle))

        // Tags the next deeplink screen with the spotlight media placement.
        val deeplinkAnalyticsMap: HashMap<String, String> = HashMap()
        deeplinkAnalyticsMap["sf.mediaplacement"] = "spotlight-banner#sponsored#z01#sp01"
        AdobeAnalytics.setDeeplinkAnalyticsMap(deeplinkAnalyticsMap)
    }

    /**
     * Uses a fresh banner id and sends a banner-clicked event with the title and id in the link.
     */
    fun updateUaeContextDataForMerchBannerClick(bnrTitle: String) {
        bannerId = UUID.randomUUID().toString()
        uaeContextData.event = Event("pageAction", "", "banner-clicked")
        uaeContextData.link = Link("bannerClicked|" + bnrTitle + ":" + bannerId)
        ServerSideTagAgent.trackState(uaeContextData)
    }

    fun handleMerchBannerCTALinkTypeClick(position: Int, dataModel: AEMZoneUiModel, isFromDisclaimer: Boolean) {
        // Disclaimer clicks skip the deeplink analytics but still send the click event.
        if (!isFromDisclaimer) {
            Util.setMerchBannerAnalyticsOnDeeplink(position, dataModel.title ?: "")
        }
        updateUaeContextDataForMerchBannerClick(dataModel.title ?: "")
        val bundle = Bundle().apply {
            dataModel.let {
                putParcelable("productModel", it)
                putString("aemZoneAnalytics", it.aemZoneAnalytics)
                putString("selectedStoreId", UserPreferences(Settings.GetSingltone().appContext).storeId)
                // Sets a default section; the branches below may replace it.
                if (it.ctaLinkType?.equals("appscreen", true) == true) {
                    putString("pushsection", dataModel.ctaLink?.query ?: "")
                } else {
                    putString("pushsection", it.ctaLinkType ?: "")
                }
                if (it.ctaLinkType == "sheet") {
                    putString("pushsection", "sheet")
                    putParcelable("data_model", it)
                } else if (it.ctaLinkType.equals("aisles") && it.programType?.lowercase() == "mkp") {
                    // Marketplace aisles open a category of a seller.
                    putString("pushsection", "ctatypeaisles")
                    putString("categoryid", dataModel.ctaLink?.categoryId)
                    putString("sellerid", it.sellerId)
                } else if (it.ctaLinkType.equals("landing-page") && it.programType?.lowercase() == "mkp") {
                    putString("pushsection", "landing-page")
                    putString("program_type", "mkp")
                } else if (it.ctaLinkType.equals("search") && it.programType?.lowercase() == "mkp") {
                    // A marketplace search opens a walled search when the seller id and name are
                    // known, otherwise a cross-seller search; both carry the link's search
                    // filters.
                    if (it.sellerId.isNotNullOrEmpty() && it.sellerName.isNotNullOrEmpty()) {
                        putString("pushsection", "walledsearch")
                        putString("sellerid", it.sellerId)
                        putString("sellername", it.sellerName)
                    } else {
                        putString("pushsection",
                            "crosssellersearch"
                        )
                        putString("sellername", dataModel.ctaLink?.sellerName)
                    }
                    putString("departmentname", dataModel.ctaLink?.departmentName)
                    putString("brand", dataModel.ctaLink?.brand)
                    putString("price", dataModel.ctaLink?.price)
                    putString("offertype", dataModel.ctaLink?.offerType)
                    putBoolean("isAEMZoneBannerClick", true)
                    putString(
                        "searchterm",
                        dataModel.ctaLink?.query)
                } else if (it.ctaLinkType.equals("aisles") && it.ctaLandingPgTitle.isNullOrEmpty()) {
                    // Sets a default title and type on the model itself before it is parceled.
                    it.ctaLandingPgTitle = Settings.GetSingltone().appContext
                        .getString(R.string.shop_by_aisle_title)
                    it.type = "shopbycategory"
                    putString("pushsection", it.ctaLinkType ?: "")
                } else if (it.ctaLinkType?.equals("appscreen", true) == true) {
                    putString(
                        "pushsection", dataModel.ctaLink?.query
                            ?.lowercase() ?: ""
                    )
                } else if (dataModel.ctaLinkType == "productdetails") {
                    // Product details also set a direct navigation; the deeplink navigation below
                    // is still posted.
                    val bundle = Bundle().apply {
                        putString("MERCH_BANNER_PRODUCT_ID", dataModel.ctaLink?.query ?: "")
                    }
                    screenNavigationLiveData.value = ScreenNavigation(
                        4021,
                        bundle
                    )
                } else if (dataModel.ctaLinkType == "landing-page" || dataModel.ctaLinkType == "aemlandingpage") {
                    putParcelable("aem_landing_page_data", it)
                } else if (dataModel.ctaLinkType?.equals("couponevent", true) == true) {
                    putString("pushsection", dataModel.ctaLinkType)
                    putString("data_model", dataModel.ctaLink?.query ?: "")
                    putString("tab_name", "uma_add_all_coupons")
                    putBoolean(
                        "isFromIsmGamAd",
                        dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", true)
                    )
                } else {
                    putString("pushsection", dataModel.ctaLinkType ?: "")
                }
            }
        }
        // Posted in every case, with the bundle the branches above built.
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                bundle
            )
        )
    }

    private fun fetchAndNavigateToSellerLandingScreen(data: GlobalSellerUiModel) {
        MarketplaceProgressDialog.createAndDisplayDialog(
            Settings.GetSingltone().uiContext, data.sellerName ?: ""
        )
        viewModelScope.launch {
            // With sellers already cached, it waits 1.5 seconds, dismisses the dialog and
            // navigates.
            if (!SellerDataHelper.allSellersList.isNullOrEmpty()) {
                // Seller list is already loaded, so only wait before navigating
                delay(1500)
                MarketplaceProgressDialog.dismiss()
                navigateToSellerLandingScreen(data.sellerId)
            } else {
                val timeZone =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                // When no time zone is saved, a lookup is requested before fetching sellers.
                if (timeZone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                val apiResponseWrapper: DataWrapper<SellerListDataResponse>? =
                    sellerUseCase.fetchSellerListData()
                apiResponseWrapper?.let {
                    delay(1000)
                    // Each marketplace-seller item replaces the cached list, so the last one wins,
                    // before navigating.
                    if (it.status == DataWrapper.STATUS.SUCCESS) {
                        (it.data as SellerListDataResponse?)?.let { responseData ->
                            responseData.items?.iterator()?.forEach { item ->
                                if (item != null && item.type == "marketplace-seller") {
                                    SellerDataHelper.allSellersList =
                                        SellerListItemUiModel.Companion.parseSellerList(item.sellerList)
                                            ?: listOf()
                                }
                            }
                            MarketplaceProgressDialog.dismiss()
                            navigateToSellerLandingScreen(data.sellerId)
                        }
                    } else {
                        MarketplaceProgressDialog.dismiss()
                        LogAdapter.error("SearchResultViewModel","Fetching Seller list data API fails")
                    }
                }
            }
        }
    }

    /**
     * Looks up the seller in the cached list by id; an unknown id leaves the selection null.
     */
    fun navigateToSellerLandingScreen(sellerId: String?) {
        SellerDataHelper.selectedSellerItemUiModel =
            SellerDataHelper.getSellerById(sellerId)
        val bundle = Bundle()
        bundle.putString("searchQuery", searchQuery)
        bundle.putBoolean("isFromSearch", true)
        screenNavigationLiveData.value = ScreenNavigation(
            3056,
            bundle
        )
    }

    /**
     * Sends once per wellness tag: non-zero only, with pill and text entries told apart, and
     * resets the index afterward.
     */
    fun setAnalyticsCallForWellnessTag() {
        if (wellnessTagIndex != 0) {
            val map = HashMap<DataKeys, Any?>()
            map[DataKeys.ACTION] = "search_results_page"
            map[DataKeys.PDP_WELLNESS_TAG] = "pdp_wellness_tag"
            map[DataKeys.SRCH_TERM] = searchQuery
            map[DataKeys.SRCH_COUNT] = searchTotal
            map[DataKeys.INTERNAL_SRCH_TERM] = searchQuery
            if (wellnessTagPillClick) {
                map[DataKeys.SRCH_TYPE] = "internalsearch:entry-pdp:pill:${wellnessTagIndex}"
            } else {
                map[DataKeys.SRCH_TYPE] = "internalsearch:entry-pdp:text:${wellnessTagIndex}"
            }
            map[DataKeys.SUB_PAGE2] = "products"
            wellnessTagIndex = 0
            AnalyticsReporter.trackState(AnalyticsScreen.PDP_WELLNESS_TAG, map)
        }
    }

    fun fetchCrossSellProducts(bpn: String, categoryId: String, changedMethod : FilterSortDialogFragment.CHANGED_METHOD, persistentFilterClick : Boolean, sponsoredAnalyticsTag : SearchResultSponsoredAnalyticsTags){
        doInIo {
            // Runs on IO; a failed or empty fetch posts an empty list and clears the cross-sell
            // flag.
            val response = async { crossSellProductsResult(bpn, categoryId) }.await()
            if (response.status == Status.SUCCESS && response.data != null) {
                response.data?.response?.bloomreachProducts?.let { bloomreachProducts ->
                    val products = ProductModel.parseProducts(
                        products = bloomreachProducts,
                        placementBeacons = response.data!!.response?.placementBeacons.takeIf { isUniversalBeaconsEnable }
                    )
                    // Posts the products and reports their exposure with the first-page search
                    // context.
                    crossSellProductResponseReceived.postValue(products)
                    ServerSideTrackingHelper.trackProductListExposure(
                        products,
                        "search-results",
                        AnalyticsScreen.SEARCH_RESULTS_PRODUCTS.adobeName,
                        productSearchUaeContextData
                    )

                    sponsoredAnalyticsTag.isSearchCrossSellSuccess = true
                } ?: run {
                    // Runs when the response carries no bloomreach products
                    crossSellProductResponseReceived.postValue(emptyList())
                    sponsoredAnalyticsTag.isSearchCrossSellSuccess = false
                }
                // With universal beacons, the placement load beacon is sent stripped, or "" when
                // absent.
                if (isUniversalBeaconsEnable) {
                    trackPlacementBeaconLoadEvent(
                        onLoadBeacon = (response.data?.response?.placementBeacons?.placementOnLoadBeacon)?.beaconIdWithoutKey(
                            "rm?"
                        ) ?: ""
                    )
                }
            } else {
                crossSellProductResponseReceived.postValue(emptyList())
                sponsoredAnalyticsTag.isSearchCrossSellSuccess = false
            }
            // Always ends by sending the first-page default or wellness analytics, after the
            // cross-sell flag is known.
            handleWellnessTagAnalytics(changedMethod,persistentFilterClick,sponsoredAnalyticsTag,0)
        }

    }

    fun getSearchResultCount(searchResultCount: Int?): String {
        var count:String = ""
        // null gives " (0)", 150 gives " (99+)" and 42 gives " (42)".
        count = if(searchResultCount == null) {
            " (0)"
        } else if(searchResultCount > MAX_DISPLAY_SEARCH_RESULT_COUNT) {
            " (99+)"
        }else  {
            " (" + searchResultCount + ")"
        }
        return count
    }

    fun getCTALinkDesc(tabTitle: String, cardDescription: String, buttonClick: Boolean): String {

        // Spaces become dashes, quotes are dropped and case is lowered: products with "Try Deals"
        // and a button click give cta:zero search results:products|try-deals|button.
        val cardDescriptionParsed = if (cardDescription.isEmpty()) ""
        else {
            cardDescription
                .replace(" ", "-")
                .replace("\"", "")
                .lowercase()
        }

        var ctaLinkDesc = "cta:zero search results:$tabTitle|$cardDescriptionParsed"
        if(buttonClick)
            ctaLinkDesc += "|button"
        return ctaLinkDesc
    }

    fun getTabTitle(position: Int) : String {
        // Positions other than products and recipes report the deals title.
        return when (position) {
            SearchPage.PRODUCTS.ordinal -> "products"
            SearchPage.RECIPE.ordinal ->  "recipes"
            else->  if (MyListFeatureFlagUtils.isClippedDealsEnabled()) "clipped-deals"
            else "deals"
        }
    }

    fun trackCardNavigation(position: Int, cardDescription: String, buttonClick: Boolean = false) {
        val linkData = HashMap<DataKeys, Any>()
        val tabTitle = getTabTitle(position)
        linkData[DataKeys.SUB_PAGE2] = tabTitle
        linkData[DataKeys.SUB_PAGE1] = "zero search results"
        linkData[DataKeys.NAV] = getCTALinkDesc(tabTitle,cardDescription,buttonClick)
        AnalyticsReporter.trackState(AnalyticsScreen.ZERO_SEARCH_RESULTS, linkData)

    }

    fun handleNullResultsView(searchPage: SearchPage) {
        // Every no-results element is hidden first, then shown again as needed.
        visibleNoResults.postValue(false)
        visibleNavigationCardView1.postValue(false)
        visibleNavigationCardView2.postValue(false)

        val searchProductsCount = searchProductsCountLiveData.value
        val searchDealsCount = searchDealsCountLiveData.value
        val searchRecipeCount = searchRecipeCountLiveData.value

        // A null count counts as no results, as does 0.
        val productsCountIsNotNull = searchProductsCount != null && searchProductsCount > 0
        val dealsCountIsNotNull = searchDealsCount != null && searchDealsCount > 0
        val recipeCountIsNotNull = searchRecipeCount != null && searchRecipeCount > 0

        // The weekly ad carousel shows only on the deals tab with no deals.
        visibleWeeklyAdsCarousel.postValue(!dealsCountIsNotNull && searchPage == SearchPage.DEALS)

        when (searchPage) {
            SearchPage.RECIPE -> {
                if (!recipeCountIsNotNull) {
                    showNoResultsView(
                        searchRecipeCount,
                        R.string.no_results_recipe
                    )
                    if (productsCountIsNotNull) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showProductNavigationCard(searchProductsCount, SearchPage.RECIPE.ordinal))
                    }
                    if (dealsCountIsNotNull) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(showDealsNavigationCard(searchDealsCount, SearchPage.RECIPE.ordinal))
                    }
                }
            }
            SearchPage.PRODUCTS -> {
                if (!productsCountIsNotNull) {
                    showNoResultsView(
                        searchProductsCount,
                        R.string.no_results_product
                    )
                    // In modify-order mode the products tab shows no cards to the other tabs.
                    if (dealsCountIsNotNull && !MainActivity.isInModifyOrderMode()) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showDealsNavigationCard(searchDealsCount, SearchPage.PRODUCTS.ordinal))
                    }
                    if (recipeCountIsNotNull && !MainActivity.isInModifyOrderMode()) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(
                            showRecipeNavigationCard(searchRecipeCount, SearchPage.PRODUCTS.ordinal))
                    }

                }
            }
            SearchPage.DEALS -> {
                if (!dealsCountIsNotNull) {
                    showNoResultsView(
                        searchDealsCount,
                        R.string.no_results_deal
                    )
                    if (productsCountIsNotNull) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showProductNavigationCard(searchProductsCount,SearchPage.DEALS.ordinal))
                    }
                    if (recipeCountIsNotNull) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(
                            showRecipeNavigationCard(searchRecipeCount,SearchPage.DEALS.ordinal))
                    }
                }
            }
        }

    }

    /**
     * Formats the tab's message with the count, which may be null, and the query.
     */
    fun showNoResultsView(count: Int?, noResultString: Int) {
        shouldNavigateToDefaultTab = true
        visibleNoResults.postValue(true)
        noResultsData.postValue(
            String.format(
                Settings.GetSingltone().appContext.getString(noResultString),
                count,
                searchQuery
            )
        )
    }

    /**
     * The card switches to the products tab and tracks the click under the current tab's title.
     */
    fun showProductNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_products)

        return NavigationCardData(
            com.dornerel.andztp.R.drawable.pickup_outlined_16,
            navigationCardDescription,
            {
                tabNavigation.postValue(SearchPage.PRODUCTS.ordinal)
                trackCardNavigation(currentTabPosition,navigationCardDescription,true)
            })
    }

    fun showDealsNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_deals)
        val icon = R.drawable.ic_deals
        return NavigationCardData(
                icon,
                navigationCardDescription,
                {
                    tabNavigation.postValue(SearchPage.DEALS.ordinal)
                    trackCardNavigation(currentTabPosition,navigationCardDescription,true)
                })
    }

    fun showRecipeNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_recipes)

        return NavigationCardData(
            com.dornerel.andztp.R.drawable.meals_outlined_16,
            navigationCardDescription,
            {
                tabNavigation.postValue(SearchPage.RECIPE.ordinal)
                trackCardNavigation(currentTabPosition,navigationCardDescription,true)
            })
    }

    fun getNavigationCardDescription(count: Int?, stringResId: Int): String {
        // A null count selects the plural for 1, but null is still passed as the format argument.
        val quantity = count ?: 1
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            stringResId, quantity, count,searchQuery
        )
    }

    fun navigateToWineShop() {
        screenNavigationLiveData.value = ScreenNavigation(3071)
    }

    fun navigateToWineSearch() {
        screenNavigationLiveData.value =
            ScreenNavigation(3072)
    }

    fun navigateToSkinnyBannerSearch() {
        // Uses the ad stored by handleGAMResponse, recording the click on the ad before following
        // its link.
        var bannerData = AEMZoneGlobalSearchUiModel.data.aemZoneUiModel
        bannerData?.googleAdObject?.performClick("")
        bannerData?.let { handleCommonCTALinkTypeClick(it) }
    }

    /**
     * Adds the saved chips to the counter and params after onFilterSelection has reset them;
     * sold-by becomes sellerName:"<banner name>".
     */
    fun prepareSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            filterCounter++
            params["fq_5"] =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext)) + ":" + "\"1\""
        }
        if (isSoldByChecked) {
            filterCounter++
            params["fq_9"] = "sellerName" + ":" + "\"" + TextUtils.join(
                "\" OR \"", arrayListOf(getSoldByBannerName())
            ) + "\""
        }
    }

    /**
     * Selects the saved chips again in the rebuilt list and posts the count.
     */
    fun updateSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            val inStockObject =
                mFilteredList?.find { it.type == FilterType.FILTER_AVAILABLE_NAME }
            if (inStockObject != null) {
                inStockObject.isSelected = true
                Constants.isPersistentInStockSelected = true
            }
        }

        if (isSoldByChecked) {
            val soldByObject = mFilteredList?.find {
                (it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                )
            }
            if (soldByObject != null) {
                soldByObject.isSelected = true
                Constants.isPersistentSoldByBannerSelected = true
            }
        }
        postPersistentFilterCount()
    }

    /**
     * Matches the banner's sold-by name ignoring case.
     */
    private fun isSelectedSoldByBanner(name: String): Boolean {
        return name.equals(
            getSoldByBannerName(), ignoreCase = true
        )
    }

    fun getSoldByBannerName(): String {
        val appContext = Settings.GetSingltone().appContext
        return appContext.getString(
            with(BannerUtils.Companion) { Banners.getCurrentBanner().getSearchSoldByName() }
        )
    }

    /**
     * Visible when the current filter list offers a seller or dynamic option named like the
     * banner.
     */
    fun getSoldByChipVisibility(): Int {
        return if (mFilteredList?.filter {
                (it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                )
            }?.isNullOrEmpty() == false) View.VISIBLE else View.GONE
    }

    fun persistentFilterClick(
        persistentFilterType: PersistentFilterType, selected: Boolean = false
    ) {
        // A deselect keeps the previous type for analytics.
        if (selected) {
            selectedPersistentFilterType = persistentFilterType
        }
        // FILTER opens refine. The two chips update the list and counter, then search again. Tiles
        // do nothing here.
        when (persistentFilterType) {
            PersistentFilterType.FILTER -> refineClickNavigation()
            PersistentFilterType.IN_STOCK -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            PersistentFilterType.SOLD_BY -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            else -> {}
        }
    }

    fun updateFilterListAndCount(
        persistentFilterType: PersistentFilterType,
        selected: Boolean = false,
        shallUpdateCounter: Boolean = true
    ) {
        updateFilterList(selected, persistentFilterType)
        // onFilterSelection passes false, because its own loop already counted the option.
        if (shallUpdateCounter) filterCountUpdate(selected)
        postPersistentFilterCount()
    }

    /**
     * Rebuilds params from the current list, which restarts paging, and searches with default
     * products analytics.
     */
    private fun applyFilter(selected: Boolean) {
        onFilterSelection(mFilteredList ?: arrayListOf())
        callDefaultAnalytics = AnalyticsSearchType.DefaultProducts
        searchProductsApiCallV2(persistentFilterClick = selected)
    }

    /**
     * Selects or clears the matching option and its saved flags; no option found leaves the flags
     * as they were.
     */
    fun updateFilterList(
        selected: Boolean,
        persistentFilterType: PersistentFilterType
    ) {
        mFilteredList?.forEach {
            if (it.type == FilterType.FILTER_AVAILABLE_NAME && persistentFilterType == PersistentFilterType.IN_STOCK) {
                it.isSelected = selected
                isInStockOnlyChecked = selected
                Constants.isPersistentInStockSelected = selected
            } else if ((it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                ) && persistentFilterType == PersistentFilterType.SOLD_BY
            ) {
                it.isSelected = selected
                isSoldByChecked = selected
                Constants.isPersistentSoldByBannerSelected = selected
            }
        }
    }

    fun postPersistentFilterCount() {
        // The tabbed UI does not post a count.
        if (!tabToggleToBeShown) _persistentFilterCount.postValue(filterCounter)
    }

    /**
     * Lowercases, trims and collapses commas and spaces into dashes: "Gluten Free, Organic" gives
     * "gluten-free-organic, ".
     */
    fun convertToFilterValue(input: String, addSuffix: Boolean = true): String {
        val finalVal =
            input.lowercase().trim().replace("[, ]+".toRegex(), "-")
        return if (addSuffix) "$finalVal, " else finalVal
    }

    fun getPersistentFilterContentDesc(title: String, isSelected: Boolean): String {
        return "${title} ${if (isSelected) Settings.GetSingltone().appContext.getString(coil.compose.base.R.string.selected) else ""}"
    }

    fun setPositionForSearchProductListHeader(
        googleAdResponse: Resource<NativeCustomFormatAd>?,
        spotlightProductCarouselResponse: SpotlightResponse?,
        searchList: MutableList<ProductModel>,
        isSpotlightSuccess: Boolean,
        isGAMAPISuccess: Boolean
    ) {
        // Measured before any insert: the ad needs no products, while spotlight and the header
        // need at least one. All three give ad, spotlight, header, then the products.
        val startPosition = searchList.size

        // 1. Handle GAM (only on success)
        var position = 0
        if (isGAMAPISuccess) {
            handleGAMResponse(googleAdResponse, searchList, position)
            position++
        }

        // 2. Handle Spotlight (only on success)
        if (isSpotlightSuccess && startPosition > 0) {
            handleSpotlightBanner(spotlightProductCarouselResponse, searchList, position)
            position++
        }


        // 3. Handle Header (checks: search hit, not toggling, has content)
        if ((searchTotal > 0 || pgmSearchTotalCount > 0) && !tabToggleToBeShown && startPosition > 0
        ) {
            val header = getProductUiModel(uiType = 19)
                .apply {
                    searchUiModel = SearchUiModel(
                        searchCount = searchTotal,
                        searchQuery = searchQuery,
                        selectedSuggestionFilterUiModel = selectedSuggestionFilterUiModel
                    )
                }
            searchList.add(position, header)
        }
    }

    fun canShowPersistentFilter() = !isDynamicFilterTileEnabled

    /**
     * The filter chip shows "(n)" when filters are counted. The sold-by chip is left out in
     * modify-order mode, and the flag decides whether sold-by comes before in-stock.
     */
    fun getPersistentFilterList(canAddSoldByBeforeInStock: Boolean = false): List<FilterUiModel> {
        val appContext = Settings.GetSingltone().appContext
        val persistentFilterList = mutableListOf<FilterUiModel>()
        val soldByBannerFilterModel = FilterUiModel(
            displayText = "${appContext.getString(R.string.txt_sold_by)}${appContext.getString(R.string.emptySpaceString)}${getSoldByBannerName()}",
            isSelected = isSoldByChecked,
            persistentFilterType = PersistentFilterType.SOLD_BY
        )
        val inStockFilterModel = FilterUiModel(
            displayText = appContext.getString(R.string.txt_in_stock_only),
            isSelected = isInStockOnlyChecked,
            persistentFilterType = PersistentFilterType.IN_STOCK
        )
        val filterModel = FilterUiModel(
            if (filterCounter > 0) "($filterCounter)" else appContext.getString(R.string.txt_filter),
            true,
            isSelected = filterCounter > 0,
            persistentFilterType = PersistentFilterType.FILTER
        )
        persistentFilterList.add(filterModel)
        if (canAddSoldByBeforeInStock) {
            if (MainActivity.isInModifyOrderMode().not()) persistentFilterList.add(
                soldByBannerFilterModel
            )
            persistentFilterList.add(inStockFilterModel)
        } else {
            persistentFilterList.add(inStockFilterModel)
            if (MainActivity.isInModifyOrderMode().not()) persistentFilterList.add(
                soldByBannerFilterModel
            )
        }
        return persistentFilterList
    }

    fun getDynamicFilterTiles(): List<FilterUiModel> {
        // uiType 1 marks the label tile, which is left out of the positioning below
        val dynamicFilterTiles = FilterUiModel(uiType = 1)
        val appContext = Settings.GetSingltone().appContext
        val maxDynamicFilterTiles =
            getDynamicFilterTileDataUiModel().take(MAX_DYNAMIC_FILTER_TILES)

        val filterTiles: MutableList<FilterUiModel> = mutableListOf()
        val filterModel = FilterUiModel(
            if (filterCounter > 0) "($filterCounter)" else appContext.getString(R.string.txt_filter),
            true,
            persistentFilterType = PersistentFilterType.FILTER
        )
        filterTiles.add(filterModel)
        // With no tiles, only the in-stock chip is added, and only when it is off. With tiles,
        // they follow, then a divider and the in-stock chip when it is off.
        if (maxDynamicFilterTiles.isEmpty() && isInStockOnlyChecked.not()) {
            filterTiles.add(
                FilterUiModel(
                    displayText = appContext.getString(R.string.txt_in_stock_only),
                    persistentFilterType = PersistentFilterType.IN_STOCK
                )
            )
        } else if (isDynamicFilterTileEnabled) {
            filterTiles.addAll(maxDynamicFilterTiles)
            if (isInStockOnlyChecked.not()) {
                filterTiles.add(dynamicFilterTiles)
                filterTiles.add(
                    FilterUiModel(
                        displayText = appContext.getString(R.string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
            }
        }

        // Numbering skips the divider: filter, two tiles, divider and in-stock get positions 1 to
        // 4 and a count of 4.
        filterTiles.filter { it.uiType != 1 }.forEachIndexed { index, filterModel ->
            filterModel.position = index + 1
            filterModel.count = filterTiles.filter { it.uiType != 1 }.size
        }
        return filterTiles
    }

    fun updateDynamicFilterList(filterQueryValue: String, queryText: String) {
        // Selects the option matching both field and value, then searches again; no match does
        // nothing.
        val familyData = mFilteredList?.find { getSerializedName(it.type, queryText).equals(queryText, ignoreCase = true) && it.name == filterQueryValue }
        familyData?.apply {
            this.isSelected = true
            onFilterSelection(mFilteredList ?: arrayListOf())
            callDefaultAnalytics = AnalyticsSearchType.DefaultProducts
            searchProductsApiCallV2()
        }
    }

    fun getDynamicFilterTileDataUiModel(): List<FilterUiModel> {
        val dynamicFilterTiles = mutableListOf<FilterUiModel>()
        _dynamicFilterTileLiveData.value?.forEach {
            // A tile is kept only when the filter list has a matching option; the value is the
            // text after the last colon of filterQuery, so brand:Acme gives Acme.
            val familyData = mFilteredList?.find { filter ->
                getSerializedName(
                    filter.type,
                    it.queryText
                ).equals(it.queryText, ignoreCase = true) && filter.name == it.filterQuery.orEmpty().let { query ->
                    query.substring(query.lastIndexOf(":") + 1, query.length)
                }
            }
            familyData?.apply {
                dynamicFilterTiles.add(
                    FilterUiModel(
                        displayText = it.displayText,
                        queryText = it.queryText,
                        uiType = 2,
                        persistentFilterType = PersistentFilterType.DYNAMIC_FILTER_TILE,
                        filterQueryValue = it.filterQuery
                    )
                )
            }
        }
        return dynamicFilterTiles
    }

    /**
     * Maps a type to its search field; dynamic facets use queryText, so they match any query text.
     */
    fun getSerializedName(type: FilterType?, queryText: String?) = when (type) {
        FilterType.FILTER_SELLER_NAME -> "sellerName"
        FilterType.FILTER_AVAILABLE_NAME -> ""
        FilterType.FILTER_AISLE_NAME -> "departmentName"
        FilterType.FILTER_BRAND_NAME -> "brand"
        FilterType.FILTER_NUTRITION_NAME -> "nutrition"
        FilterType.FILTER_NUTRITION_CONTENT_NAME -> "nutritionContent"
        FilterType.FILTER_DIET_NAME -> "diet"
        FilterType.FILTER_DIET_RESTRICTION_NAME -> "dietaryRestriction"
        FilterType.FILTER_DYNAMIC_NAME -> queryText.orEmpty()
        else -> ""
    }

    fun setDynamicFilterTileAnalyticsData(selectedFilterUiModel: FilterUiModel) {
        val temp: String

        // set impression value
        if (isDynamicFilterTileEnabled){
            // trackAnalytics calls this only while tiles are enabled, so "b" is what it sends.
            argMap[DataKeys.IMPRESSIONS] = "b"
        } else argMap[DataKeys.IMPRESSIONS] = "a"

        // set nav value
        val filterText = selectedFilterUiModel.displayText?.let { convertToFilterValue(it, false) }
        // Position and text form the nav value |filter|text:position; chip tiles add the p: prefix
        // to the dynamic filter value.
        val filterPos = Util.formatToDoubleDigit(selectedFilterUiModel.position)
        temp = "|filter|$filterText:$filterPos"
        argMap[DataKeys.NAV] = temp

        // set dynamicFilters value
        val dynamicFilterVal: String
        if (selectedFilterUiModel.persistentFilterType in listOf(PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY)){
            dynamicFilterVal = "p:$filterText:$filterPos"
        } else dynamicFilterVal = "$filterText:$filterPos"
        argMap[DataKeys.DYNAMIC_FILTERS] = dynamicFilterVal
    }

    fun resetDynamicFilterTileAnalyticsData(){
        argMap.remove(DataKeys.IMPRESSIONS)
        argMap.remove(DataKeys.DYNAMIC_FILTERS)
        // The nav value is removed only when a filter tile set it.
        if (argMap[DataKeys.NAV].toString().contains("|filter|")) argMap.remove(DataKeys.NAV)
    }

    fun trackSponsoredImpressionsFromResponse(
        productList: List<ProductModel>?,
        placementBeacons: PlacementBeacons?
    ) {

        if (!productList.isNullOrEmpty()) {
            // Products take the global load path, or are registered and sent as a legacy batch.
            if (isGlobalBeaconTrackerEnabled) trackSponsoredProductsLoadEvent(productList) else {
                setSponsoredAdsTracker(productList)
                trackOnLoadBeacons(productList)
            }
        }

        // A non-empty placement load beacon is stripped and sent on the matching path.
        placementBeacons?.placementOnLoadBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled) {
                val placementOnLoadBeacon = it.beaconIdWithoutKey("rm?rm_e=")
                trackPlacementBeaconLoadEvent(placementOnLoadBeacon)
            } else {
                val placementOnLoadBeacon = it.beaconIdWithoutKey("rm?rm_e=")
                trackOnLoadPlacementBeacon(placementOnLoadBeacon)
            }
        }
    }

    fun trackSponsoredOnViewPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled) {
                val placementOnViewBeacon = it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                trackPlacementBeaconViewImpressions(placementOnViewBeacon)
            } else {
                val placementOnViewBeacon = it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                trackOnViewPlacementBeacon(placementOnViewBeacon)
            }
        }
    }

    /**
     * uiType 3 makes trackAnalytics reset the tile analytics.
     */
    fun emptyFilterUIModel() =
        FilterUiModel("", false, false, null, 3, "")

    fun notifyCrossSellItemChanged(): (Int, ProductModel) -> Unit {
        return { position, item ->
            val crossSellCarousel = crossSellCarousel
            // The changed item goes into a copy of the carousel list, which is set as a new zone
            // model in the Compose list at the LiveData index.
            val crossSellList = crossSellCarousel?.aemZoneUiModel?.productList?.toMutableList()
            crossSellList?.set(position, item)
            val crossSellIndex = searchProductItems.value?.indexOf(crossSellCarousel) ?: -1
            if (crossSellIndex != -1 && crossSellList != null) {
                _searchProductStateList[crossSellIndex].aemZoneUiModel =
                    AEMZoneUiModel(productList = crossSellList)
            }
        }
    }

    fun notifySpotlightItemChanged(): (Int, ProductModel) -> Unit {
        return { position, item ->
            val spotlightModel: ProductModel? = spotlightCarousel
            val spotlightsList = spotlightModel?.spotlightUiModel
                ?.productList
                ?.toMutableList()

            // A copy of the spotlight model with the updated list replaces the one in the Compose
            // list; a missing carousel changes nothing.
            spotlightsList?.set(position, item)

            val updatedSpotlightModel = spotlightModel?.spotlightUiModel
                ?.copy(productList = spotlightsList)

            val modelIndex = searchProductItems.value?.indexOf(spotlightCarousel) ?: -1

            if (modelIndex != -1 && updatedSpotlightModel != null) {
                _searchProductStateList[modelIndex].spotlightUiModel =
                    updatedSpotlightModel
            }
        }
    }

    fun getNavValueForByDietTileClick(searchTerm: String): String {
        val nav = argMap[DataKeys.NAV]?.toString() ?: ""
        val filterValue = convertToFilterValue(searchTerm, false)
        // Takes the two characters after the last "sp": carousel data ending in sp03 and term
        // Vegan give nav followed by vegan-sp03.
        val carouselPart = carouselData.drop(carouselData.lastIndexOf("sp")+2).take(2)
        return  "$nav${filterValue}-sp$carouselPart"
    }

    /**
     * Loads the weekly ad carousel from the loyalty hub preference and fetches the weekly ad
     * companion offers for its event and the current product category.
     * The deals spinner is shown while the offers are collected.
     */
    fun getWeeklyAdsData() {
        _progressDealsSpinnerStatus.value = true
        viewModelScope.launch {
            val weeklyAds = Settings.GetSingltone().appContext?.let {
                LoyaltyHubDataMapper(it).mapWeeklyAdCarouselToAEMZoneUiModel(AEMAppLoyaltyHubPreference(it).getAEMLoyaltyHubData())
            }
            // A "key:value" filter gives a one-entry map, so Event:Spring yields event Spring; any
            // text after a second colon is ignored.
            val couponFilter: MutableMap<String, String> = weeklyAds?.rawCouponFilters?.takeIf { it.isNotBlank() && it.contains(":") }?.split(":")?.let {
                mutableMapOf(it[0] to it[1])
            } ?: mutableMapOf()
            val eventName = couponFilter.getOrDefault("Event", "")
            val category = getCategoryIfAnyProduct()
            // The collector posts the companion offers as the weekly ad carousel's deals
            dealsUseCase.fetchWeeklyAdCompanionOffers(eventName, category).flowOn(Dispatchers.IO).collect(
                SearchResultsViewModelWeeklyAdsDataCollector(this@SearchResultsViewModel, weeklyAds, eventName, category)
            )

            // The spinner turns off only after the flow completes.
            _progressDealsSpinnerStatus.value = false
        }

    }

    /** Returns the department name of the first product item in the search results, or an empty string if there is none. */
    fun getCategoryIfAnyProduct(): String {
        val products = _searchProductItems.value
        return products?.takeIf { it.isNotEmpty() }?.filter { it.itemType == 0 }?.firstOrNull()?.departmentName ?: ""
    }

    fun getImpressionsForAutoSuggestExp() : String {
        return when(autoSuggestExp) {
            Constants.CategoryAndBrandInAutoSuggest.EXP_B -> "wtns3"
            Constants.CategoryAndBrandInAutoSuggest.EXP_C -> "lst"
            Constants.CategoryAndBrandInAutoSuggest.EXP_D -> "othr"
            else -> "cntrl"
        }
    }

    /**
     * Both term keys get the typed term and the picked position, and the experiment value is
     * appended after any existing impressions with a comma.
     */
    fun setAnalyticsDataForAutoSuggestExp() {
        argMap[DataKeys.SRCH_TERM] =
            "${typedSearchTerm}#${Util.formatToDoubleDigit(searchSuggestionsItemSelectedPosition)}"
        argMap[DataKeys.SRCH_TERM2] = "${typedSearchTerm}#${Util.formatToDoubleDigit(searchSuggestionsItemSelectedPosition)}"
        val impressions : String = if (argMap[DataKeys.IMPRESSIONS] != null && argMap[DataKeys.IMPRESSIONS].toString().isNotEmpty()) {
            "${argMap[DataKeys.IMPRESSIONS]},${getImpressionsForAutoSuggestExp()}"
        } else getImpressionsForAutoSuggestExp()
        argMap[DataKeys.IMPRESSIONS] = impressions
    }

    fun setAnalyticsDataForAskAnything() {
        if (isFromAskAnything) {
            // Nothing is written when no nav data was set.
            if (navDataForAnalytics?.navigationLink.isNotNullOrEmpty()) {
                argMap[DataKeys.SUB_PAGE3] = setAnalyticsSubSection3ValueForAskAnything()
            }

            // The conversation id is sent only when non-empty and the turn only when non-zero;
            // otherwise null.
            argMap[DataKeys.CONVERSION_ID] =
                AskAnythingAIPreference(Settings.GetSingltone().getAppContext())
                    .fetchConversationID().takeIf { it.isNotNullOrEmpty() }

            argMap[DataKeys.TURN_ID] =
                AskAnythingAIPreference(Settings.GetSingltone().getAppContext())
                    .fetchTurnIndex().takeIf { it != 0 }

            argMap[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-339555|ACIP-212933"
        }
    }

    val searchResultsUaeContextData: MutableState<UAEContextData?>
        get() = _searchResultsUaeContextData

    val searchProducStateList : SnapshotStateList<ProductModel>
        get() = _searchProductStateList

    /**
     * Called on each first page, so a new query may try the video ad again.
     */
    fun resetSpotlightVideoData() {
        spotlightVideoResponse = null
        isSpotlightVideoAdInError = false
    }

    /**
     * The counter never goes below 0.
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
     * set analytics nav data for ask anything
     */
    fun setAnalyticsNavDataForAskAnything(): String {
        val adobeAnalytics = StringBuilder()
        if (argMap.containsKey(DataKeys.SUB_PAGE1)) {
            adobeAnalytics.append("${argMap[DataKeys.SUB_PAGE1]}:")
        }
        if (argMap.containsKey(DataKeys.SUB_PAGE2)) {
            adobeAnalytics.append("${argMap[DataKeys.SUB_PAGE2]}:")
        }
        adobeAnalytics.append(setAnalyticsSubSection3ValueForAskAnything())
        val navigationLink = navDataForAnalytics?.navigationLink?.lowercase()?.replace(
            " ",
            "-",
            false
        )
        // Positions are 1-based here: navPosition 2 becomes 3 and totalSize 5 becomes 6.
        val navPosition = navDataForAnalytics?.let {
            Util.formatToDoubleDigit(it.navPosition + 1)
        }
        val totalSize = navDataForAnalytics?.let { (it.totalSize + 1).toString() }
        val totalSizeFormatted = totalSize?.let { Util.formatToDoubleDigit(it.toInt()) }
        return "cta:$adobeAnalytics|link|${navigationLink}:${navPosition}-off-$totalSizeFormatted"
    }

    /**
     * set analytics sub section 3 value for ask anything
     */
    fun setAnalyticsSubSection3ValueForAskAnything(): String {
        // The lowercased, dashed link and its 1-based position, joined with a dash.
        return "${
            navDataForAnalytics?.navigationLink?.lowercase()?.replace(" ",
                "-",
                false)
        }-" +
                Util.formatToDoubleDigit(navDataForAnalytics?.let { it.navPosition + 1 } ?: 0)
    }
}
