package com.gg.uma.feature.mylist.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.ConcurrentHashMap

class MyListViewModel(
    private val userPreferences: UserPreferences,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    /**
     * The ordinals of these values are compared with userPreferences.shoppingListShowOnlyType in
     * enableOrDisableSortType, so reordering or inserting entries changes what a stored preference
     * means.
     */
    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS
    }

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    var hasPurchaseHistroy = false

    var checkOperation = false

    @get:Bindable
    var enableListToCartButton = false

    @get:Bindable
    var showAggregateToolBar = false

    @get:Bindable
    var dataLoadingState = false

    private var trackActionListForPills: MutableList<PillsShowTypes> = ArrayList()

    val reverseFromBottomNavClick: SingleLiveEvent<Boolean> = SingleLiveEvent()

    var shareProductList: Boolean = false

    var departmentName: String? = null
    var eligibleItemsCategoryName: String? = null
    var eligibleItemsDealId: String? = null
    var clipCount = 0

    var itemCount = MutableLiveData<String>()

    @get:Bindable
    var selectedMyListType: MyListTypes = MyListTypes.CATEGORY

    @get:Bindable
    var filterCheckList: List<Int> = emptyList()

    var selectedItemForSwap: String? = null
    var deletedItemList: List<String> = emptyList()
    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    /**
     * Held in Compose state, so assigning a new ProductListState recomposes readers, while
     * changing fields inside the current instance does not.
     */
    var swapProductDataItemListState: ProductListState by mutableStateOf(ProductListState())

    @get:Bindable
    var hideBannerForEmptyPills = false

    @get:Bindable
    var showQuickBasketBanner = false

    @get:Bindable
    var showQuickBasketBannerForEmptyItems = false

    @get:Bindable
    var itemSelectedForEmpty = false

    @get:Bindable
    var shouldShowShoppingListDismissibleBanner = false

    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()

    @get:Bindable
    var addManualItemSearchQuery: String? = null
    val dataChangedLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    var previousSelectedSwapItemLiveData = MutableLiveData<Int>()

    var selectedSwapItemLiveData = MutableLiveData<ProductModel>()

    /**
     * Missing LiveData value gives an empty list, and null elements stay null. Every other element
     * is replaced by its copy() result in a new list.
     */
    fun getCopyOfQuickAddData(): List<ProductModel?> {
        return getQuickAddLiveData().value?.map {
            it?.copy()
        } ?: emptyList()
    }

    var selectedItemUiModel: MyListItemUiModel? = null

    var searchItemListState: ProductListState by mutableStateOf(ProductListState())

    /**
     * Read-only view of the snapshot list, so only this class adds or removes search results, and
     * each change reaches Compose readers.
     */
    val searchProductStateList: SnapshotStateList<ProductModel>
        get() = _searchProductStateList

    private val _searchProductStateList = mutableStateListOf<ProductModel>()

    val showZeroItemsLabel = ObservableBoolean()

    private val _emptyShoppingListVisibility = ObservableBoolean()

    private val _emptyProductListVisibility = ObservableBoolean()

    val showEmptyState = ObservableBoolean()

    val emptyShoppingListVisibility: ObservableBoolean
        get() = _emptyShoppingListVisibility

    val emptyProductListVisibility: ObservableBoolean
        get() = _emptyProductListVisibility

    private val _manualItemSearchComplete = SingleLiveEvent<Void>()
    val manualItemSearchComplete: SingleLiveEvent<Void>
        get() = _manualItemSearchComplete

    val clippedDealsCountLiveData = MutableLiveData<Int>()

    /** Live Data to track Offer clip status */
    private val _showOfferClippedSnackbar = SingleLiveEvent<Void>()
    val showOfferClippedSnackbar: SingleLiveEvent<Void>
        get() = _showOfferClippedSnackbar

    private val _hideKeyboard = SingleLiveEvent<Void>()
    val hideKeyboard: SingleLiveEvent<Void>
        get() = _hideKeyboard

    val apiAnalyticsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val closeButtonColor: Int = 0

    val bgColor: Int = 0

    private val _shouldShowDismissibleBanner = ObservableBoolean()
    val shouldShowDismissibleBanner: ObservableBoolean
        get() = _shouldShowDismissibleBanner

    val dealsDismissibleBannerData: DismissibleBannerUiModel = DismissibleBannerUiModel()

    var minDisplayDays = 0

    var currentEligibleItemPosition = 0
    private var firstDealHavingEligibleItemPosition = 0

    fun firstDealHavingEligibleItemPosition(): Int {
        return firstDealHavingEligibleItemPosition
    }

    private fun enableHapticFeedBack() {
        val isVibration = Utils.isVibrationAndHapticEnabled()
        if (isVibration) {
            Utils.performHapticFeedback()
        }
    }

    private var canShowListSuggestionsFromProductList: Boolean = false
    private var totalUncheckedBPNAndFFTCount = 0

    /**
     * Reads every entry from the sync database and overwrites the count rather than adjusting it.
     * For example, five entries with two checked give 3.
     */
    private suspend fun updateUncheckedItemCount() {
        val collection = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
        // Filter the list to include only entries where checked is false
        val uncheckedEntries = collection.filter { !it.checked }
        // Count the number of unchecked items
        totalUncheckedBPNAndFFTCount = uncheckedEntries.size
    }

    /**
     * Runs on the IO dispatcher. A null response leaves totalUncheckedBPNAndFFTCount at its
     * previous value instead of resetting it.
     */
    fun getAllListFromXAPI() {
        doInIo {
            val response = myListSyncProductUseCaseImpl.getAllListMyListSync(true, true)
            if (response != null) {
                // need to update total item count for Shopping list
                updateUncheckedItemCount()
            }
        }
    }

    // Sorting stays enabled unless an Items or Deals filter is active on an empty list
    fun enableOrDisableSortType(listCount: Int) {
        val shoppingListShowOnlyType = userPreferences.shoppingListShowOnlyType
        // listCount is only consulted when the ITEMS or DEALS pill is stored. For example, DEALS
        // with 0 items gives false, and DEALS with 1 item gives true.
        enableSortType = (shoppingListShowOnlyType != PillsShowTypes.ITEMS.ordinal &&
            shoppingListShowOnlyType != PillsShowTypes.DEALS.ordinal) || listCount > 0
    }

    var previousMyListType: MyListTypes = MyListTypes.CATEGORY

    var refineApplied: MutableLiveData<Boolean> = MutableLiveData()

    val myListViewPager: ArrayList<Int> = ArrayList()

    val showRefineCountLd: MutableLiveData<Int> = MutableLiveData()

    val showRefineTextLd: LiveData<String> = MutableLiveData()

    val showRefine = ObservableBoolean()

    val refineButtonSelected = ObservableBoolean()

    @get:Bindable
    var showCountAggregateToolBar = false

    @get:Bindable
    var shoppingListDismissibleBannerData: DismissibleBannerUiModel? = null

    @get:Bindable
    var shoppingListItemCountText: String = ""

    @get:Bindable
    var enableSortType = false

    val inStoreSelected = ObservableBoolean()
    val onlineSelected = ObservableBoolean()

    var phoneNumberUsedInStore: String? = null

    val selectedSortBy = ObservableField<String>()

    val selectedPurchaseDate = ObservableField<String>()

    var shouldCallMyListAnalytics: Boolean = false

    fun getCanShowListSuggestionsFromProductList(): Boolean {
        return canShowListSuggestionsFromProductList
    }

    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // A null or empty date means suggestions were never shown, so they show at once. Otherwise
        // both the current time in milliseconds and minDisplayDays are passed as strings.
        return if (firstTimeListSuggestionsShownDate.isNullOrEmpty()) {
            true
        } else {
            TimeUtil.showListSuggestionSinceLastShown(
                firstTimeListSuggestionsShownDate,
                System.currentTimeMillis().toString(),
                minDisplayDays.toString()
            )
        }
    }

    val myListDataList: MutableList<BaseUiModel> = mutableListOf()
    var sortBy: String? = null

    val myListLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    val myProductListLiveData: LiveData<List<BaseUiModel>> = MutableLiveData()

    fun trackPillSelectionAction(selectedPillType: PillsShowTypes) {
        // Each pill type is reported at most once per ViewModel instance. The list is private and
        // only ever grows here, so reselecting a pill sends nothing.
        if (!trackActionListForPills.contains(selectedPillType)) {
            trackActionListForPills.add(selectedPillType)
            // The lowercase enum name fills the filter selection, subsection and last path segment
            // alike. For example, ITEMS becomes "items" in all three.
            val analyticsData = ConcurrentHashMap<String, Any>().apply {
                put("sf.action", "screenLoad")
                put(
                    "sf.filterType",
                    "list-filter"
                )
                put("sf.filterSelection", selectedPillType.name.lowercase())
                put("sf.subsection3", selectedPillType.name.lowercase())
            }
            AdobeAnalytics.trackStateWithMap(
                PagePath(
                    "shop",
                    "my-items", "products",
                    selectedPillType.name.lowercase()
                ), analyticsData
            )
        }
    }

}
