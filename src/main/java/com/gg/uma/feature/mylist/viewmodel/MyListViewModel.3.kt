package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.shopcard.datamapper.ShopCardDataMapper
import com.gg.uma.feature.mylist.shopcard.model.ShopCardUiModel
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyListViewModel(
    private val context: Context,
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val shopCardDataMapper: ShopCardDataMapper
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {
    /**
     * Shared by every instance of this class, so setDefaultFilters() on any instance clears it for
     * all of them.
     */
    companion object {
        var onlineLastOrderDate = ""
    }

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    private var departmentId: String? = null
    private var departmentName: String? = null
    private var withFilters = false
    private var selectedMyListType = MyListTypes.CATEGORY

    private val _shopCard = MutableLiveData<ShopCardUiModel>()
    val shopCardLiveData: LiveData<ShopCardUiModel>
        get() = _shopCard

    private val _refineNavigation = SingleLiveEvent<Boolean>()
    val refineClickNavigation: LiveData<Boolean>
        get() = _refineNavigation

    val showRefine = ObservableBoolean()
    val showZeroItemsLabel = ObservableBoolean()
    val showEmptyState = ObservableBoolean()
    val refineButtonSelected = ObservableBoolean()

    private var sortBy: String = ""
    private var purchaseDate: String = ""
    private var inStorePreviousState = false
    private var onlinePreviousState = false
    private var inStoreEnablePreviousState = false
    val inStoreSelected = ObservableBoolean()
    val onlineSelected = ObservableBoolean()
    val selectedSortBy = ObservableField<String>()
    val selectedPurchaseDate = ObservableField<String>()

    @get:Bindable
    val selectedMyListTypeTextNew: String
        get() = when (selectedMyListType) {
            MyListTypes.CATEGORY -> getString(R.string.category_text)
            MyListTypes.STORE_AISLES -> getString(R.string.aisle_text)
            MyListTypes.MOST_RECENT -> getString(R.string.most_recent_redesign_text)
        }

    /**
     * Assigning a list equal to the current one does nothing; only a different list stores the
     * value and triggers fetchListForClippedDealTab(). The default of listOf(1) means the first
     * change away from it always refetches.
     */
    var filterCheckList: List<Int> = listOf(1)
        set(value) {
            if (field != value) {
                field = value
                // Also fetch data when the filter list is changed
                fetchListForClippedDealTab()
            }
        }

    /**
     * Binding is notified only when the value actually changes, so setting the same value again
     * does not rebind.
     */
    @get:Bindable
    var shouldShowShoppingListDismissibleBanner: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1474)
            }
        }

    @get:Bindable
    var shoppingListDismissibleBannerData: DismissibleBannerUiModel = DismissibleBannerUiModel()
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1451)
            }
        }

    /**
     * Notifies 904 as well, the same id the listToCartButtonVisibility setter raises, so that
     * derived visibility is recomputed when the count text changes.
     */
    @get:Bindable
    var shoppingListItemCountText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(904)
            notifyPropertyChanged(1452)
        }

    @get:Bindable
    var showAggregateToolBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1485)
        }

    @get:Bindable
    var showCountAggregateToolBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1512)
        }

    @get:Bindable
    var hideBannerForEmptyPills: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(737)
        }

    @get:Bindable
    var enableListToCartButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(539)
        }

    // Visibility is derived from the toolbar state and the item count text
    @get:Bindable
    var listToCartButtonVisibility: Boolean = false
        get() = showAggregateToolBar && shoppingListItemCountText.isNotEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(904)
        }

    @get:Bindable
    var enableSortType: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(545)
        }

    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()
    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    private var _removeClickEvent = MutableLiveData<String>()
    val removeClickEvent: LiveData<String>
        get() = _removeClickEvent

    private val _purchaseHistoryItems = MutableLiveData<List<ProductModel>>()
    val purchaseHistoryItems: LiveData<List<ProductModel>>
        get() = _purchaseHistoryItems

    private val _progressSpinnerStatus = MutableLiveData<Boolean>()
    val progressSpinnerStatus: LiveData<Boolean>
        get() = _progressSpinnerStatus

    private val _listSyncUpdated = MutableLiveData<Boolean>()
    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    val allItemsRemoved: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val googleAdResponseReceived: SingleLiveEvent<AEMZoneUiModel> by lazy { SingleLiveEvent<AEMZoneUiModel>() }
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> by lazy { SingleLiveEvent<ScreenNavigation>() }
    val unCheckAllClickEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val listSuggestionsDataLoaded: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    val hasHeaderCollapsed: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Work runs on the IO dispatcher, so the result is published with postValue rather than
     * setValue. A null store id skips the request and leaves the last shop card value in place.
     */
    fun fetchPurchaseHistoryCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val storeId = purchaseHistoryUseCase.fetchLastSyncedStoreId()
            if (storeId != null) {
                val resource = purchaseHistoryUseCase.fetchPurchaseHistoryCount(storeId)
                // A null count from the resource is mapped as zero.
                _shopCard.postValue(shopCardDataMapper.mapToShopCardUiModel(resource.data.zeroIfNull()))
            }
        }
    }

    private val _newMyListLiveData = MutableLiveData<List<BaseUiModel>>()
    val newMyListLiveData: LiveData<List<BaseUiModel>>
        get() = _newMyListLiveData

    private val _adaLiveData = MutableLiveData<MyListBaseUiModel>()
    val adaLiveData: LiveData<MyListBaseUiModel>
        get() = _adaLiveData

    private val _emptyShoppingList = MutableLiveData<Boolean>()
    val emptyShoppingListLiveData: LiveData<Boolean>
        get() = _emptyShoppingList

    private val _emptyShoppingListVisibility = ObservableBoolean()
    private val _emptyProductList = MutableLiveData<Boolean>()
    private val _emptyProductListVisibility = ObservableBoolean()

    /**
     * Restores the default refine state: recommended sort, a purchase date range of the past 13
     * months, both in-store and online selected, and no department filter. The previous-state
     * flags are set to match those selections.
     */
    fun setDefaultFilters() {
        sortBy = getString(R.string.refine_bia_sort_by_recommended)
        purchaseDate = getString(R.string.refine_past_13_months)
        selectedSortBy.set(sortBy)
        selectedPurchaseDate.set(purchaseDate)
        inStoreSelected.set(true)
        onlineSelected.set(true)
        inStorePreviousState = true
        onlinePreviousState = true
        inStoreEnablePreviousState = true
        withFilters = false
        departmentId = null
        departmentName = null
        onlineLastOrderDate = ""
        showZeroItemsLabel.set(false)
        showRefine.set(true)
        showEmptyState.set(false)
        refineButtonSelected.set(false)
    }

    private val _listToolsItemCLickEvent = SingleLiveEvent<String>()
    val listToolsItemCLickEvent: LiveData<String>
        get() = _listToolsItemCLickEvent

    val emptyProductListLiveData: LiveData<Boolean>
        get() = _emptyProductList

    fun updateEmptyShoppingListVisibility(visible: Boolean) {
        _emptyShoppingListVisibility.set(visible)
    }

    /**
     * Unlike updateEmptyShoppingListVisibility, this also raises a binding notification after
     * setting the flag.
     */
    fun updateEmptyProductListVisibility(visible: Boolean) {
        _emptyProductListVisibility.set(visible)
        notifyPropertyChanged(921)
    }

    val addItemCTAText: String
        get() = getString(R.string.add_an_item)

    private val isFilterProductsApiMigrationEnabled: Boolean by lazy { Utils.isFilterProductsApiMigrationEnabled() }

    @get:Bindable
    val enableWeeklyAdDwellUnit: Boolean
        get() = com.gg.uma.api.util.Utils.isKingsBanner() || com.gg.uma.api.util.Utils.isBalduccisBanner()

    /**
     * A new list is built on every read, so each binding pass receives a fresh instance with the
     * two entries in a fixed order.
     */
    @get:Bindable
    val mInspireBuildList: List<BaseUiModel>
        get() {
            val mInspireBuildList: MutableList<BaseUiModel> = ArrayList()
            mInspireBuildList.add(
                InspireBuildListUiModel(
                    R.drawable.ic_my_list_deals_icon,
                    BannerUtils.getString(R.string.Deals), 0
                )
            )
            mInspireBuildList.add(
                InspireBuildListUiModel(
                    R.drawable.ic_list_weekly_ads_icon,
                    BannerUtils.getString(R.string.weekly_ad_text), 1
                )
            )
            return mInspireBuildList
        }

    /**
     * Returns an empty list whenever isKingsBanner() or isBalduccisBanner() is true. That is the
     * same condition that makes enableWeeklyAdDwellUnit true.
     */
    @get:Bindable
    val mProductBuildList: List<BaseUiModel>
        get() {
            val mProductBuildList: MutableList<BaseUiModel> = ArrayList()
            if (!com.gg.uma.api.util.Utils.isBalduccisBanner() && !com.gg.uma.api.util.Utils.isKingsBanner()) {
                mProductBuildList.add(
                    InspireBuildListUiModel(
                        R.drawable.ic_lists_meal_plans,
                        BannerUtils.getString(R.string.meal_plans),
                        2, 0, BannerUtils.getString(R.string.meal_plans_desc)
                    )
                )
                mProductBuildList.add(
                    InspireBuildListUiModel(
                        R.drawable.ic_lists_weekly_ad,
                        BannerUtils.getString(R.string.weekly_ad),
                        1, 0, BannerUtils.getString(R.string.weekly_ad_desc)
                    )
                )
            }
            return mProductBuildList
        }

    @get:Bindable
    var showQuickBasketBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1600)
        }

    @get:Bindable
    var showQuickBasketBannerForEmptyItems: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1601)
        }

    @get:Bindable
    var itemSelectedForEmpty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(860)
        }

    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    val quickAddLiveData: LiveData<List<ProductModel>>
        get() = _quickAddLiveData
    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()
    val listSuggestionsLiveData: LiveData<List<ProductModel>>
        get() = _listSuggestionsLiveData

    /**
     * Returns without launching when network is true, meaning no connection is available, or
     * isUserLoggedIn is true, meaning the user is not logged in. Both names hold the negated
     * check.
     */
    fun fetchQuickAddData() {
        val network =
            !Utils.isNetworkAvailable()
        val isUserLoggedIn =
            !UserSession.getInstance().isLoggedIn(
                context
            )
        if (network || isUserLoggedIn) {
            return
        }
        // Both calls run in order inside one coroutine on the IO dispatcher, so the quick list
        // call starts only after the suggestions call returns. An exception from the first would
        // skip the second.
        viewModelScope.launch(Dispatchers.IO) {
            // Suggestions are loaded first, then the quick list
            fetchListSuggestionsDataNewApi()
            fetchQuickListDataFromNewApi()
        }
    }
}
