package com.gg.uma.feature.search

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.firework.FireworkWrapper
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.ui.compose.productcard.ProductListState
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.unifiedanalytics.model.UAEContextData

import java.util.HashMap

/**
 * `SearchResultsViewModel` is responsible for managing the logic and data
 * for the search results screen, including handling the search term,
 * displaying relevant deals, and managing pagination.
 *
 * @property dealsUseCase Use case for fetching deal-related data.
 * @property clipOfferUseCase Use case for clipping offers to the user's account.
 * @property searchUseCase Use case for executing search queries and obtaining results.
 */
class SearchResultsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {
    /**
     * Compose state, so composables that read searchItemListState recompose when the value
     * changes. It starts at IDLE until a search updates it.
     */
    private val _searchItemListStateDelegate = mutableStateOf(ProductListState.IDLE)
    val searchItemListState: ProductListState
        get() = _searchItemListStateDelegate.value

    /**
     * Both flags start true for a fresh view model.
     */
    private var shouldNavigateToDefaultTab = true
    private var adobeGoogleAdOnSearch = true

    var isFromMyListSearch: Boolean = false
    var isSpotlightVideoBannerMboxEnabled: Boolean = false

    /**
     * Starts at 25 for each new view model instance.
     */
    private var searchLimit = 25

    //sellerCountResult to hold the string representation of the seller count
    var sellerCountResult = StringBuilder()
    /**
     * -1 cannot be a real count, so it tells "never set" apart from zero sellers.
     */
    private var sellerCount: Int = -1

    private var sellerIds = ""

    private var previousAnalyticsType: String = ""
    private var typedSearchTerm = ""


    private var aisleName = ""

    private var carouselData = ""

    private var googleAdBannerTitle = ""
    private var analyticsType = ""

    /**
     * A private final variable used to indicate the number of rows.
     */
    private val ROWS = "rows"

    /**
     * Must be assigned before first use. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var options: Array<String>

    /**
     * Same rule as options: accessing it before assignment throws.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    /**
     * argMap is a var and can be replaced wholesale. params is a val, so it can only be changed in
     * place.
     */
    private var argMap: HashMap<DataKeys, Any> = hashMapOf()
    private val params: HashMap<String, String> = hashMapOf()
    var isIncludeOutOfStockFilterChecked: Boolean = true

    /**
     * Both filter flags copy the Constants values once, at construction. Later changes to those
     * Constants do not reach an existing view model.
     */
    private var isInStockOnlyChecked: Boolean = Constants.isPersistentInStockSelected
    private var isSoldByChecked: Boolean = Constants.isPersistentSoldByBannerSelected

    var tabToggleToBeShown = true
    private var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest =
        Constants.CategoryAndBrandInAutoSuggest.EXP_A

    // Dynamic filter tiles list used for search results ui state
    private var dynamicFilterTileList: List<Filter> = emptyList()
    private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel = emptyFilterUIModel()

    /**
     * Holds the current search term.
     */
    private var searchTerm: String = ""

    private var productSearchUaeContextData = UAEContextData()
    /**
     * mutableStateOf keeps a reference to the instance held when the class is constructed.
     * Reassigning productSearchUaeContextData later does not update this state; the state's value
     * must be set directly.
     */
    private val _searchResultsUaeContextData = mutableStateOf(productSearchUaeContextData)

    /**
     * Lazy initialization of the Google Ad response event.
     * This event is triggered when a Google ad response is received.
     */
    val googleAdResponseReceived: SingleLiveEvent<AEMZoneUiModel> by lazy {
        // Default lazy is synchronized, so one event instance is created on first access. Every
        // observer of this property shares that instance.
        SingleLiveEvent<AEMZoneUiModel>()
    }

    /**
     * A lazy initialization of [SingleLiveEvent] that holds the cross-sell products.
     * This single live event will be used to observe changes when cross-sell products are received.
     */
    val crossSellProductResponseReceived: SingleLiveEvent<List<ProductModel>> by lazy {
        // Created on first access, like googleAdResponseReceived. All observers share the one
        // instance.
        SingleLiveEvent<List<ProductModel>>()
    }

    /**
     * Lazy initialization of the close clicked position for the cross-sell carousel.
     * This variable is an instance of SingleLiveEvent which holds an Integer value.
     *
     * This lazy initialization ensures the SingleLiveEvent is created only when it
     * is accessed for the first time.
     */
    val crossSellCarouselCloseClicked: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    /**
     * Lazy initialization of [googleAdViewed]
     * - It will fetch view for [NativeCustomFormatAd]
     * - Check Google Ads documentation for [NativeCustomFormatAd]
     */
    val googleAdViewed: SingleLiveEvent<NativeCustomFormatAd> by lazy {
        // Created once on first access and shared by all observers.
        SingleLiveEvent<NativeCustomFormatAd>()
    }

    private var trackMerchBannerImpression: Boolean = true

    //Stores the last known UAEContextData for search actions (click and add to cart).
    var uaeContextData: UAEContextData = UAEContextData()

    // Lazily initializes a Boolean value to indicate whether the current search is a global hub search
    private val isDealsGlobalHubSearch: Boolean by lazy { getIsDealsGlobalHubSearch() }
    /**
     * The lazy wrapper does not delay much here. The initializer of isDealsSearchExperienceEnabled
     * reads this during construction, so the preferences are built with the view model. This
     * declaration must stay above that initializer, because property initializers run in
     * declaration order and the delegate would not exist yet otherwise.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    /**
     * Flag indicating whether the Deals Search Redesign feature is enabled.
     * Set to `true` only if the deals search A/B test value matches the mbox content B value
     * and this is a global hub search in deals.
     */
    private var isDealsSearchExperienceEnabled: Boolean = Settings.GetSingltone()
        .getAppContext().getString(R.string.mbox_content_b).equals(
            userPreferences.getDealsSearchAbTestValue(), true
        ) && isDealsGlobalHubSearch

    // Holds metadata for tagging sponsored analytics
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()

    /**
     * This flag and the ones below it always evaluate to true. The lazy delegate only defers
     * returning the constant.
     */
    private val isNutritionFacetEnabled: Boolean by lazy {
        true
    }

    private val isFeatureRelevancySearchItemEnabled: Boolean by lazy {
        true
    }

    private val isFeatureRelevancyPDPPageLoadEnabled: Boolean by lazy {
        true
    }

    val isDynamicFilterTileEnabled: Boolean by lazy {
        true
    }

    val isDynamicFacetsEnabled: Boolean by lazy {
        true
    }

    val isMerchBannerLookUpOnSearchEnabled: Boolean by lazy {
        true
    }

    val isSearchSpotlightVideoBannerEnabled: Boolean by lazy {
        true
    }

    private val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy {
        true
    }

    val isMerchBannerOnSearchEnabledFF: Boolean by lazy {
        true
    }

    val isAskAnythingAIEnabled: Boolean by lazy {
        true
    }

    // Spotlight video ads need the feature flag, the mbox flag, a non my-list search and an initialized Firework SDK
    val canDisplaySpotlightVideoAd: Boolean by lazy {
        // Computed once, on first read. isSpotlightVideoBannerMboxEnabled and isFromMyListSearch
        // are plain vars, so they must be set before anything reads this property. Changes made
        // after that first read are ignored.
        isSearchSpotlightVideoBannerEnabled &&
            isSpotlightVideoBannerMboxEnabled &&
            !isFromMyListSearch &&
            FireworkWrapper.isFireworkInitialized()
    }

    //storing the filter type
    private var analyticsSearchResultFilterType = ""
    //This variable stores the query and multiSelectQuery params pair
    private var searchRedirectQueryParam = ""
    //This variable stores the title for Wine category searches.
    private var searchRedirectTitleParam = ""

    //storing the filter selection
    private var analyticsSearchResultFilterSelection = ""

    //storing the filter sort selection
    private var analyticsSearchResultSortSelection = ""

    /**
     * Starts on FILTER until a persistent selection changes it.
     */
    var selectedPersistentFilterType: PersistentFilterType = PersistentFilterType.FILTER

    /**
     * A snapshot state list, so adding or removing items triggers recomposition without replacing
     * the list.
     */
    private val _searchProductStateList = mutableStateListOf<ProductModel>()
    /**
     * Tile tab index starts at 0, the first tab.
     */
    val dynamicFilterTileTabState = mutableIntStateOf(0)
    private var searchQuery = ""

    /**
     * A `MutableList` of `BaseUiModel` used to store the search results of deals data.
     */
    private val dealsSearchDataList = mutableListOf<BaseUiModel>()

    /**
     * Live data for the weekly ad zone.
     * Holds the response from the weekly ad zone in AEM.
     */
    internal val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()

    /**
     * Live data to indicate whether the products tab should be clickable.
     * If false, the products tab will be disabled and cannot be clicked.
     */
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    /**
     * A `MutableLiveData` instance used to manage and hold a list of `ProductModel` representing
     * search product items. It provides observers (e.g., UI components) with updates when the
     * underlying data is modified, enabling reactive data binding.
     */
    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    /**
     * Holds the deals search results.
     */
    private val _searchDealsLiveData: MutableLiveData<RecyclerDataWrapper?> = MutableLiveData()
    /**
     * Tracks the total number of deal items available for a search.
     * The count could be subject to pagination.
     * Default value is null, indicating that no count has been set initially.*
     */
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    /**
     * Nullable so observers can tell "no count yet" apart from a count of zero.
     */
    private val _searchProductsCountLiveData = MutableLiveData<Int?>()

    //Live data that holds the dynamic filter tiles
    private var _dynamicFilterTileLiveData: MutableLiveData<List<Filter>> = MutableLiveData(emptyList())
    /**
     * Tracks the total number of recipe items available for a search.
     * The count could be subject to pagination.
     * Default value is null, indicating that no count has been set initially.*
     */
    private val _searchRecipeCountLiveData = MutableLiveData<Int?>()
    /**
     * Observable that indicates whether the deals spinner progress indicator is currently active.
     */
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    /**
     * Observable that indicates whether the product progress indicator is currently active.
     */
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()

    /**
     * An observable data holder that notifies observers when refine navigation should be triggered.
     */
    private val _refineNavigation = MutableLiveData<Boolean>()

    /**
     * Observable to determine if there are any empty results from deals search queries.
     */
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean?>()

    /**
     * Observable to determine if there are any empty results from product search queries.
     * This variable holds a boolean value that notifies observers when the search results
     * are empty, allowing the UI to react accordingly (e.g., displaying a message to the user).
     */
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean?>()

    /**
     * LiveData that holds the latest keyword redirected. If null, no redirection has occurred or the value has been reset.
     */
    private val _keywordRedirectLiveData = MutableLiveData<String>()

    /**
     * Starts false, so observers get no scroll request when they first attach.
     */
    private var _scrollToTop = MutableLiveData<Boolean>(false)

    /**
     * Data holder for tab navigation in the screen.
     * Used as an event to trigger navigation actions in the UI.
     */
    val tabNavigation: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * MutableLiveData that holds a [SpotlightUiModel] for the Spotlight banner.
     */
    val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel?>()

    /**
     * Observable data to track visibility of the first navigation card.
     */
    @field:Bindable
    var visibleNavigationCardView1: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // Backing field for navigation card data (first card)
    private var navigationCardData1: NavigationCardData = NavigationCardData(
        iconResId = R.drawable.ic_pickup,
        altText = "",
        onClick = {}
    )

    // Backing field for navigation card data (second card)
    var navigationCardData2: NavigationCardData = NavigationCardData(
        iconResId = R.drawable.ic_pickup,
        altText = "",
        onClick = {}
    )

    // Visibility events for the second navigation card, the weekly ads carousel and the no results view
    var visibleNavigationCardView2: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var visibleNoResults: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var noResultsData: SingleLiveEvent<String> = SingleLiveEvent()

    //live data to hold persistent filter count
    private var _persistentFilterCount =
        MutableLiveData<Int?>()


    /**
     * A plain HashMap with no synchronization. Writes are expected to come from one thread.
     */
    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    // Lazy delegate for the Criteo relevancy add-to-cart tracker
    private val criteoRelevancyAddToCartTracker by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking. Concurrent first reads could run the
        // initializer twice, but it only yields the constant true.
        true
    }

    private val isGlobalBeaconTrackerEnabled: Boolean by lazy {
        true
    }

    /**
     * Indicates whether the Universal Beacons feature is enabled or not.
     */
    private val isUniversalBeaconsEnable: Boolean by lazy {
        true
    }

    private val isTopBottomSpaSplitEnabled: Boolean by lazy {
        true
    }
}
