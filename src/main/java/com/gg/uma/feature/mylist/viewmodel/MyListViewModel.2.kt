package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.dashboard.home.uimodel.MyListSwapProductCardUIModel
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.DismissibleBannerType
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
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
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.Utils
import compose.PDSTheme
import java.util.EnumMap

class MyListViewModel(private val context: Context,
                      private val shoppingListUseCase: ShoppingListUseCase,
                      private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
                      private val googleAdsUseCase: GoogleAdsUseCase,
                      private val shopCardDataMapper: ShopCardDataMapper,
                      private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
                      private val userPreferences: UserPreferences,
                      private val offersRepository: OfferRepository,
                      private val aemPreferences: AEMSupportPreferences,
                      private val myListSwapProductUseCaseImpl: MyListSwapProductUseCaseImpl,
                      private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
                      private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
                      private val myListPersonalizationUseCase: MyListPersonalizationUseCase) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener{

    var trackActionListForHeaders: MutableList<String> = arrayListOf()
    private var trackActionListForPills: MutableList<PillsShowTypes> = arrayListOf()
    private val reverseFromBottomNavClick = SingleLiveEvent<Boolean>()
    private var isSameItemDeletedLiveData = MutableLiveData(false)
    private val _isApiLoading = MutableLiveData<Boolean>()
    val isApiLoading: LiveData<Boolean>
        get() = _isApiLoading

    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> = SingleLiveEvent<ProgressBarData>()
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = _isMyListProgressBarShown

    private val _swapProductDataList = MutableLiveData<List<MyListSwapProductCardUIModel>>()
    val swapProductDataList: LiveData<List<MyListSwapProductCardUIModel>>
        get() = _swapProductDataList

    private val _swapProductDataStateList = mutableStateListOf<ProductModel>()
    private val swapProductDataItemListStateDelegate = mutableStateOf(ProductListState.IDLE)
    val swapProductDataItemListState : ProductListState get() { return swapProductDataItemListStateDelegate.value}
    private val _searchProductStateList = mutableStateListOf<ProductModel>()
    val searchProductStateList get() = _searchProductStateList
    private val searchItemListStateDelegate = mutableStateOf(ProductListState.IDLE)
    val searchItemListState: ProductListState get() = searchItemListStateDelegate.value
    lateinit var dataModelForRetry: MyListBaseUiModel
    /**
     * The value is computed on first read and then cached, so later changes to its source are not
     * reflected.
     */
    private val isListPCRedesignEnabledDelegate = lazy { isListPCRedesignEnabledValue() }
    val isListPCRedesignEnabled: Boolean get() = isListPCRedesignEnabledDelegate.value

    private val onHiddenChangedCounter: MutableLiveData<Int> = MutableLiveData(0)

    // Counts hidden-state changes; analytics are tracked on every odd count
    fun isTrackChildFragmentAnalytics(): Boolean {
        // The first call raises the count to 1 and returns true, the second to 2 and returns
        // false, and so on; a null value stays null and yields false.
        onHiddenChangedCounter.value = onHiddenChangedCounter.value?.plus(1)
        return onHiddenChangedCounter.value?.let { it % 2 == 1 } ?: false
    }

    /**
     * This returns an empty title until dataModelForRetry is assigned, which avoids the
     * uninitialized-lateinit exception.
     */
    fun getProductTitle() = if (::dataModelForRetry.isInitialized) dataModelForRetry.title else ""

    private val apiAnalyticsLiveData = MutableLiveData<Boolean>()
    var statusForRetry : Int? = 0
    var deletedItemList: MutableList<String> = ArrayList()
    var updatedNewList: MutableList<BaseUiModel> = ArrayList()
    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL
    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()
    private val isAggregateTabAddAnItemFabEnabled: ObservableBoolean = ObservableBoolean(false)
    private var PARAMS_PAGE_SIZE_VALUE: Int = 30


    /**
     * Tab order is MY_PRODUCTS, MY_LISTS, BUY_IT_AGAIN, CLIPPED_DEALS, so these are pager
     * positions 0 to 3. getTabsArrayList runs during construction and must not read later-declared
     * state.
     */
    val myListViewPager: ArrayList<Int> = arrayListOf<Int>().apply {
        add(MyListViewPagerAdapter.MY_PRODUCTS)
        getTabsArrayList(this)
    }
    private var refineApplied = MutableLiveData(false)
    /**
     * Both previous and selected tabs start as CATEGORY, so a first selection of CATEGORY triggers
     * no fetch and no property notification.
     */
    private var previousMyListType: MyListTypes = MyListTypes.CATEGORY
    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
    private var _selectedMyListTypeText = MutableLiveData("")

    private var filterCheckList: MutableList<Int> = ArrayList()
    private val showRefineCountLd = MutableLiveData<Int>()
    /**
     * The mapping runs only while the result is observed. A count of 0 or less shows the plain
     * refine label; a count of 3 gives refine_with_count formatted with 3.
     */
    private val showRefineTextLd: LiveData<String> = showRefineCountLd.map {
        if (it <= 0) context.resources.getString(R.string.refine)
        else context.resources.getString(R.string.refine_with_count, it)
    }

    //shop card related data
    private val _shopCard = MutableLiveData<ShopCardUiModel>()
    private val _refineNavigation = SingleLiveEvent<Boolean>()
    val refineNav: LiveData<Boolean>
        get() = _refineNavigation
    val showRefine = ObservableBoolean()
    val showZeroItemsLabel = ObservableBoolean()
    val showEmptyState = ObservableBoolean()
    val refineButtonSelected = ObservableBoolean()
    //End shop card changes

    private val _shouldShowDismissibleBanner = ObservableBoolean(false)
    /**
     * This runs during construction, so getDealsDismissibleModel sees only the properties declared
     * above this line; anything declared below still holds its default.
     */
    val dealsDismissibleBannerData: DismissibleBannerUiModel = getDealsDismissibleModel()
    var minDisplayDays: Int = 7

    /**
     * This is read once at construction, so later changes to the stored phone number are not seen
     * here.
     */
    private var phoneNumberUsedInStore: String? = userPreferences.phoneNumber

    private var shoppingListDismissibleBannerData = DismissibleBannerUiModel(
        type = DismissibleBannerType.NO_BANNER
    )

    private var shoppingListItemCountText: String = ""
    // BIA Refine Drawer
    private var enableSortType = true
    /**
     * sortBy and purchaseDate must stay above selectedSortBy and selectedPurchaseDate, whose
     * initializers copy them as the starting refine choices.
     */
    private var sortBy = getString(R.string.refine_bia_sort_by_recommended)
    private var purchaseDate = getString(R.string.refine_past_13_months)
    private var inStorePreviousState = true
    private var onlinePreviousState = true
    private var inStoreEnablePreviousState = true
    val inStoreSelected: ObservableBoolean =
        ObservableBoolean().apply { set(true) }
    val onlineSelected: ObservableBoolean =
        ObservableBoolean().apply { set(true) }
    val selectedSortBy = ObservableField<String>().apply { set(sortBy) }
    val selectedPurchaseDate = ObservableField<String>().apply { set(purchaseDate) }

    private val _eligibleProducts =
        MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()  // Pair of pillsOption and ArrayList of products
    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts
    var _removeClickEvent = MutableLiveData<String>()
    val removeClickEvent get() = _removeClickEvent
    private val _purchaseHistoryItems = MutableLiveData<List<ProductModel>>()
    val purchaseHistoryItems: LiveData<List<ProductModel>>
        get() = _purchaseHistoryItems
    private val _progressSpinnerStatus = MutableLiveData<Boolean>()
    private var selectedItemState: Int? = -1
    val progressSpinnerStatus: LiveData<Boolean>
        get() = _progressSpinnerStatus

    private val _listSyncUpdated = MutableLiveData<Boolean>(false)

    /**
     * Each of these lazy flags is fixed at its first read; the getters never recompute.
     */
    private val allItemsRemovedDelegate = lazy { lazyAllItemsRemoved() }
    val allItemsRemoved: Boolean get() = allItemsRemovedDelegate.value

    private val googleAdResponseReceivedDelegate = lazy { lazyGoogleAdResponseReceived() }
    val googleAdResponseReceived: Boolean get() = googleAdResponseReceivedDelegate.value

    private val navigateToNextScreenDelegate = lazy { lazyNavigateToNextScreen() }
    val navigateToNextScreen: Boolean get() = navigateToNextScreenDelegate.value

    private val unCheckAllClickEventDelegate = lazy { lazyUnCheckAllClickEvent() }
    val unCheckAllClickEvent: Boolean get() = unCheckAllClickEventDelegate.value

    private var canShowListSuggestionsFromProductList: Boolean = true
    private val listSuggestionsDataLoadedDelegate = lazy { lazyListSuggestionsDataLoaded() }
    val listSuggestionsDataLoaded: Boolean get() = listSuggestionsDataLoadedDelegate.value


    private val hasHeaderCollapsedDelegate = lazy { lazyHasHeaderCollapsed() }
    val hasHeaderCollapsed: Boolean get() = hasHeaderCollapsedDelegate.value


    private var shouldCallMyListAnalytics: Boolean = true
    val myListDataList: MutableList<BaseUiModel>  = ArrayList()
    //Tracks the first item position having eligible items
    private var firstDealHavingEligibleItemPosition = -1
    var currentEligibleItemUPCs: List<String> = emptyList()
    private var currentEligibleItemPosition: Int = -1

    /**
     * This LiveData starts with the same list instance as myListDataList, so mutating that list
     * changes what it holds, but observers are notified only when a value is set.
     */
    private val _myListLiveData = MutableLiveData<List<BaseUiModel>>(myListDataList)
    val myListLiveData: LiveData<List<BaseUiModel>> = _myListLiveData

    private val _clippedDealsCountLiveData = MutableLiveData<Any>()
    val clippedDealsCountLiveData: LiveData<Any> = _clippedDealsCountLiveData

    //MY Product list data
    private val _myProductListLiveData = MutableLiveData<List<BaseUiModel>>(myListDataList)
    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData
    var newMyListDataList: MutableList<BaseUiModel> = ArrayList()
    var myProductDataList: ArrayList<BaseUiModel> = ArrayList()
    /**
     * This holds the newMyListDataList instance itself; if that var is reassigned, the LiveData
     * keeps the old list until a new value is set.
     */
    private val _newMyListLiveData = MutableLiveData<List<BaseUiModel>>(newMyListDataList)
    val newMyListLiveData: LiveData<List<BaseUiModel>>
        get() = _newMyListLiveData

    private val _adaLiveData = MutableLiveData<Any>()
    val adaLiveData: LiveData<Any>
        get() = _adaLiveData

    val _dataChangedLiveData = MutableLiveData<Any>()
    val dataChangedLiveData: LiveData<Any> = _dataChangedLiveData

    private val _viewSimilarLiveData = MutableLiveData<Any>()
    val viewSimilarLiveData: LiveData<Any> = _viewSimilarLiveData

    val selectedSwapItemLiveData = MutableLiveData<Any>()

    val previousSelectedSwapItemLiveData = MutableLiveData<Any>()


    private val _emptyShoppingList = MutableLiveData(false)
    val emptyShoppingList: LiveData<Boolean>
        get() = _emptyShoppingList
    val itemCount = MutableLiveData("0")
    private val _emptyShoppingListVisibility = ObservableBoolean(false)
    val emptyShoppingListVisibility get() = _emptyShoppingListVisibility

    //MY PRODUCTS EMPTY
    private val _emptyProductList = MutableLiveData(false)
    val emptyProductList: LiveData<Boolean>
        get() = _emptyProductList

    val _listToolsItemCLickEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    private val _emptyProductListVisibility = ObservableBoolean(false)
    val emptyProductListVisibility get() = _emptyProductListVisibility

    /**
     * This is evaluated on first access only and kept for the life of the view model.
     */
    private val isFilterProductsApiMigrationEnabled by lazy { lazyIsFilterProductsApiMigrationEnabled() }

    init {

        // The init block runs after the initializers above and before those below. The page size
        // starts at 30 and is replaced by whatever getMaxCountLimit returns for it.
        PARAMS_PAGE_SIZE_VALUE =
            Utils.getMaxCountLimit(PARAMS_PAGE_SIZE_VALUE, false)
        userPreferences.productListSyncInterval
    }

    /**
     * EnumMap iterates keys in enum declaration order and returns null for a tab that has no
     * stored state.
     */
    var expandedStateMap: EnumMap<MyListTypes, Boolean> = EnumMap(MyListTypes::class.java)
    var showQuickBasketBannerForEmptyItems: Boolean = true
    var itemSelectedForEmpty: Boolean = true
    val _quickAddLiveData = MutableLiveData<Any>()
    private val _listSuggestionsLiveData = MutableLiveData<Any>()
    var quickAddSuggestionsList: List<ListSuggestionsUIModel> = ArrayList()
    var addManualItemSearchQuery: String = ""
    private val _manualItemSearchComplete: SingleLiveEvent<Any> = SingleLiveEvent()
    private val _showOfferClippedSnackbar = SingleLiveEvent<Any>()
    private val _hideKeyboard = SingleLiveEvent<Any>()
    private val _emailMyListLiveData = MutableLiveData<Any>()
    private val _aisleFeedbackLiveData: MutableLiveData<AisleFeedbackResponseModel> =
        MutableLiveData()
    /**
     * Theme colours are converted to ARGB ints once at construction; changing the theme later does
     * not update them.
     */
    var closeButtonColor: Int = PDSTheme.colorOutlinePrimary.toArgb()

    var dataLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(364)
        }

    var yourUsualsViewMetric: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1916)
        }

    private fun getTabsArrayList(tabList: ArrayList<Int>) {
        tabList.add(MyListViewPagerAdapter.MY_LISTS)
        tabList.add(MyListViewPagerAdapter.BUY_IT_AGAIN)
        tabList.add(MyListViewPagerAdapter.CLIPPED_DEALS)
    }

    val textColor: Int = PDSTheme.colorForegroundNeutralHigh.toArgb()
    var bgColor: Int = PDSTheme.colorBackgroundSunken.toArgb()

    /**
     * Sets the previous selected tab before refine selection.
     * Also checks if the user has switched to a new tab and sets the new tab selection.
     * reloads the items lists in the new tab.
     * @param value: MyListTypes
     * */
    fun setSelectedMyListType(value: MyListTypes) {
        // Analytics run before the comparison, so re-selecting the tab that is already shown is
        // still tracked even though nothing reloads.
        trackState(value)
        // This overwrites the previous tab on every call, so after a repeat selection the previous
        // and current tabs are the same.
        previousMyListType = selectedMyListType
        if (previousMyListType != value) {
            selectedMyListType = value
            refineApplied.value = true //when tab is switched
            // Only a real tab change gets here; isFromProduct decides whether the synced list or
            // the clipped-deals list is fetched.
            if (isFromProduct) fetchMyListSyncGetAllList() else fetchListForClippedDealTab()
            notifyPropertyChanged(1419)
        }
    }

    fun getSelectedMyListTypeText(): LiveData<String> = _selectedMyListTypeText
}
