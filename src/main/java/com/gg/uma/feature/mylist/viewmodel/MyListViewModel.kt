package com.gg.uma.feature.mylist.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.shopcard.datamapper.ShopCardDataMapper
import com.gg.uma.feature.mylist.shopcard.model.ShopCardUiModel
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSwapProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import java.util.EnumMap

/**
 * FlowPreview opt-in is required by the debounce operator used on the LiveData flows below.
 */
@OptIn(FlowPreview::class)
@SuppressLint("NullSafeMutableLiveData")
class MyListViewModel(private val context: Context,
    private val userPreferences: UserPreferences,
    private val googleAdsUseCase: GoogleAdsUseCase,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val shopCardDataMapper: ShopCardDataMapper,
    private val offersRepository: OfferRepository,
    private val aemPreferences: AEMSupportPreferences,
    fireBaseRepository: FireBaseRepository,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val myListSwapProductUseCaseImpl: MyListSwapProductUseCaseImpl,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    companion object {
        private const val TAG = "MyListViewModel"
        private const val ADDITIONAL_TAG = "MyListResponse"
        const val AUTO_COMPLETE_JSON = "auto_complete.json"
        const val AISLE_TITLE = "Aisle"
        const val ASK_ASSOCIATE = "Ask Associate"
        /**
         * Category id used when no specific category applies.
         */
        const val DEFAULT_CATEGORY_ID = "0"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        /**
         * Integer encoding of an item's checked state, 1 for checked.
         */
        const val CHECKED_STATE_TRUE = 1
        /**
         * Integer encoding of an item's checked state, 0 for unchecked.
         */
        const val CHECKED_STATE_FALSE = 0
        /**
         * This lives in the companion object, so it is shared by every instance of this view model
         * for the life of the process and is not reset when a new one is created.
         */
        var onlineLastOrderDate = ""
    }

    /**
     * Jobs are lateinit, so reading or cancelling one before it is assigned throws
     * UninitializedPropertyAccessException. Check isInitialized before touching them.
     */
    private lateinit var gamAdsJob: Job
    private lateinit var updateStatusApiJob: Job
    private lateinit var updateCheckedUIJob: Job
    private lateinit var syncMyListJob: Job
    private lateinit var syncMyListJobForList: Job
    private lateinit var myListAisleFeedbackJob: Job

    // Sync API Job
    private lateinit var syncMyListApiJob: Job

    // ShoppingList API Job
    private lateinit var shoppingListApiCallJob: Job

    /**
     * Also lateinit and readable from the same module. Reading before it is assigned throws.
     */
    internal lateinit var dataModelForRetry: MyListBaseUiModel
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>
    /**
     * Page numbering starts at 0.
     */
    private var currentPageNo: Int = 0
    private var isAllDataLoaded: Boolean = false
    private var dataLoadingState: Boolean = false
    private var departmentId: String? = null
    private var departmentName: String? = null
    private var isFromProduct = false
    private var isGoogleAdEnabled = false
    private var showCountAggregateToolBar = false
    private var isTimerRunning = false
    private var clipCount = 0
    private var eligibleItemsDealId = ""
    private var eligibleItemsCategoryName = ""
    private var totalUncheckedBPNAndFFTCount = 0
    private var enableListToCartButton = false
    private var enableWeeklyAdDwellUnit = false
    private var showAggregateToolBar = false
    /**
     * Nullable, so null is a third state distinct from false.
     */
    private var viewMapButtonState: Boolean? = null
    var shareProductList = false

    private var hasPurchaseHistroy = false

    private var withFilters = false

    private var isSyncMyListDataRunning = false

    private var statusForRetry: Int? = null

    private var hideBannerForEmptyPills = false

    private var isDeleteFFItem = false

    private var shouldShowShoppingListDismissibleBanner = false

    private var checkOperation: Boolean = false

    private var selectedItemForSwap: String? = null

    private var selectedItemUiModel: MyListItemUiModel? = null

    private var swapQuery: String? = null

    /**
     * Built on first access. The feature-set publisher is subscribed only while the LiveData is
     * observed, and it emits true when the enabled set contains LIST_PC_REDESIGN.
     */
    private val isListPCRedesignEnabled by lazy {
        LiveDataReactiveStreams.fromPublisher(fireBaseRepository.isAEMFeatureEnabled()
            .map { it.contains(AEMFeatureNameEnum.LIST_PC_REDESIGN) })
    }

    // Triggered by activity when onHiddenChanged() is executed
    val onHiddenChangedCounter: MutableLiveData<Int> = MutableLiveData()

    private var yourUsualsViewMetric = false

    private var minDisplayDays = 0

    // Fired while API calls is in progress
    internal val _isApiLoading: MutableLiveData<Boolean> = MutableLiveData()

    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        MutableLiveData(ProgressBarData(null, false))
    /**
     * Exposes the same mutable instance as the private field, so anything holding this reference
     * can also post progress state. It starts as ProgressBarData(null, false).
     */
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = _isMyListProgressBarShown

    internal val _swapProductDataList: MutableLiveData<List<MyListSwapProductCardUIModel>> =
        MutableLiveData()

    val apiAnalyticsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val _swapProductDataStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    /**
     * Initially backed by the snapshot list, so edits to _swapProductDataStateList recompose
     * readers. Assigning a new list replaces the state value, after which edits to the snapshot
     * list no longer show through this property.
     */
    var swapProductDataItemListState: List<ProductModel> by mutableStateOf(_swapProductDataStateList)

    private val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    /**
     * Same backing as the swap list: edits to the snapshot list show only while it is still the
     * assigned value.
     */
    var searchItemListState: List<ProductModel> by mutableStateOf(_searchProductStateList)

    private var isMyListProgressBarLoading: Boolean = false

    private lateinit var purchaseDate: String

    private lateinit var shoppingListItemCountText: String

    private lateinit var trackActionListForHeaders: List<String>

    private lateinit var trackActionListForPills: List<PillsShowTypes>

    val reverseFromBottomNavClick = SingleLiveEvent<Boolean>()

    internal var isNavigatingToListToolsWeek3 = false

    var isSameItemDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Declared as a read-only List, so the mutable initial instance cannot be modified through
     * this property.
     */
    private var deletedItemList: List<String> = mutableListOf()

    private var updatedNewList: MutableList<BaseUiModel> = mutableListOf()

    private var itemSelectionType = PillsShowTypes.ALL

    private val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()

    private val isAggregateTabAddAnItemFabEnabled = ObservableBoolean()

    /**
     * Stays 0 until assigned, so any page request made before then asks for a page size of 0.
     */
    private var PARAMS_PAGE_SIZE_VALUE = 0

    private val myListViewPager = arrayListOf<Int>()

    private var refineApplied: MutableLiveData<Boolean> = MutableLiveData()

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    enum class PillsShowTypes {
        ALL, ITEMS, DEALS
    }

    private var previousMyListType: MyListTypes? = null

    private var selectedMyListType: MyListTypes? = null

    private var _selectedMyListTypeText: MutableLiveData<String> = MutableLiveData()

    private var filterCheckList: List<Int> = mutableListOf()

    private val showRefineCountLd = MutableLiveData<Int>()

    /**
     * Holds no value until a count is first set. A count of 3 becomes "3".
     */
    private val showRefineTextLd: LiveData<String> = showRefineCountLd.map { count -> count.toString() }

    private val _shopCard = MutableLiveData<ShopCardUiModel>()

    private val _refineNavigation = SingleLiveEvent<Boolean>()

    private val showRefine = ObservableBoolean()

    private val showZeroItemsLabel = ObservableBoolean()

    private val showEmptyState = ObservableBoolean()

    /**
     * The refine button starts selected.
     */
    private val refineButtonSelected = ObservableBoolean(true)

    private val _shouldShowDismissibleBanner = ObservableBoolean(false)

    /**
     * Fixed banner content built from string resources. Only the lazily assigned shopping-list
     * banner varies.
     */
    private val dealsDismissibleBannerData =
        DismissibleBannerUiModel(
            titleRes = R.string.myList_deals_dismissible_banner_title,
            descriptionRes = R.string.myList_deals_dismissible_banner_description
        )

    private var phoneNumberUsedInStore = ""

    /**
     * Lateinit, so reading it before assignment throws.
     */
    private lateinit var shoppingListDismissibleBannerData: DismissibleBannerUiModel

    private lateinit var sortBy: String

    private var enableSortType = false

    /**
     * Previous-state flags start matching the defaults above: in-store on, online off.
     */
    private var inStorePreviousState = true

    private var onlinePreviousState = false

    private var inStoreEnablePreviousState = false

    /**
     * The in-store source starts selected.
     */
    private val inStoreSelected = ObservableBoolean(true)

    /**
     * The online source starts unselected.
     */
    private val onlineSelected = ObservableBoolean(false)


    ////////////////////// sort and filter ////////////////////////////////


    private val selectedSortBy = ObservableField<String>()

    private val selectedPurchaseDate = ObservableField<String>()

    private val _eligibleProducts: MutableLiveData<Pair<Int, ArrayList<ProductObject>>> =
        MutableLiveData()

    private var _removeClickEvent: MutableLiveData<String> = MutableLiveData()


    // purchase history
    private val _purchaseHistoryItems = MutableLiveData<MutableList<ProductModel>>()

    private val _progressSpinnerStatus = MutableLiveData<Boolean>()

    private var selectedItem: MyListBaseUiModel? = null

    private var listToCartButtonVisibility = false

    private var selectedItemState: Int? = null

    internal val _listSyncUpdated = MutableLiveData<Boolean>()

    val allItemsRemoved by lazy {
        // Created on first access.
        SingleLiveEvent<Boolean>()
    }

    val googleAdResponseReceived by lazy {
        SingleLiveEvent<String>()
    }

    val navigateToNextScreen by lazy {
        SingleLiveEvent<Boolean>()
    }

    val unCheckAllClickEvent by lazy {
        SingleLiveEvent<Pair<String, Boolean>>()
    }

    private var canShowListSuggestionsFromProductList = false

    /**
     * Starts false, so observers receive false immediately on first observation.
     */
    val listSuggestionsDataLoaded by lazy { MutableLiveData<Boolean>(false) }

    val hasHeaderCollapsed by lazy {
        SingleLiveEvent<Boolean>()
    }

    private var shouldCallMyListAnalytics = false

    private val myListDataList = mutableListOf<BaseUiModel>()

    // My List First eligible deal position
    var firstDealHavingEligibleItemPosition: Int = 0

    // Current Deal's Eligible Items list
    private var currentEligibleItemUPCs: MutableList<String> = mutableListOf()
    var currentEligibleItemPosition: Int = 0

    private val _myListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    val myListLiveData: LiveData<List<BaseUiModel>> = _myListLiveData

    private val _clippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    private val _myProductListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    private val newMyListDataList = mutableListOf<BaseUiModel>()
    private val myProductDataList = arrayListOf<BaseUiModel>()

    private val _newMyListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()

    private val _adaLiveData: MutableLiveData<MyListBaseUiModel> = MutableLiveData()

    private val _dataChangedLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()

    /**
     * Debounced by 400 ms, so a burst of list changes reaches observers only as the last list of
     * the burst. Collection runs only while the LiveData has an active observer.
     */
    private val dataChangedLiveData: LiveData<List<BaseUiModel>> =
        _dataChangedLiveData.asFlow().debounce(400).asLiveData()

    private val _viewSimilarLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Same 400 ms debounce as the data-change stream. Repeated requests inside the window collapse
     * to the last product id posted.
     */
    val viewSimilarLiveData: LiveData<String> = _viewSimilarLiveData.asFlow().debounce(400).asLiveData()

    private var selectedSwapItemLiveData: MutableLiveData<ProductModel> = MutableLiveData()
    private var previousSelectedSwapItemLiveData: MutableLiveData<Int> = MutableLiveData()

    var itemCount: MutableLiveData<String> = MutableLiveData()

    // Triggered when shopping list is empty and emits boolean
    private val _emptyShoppingList: MutableLiveData<Boolean> = MutableLiveData()
    private val _emptyShoppingListVisibility = ObservableBoolean()

    private val _emptyProductList: MutableLiveData<Boolean> = MutableLiveData()
    private val _listToolsItemCLickEvent = SingleLiveEvent<String>()
    private val _emptyProductListVisibility = ObservableBoolean()
    /**
     * Same lazy, observe-to-subscribe pattern, checking FILTER_PRODUCTS_API_MIGRATION in the
     * enabled feature set.
     */
    private val isFilterProductsApiMigrationEnabled by lazy {
        LiveDataReactiveStreams.fromPublisher(
            fireBaseRepository.isAEMFeatureEnabled().map {
                it.contains(AEMFeatureNameEnum.FILTER_PRODUCTS_API_MIGRATION)
            })
    }

    /**
     * Expanded flags are kept per list type, so switching between category, aisle and recent views
     * keeps each view's own section state.
     */
    private val expandedStateMap =
        EnumMap<MyListTypes, HashMap<String, Boolean>>(MyListTypes::class.java)

    private var showQuickBasketBanner = true

    private var showQuickBasketBannerForEmptyItems = false

    private var itemSelectedForEmpty = false

    private val _quickAddLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()

    // Triggered when data for suggestions call complete
    private val _listSuggestionsLiveData: MutableLiveData<List<ProductModel>?> = MutableLiveData()

    // Quick add products default quick add suggestions list data
    private var quickAddSuggestionsList: MutableList<ProductModel> = mutableListOf()

    // Add Manual item search query
    internal var addManualItemSearchQuery = ""

    // Triggered upon completion of add manual item search
    private val _manualItemSearchComplete: SingleLiveEvent<Void> = SingleLiveEvent()

    internal val _showOfferClippedSnackbar: SingleLiveEvent<Void> = SingleLiveEvent()

    private val _hideKeyboard: SingleLiveEvent<Void> = SingleLiveEvent()

    val _emailMyListLiveData = MutableLiveData<MyListEmailModel>()

    private val _aisleFeedbackLiveData = MutableLiveData<List<AisleFeedbackUiModel>>()

    /**
     * ARGB color ints used for the banner close button, text and background.
     */
    @ColorInt
    private val closeButtonColor: Int = Color.WHITE

    @ColorInt
    private val textColor: Int = Color.WHITE

    @ColorInt
    private val bgColor: Int = Color.DKGRAY
}
