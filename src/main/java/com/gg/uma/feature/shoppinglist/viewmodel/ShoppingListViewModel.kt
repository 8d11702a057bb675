package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LauncherUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.EnumMap

/**
 * Holds the shopping list screen's state. It handles item clicks and product-list results itself
 * through OnClick and ProductListResultsListener.
 */
class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase,
    private val offersRepository: OfferRepository,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase,
) : BaseViewModel(),
    OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {

        const val SHOPPING_LIST_TITLE = "Shopping list"
        const val AISLE_TITLE = "Aisle"
        const val LIST_FILTER = "list-filter"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        const val ASK_ASSOCIATE = "Ask Associate"
        private const val ADDITIONAL_TAG = "MyListResponse"

        /**
         * Checked state is stored as an Int, with 0 for unchecked and 1 for checked.
         */
        const val CHECKED_STATE_FALSE = 0
        const val CHECKED_STATE_TRUE = 1

        internal const val TAG = "ShoppingListViewModel"

        /**
         * Maps a stored ordinal back to a pill type. Only ITEMS's and DEALS's ordinals match; any
         * other value, including negative or out-of-range numbers, becomes ALL. For example, 1
         * gives ITEMS, 2 gives DEALS, and 0 or 7 give ALL.
         */
        fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
            return when (selectedShowOnlyType) {
                PillsShowTypes.ITEMS.ordinal -> {
                    PillsShowTypes.ITEMS
                }
                PillsShowTypes.DEALS.ordinal -> {
                    PillsShowTypes.DEALS
                }
                else -> {
                    PillsShowTypes.ALL
                }
            }
        }
    }

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    /**
     * Entries are matched by ordinal in getSelectedShoppingListShowOnlyType, so reordering or
     * inserting entries changes which type a saved number maps to.
     */
    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS,
    }

    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed
    }

    private val toolsSheetState = mutableStateOf(PDSSheetState.NONE)

    private val refreshState = mutableStateOf(false)

    private var updatedNewList = mutableListOf<BaseUiModel>()

    private var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    private var enableSortType = true

    fun setEnableSortType(enableSortType: Boolean) {
        this.enableSortType = enableSortType
        notifyPropertyChanged(545)
    }

    private val _dealsAndProductsListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val dealsAndProductsListLiveData: LiveData<List<BaseUiModel>> = _dealsAndProductsListLiveData

    private val totalItemCountForADA = SingleLiveEvent<Int>()

    val checkedItemEvent = SingleLiveEvent<ShoppingListViewModel.CheckedItemDetail>()

    /**
     * Created on first access only.
     */
    private val unCheckAllClickEvent: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent()
    }

    private val _progressSpinnerStatus = SingleLiveEvent<Boolean>()

    private val showListToolDialog = SingleLiveEvent<MyListToolUiModel>()

    val dismissListToolDialog = SingleLiveEvent<Boolean>()

    private val checkToolTip = SingleLiveEvent<Boolean>()

    private val _listSyncUpdated = MutableLiveData(false)

    private val myListDataList = mutableListOf<BaseUiModel>()

    private val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()

    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    private val shoppingListProductStateUpdated = MutableStateFlow(0)

    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> = SingleLiveEvent()

    /**
     * This is the same object as the private field, so values set through either reach the same
     * observers.
     */
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = _isMyListProgressBarShown

    private var filterCheckList: MutableList<Int> = mutableListOf()

    private var isFromProduct = true
    private val myDealsList: MutableList<BaseUiModel> = mutableListOf()
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val shoppingListMyDealsLiveData: LiveData<List<BaseUiModel>> = _shoppingListMyDealsLiveData
    private val _shoppingListMyDealsState = MutableStateFlow<List<BaseUiModel>?>(null)
    val shoppingListMyDealsState: StateFlow<List<BaseUiModel>?> = _shoppingListMyDealsState
    /**
     * Starts at -1, which is not a valid list index, until a position is recorded.
     */
    private var firstDealHavingEligibleItemPosition = -1
    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    private val allItemsRemoved: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    private var currentEligibleItemUPCs: List<String> = emptyList()
    /**
     * -1 is the starting value, meaning no eligible-item position is held yet, and the UPC list
     * starts empty to match.
     */
    private var currentEligibleItemPosition: Int = -1

    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()

    private val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"

    private var refineApplied: MutableLiveData<Boolean> = MutableLiveData(false)

    private var trackActionListForHeaders = mutableListOf<String>()

    private var trackActionListForPills = mutableListOf<PillsShowTypes>()

    /**
     * The Void payload means the event carries only the fact that it fired.
     */
    val _showOfferClippedSnackbar = SingleLiveEvent<Void>()

    private val _dataChangedLiveData = MutableLiveData<List<BaseUiModel>>()
    private val dataChangedLiveData: LiveData<List<BaseUiModel>> = _dataChangedLiveData

    /**
     * Read once per ViewModel instance. A later change to the launcher flag is not seen until a
     * new instance is created.
     */
    val isListPdsComponentEnabled by lazy {
        LauncherUtils.isListPdsComponentEnabled()
    }

    /**
     * Each list type has its own map of expanded flags, so expanding a group under one grouping
     * does not change what is expanded under another.
     */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String, Boolean>>(
        MyListTypes::class.java
    )

    private var shoppingListItemCountText: String = ""

    private var removeClickEvent: SingleLiveEvent<String> = SingleLiveEvent()

    private var deletedItemList = mutableListOf<String>()

    private var updateListHeader = SingleLiveEvent<Boolean>()

    private var isDataLoaded: Boolean = false

    /**
     * Nullable and starting at -1, so both null and -1 need handling wherever it is read.
     */
    private var selectedItemState: Int? = -1

    /**
     * Starts with the category label to agree with selectedMyListType, which also starts at
     * CATEGORY. If one default changes, the other must change too.
     */
    private val selectedMyListTypeTextNew = mutableStateOf(
        BannerUtils.getString(R.string.category_text)
    )

    val scrollToTop = mutableStateOf(false)

    private val allListTypeTextNew: MutableLiveData<String> = MutableLiveData(
        BannerUtils.getString(R.string.category_text)
    )

    /**
     * Previous and selected types start equal, so nothing is treated as a change of type before
     * the user picks one.
     */
    private var previousMyListType = MyListTypes.CATEGORY

    private var selectedMyListType = MyListTypes.CATEGORY

    private val emailMyListLiveData = SingleLiveEvent<MyListEmailModel>()


    private var canShowListSuggestionsFromProductList = true

    private var quickAddSuggestionsList = mutableListOf<ProductModel>()

    private val _quickAddLiveData = MutableLiveData<List<ProductModel>?>()


    private val _customListDataFromXAPI = MutableLiveData<List<ContextualCardData>?>()

    /**
     * The screen starts in Loading until a load finishes as Success or Failed.
     */
    private val shoppingListScreenLoadingState = mutableStateOf(ScreenLoadingState.Loading)
    /**
     * Starts as a card with only the header set, so the title can be shown before any list data
     * arrives.
     */
    private val quickListDataList = mutableStateOf(
        ContextualCardData(
            header = SHOPPING_LIST_TITLE
        )
    )
    /**
     * Treated as empty until data says otherwise.
     */
    private var isShoppingListDataEmpty = mutableStateOf(true)

    private var isInfoBannerSeen = mutableStateOf(true)

    private val shoppingListDataFromXAPI = mutableStateOf(
        ContextualCardData(
            header = SHOPPING_LIST_TITLE
        )
    )

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>?>()
    /**
     * An initial false is set so observers get a definite value on first attach rather than
     * waiting for the first update. The other Boolean mediators below follow the same rule.
     */
    private val listSuggestionsDataLoaded by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
        }
    }

    private val viewSimilarLiveData = SingleLiveEvent<String>()

    private var isSyncMyListDataRunning: Boolean = false

    private var statusForRetry: Int? = 0

    private var viewMapButtonState: Boolean? = null

    private var googleAdResponseReceived = mutableStateOf<AEMZoneUiModel?>(null)

    private var hasPurchaseHistroy = false

    private val navigateToNextScreen by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
        }
    }

    private var gamAdsJob: Job? = null

    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    private var isTrackStateTriggered = false

    private var trackActionListPerIds = hashMapOf<String, List<String>>()

    private var isFromAllList = false

    private var listName = ""

    private var errorId: String? = null

    private val createOrEditApiCallInProgress by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
        }
    }

    private var createOrEditListApiCallJob: Job? = null

    private val createOrEditApiErrorMessages by lazy {
        // No initial value is set, so observers receive nothing until the first message is posted.
        MediatorLiveData<String>()
    }

    private val onNewCustomListCreated by lazy {
        MediatorLiveData<String>()
    }

    private val onListRenamedEvent by lazy {
        MediatorLiveData<String>()
    }

    private val onListRenamedEventState = mutableStateOf<String?>(null)

    private val onListDeletedEvent by lazy {
        MediatorLiveData<String>()
    }

    private val hideCreateOrEditBottomSheet by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
        }
    }

    private val onItemMovedEvent by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false
        }
    }

    /**
     * Lazy, so getShoppingListDataModel runs on first access and not while the ViewModel is being
     * constructed.
     */
    val selectedChangeList by lazy {
        MutableLiveData(getShoppingListDataModel())
    }

    private var shareProductList = false

    private val jobs: MutableList<Job> = mutableListOf()

    private var selectedItem: MyListBaseUiModel? = null

    private var dataModelListForRetry: List<MyListBaseUiModel>? = null

    private var dataModelForRetry: MyListBaseUiModel? = null

    private var selectedItemUiModel: MyListItemUiModel? = null

    private var totalUncheckedBPNAndFFTCount: Int = 0

    private var listToCartButtonVisibility: Boolean = false

    /**
     * Read once on first access, like isListPdsComponentEnabled.
     */
    private val isFilterProductsApiMigrationEnabled by lazy {
        LauncherUtils.isFilterProductsApiMigrationEnabled()
    }

    private var minDisplayDays: Int = 7

    private var dealsFilterPills = mutableStateOf<List<PDSChipDataModel>?>(null)

    private var selectedDeptTypeForDeals = "View all"

    private var allListFilterPills = mutableStateOf<List<PDSChipDataModel>?>(null)

    private var updateStatusApiJob : Job? = null

    private var syncMyListApiJob : Job? = null

    private var syncMyListJob : Job? = null

    private var shoppingListApiCallJob : Job? = null

    private var updateCheckedUIJob : Job? = null

    private var showQuickBasketBanner: Boolean = false

    private var clipCount = 0

    private var totalItemsCountForAnalytics = 0

    private var showBottomSheetprogressDialog: Boolean = false

    private var shoppingListHeaderUiModel: MutableState<ShoppingListHeaderUiModel>? = null

    private var isRefineBottomSheetForMyDeals: Boolean = false

    private var showSortlayout: Boolean = false

    private var checkOperation: Boolean = false

    private var enableListToCartButton: Boolean = false

    private var eligibleItemsDealId: String? = null
    private var eligibleItemsCategoryName: String? = null

    private var isGoogleAdEnabled: Boolean = false

    private var isMyListProgressBarLoading: Boolean = false

    private var shoppingListDataModel: ShoppingListDataModel? = null


}
