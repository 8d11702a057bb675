/*
 * Drives the My List screens: a grouped shopping list of clipped deals, a synced product list,
 * swap and quick-add suggestions, list tools, dismissible banners and a sponsored ad slot. Use
 * cases and repositories are called in viewModelScope coroutines, and their results are regrouped
 * into MyListUiModel sections by category, aisle or recency, then posted to LiveData, Compose
 * state or bindable properties. isFromProduct selects the path: product mode runs through
 * fetchMyListSyncGetAllList, returnMyListSyncProductData and pill filtering of updatedNewList;
 * deals mode runs through fetchListForClippedDealTab and returnMyListData. Both paths share
 * myListDataList, the grouping state, the retry fields and the Job handles.
 */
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
import androidx.compose.ui.graphics.toArgb
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSTheme
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.mylist.model.InspireBuildListUiModel
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.util.BannerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.CancellationException
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.util.doInIo
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.AssetUtils
import kotlinx.coroutines.flow.flowOn
import android.view.View
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.model.DismissibleBannerType
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.liveData
import com.obdaria.listservices.Constants.OfferType
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.ui.compose.productcard.ClickType
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.withContext
import java.util.HashMap
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import kotlin.math.min
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.feature.mylist.fragment.ProductsRefineBottomSheetFragment
import java.util.concurrent.ConcurrentHashMap
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import android.telephony.PhoneNumberUtils
import com.obdaria.listservices.Constants
import com.dornerel.authenticator.util.Util.CountryCodes
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.mylist.utils.MyListItemCheckedCount
import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.gg.uma.feature.mylist.utils.MyListItemTotalCount
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.GAMUtil
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.fulfillment.dugarrival.utils.isNull
import kotlin.jvm.internal.Ref
import com.gg.uma.feature.mylist.viewmodel.fetchMyListSyncGetAllListCoroutine as processSyncGetAllList
import com.gg.uma.feature.mylist.viewmodel.navigateToRewardDetailsScreenCoroutine as navigateToRewardDetailsScreenAction
import com.gg.uma.feature.mylist.viewmodel.syncShoppingListAfterDealCheck as updateDealItemCheckedStatusAction
import com.gg.uma.feature.mylist.viewmodel.updateMyListSyncItemCheckedStatus as updateMyListSyncItemCheckedStatusAction
import com.gg.uma.feature.mylist.viewmodel.updateMyListSyncItemCheckedStatusV2 as updateMyListSyncItemCheckedStatusV2Action

/**
 * Also implements OnClick and ProductListResultsListener, so list adapters and Compose product
 * cards send their taps straight into the onClick overloads and viewAllProducts below. The context
 * parameter is used for resources, assets and session checks throughout.
 */
@OptIn(FlowPreview::class)
@SuppressLint("NullSafeMutableLiveData")
class MyListViewModel(internal val context: Context,
    private val userPreferences: UserPreferences,
    private val googleAdsUseCase: GoogleAdsUseCase,
    internal val shoppingListUseCase: ShoppingListUseCase,
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val shopCardDataMapper: ShopCardDataMapper,
    private val offersRepository: OfferRepository,
    private val aemPreferences: AEMSupportPreferences,
    internal val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    internal val myListSwapProductUseCaseImpl: MyListSwapProductUseCaseImpl,
    internal val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase) : BaseViewModel(), OnClick<BaseUiModel>,
    ProductListResultsListener {

    /**
     * Shared text and defaults. The section titles and the "0" category id here match the literals
     * used when grouping and clipping, and the checked-state constants hold the same 1 and 0
     * values that isSelected is compared with below.
     */
    companion object {
        internal val TAG = MyListViewModel::class.java.simpleName
        internal val ADDITIONAL_TAG = "$TAG - getMyList :"
            const val AUTO_COMPLETE_JSON = "auto_complete.json"
        const val AISLE_TITLE = "Aisle"
        const val ASK_ASSOCIATE = "Ask Associate"
        const val DEFAULT_CATEGORY_ID = "0"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        const val CHECKED_STATE_TRUE = 1
        const val CHECKED_STATE_FALSE = 0
        /**
         * A companion var, so its value is shared by every instance of this ViewModel.
         * setDefaultFilters resets it to an empty string.
         */
        var onlineLastOrderDate = ""
    }

    /**
     * Handle of the current ad request. fetchAdsFromGoogleAdManagerSDK cancels it before starting
     * a new one, so only the latest request can post an ad.
     */
    private var gamAdsJob: Job? = null
    /**
     * Holds the latest check-state update coroutine. Each of the updateCheckedStatus variants
     * cancels it before launching its own.
     */
    private var updateStatusApiJob: Job? = null
    /**
     * fetchMyListSyncGetAllList cancels this for every reload that does not come from a check
     * toggle.
     */
    var updateCheckedUIJob: Job? = null

    /**
     * syncMyListData cancels and replaces this job on each run. syncMyListJobForList plays the
     * same role for syncMyListSyncData, and myListAisleFeedbackJob does so for
     * sendAisleFeedbackV2.
     */
    private var syncMyListJob: Job? = null
    private var syncMyListJobForList: Job? = null
    private var myListAisleFeedbackJob: Job? = null

    // Sync API Job
    internal var syncMyListApiJob: Job? = null

    /**
     * One handle shared by the three clipped-deals loaders and fetchMyListSyncGetAllList. Each of
     * them cancels it before launching, so a later load of either kind stops an earlier one from
     * publishing. For example, a quick switch from Category to Store Aisles leaves only the aisle
     * load running.
     */
    var shoppingListApiCallJob: Job? = null
    /**
     * Lateinit and readable from the same module. Reading before it is assigned throws.
     */
    internal lateinit var dataModelForRetry: MyListBaseUiModel
    /**
     * Set by the out-of-stock delete, the sync check update and the list-tool deletes.
     * retryListSyncAPI reads it for the update and out-of-stock delete retries, so those retries
     * need one of these actions to have run first.
     */
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>
    /**
     * fetchP13NProductsMyListItems sets both when it receives products: page 0, and all data
     * loaded.
     */
    private var currentPageNo: Int = 0
    private var isAllDataLoaded: Boolean = false
    /**
     * The setter notifies the binding on every assignment, even when the value is unchanged. The
     * clipped-deals loaders set it to false once their call returns.
     */
    var dataLoadingState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(364)
        }

    /**
     * Department filter state. setDefaultFilters clears both the id and the name.
     */
    private var departmentId: String? = null
    var departmentName: String? = null
    /**
     * Mode switch read throughout: true for the synced product list, false for the clipped-deals
     * list. It selects the loader in setSelectedMyListType, decides whether the header pills are
     * added, controls how sections are ordered in getParsedList and picks which analytics are
     * sent.
     */
    var isFromProduct = false
    /**
     * Set to true in fetchAdsFromGoogleAdManagerSDK once a successful response carrying an ad has
     * been handled.
     */
    var isGoogleAdEnabled: Boolean = false

    /**
     * Bindable flag for the toolbar count. updateAggregateToolBarVisibility sets it together with
     * showAggregateToolBar, based on whether myListDataList has any entry.
     */
    @get:Bindable
    var showCountAggregateToolBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1512)
        }

    private var isTimerRunning = false
    /**
     * Number of clipped deals counted by getClippedDealsCount, which also posts it to
     * clippedDealsCountLiveData.
     */
    var clipCount = 0

    /**
     * Recorded when a collapsed deal with eligible items is tapped in onClick, just before the
     * catalog lookup for its UPCs.
     */
    var eligibleItemsDealId: String? = null
    var eligibleItemsCategoryName: String? = null
    /**
     * Number of rows in the list sync database whose checked flag is false, refreshed by
     * updateUncheckedItemCount. isMinimumListCount compares it with the configured minimum.
     */
    var totalUncheckedBPNAndFFTCount = 0

    /**
     * setSaveToCartButtonVisibility sets this to false first and lets the background helper decide
     * the final value.
     */
    @get:Bindable
    var enableListToCartButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(539)
        }

    /**
     * Has no backing field. It is recomputed from two banner checks on every read, so binding sees
     * a new value only when something notifies it.
     */
    @get:Bindable
    val enableWeeklyAdDwellUnit: Boolean
        get() = com.gg.uma.api.util.Utils.isKingsBanner() || com.gg.uma.api.util.Utils.isBalduccisBanner()

    /**
     * The listToCartButtonVisibility getter also reads this, so the cart button follows the
     * toolbar state.
     */
    @get:Bindable
    var showAggregateToolBar: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1485)
        }

    /**
     * Three states, set by setViewMapButtonState. It is null when no state applies (nothing
     * unchecked, or the store map is unavailable) and false while the Deals pill is selected.
     * Otherwise it is true only if an unchecked item has aisle data that can be plotted.
     */
    @get:Bindable
    var viewMapButtonState: Boolean? = null
        set(value) {
            field = value
            // data-binding property id
            notifyPropertyChanged(1887)
        }

    /**
     * One-shot request flag. The share tool sets it, and emailProductList builds content only
     * while it is true, then clears it.
     */
    var shareProductList = false

    var hasPurchaseHistroy = false

    private var withFilters = false

    /**
     * Re-entry guard for syncMyListData. It is set before the launch and cleared inside the
     * coroutine once the server sync call returns, so a second call made in the meantime returns
     * at once.
     */
    private var isSyncMyListDataRunning = false

    /**
     * Status to reapply when retryListSyncAPI handles "myListSyncUpdateError". The two sync
     * check-state updaters write it.
     */
    var statusForRetry : Int? = 0
    @get:Bindable
    var hideBannerForEmptyPills: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(737)
        }

    var isDeleteFFItem = false
    /**
     * Notifies the binding only when the value actually changes. setShoppingListDismissibleBanner
     * writes it from an IO coroutine, and onShoppingListDismissibleBannerClosed sets it to false.
     */
    @get:Bindable
    var shouldShowShoppingListDismissibleBanner: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1474)
            }
        }

    /**
     * Records whether the reload started by fetchMyListSyncGetAllList came from a check toggle; it
     * is written just before the list is processed.
     */
    var checkOperation = false

    var selectedItemForSwap: String? = null
    /**
     * Set when a free-form item card or its swap action is tapped. sendAisleFeedbackV2 sends
     * nothing while it is null.
     */
    var selectedItemUiModel: MyListItemUiModel? = null

    /**
     * Last swap search text, kept so the "swapProductApiError" retry in handleErrorAction repeats
     * the same query.
     */
    var swapQuery: String? = null

    /**
     * Backed by a lazy delegate, so the feature flag is read once on first access and the answer
     * then stays the same for this ViewModel.
     */
    val isListPCRedesignEnabled: Boolean get() = isListPCRedesignEnabledDelegate.value

    // Triggered by activity when onHiddenChanged() is executed
    val onHiddenChangedCounter: MutableLiveData<Int> = MutableLiveData()

    var yourUsualsViewMetric: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1916)
        }

    /**
     * Day count that shouldListSuggestionsBeShown hands to TimeUtil as text. It starts at 0.
     */
    private var minDisplayDays = 0

    // Fired while API calls is in progress
    internal val _isApiLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts hidden with no label. initiateMyListProgressDialog, dismissMyListProgressDialog and
     * removeProductCardV3 post to it, often from IO coroutines, which is why they use postValue.
     */
    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> =
        MutableLiveData(ProgressBarData(false, null))
    /**
     * Exposes the same mutable instance as the private field, so anything holding this reference
     * can also post progress state. It starts as ProgressBarData(false, null).
     */
    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = _isMyListProgressBarShown

    /**
     * Filled by MyListFetchSwapProductTask, which receives this ViewModel. It is internal so that
     * task can post to it.
     */
    internal val _swapProductDataList: MutableLiveData<List<MyListSwapProductCardUIModel>> =
        MutableLiveData()

    /**
     * Posted true after each ad request finishes, whether or not an ad came back.
     */
    val apiAnalyticsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Compose snapshot list of swap results. The accessor swapProductDataStateList near the end of
     * the class returns this same list.
     */
    val _swapProductDataStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    /**
     * The load state of the swap results list, held in Compose state so the product cards follow
     * it.
     */
    var swapProductDataItemListState: ProductListState
        get() = swapProductDataItemListStateDelegate.value
        set(value) {
            swapProductDataItemListStateDelegate.value = value
        }

    /**
     * Snapshot list for search and usuals results. searchItemListState below starts out as this
     * same list object, so changes made to it are visible through that state.
     */
    val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    var searchItemListState: List<ProductModel> by mutableStateOf(_searchProductStateList)

    /**
     * Guard for initiateMyListProgressDialog: while it is true, further calls post nothing.
     * dismissMyListProgressDialog sets it back to false.
     */
    var isMyListProgressBarLoading: Boolean = false

    /**
     * Lateinit and assigned only in setDefaultFilters, so reading it before that call throws.
     */
    private lateinit var purchaseDate: String

    /**
     * Each assignment notifies two binding ids. The listToCartButtonVisibility getter also reads
     * this text, so the cart button is hidden while the text is empty.
     */
    @get:Bindable
    var shoppingListItemCountText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(904)
            notifyPropertyChanged(1452)
        }

    private lateinit var trackActionListForHeaders: List<String>

    /**
     * Pill types already reported by trackPillSelectionAction. The check there limits each type to
     * one report per ViewModel.
     */
    private val trackActionListForPills: MutableList<PillsShowTypes> = mutableListOf()

    /**
     * trackState posts false here when the page was tracked from a bottom navigation click.
     */
    val reverseFromBottomNavClick = SingleLiveEvent<Boolean>()

    internal var isNavigatingToListToolsWeek3 = false

    /**
     * removeItemFromMyList sets this to true whenever the removed entry is one of the two deal
     * models.
     */
    var isSameItemDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Ids collected by updateItemDeletedFromList after product-list deletes. Duplicates and null
     * ids are skipped.
     */
    var deletedItemList: MutableList<String> = ArrayList()
    /**
     * Unfiltered product-list content. returnValueBasedOnPillSelection filters it and
     * checkItemAvailabilityForPillsV2 inspects it. After returnMyListSyncProductData it is the
     * same list object as myListDataList, so clearing one empties both.
     */
    private var updatedNewList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Current show-only pill. returnValueBasedOnPillSelection updates it, and the analytics
     * helpers and setViewMapButtonState read it.
     */
    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL
    /**
     * Posted with the position and model each time a card moves from unchecked to checked.
     */
    val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()
    val isAggregateTabAddAnItemFabEnabled = ObservableBoolean(false)
    /**
     * Page size, resolved in init through Utils.getMaxCountLimit.
     */
    private var PARAMS_PAGE_SIZE_VALUE = 0

    /**
     * Tab order is set at construction: MY_PRODUCTS first, then the three tabs that
     * getTabsArrayList appends in the order MY_LISTS, BUY_IT_AGAIN, CLIPPED_DEALS.
     */
    val myListViewPager: ArrayList<Int> = arrayListOf<Int>().apply {
        add(MyListViewPagerAdapter.MY_PRODUCTS)
        getTabsArrayList(this)
    }
    var refineApplied: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Grouping modes of the list. getSelectedShoppingListSortType maps stored values 0, 1 and 2 to
     * them in declaration order.
     */
    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    /**
     * Show-only pills. Their ordinals (ALL 0, ITEMS 1, DEALS 2) are compared with the stored
     * preference in getSelectedShoppingListShowOnlyType and enableOrDisableSortType, so reordering
     * the entries changes how saved values are read.
     */
    enum class PillsShowTypes {
        ALL, ITEMS, DEALS
    }

    /**
     * The grouping shown before the latest switch. setSelectedMyListType copies the current type
     * here first. updateExpandedState compares the two to decide how expand state carries over,
     * then makes them equal again.
     */
    var previousMyListType: MyListTypes = MyListTypes.CATEGORY

    /**
     * Only setSelectedMyListType changes it. The clipped-deals loaders compare against it before
     * and after their call so they can drop results for a grouping no longer shown.
     */
    var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
        private set
    private var _selectedMyListTypeText: MutableLiveData<String> = MutableLiveData()

    /**
     * Assigning a list with different content triggers fetchListForClippedDealTab. Assigning an
     * equal list does nothing, because the setter compares with !=.
     */
    var filterCheckList: List<Int> = listOf(1)
        set(value) {
            if (field != value) {
                field = value
                // Also fetch data when the filter list is changed
                fetchListForClippedDealTab()
            }
        }

    val showRefineCountLd: MutableLiveData<Int> = MutableLiveData()

    /**
     * Declared as read-only LiveData over a MutableLiveData instance.
     */
    val showRefineTextLd: LiveData<String> = MutableLiveData()

    private val _shopCard = MutableLiveData<ShopCardUiModel>()

    /**
     * Exposed twice, as refineNav and refineClickNavigation; both return this same event.
     */
    private val _refineNavigation = SingleLiveEvent<Boolean>()

    /**
     * Refine UI observables. setDefaultFilters resets them, and fetchP13NProductsMyListItems
     * updates showEmptyState and showRefine from the usuals result.
     */
    val showRefine = ObservableBoolean()
    val showZeroItemsLabel = ObservableBoolean()
    val showEmptyState = ObservableBoolean()
    /**
     * When false, an empty usuals result hides the refine control. setDefaultFilters sets it to
     * false.
     */
    private val refineButtonSelected = ObservableBoolean(true)

    private val _shouldShowDismissibleBanner = ObservableBoolean(false)

    /**
     * Computed once while the ViewModel is constructed. getDismissibleBannerType is called with
     * isFromShoppingList false, so its phone-number checks are short-circuited and never evaluated
     * here. This matters because those checks read phoneNumberUsedInStore, which is declared on
     * the next line.
     */
    val dealsDismissibleBannerData: DismissibleBannerUiModel = getDealsDismissibleModel()
    /**
     * Phone number copied from preferences by setShoppingListDismissibleBanner. Empty selects the
     * banner without a number; non-empty selects the banner that shows it.
     */
    private var phoneNumberUsedInStore = ""

    /**
     * The setter notifies only on change. setShoppingListDismissibleBanner sets it from an IO
     * coroutine.
     */
    @get:Bindable
    var shoppingListDismissibleBannerData: DismissibleBannerUiModel = DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1451)
            }
        }

    /**
     * Null until setDefaultFilters stores the localized recommended sort label.
     */
    var sortBy: String? = null

    /**
     * Recomputed by enableOrDisableSortType; each assignment notifies the binding.
     */
    @get:Bindable
    var enableSortType: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(545)
        }

    /**
     * Remembered refine choices. setDefaultFilters sets all three to true.
     */
    private var inStorePreviousState = true

    private var onlinePreviousState = false

    private var inStoreEnablePreviousState = false

    private val inStoreSelected = ObservableBoolean(true)

    private val onlineSelected = ObservableBoolean(false)


    /**
     * Initialised from sortBy, which is still null at this point. setDefaultFilters later sets
     * both.
     */
    val selectedSortBy = ObservableField<String>().apply { set(sortBy) }
    private val selectedPurchaseDate = ObservableField<String>()

    /**
     * Pair of a deal position and its eligible catalog products. catalogUPCApiCall and
     * displayEligibleItemLoadingView post an empty list first, and the lookup replaces it when
     * products arrive.
     */
    private val _eligibleProducts: MutableLiveData<Pair<Int, ArrayList<ProductObject>>> =
        MutableLiveData()

    /**
     * Carries the title of a removed item for the toast. It is set from the delete tags in the
     * three-argument onClick and from showToastMessage.
     */
    var _removeClickEvent = MutableLiveData<String>()
    // purchase history
    private val _purchaseHistoryItems = MutableLiveData<List<ProductModel>>()

    val _progressSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Last item acted on by a delete or a check. focusNextItem reads its position and id, and the
     * "mylistUpdateError" and "mylistDeleteError" retries reuse it.
     */
    private var selectedItem: MyListBaseUiModel? = null

    // Visibility is derived from the toolbar state and the item count text
    @get:Bindable
    var listToCartButtonVisibility: Boolean = false
        get() = showAggregateToolBar && shoppingListItemCountText.isNotEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(904)
        }

    /**
     * Status of the last check update. focusNextItem treats 0 as an uncheck and moves focus
     * forward, and the "mylistUpdateError" retry reapplies it.
     */
    private var selectedItemState: Int? = null

    /**
     * Posted true after list-sync database work such as deletes, reloads and remote BPN removals.
     */
    internal val _listSyncUpdated = MutableLiveData<Boolean>()

    /**
     * Created on first access through lazy. The private delegate fields further down resolve to
     * these same instances.
     */
    val allItemsRemoved by lazy {
        SingleLiveEvent<Boolean>()
    }

    val googleAdResponseReceived by lazy {
        SingleLiveEvent<AEMZoneUiModel>()
    }

    val navigateToNextScreen by lazy {
        SingleLiveEvent<ScreenNavigation>()
    }

    val unCheckAllClickEvent by lazy {
        SingleLiveEvent<Pair<String, Boolean>>()
    }

    private var canShowListSuggestionsFromProductList = false

    /**
     * Starts false and is posted true once list suggestions have been loaded and published.
     */
    val listSuggestionsDataLoaded by lazy { MutableLiveData<Boolean>(false) }

    val hasHeaderCollapsed by lazy {
        SingleLiveEvent<Boolean>()
    }

    var shouldCallMyListAnalytics: Boolean = false

    /**
     * The master list behind most queries here: checked, out-of-stock and all items, and tool
     * enablement. The loaders clear and refill it, and _myListLiveData is given this same object
     * rather than a snapshot.
     */
    val myListDataList: MutableList<BaseUiModel>  = ArrayList()
    // My List First eligible deal position
    var firstDealHavingEligibleItemPosition: Int = 0

    /**
     * Last catalog lookup request, kept so the three clipped-deals eligible-item error keys can
     * repeat it through handleErrorAction.
     */
    var currentEligibleItemUPCs: List<String?> = emptyList()
    var currentEligibleItemPosition: Int = 0

    val _myListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    val myListLiveData: LiveData<List<BaseUiModel>> = _myListLiveData

    private val _clippedDealsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    /**
     * Product-mode output. returnValueBasedOnPillSelection posts the pill-filtered sections here,
     * and resetLiveData posts an empty list.
     */
    private val _myProductListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    private val newMyListDataList = mutableListOf<BaseUiModel>()
    /**
     * removeItemFromMyList refills it with the list left after each removal.
     */
    private val myProductDataList = arrayListOf<BaseUiModel>()

    private val _newMyListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()

    private val _adaLiveData: MutableLiveData<MyListBaseUiModel> = MutableLiveData()

    private val _dataChangedLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()

    /**
     * Debounced by 400 ms, so several deletions less than 400 ms apart reach observers as one
     * emission carrying the last list. Example: removals at 0, 150 and 300 ms produce a single
     * emission at about 700 ms.
     */
    val dataChangedLiveData: LiveData<List<BaseUiModel>> = _dataChangedLiveData.asFlow().debounce(400).asLiveData()

    private val _viewSimilarLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Same 400 ms debounce, so rapid taps on view similar emit only the last product id.
     */
    val viewSimilarLiveData: LiveData<String> = _viewSimilarLiveData.asFlow().debounce(400).asLiveData()

    var selectedSwapItemLiveData = MutableLiveData<ProductModel>()

    var previousSelectedSwapItemLiveData = MutableLiveData<Int>()

    var itemCount: MutableLiveData<String> = MutableLiveData()

    // Triggered when shopping list is empty and emits boolean
    private val _emptyShoppingList: MutableLiveData<Boolean> = MutableLiveData()
    private val _emptyShoppingListVisibility = ObservableBoolean()

    internal val _emptyProductList: MutableLiveData<Boolean> = MutableLiveData()
    private val _listToolsItemCLickEvent = SingleLiveEvent<String>()
    private val _emptyProductListVisibility = ObservableBoolean()
    /**
     * For each grouping mode, a map from section title to its expanded flag. On a switch,
     * updateExpandedState saves the old mode's flags here and restores the new mode's flags.
     */
    private val expandedStateMap =
        EnumMap<MyListTypes, HashMap<String, Boolean>>(MyListTypes::class.java)

    @get:Bindable
    var showQuickBasketBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1600)
        }

    var showQuickBasketBannerForEmptyItems: Boolean = true
    var itemSelectedForEmpty: Boolean = true
    /**
     * Eligible quick-add suggestions. quickAddBundle and getCopyOfQuickAddData read copies of its
     * value.
     */
    val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    // Triggered when data for suggestions call complete
    private val _listSuggestionsLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()

    /**
     * All quick-list products from the last successful personalization call, with quantity reset
     * to 0. updateQuickListSuggestions updates their in-list flags in place and refilters them.
     */
    var quickAddSuggestionsList: List<ProductModel> = ArrayList()
    // Add Manual item search query
    internal var addManualItemSearchQuery = ""

    // Triggered upon completion of add manual item search
    private val _manualItemSearchComplete: SingleLiveEvent<Void> = SingleLiveEvent()

    /**
     * Internal so helpers outside this class can fire the clipped-offer snackbar.
     */
    internal val _showOfferClippedSnackbar: SingleLiveEvent<Void> = SingleLiveEvent()

    private val _hideKeyboard: SingleLiveEvent<Void> = SingleLiveEvent()

    val _emailMyListLiveData = MutableLiveData<MyListEmailModel>()

    private val _aisleFeedbackLiveData = MutableLiveData<List<AisleFeedbackUiModel>>()

    /**
     * Theme colours, converted to ARGB ints once at construction.
     */
    var closeButtonColor: Int = PDSTheme.colorOutlinePrimary.toArgb()

    val textColor: Int = PDSTheme.colorForegroundNeutralHigh.toArgb()
    var bgColor: Int = PDSTheme.colorBackgroundSunken.toArgb()

    val isApiLoading: LiveData<Boolean>
        get() = _isApiLoading

    val swapProductDataList: LiveData<List<MyListSwapProductCardUIModel>>
        get() = _swapProductDataList

    /**
     * Compose state behind swapProductDataItemListState, starting at IDLE.
     */
    private val swapProductDataItemListStateDelegate = mutableStateOf(ProductListState.IDLE)

    val searchProductStateList get() = _searchProductStateList

    private val searchItemListStateDelegate = mutableStateOf(ProductListState.IDLE)

    private val isListPCRedesignEnabledDelegate = lazy { isListPCRedesignEnabledValue() }

    // Counts hidden-state changes; analytics are tracked on every odd count
    fun isTrackChildFragmentAnalytics(): Boolean {
        // Increments the counter and reports whether the new value is odd. Example: a counter of 0
        // becomes 1 and returns true; the next call makes it 2 and returns false.
        onHiddenChangedCounter.value = onHiddenChangedCounter.value?.plus(1)
        return onHiddenChangedCounter.value?.let { it % 2 == 1 } ?: false
    }

    /**
     * Guards the lateinit field: returns an empty string until a delete or retry has stored
     * dataModelForRetry.
     */
    fun getProductTitle() = if (::dataModelForRetry.isInitialized) dataModelForRetry.title else ""

    val refineNav: LiveData<Boolean>
        get() = _refineNavigation

    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    val removeClickEvent get() = _removeClickEvent

    val purchaseHistoryItems: LiveData<List<ProductModel>>
        get() = _purchaseHistoryItems

    val progressSpinnerStatus: LiveData<Boolean>
        get() = _progressSpinnerStatus

    /**
     * Lazy wrappers around the event properties above. Reading any of them gives the same instance
     * as the public lazy property.
     */
    private val allItemsRemovedDelegate = lazy { allItemsRemoved }

    private val googleAdResponseReceivedDelegate = lazy { googleAdResponseReceived }

    private val navigateToNextScreenDelegate = lazy { navigateToNextScreen }

    private val unCheckAllClickEventDelegate = lazy { unCheckAllClickEvent }

    private val listSuggestionsDataLoadedDelegate = lazy { listSuggestionsDataLoaded }

    private val hasHeaderCollapsedDelegate = lazy { hasHeaderCollapsed }

    val newMyListLiveData: LiveData<List<BaseUiModel>>
        get() = _newMyListLiveData

    val adaLiveData: LiveData<MyListBaseUiModel>
        get() = _adaLiveData

    val emptyShoppingList: LiveData<Boolean>
        get() = _emptyShoppingList

    val emptyShoppingListVisibility get() = _emptyShoppingListVisibility

    val emptyProductList: LiveData<Boolean>
        get() = _emptyProductList

    val emptyProductListVisibility get() = _emptyProductListVisibility

    init {

        // The page size starts at 0 and is resolved through Utils.getMaxCountLimit, with false as
        // its second argument.
        PARAMS_PAGE_SIZE_VALUE =
            Utils.getMaxCountLimit(PARAMS_PAGE_SIZE_VALUE, false)
        userPreferences.productListSyncInterval
    }

    /**
     * Appends the remaining tabs after MY_PRODUCTS; the call order sets the tab order.
     */
    private fun getTabsArrayList(tabList: ArrayList<Int>) {
        tabList.add(MyListViewPagerAdapter.MY_LISTS)
        tabList.add(MyListViewPagerAdapter.BUY_IT_AGAIN)
        tabList.add(MyListViewPagerAdapter.CLIPPED_DEALS)
    }

    /**
     * Sets the previous selected tab before refine selection.
     * Also checks if the user has switched to a new tab and sets the new tab selection.
     * reloads the items lists in the new tab.
     * @param value: MyListTypes
     * */
    fun setSelectedMyListType(value: MyListTypes) {
        // Analytics run before the comparison, so the sort is tracked even when the same grouping
        // is picked again.
        trackState(value)
        // Copied before the comparison. On a repeated pick, previous and selected end up equal,
        // which tells updateExpandedState to keep section states by title.
        previousMyListType = selectedMyListType
        if (previousMyListType != value) {
            selectedMyListType = value
            // Marks refine as applied and reloads with the loader for the current mode, then
            // notifies the binding so bound labels refresh.
            refineApplied.value = true //when tab is switched
            if (isFromProduct) fetchMyListSyncGetAllList() else fetchListForClippedDealTab()
            notifyPropertyChanged(1419)
        }
    }

    fun getSelectedMyListTypeText(): LiveData<String> = _selectedMyListTypeText

    val shopCardLiveData: LiveData<ShopCardUiModel>
        get() = _shopCard

    val refineClickNavigation: LiveData<Boolean>
        get() = _refineNavigation

    /**
     * Localized label of the current grouping. The free-form check analytics lowercase it and
     * strip spaces; for example, a label "Most Recent" would give "mostrecent".
     */
    @get:Bindable
    val selectedMyListTypeTextNew: String
        get() = when (selectedMyListType) {
            MyListTypes.CATEGORY -> getString(R.string.category_text)
            MyListTypes.STORE_AISLES -> getString(R.string.aisle_text)
            MyListTypes.MOST_RECENT -> getString(R.string.most_recent_redesign_text)
        }

    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    /**
     * Runs on IO. With no last synced store id nothing is posted. Otherwise the purchase-history
     * count, with null read as 0, is mapped to the shop card and posted.
     */
    fun fetchPurchaseHistoryCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val storeId = purchaseHistoryUseCase.fetchLastSyncedStoreId()
            if (storeId != null) {
                val resource = purchaseHistoryUseCase.fetchPurchaseHistoryCount(storeId)
                _shopCard.postValue(shopCardDataMapper.mapToShopCardUiModel(resource.data.zeroIfNull()))
            }
        }
    }

    val emptyShoppingListLiveData: LiveData<Boolean>
        get() = _emptyShoppingList

    /**
     * Restores the refine defaults: recommended sort, past-13-months date, both channels selected,
     * no department, no filters, and the refine control shown. onlineSelected becomes true here
     * even though the field starts false.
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

    val listToolsItemCLickEvent: LiveData<String>
        get() = _listToolsItemCLickEvent

    val emptyProductListLiveData: LiveData<Boolean>
        get() = _emptyProductList

    fun updateEmptyShoppingListVisibility(visible: Boolean) {
        _emptyShoppingListVisibility.set(visible)
    }

    /**
     * Notifies a binding id after setting the observable, so bound views refresh.
     */
    fun updateEmptyProductListVisibility(visible: Boolean) {
        _emptyProductListVisibility.set(visible)
        notifyPropertyChanged(921)
    }

    val addItemCTAText: String
        get() = getString(R.string.add_an_item)

    /**
     * Rebuilt on each read. The third argument is the item index that onClick switches on: index 0
     * and index 1 each open their own screen.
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
     * Rebuilt on each read, and empty for the two banners excluded by the check. The tiles carry
     * item indexes 2 and 1, which onClick routes through its index switch; 2 falls to the default
     * screen.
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

    val quickAddLiveData: LiveData<List<ProductModel>>
        get() = _quickAddLiveData

    val listSuggestionsLiveData: LiveData<List<ProductModel>>
        get() = _listSuggestionsLiveData

    fun fetchQuickAddData() {
        // Both locals hold negated checks: network is true when offline, and isUserLoggedIn is
        // true when signed out. The load therefore runs only when online and signed in.
        val network =
            !Utils.isNetworkAvailable()
        val isUserLoggedIn =
            !UserSession.instance.isLoggedIn(
                context
            )
        if (network || isUserLoggedIn) {
            return
        }
        // Both calls run in order in one IO coroutine, so suggestions finish before the quick list
        // is requested.
        viewModelScope.launch(Dispatchers.IO) {
            // Suggestions are loaded first, then the quick list
            fetchListSuggestionsDataNewApi()
            fetchQuickListDataFromNewApi()
        }
    }

    /**
     * On success with products, each quantity is reset to 0, the full list is kept in
     * quickAddSuggestionsList, the banner is turned on, and only the eligible subset is posted. A
     * successful but empty response changes nothing. Any failure hides the banner and posts an
     * empty list.
     */
    suspend fun fetchQuickListDataFromNewApi() {
        val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
            PersonalizationPlacement.UMA_QUICK_LIST_STARTER.value,
            true
        )

        if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
            if (!wrapper.data.isNullOrEmpty()) {
                showQuickBasketBanner = true
                wrapper.data?.let { products ->
                    // Setting default qty
                    products.forEach { it ->
                        it.qty = 0
                    }
                    quickAddSuggestionsList = wrapper.data!!

                    // Post the result to LiveData
                    _quickAddLiveData.postValue(
                        myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                            quickAddSuggestionsList
                        )
                    )
                }
            }
        } else {
            showQuickBasketBanner = false
            _quickAddLiveData.postValue(emptyList())
        }
    }

    /**
     * A failure posts an empty list. A successful but empty response posts nothing and leaves
     * listSuggestionsDataLoaded untouched. With products, quantities are reset to 0, eligible ones
     * are posted, the unchecked count is refreshed, and only then is the loaded flag set to true.
     */
    suspend fun fetchListSuggestionsDataNewApi() {
        val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
            PersonalizationPlacement.UMA_LIST_SUGGESTIONS.value,
            true
        )

        if (wrapper.status != DataWrapper.STATUS.SUCCESS) {
            _listSuggestionsLiveData.postValue(emptyList())
        } else if (!wrapper.data.isNullOrEmpty()) {
            wrapper.data?.let { products ->
                // Setting default qty
                products.forEach { it ->
                    it.qty = 0
                }

                val eligibleSuggestionItems =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(wrapper.data!!)

                _listSuggestionsLiveData.postValue(eligibleSuggestionItems)
            }
            updateUncheckedItemCount()

            listSuggestionsDataLoaded.postValue(true)
        }
    }

    private fun Int?.zeroIfNull(): Int {
        return this ?: 0
    }

    /**
     * Loads the "your usuals" personalization placement on IO, with the progress spinner shown for
     * the duration. Products replace the search state list (redesign only) and are posted. A null
     * or empty result posts an empty list, and an empty one also hides refine unless the refine
     * button is selected. Failure posts an empty list too.
     */
    fun fetchP13NProductsMyListItems(excludeOOSItems: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            _progressSpinnerStatus.postValue(true)
            yourUsualsViewMetric = true
            val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
                MYLIST_YOUR_USUALS,
                excludeOOSItems
            )
            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                val storeProducts: List<ProductModel>? = wrapper.data
                storeProducts?.let { itemList ->
                    if (itemList.isNotEmpty()) {
                        showEmptyState.set(true)
                        currentPageNo = 0
                        isAllDataLoaded = true

                        if (ProductCardFeatureFlag.isListPCRedesign) {
                            _searchProductStateList.clear()
                            // The redesign list begins with one extra ProductModel whose itemType
                            // is 20, placed ahead of the products.
                            _searchProductStateList.add(ProductModel(itemType = 20))
                            _searchProductStateList.addAll(itemList)
                        }
                        _purchaseHistoryItems.postValue(itemList)
                    } else {
                        if (ProductCardFeatureFlag.isListPCRedesign) {
                            _searchProductStateList.addAll(emptyList())
                        }
                        _purchaseHistoryItems.postValue(emptyList())
                        if (!refineButtonSelected.get()) {
                            showRefine.set(false)
                        }
                    }
                } ?: run {
                    _purchaseHistoryItems.postValue(emptyList())
                }
                _progressSpinnerStatus.postValue(false)
            } else {
                _purchaseHistoryItems.postValue(emptyList())
                _progressSpinnerStatus.postValue(false)
            }
        }
    }

    /**
     * Reads the string from the application context held by Settings rather than from the
     * constructor context. An empty string comes back when the lookup yields null.
     */
    fun getString(resId: Int): String {
        return if (!GeoExt.isNull(Settings.GetSingltone().getAppContext().getString(resId))) {
            Settings.GetSingltone().getAppContext().getString(resId)
        } else {
            ""
        }
    }

    /**
     * Dispatches to the loader for the current grouping. MOST_RECENT ignores forceRefresh.
     */
    fun refreshClippedDealsTab(forceRefresh: Boolean = false) {
        when (selectedMyListType) {
            MyListTypes.STORE_AISLES -> {
                fetchStoreAisleForClippedDeals(forceRefresh)
            }

            MyListTypes.CATEGORY -> {
                fetchCategoryForClippedDeals(forceRefresh)
            }

            MyListTypes.MOST_RECENT -> {
                fetchMostRecentForClippedDeals()
            }
        }
    }

    /**
     * Does nothing in product mode, so filter changes and tab switches reload the deals list only
     * when isFromProduct is false.
     */
    fun fetchListForClippedDealTab(forceRefresh: Boolean = false) {
        if (!isFromProduct) {
            refreshClippedDealsTab(forceRefresh)
        }
    }

    /**
     * The grouping is checked before and after the suspend call. If the user switched away while
     * the request ran, the loading flags are cleared but the stale result is not published.
     */
    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (selectedMyListType != MyListTypes.CATEGORY) return@launch
                val resource =
                    shoppingListUseCase.loadDealsListForClippedDeals(filterCheckList)
                _isApiLoading.value = false
                dataLoadingState = false
                if (selectedMyListType != MyListTypes.CATEGORY) return@launch
                returnMyListData(resource)
                shoppingListApiCallJob?.cancel()
            }
        } catch (e: CancellationException) {
            _isApiLoading.value = false
            dataLoadingState = false
        }
    }

    /**
     * Aisle variant. A null result from the use case publishes nothing and leaves both loading
     * flags as they were. Otherwise the flags clear, and the result is published only if Store
     * Aisles is still selected.
     */
    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (selectedMyListType != MyListTypes.STORE_AISLES) return@launch
                val dataModel = shoppingListUseCase.fetchStoreAisleForClippedDeals(filterCheckList)
                dataModel?.let {
                    _isApiLoading.value = false
                    dataLoadingState = false
                    LogAdapter.debug(TAG,"STORE_AISLES API Response: ${it.data} ${it.message}")
                    if (selectedMyListType == MyListTypes.STORE_AISLES){
                        returnMyListData(it)
                    }
                }
            }
        } catch (e: CancellationException) {
            _isApiLoading.value = false
            dataLoadingState = false
            LogAdapter.error(TAG,Util.formatLog("ADDITIONALTAG shoppingList job cancelled",errorMessage = e.message), true)
        }
    }

    /**
     * Clears only dataLoadingState. A null result is passed on, and returnMyListData treats it as
     * neither success nor error, so the list stays as it was apart from the coupon flag.
     */
    private fun fetchMostRecentForClippedDeals() {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if(selectedMyListType != MyListTypes.MOST_RECENT) return@launch
                val dataModel = shoppingListUseCase.fetchMostRecentForClippedDeals(filterCheckList)
                dataLoadingState = false
                dataModel?.let {
                    LogAdapter.debug(TAG,"Most recent data and message: ${it.data} ${it.message}")
                }
                if (selectedMyListType == MyListTypes.MOST_RECENT){
                    returnMyListData(dataModel)
                }
            }
        } catch (e: CancellationException) {
            dataLoadingState = false
            LogAdapter.error(TAG,Util.formatLog("ADDITIONALTAG shoppingList job cancelled",errorMessage = e.message), true)
        }
    }

    /**
     * Publishes a deals-mode result. On success the sections replace myListDataList, headed by the
     * filter pills unless in product mode, and eligible items are applied to deals when clipped
     * deals are enabled. On error the message key is posted for the error UI. In every case the
     * user-clipped-coupon flag is reset afterwards.
     */
    fun returnMyListData(it: Resource<MyListDataModel?>?) {
        if (it?.status == Status.SUCCESS) {
            it.data?.let { myListDataModel ->
                if (myListDataModel.uiModelList.isNullOrEmpty()) {
                    // A null or empty section list is normalised to an empty list, so the checks
                    // below can call isNotEmpty and first.
                    myListDataModel.uiModelList = listOf()
                }
                // Expand state is carried over before myListDataList is cleared, because
                // updateExpandedState reads the old sections.
                updateExpandedState(myListDataModel.uiModelList)
                myListDataList.clear()
                if(isFromProduct.not()){
                    // The header model is cast to BaseUiModel, so headerFilterPillUiModel is
                    // expected to be non-null in deals mode.
                    myListDataList.add(myListDataModel.headerFilterPillUiModel as BaseUiModel)
                }

                // Lists holding deals get their eligible items applied before being shown
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.isNotEmpty()) {

                        // A flat list that starts with a margin model is passed whole to
                        // applyEligibleItemsToDeals.
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.first() is MyListMarginUiModel) {
                            myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                            // For sectioned lists, deals are detected from the first item of the
                            // first section only. This expects that section to be a MyListUiModel
                            // with at least one item. Example: a first section [deal, product] is
                            // treated as deals, while a first section [product, deal] is added
                            // unchanged.
                            if(myListDataModel.uiModelList.first() is MyListUiModel && (myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel ){
                                myListDataModel.uiModelList
                                myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                            }else if ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel) {
                                myListDataModel.uiModelList
                                myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                            } else {
                                myListDataList.addAll(myListDataModel.uiModelList)
                            }
                        } else {
                            myListDataList.addAll(myListDataModel.uiModelList)
                        }

                } else {
                    myListDataList.addAll(myListDataModel.uiModelList)
                }
                // Emptiness is judged on the sections alone, so a list holding only the header
                // pills still counts as empty.
                _emptyShoppingList.value = myListDataModel.uiModelList.isNullOrEmpty()
                // Uses setValue, so this method has to run on the main thread, as the loaders'
                // viewModelScope coroutines do.
                _myListLiveData.value = myListDataList
            }
        } else if (it?.status == Status.ERROR) {
            LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG,it.errorCode,it.message), true)
            errorMessageLiveData.value = it.message ?: ""

        }
        UserUtils.setUserClippedCoupon(context, false)
    }

    fun returnMyListSyncProductData(
                                    it: Resource<MyListDataModel>,
                                    isFromMostRecent: Boolean,
                                    isFromAisle: Boolean = false) {
        // Publishes a product-mode result. Most-recent data is used as given; other groupings go
        // through getParsedListV2, with isFromAisle selecting aisle ordering. Either way the list
        // replaces myListDataList and updatedNewList and is filtered by the current pill. Errors
        // dismiss progress and post the message key.
        if (it.status == Status.SUCCESS) {
            it.data?.let { myListDataModel ->

                if (isFromMostRecent) {
                    // Expand state is merged before the clear, because updateExpandedState
                    // compares against the old contents of myListDataList.
                    updateExpandedState(myListDataModel.uiModelList)
                    myListDataList.clear()
                    myListDataList.addAll(myListDataModel.uiModelList)
                    // From here on, updatedNewList refers to myListDataList itself, not a copy.
                    updatedNewList = myListDataList
                    returnValueBasedOnPillSelection(itemSelectionType)
                } else {
                    val parsedList = getParsedListV2(myListDataModel.uiModelList, isFromAisle)
                    updateExpandedState(parsedList)
                    myListDataList.clear()
                    myListDataList.addAll(parsedList)
                    updatedNewList = myListDataList
                    returnValueBasedOnPillSelection(itemSelectionType)
                }
                // Emptiness is judged on the unparsed input list.
                _emptyProductList.value = myListDataModel.uiModelList.isNullOrEmpty()
                _isApiLoading.value = false
            }
        } else if (it.status == Status.ERROR) {
            _isApiLoading.postValue(false)
            dismissMyListProgressDialog()
            LogAdapter.error(TAG,Util.formatLog(ADDITIONAL_TAG,it.errorCode, it.message), true)
            errorMessageLiveData.value = it.message ?: ""
        }
        // data-binding property id
        notifyPropertyChanged(921)
    }

    fun returnValueBasedOnPillSelection(selectedType: PillsShowTypes) {
        itemSelectionType = selectedType
        when (itemSelectionType) {
            PillsShowTypes.ITEMS -> {
                // ITEMS keeps only product and free-form rows in each section and drops sections
                // left with none. Sections are copied, so updatedNewList keeps its full content.
                // Example: [A(product, deal), B(deal)] becomes [A(product)]. Entries that are not
                // sections are dropped in this mode and in DEALS.
                _myProductListLiveData.postValue(
                    updatedNewList
                        .filterIsInstance<MyListUiModel>()
                        .mapNotNull { myList ->
                            val filteredList =
                                myList.itemList.filter {
                                    it is MyProductListUiModel ||
                                            it is MyListItemUiModel
                                }
                            if (filteredList.isNotEmpty()) myList.copy(itemList = filteredList.toMutableList()) else null
                        }
                )
            }

            PillsShowTypes.DEALS -> {
             // DEALS keeps only the two deal models. Example: [A(product, deal), B(deal)] becomes
             // [A(deal), B(deal)].
             _myProductListLiveData.postValue(
                 updatedNewList
                     .filterIsInstance<MyListUiModel>()
                     .mapNotNull { myList ->
                         val filteredList = myList.itemList.filter {
                             it is MyListDealsUiModel ||
                                     it is MyListDealsWithEligibleItemsUiModel }
                         if (filteredList.isNotEmpty()) myList.copy(itemList = filteredList.toMutableList()) else null
                     }
             )
            }
            else -> {
                // ALL posts the unfiltered list object.
                _myProductListLiveData.postValue(updatedNewList)
            }
        }
        // Progress is dismissed here only when the list is empty.
        if (updatedNewList.isEmpty())
            dismissMyListProgressDialog()
    }

    /**
     * Builds analytics filter and sort strings from the pill and the grouping; ALL yields (null,
     * null). Example: ITEMS with STORE_AISLES gives ("show-only,group-by",
     * "show-only:items,group-by:aisles"), and DEALS with MOST_RECENT gives ("show-only",
     * "show-only:deals").
     */
    fun getAnalyticsFilterType(filterType: PillsShowTypes): Pair<String?, String?> {
        var filters: String? = null
        var sort: String? = null

        when (filterType) {
            PillsShowTypes.DEALS,
            PillsShowTypes.ITEMS -> {
                filters = when(selectedMyListType) {
                    MyListTypes.CATEGORY,MyListTypes.STORE_AISLES -> "show-only,group-by"
                    MyListTypes.MOST_RECENT -> "show-only"
                }
            }

            else -> {}
        }

        when (filterType) {
            PillsShowTypes.ITEMS -> {
                  sort = when(selectedMyListType) {
                    MyListTypes.CATEGORY -> "show-only:items,group-by:category"
                    MyListTypes.STORE_AISLES -> "show-only:items,group-by:aisles"
                    MyListTypes.MOST_RECENT -> "show-only:items"
                }
            }

            PillsShowTypes.DEALS -> {
                sort = when(selectedMyListType) {
                    MyListTypes.CATEGORY -> "show-only:deals,group-by:category"
                    MyListTypes.STORE_AISLES -> "show-only:deals,group-by:aisles"
                    MyListTypes.MOST_RECENT -> "show-only:deals"
                }
            }

            else -> {}
        }

        return Pair(filters, sort)
    }

    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        // Flattens every section into its MyListBaseUiModel rows; entries that are not sections
        // are ignored.
        val listItems =
            baseUiModels.filterIsInstance<MyListUiModel>()
                .flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }

        // No state is set when nothing is left unchecked or the store map is not available
        val mapButtonState: Boolean? = when {
            // none is also true for an empty list, so no items gives null as well. Example: three
            // items all checked gives null. One unchecked item with valid aisle coordinates, the
            // map enabled and the ALL pill gives true.
            listItems.none { it.isSelected == 0 } -> null

            // The store map needs the ismState preference and a store with link and map enabled.
            !userPreferences.ismState || !Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) -> null

            itemSelectionType == PillsShowTypes.DEALS -> false

            else -> listItems.filter { it.isSelected == 0 }
                .any { isAisleInfoValidForPlotting(it.aisleInfo) }
        }
        viewMapButtonState = mapButtonState
    }

    /**
     * Returns null for a null input. The Boolean is true when at least one row cannot be plotted:
     * plottableItemCount counts only product rows with valid aisle data, checked or not, and is
     * compared with the number of rows of every type. Example: 5 rows and 3 plottable products
     * give 3 < 5, so true. The list holds unchecked plottable products with a non-blank name, UPC,
     * image and quantity.
     */
    fun getPlottableItemsData(
        baseUiModels: List<BaseUiModel>?
    ): Pair<Boolean, List<PlottableProductInfo>>? {
        val listItems = baseUiModels
            ?.filterIsInstance<MyListUiModel>()
            ?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            ?: return null

        val items = listItems.filterIsInstance<MyProductListUiModel>()

        // Counts every item whose aisle can be plotted, checked or not
        var plottableItemCount = 0
        val acceptedItems = items.filter {
            if (isAisleInfoValidForPlotting(it.aisleInfo)) {
                // Counted before the checked test, so checked plottable products still count as
                // plottable.
                plottableItemCount++
                it.isSelected == 0
            } else {
                false
            }
        }.mapNotNull {
            val productName = it.productTitle ?: ""
            val upc = it.id ?: ""
            val imageUrl = it.productImageUrl ?: ""
            val quantity = it.productQuantity?.toString() ?: ""
            if (productName.isNotBlank() && upc.isNotBlank() && imageUrl.isNotBlank() && quantity.isNotBlank()) {
                // aisleInfo is non-null here because isAisleInfoValidForPlotting returned true for
                // this row. A missing item id becomes an empty string.
                PlottableProductInfo(
                    productName = productName,
                    productId = upc,
                    productImageUrl = imageUrl,
                    quantity = quantity,
                    aisleInfo = requireNotNull(it.aisleInfo),
                    productItemId = it.itemId ?: "",
                    isOutOfStock = it.isItemOutOfStock
                )
            } else {
                null
            }
        }

        return Pair(plottableItemCount < listItems.size, acceptedItems)
    }

    /**
     * Null aisle info is never plottable. Otherwise valid coordinates are enough, or a department
     * listed in the valid_store_departments_for_aisle_maplink array; the department test is
     * skipped when no app context is available.
     */
    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        val validDepartments =
            Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink)
        return aisleInfo != null && (aisleInfo.isValidCoordinates() || (validDepartments != null && aisleInfo.containsValidDepartments(
            validDepartments)))
    }

    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>) {
        // The button is disabled first. The two-argument setSaveToCartButtonVisibility then
        // decides the final state on an IO coroutine.
        enableListToCartButton = false
        doInIo {
            setSaveToCartButtonVisibility(listData, this@MyListViewModel)
        }
    }

    /**
     * Returns an Analytics filter selection type
     * @param filterSelectionType MyList filterSelectionType
     * @return Pair<String?, String?>
     */
    fun getAnalyticsFilterSelectionType(filterSelectionType: MyListTypes): Pair<String?, String?> {
        // MOST_RECENT returns (null, null) for every pill. Example: CATEGORY with ALL gives
        // ("group-by", "group-by:category"), and STORE_AISLES with DEALS gives
        // ("show-only,group-by", "show-only:deals,group-by:aisles").
        val myListFilterType: String? = when (filterSelectionType) {
            MyListTypes.CATEGORY, MyListTypes.STORE_AISLES -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only,group-by"
                PillsShowTypes.DEALS -> "show-only,group-by"
                else -> "group-by"
            }

            else -> null
        }

        val myListFilterValue: String? = when (filterSelectionType) {
            MyListTypes.CATEGORY -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only:items,group-by:category"
                PillsShowTypes.DEALS -> "show-only:deals,group-by:category"
                else -> "group-by:category"
            }

            MyListTypes.STORE_AISLES -> when (itemSelectionType) {
                PillsShowTypes.ITEMS -> "show-only:items,group-by:aisles"
                PillsShowTypes.DEALS -> "show-only:deals,group-by:aisles"
                else -> "group-by:aisles"
            }

            else -> null
        }
        return Pair(myListFilterType, myListFilterValue)

    }

    /**
     * Returns true or false value for items and deals.
     *
     * @param pillsType PillsShowTypes
     * @return Boolean
     */
    fun checkItemAvailabilityForPillsV2(pillsType: PillsShowTypes): Boolean {
        // Splits each section of updatedNewList into item and deal copies and returns true when
        // the requested pill would show nothing. Example: sections holding only deals give true
        // for ITEMS and false for DEALS. ALL is answered the same way as DEALS.
        val itemsList = arrayListOf<MyListUiModel>()
        val dealsList = arrayListOf<MyListUiModel>()
        updatedNewList.filterIsInstance<MyListUiModel>().forEach { uiModel ->
            val listOfItems =
                uiModel.itemList.filter { it is MyProductListUiModel || it is MyListItemUiModel }
            val listOfDeals =
                uiModel.itemList.filter { it is MyListDealsUiModel || it is MyListDealsWithEligibleItemsUiModel }
            if (listOfItems.isNotEmpty()) {
                itemsList.add(
                    uiModel.copy(
                        itemList = listOfItems.toMutableList()
                    )
                )
            }
            if (listOfDeals.isNotEmpty()) {
                dealsList.add(
                    uiModel.copy(
                        itemList = listOfDeals.toMutableList()
                    )
                )
            }
        }
        return if (pillsType == PillsShowTypes.ITEMS)
            itemsList.isEmpty()
        else dealsList.isEmpty()
    }

    // This function adds items in their respective section based on their selection state
    fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aislesList: MutableList<MyListUiModel>,
        oosList: MutableList<BaseUiModel>,
        checkedList: MutableList<BaseUiModel>,
        unknownAisleList: MutableList<BaseUiModel>
    ) {
        // Sorts sync rows into the caller's buckets. Out-of-stock products go to oosList and
        // checked rows to checkedList. Unchecked products with a known aisle join the aisle
        // section whose title equals their aisleLocation, which is created expanded when missing.
        // Everything else, free-form rows included, goes to unknownAisleList. Every non-product
        // row has to be a MyListBaseUiModel for the cast.
        syncListData?.forEach { uiModel ->
            val isOutOfStock = uiModel is MyProductListUiModel
            // Out-of-stock products are taken first, so a checked out-of-stock product stays in
            // oosList.
            if (uiModel is MyProductListUiModel && uiModel.isItemOutOfStock)
                oosList.add(uiModel)
            else {
                val myListBaseUiModel = uiModel as MyListBaseUiModel
                if (myListBaseUiModel.isSelected == 1) {
                    checkedList.add(uiModel)
                } else if (isOutOfStock && myListBaseUiModel.aisleInfo?.aisleLocation != "Unknown, Ask for Help") {
                    // aislesList may already hold deal sections from
                    // addDealsToRespectiveSectionForAisleSort, so a product joins a deal's aisle
                    // section when the titles match.
                    val existingUIModel =
                        aislesList.firstOrNull { it.sectionTitle == myListBaseUiModel.aisleInfo?.aisleLocation }
                    if (existingUIModel != null) {
                        existingUIModel.itemList?.add(uiModel); } else {
                        aislesList.add(
                            MyListUiModel(
                                sectionTitle = myListBaseUiModel.aisleInfo?.aisleLocation,
                                isExpanded = true,
                                itemList = mutableListOf(uiModel)
                            )
                        )
                    }
                } else {
                    unknownAisleList.add(uiModel)
                }
            }
        }
    }

    // This function fetches item and deals data and add them into their respective sections for aisle sort
    fun fetchProductListStoreAisleDataV2(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<out MyListDataModel>
    ) {
        // Builds the aisle view. Deals fill the aisle, checked and unknown buckets first, then
        // sync items join them. Sections are ordered out-of-stock, aisles by title, "Unknown, Ask
        // for Help", then "Checked". The result is written back into dealsData and published with
        // isFromAisle, which in product mode reorders the aisles numerically through
        // getParsedList.
        val checkedSection = arrayListOf<BaseUiModel>()
        val oosOrPickUpOnlySection = arrayListOf<BaseUiModel>()
        val tempOosList = arrayListOf<BaseUiModel>()
        val aislesDealsList = arrayListOf<MyListUiModel>()
        addDealsToRespectiveSectionForAisleSort(
            dealsData.data?.uiModelList, aislesDealsList, checkedSection, oosOrPickUpOnlySection
        )
        addItemsToRespectiveSectionForAisleSort(
            syncListData, aislesDealsList, tempOosList, checkedSection, oosOrPickUpOnlySection
        )

        val sectionedList = arrayListOf<BaseUiModel>()
        if (tempOosList.isNotEmpty()) {
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "ITEM_OUT_OF_STOCK", isExpanded = true, itemList = tempOosList
                )
            )
        }
        // Plain string order, so "Aisle 10" sorts before "Aisle 2" here. The numeric ordering is
        // applied later by getParsedList in product mode.
        sectionedList.addAll(aislesDealsList.sortedBy { it.sectionTitle })

        if (oosOrPickUpOnlySection.isNotEmpty())
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "Unknown, Ask for Help",
                    isExpanded = true,
                    itemList = oosOrPickUpOnlySection)
            )
        if (checkedSection.isNotEmpty())
            sectionedList.add(
                MyListUiModel(
                    sectionTitle = "Checked",
                    isExpanded = true,
                    itemList = checkedSection)
            )
        // With a null data object this assignment is skipped, and the publish below finds no data
        // to show.
        dealsData.data?.uiModelList = sectionedList

        returnMyListSyncProductData(dealsData, isFromMostRecent = false, isFromAisle = true)
    }

    /**
     * In product mode, reorders sections as follows: out-of-stock, Special Offers (outside aisle
     * mode), the default Misc category, the remaining sections by lowercase title, then Checked.
     * In aisle mode the middle part becomes numbered aisles, then other sections alphabetically,
     * then "Ask Associate" and "Unknown, Ask for Help". Deals mode returns the sections unchanged.
     */
    fun getParsedList(dataList: List<MyListUiModel>, isAisle: Boolean): MutableList<BaseUiModel> {
        val parsedList = mutableListOf<BaseUiModel>()
        if (isFromProduct) {
            val miscList = dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
            val pssList =
                dataList.filter { it.sectionTitle != "Checked"
                        && it.sectionTitle != ShoppingListDataMapper.defaultCategory()
                        && it.sectionTitle != "ITEM_OUT_OF_STOCK" }
            // Non-aisle order: every section except Checked, the default category and
            // out-of-stock, sorted case-insensitively. Special Offers is pulled out of it below.
            val sortedList = pssList.sortedBy { it.sectionTitle?.lowercase() }.toMutableList()


            // aisle sections first, then the other sections, then the associate help sections
            if (isAisle) {
                // Aisle sections are recognised by "Aisle" appearing in the title; the match is
                // case-sensitive.
                val aisleList = dataList.filter {
                    it.sectionTitle?.contains("Aisle") == true
                }
                val psList =
                    dataList.filter {
                        it.sectionTitle != "Unknown, Ask for Help"
                                && it.sectionTitle?.contains("Aisle") != true
                                && it.sectionTitle != "Checked"
                                && it.sectionTitle != "Ask Associate"
                                && it.sectionTitle != "ITEM_OUT_OF_STOCK"
                    }

                val ps = psList.sortedBy { it.sectionTitle?.lowercase() }
                val assList =
                    dataList.filter { it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help" }
                val associateList = assList.sortedBy { it.sectionTitle?.lowercase() }
                // aisles in numeric order
                val sortedData = aisleList.sortedWith(Comparator { first, second ->
                    val firstAisle = first.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    val secondAisle = second.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    // Aisles compare by all digits in the title joined together, or 0 when there
                    // are none. Example: "Aisle 7" gives 7 and sorts before "Aisle 12", which
                    // gives 12; "Aisle 3B" gives 3.
                    firstAisle.compareTo(secondAisle)
                })
                sortedList.clear()
                sortedList.addAll(sortedData)
                sortedList.addAll(ps)
                sortedList.addAll(associateList)
            }

            val checkedList = dataList.filter { it.sectionTitle == "Checked" }
            val outOfStockList = dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }
            val emptySpecialOfferList = emptyList<MyListUiModel>()
            // Special Offers is located case-insensitively. It is removed and placed near the
            // front only outside aisle mode, and -1 (not found) leaves the list untouched.
            val index = getIndexForSection(sortedList, "Special Offers")
            val specialOffersList =
                if (index >= 0 && index < sortedList.size && !isAisle) listOf(sortedList.removeAt(index)) else emptySpecialOfferList

            // The concatenation sets the final order. A title that matches none of the special
            // cases appears once, in sortedList.
            parsedList.addAll(outOfStockList+specialOffersList+miscList+sortedList+checkedList)
        }else {
            parsedList.addAll(dataList)
        }
        return parsedList
    }

    /**
     * Linear, case-insensitive search for the first section with this title; returns -1 when none
     * matches.
     */
    private fun getIndexForSection(listUIModel: MutableList<MyListUiModel>,sectionTitle:String):Int {
        var index = -1 // Default to -1 if not found
        for ((i, item) in listUIModel.withIndex()) {
            if (item.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                index = i
                break
            }
        }
        return index
    }

    fun getParsedListV2(newProductList: List<BaseUiModel>, isFromAisle: Boolean = false): List<BaseUiModel> {
        // Chooses by the first element alone. A flat list of rows is grouped into sections;
        // otherwise the list is taken as sections and reordered. The unchecked casts expect the
        // list to hold one kind of element throughout. Empty input gives an empty list.
        return when {
            newProductList.isEmpty() -> emptyList()
            newProductList.first() is MyListBaseUiModel -> {
                val parsedList = getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
                parsedList
            }
            else -> {
                getParsedList(newProductList as List<MyListUiModel>, isFromAisle)
            }
        }
    }

    /**
     * Groups flat rows in one pass. Each row goes to the first bucket that fits: out-of-stock
     * product, checked, "Misc items", "Special Offers" (case-insensitive), or a section per title.
     * Output order is out-of-stock, Special Offers, Misc items, other sections by lowercase title,
     * then Checked. Example: a checked out-of-stock product lands in ITEM_OUT_OF_STOCK, not
     * Checked.
     */
    private fun getParsedListFromUnformattedProductList(dataList: List<MyListBaseUiModel>): List<BaseUiModel> {
        val parsedList = mutableListOf<BaseUiModel>()

        val psList = mutableListOf<MyListUiModel>()

        var outOfStockItemUIModel: MyListUiModel? = null
        var pssProductItemUIModel: MyListUiModel? = null
        var checkedItemUIModel: MyListUiModel? = null
        var miscItemUIModel: MyListUiModel? = null

        dataList.forEach { listItem ->
            // out of stock items are collected under their own category
            if (listItem is MyProductListUiModel && listItem.isItemOutOfStock) {
                if (GeoExt.isNull(outOfStockItemUIModel)) {
                    outOfStockItemUIModel = MyListUiModel("ITEM_OUT_OF_STOCK", true, mutableListOf(listItem))
                } else {
                    outOfStockItemUIModel?.itemList?.add(listItem)
                }
            } else if (listItem.isSelected?.toInt() == 1) {
                // checked items
                if (GeoExt.isNull(checkedItemUIModel)) {
                    checkedItemUIModel = MyListUiModel("Checked", true, mutableListOf(listItem))
                } else {
                    checkedItemUIModel?.itemList?.add(listItem)
                }
            } else {
                // separation of Misc items
                if (listItem.sectionTitle == "Misc items") {
                    // add a header and sub-items
                    if (GeoExt.isNull(miscItemUIModel)) {
                        miscItemUIModel = MyListUiModel("Misc items", true, mutableListOf(listItem))
                    } else {
                        miscItemUIModel?.itemList?.add(listItem)
                    }
                }
                // separation of PSS items
                else if (listItem.sectionTitle?.lowercase() == "Special Offers".lowercase()) {
                    if (GeoExt.isNull(pssProductItemUIModel)) {
                        pssProductItemUIModel = MyListUiModel("Special Offers", true, mutableListOf(listItem))
                    } else {
                        pssProductItemUIModel?.itemList?.add(listItem)
                    }
                } else {
                    // List of category/sections
                    val existingEntry = psList.firstOrNull { it.sectionTitle == listItem.sectionTitle }
                    // Rows with the same title share one section; the first row with a given title
                    // creates it, expanded.
                    existingEntry?.itemList?.add(listItem) ?: kotlin.run {
                        psList.add(
                            MyListUiModel(
                                listItem.sectionTitle, true, mutableListOf(listItem)
                            )
                        )
                    }
                }
            }
        }

        outOfStockItemUIModel?.let { parsedList.add(it) }

        pssProductItemUIModel?.let { parsedList.add(it) }

        miscItemUIModel?.let { parsedList.add(it) }

        if (psList.isNotEmpty()) { //current category/sections
            // Sorted by lowercase title, so "apples" and "Bakery" interleave alphabetically
            // regardless of case.
            val psListSorted = psList.sortedBy { it.sectionTitle?.lowercase() }
            psListSorted.forEach { item ->
                parsedList.add(item)
            }
        }

        checkedItemUIModel?.let { parsedList.add(it) }

        return parsedList
    }

     internal fun addMyFilterPillsList(){
        // Leaves only the filter pills header in the list and publishes it.
        myListDataList.clear()
        myListDataList.add(MyListFilterPillsUiModel())
        _myListLiveData.value=myListDataList
    }

    fun setAddManualItemSearchQuery(value: String) {
        // Only a real change notifies. The two notifications make the bound field and the filtered
        // suggestion list re-read their getters.
        if(value != addManualItemSearchQuery){
            addManualItemSearchQuery = value
            notifyPropertyChanged(BR.addManualItemSearchQuery)
            notifyPropertyChanged(BR.autoCompleteListFiltered)
        }
    }

    private fun getAutoCompleteList(): List<AutoCompleteItem>? {
        // Parses the auto_complete.json asset on every call, without caching. Any exception is
        // logged and yields an empty list.
        return try {
            Gson().fromJson(
                AssetUtils.getJsonDataFromAsset(context, "auto_complete.json"),
                object : TypeToken<List<AutoCompleteItem>>() {}.type
            )
        } catch (e: Exception) {
            LogAdapter.error(
                TAG,
                Util.formatLog("$ADDITIONAL_TAG empty list", null, e.message),
                true
            )
            listOf()
        }
    }

    @Bindable
    fun getAutoCompleteListFiltered(): List<AutoCompleteItem>? {
        // An empty query returns an empty list rather than every entry. Otherwise matching is a
        // case-insensitive substring test, and results are sorted by lowercase name. Example:
        // "mil" keeps "Milk" and "Oat milk". Entries with a null name are dropped.
        var autoCompleteList: List<AutoCompleteItem>? = listOf()
        if (addManualItemSearchQuery.length > 0) {
            autoCompleteList = getAutoCompleteList()?.filter {
                it.item?.contains(addManualItemSearchQuery, true) == true
            }
        }
        return autoCompleteList?.sortedBy { it.item?.lowercase() }
    }

    /**
     * Parallel arrays: the category at index i in categories pairs with the id at index i in
     * categoryIds. The AutoCompleteItem branch of onClick relies on this.
     */
    private fun getCategories(): Array<String> {
        return context.resources.getStringArray(R.array.categories)
    }

    private fun getCategoryIds(): Array<String> {
        return context.resources.getStringArray(R.array.categoryIds)
    }

    fun addManualItemSearchComplete() {
        _manualItemSearchComplete.call()
    }

     /**
      * One tool model per title in tools_array. Each model's confirmation text and enabled state
      * are evaluated against the current myListDataList at call time.
      */
     fun getMyListToolsList(): List<MyListToolUiModel> {
        return context.resources
            .getStringArray(R.array.tools_array)
            .filterNotNull()
            .map {
                MyListToolUiModel(
                    it,
                    getMyListToolConfirmationDescription(it),
                    isMyListToolItemEnabled(it)
                )
            }
    }

     /**
      * Built the same way from the product_tools_array_list_blank array.
      */
     fun getMyProductListToolsList(): List<MyListToolUiModel> {
        return context.resources
            .getStringArray(R.array.product_tools_array_list_blank)
            .filterNotNull().map {
                MyListToolUiModel(it, getMyListToolConfirmationDescription(it), isMyListToolItemEnabled(it))
            }

    }

    /**
     * Matches on localized text, so the title must equal the resource string exactly. Titles
     * without a confirmation, such as sync or email, give null.
     */
    fun getMyListToolConfirmationDescription(title: String): String? {
        return when (title) {
            getString(R.string.share_item) -> getString(R.string.share_item_desc)
            getString(R.string.uncheck_all_items) -> getString(R.string.uncheck_all_items_desc)
            getString(R.string.delete_checked_items) -> getString(R.string.delete_all_checked_items_desc)
            getString(R.string.delete_all_items) -> getString(R.string.delete_all_items_desc)
            else -> null
        }
    }

    fun fetchCachedShoppingListData() {
        viewModelScope.launch {
            shoppingListUseCase.fetchCachedShoppingListEntity()
                .flowOn(Dispatchers.IO)
                .collect (
                    {

                    }
                )
        }
    }

    /**
     * Single-argument click. Tapping a collapsed deal with eligible items records its category (by
     * grouping) and its id, then fetches its UPCs from the catalog; tapping an expanded one
     * triggers no fetch. Dismissible banners close by type, and collapsing a section header posts
     * hasHeaderCollapsed.
     */
    override fun onClick(dataModel: BaseUiModel) {
        // Deals with eligible items API call
        if (dataModel is MyListDealsWithEligibleItemsUiModel) {
            if (!dataModel.expanded) {
                eligibleItemsCategoryName = when (selectedMyListType) {
                    MyListTypes.CATEGORY -> dataModel.categoryName
                    MyListTypes.STORE_AISLES -> {
                        // In Store Aisles, an empty aisle title falls back to "Unknown, Ask for
                        // Help". Most Recent has no category and stores "EMPTY".
                        if (dataModel.sectionTitle.isNullOrEmpty().not()) {
                            dataModel.sectionTitle
                        } else "Unknown, Ask for Help"
                    }
                    MyListTypes.MOST_RECENT -> "EMPTY"
                }
                eligibleItemsDealId = dataModel.id
                // A null or empty UPC list fetches nothing.
                dataModel.upcs?.let {
                    if (it.size > 0) {
                        catalogUPCApiCall(it, dataModel.position)
                    }
                }
            }
        } else if (dataModel is MyListDealsUiModel) {
            (dataModel as? MyListDealsWithEligibleItemsUiModel)?.upcs?.let {
                if (it.size > 0) {
                    catalogUPCApiCall(it, dataModel.position)
                }
            }
        }
        if (dataModel is DismissibleBannerUiModel) {
            when (dataModel.bannerType) {
                DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER -> onMyListDealsDismissibleBannerClosed(
                    dataModel
                )
                DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER,
                DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER -> onShoppingListDismissibleBannerClosed(
                    dataModel
                )
                else -> {}
            }
        }
        if (dataModel is MyListUiModel) {
            if (!dataModel.isExpanded) {
                hasHeaderCollapsed.postValue(true)
            }
        }
    }

    /**
     * Posts an empty product list at the first expanded deal's position, the same shape
     * catalogUPCApiCall posts before its request.
     */
    fun displayEligibleItemLoadingView() {
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, arrayListOf())
    }

    fun fetchMyListSyncGetAllList(isChecked: Boolean = false) {
        // A reload triggered by a check toggle skips cancelling updateCheckedUIJob and skips the
        // loading state and progress dialog, so it refreshes quietly.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            _isApiLoading.postValue(true) // for non-check operation
            initiateMyListProgressDialog()
        }
        doInIo {
            // Reads the whole sync table on IO. Any status other than success just clears the
            // loading state.
            val res = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB()
            when (res.status) {
                Status.SUCCESS -> {
                    try {
                        // Recorded before the launch, so processing knows whether this reload came
                        // from a check toggle.
                        checkOperation = isChecked
                        // Cancel the previous job if it's still running
                        shoppingListApiCallJob?.cancel()
                        // Shares shoppingListApiCallJob with the deals loaders, so this launch
                        // also cancels any deals load in flight.
                        shoppingListApiCallJob = viewModelScope.launch {
                            processSyncGetAllList(res)
                        }
                    } catch (ex: CancellationException) {
                        dismissMyListProgressDialog()
                        _isApiLoading.postValue(false)
                    }
                }
                else -> {
                    dismissMyListProgressDialog()
                    _isApiLoading.postValue(false)
                }
            }
            // Posted whatever the read returned.
            _listSyncUpdated.postValue(true)
        }
    }

    fun combineDealsWithProductsList(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<out MyListDataModel>
    ) {
    // Merges sync rows into the deal sections. Each row is tested against every section, and a row
    // whose sectionTitle equals a section title is appended there unless it is an out-of-stock
    // product. Rows that never matched are grouped by addLeftOverItemsToProductList. With no deal
    // sections, the sync rows are used as they are.
    var listCategoryMyItems: MutableList<MyListUiModel> = mutableListOf()
    val uiModelEmpty = dealsData.data?.uiModelList.run { isNullOrEmpty() }
    if (uiModelEmpty.not()) {
        val sortedLeftOverProductList: MutableMap<BaseUiModel, Boolean> =
            mutableMapOf()
        // Every deal section has to be a MyListUiModel for this cast.
        dealsData.data?.uiModelList?.forEach { listCategoryMyItems.add(it as MyListUiModel) }

        // Example: sections [Dairy, Bakery] and a row titled Dairy. The Dairy test adds the row
        // and marks it true, and the Bakery test leaves it true, so it is not a leftover. A row
        // titled Produce stays false and later gets its own section.
        listCategoryMyItems.forEachIndexed { catPos, myListUiModelData ->
            syncListData?.forEach { myListSyncUiModel ->
                listCategoryMyItems = parseSyncMyListItemsIntoProductList(
                    listCategoryMyItems,
                    myListSyncUiModel,
                    myListUiModelData,
                    catPos,
                    sortedLeftOverProductList
                )
            }
        }
        addLeftOverItemsToProductList(sortedLeftOverProductList, listCategoryMyItems)
    }
    // Empty deals data falls back to the sync rows, or to an empty list when those are null.
    dealsData.data?.uiModelList = if (uiModelEmpty) syncListData ?: emptyList() else listCategoryMyItems
        returnMyListSyncProductData(dealsData, false)
    }

    fun fetchMyListSwapProductData(query: String?) {
        // The query is stored first so the swap error retry can repeat it. When offline, the
        // loading state clears and the network error is shown without a request.
        swapQuery = query
        if (Utils.isNetworkAvailable()) {
            doInIo {
                MyListFetchSwapProductTask(query, this@MyListViewModel).fetchSwapProductData()
            }
        } else {
            _isApiLoading.value = false
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun catalogUPCApiCall(
        upcs: List<String?>,
        position: Int
    ) {
        // Posts an empty list at this position before the request, and remembers the UPCs and
        // position for the eligible-items retries.
        _eligibleProducts.value = Pair(position, arrayListOf())
        currentEligibleItemUPCs = upcs
        currentEligibleItemPosition = position
        val upcList = arrayListOf<String>()
        // The UPCs are copied into a plain String list for the catalog request.
        upcList.addAll(upcs as List<String>)
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {

                override fun onSuccess(response: CatalogProductResponseObject?) {
                    response?.apply {
                        val parser = ProductParser()
                        // Which response field holds the products depends on the filter-products
                        // migration flag: with it, the new docs are mapped into catalog products;
                        // without it, the legacy products list is used.
                        val products = when (isFilterProductsApiMigrationEnabled()) {
                            true -> {
                                parser.parseAndMapNewDataToProduct(this.response?.docs)
                            }
                            false -> {
                                this.products
                            }
                        }
                        // Each product that parses is kept, and if none parse,
                        // "clippedDealsNoEligibleItems" is posted. An empty product list posts
                        // "clippedDealsFirstOfferError" and logs the first product error if one
                        // came back. handleErrorAction sends both keys back to this call.
                        if (!products.isNullOrEmpty()) {
                            val productCatalogList = arrayListOf<ProductObject>()
                            products.forEach {
                                it?.let { catalogProduct ->
                                    val productObject =
                                        parser.parseCatalogProduct(catalogProduct, false)
                                    productObject?.let { product -> productCatalogList.add(product) }
                                }
                            }
                            if (productCatalogList.isEmpty().not()) {
                                _eligibleProducts.value = Pair(position, productCatalogList)
                            } else {
                                errorMessageLiveData.value = "clippedDealsNoEligibleItems"
                            }
                        } else {
                            errorMessageLiveData.value = "clippedDealsFirstOfferError"
                            if (this.productErrors.isNullOrEmpty()
                                    .not()
                            ) {
                                val errorCode = this.productErrors?.get(0)?.code
                                val errorMessage = this.productErrors?.get(0)?.message
                                LogAdapter.verbose(
                                    "",
                                    "Error: ProductCatalog, Code:$errorCode Message: $errorMessage",
                                    true
                                )
                            }
                        }
                    }
                }

                // A network error posts the same first-offer key, so the retry repeats this
                // lookup.
                override fun onError(error: NetworkError) {
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "${ADDITIONAL_CATALOG_API_TAG}  ${error.errorCode} ",
                            errorMessage = error.errorString
                        ),
                        true
                    )
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }).fetchBPNOrUPCProductsList(
                upcList,
                UserPreferences(
                    Settings.GetSingltone().appContext
                ).storeId,
                "UPC"
            ).startNwConnection()
    }

    /**
     * Two-argument click. Remove buttons on a list row delete it directly. Other clicks are routed
     * by view id and then by model type: out-of-stock removal, uncheck-all, list tools,
     * inspiration tiles and the sponsored small banner. An AutoCompleteItem is clipped afterwards
     * in every case.
     */
    override fun onClick(
        view: View,
        dataModel: BaseUiModel?
    ) {
        // Remove buttons on a list item delete that item; every other click is routed below
        if ((view.id == R.id.tv_remove_deal_item || view.id == R.id.tv_remove_my_list_item_card) &&
            dataModel is MyListBaseUiModel
        ) {
            deleteSelectedListItem(listOf(dataModel))
        } else {
            when (view.id) {
                R.id.ivCancelOutOfStock -> {
                    val properties = HashMap<DataKeys, Any>()
                    // Removes every out-of-stock product through the sync delete, storing them
                    // first for the "myListSyncOOSDeleteError" retry, and sends one removal event
                    // per product id.
                    trackAction("my-items|remove-all-oos", hashMapOf())
                    dataModelListForRetry = getAllOutOfStockItems()
                    deleteSelectedMyListSyncItemV2(getAllOutOfStockItems())
                    getAllOutOfStockItems().forEach {
                        properties[DataKeys.PRODUCT_ID] = it.id ?: ""
                        AdobeAnalytics.trackAction("my-items|products-removed", properties)
                    }
                }
                R.id.btn_uncheck_all_from_list -> {
                    unCheckAllClickEvent.call()
                }
                else -> {
                    // List tools are matched by localized title. Share builds the email content
                    // right away. Uncheck and both deletes pass the tool model in the navigation
                    // bundle, while sync and email navigate without one.
                    if (dataModel is MyListToolUiModel) {
                        with(dataModel) {
                            when (title) {
                                getString(R.string.share_item) -> {
                                    _progressSpinnerStatus.postValue(true)
                                    shareProductList = true
                                    emailProductList()
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|share-items"
                                    listToolsNavigations(3008, null)
                                }
                                getString(R.string.sync) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|sync"
                                    listToolsNavigations(3008, null)
                                }
                                getString(R.string.uncheck_all_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|uncheck-all-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }
                                getString(R.string.delete_checked_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|delete-checked-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }

                                getString(R.string.delete_all_items) -> {
                                    _listToolsItemCLickEvent.value =
                                        "list-tools|delete-all-items"
                                    listToolsNavigations(
                                        3008,
                                        dataModel
                                    )
                                }
                                getString(R.string.email_list) -> {
                                    _listToolsItemCLickEvent.value = "list-tools|email-list"
                                    listToolsNavigations(3011, null)
                                }
                            }
                        }
                    }

                    else if (dataModel is InspireBuildListUiModel) {
                        // Inspiration tiles route by itemIndex: 0 and 1 each go to their own
                        // screen, and any other index goes to a third.
                        when (dataModel.itemIndex) {
                            0 -> {
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3004
                                    )
                            }
                            1 -> {
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3041
                                    )
                            }
                            else -> {
                                screenNavigationLiveData.value =
                                    ScreenNavigation(
                                        3022
                                    )
                            }
                        }
                    } else if (view.id == R.id.cv_small_banner) {
                        (dataModel as? AEMZoneUiModel)?.let { model ->
                            model.googleAdObject?.performClick("")
                            // Reports the click to the native ad before handling the banner's CTA
                            // navigation.
                            handleCommonCTALinkTypeClick(model)
                        }
                    }
                }
            }
        }
        // Checked after the routing above, so it applies whichever view was tapped.
        if (dataModel is AutoCompleteItem) {
            _hideKeyboard.call()
            val ids = getCategoryIds()
            val categories = getCategories()
            // An unknown category gives index -1, getOrNull returns null, and the default id "0"
            // is used.
            val selectedIndex: Int = categories.indexOf(dataModel.category)
            clipOffer(dataModel, ids.getOrNull(selectedIndex) ?: DEFAULT_CATEGORY_ID)
        }
    }

    fun navigateTOWeeklyAd() {
        screenNavigationLiveData.value = ScreenNavigation(3041)
    }

    fun navigateToListToCart() {
        screenNavigationLiveData.value = ScreenNavigation(4002)
    }

    val quickAddBundle: Bundle?
        get() {
            // Copies of the eligible quick-add products minus out-of-stock ones, wrapped under
            // "data_model". getCopyOfQuickAddData returns an empty list instead of null, so a
            // bundle is produced even with no data.
            return getCopyOfQuickAddData()?.let { it
                .filterNot { it?.isItemOutOfStock == true }.let { quickAddData ->
                bundleOf("data_model" to quickAddData)
                 }
            }
        }

    private fun listToolsNavigations(screenName: Int, dataModel: Any?) {
        // A tool model travels in the bundle, and a null model navigates without one. A non-null
        // model of another type makes the let return Unit, so the elvis branch is skipped and
        // nothing navigates.
        dataModel?.let {
            if (it is MyListToolUiModel) {
                val bundle = Bundle()
                bundle.putParcelable("data_model", it)
                screenNavigationLiveData.value = ScreenNavigation(screenName, bundle)
            }
        }?: let {
            screenNavigationLiveData.value = ScreenNavigation(screenName)
        }
    }

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        // The spinner stays on until the first emission of the clip flow.
        viewModelScope.launch {
            _progressSpinnerStatus.value = true
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect {
                    _progressSpinnerStatus.value = false
                }
        }
    }

    suspend fun clipOfferForMyListSync(item: AutoCompleteItem?, categoryId: String?) : Resource<List<String>> =
        withContext(Dispatchers.IO) {
            return@withContext myListSyncProductUseCaseImpl.clipOfferToDB(item, categoryId)
        }

    fun keyboardDoneClickToClipOffer() {
        // Trimmed empty text clips nothing. Otherwise the matching suggestion, or a new one, is
        // clipped under category "0".
        if (addManualItemSearchQuery.trim().length > 0) clipOffer(
            getMatchingAutocompleteItem(
                addManualItemSearchQuery.trim()
            ), "0"
        )
    }

    fun getMatchingAutocompleteItem(query: String): AutoCompleteItem {
        // Takes the first auto-complete entry that equals the query ignoring case and carries a
        // category. Otherwise it returns a new item with the query, no category and "0". Example:
        // "MILK" matches a "Milk" entry that has a category.
        var result = AutoCompleteItem(query, null, "0")
        result = getAutoCompleteList()?.
        firstOrNull { it.item.equals(query, ignoreCase = true) && it.category != null }
            ?: result
        return result
    }

    fun plusIconClickToClipOffer(query: String): LiveData<Resource<List<String>>> = liveData {
        // A liveData builder: the clip runs when the result is first observed and emits once.
        emit(clipOfferForMyListSync(getMatchingAutocompleteItem(query), "0"))
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        (dataModel as? MyListDealsWithEligibleItemsUiModel)?.let {
            screenNavigationLiveData.value = ScreenNavigation(3002,
                bundleOf("data_model" to it.mapToMyListDealsUiModel()))
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        // Three-argument click from list cards, routed by tag. The adapter position is stored on
        // the model first; focusNextItem later reads it through selectedItem.
        val updateDataModel = dataModel as? MyListBaseUiModel
        updateDataModel?.position = pos
        when (tag) {
            "MY_LIST_CARD_DELETE_CLICKED" -> {
                updateDataModel?.let {
                    // The accessibility event carries isUpdated false for a delete and true for a
                    // check toggle.
                    it.isUpdated = false
                    _adaLiveData.value = it
                }
                trackDeleteCardAction(updateDataModel)
                selectedItem = dataModel as MyListBaseUiModel
                // Free-form rows are removed from the sync database only. Every other row goes
                // through removeProductCard, which also deletes the remote BPN.
                if(selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue){
                    removeMyListSyncProductCard(dataModel, updateDataModel?.id)
                } else {
                    removeProductCard(dataModel, updateDataModel?.id)
                }
                if (dataModel is MyListDealsUiModel) {
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                }

                // The removal toast always fires in product mode. In deals mode it fires only for
                // weekly specials or grocery rewards, and only when clipped deals are enabled.
                if(isFromProduct){
                    _removeClickEvent.value =selectedItem?.title
                } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    updateDataModel?.let {
                        if (it.itemType?.isNotNullOrEmpty() == true
                            && (it.itemType == OfferType.WEEKLY_SPECIALS.stringValue || it.itemType == OfferType.GROCERY_REWARDS.stringValue)) {
                            _removeClickEvent.value = selectedItem?.title
                        }
                    }
                }
            }
            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                updateDataModel?.let {
                    it.isUpdated = false
                    _adaLiveData.value = it
                }
                trackDeleteCardAction(updateDataModel)
                selectedItem = dataModel as MyListBaseUiModel
                // Product-list deletes record the id. Actual products use the sync delete alone,
                // and every other type goes through removeProductCard.
                updateItemDeletedFromList(selectedItem?.id)
                if(selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue){
                    removeMyListSyncProductCard(dataModel, updateDataModel?.id)
                } else {
                    removeProductCard(dataModel, updateDataModel?.id)
                }

                _removeClickEvent.value =selectedItem?.title
            }
            "MY_LIST_CARD_UPDATE_CLICKED" -> {
                updateDataModel?.let {
                    it.isUpdated = true
                    _adaLiveData.value = it
                }
                // The new state is the opposite of the current one, with anything other than 1
                // treated as unchecked. Example: isSelected null or 0 gives 1, with haptic
                // feedback and a checkedItemEvent; isSelected 1 gives 0.
                var color = 1 // 1 for checked (default if null)
                val modelItem = dataModel as MyListBaseUiModel
                if (modelItem.isSelected != 1) {
                    trackCheckedCardAction(updateDataModel)
                    enableHapticFeedBack()
                } else {
                    color = 0 // 0 for unchecked
                    trackUncheckedCardAction(updateDataModel)
                }
                if (color == 1) {
                    checkedItemEvent.postValue(CheckedItemDetail(pos, modelItem))
                }
                // Free-form rows update the sync database; other rows, deals included, go through
                // the shopping list API.
                if(modelItem.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue){
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), color)
                } else {
                    updateCheckedStatus(listOf(dataModel), color)
                }
            }
            "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                updateDataModel?.let {
                    it.isUpdated = true
                    _adaLiveData.value = it
                }
                var color = 1 // 1 for checked (default if null)
                val modelItem = dataModel as MyListBaseUiModel
                if (modelItem.isSelected != 1) {
                    trackCheckedCardAction(updateDataModel)
                    enableHapticFeedBack()
                } else {
                    color = 0 // 0 for unchecked
                    trackUncheckedCardAction(updateDataModel)
                }
                if (color == 1) {
                    checkedItemEvent.postValue(CheckedItemDetail(pos, modelItem))
                }
                // In the product list, only rows of the actual-product type are written here.
                if(modelItem.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue){
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), color)
                }
            }
            "MY_LIST_ITEM_CARD_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                val itemCardBundle = Bundle()
                itemCardBundle.putParcelable("data_model", dataModel)
                screenNavigationLiveData.value = ScreenNavigation(3010, itemCardBundle)
            }
            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                //Launch free form item swap screen
                dataModel as MyListItemUiModel
                selectedItemUiModel = dataModel
                // A row whose id is "-1" opens nothing.
                if(selectedItemUiModel?.id != "-1") {
                    val freeFormItemSwapBundle = Bundle()
                    freeFormItemSwapBundle.putParcelable("data_model", dataModel)
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            3088,
                            freeFormItemSwapBundle
                        )
                }


            }
            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                // Goes through the 400 ms debounced stream.
                updateDataModel?.let { _viewSimilarLiveData.value = it.id }
            }
            "AISLE_FEEDBACK_ITEM_CLICKED"->{
                dataModel as AisleFeedbackUiModel
                // Sends the tapped aisle title as feedback for selectedItemUiModel.
                sendAisleFeedbackV2(dataModel.title)
            }
            "MY_LIST_ITEM_DETAILS_CLICKED"->{
                val navigationBundle = Bundle()
                navigationBundle.putParcelable("data_model", dataModel as MyProductListUiModel)
                screenNavigationLiveData.value = ScreenNavigation(3062, navigationBundle)
            }
            "MY_LIST_ITEM_QUANTITY_CLICKED"->{
                val navigationBundle = Bundle()
                navigationBundle.putParcelable("data_model", dataModel as MyProductListUiModel)
                screenNavigationLiveData.value = ScreenNavigation(3063, navigationBundle)
            }

            "OFFER_CARD_DETAILS" -> {
                // Offer details route by offer type. Grocery rewards refresh rewards and open
                // reward details, weekly specials open offer details, and any other type opens the
                // deal's view-all screen.
                if (updateDataModel is MyListDealsUiModel || updateDataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerType = updateDataModel?.itemType
                    when (offerType) {
                        OfferType.GROCERY_REWARDS.stringValue -> {
                            val offerId = when (dataModel) {
                                is MyListDealsUiModel -> { dataModel.offerId }
                                is MyListDealsWithEligibleItemsUiModel -> { dataModel.offerId }
                                else -> { "" }
                            }
                            navigateToRewardDetailsScreen(offerId)
                        }
                        OfferType.WEEKLY_SPECIALS.stringValue -> {
                            navigateToOfferDetails(dataModel)
                        }
                        else -> {
                            screenNavigationLiveData.value = ScreenNavigation(
                                3002,
                                bundleOf("data_model" to if (dataModel is MyListDealsWithEligibleItemsUiModel) dataModel.mapToMyListDealsUiModel() else dataModel as MyListDealsUiModel) //To show view all item of deals
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicate ids are ignored, so each id appears once. A null id is not stored.
     */
    fun updateItemDeletedFromList(id: String?) {
        if (id != null && !deletedItemList.contains(id)) {
            deletedItemList.add(id)
        }
    }

    /**
     * Recomputed on every read from getAllMyListItems, skipping null or empty ids.
     */
    val allMyListItemsBpnId get() = getAllMyListItems().filter { !it.id.isNullOrEmpty() }.map { it.id }

    /**
     * Removes [dataModel] from the list and deletes [id] from the synced list
     */
    private fun removeProductCard(dataModel: Any?, id: String?) {
         // Deals go through the list database delete. Any other row is stored for the delete retry
         // and removed from the sync database. The id is then deleted remotely on IO, so it has to
         // be non-null here. Progress is dismissed in that step only on a FAILED result.
         when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel -> deleteSelectedListItem(listOf(dataModel))
            is MyListDealsUiModel -> deleteSelectedListItem(listOf(dataModel))
            else -> {
                dataModelForRetry = dataModel as MyListBaseUiModel
                deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
            }
        }
        doInIo {
            initiateMyListProgressDialog()
            val deleteBPNResult =
                    myListSyncProductRepositoryImpl.deleteBPNToMyListSync(listOf(id!!), false)
            if (deleteBPNResult?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                dismissMyListProgressDialog()
            }
            _listSyncUpdated.postValue(true)
        }
    }

    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        // Stores the model for the "myListSyncDeleteError" retry before deleting it locally.
        dataModelForRetry = dataModel as MyListBaseUiModel
        deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
    }

    fun updateDeletedStatusInMyListSyncDB(id: String?) {
        doInIo {
            // Marks the row deleted with flag 1 instead of removing it. A null id passes an empty
            // list.
            myListSyncProductRepositoryImpl.updateDeletedStatusInMyListSyncDB(listOfNotNull(id), 1, false)
        }
    }

    /** Navigates to the offer details screen for the given deal.*/
    private fun navigateToOfferDetails(dataModel: BaseUiModel?) {
        // Deals are passed as they are, and deals with eligible items are converted; any other
        // model fails the cast.
        screenNavigationLiveData.value = ScreenNavigation(3002, Bundle().apply {
            putParcelable("data_model", if(dataModel is MyListDealsUiModel) {
                dataModel
            } else {
                (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
            })
        })
    }

    /**
     * Check analytics. In product mode each id reports its check once, recorded in
     * trackActionListPerIds until clearTrackActions. In deals mode, deals report every check with
     * their category. Free-form checks report their title (for example, "Paper Towels" becomes
     * "fft-paper-towels") with an action built from the pill name and the grouping label,
     * lowercased and without spaces.
     */
    private fun trackCheckedCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    map[DataKeys.PRODUCT_ID] = id ?: ""
                    if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                        addActionTriggeredToList(id, "CheckItem")
                        AdobeAnalytics.trackAction("checked_item_to_list", map)
                    }
                } else {
                    val category = myListBaseUiModel.categoryName ?: ""
                    map[DataKeys.CATEGORY] = category
                    AdobeAnalytics.trackAction("checked_deal_to_list", map)
                }
            }
            else -> {
                map[DataKeys.PRODUCT_ID] = id ?: ""
                if (isFromProduct){
                    when(myListBaseUiModel){
                        is MyProductListUiModel->{
                            map[DataKeys.USER_MESSAGES] = "my-items|product"
                            if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                                addActionTriggeredToList(id, "CheckItem")
                                AdobeAnalytics.trackAction("checked_item_to_list", map)
                            }
                        }
                        is MyListItemUiModel -> {
                            if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                                addActionTriggeredToList(id, "CheckItem")
                                myListBaseUiModel.title?.let {
                                    map[DataKeys.USER_MESSAGES] = String.format("fft-%s", it.lowercase().replace(" ","-"))
                                }
                                map[DataKeys.ACTION] = String.format("list-tools|%s-%s-checked-item",itemSelectionType.name.lowercase(),selectedMyListTypeTextNew.lowercase().replace(" ",""))
                                AdobeAnalytics.trackAction("checked_fft_to_list", map)
                            }
                        }
                        else -> AdobeAnalytics.trackAction("checked_item_to_list", map)
                    }
                } else {
                    AdobeAnalytics.trackAction("checked_item_to_list", map)
                }
            }
        }
    }

    /**
     * Mirrors the check analytics for unchecks. The free-form message appends itemName as it is,
     * and in product mode each id is reported once under "UncheckItem".
     */
    private fun trackUncheckedCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        map[DataKeys.PRODUCT_ID] = myListBaseUiModel?.id ?: ""
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    map[DataKeys.PRODUCT_ID] = id ?: ""
                    if (id != null && !isAnalyticsTriggeredForIds(id, "UncheckItem")) {
                        addActionTriggeredToList(id, "UncheckItem")
                        AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                    }
                } else {
                    val category = myListBaseUiModel.categoryName ?: ""
                    map[DataKeys.CATEGORY] = category
                    AdobeAnalytics.trackAction("unchecked_deal_to_list", map)
                }
            }
            else -> {
                if (myListBaseUiModel is MyListItemUiModel) {
                    map[DataKeys.USER_MESSAGES] =
                        "my-items|free-form-text-" + myListBaseUiModel.itemName
                }
                if (myListBaseUiModel is MyProductListUiModel) {
                    map[DataKeys.USER_MESSAGES] =
                            "my-items|product"
                }
                if (isFromProduct) {
                    if (id != null && !isAnalyticsTriggeredForIds(id, "UncheckItem")) {
                        addActionTriggeredToList(id, "UncheckItem")
                        AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                    }
                } else {
                    AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                }
            }
        }
    }

    /**
     * Delete analytics. The category is kept only for deal rows in deals mode. Every other case
     * removes it and reports a swipe removal, adding a screen type for deals in product mode.
     */
    private fun trackDeleteCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.CATEGORY] = myListBaseUiModel?.categoryName ?: ""
        map[DataKeys.PRODUCT_ID] = myListBaseUiModel?.id ?: ""
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    map.remove(DataKeys.CATEGORY)
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
                } else {
                    AdobeAnalytics.trackAction("remove_deal_from_list", map)
                }
            }
            is MyProductListUiModel -> {
                map[DataKeys.USER_MESSAGES] = "my-items|product"
                map.remove(DataKeys.CATEGORY)
                AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
            }
            is MyListDealsWithEligibleItemsUiModel -> {
                if (isFromProduct) {
                    map.remove(DataKeys.CATEGORY)
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
                } else {
                    AdobeAnalytics.trackAction("remove_deal_from_list", map)
                }
            }
            else -> {
                map.remove(DataKeys.CATEGORY)
                if (myListBaseUiModel is MyListItemUiModel) {
                    map[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
                }
                AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
            }
        }
    }

    private fun sendAisleFeedbackV2(newAisle: String?) {
        // When offline, shows the network error without a request. Otherwise the previous feedback
        // job is cancelled and progress is driven through _apiProgressLiveData; success navigates
        // onward and failure posts "myListFeedbackError".
        if(Utils.isNetworkAvailable()){
            try{
                myListAisleFeedbackJob?.cancel()
                myListAisleFeedbackJob = viewModelScope.launch {
                    val selectedItemModel = selectedItemUiModel ?: return@launch
                    _apiProgressLiveData.value = Resource.Companion.loading(null)
                    val result = shoppingListUseCase.aisleFeedbackItemsV2(selectedItemModel, newAisle.orEmpty())
                    if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        _apiProgressLiveData.value = Resource.Companion.success(null)
                        screenNavigationLiveData.value = ScreenNavigation(3008)
                    } else {
                        LogAdapter.debug(TAG, "ErrorSendAisleFeedback", true)
                        _apiProgressLiveData.value = Resource.Companion.error(result.message, null, Throwable())
                        errorMessageLiveData.value = "myListFeedbackError"
                    }
                }
            } catch (e : CancellationException){
                LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG + " sendAisle job cancelled",errorMessage = e.message), true)
            }
        } else {
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    private fun navigateToRewardDetailsScreen(id: String?) {
        var tempModel: MyListBaseUiModel? = null
        // The reference starts out holding null and is handed to the reward navigation action.
        viewModelScope.launch {
            navigateToRewardDetailsScreenAction(id, Ref.ObjectRef<BaseUiModel>().apply { element = tempModel })
        }
    }

    internal suspend fun callFetchRewardsApi(id: String?){
        // When offline, ends loading and shows the network error. Otherwise rewards are fetched
        // and the redeemed reward with this id is looked up in the cache; navigation happens only
        // when one is found. A failed fetch posts "myListDetailNavError".
        if (!Utils.isNetworkAvailable()) {
            _isApiLoading.value = false
            Utils.showMyListNetworkNotAvailableError()
            return
        }

        _isApiLoading.value = true
        val dataWrapperResource = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)

        if (dataWrapperResource.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
            val data = dataWrapperResource.data

            if (data != null) {
                var model: BaseUiModel? = null
                id?.let {
                    // Takes the first entry of the cached reward's dataList.
                    model = myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)?.dataList?.first()
                }

                _isApiLoading.value = false
                if (model != null) {
                    callScreenNavigation(model!!)
                }
            }
        } else {
            LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
            _isApiLoading.value = false
            errorMessageLiveData.value = "myListDetailNavError"
        }
    }

    internal fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        (rewardsItemUiData as RewardsItemUiData).apply {
            isMyListOfferDetailsFlow = true
        }
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.rewardDetailFragment,
            Bundle().apply {
                putParcelable("data_model", rewardsItemUiData)
            })
    }

    private fun updateDealItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch {
            // Ids are sent as longs, and a null or non-numeric id becomes 0. Example: ["123",
            // "abc"] gives [123, 0].
            val dataModelLongList: List<Long> = dataModel.map {
                it.id?.toLongOrNull() ?: 0L
            }.toList()

            val resource = shoppingListUseCase.updateCheckedStatus(dataModelLongList, status)
            if (resource?.status == Status.SUCCESS) {
                // On success, only the first model's isSelected is updated in memory. The list
                // then reloads quietly when checking or with progress when unchecking, and the
                // follow-up sync action runs on IO. A failure reloads with progress.
                dataModel[0].isSelected = status
                fetchMyListSyncGetAllList(status == 1)

                doInIo {
                    updateDealItemCheckedStatusAction()
                }
            }
            else{
                // API FAIL CASE
                fetchMyListSyncGetAllList()
            }
        }
    }

    /**
     * Updates the checked status of the given items through the shopping list API and refreshes the list
     *
     * @param dataModel - The listof generic UI model to be updated
     * @param status - The status to set to a particular checkbox which is clicked
     *
     */
    private fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            // Progress is shown only for unchecks. The previous update job is cancelled, and the
            // first model and the status are recorded for focusNextItem and for the update retry.
            // dataModel must not be empty.
            if(status != 1) {
                initiateMyListProgressDialog()
            }

            updateStatusApiJob?.cancel()
                selectedItem = dataModel[0]
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch {
                        updateDealItemCheckedStatus(dataModel, status)
            }
        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("$ADDITIONAL_TAG" + " updateChecked job cancelled", errorMessage = e.message),true)
        }
    }

    private fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?){
        // Same flow for sync-database rows; it also stores the list and status for the
        // "myListSyncUpdateError" retry.
        try {
                    if(status != 1) {
                        initiateMyListProgressDialog()
                    }
                    dataModelListForRetry = dataModel
                    statusForRetry = status
                    updateStatusApiJob?.cancel()

                    selectedItem = dataModel[0]
                    selectedItemState = status
                    updateStatusApiJob = viewModelScope.launch {
                        updateMyListSyncItemCheckedStatus(dataModel, status)
                    }

        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog(
                    "$ADDITIONAL_TAG" + " updateChecked job cancelled",
                    errorMessage = e.message
                ), true
            )
        }
    }

    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        // Uncheck-all variant: shows progress for any status and uses the V2 sync action.
        try {
            initiateMyListProgressDialog()

            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()

            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatusV2(dataModel, status)
            }

        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog(
                    "$ADDITIONAL_TAG" + " updateChecked job cancelled",
                    errorMessage = e.message
                ), true
            )
        }
    }

    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        // Runs the imported sync update action on an IO coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusAction(dataModel, status)
        }
    }

    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusV2Action(dataModel, status)
        }
    }

    fun focusNextItem(recyclerView: RecyclerView?) {
        // Moves accessibility focus after a check change, using the list published for the current
        // mode. After an uncheck, focus moves forward. Otherwise it stays on the row when that row
        // is a slide-to-reveal layout, or goes to the next row.
        val dataList = if (isFromProduct) {myProductListLiveData.value?.filterIsInstance<MyListUiModel>()} else {myListLiveData.value?.filterIsInstance<MyListUiModel>()}
        val selectedItemPosition = selectedItem?.position

        if (selectedItemPosition != null) {
            val selectedIndex = selectedItemPosition
            if (dataList != null) {
                val selectedItemView: View?
                if(selectedItemState == 0){

                    // Size of the section holding the selected row, or 0 when none is found.
                    val sectionItemsListSize = dataList.find { it.itemList.any {
                            item -> item is MyListBaseUiModel && item.id == selectedItem?.id } }
                        ?.itemList?.size ?: 0

                    // A section holding only the selected item disappears with it, so skip one more row
                    val incrementPos = if (sectionItemsListSize == 1) 2 else 1

                    // Clamped to the last adapter index, or 0 without an adapter. Example:
                    // position 4 in a one-item section with 6 rows gives min(4 + 2, 5) = 5.
                    val nextPosition = recyclerView?.adapter?.let { min(selectedIndex + incrementPos, it.itemCount - 1) } ?: 0

                     selectedItemView = recyclerView?.layoutManager?.findViewByPosition(
                         nextPosition
                    )

                } else {
                     selectedItemView = recyclerView?.layoutManager?.findViewByPosition(selectedIndex)
                    // The row at this position is not a card, so focus goes to the row after it.
                    if(selectedItemView !is UMASlideToRevealLayout) {
                        val nextItemView = recyclerView?.layoutManager?.findViewByPosition(selectedIndex + 1)
                        nextItemView?.requestFocus()
                        nextItemView?.sendAccessibilityEvent(8)
                        return
                    }
                }
                selectedItemView?.requestFocus()
                selectedItemView?.sendAccessibilityEvent(8)
            }
        }
    }

    fun updateDeleteStatusForFFTInShoppingListDB(dataModel: List<MyListBaseUiModel>) {
        // Posts listSyncUpdated for each emission of the delete flow; a null flow posts nothing.
        viewModelScope.launch {
           shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect{
               _listSyncUpdated.postValue(true)
           }
        }
    }

    private fun deleteSelectedListItem(dataModel: List<MyListBaseUiModel>) {
        // Each emission of the delete flow removes every model from the in-memory list.
        viewModelScope.launch {
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect{
                dataModel.forEach { item -> removeItemFromMyList(item) }
            }
        }
    }

    private fun deleteSelectedMyListSyncItem(dataModel:  List<MyListBaseUiModel>) {
        // Shows progress, then deletes on IO.
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            deleteSelectedMyListSyncItemLocally(dataModel)
        }
    }

    private fun deleteSelectedMyListSyncItemV2(dataModel:  List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            deleteSelectedMyListSyncItemLocally(dataModel)
            // A delete-all also reports the list as empty once the rows are gone.
            if (isDeleteAll) _emptyShoppingList.postValue(true)
        }
    }

    internal suspend fun deleteSelectedMyListSyncItemLocally(dataModel:  List<MyListBaseUiModel>) {
        // Products are deleted by bpnId and free-form rows by their x-api primary id. Null ids
        // give empty lists, and other row types skip the database. Each row is then removed from
        // memory on the main thread, because removeItemFromMyList sets LiveData values.
        dataModel.forEach {
            when(it) {
                is MyProductListUiModel ->{
                    myListSyncProductUseCaseImpl.deleteMyListItemsWithBPNs(listOfNotNull(it.bpnId ))
                }
                is MyListItemUiModel -> {
                    myListSyncProductUseCaseImpl.deleteMyListItemsWithPrimaryIds(listOfNotNull(it.xApiShoppingListPrimaryId ))
                }
            }
            withContext(Dispatchers.Main){
                removeItemFromMyList(it)
            }
        }
        _listSyncUpdated.postValue(true)
    }

    internal fun removeItemFromMyList(dataModel: MyListBaseUiModel) {
        // The use case returns the list without this row. Product mode republishes it through the
        // pill filter, and deals mode through the debounced stream. Both empty flags ignore the
        // filter pills header; for example, a result of [pills] reports empty.
        val resultModifiedList = shoppingListUseCase.deleteItemFromTheMyList(
            dataModel,
            myListDataList,
            selectedMyListType
        )
        if(dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
            isSameItemDeletedLiveData.value = true
        }
        if (isFromProduct) {
            updatedNewList = resultModifiedList.toMutableList()
            returnValueBasedOnPillSelection(
                itemSelectionType
            )
        } else {
            _dataChangedLiveData.value = resultModifiedList
        }
        myProductDataList.clear()
        myProductDataList.addAll(resultModifiedList)
        _emptyShoppingList.value = resultModifiedList.filterNot { it is MyListFilterPillsUiModel }
            .isEmpty()
        _emptyProductList.value = resultModifiedList.filterNot { it is MyListFilterPillsUiModel }
            .isEmpty()
    }

    fun isMyListEmpty(): Boolean {
        // The header pills entry counts, so a list holding only the header is not empty.
        return myListDataList.isNullOrEmpty()
    }

    fun updateExpandedState(newDataList: List<BaseUiModel>) {

        // On the first load there is nothing to carry over.
        if (myListDataList.isEmpty()) return

        // Same grouping: each new section takes the expanded flag of the old section with the same
        // title, and new titles keep their own.
        if (previousMyListType == selectedMyListType) {
            val newListSections = newDataList.filterIsInstance<MyListUiModel>()
            val oldListSections = myListDataList.filterIsInstance<MyListUiModel>()

            newListSections.forEach { item ->
                oldListSections.find { it.sectionTitle == item.sectionTitle }?.also { oldItem ->
                        item.isExpanded = oldItem.isExpanded
                    }
            }
        } else {
            // On a switch, the old grouping's map is reused when present (cleared first) or
            // created, then filled from the current sections.
            val expandedHashMap: HashMap<String, Boolean> = expandedStateMap[previousMyListType] ?: hashMapOf()

            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = expandedHashMap
            } else {
                expandedHashMap.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                item.sectionTitle?.let { expandedHashMap[it] = item.isExpanded }
            }

            val newExpandedHashMap = expandedStateMap[selectedMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(selectedMyListType)) expandedStateMap[selectedMyListType] = newExpandedHashMap
            // Saved flags are restored only in deals mode and only once that grouping has a saved
            // map, and titles missing from the map become collapsed. Example: saved {Dairy: true}
            // with new sections [Dairy, Bakery] leaves Dairy expanded and Bakery collapsed.
            if (newExpandedHashMap.isNotEmpty() && !isFromProduct) {
                newDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                    item.isExpanded = newExpandedHashMap[item.sectionTitle] == true
                }
            }
        }

        // Keeps the two equal until the next switch.
        previousMyListType = selectedMyListType
    }

    fun onMoreClick() {
        isNavigatingToListToolsWeek3 = true
        screenNavigationLiveData.value = ScreenNavigation(R.id.action_my_list_fragment_to_listToolsFragment)
    }

    fun handleErrorAction(action: String?) {
        // Maps the error key posted to errorMessageLiveData back to its retry. Sync failures
        // resync with cache reload, force and aisle fetch. Update and delete failures reuse
        // selectedItem, swap failures repeat swapQuery, and eligible-item failures repeat the last
        // catalog lookup. Unknown keys do nothing.
        when (action) {
            "Generic Error Action", "No data" -> syncMyListData(true, true, true)
            "clippedDealsError" -> syncMyListData(true, true, true)
            "mylistUpdateError" -> {
                selectedItem?.let { updateCheckedStatus(listOf(it), selectedItemState) }
            }
            "mylistDeleteError" -> {
                selectedItem?.let { deleteSelectedListItem(listOf(it)) }
            }
            "swapProductApiError" -> {
                fetchMyListSwapProductData(swapQuery)
            }
            "clippedDealsEligibleItemsError",
            "clippedDealsFirstOfferError",
            "clippedDealsNoEligibleItems" -> {
                catalogUPCApiCall(currentEligibleItemUPCs, currentEligibleItemPosition)
            }
        }
    }

    fun retryListSyncAPI(action: String?) {
        // Retries for list-sync error keys. The update and delete retries read lateinit fields, so
        // the failing action must have stored its data first.
        when (action) {
            "myListSyncCreateError", "myListSyncGetAllError" -> syncMyListSyncData(true, true)
            "myListSyncUpdateError" -> updateCheckedStatusInMyListSyncDB(dataModelListForRetry, statusForRetry)
            "myListSyncDeleteError" -> deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
            "myListSyncOOSDeleteError" -> deleteSelectedMyListSyncItemV2(dataModelListForRetry)
        }
    }

    fun performMyListToolItemAction(title: String?) {
        // Deals-mode tools, matched by localized title; other titles do nothing.
        when {
            title == getString(R.string.uncheck_all_items) -> uncheckAllItems()
            title == getString(R.string.delete_checked_items) -> deleteSelectedListItem(getAllCheckedItems())
            title == getString(R.string.delete_all_items) -> deleteSelectedListItem(getAllMyListItems())
        }
    }

    fun performMyProductListToolItemActionV2(title: String?) {
        when {
            // The literal "Checked" also unchecks everything. Only the exact CTA key, trailing
            // space included, makes uncheckAllListSyncItemsV2 send the count breakdown.
            title == getString(R.string.uncheck_all_items) || title == "Checked" -> {
                AdobeAnalytics.trackAction("list-tools|uncheck-all-items ", HashMap<String, Any>())
                uncheckAllListSyncItemsV2(title)
            }
            title == "list-tools|cta-uncheck-all-items " -> uncheckAllListSyncItemsV2(title)
            title == getString(R.string.delete_checked_items) -> {
                AdobeAnalytics.trackAction("list-tools|delete-checked-items", HashMap<String, Any>())
                // Each delete stores its list for the out-of-stock delete retry and hands it to
                // removeProductCardV3, which splits deals from sync rows.
                dataModelListForRetry = getAllCheckedItems()
                removeProductCardV3(dataModelListForRetry, isDeleteAll = false)
            }
            title == getString(R.string.delete_all_items) -> {
                AdobeAnalytics.trackAction("list-tools|delete-all-items", HashMap<String, Any>())
                dataModelListForRetry = getAllMyListItems()
                removeProductCardV3(dataModelListForRetry, isDeleteAll = true)
            }
        }
    }

    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        val hashMap = hashMapOf<DataKeys, Any?>()
        this@MyListViewModel.doInIo {
            // Counts the checked rows on IO, reports them as one message and saves the counts to
            // preferences. Example message:
            // "weekly-ad-1|fft-2|bpn-3|clipped-deals-0|grocery-reward-1".
            val itemsProductCheckedCount = getCheckedItemCountPref(checkedList)
            hashMap.put(
                DataKeys.USER_MESSAGES,
                "weekly-ad-${itemsProductCheckedCount.myListItemCheckedCount.wsCheckedItems}" +
                        "|fft-${itemsProductCheckedCount.myListItemCheckedCount.fftCheckedItems}" +
                        "|bpn-${itemsProductCheckedCount.myListItemCheckedCount.bpnCheckedItems}" +
                        "|clipped-deals-${itemsProductCheckedCount.myListItemCheckedCount.dealsCheckedItems}" +
                        "|grocery-reward-${itemsProductCheckedCount.myListItemCheckedCount.grCheckedItems}"
            )
            AdobeAnalytics.trackAction("list-tools|cta-uncheck-all-items ", hashMap)
            UserPreferences(Settings.GetSingltone().getAppContext()).setMyListItemCountPref(
                itemsProductCheckedCount
            )
        }
    }

    // Deals are removed through the list API, all other items through the list sync API.
    private fun removeProductCardV3(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        val dealsList = mutableListOf<MyListBaseUiModel>()
        val syncItemsList = mutableListOf<MyListBaseUiModel>()
        // Posts the progress bar unless one is already showing.
        if (!isMyListProgressBarLoading) {
            _isMyListProgressBarShown.postValue(
                ProgressBarData(true, context.getString(R.string.progress_dialog_label))
            )
        }
        // Example: [deal, product, free-form] splits into deals [deal] and sync rows [product,
        // free-form].
        for (model in itemsList) {
            if (model !is MyListDealsUiModel && model !is MyListDealsWithEligibleItemsUiModel) {
                syncItemsList.add(model)
            } else {
                dealsList.add(model)
            }
        }
        if (syncItemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(syncItemsList, isDeleteAll)
        }
        if (dealsList.isNotEmpty()) {
            deleteSelectedListItem(dealsList)
        }
    }

    fun isMyListToolItemEnabled(title: String): Boolean {
        // Share and sync are always enabled. Uncheck and delete-checked need a checked row, and
        // delete-all and email need a section. Unknown titles are disabled.
        return when {
            title == getString(R.string.share_item) -> true
            title == getString(R.string.uncheck_all_items) || title == getString(R.string.delete_checked_items) -> isAnyListItemChecked()
            title == getString(R.string.delete_all_items) -> myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
            title == getString(R.string.sync) -> true
            title == getString(R.string.email_list) -> isEmailListEnabled()
            else -> false
        }
    }

    /**
     * Syncs the My List data with the server.
     * forceRefresh and shouldFetchStoreAisleApi are passed on to the sync call; shouldFetchCachedData
     * reloads the list for the clipped deal tab once the sync has finished.
     */
    fun syncMyListData(
        shouldFetchCachedData: Boolean = false,
        forceRefresh: Boolean = false,
        shouldFetchStoreAisleApi: Boolean = false,
        isDeals: Boolean = false
    ) {
        // Logged before the guard, so a skipped call still leaves a breadcrumb.
        auditEngineLog(forceRefresh)
        if (isSyncMyListDataRunning) return
        if (Utils.isNetworkAvailable()) {
            isSyncMyListDataRunning = true
            try {
                syncMyListJob?.cancel()
                syncMyListJob = viewModelScope.launch {
                    // A background refresh (forceRefresh) skips the full-screen loading state but
                    // still drives _apiProgressLiveData.
                    _apiProgressLiveData.value = Resource.loading(null)
                    // Show full-screen loading only when not doing a background refresh
                    if (!forceRefresh) {
                        _isApiLoading.value = true
                    }

                    val dataWrapper =
                        shoppingListUseCase.syncMyListDataWithServerV2(forceRefresh, shouldFetchStoreAisleApi)
                    _apiProgressLiveData.value = Resource.success(null)
                    isSyncMyListDataRunning = false

                    // Deals mode reloads from the cache once the server sync returns, whether or
                    // not the sync failed.
                    if (!isFromProduct && shouldFetchCachedData) {
                        fetchListForClippedDealTab()
                    }

                    if (dataWrapper?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                        _apiProgressLiveData.value = Resource.success(null)
                        dismissMyListProgressDialog()
                        LogAdapter.error(TAG, "Sync ${dataWrapper?.errorCode} ${dataWrapper?.message}")
                        // These two error actions go to different retry paths: "clippedDealsError"
                        // to handleErrorAction and "myListSyncGetAllError" to retryListSyncAPI.
                        // A sync started from the deals tab (isDeals) retries through the
                        // clipped deals path.
                        if (isDeals || (MyListFeatureFlagUtils.isClippedDealsEnabled() && !isFromProduct)) {
                            errorMessageLiveData.value = "clippedDealsError"
                        } else {
                            errorMessageLiveData.value = "myListSyncGetAllError"
                        }
                    }
                    // Runs after both success and failure; the dismissible banner is recomputed
                    // from preferences.
                    _isApiLoading.value = false
                    setDismissibleBanner()
                }
            } catch (e: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog(ADDITIONAL_TAG + " syncList job cancelled", errorMessage = e.message),
                    leaveADBreadcrumb = true
                )
            }
        } else {
            // When offline, loading and progress clear. Deals mode reloads what is cached and
            // shows the network error; product mode does nothing further.
            _isApiLoading.postValue(false)
            dismissMyListProgressDialog()
            if (!isFromProduct) {
                fetchListForClippedDealTab()
                Utils.showMyListNetworkNotAvailableError()
            }
        }
    }

    fun syncMyListSyncData(shouldFetchCachedData: Boolean, forceRefresh: Boolean) {
        auditEngineLog(forceRefresh)
        if (Utils.isNetworkAvailable()) {
            // The error-dialog flag starts false on each call and is passed as a BooleanRef, so
            // syncMyListSyncDataWork receives a mutable holder.
            val isErrorDialogShown = false
            initiateMyListProgressDialog()
            doInIo {
                try {
                    syncMyListJobForList?.cancel()
                    // Cancels the previous list-sync job before launching the work in
                    // viewModelScope.
                    syncMyListJobForList = viewModelScope.launch {
                        syncMyListSyncDataWork(
                            this@MyListViewModel, forceRefresh, Ref.BooleanRef().apply { element = isErrorDialogShown }, shouldFetchCachedData
                        )
                    }
                } catch (exception: CancellationException) {
                    _isApiLoading.value = false
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "$ADDITIONAL_TAG syncList job cancelled", errorMessage = exception.message,
                        ),
                        true,
                    )
                }
                _listSyncUpdated.postValue(true)
            }
        } else {
            // When offline, the deals tab is refreshed from what is cached, with forceRefresh
            // passed on, and then progress is dismissed.
            _isApiLoading.postValue(false)
            refreshClippedDealsTab(forceRefresh)
            dismissMyListProgressDialog()
        }
    }

    internal fun dismissMyListProgressDialog() {
        // Clearing the guard lets the next initiateMyListProgressDialog call post again.
        isMyListProgressBarLoading = false
        _isMyListProgressBarShown.postValue(ProgressBarData(false))
    }

    private fun initiateMyListProgressDialog() {
        // Posts only when not already showing, so nested callers produce a single show.
        if (isMyListProgressBarLoading.not()) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    context.getString(R.string.progress_dialog_label),
                ),
            )
        }
    }

    /**
     * True for any key outside the six list-sync error keys, null included. Example:
     * "clippedDealsError" gives true, and "myListSyncAddError" gives false.
     */
    fun isErrorNotFromListSyncApi(errorKey: String?): Boolean = errorKey != "myListSyncCreateError"
            && errorKey != "myListSyncDeleteError" && errorKey != "myListSyncGetAllError"
            && errorKey != "myListSyncAddError" && errorKey != "myListSyncUpdateError"
            && errorKey != "myListSyncOOSDeleteError"

    internal fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
        if (clippedDeals != null) {
            val filteredWeeklyAd = ArrayList<ShoppingListEntity>()
            // Counts entities whose itemType is null or anything other than 0. Example: types [0,
            // 0, 1, null, 2] give 3. A null list leaves the count and the LiveData unchanged.
            clippedDeals.forEach { shoppingList ->
                if (shoppingList.itemType == null || shoppingList.itemType != 0) {
                    filteredWeeklyAd.add(shoppingList)
                }
            }
            clipCount = filteredWeeklyAd.size
            _clippedDealsCountLiveData.value = clipCount
        }
    }

    private fun auditEngineLog(forceRefresh: Boolean = false) {
        // forceRefresh selects the reload breadcrumb; otherwise the fetched breadcrumb is logged.
        if (forceRefresh) LogAdapter.verbose(
            ProductsRefineBottomSheetFragment.TAG,
            context.getString(R.string.reload_product_list_appd_breadcrumb),
            true,
        )

        else {
            LogAdapter.verbose(
                ProductsRefineBottomSheetFragment.TAG,
                context.getString(R.string.fetched_product_list_appd_breadcrumb),
                true,
            )
        }
    }

    private fun isAnyListItemChecked(): Boolean {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        // True when any row inside any section has isSelected 1; rows outside sections are not
        // checked.
        val isItemChecked = masterItemList.any {
            it.itemList.filterIsInstance<MyListBaseUiModel>().any { currentListItem ->
                currentListItem.isSelected == 1
            }
        }
        return isItemChecked
    }

    private fun isEmailListEnabled(): Boolean {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()
        return masterItemList.isNotEmpty()
    }

    private fun uncheckAllItems() {
        // Makes one updateCheckedStatus call per checked row, each with status 0.
        if (getAllCheckedItems().isNotEmpty()) {
            getAllCheckedItems().forEach {
                updateCheckedStatus(listOf(it), 0)
            }
        }
    }

    private fun uncheckAllListSyncItemsV2(title: String) {
        val allCheckedValidListItems = getAllCheckedListItems()
        if (allCheckedValidListItems.isNotEmpty()) {
            // Deals are unchecked together through the list API, and other rows together through
            // the sync database. Example: [deal, product, free-form] gives one list call with
            // [deal] and one sync call with [product, free-form].
            val (myDealsList, shoppingList) = allCheckedValidListItems.partition { item ->
                item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel
            }
            if (myDealsList.isNotEmpty()) updateCheckedStatus(myDealsList, 0)
            if (shoppingList.isNotEmpty()) updateCheckedStatusInMyListSyncDBV2(
                shoppingList,
                0
            )
        }

        // Only the CTA key sends the breakdown, computed from the rows that were checked at the
        // start.
        if (title == "list-tools|cta-uncheck-all-items ") setUncheckAllTrackAction(allCheckedValidListItems)
    }

    private fun getAllCheckedListItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        val allCheckedItems = masterItemList
            .flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }.filter {
                it.isSelected == 1
            }
        return allCheckedItems
    }

    fun getAllCheckedShoppingListItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        val allCheckedItems =
            masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
                .filter {
                    // Checked rows narrowed to free-form, weekly ad, clipped deal and reward
                    // types.
                    it.isSelected == 1 && (shoppingListUseCase.isFFItem(it.itemType) || shoppingListUseCase.isWeeklyAds(
                        it.itemType
                    ) || shoppingListUseCase.isClippedDeals(it.itemType) || shoppingListUseCase.isRewards(
                        it.itemType
                    ))
                }
        return allCheckedItems
    }

    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        return masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filter {
                it.isSelected == 1
            }
    }

    private fun getAllOutOfStockItems(): List<MyListBaseUiModel> {
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        // Out-of-stock product rows inside sections.
        return masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filterIsInstance<MyProductListUiModel>().filter {
                it.isItemOutOfStock
            }
    }

    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        // Rows inside sections plus any rows sitting directly in myListDataList, so flat lists are
        // covered too.
        val masterItemList = myListDataList.filterIsInstance<MyListUiModel>()

        // items in MY LIST items with section header
        val allCheckedItems =
            masterItemList.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }

        // Other items without section header
        return allCheckedItems + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    fun trackState(filterTitle: MyListTypes, fromBottomNavClick: Boolean? = false) {
        // Builds the page-sort state: the grouping gives the sort selection, and subsection2 is
        // "products". A bottom navigation click adds a flag and posts false to
        // reverseFromBottomNavClick.
        val actionsMap = ConcurrentHashMap<String, Any>()
        val pagePath = PagePath("shop", "my-items", "list")
        val action = when (filterTitle) {
            MyListTypes.CATEGORY -> "category"
            MyListTypes.STORE_AISLES -> "store-aisles"
            MyListTypes.MOST_RECENT -> "most-recent"
        }
        actionsMap.put("sf.action", "page_sort")
        pagePath.subsection2 = "products"
        actionsMap.put("sf.sortSelection", action)
        if (fromBottomNavClick == true) {
            actionsMap["FROM_BOTTOM_NAV_CLICK"] = true
            reverseFromBottomNavClick.postValue(false)
        }
        if (actionsMap.isEmpty()) {
            AdobeAnalytics.trackState(pagePath)
        } else {
            AdobeAnalytics.trackStateWithMap(pagePath, actionsMap)
        }
    }

    /**
     * Following are the LiveData Getters
     */
    fun getEmailMyListLiveData(): LiveData<MyListEmailModel> {
        return _emailMyListLiveData
    }

    val aisleFeedbackLiveData: LiveData<List<AisleFeedbackUiModel>>
        get() = _aisleFeedbackLiveData

    fun emailMyList() {
        // Posts each non-null content object that the email flow emits.
        viewModelScope.launch {
            shoppingListUseCase.fetchMyListEmailContent()
                .flowOn(Dispatchers.IO)
                .collect { emailModel ->
                    emailModel?.data?.let { _emailMyListLiveData.postValue(it) }
                }
        }
    }

    fun emailProductList() {
        // Builds the content from the sections only when sharing was requested, then clears the
        // request and hides the spinner.
        if (shareProductList) {
            _emailMyListLiveData.postValue(
                shoppingListUseCase.getProductListEmailContent(
                    myListDataList.filterIsInstance<MyListUiModel>()
                )
            )
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    fun populateAisleFeedbackList() {
        // Uses setValue, so this must be called on the main thread.
        _aisleFeedbackLiveData.value = shoppingListUseCase.fetchAisleFeedbackList(context)
    }

    fun resetErrorFlags() {
        shoppingListUseCase.setErrorFlag(false)
    }

    fun startMyListTimer() {
        // stopMyListTimer stops only a started timer, so repeated stops report once.
        isTimerRunning = true
        startTimer("TabMyList List View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    fun stopMyListTimer() {
        if (isTimerRunning) {
            isTimerRunning = false
            stopTimer("TabMyList List View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    fun updateWeightIntoDB(model: MyProductListUiModel) {
        // Both selectedWeight and bpnId are asserted non-null.
        doInIo {
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(
                model.selectedWeight!!,
                model.bpnId!!
            )
        }
    }

    fun removeFromBuildListDB(model: MyProductListUiModel) {
        doInIo {
            removeFromBuildListInDb(model, this@MyListViewModel)
        }
    }

    fun removeItemFromDB(productId: String) {
        doInIo {
            removeItemInDb(productId, this@MyListViewModel)
        }
    }

    fun updateQuantityIntoDB(quantitySelected: String?, bpnId: String) {
        // Upserts a full sync row for the product: unchecked, not deleted, not synced, and stamped
        // with the current time. A null quantity is stored as "1".
        doInIo {
            // A missing quantity is stored as a single item
            val entity = MyListSyncEntity(
                bpn = bpnId,
                checked = false,
                imageUrl = "",
                itemQuantity = (if (GeoExt.isNull(quantitySelected)) "1" else quantitySelected).toString(),
                itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue,
                name = "",
                updateDate = System.currentTimeMillis().toString(),
                deleted = 0,
                isSynced = false
            )
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(entity)
        }
    }

    fun showToastMessage(dataModel: Any) {
        // The model must be a MyListBaseUiModel; its title feeds the removal toast.
        _removeClickEvent.value = (dataModel as MyListBaseUiModel).title
    }

    /**
     * This method is used to apply eligible items to deals items.
     * If category view is selected then first deal items is expanded otherwise no deal item is expanded.
     */
    fun applyEligibleItemsToDeals(
        list: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        val sectionsListWithEligibleItems = arrayListOf<BaseUiModel>()
        var eligibleItemFirstTimeFound = false
        var sectionCount = 0
        // For a flat list starting with a margin model, every deal with eligible items is copied
        // with its UPCs from the offers database, and none is expanded. The list must not be
        // empty.
        if (list.first() is MyListMarginUiModel) {
            for (mismatchItemsUiModel in list) {
                if (mismatchItemsUiModel is MyListDealsWithEligibleItemsUiModel) {
                    val eligibleItemsUpcList = mismatchItemsUiModel.getUpcs(offersDBManager)
                    sectionsListWithEligibleItems.add(
                        mismatchItemsUiModel.copy(
                            upcs = eligibleItemsUpcList
                        )
                    )
                } else {
                    sectionsListWithEligibleItems.add(mismatchItemsUiModel)
                }
            }
        } else {
            for (myListSection in list) {
                if (myListSection is MyListUiModel) {
                    // sectionCount grows by one per section and per deal with eligible items,
                    // giving a running row number for the deal.
                    sectionCount++
                    var itemCount = 0
                    for (myListItem in myListSection.itemList) {
                        // itemCount is the 1-based index of the current row, so itemCount - 1
                        // addresses it in the list.
                        itemCount++
                        if (myListItem is MyListDealsWithEligibleItemsUiModel) {
                            sectionCount++
                            // find eligible items for current deal
                            val mismatchItemsUiModel = myListItem
                            val eligibleItemsUpcList =
                                mismatchItemsUiModel.getUpcs(offersDBManager)
                            if (eligibleItemsUpcList?.isNotEmpty() == true) {
                                // Example: sections [S1(product, dealA), S2(dealB)] in CATEGORY,
                                // with both deals having UPCs. S1 makes the count 1 and dealA
                                // makes it 2, so dealA is expanded and the position is 2. S2 makes
                                // 3 and dealB makes 4, and dealB is copied unexpanded.
                                val updatedItems =
                                    if (selectedMyListType == MyListTypes.CATEGORY && !eligibleItemFirstTimeFound) {
                                        eligibleItemFirstTimeFound = true
                                        firstDealHavingEligibleItemPosition = sectionCount
                                        mismatchItemsUiModel.copy(
                                            expanded = true,
                                            upcs = eligibleItemsUpcList
                                        )
                                    } else {
                                        mismatchItemsUiModel.copy(
                                            upcs = eligibleItemsUpcList
                                        )
                                    }
                                // Writes into the caller's section list in place, so the input
                                // sections are changed too.
                                myListSection.itemList[itemCount - 1] = updatedItems
                            } else { // If eligible Item not found then keep the deal unchanged
                                myListSection.itemList[itemCount - 1] = mismatchItemsUiModel
                            }
                        }
                    }
                    sectionsListWithEligibleItems.add(myListSection)
                } else {
                    sectionsListWithEligibleItems.add(myListSection)
                }
            }
        }
        return sectionsListWithEligibleItems
    }

    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> {
        var firstEligibleItemFound = false
        val sectionsList = arrayListOf<BaseUiModel>()
        for (item in data) {
            // Only the first top-level deal with eligible items is copied collapsed; deals inside
            // sections are not reached.
            if (item is MyListDealsWithEligibleItemsUiModel && !firstEligibleItemFound) {
                firstEligibleItemFound = true
                sectionsList.add(item.copy(expanded = false))
            } else if (item is MyListDealsWithEligibleItemsUiModel) {
                sectionsList.add(item)
            } else
                sectionsList.add(item)
        }
        return sectionsList
    }

    /**
     * Retrieves offers for a list of products and passes the results to a callback.
     *
     * @param products The list of products for which offers should be fetched.
     * @param onResult A callback to receive the list of `OfferObject`s, which will be empty if no products are given or no offers are found.
     */
    internal suspend fun fetchProductOffersV2(
        products: List<MyProductListUiModel>?,
        onResult: (List<OfferObject>) -> Unit,
    ) {
        val resultList = mutableListOf<OfferObject>()
        // A null list reports an empty result.
        if (products == null) {
            onResult.invoke(resultList)
            return
        }

        // Performs one suspend lookup per product, in order, by UPC, title and BPN. All offers are
        // gathered, and the callback runs once.
        for (myProductListUiModel in products) {
            val offers = offersRepository.getOffersByUpcSuspend(
                upc = myProductListUiModel.upc,
                isBogoAvailable = false,
                promoText = "",
                promoDescription = "",
                productTitle = myProductListUiModel.productTitle,
                bpnId = myProductListUiModel.bpnId
            )
            resultList.addAll(offers)
        }
        onResult.invoke(resultList)
    }

    fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        // Offers attach to products by equal title (fromProductTitle against productTitle). Empty
        // offers or an empty list return the input unchanged.
        if (offers.isNotEmpty() && listData.isNotEmpty()) {
            val updatedUiModel = mutableListOf<BaseUiModel>()
            // Flat list: product rows get their matching offers, possibly an empty list, and other
            // rows pass through.
            if (listData.first() is MyListBaseUiModel) {

                for (uiModel in listData) {
                    if (uiModel is MyProductListUiModel) {
                        val model = uiModel as MyProductListUiModel
                        model.offers = offers.filter { it.fromProductTitle == model.productTitle }
                        updatedUiModel.add(model)
                    } else {
                        updatedUiModel.add(uiModel)
                    }
                }
            } else {
                // Sectioned list: product rows inside sections are updated in place, and only
                // section entries are carried into the result.
                for (uiModel in listData) {
                    if (uiModel is MyListUiModel && offers.isNotEmpty()) {
                        val model = uiModel as MyListUiModel
                        for (i in model.itemList.indices) {
                            if (model.itemList[i] is MyProductListUiModel) {
                                val itemModel = model.itemList[i] as MyProductListUiModel
                                itemModel.offers =
                                    offers.filter { it.fromProductTitle == itemModel.productTitle }
                            }
                        }
                        updatedUiModel.add(uiModel)
                    }
                }
            }
            return updatedUiModel
        } else {
            return listData
        }
    }

    fun setDismissibleBanner() {
        // Uses the banner model built at construction and the dismissed flags in preferences.
        _shouldShowDismissibleBanner.set(
            shouldShowClippedDealsDismissibleBanner(
                dealsDismissibleBannerData
            )
        )
    }

    private fun shouldShowClippedDealsDismissibleBanner(data: DismissibleBannerUiModel): Boolean {
        return when (data.bannerType) {
            // Shown until the matching dismissed flag is stored; other types never show here.
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER -> !userPreferences.isMyListClipDealsDismissibleBannerShown
            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER -> !userPreferences.isMyListDealsDismissibleBannerShown
            else -> false
        }
    }

    private fun onMyListDealsDismissibleBannerClosed(data: DismissibleBannerUiModel) {
        _shouldShowDismissibleBanner.set(false)
        trackAction(
            "banner-deals-youve-clipped-will-automatically-apply-to-eligible-items-at-checkout|close",
            hashMapOf()
        )

        // The stored flag keeps the banner hidden on later setDismissibleBanner calls.
        when (data.bannerType) {
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER ->
                userPreferences.isMyListClipDealsDismissibleBannerShown = true

            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER ->
                userPreferences.isMyListDealsDismissibleBannerShown = true

            else -> {}
        }
    }

    fun onShoppingListDismissibleBannerClosed(dataModel: DismissibleBannerUiModel) {
        shouldShowShoppingListDismissibleBanner = false
        AdobeAnalytics.trackAction(
            "list-tools|close_banner",
            hashMapOf(Pair(DataKeys.USER_MESSAGES, dataModel.message ?: ""))
        )
        when (dataModel.bannerType) {
            // Stores the number this banner was shown for, so it returns only for a different
            // number. The banner without a number stays hidden once dismissed.
            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER ->
                userPreferences.lastPhoneNumberDismissibleBannerShownFor = phoneNumberUsedInStore

            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER ->
                userPreferences.isMyListDismissibleBannerWithoutPhoneNumberShown = true

            else -> {}
        }
    }

    fun getDismissibleBannerType(isFromShoppingList: Boolean = false): DismissibleBannerType {

        // Checked in order, and the first match wins. Deals banners depend on the clipped-deals
        // flag. Shopping-list banners depend on whether a phone number is known and what was
        // already dismissed, and each needs its text in aemPreferences. Example: from the shopping
        // list, with no phone number, the no-number banner not yet dismissed and clipped deals
        // text present, the result is the without-phone type.
        if (!isFromShoppingList && MyListFeatureFlagUtils.isClippedDealsEnabled() &&
            aemPreferences.listDealsInfo?.clippedDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER

        if (!isFromShoppingList && !MyListFeatureFlagUtils.isClippedDealsEnabled() &&
            aemPreferences.listDealsInfo?.regularDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER

        if (isFromShoppingList && phoneNumberUsedInStore.isEmpty() && !userPreferences.isMyListDismissibleBannerWithoutPhoneNumberShown &&
            aemPreferences.listDealsInfo?.clippedDealsInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER

        if (isFromShoppingList && phoneNumberUsedInStore.isNotNullOrEmpty() &&
            userPreferences.lastPhoneNumberDismissibleBannerShownFor != phoneNumberUsedInStore &&
            aemPreferences.listDealsInfo?.shoppingListInfo.isNotNullOrEmpty()
        ) return DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER

        return DismissibleBannerType.NO_BANNER
    }

    private fun getDealsDismissibleModel(): DismissibleBannerUiModel {
        // Clipped and regular deals types take their text from preferences; every other type maps
        // to NO_BANNER.
        return when (val type = getDismissibleBannerType()) {
            DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER ->
                DismissibleBannerUiModel(
                    aemPreferences.listDealsInfo?.clippedDealsInfo ?: "",
                    DismissibleBannerType.MY_LIST_CLIPPED_DEALS_DISMISSIBLE_BANNER
                )

            DismissibleBannerType.MY_LIST_DEALS_DISMISSIBLE_BANNER ->
                DismissibleBannerUiModel(
                    aemPreferences.listDealsInfo?.regularDealsInfo ?: "",
                    type
                )

            else -> DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
        }
    }

    fun setShoppingListDismissibleBanner() {
        doInIo {
            // Runs on IO. With deals in the database, the phone number is refreshed and the banner
            // model is built, falling back to NO_BANNER, and the show flag follows the type.
            // Without deals the banner is hidden.
            val clippedDeals = shoppingListUseCase.getDealsFromShoppingListDB()

            if (!clippedDeals.data.isNullOrEmpty()) {
                phoneNumberUsedInStore = userPreferences.phoneNumber
                shoppingListDismissibleBannerData = getShoppingListDismissibleBannerModel()
                    ?: DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
                shouldShowShoppingListDismissibleBanner =
                    shoppingListDismissibleBannerData.bannerType != DismissibleBannerType.NO_BANNER
            } else {
                shouldShowShoppingListDismissibleBanner = false
            }
        }
    }

    fun getShoppingListDismissibleBannerModel(): DismissibleBannerUiModel? {
        return when (val type = getDismissibleBannerType(true)) {
            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITH_PHONE_NUMBER -> {
                // The "%@" placeholder in the text is replaced with the number formatted for US.
                // An empty formatted number gives null, as does missing text.
                aemPreferences.listDealsInfo?.shoppingListInfo?.let { dismissibleBannerText ->
                    val formattedPhoneNumber = PhoneNumberUtils.formatNumber(
                        phoneNumberUsedInStore,
                        CountryCodes.US.toString()
                    )
                    // The banner text carries a "%@" placeholder for the formatted phone number
                    if (formattedPhoneNumber.isNotEmpty()) {
                        DismissibleBannerUiModel(
                            dismissibleBannerText.replace(
                                "%@",
                                formattedPhoneNumber
                            ), type
                        )
                    } else
                        null
                }
            }

            DismissibleBannerType.MY_LIST_DISMISSIBLE_BANNER_WITHOUT_PHONE_NUMBER ->
                aemPreferences.listDealsInfo?.clippedDealsInfo?.let { dismissibleBannerText ->
                    DismissibleBannerUiModel(dismissibleBannerText, type)
                }

            else -> DismissibleBannerUiModel(bannerType = DismissibleBannerType.NO_BANNER)
        }
    }

    fun appendProductTitleToContentDescription(description: String, productTitle: String): String {
        // Example: ("Remove ", "Milk") gives Remove "Milk", with quotes around the title.
        return description + "\"" + productTitle + "\""
    }

    fun checkAndEnableAggregateTabFAB(tabIndex: Int) {
        // The FAB is enabled only on the MY_PRODUCTS tab.
        isAggregateTabAddAnItemFabEnabled.set(MyListViewPagerAdapter.MY_PRODUCTS == tabIndex)
    }

    fun getOfferDetailsContentDescription(uiModel: MyListDealsUiModel): String {
        // Weekly specials with an expiry date describe that date. Anything else describes the deal
        // details plus the deals label, separated by a newline only when the deal is selected.
        return if (uiModel.itemTypeTitle() == Constants.OfferType.WEEKLY_SPECIALS.stringValue && uiModel.formattedExperationDate() != ""
        ) {
            uiModel.formattedExperationDate()
        } else {
            (uiModel.dealDetails
                    +
                    if (uiModel.isSelected?.let { it == 1 } == true)
                        "\n" + context.getString(R.string.deals) else context.getString(R.string.deals))
        }
    }

    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        // Maps a stored sort index; unknown values fall back to CATEGORY.
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    fun getSelectedShoppingListShowOnlyType(selectedShowOnlyType: Int): PillsShowTypes {
        // Compares with enum ordinals; anything else, 0 included, gives ALL.
        return when {
            selectedShowOnlyType == PillsShowTypes.ITEMS.ordinal -> PillsShowTypes.ITEMS
            selectedShowOnlyType == PillsShowTypes.DEALS.ordinal -> PillsShowTypes.DEALS
            else -> PillsShowTypes.ALL
        }
    }

    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        // Analytics label by deal type; "" when none of the three match.
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        // True when this action was already reported for the id.
        return (trackActionListPerIds[id] ?: emptyList()).contains(actionType)
    }

    fun addActionTriggeredToList(id: String, actionType: String) {
        // Appends to the id's list, creating it on first use. Callers check
        // isAnalyticsTriggeredForIds first, so each action is stored once.
        if (trackActionListPerIds.containsKey(id)) {
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    internal fun clearTrackActions() {
        // Empties the shared top-level map, so every id can report its check and uncheck again.
        trackActionListPerIds.clear()
    }

    fun resetLiveData() {
        // Resets navigation to an id 0 entry with no bundle, empties the product list, and clears
        // the suggestion and view-similar values. myListDataList is cleared in place.
        screenNavigationLiveData.value = ScreenNavigation(0, null)
        _myProductListLiveData.value = arrayListOf()
        _viewSimilarLiveData.value = null
        _quickAddLiveData.value = null
        _listSuggestionsLiveData.value = null
        myListDataList.clear()
    }

    /**
     * To show, hide GAM (Google ad manager) ads
     */
    fun fetchAdsFromGoogleAdManagerSDK() {
        try {
            // Cancels the previous ad request, then resolves the placement string and generates a
            // new correlator before each request. Only a successful response with an ad is mapped
            // and marks ads as enabled; apiAnalyticsLiveData is posted either way.
            gamAdsJob?.cancel()

            val adPlacement = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
            GAMUtil.generateCorrelatorId()
            gamAdsJob =
                doInIo {
                    val googleAdResponse: Resource<NativeCustomFormatAd> =
                        googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                            "mylist",
                            placement = adPlacement,
                            designType = "carouselSmallBanner"
                        )
                    when (googleAdResponse.status) {
                        Status.SUCCESS ->
                            googleAdResponse.data?.let {
                                handleGAMResponse(googleAdResponse)
                                isGoogleAdEnabled = true
                            }

                        else -> {}
                    }
                    apiAnalyticsLiveData.postValue(true)
                }
        } catch (e: CancellationException) {
            reportError(e)
        }
    }

    fun updateAggregateToolBarVisibility() {
        // A list holding only the header pills still shows both toolbars.
        showAggregateToolBar = myListDataList.isNotEmpty()
        showCountAggregateToolBar = myListDataList.isNotEmpty()
    }

    /**
     * Maps the ad response to a zone model and posts it for display
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd>) {
        googleAdResponse.data?.let {
            val copiedAdResponse =
                AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                    it,
                    AEMZoneUiModel(
                        carouselItems = emptyList(),
                        placement = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
                    )
                )
            // The sponsored tracking map is set before the ad is posted.
            setGoogleAdsSponsoredTrackMap(listOf(copiedAdResponse))
            googleAdResponseReceived.postValue(copiedAdResponse)
        }
    }

    /**
     * Handles a CTA click on a sponsored banner by navigating through the deeplink map.
     *
     * @param dataModel banner that was clicked
     */
    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val args = Bundle()
        // For "aisles" (exact case), a missing landing title defaults to the shop-by-aisle title.
        // For "appscreen" (any case), pushsection carries the link's query, or an empty string;
        // otherwise it carries the link type.
        if (dataModel.ctaLinkType.equals("aisles", ignoreCase = false)) {
            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
            }
        }
        if (dataModel.ctaLinkType != null && dataModel.ctaLinkType!!.equals(
                "appscreen",
                ignoreCase = true
            )
        ) {
            args.putString(
                "pushsection",
                if (dataModel.ctaLink != null && !dataModel.ctaLink?.query.isNullOrEmpty()
                ) dataModel.ctaLink?.query ?: "" else ""
            )
        } else {
            args.putString("pushsection", dataModel.ctaLinkType ?: "")
        }
        args.putParcelable("productModel", dataModel)
        args.putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
        args.putParcelable("aem_landing_page_data", dataModel)
        args.putString("selectedStoreId", UserPreferences(Settings.GetSingltone().appContext).storeId)
        args.putString("aemZoneAnalyticsValue", dataModel.aemZoneAnalytics)
        args.putString("data_model", dataModel.ctaLink?.query)
        args.putString("tab_name", "uma_add_all_coupons")
        // Deeplink analytics record the banner title, lowercased after replaceMultipleWhiteSpaces.
        // The deeplink screen is then requested through navigateToNextScreen.
        AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.nav" to "cta:my-items:products|banner-click|" + (dataModel.title?.replaceMultipleWhiteSpaces()?.lowercase()),
                "sf.mediaplacement" to "sponsored-small-banner"
            )
        )
        navigateToNextScreen.postValue(ScreenNavigation(R.id.navigate_using_deeplink_map, args))
    }

    /**
     * Filter checked item list based on item type and initialize appropriate count
     * */
    private fun getCheckedItemCountPref(checkedList: List<MyListBaseUiModel>): MyListItemCountPref {

        // Starts with zero counts; an empty list returns them as they are.
        val myListItemCountPref =
            MyListItemCountPref(MyListItemTotalCount(), MyListItemCheckedCount())
        if (checkedList.isEmpty()) {
            return myListItemCountPref
        } else {
            checkedList.forEach { checkedItem ->
                when (checkedItem) {
                    // Deals are counted without looking at their selection state
                    is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                        // Deals are counted by offer type: grocery rewards, weekly specials, or
                        // one of six coupon types counted as clipped deals. Other types are not
                        // counted.
                        with(checkedItem) {
                            if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                                myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                            } else if (itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                                myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                            } else if (itemType == Constants.OfferType.STORE_COUPON.stringValue
                                || itemType == Constants.OfferType.PERSONALIZED_DEALS.stringValue
                                || itemType == Constants.OfferType.COUPON_CENTER.stringValue
                                || itemType == Constants.OfferType.MANUFACTURE_COUPON.stringValue
                                || itemType == Constants.OfferType.UPC.stringValue
                                || itemType == Constants.OfferType.SIMPLE_NUTRITION.stringValue
                            ) {
                                myListItemCountPref.myListItemCheckedCount.dealsCheckedItems += 1
                            }
                        }
                    }

                    is MyProductListUiModel -> {
                        // Checked product rows count as free-form or BPN by itemType. An actual
                        // product also adds one clipped-coupon count per clipped offer.
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                                } else if (itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                                    // getCouponData needs offers to be non-null.
                                    val couponData = getCouponData(checkedItem)
                                    couponData.offers?.forEach { offers ->
                                        if (offers?.isClipped == true) {
                                            myListItemCountPref.myListItemCheckedCount.clippedCouponsCheckedItems += 1
                                        }
                                    }
                                    myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                                }
                            }
                        }
                    }

                    is MyListDealsUiModel -> {
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                                } else if (itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                                }
                            }
                        }
                    }

                    is MyListItemUiModel -> {
                        // Checked free-form rows count as free-form or BPN by their itemType.
                        // Example: 2 checked free-form rows and 1 weekly special deal give fft 2
                        // and weekly-ad 1.
                        if (checkedItem.isSelected == 1) {
                            with(checkedItem) {
                                if (itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                                } else if (itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue) {
                                    myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                                }
                            }
                        }
                    }
                }
            }
        }
        return myListItemCountPref
    }

    /**
     * Requires data.offers to be non-null. The kept offers and the item id make up the coupon view
     * data.
     */
    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        //This will filter out pending offers (applied but not clipped)
        val offers: List<OfferObject> =
            data.offers!!.filterNot { !it.isClipped && it.isApplied }
        return UMACouponViewData(offers, data.id)
    }

    /**
     * Updates the quick add suggestion items according to their visibility to user(based on myListEntity and eligibility for user)
     * Fetch all myList items from db and update checked and isInList flags in local quickadd list,
     * then post the eligible suggestions
     *
     * This function uses an IO-bound coroutine to handle database operations and updates the quick add suggestions list.
     */
    fun updateQuickListSuggestions() {
        doInIo {
            // Nothing is updated until a quick list has been loaded.
            if (quickAddSuggestionsList.isEmpty()) return@doInIo

            val myListEntities = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
            // Indexed by BPN, with null BPNs stored under an empty key; suggestions are matched by
            // product id.
            val entityMap = myListEntities.associateBy { it.bpn.orEmpty() }

            // Flags are updated on the stored products themselves, so later reads of
            // quickAddSuggestionsList see them.
            quickAddSuggestionsList.forEach { item ->
                item.isAddedToProductList = entityMap.containsKey(item.id)
                item.itemCheckedInList = entityMap[item.id]?.checked ?: false
            }

            val eligibleQuickListSuggestions = myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                myListAddSuggestions = quickAddSuggestionsList
            )

            // The banner shows only when at least one suggestion stays eligible.
            showQuickBasketBanner = eligibleQuickListSuggestions.isNotEmpty()

            _quickAddLiveData.postValue(eligibleQuickListSuggestions)
        }
    }

    fun isMinimumListCount(): Boolean {
        // Example: 2 unchecked items with a minimum of 5 gives true.
        return totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount
    }

    fun getCopyOfQuickAddData(): List<ProductModel?> {
        // Each element is replaced by its copy(), so the result does not hold the instances stored
        // in the LiveData. No value gives an empty list.
        return quickAddLiveData.value?.map {
            it?.copy()
        } ?: emptyList()
    }

    val manualItemSearchComplete: SingleLiveEvent<Void>
        get() = _manualItemSearchComplete

    val showOfferClippedSnackbar: SingleLiveEvent<Void>
        get() = _showOfferClippedSnackbar

    val hideKeyboard: SingleLiveEvent<Void>
        get() = _hideKeyboard

    val shouldShowDismissibleBanner: ObservableBoolean
        get() = _shouldShowDismissibleBanner

    fun firstDealHavingEligibleItemPosition(): Int {
        return firstDealHavingEligibleItemPosition
    }

    private fun enableHapticFeedBack() {
        val isVibration = Utils.isVibrationAndHapticEnabled()
        if (isVibration) {
            Utils.performHapticFeedback()
        }
    }

    private suspend fun updateUncheckedItemCount() {
        // Counts unchecked rows across the whole sync table.
        val collection = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
        // Filter the list to include only entries where checked is false
        val uncheckedEntries = collection.filter { !it.checked }
        // Count the number of unchecked items
        totalUncheckedBPNAndFFTCount = uncheckedEntries.size
    }

    fun getAllListFromXAPI() {
        doInIo {
            // A non-null response refreshes the unchecked count; null leaves it unchanged.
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
        // Example: stored pill ITEMS with 0 rows disables sorting; ITEMS with 3 rows, or ALL with
        // any count, enables it.
        enableSortType = (shoppingListShowOnlyType != PillsShowTypes.ITEMS.ordinal &&
            shoppingListShowOnlyType != PillsShowTypes.DEALS.ordinal) || listCount > 0
    }

    fun getCanShowListSuggestionsFromProductList(): Boolean {
        return canShowListSuggestionsFromProductList
    }

    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // With no stored date this returns true. Otherwise TimeUtil decides from that date, the
        // current time and minDisplayDays.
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

    fun trackPillSelectionAction(selectedPillType: PillsShowTypes) {
        // Each pill type is reported once per ViewModel, with the page path
        // shop/my-items/products/<pill> in lowercase.
        if (!trackActionListForPills.contains(selectedPillType)) {
            trackActionListForPills.add(selectedPillType)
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

    fun setCanShowListSuggestionsFromProductList(value: Boolean) {
        canShowListSuggestionsFromProductList = value
    }

    val swapProductDataStateList: SnapshotStateList<ProductModel>
        get() = _swapProductDataStateList

    /**
     * Payload of checkedItemEvent: the adapter position and the row that became checked.
     */
    data class CheckedItemDetail(val position: Int, val item: MyListBaseUiModel)

    private fun isListPCRedesignEnabledValue(): Boolean = MyListFeatureFlagUtils.isListPCRedesignEnabled()

    /**
     * Looks one product up by its BPN in the list sync database: whether it is in the list, its
     * list entry, and that entry's item id.
     */
    suspend fun queryOneProduct(bpn: String): Triple<Boolean, MyListSyncEntity?, String?> {
        /**
         * Scans the whole table for the first row with this BPN; a miss returns (false, null,
         * null).
         */
        val entity = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(null).firstOrNull { it.bpn == bpn }
        return Triple(entity != null, entity, entity?.itemId)
    }

    /** The add-manual-item search text, as the add-manual-item screen's layout reads it. */
    fun getAddManualItemSearchQuery(): String = addManualItemSearchQuery
}

/**
 * Same text as the "Checked" section titles built by the grouping code.
 */
const val CHECKED_CATEGORY_TITLE = "Checked"

/**
 * Top-level, so this one map is shared by every instance for the life of the process until
 * clearTrackActions. It maps an id to the analytics actions already reported for it.
 */
internal val trackActionListPerIds: HashMap<String, MutableList<String>> = hashMapOf()

internal fun trackIfItemAddedToExistingList(
    leftoverMap: MutableMap<BaseUiModel, Boolean>,
    uiModel: BaseUiModel,
    wasAddedToExistingList: Boolean,
) {
    // Once an entry is true it stays true: a row matched by any section is not a leftover.
    // Example: tests giving false, true, false leave the entry true.
    if (!leftoverMap.getOrDefault(uiModel, false)) {
        leftoverMap[uiModel] = wasAddedToExistingList
    }
}

internal fun addLeftOverItemsToProductList(
    leftOverItemsMap: Map<BaseUiModel, Boolean>,
    combinedList: MutableList<MyListUiModel>,
) {
    // Only rows that never matched are placed. Out-of-stock products go into ITEM_OUT_OF_STOCK and
    // the rest into the section titled with their categoryName; each section is created at the
    // end, with a header, when missing. Rows are placed in the map's iteration order.
    leftOverItemsMap.filter { !it.value }.forEach { (item, _) ->
        if (item is MyProductListUiModel && item.isItemOutOfStock) {
            val listItem =
                combinedList.find { it.sectionTitle == "ITEM_OUT_OF_STOCK" }

            if (isNull(listItem)) {
                combinedList.add(
                    MyListUiModel(
                        sectionTitle = "ITEM_OUT_OF_STOCK",
                        itemList = mutableListOf(item),
                        isHeaderRequired = true
                    )
                )
            } else {
                listItem?.itemList?.add(item)
            }
        } else {
            // Non-product rows have to be MyListBaseUiModel for the cast.
            val listItem =
                combinedList.find { it.sectionTitle == (item as MyListBaseUiModel).categoryName }

            if (isNull(listItem)) {
                combinedList.add(
                    MyListUiModel(
                        sectionTitle = (item as MyListBaseUiModel).categoryName,
                        itemList = mutableListOf<BaseUiModel>(item),
                        isHeaderRequired = true
                    )
                )
            } else {
                listItem?.itemList?.add(item)
            }
        }
    }
}

internal fun parseSyncMyListItemsIntoProductList(
    combinedList: MutableList<MyListUiModel>,
    listSyncModel: BaseUiModel,
    listModel: MyListUiModel,
    index: Int,
    leftoverMap: MutableMap<BaseUiModel, Boolean>
): MutableList<MyListUiModel> {
    // Appends listSyncModel to combinedList[index] when its title equals listModel's and it is not
    // an out-of-stock product, and records in leftoverMap whether this test matched. index has to
    // be listModel's position in combinedList. Returns the same list.
    if (listSyncModel is MyListBaseUiModel) {
        if (listModel.sectionTitle.equals(listSyncModel.sectionTitle) &&
            !(listSyncModel is MyProductListUiModel && listSyncModel.isItemOutOfStock)
        ) {
            trackIfItemAddedToExistingList(
                leftoverMap,
                listSyncModel,
                true
            )
            combinedList[index].itemList?.add(listSyncModel)
        } else trackIfItemAddedToExistingList(
            leftoverMap,
            listSyncModel,
            wasAddedToExistingList = false
        )
    } else trackIfItemAddedToExistingList(
        leftoverMap,
        listSyncModel,
        wasAddedToExistingList = false
    )
    return combinedList
}

/**
 * Sorts deal rows for the aisle view. Checked rows go to checkedList. Unchecked deals with
 * eligible items and a known aisle go into the aisle section with that title, created with a
 * header when missing. All other rows, plain deals included, go to unknownAisleList. Every entry
 * must be a MyListUiModel holding MyListBaseUiModel rows.
 */
internal fun addDealsToRespectiveSectionForAisleSort(
    dealsData: List<BaseUiModel?>?,
    aislesList: MutableList<MyListUiModel>,
    checkedList: MutableList<BaseUiModel>,
    unknownAisleList: MutableList<BaseUiModel>
) {
    dealsData?.forEach { sectionItem ->
        (sectionItem as MyListUiModel).itemList?.forEach { item ->
            if ((item as MyListBaseUiModel).isSelected == 1) {
                checkedList.add(item)
            } else if (item is MyListDealsWithEligibleItemsUiModel && item.sectionTitle != null && item.sectionTitle != "Unknown, Ask for Help") {
                // check if Aisle section is already there and the deal should be added
                val isSectionTitleFound =
                    aislesList.find { item.sectionTitle == it.sectionTitle }
                if (isSectionTitleFound?.itemList != null) {
                    isSectionTitleFound.itemList?.add(item)
                } else {
                    // aisle section not found. Create new section and add the deal
                    aislesList.add(
                        MyListUiModel(
                            sectionTitle = item.sectionTitle,
                            itemList = mutableListOf<BaseUiModel>(item),
                            isHeaderRequired = true
                        )
                    )
                }
            } else {
                unknownAisleList.add(item)
            }
        }
    }
}

/**
 * Placement key for the your-usuals personalization call.
 */
internal const val MYLIST_YOUR_USUALS = "umaListYourUsuals"

/**
 * Prefix for catalog lookup error logs.
 */
internal const val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"

private const val LIST_FILTER = "list-filter"

private const val groupBy = "group-by"

private const val groupByAisles = "$groupBy:aisles"

private const val groupByCategory = "$groupBy:category"

private const val showOnly = "show-only"

private const val showOnlyDeals = "$showOnly:deals"

private const val showOnlyItems = "$showOnly:items"

private const val FREE_FORM_ITEM = "fft-%s"

private const val FREE_FORM_ITEM_CHECK_ACTION = "list-tools|%s-%s-checked-item"
