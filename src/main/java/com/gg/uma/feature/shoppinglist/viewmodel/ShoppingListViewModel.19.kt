package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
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
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipDataModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ShoppingList screen View model
 *
 * */
class ShoppingListViewModel : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        /**
         * Maps a stored int back to a pill type by enum ordinal. Only 1 (ITEMS) and 2 (DEALS) are
         * matched; 0, negatives and out-of-range values all fall back to ALL.
         */
        fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
            return when (selectedShowOnlyType) {
                PillsShowTypes.ITEMS.ordinal -> PillsShowTypes.ITEMS
                PillsShowTypes.DEALS.ordinal -> PillsShowTypes.DEALS
                else -> PillsShowTypes.ALL
            }
        }
    }

    var isRefineBottomSheetForMyDeals: Boolean = false

    /**
     * The event carries no payload, hence Void. The public property returns this same backing
     * instance.
     */
    private val _showOfferClippedSnackbar = SingleLiveEvent<Void>()
    val showOfferClippedSnackbar: SingleLiveEvent<Void>

        @JvmName("getShowOfferClippedSnackbar")
        get() = _showOfferClippedSnackbar

    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    @get:Bindable
    var enableSortType: Boolean = true

    /**
     * These lateinit properties throw UninitializedPropertyAccessException if read before
     * assignment. The private setters mean only this class can assign them.
     */
    lateinit var dealsAndProductsListLiveData: LiveData<List<BaseUiModel>>
        private set

    lateinit var totalItemCountForADA: SingleLiveEvent<Int>
        private set
    lateinit var checkedItemEvent: SingleLiveEvent<CheckedItemDetail>
        private set
    lateinit var _progressSpinnerStatus: SingleLiveEvent<Boolean>
        private set
    lateinit var showListToolDialog: SingleLiveEvent<MyListToolUiModel>
        private set
    lateinit var dismissListToolDialog: SingleLiveEvent<Boolean>
        private set
    lateinit var checkToolTip: SingleLiveEvent<Boolean>
        private set

    @get:Bindable
    var enableListToCartButton: Boolean = false

    @get:Bindable
    var showBottomSheetprogressDialog: Boolean = false
        private set

    @get:Bindable
    var showQuickBasketBanner: Boolean = false
        private set

    @get:Bindable
    var showSortlayout: Boolean = false
        private set

    @get:Bindable
    var viewMapButtonState: Boolean? = null
        private set
    lateinit var myProductListLiveData: LiveData<List<BaseUiModel>>
        private set
    lateinit var shoppingListProductStateUpdated: MutableStateFlow<Int>
        private set
    lateinit var isMyListProgressBarShown: MutableLiveData<ProgressBarData>
        private set

    /**
     * Unlike most lateinit fields here this one has a public setter, so any caller may replace the
     * list. Reading it before the first assignment throws.
     */
    @get:Bindable
    lateinit var filterCheckList: List<Int>
    var isFromProduct: Boolean = false
    lateinit var shoppingListMyDealsLiveData: LiveData<List<BaseUiModel>>
        private set
    lateinit var shoppingListMyDealsState: StateFlow<List<BaseUiModel>>
        private set
    var checkOperation: Boolean = false

    /**
     * Starts at 0 and is private, so outside code can read it only through the function below.
     */
    private var firstDealHavingEligibleItemPosition = 0
    fun firstDealHavingEligibleItemPosition() = firstDealHavingEligibleItemPosition

    var shoppingListHeaderUiModel: MutableState<ShoppingListHeaderUiModel>? = null

    var clipCount = 0
    lateinit var clippedDealsCountLiveData: MutableLiveData<Int>
        private set
    var currentEligibleItemPosition = 0
    lateinit var refineApplied: MutableLiveData<Boolean>

    var createOrEditListApiCallJob: Job? = null
    var updateCheckedUIJob: Job? = null
    var eligibleItemsCategoryName: String? = null
    var eligibleItemsDealId: String? = null
    var errorId: String? = null
    var hasPurchaseHistroy: Boolean = false
    var isDataLoaded: Boolean = false
    var isFromAllList: Boolean = false
    var isGoogleAdEnabled: Boolean = false
    var isMyListProgressBarLoading: Boolean = false
    var selectedItemUiModel: MyListItemUiModel? = null
    var shareProductList: Boolean = false
    var shoppingListDataModel: ShoppingListDataModel? = null
    var totalItemsCountForAnalytics = 0
    var totalUncheckedBPNAndFFTCount = 0
    lateinit var toolsSheetState: MutableState<PDSSheetState>
        private set
    lateinit var refreshState: MutableState<Boolean>
        private set

    lateinit var dataChangedLiveData: LiveData<List<BaseUiModel>>
        private set
    /**
     * Starts as "0 items in list" until a count is assigned.
     */
    @get:Bindable var shoppingListItemCountText: String = "0 items in list"
        set(value) {
            // To avoid refreshing UI with duplicate item count.
            if (value != field) {
                field = value
            }
        }
    var updatedNewList: MutableList<BaseUiModel> = mutableListOf()
    lateinit var removeClickEvent: SingleLiveEvent<String>
    var deletedItemList = mutableListOf<String>()
    lateinit var updateListHeader: SingleLiveEvent<Boolean>

    lateinit var selectedMyListTypeTextNew: MutableState<String>
        private set
    lateinit var scrollToTop: MutableState<Boolean>
        private set

    lateinit var allListTypeTextNew: MutableLiveData<String>
        private set
    lateinit var previousMyListType: MyListTypes
    @get:Bindable lateinit var selectedMyListType: MyListTypes
    lateinit var emailMyListLiveData: SingleLiveEvent<MyListEmailModel>
        private set
    var canShowListSuggestionsFromProductList = false
    lateinit var shoppingListScreenLoadingState: MutableState<ScreenLoadingState>
        private set

    /**
     * The screen is in exactly one of these three states at a time.
     */
    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed,
    }

    lateinit var quickListDataList: MutableState<ContextualCardData>
        private set

    lateinit var isShoppingListDataEmpty: MutableState<Boolean>
    lateinit var shoppingListDataFromXAPI: MutableState<ContextualCardData>
        private set

    lateinit var isInfoBannerSeen: MutableState<Boolean>
    lateinit var viewSimilarLiveData: SingleLiveEvent<String>
        private set
    lateinit var googleAdResponseReceived: MutableState<AEMZoneUiModel>
    lateinit var triggerTrackStateAnalytics: SingleLiveEvent<Boolean>
        private set
    /**
     * Private flag whose only shown write is the reset below. It starts false.
     */
    private var isTrackStateTriggered = false

    /**
     * Pairs the list position with the item so observers can update that row without searching the
     * list.
     */
    data class CheckedItemDetail(val position: Int, val item: MyListBaseUiModel)

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    /**
     * Declaration order matters because getSelectedShoppingListShowOnlyType compares against
     * ordinal. Reordering or inserting entries changes what a saved int maps to.
     */
    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS
    }

    lateinit var listName: String
    lateinit var onListRenamedEventState: MutableState<String>
        private set
    var minDisplayDays = 0
    lateinit var dealsFilterPills: MutableState<List<PDSChipDataModel>>
    lateinit var allListFilterPills: MutableState<List<PDSChipDataModel>>

    /**
     * Sets the flag back to false, so any later check of it behaves as if tracking never fired.
     */
    fun resetAnalyticsCall() {
        this@ShoppingListViewModel.isTrackStateTriggered = false
    }
}
