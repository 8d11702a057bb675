/*
 * Drives the shopping list screens: the all-lists entry page with a card per list, one list's
 * details grouped by category, store aisle or most recent, the clipped-deals tab and the combined
 * view filtered by pills. Server results are saved to the local list database, read back, grouped
 * into section models and posted to the screens. myListDataList holds the shown sections,
 * selectedMyListType the grouping and shoppingListDataModel the active list that list-id calls
 * read. Several kinds of background work keep a Job that is cancelled before the next one starts,
 * and failures post error keys that retryListSyncAPI or handleErrorAction turn back into the call
 * to repeat.
 */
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
import android.telephony.PhoneNumberUtils
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.viewmodel.addDealsToRespectiveSectionForAisleSort
import com.dornerel.mcommerce.android.model.OfferObject
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import android.os.Bundle
import android.view.View
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import androidx.core.os.bundleOf
import com.obdaria.listservices.Constants
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.db.OffersDBManager
import java.util.ArrayList
import com.obdaria.listservices.database.ShoppingListEntity
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import kotlinx.coroutines.flow.flowOn
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.GAMUtil
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.mylist.utils.MyListItemCheckedCount
import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.gg.uma.feature.mylist.utils.MyListItemTotalCount
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import kotlinx.coroutines.async
import com.gg.uma.feature.shoppinglist.bottomsheets.ShoppingListRefineFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.gg.uma.feature.mylist.viewmodel.addLeftOverItemsToProductList
import com.gg.uma.feature.mylist.viewmodel.parseSyncMyListItemsIntoProductList
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import kotlinx.coroutines.flow.update
import com.gg.uma.feature.shoppinglist.ui.shoppingListItemClickHandler
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Acts as the click listener for list cards through OnClick and for product list results through
 * ProductListResultsListener, so views send their clicks here. Some steps run in helpers that are
 * handed this instance, such as runSyncCustomListFromServer, applyMyListSyncProductData,
 * catalogUpcApiCall and the delete and fetch classes.
 */
class ShoppingListViewModel(
    private val userPreferences: UserPreferences,
    private val aemPreferences: AEMSupportPreferences,
    internal val shoppingListUseCase: ShoppingListUseCase,
    internal val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase,
    private val offersRepository: OfferRepository,
    internal val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase,
) : BaseViewModel(),
    OnClick<BaseUiModel>, ProductListResultsListener {

    /**
     * Each of these delegates creates its event object only on first access through the matching
     * `by` property further down, so an event that is never read is never created.
     */
    private val unCheckAllClickEventDelegate = lazy { SingleLiveEvent<Any>() }

    private val allItemsRemovedDelegate = lazy { SingleLiveEvent<Boolean>() }

    private val listSuggestionsDataLoadedDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val navigateToNextScreenDelegate =
        lazy { SingleLiveEvent<ScreenNavigation>() }

    private val createOrEditApiCallInProgressDelegate =
        lazy { MutableLiveData<Boolean>() }

    private val createOrEditApiErrorMessagesDelegate =
        lazy { SingleLiveEvent<String>() }

    private val onNewCustomListCreatedDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }

    private val onListRenamedEventDelegate =
        lazy { SingleLiveEvent<ShoppingListDataModel>() }

    private val onListDeletedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val hideCreateOrEditBottomSheetDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    private val onItemMovedEventDelegate =
        lazy { SingleLiveEvent<Boolean>() }

    /**
     * Section titles and keys shared with the screens and the grouping code. Several methods below
     * repeat these values as literals ("Unknown, Ask for Help", "Ask Associate", "Shopping list"),
     * so a title changed here has to be changed in those places too.
     */
    companion object {

        const val SHOPPING_LIST_TITLE = "Shopping list"
        const val AISLE_TITLE = "Aisle"
        const val LIST_FILTER = "list-filter"
        const val UNKNOWN_ASK_FOR_HELP = "Unknown, Ask for Help"
        const val ASK_ASSOCIATE = "Ask Associate"
        private const val ADDITIONAL_TAG = "MyListResponse"

        /**
         * Values of isSelected on list items: 0 is unchecked and 1 is checked. The check and count
         * code compares with the literals 0 and 1 directly.
         */
        const val CHECKED_STATE_FALSE = 0
        const val CHECKED_STATE_TRUE = 1

        internal const val TAG = "ShoppingListViewModel"

        /**
         * Maps a stored pill ordinal back to its enum: 1 gives ITEMS, 2 gives DEALS, and 0 or any
         * unknown value such as -1 or 7 gives ALL, so a bad stored value shows everything.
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

    /**
     * The three groupings of a list. getSelectedShoppingListSortType maps the indexes 0, 1 and 2
     * to them and falls back to CATEGORY; the exhaustive when blocks in setSelectedMyListType,
     * refreshClippedDealsTab, getSortSelection and trackStateOnApplyingSort need a branch for any
     * value added here.
     */
    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    /**
     * Pill filters of the combined view. The ordinal is saved in
     * userPreferences.shoppingListShowOnlyType and read back by
     * getSelectedShoppingListShowOnlyType and enableOrDisableSortType, so reordering the constants
     * changes what saved values mean.
     */
    enum class PillsShowTypes {
        ALL,
        ITEMS,
        DEALS,
    }

    /**
     * Load state of the entry page. It starts at Loading, and the entry loaders set Success once
     * cards are posted, also after they fall back to the database.
     */
    enum class ScreenLoadingState {
        Loading,
        Success,
        Failed
    }

    /**
     * Opened by openToolsSheet when the manage-list button is tapped.
     */
    val toolsSheetState = mutableStateOf(PDSSheetState.NONE)
    val refreshState = mutableStateOf(false)

    /**
     * Unfiltered combined list that returnValueBasedOnPillSelection filters by pill; with the ALL
     * pill this same list object is posted.
     */
    var updatedNewList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Current pill, set by returnValueBasedOnPillSelection. It marks the selected chip in
     * updateAllListFilterPill and is the filter removeItemFromMyList reapplies after a delete in
     * the combined view.
     */
    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    /**
     * Bound to the sort control. Its setter is private, so code outside this class changes it
     * through setEnableSortType, which also notifies the binding.
     */
    @get:Bindable
    var enableSortType: Boolean = true
        private set

    fun setEnableSortType(enableSortType: Boolean) {
        this.enableSortType = enableSortType
        notifyPropertyChanged(BR.enableSortType)
    }

    /**
     * Receives the pill-filtered combined list from returnValueBasedOnPillSelection; the public
     * LiveData below exposes it read-only.
     */
    internal val _dealsAndProductsListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val dealsAndProductsListLiveData: LiveData<List<BaseUiModel>> = _dealsAndProductsListLiveData

    val totalItemCountForADA = SingleLiveEvent<Int>()
    /**
     * Posted only when an item goes from unchecked to checked, carrying the tapped position and
     * the item.
     */
    val checkedItemEvent = SingleLiveEvent<ShoppingListViewModel.CheckedItemDetail>()

    /**
     * Raised both by the uncheck-all button in onClick and by onUnCheckAllLinkClicked.
     */
    val unCheckAllClickEvent: SingleLiveEvent<Any> by unCheckAllClickEventDelegate
    /**
     * Set true while a share or an offer clip is running and false when it ends.
     */
    val _progressSpinnerStatus = SingleLiveEvent<Boolean>()
    /**
     * For confirmation tools, onClick first posts dismissListToolDialog to close the sheet and
     * then posts the chosen tool here; sharing skips this and acts at once.
     */
    val showListToolDialog = SingleLiveEvent<MyListToolUiModel>()
    val dismissListToolDialog = SingleLiveEvent<Boolean>()

    /**
     * Posted true by checkForToolTip.
     */
    val checkToolTip = SingleLiveEvent<Boolean>()

    /**
     * Starts false. It is posted true when database reloads, custom-list deletes and item moves
     * finish, whether they succeeded or not, after a successful custom uncheck-all and after a
     * server delete in removeProductCard.
     */
    internal val _listSyncUpdated = MutableLiveData(false)

    /*
    * UiState Data*/
    val myListDataList = mutableListOf<BaseUiModel>()

    /**
     * Gets the updated list after a delete when the screen was opened from a product;
     * focusNextItem and the header model read its last value.
     */
    internal val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()

    val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    val shoppingListProductStateUpdated = MutableStateFlow(0)
    /**
     * Works together with isMyListProgressBarLoading: initiateMyListProgressDialog posts a shown
     * state only while that flag is false, and dismissMyListProgressDialog clears the flag and
     * posts a hidden state.
     */
    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> = SingleLiveEvent()

    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = _isMyListProgressBarShown

    /**
     * Refine filters passed to each clipped-deals read in fetchCategoryForClippedDeals,
     * fetchStoreAisleForClippedDeals and fetchMostRecentForClippedDeals.
     */
    internal var filterCheckList: MutableList<Int> = mutableListOf()

    /**
     * True when the list was opened from a product screen. Then, with custom lists enabled, clicks
     * save the active list to preferences; deletes post to _myProductListLiveData and check taps
     * take the sync database path.
     */
    var isFromProduct: Boolean = false
    private val myDealsList: MutableList<BaseUiModel> = mutableListOf()
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()
    val shoppingListMyDealsLiveData: LiveData<List<BaseUiModel>> = _shoppingListMyDealsLiveData
    /**
     * Null until returnDealsBasedOnDeptSelected first runs; afterwards it holds only the sections
     * of the selected department.
     */
    private val _shoppingListMyDealsState = MutableStateFlow<List<BaseUiModel>?>(null)
    val shoppingListMyDealsState: StateFlow<List<BaseUiModel>?> = _shoppingListMyDealsState
    /**
     * -1 until applyEligibleItemsToDeals finds, in the category grouping, a deal with eligible
     * UPCs; displayEligibleItemLoadingView posts its loading state at this position.
     */
    private var firstDealHavingEligibleItemPosition = -1
    /**
     * Number of clipped entries, set by getClippedDealsCount.
     */
    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    val clippedDealsCountLiveData: MutableLiveData<Int> = _clippedDealsCountLiveData

    val allItemsRemoved: SingleLiveEvent<Boolean> by allItemsRemovedDelegate

    /**
     * UPCs of the last position-based catalog lookup, kept with the position below so
     * handleErrorAction can repeat the lookup after a catalog error.
     */
    private var currentEligibleItemUPCs: List<String> = emptyList()
    var currentEligibleItemPosition = 0
    /**
     * A position paired with the products found for it. catalogUPCApiCall posts an empty list
     * first, so an empty second value means the lookup for that position is still running.
     */
    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()

    /**
     * Prefix of the log line written by the catalog error callback in catalogUPCApiCall.
     */
    internal val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"

    /**
     * Whether refine filters are applied; starts false.
     */
    val refineApplied: MutableLiveData<Boolean> = MutableLiveData(false)

    private var trackActionListForHeaders = mutableListOf<String>()

    /**
     * Pills already reported by trackPillSelectionAction, so each pill is reported once;
     * clearTrackActions does not empty this list.
     */
    private var trackActionListForPills = mutableListOf<PillsShowTypes>()

    /**
     * Exposed through showOfferClippedSnackbar, whose getter carries an explicit JVM name.
     */
    val _showOfferClippedSnackbar = SingleLiveEvent<Void>()

    private val _dataChangedLiveData = MutableLiveData<List<BaseUiModel>>()
    val dataChangedLiveData: LiveData<List<BaseUiModel>> = _dataChangedLiveData
    /**
     * Read once from LauncherUtils on first use and kept, so a later flag change does not reach
     * this instance; other checks in this class call
     * MyListFeatureFlagUtils.isListPdsComponentEnabled() each time instead.
     */
    val isListPdsComponentEnabled by lazy {
        LauncherUtils.isListPdsComponentEnabled()
    }

    /**
     * For each grouping, a map from section title to whether that section was expanded, saved by
     * updateExpandedState when the grouping changes.
     */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String, Boolean>>(
        MyListTypes::class.java
    )

    /**
     * listToCartButtonVisibility is computed from this text, so both properties are notified on
     * every assignment.
     */
    @get:Bindable var shoppingListItemCountText: String = "0 items in list"
        set(value) {
            // To avoid refreshing UI with duplicate item count.
            if (value != field) {
                field = value
            }
            notifyPropertyChanged(BR.listToCartButtonVisibility)
            notifyPropertyChanged(BR.shoppingListItemCountText)
        }
    /**
     * Carries the title of the item being removed, taken from selectedItem when a delete is
     * tapped.
     */
    val removeClickEvent = SingleLiveEvent<String>()
    /**
     * Ids of deleted items with no duplicates, added through updateItemDeletedFromList.
     */
    var deletedItemList = mutableListOf<String>()
    val updateListHeader = SingleLiveEvent<Boolean>()

    private var isDataLoaded: Boolean = false

    /**
     * Checked status last requested for selectedItem: 1 checked, 0 unchecked, null after a custom
     * uncheck-all that used its default, and -1 before any update. focusNextItem and the update
     * retry read it.
     */
    private var selectedItemState: Int? = -1

    /**
     * Label of the current grouping, kept equal to allListTypeTextNew by setSelectedMyListType.
     */
    val selectedMyListTypeTextNew: MutableState<String> = mutableStateOf(BannerUtils.getString(R.string.category_text))
    val scrollToTop = mutableStateOf(false)

    val allListTypeTextNew = MutableLiveData<String>(BannerUtils.getString(R.string.category_text))

    /**
     * Grouping in effect before the last change. setSelectedMyListType writes it, and
     * updateExpandedState compares it with selectedMyListType to choose between saving and
     * carrying over expanded sections, then makes the two equal again.
     */
    private var previousMyListType = MyListTypes.CATEGORY

    /**
     * Changed only through setSelectedMyListType, which also updates the labels and
     * previousMyListType.
     */
    @get:Bindable var selectedMyListType = MyListTypes.CATEGORY
        private set
    /**
     * Email content built by emailProductList from the shown sections.
     */
    val emailMyListLiveData = SingleLiveEvent<MyListEmailModel>()
    var canShowListSuggestionsFromProductList = false
    /**
     * Last quick list from the server with each qty set to 0, including suggestions that were not
     * eligible; updateQuickListSuggestions marks and filters it again after list changes.
     */
    private var quickAddSuggestionsList = mutableListOf<ProductModel>()

    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()


    /**
     * One preview card per list for the entry page, built from the server response or from the
     * database.
     */
    private val _customListDataFromXAPI = MutableLiveData<List<ContextualCardData>>()

    /**
     * Written from IO coroutines as well as the main thread by the entry loaders.
     */
    val shoppingListScreenLoadingState: MutableState<ScreenLoadingState> =
        mutableStateOf(ScreenLoadingState.Loading)

    // Starts as an empty card, which the list pages skip until the quick list has products.
    var quickListDataList: MutableState<ContextualCardData> = mutableStateOf(ContextualCardData(title = ""))
        private set

    /**
     * Set true when the entry page finds no list entries in the database.
     */
    var isShoppingListDataEmpty: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Null until read from user preferences; afterwards it mirrors whether the all-lists info
     * banner was dismissed.
     */
    var isInfoBannerSeen: MutableState<Boolean?> = mutableStateOf(null)
    /**
     * Card of the primary shopping list on the entry page, replaced by updateShoppingListUI.
     */
    internal val shoppingListDataFromXAPI = mutableStateOf(
        ContextualCardData(
            title = SHOPPING_LIST_TITLE
        )
    )

    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()
    val listSuggestionsDataLoaded: SingleLiveEvent<Boolean>
        by listSuggestionsDataLoadedDelegate

    /**
     * Carries the id of the item whose similar products were asked for.
     */
    val viewSimilarLiveData = SingleLiveEvent<String>()
    /**
     * Stops fetchClippedDealsData from starting a second server sync while one runs; it is cleared
     * once the sync call returns.
     */
    private var isSyncMyListDataRunning: Boolean = false

    /**
     * Status repeated by the checked-status retry, saved with dataModelListForRetry before each
     * update.
     */
    private var statusForRetry: Int? = 0

    /**
     * Three states for the view-map button: true when an unchecked item can be plotted, false when
     * unchecked items exist but none can, and null otherwise; see setViewMapButtonState(List).
     */
    @get:Bindable
    var viewMapButtonState:Boolean? = null
        private set
    /**
     * The mapped banner ad; null before any ad arrives and while a new request runs.
     */
    internal var googleAdResponseReceived = mutableStateOf<AEMZoneUiModel?>(null)

    var hasPurchaseHistroy: Boolean = false
    val navigateToNextScreen: SingleLiveEvent<ScreenNavigation> by navigateToNextScreenDelegate

    /**
     * Running ad request; fetchAdsFromGoogleAdManagerSDK cancels it before starting another.
     */
    private var gamAdsJob: Job? = null

    /**
     * Raised at most once until resetAnalyticsCall or clearTrackActions clears
     * isTrackStateTriggered, so repeated loads report the screen state a single time.
     */
    val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()
    private var isTrackStateTriggered = false

    /**
     * Item id to the analytics actions already sent for it, so a check, uncheck or swipe-delete of
     * one item is reported once until clearTrackActions.
     */
    private var trackActionListPerIds = hashMapOf<String, MutableList<String>>()

    /**
     * True in the combined all-lists view. It routes reloads to fetchDealsAndProductsFromDB,
     * splits deletes and unchecks into deals and products, and adds the pill to analytics.
     */
    var isFromAllList: Boolean = false
    var listName: String = ""

    /**
     * Error code from the last failed catalog lookup: the first product error code or the network
     * error code.
     */
    var errorId: String? = null
    val createOrEditApiCallInProgress: MutableLiveData<Boolean>
            by createOrEditApiCallInProgressDelegate

    /**
     * Cancelled and replaced by each create or rename, so a newer request replaces one still
     * running.
     */
    var createOrEditListApiCallJob: Job? = null
    val createOrEditApiErrorMessages: SingleLiveEvent<String>
            by createOrEditApiErrorMessagesDelegate

    val onNewCustomListCreated: SingleLiveEvent<ShoppingListDataModel>
            by onNewCustomListCreatedDelegate

    val onListRenamedEvent: SingleLiveEvent<ShoppingListDataModel>
            by onListRenamedEventDelegate

    /**
     * Rename result used when the PDS list component is enabled; otherwise onListRenamedEvent is
     * posted instead.
     */
    val onListRenamedEventState: MutableState<String?> = mutableStateOf(null)

    val onListDeletedEvent: SingleLiveEvent<Boolean>
        by onListDeletedEventDelegate

    val hideCreateOrEditBottomSheet: SingleLiveEvent<Boolean>
            by hideCreateOrEditBottomSheetDelegate

     val onItemMovedEvent: SingleLiveEvent<Boolean>
            by onItemMovedEventDelegate

    /**
     * Created on first access with the shoppingListDataModel of that moment; moveItems reads its
     * current value as the list that becomes active.
     */
    val selectedChangeList by lazy {
        MutableLiveData(shoppingListDataModel)
    }

    /**
     * emailProductList only builds the email while this is true and sets it back to false
     * afterwards.
     */
    var shareProductList: Boolean = false
    /**
     * Catalog lookup jobs started by the model-based catalogUPCApiCall.
     */
    private val jobs: MutableList<Job> = mutableListOf()

    /**
     * First item of the last check update or delete, kept for the retries and for focusNextItem.
     */
    private var selectedItem: MyListBaseUiModel? = null

    /**
     * Read by retryListSyncAPI for update and delete retries; it must have been assigned by an
     * earlier update or delete, because reading an unassigned lateinit property throws.
     */
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>

    /**
     * Last item handed to a single sync delete; getProductTitle checks isInitialized before
     * reading it.
     */
    private lateinit var dataModelForRetry: MyListBaseUiModel

    /**
     * List item last tapped for its details or for a swap.
     */
    var selectedItemUiModel: MyListItemUiModel? = null
    /**
     * Unchecked rows of the active list in the sync database, refreshed by
     * updateUncheckedItemCount and compared with the minimum list size in isMinimumListCount.
     */
    private var totalUncheckedBPNAndFFTCount: Int = 0

    // Visible whenever there is an item count text to show
    @get:Bindable
    var listToCartButtonVisibility: Boolean = false
        get() = shoppingListItemCountText.isNotEmpty()
        private set
    /**
     * Chooses between the new and the old catalog response shape in catalogUPCApiCall; read once
     * on first use.
     */
    private val isFilterProductsApiMigrationEnabled by lazy {
        LauncherUtils.isFilterProductsApiMigrationEnabled()
    }

    /**
     * Day count passed to TimeUtil.showListSuggestionSinceLastShown by
     * shouldListSuggestionsBeShown.
     */
    private var minDisplayDays: Int = 7

    /**
     * Department chips of the clipped-deals tab, rebuilt by updateDealsCategoryFilterPills.
     */
    internal var dealsFilterPills = mutableStateOf<List<PDSChipDataModel>?>(null)

    /**
     * "View all" or one section title without its count; set by updateSelectedDeptTypeForDeals and
     * reset by resetSelectedDeptTypeOnCondition when no section matches.
     */
    private var selectedDeptTypeForDeals = "View all"

    /**
     * The three pill chips of the combined view, rebuilt by updateAllListFilterPill.
     */
    val allListFilterPills = mutableStateOf<List<PDSChipDataModel>?>(null)

    /**
     * Checked-status request; each new update cancels the job stored here before storing its own.
     */
    private var updateStatusApiJob : Job? = null

    internal var syncMyListApiJob : Job? = null

    /**
     * Server sync of clipped deals; fetchClippedDealsData cancels it before starting another.
     */
    private var syncMyListJob : Job? = null

    /**
     * Shared by the list syncs and the clipped-deals database reads, so starting any of them
     * cancels whichever one is still running.
     */
    private var shoppingListApiCallJob : Job? = null

    /**
     * The last checked-item move; fetchListFromDB and fetchDealsAndProductsFromDB cancel it when a
     * reload does not come from a check.
     */
    var updateCheckedUIJob: Job? = null

    /**
     * Starts [move] on Dispatchers.Default after the move stored before it, and stores it as
     * [updateCheckedUIJob] so the next move waits for it. Reading the previous move and storing
     * this one happen under one lock on this view model.
     */
    fun launchCheckedItemMove(move: suspend () -> Unit) {
        // The lock covers reading the previous job and storing the new one, so two quick calls
        // cannot both wait on the same earlier move.
        synchronized(this) {
            val previousJob = updateCheckedUIJob
            updateCheckedUIJob = CoroutineScope(Dispatchers.Default).launch {
                // Waiting here keeps moves in launch order; if the earlier move was cancelled,
                // join still returns once it has finished and this move runs.
                previousJob?.join()
                move()
            }
        }
    }

    /**
     * Bound banner flag, changed through setShowQuickBasketBanner so the binding is notified.
     */
    private var showQuickBasketBanner: Boolean = false

    private var clipCount = 0

    /**
     * Unchecked entries counted by updateAnalyticsItemCount after syncs and reloads, for
     * analytics.
     */
    var totalItemsCountForAnalytics = 0; private set

    private var showBottomSheetprogressDialog: Boolean = false

    /**
     * Null until the screen supplies it; setSaveToCartButtonVisibility replaces its value only
     * when the PDS list component is enabled.
     */
    var shoppingListHeaderUiModel: MutableState<ShoppingListHeaderUiModel>? = null

    var isRefineBottomSheetForMyDeals: Boolean = false

    @get:Bindable
    var showSortlayout: Boolean = false
        private set
    /**
     * Set from the isChecked argument before a reload, so the loading steps can tell that the
     * refresh came from a check toggle.
     */
    var checkOperation: Boolean = false

    @get:Bindable
    var enableListToCartButton: Boolean = false
        private set
    var eligibleItemsDealId: String? = null
    var eligibleItemsCategoryName: String? = null
    var isGoogleAdEnabled: Boolean = false
    var isMyListProgressBarLoading: Boolean = false
    /**
     * Active list. Its listId is sent with custom-list calls, and syncCustomListFromServer does
     * nothing while it is null or empty.
     */
    var shoppingListDataModel: ShoppingListDataModel? = null

    val listSyncUpdated: LiveData<Boolean>
        get() = _listSyncUpdated

    /**
     * Formats the stored phone number with US rules and gives an empty string when formatting
     * returns null.
     */
    val phoneNumberUsedInStore: String
        get() = PhoneNumberUtils.formatNumber(userPreferences.phoneNumber, "US") ?: ""

    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    /**
     * Parallel to categories: the id for a category name sits at the same index, which onClick
     * uses when clipping an autocomplete offer.
     */
    private val categoryIds: Array<String>
        get() = Settings.GetSingltone().appContext.resources.getStringArray(R.array.categoryIds)

    private val isListPdsComponentEnabledDelegate = lazy { MyListFeatureFlagUtils.isListPdsComponentEnabled() }


    fun setShowSortlayout(value: Boolean) {
        showSortlayout = value
        notifyPropertyChanged(BR.showSortlayout)
    }

    fun setEnableListToCartButton(value: Boolean) {
        enableListToCartButton = value
        notifyPropertyChanged(BR.enableListToCartButton)
    }

    fun setListToCartButtonVisibility(value: Boolean) {
        listToCartButtonVisibility = value
        notifyPropertyChanged(BR.listToCartButtonVisibility)
    }

    fun setViewMapButtonState(value: Boolean?) {
        viewMapButtonState = value
        notifyPropertyChanged(BR.viewMapButtonState)
    }

    /**
     * previousMyListType is overwritten even when the grouping stays the same; labels change only
     * when it differs. Example: CATEGORY then STORE_AISLES leaves previous CATEGORY and selected
     * STORE_AISLES; calling with STORE_AISLES again makes both STORE_AISLES.
     */
    fun setSelectedMyListType(value: MyListTypes) {
        previousMyListType = selectedMyListType
        if (previousMyListType != value) {
            selectedMyListType = value
            selectedMyListTypeTextNew.value = when (value) {
                MyListTypes.CATEGORY -> BannerUtils.getString(R.string.category_text)
                MyListTypes.STORE_AISLES -> BannerUtils.getString(R.string.aisle_text)
                MyListTypes.MOST_RECENT -> BannerUtils.getString(R.string.most_recent_redesign_text)
            }
            allListTypeTextNew.value = selectedMyListTypeTextNew.value
        }
    }

    private val categories: Array<String>
        get() = Settings.GetSingltone().appContext.resources.getStringArray(R.array.categories)

    val quickAddLiveData: LiveData<List<ProductModel>> = _quickAddLiveData

   val customListDataFromXAPI: LiveData<List<ContextualCardData>> = _customListDataFromXAPI

    val listSuggestionsLiveData: LiveData<List<ProductModel>> = _listSuggestionsLiveData

    fun setShowQuickBasketBanner(value: Boolean) {
        showQuickBasketBanner = value
        notifyPropertyChanged(BR.showQuickBasketBanner)
    }

    private val selectedChangeListDelegate = lazy { MutableLiveData<ShoppingListDataModel>() }

    fun setShowBottomSheetprogressDialog(value: Boolean){
        showBottomSheetprogressDialog = value
        notifyPropertyChanged(BR.showBottomSheetprogressDialog)
    }

    /**
     * With network, the all-list call is made and the database is read on success and on failure
     * alike, so cards still show after an error; offline, the database is read directly and the
     * offline error shown.
     */
    fun getAllListFromXAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val myListSyncGetAllListResponse: Resource<List<ShoppingListEntryData?>?> =
                    myListSyncProductUseCaseImpl.getAllListAPIForShoppingListEntry()
                when (myListSyncGetAllListResponse.status) {
                    Status.SUCCESS -> {
                        // Cards are read from the database rather than taken from the response.
                        updateShoppingListEntryDataFromDB()
                        shoppingListScreenLoadingState.value = ScreenLoadingState.Success
                        triggerTrackStateAnalytics()

                    }
                    else -> {
                        // The key lets retryListSyncAPI repeat both this call and the quick add
                        // fetch.
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateShoppingListEntryDataFromDB()
                    }
                }
            }
        } else {
            updateShoppingListEntryDataFromDB()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Hides the progress dialog, then shows either the primary list card or the empty state;
     * either way the page ends in Success and isDataLoaded is set.
     */
    private fun updateShoppingListEntryDataFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissMyListProgressDialog()
            val listSyncGetAllList =
                myListSyncProductUseCaseImpl.getAllListFromDBForMultiList()
            if (listSyncGetAllList.isNotEmpty()) {
                updateShoppingListUI(listSyncGetAllList)

            }else {
                isShoppingListDataEmpty.value = true
                triggerTrackStateAnalytics()
            }
            shoppingListScreenLoadingState.value = ScreenLoadingState.Success
            isDataLoaded = true
        }
    }

    /**
     * On success the unchecked count is refreshed, the response saved and turned into cards. On
     * failure the error key is posted, cards come from the database, and the method returns before
     * saving or posting the response.
     */
    fun getCustomListV2GetAllListAPI() {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val customListV2GetAllListResponse: Resource<CustomListGetAllListV2Response?> = withContext(
                    Dispatchers.IO) {
                    CustomListV2GetAllListFetcher(this@ShoppingListViewModel)()
                }
                when (customListV2GetAllListResponse.status) {
                    Status.SUCCESS -> {
                        updateUncheckedItemCount()
                    }
                    else -> {
                        errorMessageLiveData.postValue("myListSyncGetAllErrorMultiList")
                        updateCustomListsFromDB()
                        return@launch
                    }
                }
                doInIo { saveCustomListV2GetAllListData(customListV2GetAllListResponse) }

                _customListDataFromXAPI.postValue(getCustomListsData(customListV2GetAllListResponse.data?.lists))
                shoppingListScreenLoadingState.value = ScreenLoadingState.Success
                triggerTrackStateAnalytics()
            }
        } else {
            updateCustomListsFromDB()
        }
    }

    /**
     * getCustomListsData returns at least one card, a placeholder when there are no lists; which
     * of the two offline messages is shown depends on that result.
     */
    private fun updateCustomListsFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissMyListProgressDialog()

            val myListSyncs =
                myListSyncProductUseCaseImpl.getCustomListsFromDB()
            val customListsData: MutableList<ContextualCardData> =
                getCustomListsData(myListSyncs)

            if (customListsData.isEmpty()) {
                com.gg.uma.api.util.Utils.showMyListNetworkNotAvailableError(true)
            } else {
                Utils.showMyListNetworkNotAvailableError()
            }

            _customListDataFromXAPI.postValue(customListsData)
            shoppingListScreenLoadingState.value =
                ScreenLoadingState.Success
            isDataLoaded = true
        }
    }

    /**
     * Renaming to the current name only closes the sheet, with no request. Otherwise a pending
     * create or rename is cancelled, the in-progress flag brackets the request, and on success the
     * model and the stored active list take the new name before the rename event goes out.
     */
    fun renameCustomList(listId: String, listName: String) {
        if (Utils.isNetworkAvailable()) {
            if (listName == shoppingListDataModel?.listName) {
                hideCreateOrEditBottomSheet.postValue(true)
                return
            }
            createOrEditListApiCallJob?.cancel()
            createOrEditListApiCallJob =
                viewModelScope.launch(Dispatchers.IO) {
                    createOrEditApiCallInProgress.postValue(true)
                    val resource =
                        myListSyncProductUseCaseImpl.renameCustomList(listId, listName)

                    createOrEditApiCallInProgress.postValue(false)

                    when (resource.status) {
                        Status.SUCCESS -> {
                            shoppingListDataModel?.listName = listName
                            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                                shoppingListDataModel
                            )
                            hideCreateOrEditBottomSheet.postValue(true)
                            if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                                onListRenamedEventState.value =
                                    shoppingListDataModel?.listName
                            } else {
                                onListRenamedEvent.postValue(shoppingListDataModel)
                            }
                        }

                        else -> {
                            createOrEditApiErrorMessages.postValue(resource.message)
                        }
                    }
                }
        } else {
            // The in-progress flag is cleared here too, so observers see false even though no
            // request was made.
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * The dialog is hidden once the call returns; success raises onListDeletedEvent, failure posts
     * the server message or a fallback key.
     */
    fun deleteList(listId: String) {
        if (Utils.isNetworkAvailable()) {
            viewModelScope.launch(Dispatchers.IO) {
                val resource =
                    myListSyncProductUseCaseImpl.deleteCustomList(listId)

                dismissMyListProgressDialog()

                when (resource.status) {
                    Status.SUCCESS -> onListDeletedEvent.postValue(true)
                    else ->
                        errorMessageLiveData.postValue(
                            resource.message ?: "myListDeleteListError"
                        ) // error in our api call.
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * An empty input sets the empty flag and a zero-count card; otherwise the card comes from
     * getShoppingListData. Either way the page moves to Success and the screen-state analytics
     * fire at most once.
     */
    private suspend fun ShoppingListViewModel.updateShoppingListUI(
        listSyncGetAllList: List<ShoppingListEntryData>
    ) {
        isShoppingListDataEmpty.value = listSyncGetAllList.isEmpty()
        this.shoppingListDataFromXAPI.value =
            if (listSyncGetAllList.isNotEmpty()) getShoppingListData(listSyncGetAllList)
            else
                ContextualCardData(
                    title = "Shopping list",
                    titleContentDescription = "Shopping list",
                    totalItemCount = 0,
                    productData = listOf()
                )
        shoppingListScreenLoadingState.value =
            ScreenLoadingState.Success
        triggerTrackStateAnalytics()
    }

    /**
     * Counts every entry but previews only products that have both image and name, at most five.
     * Example: 8 entries, 6 of them products with images, give a count of 8 and the first 5 of
     * those 6 as previews. A null input gives a zero-count card.
     */
    private fun getShoppingListData(shoppingList: List<ShoppingListEntryData>?): ContextualCardData {
        return if (shoppingList != null) {
            val totalProducts: Int = shoppingList.size
            val productImages: List<Pair<String, String>> =
                shoppingList
                    .filter {
                        // The filter runs before take(5), so skipped entries do not use a preview
                        // slot.
                        !it.imageUrl.isNullOrBlank() &&
                            !it.name.isNullOrBlank() &&
                            it.itemType == "PRD"
                    }
                    .take(5)
                    .map { Pair(it.imageUrl ?: "", it.name ?: "") }

            ContextualCardData(
                title = "Shopping list",
                titleContentDescription = "Shopping list",
                totalItemCount = totalProducts,
                productData = productImages
            )
        } else {
            ContextualCardData(
                title = "Shopping list",
                titleContentDescription = "Shopping list",
                totalItemCount = 0,
                productData = listOf()
            )
        }
    }

    /**
     * One card per list: the primary list gets the title "Shopping list" and isSecondaryList
     * false, other lists their own name. Previews take up to five products with image and name. A
     * null or empty input yields a single placeholder card, so the result is never empty.
     */
    private fun getCustomListsData(
        customListsResponse: List<CustomListGetAllListV2Response.ListElement>?
    ): MutableList<ContextualCardData> {
        val customListData: MutableList<ContextualCardData> = mutableListOf()
        if (!customListsResponse.isNullOrEmpty()) {
            for (listData in customListsResponse) {
                val productImages =
                    listData
                        .listItems
                        ?.filter {
                            !it.imageUrl.isNullOrBlank() &&
                                !it.name.isNullOrBlank() &&
                                it.itemType == "PRD"
                        }
                        ?.take(5)
                        ?.map { Pair(it.imageUrl ?: "", it.name ?: "") } ?: emptyList()

                // Products whose name is present but blank are left out of the displayed count
                val productCount =
                    listData.listItems
                        ?.filter { it.name?.isBlank() == true && it.itemType == "PRD" }
                        ?.size ?: 0

                // A missing itemsCount counts as 0. Example: itemsCount 12 with two products whose
                // name is "" gives a card count of 10.
                val totalItemsCount = listData.itemsCount?.toInt() ?: 0

                customListData.add(
                    ContextualCardData(
                        listId = listData.listId ?: "",
                        isSecondaryList = listData.listType != "primary",
                        title =
                            if (listData.listType == "primary") "Shopping list"
                            else listData.listName ?: "",
                        titleContentDescription =
                            if (listData.listType == "primary") "Shopping list"
                            else listData.listName ?: "",
                        totalItemCount = totalItemsCount - productCount,
                        productData = productImages
                    )
                )
            }
        } else {
            customListData.add(
                ContextualCardData(
                    title = "Shopping list",
                    titleContentDescription = "Shopping list",
                    totalItemCount = 0,
                    productData = listOf()
                )
            )
        }
        return customListData
    }

    /**
     * The list id is passed only with custom lists enabled. Rows whose checked flag is false are
     * counted, and listSuggestionsDataLoaded is posted afterwards so observers read the new count.
     */
    private suspend fun updateUncheckedItemCount() {
        doInIo {
            val listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            totalUncheckedBPNAndFFTCount = myListSyncProductRepositoryImpl
                .fetchAllFromMyListSyncDB(listId)
                .filter { !it.checked }.size
            listSuggestionsDataLoaded.postValue(true)
        }
    }

    /**
     * Fetches the quick add or list suggestion products when the network is available
     * and the user is logged in.
     */
    fun fetchQuickAddData(isListSuggestionAPICall: Boolean = false) {
        if (Utils.isNetworkAvailable() && UserSession.instance
                .isLoggedIn(Settings.GetSingltone().appContext)
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                // The flag picks which personalization placement is fetched; both run inside the
                // same IO coroutine.
                if (isListSuggestionAPICall) {
                    fetchListSuggestionsDataNewApi()
                } else {
                    fetchQuickListDataFromNewApi()
                }
            }
        }
    }

    /**
     * Each product gets qty 0 before storing. The full list is kept for updateQuickListSuggestions
     * while only the eligible ones are posted, and the banner follows whether the server returned
     * products, not how many are eligible: 6 returned with 2 eligible shows the banner and posts
     * 2.
     */
    internal suspend fun fetchQuickListDataFromNewApi() {
        val quickListDataWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_QUICK_LIST_STARTER.value, true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            )
        val quickListDataProductList = quickListDataWrapper.data as List<ProductModel>?
        if (quickListDataWrapper.status == DataWrapper.STATUS.SUCCESS
            && quickListDataProductList != null
            && quickListDataProductList.isNotEmpty()
        ) {
            setShowQuickBasketBanner(true)
            quickListDataProductList.forEach {
                it.qty = 0
            }
            quickAddSuggestionsList = quickListDataProductList.toMutableList()
            val eligibleProductList =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                    quickListDataProductList
                )
            _quickAddLiveData.postValue(eligibleProductList)
        } else {
            setShowQuickBasketBanner(false)
            _quickAddLiveData.postValue(emptyList())
        }
    }

    /**
     * Like the quick list fetch, but nothing is stored for later filtering, and the unchecked
     * count is refreshed only when suggestions came back.
     */
    internal suspend fun fetchListSuggestionsDataNewApi() {
        val listSuggestionsWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_LIST_SUGGESTIONS.value, true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null
            )
        val listSuggestionsList = listSuggestionsWrapper.data as List<ProductModel>?
        if (listSuggestionsWrapper.status == DataWrapper.STATUS.SUCCESS
            && listSuggestionsList != null
            && listSuggestionsList.isNotEmpty()
        ) {
            listSuggestionsList.forEach {
                it.qty = 0
            }
            val eligibleProductList =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(listSuggestionsList)
            _listSuggestionsLiveData.postValue(eligibleProductList)
            // Update unchecked item count after list suggestions are loaded
            updateUncheckedItemCount()
        } else {
            _listSuggestionsLiveData.postValue(emptyList())
        }
    }

    /**
     * take(5) runs before the image and name filter, so a card can show fewer than five previews:
     * 7 products where one of the first five lacks an image give 4 previews and a count of 7.
     */
    fun getQuickListContextualCardData(productList: List<ProductModel>) {
        quickListDataList.value = ContextualCardData(
            title = BannerUtils.getString(R.string.quick_add_product_list_header),
            // Only the first five products are shown on the card
            productData = productList
                .take(5)
                .filter {
                    !it.imageUrl.isNullOrBlank() && !it.name.isNullOrBlank()
                }
                .map { it.imageUrl.orEmpty() to it.name.orEmpty() },
            totalItemCount = productList.size
        )
    }

    /**
     * METHOD to get selected shoppinglist sorted value
     */
    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        // Index 0, 1 and 2 give CATEGORY, STORE_AISLES and MOST_RECENT; any other index falls back
        // to CATEGORY.
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    /**
     * This method is used to load tools list of custom list page.
     */
    fun getMyProductListToolsList(): List<MyListToolUiModel> {
        // Custom lists use their own tool titles, otherwise the default array is read. Each tool
        // gets its confirmation text and enabled state from the current list and its position for
        // accessibility: the second of six tools reads "<title>, 2 of 6".
        val titles = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) Settings.GetSingltone()
            .getAppContext().resources.getStringArray(R.array.custom_list_tools_array)
            .filterNotNull()
        else Settings.GetSingltone().getAppContext().resources
            .getStringArray(R.array.product_tools_array_list_blank)
            .filterNotNull()

        return titles.mapIndexed { index, title ->
            MyListToolUiModel(
                title = title,
                desc = getMyListToolConfirmationDescription(title),
                enabled = isMyListToolItemEnabled(title),
                contentDescription = "$title, ${index + 1} of ${titles.size}"
            )
        }
    }

    fun isAllListEmpty(): Boolean {
        // With the PDS component off, returnMyListData puts the header pill model into
        // myListDataList first, so a loaded list with no sections does not count as empty.
        return myListDataList.isEmpty()
    }

    fun getMyListToolConfirmationDescription(title: String): String? {
        // Titles are matched against localized strings, so tool titles must come from the same
        // string resources. Delete-list reuses the delete-all text; tools such as sync, email and
        // rename get null.
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> BannerUtils.getString(R.string.share_item_desc)
            BannerUtils.getString(R.string.uncheck_all_items) -> BannerUtils.getString(R.string.uncheck_all_items_desc)
            BannerUtils.getString(R.string.delete_checked_items) -> BannerUtils.getString(R.string.delete_all_checked_items_desc)
            BannerUtils.getString(R.string.delete_all_items) -> BannerUtils.getString(R.string.delete_all_items_desc)
            BannerUtils.getString(R.string.delete_list) -> BannerUtils.getString(R.string.delete_all_items_desc)
            else -> null
        }
    }

    fun isMyListToolItemEnabled(title: String): Boolean {

        // Share needs sections only with custom lists; uncheck-all and delete-checked need a
        // checked item; delete-all and email need at least one section; sync is always on; rename
        // and delete-list need a secondary list; unknown titles are off.
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
                else
                    true
            }

            BannerUtils.getString(R.string.uncheck_all_items),
            BannerUtils.getString(R.string.delete_checked_items) -> isAnyListItemChecked()

            BannerUtils.getString(R.string.delete_all_items) -> {
                myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
            }

            BannerUtils.getString(R.string.sync) -> true
            BannerUtils.getString(R.string.email_list) -> isEmailListEnabled()
            BannerUtils.getString(R.string.rename_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }
            BannerUtils.getString(R.string.delete_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }

            else -> false
        }

    }

    private fun isAnyListItemChecked(): Boolean {
        // Looks only at items inside sections; isSelected 1 marks a checked item.
        return myListDataList
            .filterIsInstance<MyListUiModel>()
            .any { list ->
                list.itemList
                    .filterIsInstance<MyListBaseUiModel>()
                    .any { it.isSelected == 1 }
            }
    }

    private fun isEmailListEnabled(): Boolean {
        return myListDataList
            .filterIsInstance<MyListUiModel>().isNotEmpty()
    }

    internal fun dismissMyListProgressDialog() {
        // Clearing the flag lets the next initiateMyListProgressDialog show the dialog again.
        isMyListProgressBarLoading = false
        _isMyListProgressBarShown.postValue(
            ProgressBarData(
                false,
            )
        )
    }

    /**
     * The card title goes in the slot createNewList fills with the list name, so the primary
     * list's model carries "Shopping list".
     */
    fun getShoppingListDataModel(listData: ContextualCardData): ShoppingListDataModel =
        ShoppingListDataModel(listData.listId,  listData.isSecondaryList, listData.title)

    /**
     * With [isPullToRefresh] the pull indicator already shows the sync, so no progress dialog is
     * shown.
     */
    fun syncCustomListFromServer(isChecked: Boolean = false, isFromAllList: Boolean = false, isPullToRefresh: Boolean = false) {
        if (isFromAllList) {
            // The banner state is read before the list-id check, so it updates even when no list
            // is set.
            isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown()
        }
        // Without a list id nothing is fetched and no dialog is shown.
        if (shoppingListDataModel?.listId.isNullOrEmpty()) return
        if (Utils.isNetworkAvailable()) {
            if (!isPullToRefresh) initiateMyListProgressDialog()
            // Tracks whether this sync job has already loaded the list
            var isUpdateMyListBatchApiCalled = false
            // Replacing the shared job cancels any earlier sync or clipped-deals read still
            // running.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                if (!isUpdateMyListBatchApiCalled) {
                    isUpdateMyListBatchApiCalled = true
                    runSyncCustomListFromServer(this@ShoppingListViewModel, isFromAllList, Ref.BooleanRef(), isChecked)
                }
                // The dialog is hidden after the helper returns, whatever the helper did.
                dismissMyListProgressDialog()
            }
        } else {
            // Offline, the combined view reloads deals and products while a single list reloads
            // its rows from the database.
            dismissMyListProgressDialog()
            if (isFromAllList) {
                fetchDealsAndProductsFromDB(isChecked)
            } else {
                fetchListFromDB(isChecked, shoppingListDataModel?.listId)
            }
        }
    }

    /**
     * The progress dialog is shown unless [showProgress] is false; a pull to refresh
     * ([isPullToRefresh]) shows its own indicator, so by default it shows no dialog.
     */
    fun syncShoppingListFromServer(
        isChecked: Boolean = false,
        isFromEntryScreen: Boolean = false,
        isFromAllList: Boolean = false,
        isPullToRefresh: Boolean = false,
        showProgress: Boolean = !isPullToRefresh
    ) {
        // The banner state is refreshed on every call, before the network check.
        isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown()
        if (Utils.isNetworkAvailable()) {
            if (showProgress) initiateMyListProgressDialog()
            val isListSynced = Ref.BooleanRef()
            // Replacing the shared job cancels any earlier sync or clipped-deals read still
            // running.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val resource = if (isFromAllList) {
                        myListSyncProductUseCaseImpl.fetchAllListFromServer(userPreferences)
                    } else {
                        myListSyncProductUseCaseImpl.fetchMyListSyncProductFromServer(userPreferences)
                    }
                    // Recorded before branching and passed to returnMyListSyncProductData in its
                    // isFromMostRecent position.
                    isListSynced.element = resource.status == Status.SUCCESS
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // The analytics count comes first; combined-view and entry-screen
                            // calls then reload from the database, while other calls show the
                            // response directly.
                            updateAnalyticsItemCount(resource.data?.uiModelList)
                            if (isFromAllList) {
                                fetchDealsAndProductsFromDB(isChecked)
                            } else if (isFromEntryScreen) {
                                fetchListFromDB(isChecked)
                            } else {
                                returnMyListSyncProductData(resource, isListSynced.element, isFromAllList = isFromAllList)
                            }
                        }

                        else -> {
                            // Failures still go through returnMyListSyncProductData so the screen
                            // receives the error resource.
                            dismissMyListProgressDialog()
                            returnMyListSyncProductData(resource, isListSynced.element, isFromAllList = isFromAllList)
                        }
                    }
                } catch (_: Exception) {
                    // Any exception, cancellation included, only hides the dialog; no error key is
                    // posted.
                    dismissMyListProgressDialog()
                }
            }
        } else {
            // Offline: dialog hidden, database reload for the current mode, then the offline
            // error.
            dismissMyListProgressDialog()
            if (isFromAllList) {
                fetchDealsAndProductsFromDB(isChecked)
            } else {
                fetchListFromDB(isChecked)
            }
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun fetchListFromDB(isChecked: Boolean = false, listId: String? = null) {
        // A reload not caused by a check cancels the pending checked-item move and shows the
        // dialog; a check-triggered reload runs without the dialog. The list id read is
        // shoppingListDataModel's, and only with custom lists enabled.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = {
                val resource = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null)
                updateAnalyticsItemCount(resource.data?.uiModelList)
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            // Set before loading so the load step sees whether this reload came
                            // from a check.
                            checkOperation = isChecked
                            viewModelScope.launch(Dispatchers.IO) {
                                fetchListFromDBLoad(resource)
                            }
                        } catch (e: CancellationException) {
                            dismissMyListProgressDialog()
                        }
                    }

                    else -> {
                        dismissMyListProgressDialog()
                    }
                }
                _listSyncUpdated.postValue(true)
            })
    }

    fun isListLimitReached(callback: (Boolean) -> Unit) {
        // The limit comes from the AEM preferences. The callback runs on the main thread only when
        // the list count is under the limit; at the limit the error key is posted and the callback
        // is never called.
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = {
                val maxNumberOfListsAllowed = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).maxNumberOfLists
                val isSuccess = !myListSyncProductUseCaseImpl.isListLimitReached(maxNumberOfListsAllowed)
                if (isSuccess) {
                    withContext(Dispatchers.Main) {
                        callback.invoke(isSuccess)
                    }
                } else {
                    errorMessageLiveData.postValue("CUSTOM_LIST_LIMIT_EXCEED_ERROR")
                }
            })
    }

    internal suspend fun fetchProductOffersV2(
        listData: List<MyProductListUiModel>?,
        offersListCallBacK: (List<OfferObject>) -> Unit
    ) {
        // Offers are fetched one item at a time in list order and appended; the callback runs once
        // with all of them, and with an empty list when the input is null or empty.
        val offersListData = ArrayList<OfferObject>()
        listData?.forEach {
            val upc = it.upc
            val productName = it.productTitle
            val bpnId = it.bpnId
            offersListData.addAll(offersRepository.getOffersByUpcSuspend(upc, false, "", "", productName, bpnId))
        }
        offersListCallBacK.invoke(offersListData)
    }

    internal fun fetchProductListStoreAisleDataV2(
        syncListData: List<BaseUiModel>,
        dealsData: Resource<MyListDataModel>? = null,
        isFromAllList: Boolean = false,
    ) {
        // Builds store-aisle sections from the synced items, plus deals in the combined view: out
        // of stock first, then aisle sections sorted by title text, then unknown, then checked;
        // groups with no items get no section. The result goes to returnMyListSyncProductData as
        // an aisle view.
        val outOfStockItems = ArrayList<BaseUiModel>()
        val checkedItems = ArrayList<BaseUiModel>()
        val aislesList = ArrayList<MyListUiModel>()
        val unknownAisleItems = ArrayList<BaseUiModel>()
        if (isFromAllList) {
            addDealsToRespectiveSectionForAisleSort(dealsData?.data?.uiModelList, aislesList, checkedItems, unknownAisleItems)
        }
        addItemsToRespectiveSectionForAisleSort(syncListData, aislesList, outOfStockItems, checkedItems, unknownAisleItems)

        val filteredAisleList: ArrayList<MyListUiModel> = ArrayList<MyListUiModel>().apply {
            if (outOfStockItems.isNotEmpty()) {
                add(MyListUiModel(sectionTitle = "ITEM_OUT_OF_STOCK", itemList = outOfStockItems, isStoreMap = true))
            }
            addAll(aislesList.sortedBy { it.sectionTitle })
        }.also { myList ->
            if (unknownAisleItems.isNotEmpty()) {
                myList.add(MyListUiModel(sectionTitle = "Unknown, Ask for Help", itemList = unknownAisleItems, isStoreMap = true))
            }
            if (checkedItems.isNotEmpty()) {
                myList.add(MyListUiModel(sectionTitle = "Checked", itemList = checkedItems, isStoreMap = true))
            }
        }
        val filterPillsUiModel = MyListFilterPillsUiModel()
        val listDataModel = MyListDataModel(headerFilterPillUiModel = filterPillsUiModel, uiModelList = filteredAisleList)
        returnMyListSyncProductData(Resource.success(listDataModel), false, true, isFromAllList)
    }

    private fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aislesList: MutableList<MyListUiModel>,
        outOfStockItems: MutableList<BaseUiModel>,
        checkedItems: MutableList<BaseUiModel>,
        unknownAisleItems: MutableList<BaseUiModel>,
    ) {
        // Each item lands in one group by precedence: out of stock, then checked, then its aisle,
        // else unknown. Non-product items such as free text go to unknown. Every item must be a
        // MyListBaseUiModel, as the cast throws otherwise. Example: an unchecked product in "Aisle
        // 4" joins or creates that section, while a checked out-of-stock product goes to out of
        // stock.
        syncListData?.forEach { item ->
            if (item is MyProductListUiModel && item.isItemOutOfStock == true) {
                outOfStockItems.add(item)
            } else {
                if ((item as MyListBaseUiModel).isSelected == 1) {
                    checkedItems.add(item)
                } else {
                    if (item is MyProductListUiModel && item.aisleInfo?.aisleLocation != "Unknown, Ask for Help") {
                        val existingItemList = aislesList.find {
                            it.sectionTitle == item.aisleInfo?.aisleLocation
                        }?.itemList
                        // A matching section without an item list gets a new section
                        if (existingItemList != null) {
                            existingItemList.add(item)
                        } else {
                            aislesList.add(
                                MyListUiModel(
                                    sectionTitle = item.aisleInfo?.aisleLocation, itemList = mutableListOf<BaseUiModel>(item), isStoreMap = true
                                )
                            )
                        }
                    } else {
                        unknownAisleItems.add(item)
                    }
                }
            }
        }
    }

    internal fun returnMyListSyncProductData(
        resource: Resource<MyListDataModel?>,
        isFromMostRecent: Boolean,
        isFromAisle: Boolean = false,
        isFromAllList: Boolean? = false,
        /** Passed when the product list screen asks; the list is shown the same way, so it is accepted only. */
        isCallFromProductList: Boolean = false,
    ) {
        // The work switches to the main thread, hides the dialog and hands the resource with its
        // flags to applyMyListSyncProductData; a cancellation only hides the dialog.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    dismissMyListProgressDialog()
                    if (isFromAllList == true) {
                        applyMyListSyncProductData(this@ShoppingListViewModel, resource, isFromMostRecent, isFromAllList, isFromAisle)
                    } else {
                        applyMyListSyncProductData(this@ShoppingListViewModel, resource, isFromMostRecent, isFromAllList, isFromAisle)
                    }
                }
            } catch (_: CancellationException) {
                dismissMyListProgressDialog()
            }
        }
    }

    internal fun checkForToolTip() {
        checkToolTip.postValue(true)
    }

    internal fun updateExpandedState(
        newDataList: List<BaseUiModel>,
    ) {
        // Called by returnMyListData before myListDataList is cleared, so the list still holds the
        // sections being replaced. An empty old list returns here and leaves previousMyListType
        // unchanged.
        if (myListDataList.isEmpty()) {
            return
        }
        // Grouping changed: the old sections' expanded flags are saved under the previous grouping
        // and an entry is made for the new one. Same grouping: each new section with a matching
        // title takes the old flag, so a collapsed "Dairy" stays collapsed after a refresh.
        if (previousMyListType != selectedMyListType) {
            // Save previous view type expanded state
            val previousViewExpandedState =
                expandedStateMap[previousMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = previousViewExpandedState
            } else {
                // Cleared before refilling, so titles no longer in the list are dropped.
                previousViewExpandedState.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { myListUIModel ->
                previousViewExpandedState[myListUIModel.sectionTitle.orEmpty()] = myListUIModel.isExpanded
            }
            // Make sure the selected view type has an expanded state entry
            val selectedViewExpandedState =
                expandedStateMap[selectedMyListType] ?: hashMapOf()
            if (!expandedStateMap.containsKey(selectedMyListType)) {
                expandedStateMap[selectedMyListType] = selectedViewExpandedState
            }
        } else {
            newDataList.filterIsInstance<MyListUiModel>().forEach { newItem ->
                // Find the corresponding item in the old list by matching titles
                val oldItem =
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .find { it.sectionTitle == newItem.sectionTitle }

                // Update the isExpanded value only if a match is found
                oldItem?.let { newItem.isExpanded = it.isExpanded }
            }
        }
        // After this the two groupings match, so the next refresh carries flags over.
        previousMyListType = selectedMyListType
    }

    /**
     * Sorting based on the data type and on the aisle view
     * 1) move checked list items at the end
     * 2) move out of stock items at the top
     */
    internal fun getParsedListV2(
        newProductList: List<BaseUiModel>,
        isFromAisle: Boolean = false
    ): List<BaseUiModel> {
        return if (newProductList.isEmpty()) {
            emptyList()
        } else {
            // The first element decides the path, so the list must be all flat items or all
            // sections; the casts are not checked per element.
            if (newProductList.first() is MyListBaseUiModel) {
                getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
            } else {
               getParsedList(newProductList as List<MyListUiModel>, isFromAisle)
            }
        }

    }

    /**
     * parse the list as per following sections
     * 1) out of stock list items
     * 2) special offer list items (not in aisle view)
     * 3) default category list items
     * 4) general list items
     * 5) checked list items
     */
    private fun getParsedList(
        dataList: List<MyListUiModel>,
        isAisle: Boolean
    ): MutableList<BaseUiModel> {
        val parsedDataList = mutableListOf<BaseUiModel>()
        // Default-category sections are taken out and placed after special offers.
        val defaultCategorySectionList =
            dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
        // Using remainedList to make sure can we approach toMutableList for sorting
        var remainedList =
            dataList.filter { it.sectionTitle != "Checked" && it.sectionTitle != ShoppingListDataMapper.defaultCategory() && it.sectionTitle != "ITEM_OUT_OF_STOCK" }
                .sortedBy { it.sectionTitle }.toMutableList()

        // aisle view
        if (isAisle) {
            // move aisle sections
            val aisleSectionList =
                dataList.filter { it.sectionTitle!!.contains("Aisle") }
            // sections without an aisle
            val firstAisleSectionData =
                dataList.filter {
                    // Titles must be non-null in the aisle view, since `!!` throws on a null
                    // title.
                    it.sectionTitle != "Unknown, Ask for Help" && !it.sectionTitle!!.contains(
                        "Aisle"
                    ) && it.sectionTitle != "Checked" && it.sectionTitle != "Ask Associate" && it.sectionTitle != "ITEM_OUT_OF_STOCK"
                }
                    .sortedBy { it.sectionTitle }
            //-- last section e.g., Unknown, Ask for Help section
            val lastSection =
                dataList.filter { it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help" }
                    .sortedBy { it.sectionTitle }
            // Aisle sections are ordered by all digits in their title joined into one number:
            // "Aisle 3" gives 3 and "Aisle 12" gives 12, so 3 comes first; "Aisle 2 Bay 5" gives
            // 25; a title with no digits, or too many to fit an Int, gives Int.MAX_VALUE and sorts
            // last.
            val sortedData = aisleSectionList.sortedWith(object : Comparator<MyListUiModel> {
                override fun compare(o1: MyListUiModel, o2: MyListUiModel): Int {
                    // order aisle sections by the aisle number in their title
                    val firstAisle =
                        o1.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
                    val secondAisle =
                        o2.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
                    return firstAisle.compareTo(secondAisle)
                }
            })
            // In the aisle view the alphabetical list is replaced by numbered aisle sections, then
            // other named sections alphabetically, then "Ask Associate" and "Unknown, Ask for
            // Help".
            remainedList.clear()
            remainedList.addAll(sortedData)
            remainedList.addAll(firstAisleSectionData)
            remainedList.addAll(lastSection)
        }
        val checkedSectionList =
            dataList.filter { it.sectionTitle == "Checked" }
        val outOfStockSectionList =
            dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }
        // Special Offers is found case-insensitively and pulled to the front only outside the
        // aisle view; -1, when it is absent, leaves the list as it is.
        val sizePosition = getIndexForSection(remainedList, "Special Offers")
        val specialOffersList = if (sizePosition in 0 until remainedList.size && !isAisle) {
            listOf(remainedList.removeAt(sizePosition))
        } else listOf()
        // Final order: out of stock, special offers, default category, the rest, checked. Example
        // outside the aisle view: Checked, Bakery, Special Offers and ITEM_OUT_OF_STOCK become
        // ITEM_OUT_OF_STOCK, Special Offers, Bakery, Checked when Bakery is not the default
        // category.
        parsedDataList.addAll(outOfStockSectionList + specialOffersList + defaultCategorySectionList + remainedList + checkedSectionList)
        return parsedDataList
    }

    /**
     * This function is used to show the my list ProgressBar
     */
    private fun initiateMyListProgressDialog() {
        // Calls while the dialog is already up post nothing, so overlapping requests do not stack
        // dialogs; the label comes from app resources.
        if (!isMyListProgressBarLoading) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    isProgressBarShown = true,
                    progressTitle = Settings.GetSingltone().appContext.getString(R.string.progress_dialog_label)
                )
            )
        }
    }

    /**
     * Check Section Title exist in listUiModel or not
     */
    private fun getIndexForSection(
        listUIModel: MutableList<MyListUiModel>,
        sectionTitle: String
    ): Int {
        // Compares lowercased titles, so case does not matter; null titles never match, and -1
        // means not found.
        for ((index, myListUiModel) in listUIModel.withIndex()) {
            if (myListUiModel.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                return index
            }
        }
        return -1
    }

    /**
     * 1) update offers in product list
     * 2) add data in new list
     * 3) return new list
     */
    internal fun parseOffersIntoMyProductsList(
        listData: List<BaseUiModel>,
        offers: List<OfferObject>
    ): List<BaseUiModel> {
        // Offers are attached by product title, and a product with no match gets an empty offers
        // list; the models are changed in place. Flat lists keep every entry, while section lists
        // keep only MyListUiModel entries. Empty offers or an empty list return the input
        // unchanged.
        return if (offers.isNotEmpty() && listData.isNotEmpty()) {
            val parsedDataList = mutableListOf<BaseUiModel>()
            if (listData.first() is MyListBaseUiModel) {
                listData.forEach { myListBaseUiModel ->
                    if (myListBaseUiModel is MyProductListUiModel) {
                        myListBaseUiModel.offers =
                            offers.filter { it.fromProductTitle == myListBaseUiModel.productTitle }
                        parsedDataList.add(myListBaseUiModel)
                    } else {
                        parsedDataList.add(myListBaseUiModel)
                    }
                }
            } else
                listData.forEach { baseUiModel ->
                    if (baseUiModel is MyListUiModel && offers.isNotEmpty()) {
                        baseUiModel.itemList.forEachIndexed { index, baseUIModel ->
                            if (baseUIModel is MyProductListUiModel) {
                                with(baseUiModel.itemList[index] as MyProductListUiModel) {
                                    this.offers =
                                        offers.filter { it.fromProductTitle == baseUIModel.productTitle }
                                }
                            }
                        }
                        parsedDataList.add(baseUiModel)
                    }
                }
            parsedDataList
        } else {
            listData
        }
    }

    /**
     * Get model list from un-formatted list
     */
    private fun getParsedListFromUnformattedProductList(
        dataList: List<MyListBaseUiModel>
    ): MutableList<BaseUiModel> {
        // Groups a flat list by precedence: out of stock, checked, "Misc items", "Special Offers"
        // in any case, else by section title. Output: out of stock, special offers, misc, the rest
        // sorted by title, checked. Example: Milk (Dairy), checked Bread and Eggs (Dairy) give a
        // Dairy section with Milk and Eggs, then Checked with Bread.
        val parsedList = mutableListOf<BaseUiModel>()
        var specialOffersUiModel: MyListUiModel? = null
        var checkedItemsModel: MyListUiModel? = null
        val dataListMap = mutableListOf<MyListUiModel>()
        var miscItemListModel: MyListUiModel? = null
        var outOfStockItemListModel: MyListUiModel? = null

        dataList.forEach {
            if (it is MyProductListUiModel && it.isItemOutOfStock) {
                if (outOfStockItemListModel.isNull()) {
                    outOfStockItemListModel = MyListUiModel(
                        "ITEM_OUT_OF_STOCK",
                        true, mutableListOf(it)
                    )
                } else
                    outOfStockItemListModel?.itemList?.add(it)
            } else if (it.isSelected == 1) {
                if (checkedItemsModel.isNull()) {
                    checkedItemsModel = MyListUiModel(
                        "Checked",
                        true, mutableListOf(it)
                    )
                } else checkedItemsModel?.itemList?.add(it)
            } else if (it.sectionTitle == "Misc items") {
                if (miscItemListModel.isNull()) {
                    miscItemListModel =
                        MyListUiModel(
                            "Misc items",
                            true,
                            mutableListOf(it)
                        )
                } else miscItemListModel?.itemList?.add(it)
            } else if (it.sectionTitle?.lowercase() == "Special Offers".lowercase()) {
                if (specialOffersUiModel.isNull()) {
                    specialOffersUiModel =
                        MyListUiModel(
                            "Special Offers",
                            true,
                            mutableListOf(it)
                        )
                } else specialOffersUiModel?.itemList?.add(it)
            } else {
                val model =
                    dataListMap.firstOrNull { element ->
                        element.sectionTitle == it.sectionTitle
                    }
                if (model != null) {
                    // Add the current item to the existing model
                    model.itemList.add(it)
                } else {
                    // Create a new model and add it to dataListMap
                    dataListMap.add(
                        MyListUiModel(
                            it.sectionTitle,
                            true,
                            mutableListOf(it)
                        )
                    )
                }
            }
        }
        outOfStockItemListModel?.let { parsedList.add(it) }
        specialOffersUiModel?.let { parsedList.add(it) }
        miscItemListModel?.let { parsedList.add(it) }
        if (dataListMap.isNotEmpty()) {
            dataListMap.sortedBy { it.sectionTitle }.forEach { parsedList.add(it) }
        }
        checkedItemsModel?.let { parsedList.add(it) }
        return parsedList
    }

    /**
     * Marks each quick-add suggestion as added to or checked in the list, based on the
     * synced list items, then posts the eligible suggestions and toggles the quick basket banner.
     */
    fun updateQuickListSuggestions() {
        doInIo {
            // With no stored suggestions there is nothing to mark, and the banner and LiveData are
            // left as they are.
            if (quickAddSuggestionsList.isEmpty()) {
                return@doInIo
            }
            val myListSyncEntityMap =
                myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null).associate { (it.bpn ?: "") to it }
            // Suggestions are matched to sync rows by product id against bpn; the added and
            // checked flags are set on the stored models before eligibility is worked out again.
            quickAddSuggestionsList.forEach { productModel ->
                productModel.isAddedToProductList = myListSyncEntityMap.containsKey(productModel.id)
                productModel.itemCheckedInList = myListSyncEntityMap[productModel.id]?.checked ?: false
            }
            val outOfTheEligibleSuggestions =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                    quickAddSuggestionsList
                )
            setShowQuickBasketBanner(outOfTheEligibleSuggestions.isNotEmpty())
            _quickAddLiveData.postValue(outOfTheEligibleSuggestions)
        }
    }

    // Out-of-stock product items across all lists
    private val allOutOfStockItems: List<MyListBaseUiModel>
        get() = myListDataList.filterIsInstance<MyListUiModel>()
            .flatMap { list -> list.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filter { it is MyProductListUiModel && it.isItemOutOfStock }

    fun emailProductList() {
        // Acts only after a share request set the flag; it builds the email content from the
        // sections, clears the flag and stops the spinner.
        if (shareProductList) {
            emailMyListLiveData.postValue(shoppingListUseCase.getProductListEmailContent(myListDataList.filterIsInstance<MyListUiModel>()))
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // With custom lists on and the screen opened from a product, the active list is saved
        // before the click is handled.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        when {
            (view.id == R.id.tv_remove_deal_item || view.id == R.id.tv_remove_my_list_item_card) && dataModel is MyListBaseUiModel -> {
                deleteSelectedListItem(listOf(dataModel))
            }

            view.id == R.id.ivCancelOutOfStock -> {
                removeAllOOSItems()
            }

            view.id == R.id.btn_uncheck_all_from_list -> {
                unCheckAllClickEvent.call()
            }

            dataModel is MyListToolUiModel -> {
                val model = (dataModel as MyListToolUiModel)
                // Share acts at once; the listed tools close the sheet and post the model for
                // their confirmation dialog; other titles are ignored.
                when (model.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        _progressSpinnerStatus.postValue(true)
                        shareProductList = true
                        emailProductList()
                        dismissListToolDialog.postValue(true)
                    }
                    BannerUtils.getString(R.string.sync),
                    BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items),
                    BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list),
                    BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list) -> {
                        dismissListToolDialog.postValue(true)
                        showListToolDialog.postValue(model)
                    }
                }
            }

            view.id == R.id.cv_small_banner -> {
                val dataModel = dataModel as? AEMZoneUiModel
                dataModel?.run {
                    // The ad click is reported with an empty asset name before navigating through
                    // the banner's link.
                    googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(this)
                }
            }
        }

        // The AutoCompleteItem check sits outside the when, so it runs in addition to any branch.
        // Category id by index: a name at index 2 of categories uses categoryIds[2]; an unknown
        // name gives indexOf -1, getOrNull null and the id "0".
        if (dataModel is AutoCompleteItem) {
            clipOffer(
                dataModel,
                categoryIds.getOrNull(categories.indexOf(dataModel.category)) ?: "0"
            )
        }
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        (dataModel as? MyListDealsWithEligibleItemsUiModel)?.run {
            screenNavigationLiveData.value = ScreenNavigation(
                3002, Bundle().apply {
                    putParcelable(
                        "data_model", mapToMyListDealsUiModel()
                    )
                }
            )
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        // Update the active list info in preferences when the list is opened from a product screen
        if(isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                shoppingListDataModel
            )
        }
        // The position is stored on the model first, so focus handling and retries know where the
        // item was.
        val myListBaseUiModel = dataModel as? MyListBaseUiModel
        myListBaseUiModel?.position = pos
        when (tag) {
            "MY_LIST_ITEM_DETAILS_CLICKED" -> {
                // The cast throws unless the model is a MyProductListUiModel.
                val data = bundleOf(Pair("data_model", dataModel as MyProductListUiModel))
                screenNavigationLiveData.value = ScreenNavigation(
                    3062, data
                )
            }

            "MEMBER_QR_CODE_BANNER" -> {
                if (dataModel is DealsMemberCodeUIModel) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(4018)
                }
            }

            "OFFER_CARD_DETAILS" -> {
                if(dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerModelType: MyListDealsUiModel?
                    val itemType = myListBaseUiModel?.itemType
                    // Grocery rewards open the reward details by offer id and weekly specials the
                    // offer details; other deals are mapped to MyListDealsUiModel and sent under
                    // "data_model".
                    if (itemType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                        val offerId = when (dataModel) {
                            is MyListDealsUiModel -> dataModel.offerId
                            is MyListDealsWithEligibleItemsUiModel -> dataModel.offerId
                            else -> ""
                        }
                        navigateToRewardDetailsScreen(offerId)
                        return
                    }
                    if(itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue){
                        navigateToOfferDetails(dataModel)
                        return
                    }

                    offerModelType = if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                        dataModel.mapToMyListDealsUiModel()
                    }else{
                        dataModel as MyListDealsUiModel
                    }

                    val data = bundleOf(Pair("data_model", offerModelType))
                    screenNavigationLiveData.value = ScreenNavigation(
                        3002, data
                    )
                }
            }

            "MY_LIST_CARD_DELETE_CLICKED" -> {
                // isUpdated false marks a delete. Free-form items get a tracked swipe and a sync
                // delete; others go to removeProductCard, which also deletes on the server by id,
                // so that id must be non-null. Deal annotations are then removed.
                myListBaseUiModel?.isUpdated = false
                selectedItem = dataModel as MyListBaseUiModel
                if (selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                    trackSwipeToDelete(myListBaseUiModel)
                    removeMyListSyncProductCard(dataModel, myListBaseUiModel?.id)
                } else {
                    removeProductCard(dataModel, myListBaseUiModel?.id)
                }
                // Remove fenrolor annotation when item deleted from My List.
                if (dataModel is MyListDealsUiModel)
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)
                else if (dataModel is MyListDealsWithEligibleItemsUiModel)
                    FenrolorUtils.removeAnnotationFromItem(dataModel.offerId)

                // The title is posted from a product screen or the combined view, or with clipped
                // deals on when the model is a list item.
                if (isFromProduct || isFromAllList) {
                    removeClickEvent.value = selectedItem?.title
                } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListBaseUiModel != null) {
                    removeClickEvent.value = selectedItem?.title
                }
            }

            "MY_LIST_CARD_UPDATE_CLICKED", "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                // Synced items are those opened from a product screen, or actual and free form items in all lists
                val isSyncItem = isFromProduct || (isFromAllList &&
                        ((dataModel as MyListBaseUiModel).itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue
                                || dataModel.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue))
                // isChecked is the current state and the request sets the opposite: isSelected 0
                // sends 1 and 1 sends 0. Haptics and checkedItemEvent happen only when checking.
                myListBaseUiModel?.isUpdated = true
                val isChecked = (dataModel as MyListBaseUiModel).isSelected == 1
                if (!isChecked) enableHapticFeedBack()
                // Sync items update the sync database; other items go through the deals check
                // request.
                if (isSyncItem) {
                    trackCheckUncheckAction(myListBaseUiModel, !isChecked)
                    if (!isChecked) {
                        checkedItemEvent.postValue(
                            CheckedItemDetail(pos, dataModel)
                        )
                    }
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel), if (isChecked) 0 else 1)
                } else {
                    if (isFromAllList) {
                        trackCheckUncheckAction(myListBaseUiModel, !isChecked)
                    }
                    if (!isChecked) {
                        checkedItemEvent.postValue(
                            CheckedItemDetail(pos, dataModel)
                        )
                    }
                    updateCheckedStatus(listOf(dataModel), if (isChecked) 0 else 1)
                }
            }

            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                // An id of "-1" skips navigation; a null id still navigates.
                if (!selectedItemUiModel?.id.equals("-1")) {
                    val data = bundleOf(Pair("data_model", dataModel))
                    screenNavigationLiveData.value = ScreenNavigation(
                        3088, data
                    )
                }
            }

            "MY_LIST_ITEM_CARD_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                val data = bundleOf(Pair("data_model", dataModel))
                screenNavigationLiveData.value = ScreenNavigation(
                    3010, data
                )
            }

            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                // The product delete is tracked, recorded in deletedItemList, sent through the
                // sync delete path, and its title posted.
                myListBaseUiModel?.isUpdated = false
                trackSwipeToDelete(myListBaseUiModel)
                selectedItem = dataModel as MyListBaseUiModel
                selectedItem?.id?.let { updateItemDeletedFromList(it) }
                removeMyListSyncProductCard(dataModel, myListBaseUiModel?.id)
                removeClickEvent.value = selectedItem?.title
            }

            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                myListBaseUiModel?.let {
                    viewSimilarLiveData.value = it.id
                }
            }
        }
    }

    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        // Example: two unchecked items with store state and map link on and one with valid
        // coordinates give true; none plottable gives false; no unchecked items, or state or link
        // off, gives null.
        val itemList =
            baseUiModels.filterIsInstance<MyListUiModel>().flatMap { it.itemList }
                .filterIsInstance<MyListBaseUiModel>()

        // Filter the unchecked items
        val availablePickupItems = itemList.filter { it.isSelected == 0 }

        val setValue: Boolean? = when {
            // Ensure the items list is not empty
            availablePickupItems.isNotEmpty() -> {
                when {
                    // Check if state and map link are enabled
                    userPreferences.ismState && Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) -> {
                        // True if any unchecked item has aisle info that can be plotted
                        itemList.any {it.isSelected == 0 && isAisleInfoValidForPlotting(it.aisleInfo)}
                    }
                    // For all other conditions, clear the state
                    else -> null
                }
            }
            else -> null
        }
        setViewMapButtonState(setValue)
    }

    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        // Null aisle info is never plottable; otherwise valid coordinates or a department from the
        // resource list is enough.
        val departmentIds = Settings.GetSingltone().appContext?.resources?.getStringArray(
            com.dornerel.mcommerce.android.R.array.valid_store_departments_for_aisle_maplink
        )
        return aisleInfo?.let {
            it.isValidCoordinates() ||
                    departmentIds?.let { ids -> it.containsValidDepartments(ids) } == true
        } ?: false
    }

    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?) {
        // Runs inside doInIo. The sort layout in the combined view follows whether any sections
        // exist, elsewhere whether listData is non-empty.
        doInIo {
            setShowSortlayout(if (isFromAllList) {
                // Show the sort layout if the list is not empty
                myListDataList.isNotEmpty() == true
            }
            else{
                listData?.isNotEmpty() ?: false
            })

            // Entries outside the Checked section are counted, deals and free text included: Dairy
            // with 3, Produce with 2 and Checked with 4 give 5.
            var totalItems = 0

            // The cart button is enabled when some unchecked, in-stock actual product exists that
            // is not a deli product lacking its customizations.
            setEnableListToCartButton(false)
            listData?.filterIsInstance<MyListUiModel>()?.forEach { itemListUiModel ->
                if (!itemListUiModel.sectionTitle.equals("Checked")) {
                    totalItems += itemListUiModel.itemList.size
                    if (itemListUiModel.itemList.isNotEmpty()) {
                        // Once the button is enabled, later sections are not scanned again.
                        if (!enableListToCartButton) {
                            itemListUiModel.itemList.forEach {
                                val isActualProduct =
                                    ((it is MyProductListUiModel) && it.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue && !it.isItemOutOfStock)
                                val isDeliProduct = it is MyProductListUiModel && it.isDeliProduct

                                if (it is MyProductListUiModel && isActualProduct && it.isSelected != 1
                                    && !(isDeliProduct && it.hasNecessaryCustomizations == false)) {
                                    setEnableListToCartButton(true)
                                }
                            }
                        }
                    }
                }
            }

            // The count selects the plural form of the item-count string resource.
            val headerText = if (totalItems >= 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    com.dornerel.mcommerce.android.R.plurals.my_products_list_item_count,
                    totalItems,
                    totalItems
                )
            } else {
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.emptyString)
            }
            shoppingListItemCountText = headerText
            if(isListPdsComponentEnabled) {
                // Built from the values just set; the size comes from the last product list
                // posted, or 0.
                shoppingListHeaderUiModel?.value = ShoppingListHeaderUiModel(
                    myProductListLiveData.value?.size ?: 0,
                    enableListToCartButton,
                    viewMapButtonState,
                    listToCartButtonVisibility,
                    shoppingListItemCountText,
                    shoppingListDataModel
                )
            }
            updateListHeader.postValue(true)
        }
    }

    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        // Stored for the myListSyncDeleteError retry; the cast throws unless the model is a
        // MyListBaseUiModel.
        dataModelForRetry = dataModel as MyListBaseUiModel
        deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
    }

    private fun deleteSelectedMyListSyncItem(it: List<MyListBaseUiModel>) {
        initiateMyListProgressDialog()
        // The delete helper runs on the IO dispatcher with this instance.
        viewModelScope.launch(Dispatchers.IO) { DeleteSelectedMyListSyncItem(it, this@ShoppingListViewModel).run() }
    }

    /**
     * this method is responsible for removing the item from the my list
     */
    internal fun removeItemFromMyList(dataModel: MyListBaseUiModel){
        // The grouping is mapped constant by constant to MyListViewModel's enum, and the use case
        // returns the list without the item.
        val itemList = shoppingListUseCase.deleteItemFromTheMyList(dataModel, myListDataList, when (selectedMyListType) {
            MyListTypes.CATEGORY -> MyListViewModel.MyListTypes.CATEGORY
            MyListTypes.STORE_AISLES -> MyListViewModel.MyListTypes.STORE_AISLES
            MyListTypes.MOST_RECENT -> MyListViewModel.MyListTypes.MOST_RECENT
        })

         // From a product screen the list is posted directly; the combined view reapplies the
         // pill; with PDS the deals are filtered by department again; otherwise the clipped-deals
         // LiveData gets the list.
         if(isFromProduct)_myProductListLiveData.postValue(itemList)
         else if (isFromAllList) returnValueBasedOnPillSelection(itemSelectionType)
         else if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) returnDealsBasedOnDeptSelected()
         else _shoppingListMyDealsLiveData.postValue(itemList)
    }

    /**
     * update the deleted item id in the list
     */
    fun updateItemDeletedFromList(id: String){
        // Adds the id only once.
        if(!deletedItemList.contains(id)){
            deletedItemList.add(id)
        }
    }

    /**
     * get all my lists ids
     */
    fun getAllMyListItemsBpnId(): List<String>{
        // Blank and null ids are left out.
        return getAllMyListItems().filterNot { it.id.isNullOrEmpty() }.mapNotNull { it.id }
    }

    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        val list = myListDataList.filterIsInstance<com.gg.uma.feature.mylist.MyListUiModel>()
        val itemsList: ArrayList<MyListBaseUiModel> = arrayListOf()
        list.forEach { itemsList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>()) }

        // Items inside sections come first, then any top-level items.
        return itemsList + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    /**
     * method gets called to update the sync db checked status
     */
    internal fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?) {
        // dataModel must be non-empty, as its first item is read and IndexOutOfBoundsException is
        // not caught. Retry data is saved first, the previous job cancelled, and no progress
        // dialog is shown here, unlike the V2 variant.
        try {
            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatus(dataModel, status)
            }
        } catch (ex: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled",errorMessage = ex.message), true)
        }
    }

    /**
     * Moves the accessibility focus to the view of the selected item or the one after it.
     */
    fun focusNextItem(recyclerView: RecyclerView?) {
        // Moves accessibility focus after a check change, starting from the adapter position
        // stored on selectedItem in onClick; nothing happens without a posted product list or a
        // stored position.
        val data = myProductListLiveData.value?.filterIsInstance<MyListUiModel>()

        selectedItem?.position?.let { myInt ->
            val nextView: View? = data?.let { div ->
                when {
                    // Checked, or an unknown state: the view at the position is used if it is a
                    // slide-to-reveal layout, else the next one.
                    selectedItemState == 1 -> {
                        recyclerView?.layoutManager?.findViewByPosition(myInt) as? UMASlideToRevealLayout
                            ?: recyclerView?.layoutManager?.findViewByPosition(myInt+1)
                    }
                    // Unchecked: position plus 2 when the item's section holds only it, else plus
                    // 1, capped at the last adapter index, and 0 with no adapter. Example:
                    // position 4 in a one-item section gives 6, capped to 4 when the adapter has 5
                    // items.
                    selectedItemState == 0 -> {
                        //if div has one element offset is 2 else 1
                        val offSet: Int = when {
                            div.firstOrNull { it.itemList.any { listItem -> listItem is MyListBaseUiModel && listItem.id ==  selectedItem?.id } }?.itemList?.size == 1 -> 2
                            else -> 1
                        }
                        val listSize = recyclerView?.adapter?.itemCount?.minus(1)
                        val position: Int = listSize?.let { minOf(myInt + offSet, it) } ?: 0
                        recyclerView?.layoutManager?.findViewByPosition(position)
                    }
                    else -> {
                        recyclerView?.layoutManager?.findViewByPosition(myInt) as? UMASlideToRevealLayout
                            ?: recyclerView?.layoutManager?.findViewByPosition(myInt+1)
                    }
                }
            }
            // Check if nextView is not null before requesting focus
            if (nextView != null) {
                    nextView.requestFocus()
                    nextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }

    /**
     * Enables the haptic feedback when vibration and haptics are enabled
     */
     internal fun enableHapticFeedBack() {
        // Both the vibration and the haptic setting must allow it.
        if (Utils.isVibrationAndHapticEnabled())
            Utils.performHapticFeedback()
    }

    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // With the PDS list component the local DB is updated first; the checked-status update below runs either way.
            if (isListPdsComponentEnabled) {
                // Id choice: a free-text item without an id sends primary ids, an item with an
                // itemId sends itemIds, otherwise ids. Example: itemId "" and id "123" send "123".
                val resource = when {
                    dataModel[0] is MyListItemUiModel && (dataModel[0] as MyListItemUiModel).id.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusWithPrimaryIdsInDB(dataModel.mapNotNull { (it as MyListItemUiModel).xApiShoppingListPrimaryId }, status)
                    !dataModel[0].itemId.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusWithItemIdsInDB(dataModel.map { it.itemId ?: "" }.toList(), status)
                    else -> myListSyncProductUseCaseImpl.updateCheckedStatusWithItemIdsInDB(dataModel.map { it.id ?: "" }.toList(), status)
                }

                // With PDS the local update is followed by a reload on success and on failure
                // alike, before the server request starts; a failure also posts the message or a
                // generic key.
                if (resource.status == Status.SUCCESS) {
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB(status == 1)
                    }
                } else {
                    dismissMyListProgressDialog()
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB()
                    }
                    errorMessageLiveData.postValue(resource.message?.toString() ?: "Generic Error Action")
                }
            }
            // The server update runs in both modes, with the same id choice as above.
            val resource = when {
                dataModel[0] is MyListItemUiModel && (dataModel[0] as MyListItemUiModel).id.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatusV2(dataModel.mapNotNull { (it as MyListItemUiModel).xApiShoppingListPrimaryId }, status)
                dataModel[0].itemId.isNullOrEmpty() -> myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.id ?: "" }.toList(), status)
                else -> myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.itemId ?: "" }.toList(), status)
            }

            if (resource.status == Status.SUCCESS) {
                // With PDS the reload already happened, so a server success reloads only without
                // it.
                if (!isListPdsComponentEnabled) {
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(status == 1)
                    } else {
                        fetchListFromDB(status == 1)
                    }
                }
            } else {
                dismissMyListProgressDialog()
                if (isFromAllList) {
                    fetchDealsAndProductsFromDB(status == 1)
                } else {
                    // A failed single-list reload uses isChecked false, so it cancels the pending
                    // move and shows the dialog.
                    fetchListFromDB()
                }
                errorMessageLiveData.postValue(resource.message?.toString() ?: "Generic Error Action")
            }
        }
    }

    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        // Only items inside sections are collected.
        val checkedList = mutableListOf<MyListBaseUiModel>()
        myListDataList.filterIsInstance<MyListUiModel>().forEach {
            checkedList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>().filter { items ->
                items.isSelected == 1
            })
        }
        return checkedList
    }

    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateMyListSyncItemCheckedStatusV2Action(this@ShoppingListViewModel, dataModel, status)
        }
    }

    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            // Unlike updateCheckedStatusInMyListSyncDB, this variant shows the progress dialog.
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
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, e.message), true)
        }
    }

    private fun uncheckAllListSyncItemsV2(title: String) {
        val checkedList = getAllCheckedItems()
        // With nothing checked no request is sent.
        if (checkedList.isNotEmpty()) {
            updateCheckedStatusInMyListSyncDBV2(checkedList, 0)
        }
        // The title must match exactly, trailing space included; this tracks the uncheck-all CTA
        // with the items that were checked.
        if(title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(checkedList)
        }
    }

    fun uncheckAllDeals() {
        val checkedList = getAllCheckedItems()
        // Uses the deals check request, with no tracking.
        if (checkedList.isNotEmpty()) {
            updateCheckedStatus(checkedList, 0)
        }
    }

    private fun customListUncheckAll(title: String) {
        // Unchecks the whole list on the server by list id; tracking then reads the checked items
        // from myListDataList.
        updateCustomListUncheckAllItems()
        if(title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(getAllCheckedItems())
        }
    }

    private fun removeProductCard(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        if (!isMyListProgressBarLoading)
            _isMyListProgressBarShown.postValue(ProgressBarData(true, Settings.GetSingltone().getAppContext().getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label)))
        // With an empty list nothing is deleted.
        if (itemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(itemsList, isDeleteAll)
        }
    }

    private fun deleteSelectedMyListSyncItemV2(dataModel: List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO){
            DeleteSelectedMyListSyncItemV2(isDeleteAll, dataModel, this@ShoppingListViewModel).run()
        }
    }

    fun performMyProductListToolItemAction(title: String): Unit {
        // Routes by title; the "Checked" title also triggers uncheck-all. Custom lists outside the
        // combined view, the combined view and the default list each have their own path.
        if (title == BannerUtils.getString(R.string.uncheck_all_items) || title == "Checked") {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|uncheck-all-items ",
                hashMapOf()
            )
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                customListUncheckAll(title)
            } else if (isFromAllList) {
                uncheckAllDealsAndProducts(title)
            }
            else {
                uncheckAllListSyncItemsV2(title)
            }
            return
        }

        // The CTA title takes the same routes without the tool-level action tracking;
        // setUncheckAllTrackAction runs inside them.
        if (title == "list-tools|cta-uncheck-all-items ") {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                customListUncheckAll(title)
            } else if (isFromAllList) {
                uncheckAllDealsAndProducts(title)
            }
            else {
                uncheckAllListSyncItemsV2(title)
            }
            return
        }
        if (title == BannerUtils.getString(R.string.delete_checked_items)) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-checked-items",
                hashMapOf()
            )
            // Checked items are saved for the delete retries before the delete starts.
            dataModelListForRetry = getAllCheckedItems()
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                deleteCustomListCheckedItems(dataModelListForRetry)
            } else if (isFromAllList) {
                deleteDealsAndProducts(dataModelListForRetry, false)
            }
            else {
                removeProductCard(dataModelListForRetry, false)
            }
            return
        }

        // Screen-state tracking is reset so the next load reports again. Custom lists delete all
        // items on the server by list id; other modes collect and delete every item.
        if (title == BannerUtils.getString(R.string.delete_all_items) || title == BannerUtils.getString(R.string.delete_this_list)) {
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "list-tools|delete-all-items",
                hashMapOf()
            )
            resetAnalyticsCall()
            if (MyListFeatureFlagUtils.isCustomListV1Enabled() && !isFromAllList) {
                deleteCustomListAllItems()
            } else {
                dataModelListForRetry = getAllMyListItems()
                if (isFromAllList) {
                    deleteDealsAndProducts(dataModelListForRetry, false)
                } else {
                    removeProductCard(dataModelListForRetry, true)
                }
            }
        }
    }

    fun performMyListToolItemAction(title: String) {
        // Only the delete-all-my-deals title acts; other titles are ignored.
        if (title == BannerUtils.getString(R.string.delete_all_my_deals)) {
            deleteSelectedListItem(getAllMyListItems(), true)
        }
    }

    // The first value is true when fewer products have plottable aisle info than the list holds items.
    fun getPlottableItemsData(baseUiModels: List<BaseUiModel>?): Pair<Boolean, List<PlottableProductInfo>>? {
        // A null input gives null. Example: 5 items in sections, 3 products with valid aisle info
        // of which 2 are unchecked and one lacks an image, give (true, 1 item): 3 plottable is
        // fewer than 5, and the count includes checked products.
        val productFeedItems = baseUiModels?.filterIsInstance<MyListUiModel>()
            ?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
        val productCardItems =
            productFeedItems?.filterIsInstance<MyProductListUiModel>()?.let { productCardItems ->
                var plottableCount = 0
                val filteredPlottableUncheckedProducts = productCardItems
                    .filter {
                        if (isAisleInfoValidForPlotting(it.aisleInfo)) {
                            plottableCount++
                            it.isSelected == 0
                        } else {
                            false
                        }
                    }
                // Title, id, image URL and quantity must all be non-blank; aisleInfo is non-null
                // here because items with null aisle info were filtered out above.
                val plottableItems = filteredPlottableUncheckedProducts.mapNotNull {
                    val productTitle = it.productTitle ?: ""
                    val id = it.id ?: ""
                    val productImageUrl = it.productImageUrl ?: ""
                    val productQuantity = it.productQuantity?.toString() ?: ""
                    if (productTitle.isNotBlank() && id.isNotBlank() &&
                        productImageUrl.isNotBlank() && productQuantity.isNotBlank()
                    ) {
                        PlottableProductInfo(
                            productName = productTitle,
                            productId = id,
                            productImageUrl = productImageUrl,
                            quantity = productQuantity,
                            aisleInfo = requireNotNull(it.aisleInfo),
                            productItemId = it.itemId ?: "",
                            isOutOfStock = it.isItemOutOfStock
                        )
                    } else {
                        null
                    }
                }

                Pair(plottableCount < (productFeedItems?.size ?: 0), plottableItems)
            }
        return productCardItems
    }

    val quickAddBundle: Bundle? get() {
        // Out-of-stock products are left out; an empty list still yields a bundle.
        return getCopyOfQuickAddData()?.let { quickAddData ->
            bundleOf("data_model" to quickAddData.filter { it?.isItemOutOfStock != true })
        }
    }

    fun getCopyOfQuickAddData(): List<ProductModel?>? {
        // Each product is copied with copy(), and an empty list is returned when nothing has been
        // posted.
        return quickAddLiveData.value?.map { it?.copy() } ?: emptyList()
    }

    fun retryListSyncAPI(action: String?) {
        // Maps each error key to the call to repeat: list reloads, checked-status updates, deletes
        // and the list-limit recheck.
        when (action) {
            "myListSyncGetAllErrorMultiList" -> {
                getAllListFromXAPI()
                fetchQuickAddData(false)
            }

            "myListSyncUpdateError" -> {
                val itemModel = dataModelListForRetry
                val status = statusForRetry
                updateCheckedStatusInMyListSyncDB(itemModel, status)
            }

            "myListSyncOOSDeleteError" -> {
                val itemsList = dataModelListForRetry
                deleteSelectedMyListSyncItemV2(itemsList)
            }

            "mylistDeleteAllError" -> {
                deleteCustomListAllItems()
            }

            "mylistDeleteAllCheckedItemsError" -> {
                val itemModel = dataModelListForRetry
                deleteCustomListCheckedItems(itemModel)
            }

            "CUSTOM_LIST_LIMIT_EXCEED_ERROR" -> {
                getCustomListV2GetAllListAPI()
                fetchQuickAddData(false)
            }

            "myListSyncDeleteError" -> {
                val itemModel = dataModelForRetry
                deleteSelectedMyListSyncItem(listOf(itemModel))
            }

            else -> {
                // Any other key repeats the full sync of the current mode.
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    syncCustomListFromServer(isFromAllList = isFromAllList)
                } else {
                    syncShoppingListFromServer(isFromAllList = isFromAllList)
                }
            }
        }
    }

    fun getProductTitle(): String {
        // Empty when no single delete has stored an item yet.
        return if (::dataModelForRetry.isInitialized) dataModelForRetry.title.orEmpty() else ""
    }

    fun fetchClippedDealsData(
        shouldFetchCachedData: Boolean = false,
        forceRefresh: Boolean = false,
        shouldFetchStoreAisleApi: Boolean = false,
        isChecked: Boolean? = false,
        // After items were deleted the deals are fetched again from the server, not from cache.
        deleteData: Boolean = false,
    ) {
        // Returns at once while a sync runs, so overlapping calls are dropped rather than queued.
        if (isSyncMyListDataRunning) {
            return
        }
        if (Utils.isNetworkAvailable()) {
            isInfoBannerSeen.value = userPreferences.isAllListsDismissibleInfoBannerShown()
            initiateMyListProgressDialog()
            isSyncMyListDataRunning = true
            try {
                syncMyListJob?.cancel()
                // checkOperation is set before the job so the reload sees it.
                checkOperation = isChecked ?: false
                syncMyListJob = viewModelScope.launch {
                    // The sync is forced after deletes or when forceRefresh is set.
                    val dataWrapper: com.dornerel.core.component.data.DataWrapper<*>? = shoppingListUseCase.syncMyListDataWithServerV2(
                        forceRefresh || deleteData,
                        shouldFetchStoreAisleApi
                    )
                    // Cleared before the result is read, so another fetch can start.
                    isSyncMyListDataRunning = false
                    // The cached grouping is refreshed from the database only when asked.
                    if (shouldFetchCachedData) {
                        refreshClippedDealsTab(forceRefresh)
                    }
                    // A failure hides the dialog, logs the code and posts the clipped-deals or the
                    // generic sync key depending on the flag.
                    if (dataWrapper?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            "Sync ${dataWrapper.errorCode} ${dataWrapper.message}"
                        )
                        if(MyListFeatureFlagUtils.isClippedDealsEnabled()){
                            errorMessageLiveData.value = "clippedDealsError"
                        }else{
                            errorMessageLiveData.value = "myListSyncGetAllError"
                        }

                    }
                }
            } catch (e: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse syncList job cancelled", errorMessage = e.message),
                    true
                )
            }
        } else {
            // Offline, the current grouping is refreshed from the database and the offline error
            // is shown.
            refreshClippedDealsTab(forceRefresh)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    fun refreshClippedDealsTab(forceRefresh: Boolean = false) {
        when (selectedMyListType) {
            // Picks the database read for the current grouping.
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
        }
    }

    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                // The grouping is checked before and after the read, so a result is dropped when
                // the user switched grouping meanwhile.
                if (selectedMyListType != MyListTypes.CATEGORY)
                    return@launch
                val categoryDataModel =
                    shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                        filterCheckList, MyListTypes.CATEGORY
                    )
                if (selectedMyListType != MyListTypes.CATEGORY)
                    return@launch
                returnMyListData(categoryDataModel)
                shoppingListApiCallJob?.cancel()
            }
        } catch (e: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMessage = e.message),
                true
            )
        }
    }

    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (selectedMyListType != MyListTypes.STORE_AISLES)
                    return@launch

                val response = shoppingListUseCase.fetchStoreAisleForClippedDeals(filterCheckList)
                // A null response is ignored.
                response?.let {
                    LogAdapter.debug(TAG, "STORE_AISLES API Response: ${it.data} ${it.message}")
                    if (selectedMyListType == MyListTypes.STORE_AISLES)
                        returnMyListData(it)
                }
            }
        } catch (e: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMessage = e.message),
                true
            )
        }
    }

    private fun fetchMostRecentForClippedDeals() {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (selectedMyListType != MyListTypes.MOST_RECENT)
                    return@launch
                // The most recent grouping is read from the database with the refine filters.
                val mostRecentDataModel =
                    shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                        filterCheckList, MyListTypes.MOST_RECENT
                    )
                LogAdapter.debug(TAG, "Most recent data and message: ${mostRecentDataModel.data} ${mostRecentDataModel.message}")
                if (selectedMyListType == MyListTypes.MOST_RECENT) {
                    returnMyListData(mostRecentDataModel)
                }
            }
        } catch (ce: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMessage = ce.message),
                true
            )
        }
    }

    fun returnMyListData(it: Resource<MyListDataModel>?) {
        // The dialog is hidden and, on success, a null or empty list becomes empty. Expanded state
        // is carried over before the list is cleared and refilled.
        dismissMyListProgressDialog()
        if (it?.status == Status.SUCCESS) {
            it.data?.apply {
                if (uiModelList.isNullOrEmpty()) {
                    uiModelList = emptyList()
                }

                updateExpandedState(uiModelList)

                myListDataList.clear()
                // With PDS off, the header pill model goes first.
                if (!MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    myListDataList.add(headerFilterPillUiModel as BaseUiModel)
                }
                // With clipped deals on, eligible UPCs are attached when the first entry is a
                // margin, a section starting with a deal, or a section starting with a deal with
                // eligible items; otherwise entries are added as they are.
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.isNotEmpty()) {
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.first() is MyListMarginUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.first() is MyListUiModel && (uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && (uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else {
                        myListDataList.addAll(uiModelList)
                    }
                } else {
                    myListDataList.addAll(uiModelList)
                }

                // PDS posts the department filter, otherwise the full list.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    returnDealsBasedOnDeptSelected()
                } else {
                    _shoppingListMyDealsLiveData.postValue(myListDataList)
                }
            }
        } else if (it?.status == Status.ERROR) {
            // An error logs and posts the message, or an empty string.
            LogAdapter.error(TAG, Util.formatLog("MyListResponse", it?.errorCode, it?.message), true)
            errorMessageLiveData.value = it?.message ?: ""
        }
        // The clipped-coupon flag is reset on every call, whatever the status.
        UserUtils.setUserClippedCoupon(Settings.GetSingltone().appContext, false)
    }

    // Attaches eligible item UPCs to each deal; in the category view the first deal having
    // eligible items is flagged and its position remembered.
    private fun applyEligibleItemsToDeals(
        list: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        // Flat lists starting with a margin get UPCs on each eligible deal, with no first-deal
        // flag.
        val updatedList = mutableListOf<BaseUiModel>()
        if (list.first() is MyListMarginUiModel) {
            for (model in list) {
                if (model is MyListDealsWithEligibleItemsUiModel) {
                    val upcs = model.getUpcs(offersDBManager)
                    updatedList.add(model.copy(upcs = upcs))
                    continue
                }
                updatedList.add(model)
            }
            return updatedList
        }
        // Position counts each section and each eligible deal, not other items. Example: section A
        // with a product and D1 (UPCs) then B with D2: A is 1, D1 2 and flagged first, B 3, D2 4.
        var position = 0
        var isFirstDealFound = false
        for (model in list) {
            if (model is MyListUiModel) {
                position++
                model.itemList.forEachIndexed { index, item ->
                    if (item is MyListDealsWithEligibleItemsUiModel) {
                        position++
                        val upcs = item.getUpcs(offersDBManager)
                        // Deals without UPCs are stored back unchanged.
                        if (!upcs.isNullOrEmpty()) {
                            if (selectedMyListType == MyListTypes.CATEGORY && !isFirstDealFound) {
                                model.itemList[index] = item.copy(isFirstDealHavingEligibleItem = true, upcs = upcs)
                                firstDealHavingEligibleItemPosition = position
                                isFirstDealFound = true
                            } else {
                                model.itemList[index] = item.copy(upcs = upcs)
                            }
                        } else {
                            model.itemList[index] = item
                        }
                    }
                }
                updatedList.add(model)
                continue
            }
            updatedList.add(model)
        }
        return updatedList
    }

    fun displayEligibleItemLoadingView() {
        // An empty product list at the remembered position shows loading there.
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, ArrayList())
    }

    fun resetErrorFlags() {
        // Clears the use case's error flag.
        shoppingListUseCase.setErrorFlag(false)
    }

    /**
     * Retries the action that failed for the given error key
     */
    fun handleErrorAction(action: String?) {
        action?.let {
            // Update and delete retries need a stored selectedItem; catalog keys repeat the last
            // position-based lookup; sync keys refetch with cached refresh, force and aisle API
            // on.
            when (it) {
                "mylistUpdateError" -> {
                    selectedItem?.let { item -> updateCheckedStatus(listOf(item), selectedItemState) }
                }

                "mylistDeleteError" -> {
                    selectedItem?.let { item -> deleteSelectedListItem(listOf(item)) }
                }

                "clippedDealsNoEligibleItems",
                "clippedDealsFirstOfferError",
                "clippedDealsEligibleItemsError" -> {
                    catalogUPCApiCall(
                        currentEligibleItemUPCs,
                        currentEligibleItemPosition
                    )
                }

                "clippedDealsError", "Generic Error Action", "No data" -> {
                    fetchClippedDealsData(
                        true,
                        true,
                        true
                    )
                }
            }
        }
    }

    fun isErrorNotFromListSyncApi(it: String?): Boolean {
        // True for null and for any key other than these six sync keys.
        return it != "myListSyncCreateError" && it != "myListSyncDeleteError" &&
                it != "myListSyncGetAllError" && it != "myListSyncAddError" &&
                it != "myListSyncUpdateError" && it != "myListSyncOOSDeleteError"
    }

    private fun deleteSelectedListItem(
        dataModel: List<MyListBaseUiModel>,
        isFromDeleteAllDeals: Boolean = false
    ) {
        viewModelScope.launch {
            // A null flow from the use case means nothing is collected.
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)
                ?.flowOn(Dispatchers.IO)
                ?.collect(
                    DeleteSelectedListItemCollector(
                        this@ShoppingListViewModel,
                        dataModel,
                        isFromDeleteAllDeals
                    )
                )
        }
    }

    /**
     * Method to update the clip count & post it to the clipped deals count live data
     */
    internal fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
        // Null input leaves the count unchanged; rows with itemType 0 are excluded: 5 rows with 2
        // of type 0 give 3. It uses setValue, so it must run on the main thread.
        clippedDeals?.let {
            clipCount = it.filter { item -> item.itemType != 0 }.size
            _clippedDealsCountLiveData.value = clipCount
        }
    }

    /**
     * API call to update checked status
     */
    internal fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        try {
            // dataModel must be non-empty; the previous update is cancelled before the new one
            // starts.
            initiateMyListProgressDialog()
            updateStatusApiJob?.cancel()
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateDealItemCheckedStatus(dataModel, status)
            }
        } catch (e: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("MyListResponse updateChecked job cancelled", errorMessage = e.message),
                true
            )
        }
    }

    fun catalogUPCApiCall(upcs: List<String>, data: MyListDealsWithEligibleItemsUiModel? = null) {
        // A copy of the UPCs is passed, so later changes to the caller's list do not reach the
        // lookup.
        ArrayList(upcs).let {
            jobs.add(
                doInIo {
                    catalogUpcApiCall(
                        it,
                        this@ShoppingListViewModel,
                        data = data
                    )
                }
            )
        }
    }

    /**
     * The deal card's eligible items button: toggles the card, and on the first expand loads the
     * card's eligible items from its UPCs.
     */
    fun updateExpandCollapseDealsWithWeeklyItems(data: MyListDealsWithEligibleItemsUiModel) {
        data.updateExpandedState(data.expanded)
        // Items load only on an expand with none loaded yet and UPCs present.
        if (data.expanded && data.eligibleItemsStateList.isEmpty() && !data.upcs.isNullOrEmpty()) {
            catalogUPCApiCall(data.upcs, data)
        }
    }

    fun catalogUPCApiCall(upcs: List<String>, position: Int) {
        // Posts an empty result first and remembers the UPCs and position for retry. It uses
        // setValue, so it must be called on the main thread.
        _eligibleProducts.value = (Pair(
            position,
            ArrayList()
        ))
        currentEligibleItemUPCs = upcs
        currentEligibleItemPosition = position
        val upcList = ArrayList(upcs)
        NetworkFactory.getCatalogFactoryInstance().setCallBack(
            object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    if (null != response) {
                        val parser = ProductParser()
                        // The new response shape is parsed from its docs when the migration flag
                        // is on, otherwise the old products list is used.
                        val productsArray =
                            if (isFilterProductsApiMigrationEnabled())
                                parser.parseAndMapNewDataToProduct(response.response?.docs)
                            else
                                response.products
                        if (productsArray?.isNotEmpty() == true) {
                            val upcProductList = arrayListOf<ProductObject>()
                            productsArray.forEach { product ->
                                product?.let {
                                    val productObject =
                                        parser.parseCatalogProduct(it, false)
                                    if (null != productObject) {
                                        upcProductList.add(productObject)
                                    }
                                }
                            }
                            // Products that fail to parse are skipped; none left posts the
                            // no-eligible-items key.
                            if (upcProductList.isNotEmpty()) {
                                _eligibleProducts.value =
                                    (Pair(
                                        position,
                                        upcProductList
                                    ))
                            } else {
                                errorMessageLiveData.value =
                                    "clippedDealsNoEligibleItems"
                            }
                        } else {
                            // With no products, the first product error code is kept and the
                            // first-offer key posted; a null response posts nothing.
                            val errorStatusCode = response.productErrors?.getOrNull(0)?.code
                            errorId = errorStatusCode
                            errorMessageLiveData.value =
                                "clippedDealsFirstOfferError"
                            if (response.productErrors?.isNotEmpty() == true) {
                                LogAdapter.verbose(
                                    "",
                                    "Error: ProductCatalog, Code:" + response.productErrors?.get(0)?.code + " Message: "
                                            + response.productErrors?.get(0)?.message,
                                    true
                                )
                            }
                        }
                    }
                }

                override fun onError(networkError: NetworkError) {
                    errorId = networkError.errorCode
                    LogAdapter.error(
                        TAG, Util.formatLog(
                            "${ADDITIONAL_CATALOG_API_TAG}  ${networkError.errorCode} ",
                            errorMessage = networkError.errorString
                        ), true
                    )
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }
        ).fetchBPNOrUPCProductsList(
            upcList, UserPreferences(Settings.GetSingltone().appContext).storeId, "UPC"
        ).startNwConnection()
    }

    internal fun isFilterProductsApiMigrationEnabled() = isFilterProductsApiMigrationEnabled

    /**
     * to set first eligible deal item expanded as false
     */
    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> =
        arrayListOf<BaseUiModel>().apply {
            // Only the first deal with eligible items is replaced by a copy with expanded false;
            // later ones keep their instance and state. Example: [product, D1 expanded, D2
            // expanded] gives [product, D1 collapsed copy, D2 expanded].
            var isFirstItemProcessed = false
            for (item in data) {
                when {
                    item is MyListDealsWithEligibleItemsUiModel && !isFirstItemProcessed -> {
                        item.copy(expanded = false).let {
                            add(it)
                            isFirstItemProcessed = true
                        }
                    }

                    item is MyListDealsWithEligibleItemsUiModel -> {
                        add(item)
                    }

                    else -> add(item)
                }
            }
        }

    override fun onClick(dataModel: BaseUiModel) {
        // With custom lists on and the screen opened from a product, the active list is saved
        // first.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(
                shoppingListDataModel
            )
        }
        if (dataModel is MyListDealsWithEligibleItemsUiModel) {
            if (!dataModel.expanded) {
                // Only a collapsed deal loads. The category name is "Checked" for checked deals,
                // the section title or "Unknown, Ask for Help" by aisle, the title or "EMPTY" by
                // recency, the category name by category.
                eligibleItemsCategoryName = if (dataModel.isSelected == 1) {
                    "Checked"
                } else if (selectedMyListType == MyListTypes.STORE_AISLES) {
                    dataModel.sectionTitle.takeUnless { it.isNullOrEmpty() } ?: "Unknown, Ask for Help"
                } else if (selectedMyListType == MyListTypes.MOST_RECENT) {
                    dataModel.sectionTitle ?: "EMPTY"
                } else if (selectedMyListType == MyListTypes.CATEGORY) {
                    dataModel.categoryName
                } else {
                    null
                }
                eligibleItemsDealId = dataModel.id

                dataModel.upcs?.let {
                    if (it.isNotEmpty()) {
                        // With custom lists and PDS both on, the lookup is tied to the deal model;
                        // otherwise to its position.
                        if (MyListFeatureFlagUtils.isCustomListV1Enabled() && MyListFeatureFlagUtils.isListPdsComponentEnabled())
                            catalogUPCApiCall(it, dataModel)
                        else
                            catalogUPCApiCall(it, dataModel.position)
                    }
                }
            }
        } else if (dataModel is MyListDealsUiModel) {
            dataModel.upcs?.let {
                if (it.isNotEmpty()) {
                    catalogUPCApiCall(it, dataModel.position)
                }
            }
        }
    }

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        viewModelScope.launch {
            // The spinner stops on each emission of the clip flow.
            _progressSpinnerStatus.value = true
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect {
                    _progressSpinnerStatus.value = false
                }
        }
    }

    /**
     * Removes a product card from the shopping list UI and triggers a corresponding delete operation.
     *
     * This function handles both deals-related entries (such as `MyListDealsUiModel` or
     * `MyListDealsWithEligibleItemsUiModel`) and regular `MyListBaseUiModel` entries.
     * It first updates the UI by deleting the selected item(s) from the list, and then
     * performs a backend delete operation to remove the item(s) from the remote sync storage.
     *
     * @param dataModel The UI model of the item to remove. Can be a supported deal model or a base list model.
     * @param id The unique identifier associated with the backend delete operation.
     */
    fun removeProductCard(dataModel: Any, id: String?) {
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel,
            is MyListDealsUiModel -> {
                // Deals use the database delete-status flow; other items are stored for retry and
                // deleted through the sync path.
                deleteSelectedListItem(listOf(dataModel) as List<MyListBaseUiModel>)
            }
            else -> {
                dataModelForRetry = dataModel as MyListBaseUiModel
                deleteSelectedMyListSyncItem(listOf(dataModel))
            }
        }
        // Deletes the item on the server; the progress dialog is dismissed on failure
        // and the sync update is posted either way.
        doInIo {
            initiateMyListProgressDialog()
            // id must be non-null; the active list id is sent only with custom lists enabled.
            val deletedItemResult = myListSyncProductRepositoryImpl.deleteBPNToMyListSync(
                listOf(id!!),
                false,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    ShoppingListUtils.getActiveShoppingListId() else null
            )
            if (deletedItemResult?.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                dismissMyListProgressDialog()
            }
            _listSyncUpdated.postValue(true)
        }
    }

    /**
     * Navigates to the RewardDetailsScreen, calling the fetch Api when the
     * uiModel data is not in the DB for RedemptionId.
     *
     * @param id The Id associated with RedemptionId of the original Deal or Reward.
     */
    internal fun navigateToRewardDetailsScreen(id: String?) {
        val rewardsItemUiData = Ref.ObjectRef<BaseUiModel?>()
        viewModelScope.launch {
            // With no database data, or no cached reward for the id, the rewards are fetched from
            // the server: when the inner run yields null, the elvis below calls
            // callFetchRewardsApi too.
            myGroceryRewardsUseCase.getDataFromRewardsAndDealsProductDB()?.run {
                rewardsItemUiData.element = id?.let {
                    myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)
                }?.dataList?.first()
                rewardsItemUiData.element?.run {
                    callScreenNavigation(this)
                }
            } ?: callFetchRewardsApi(id)
        }
    }

    internal suspend fun callFetchRewardsApi(id: String?) {
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            // After a successful fetch the cache is searched again; a match navigates and returns,
            // otherwise the dialog is just hidden.
            val result = myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)
            if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                result.data?.run {
                    id?.let { myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it) }
                        ?.dataList?.first()?.run {
                            callScreenNavigation(this)
                            dismissMyListProgressDialog()
                            return
                        }
                }
                dismissMyListProgressDialog()
            } else {
                LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
                // A failed fetch posts the detail-navigation key.
                errorMessageLiveData.value = "myListDetailNavError"
                dismissMyListProgressDialog()
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Navigates to the Reward Details screen for a given reward.
     *
     * This function notifies that the flow originates from the shopping list and then navigates
     * to the reward details screen with the given reward data.
     *
     * @param rewardsItemUiData The [BaseUiModel] containing the reward information to be displayed.
     */
    internal fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        // means it is from MyList
        (rewardsItemUiData as RewardsItemUiData).isMyListOfferDetailsFlow = true
        // The model must be a RewardsItemUiData, as the cast throws otherwise; the flag is set
        // before navigating.
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.rewardDetailFragment, Bundle().apply {
                putParcelable("data_model", rewardsItemUiData)
            })
    }

    /**
     * Navigates to the offer details screen with the given offer data.
     *
     * @param dataModel The [BaseUiModel] containing the offer information.
     */
    internal fun navigateToOfferDetails(dataModel: BaseUiModel) {
        // Weekly-special deals with eligible items are mapped to MyListDealsUiModel before they
        // are put in the bundle.
        screenNavigationLiveData.value = ScreenNavigation(
            3002,
            Bundle().apply {
                putParcelable(
                    "data_model",
                    if (dataModel is MyListDealsUiModel) {
                        dataModel
                    } else {
                        (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
                    }
                )
            })
    }

    /**
     * Fetches dynamic ad data from the Google Ad Manager SDK using predefined parameters.
     *
     * This method retrieves the ad unit ID from application resources, clears any previous ad response,
     * generates a correlator ID for ad tracking, and initiates an asynchronous call to fetch the ad using [googleAdsUseCase].
     *
     * Any previous fetch job is cancelled before proceeding.
     * A successful result is processed via [handleGAMResponse].
     */
    fun fetchAdsFromGoogleAdManagerSDK() {
        GAMUtil.generateCorrelatorId()
        // The old ad is cleared before the request starts.
        googleAdResponseReceived.value = null
        val adUnitId = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
        try {
            gamAdsJob?.cancel()
            gamAdsJob = doInIo {
                val googleAdResponse = googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                    "mylist",
                    placement = adUnitId,
                    designType = "carouselSmallBanner"
                )
                // Only a successful, non-null response is mapped and enables the ad flag.
                if (googleAdResponse.status == Status.SUCCESS && googleAdResponse.data != null) {
                    handleGAMResponse(googleAdResponse)
                    isGoogleAdEnabled = true
                }
            }
        } catch (e: CancellationException) {
            reportError(e)
        }
    }

    /**
     * Handles the response received from Google Ad Manager SDK.
     *
     * This method processes the Google Ad response, transforms it into an [AEMZoneUiModel],
     * and updates the necessary states if valid ad data is present.
     *
     * @param googleAdResponse The [Resource] wrapping the [NativeCustomFormatAd] received from the Google Ad Manager SDK.
     */
    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd?>) {
        val googleAdData = googleAdResponse.data
        googleAdData?.let {
            // The ad is copied into a new zone model carrying the same ad unit id.
            val aemZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                googleAdData,
                AEMZoneUiModel(
                    dataList = emptyList(),
                    adUnitId = Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
                )
            )
            // The sponsored tracking map is set before the state changes.
            setGoogleAdsSponsoredTrackMap(listOf(aemZoneUiModel))
            googleAdResponseReceived.value = aemZoneUiModel
        }
    }

    /**
     * handle google ad click
     * @param dataModel AEMZoneUiModel
     */
    private fun handleCommonCTALinkTypeClick(dataModel: AEMZoneUiModel) {
        val navigateToNextScreenEvent = navigateToNextScreen
        val bundle = Bundle()
        var title: String? = null
        // Aisle links with no landing title get the shop-by-aisle title.
        if (dataModel.ctaLinkType.equals("aisles")
            && ((dataModel.ctaLandingPgTitle).isNullOrEmpty())){
            dataModel.ctaLandingPgTitle = Settings.GetSingltone().appContext
                .getString(com.dornerel.mcommerce.android.R.string.shop_by_aisle_title)
        }
        // App-screen links send their link query as the push section, other links their link type.
        if(dataModel.ctaLinkType != null && "appscreen".equals(dataModel.ctaLinkType,true)){
            bundle.putString("pushsection", dataModel.ctaLink?.query ?: "")
        }else{
            bundle.putString("pushsection", dataModel.ctaLinkType ?: "")
        }
        // Title example: after replaceMultipleWhiteSpaces and lowercasing, "fresh deals-50%"
        // becomes "freshdeals-50".
        title = dataModel.title?.replaceMultipleWhiteSpaces()?.lowercase()
        title = title?.removeSpecialCharWithSpace()
        val productModel = dataModel
        bundle.putParcelable("productModel",
            productModel)
        bundle.putString("aemZoneAnalytics",
            dataModel.aemZoneAnalytics)
        bundle.putString("google_banner_title",
            title)
        bundle.putParcelable("aem_landing_page_data",
            productModel)
        bundle.putString("selectedStoreId",
            UserPreferences(Settings.GetSingltone().appContext).storeId)
        bundle.putString("aemZoneAnalyticsValue",
            dataModel.aemZoneAnalytics)
        bundle.putString("data_model",
            dataModel.ctaLink?.query)
        bundle.putString("tab_name",
            "uma_add_all_coupons")
        bundle.putString("NAV_DATA",
            "cta:lp-my-list|linkclick|$title")
        // The global shopping-list flag is set before the deep-link map is filled and navigation
        // is posted.
        com.dornerel.mcommerce.android.util.Constants.IS_FROM_SHOPPING_LIST = true
        com.dornerel.mcommerce.android.util.AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                "sf.nav" to "cta:lp-my-list|linkclick|$title",
                "sf.mediaplacement" to "small-banner#sponsored#[ROW]#[SLOT]",
                "sf.action" to "screenLoad"
            )
        )
        navigateToNextScreenEvent.postValue(
            ScreenNavigation(
                com.dornerel.mcommerce.android.R.id.navigate_using_deeplink_map,
                bundle))
    }

    /**
     * check Google Ad View impression
     */
    fun checkGoogleAdViewImpression() {
        // A null placement is checked as "", and the impression is tracked only when it is not yet
        // tracked.
        googleAdResponseReceived.value?.let { googleAdUIModel ->
            if (isGoogleAdImpressionNotTracked(googleAdUIModel.placement ?: "")) {
                trackGoogleAdsImpression(googleAdUIModel.placement ?: "",
                    googleAdUIModel.googleAdObject)
            }
        }
    }

    /**
     * return the string removing all special character
     * @return filtered String
     */
    private fun String.removeSpecialCharWithSpace(): String {
        // Keeps only ASCII letters, digits and hyphens, so spaces are removed as well: "a b!"
        // gives "ab".
        return this.replace(Regex("[^a-zA-Z0-9-]"), "")
    }

    /**
     * @return Checks whether should List Suggestions be shown or not
     */
    fun shouldListSuggestionsBeShown(firstTimeListSuggestionsShownDate: String?): Boolean {
        // With no stored date, or an empty one, suggestions show; otherwise TimeUtil compares the
        // date with now over the day count.
        firstTimeListSuggestionsShownDate?.let {
            if (it.isNotEmpty()) {
                return TimeUtil.showListSuggestionSinceLastShown(
                    it,
                    System.currentTimeMillis().toString(),
                    (minDisplayDays).toString())
            }
        }
        return true
    }

    /**
     * @return Checks whether the unchecked item count is below the minimum list item count
     */
    fun isMinimumListCount() =
        totalUncheckedBPNAndFFTCount < aemPreferences.minListItemCount

    /**
     * Data for sticky banner
     * @param isListEmpty Boolean
     * @return DealsMemberCodeUIModel
     */
    fun getStickyBannerMemberUIModel(isListEmpty: Boolean = true): DealsMemberCodeUIModel {
        // The title uses the hyphen-formatted phone, or the QR-code title without one; the
        // collapsed title uses the unformatted phone.
        val phone = phoneNumberUsedInStore
        val isPhoneAvailable = phone.isNotNullOrEmpty()
        val stickyBannerData = DealsMemberCodeUIModel()
        val formattedPhone = stickyBannerData.getHyphenFormatPhoneNumber(phone)
        val title = if (formattedPhone.isNotNullOrEmpty()) {
            String.format(
                Settings.GetSingltone().appContext.getString(
                    com.dornerel.mcommerce.android.R.string.deals_member_banner_phone_title),
                formattedPhone)
        } else {
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.deals_member_banner_qr_code_title)
        }
        val collapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.deals_member_banner_phone_title),
            phone)
        // The member banner shows only with the state flag on and a non-empty list.
        val isMemberVisible = userPreferences.ismState && !isListEmpty
        val updatedCollapsedTitle = String.format(
            Settings.GetSingltone().appContext.getString(
                com.dornerel.mcommerce.android.R.string.product_detail_collapsed),
            collapsedTitle)
        return DealsMemberCodeUIModel(
            isMemberVisible,
            isPhoneAvailable,
            formattedPhone,
            title,
            updatedCollapsedTitle)
    }

    /**
     * Track Actions for product or free form text
     * @param myListBaseUiModel MyListBaseUiModel?
     * @param isChecked Boolean
     */
    internal fun trackCheckUncheckAction(myListBaseUiModel: MyListBaseUiModel?, isChecked: Boolean = false) {
        // Products send ";id;quantity;;;" with the quantity only in the combined view: id 123 with
        // quantity 2 gives ";123;2;;;", otherwise ";123;;;;". Weighted items send their selected
        // weight, and a missing quantity sends "1".
        val dataMap = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        if (myListBaseUiModel is MyProductListUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
            // Weight for weighted items, otherwise the quantity (defaults to 1)
            val quantity = (myListBaseUiModel as? MyProductListUiModel)?.run {
                selectedWeight?.takeIf { isWeightedItem() } ?: (myListBaseUiModel as MyProductListUiModel).productQuantity?.toString()
            } ?: "1"
            dataMap[DataKeys.PRODUCTS] = ";${id};${if (isFromAllList) quantity else ""};;;"
        }
        if (myListBaseUiModel is MyListItemUiModel) {
            dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
        } else if (myListBaseUiModel is MyListDealsUiModel) {
            val dealsItemType = getDealsItemTypeForAnalytics(myListBaseUiModel)
            dataMap[DataKeys.USER_MESSAGES] = "my-items|$dealsItemType"
        }
        if (isFromAllList) {
            dataMap[DataKeys.SUBSECTION3] =
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current)
        }
        // Each item reports a check once and an uncheck once until clearTrackActions.
        id?.let {
            if (isChecked) {
                val action =
                    if (isFromAllList) "checked_item_to_list"
                    else "list-tools|checked_item"
                if (!isAnalyticsTriggeredForIds(id, action)) {
                    addActionTriggeredToList(id, action)
                    ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
                }
            } else {
                val action =
                    if (isFromAllList) "unchecked_item_to_list"
                    else "list-tools|unchecked_item"
                if (!isAnalyticsTriggeredForIds(id, action)) {
                    addActionTriggeredToList(id, action)
                    ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
                }
            }
        }
    }

    /**
     * Track swipe to delete action for product or free form text
     * @param myListBaseUiModel MyListBaseUiModel?
     */
    internal fun trackSwipeToDelete(myListBaseUiModel: MyListBaseUiModel?) {
        val dataMap = HashMap<DataKeys, Any>()
        // A swipe-delete of an id is reported once; in the combined view the current pill is
        // added.
        var id: String? = myListBaseUiModel?.id
        id?.let {
            val action: String = "remove_item_from_list_swipe"
            if (!isAnalyticsTriggeredForIds(id, action)) {
                if (isFromAllList) {
                    dataMap[DataKeys.SUBSECTION3] =
                        getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                            .toLowerCase(LocaleList.current)
                }
                if (myListBaseUiModel is MyListItemUiModel) {
                    dataMap[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
                } else if (myListBaseUiModel is MyProductListUiModel) {
                    dataMap[DataKeys.USER_MESSAGES] = "my-items|product"
                    // Weight for weighted items, otherwise the quantity (defaults to 1)
                    val quantity = (myListBaseUiModel as? MyProductListUiModel)?.run {
                        selectedWeight?.takeIf { isWeightedItem() } ?: (myListBaseUiModel as MyProductListUiModel).productQuantity?.toString()
                    } ?: "1"
                    dataMap[DataKeys.PRODUCTS] = ";${id};${if (isFromAllList) quantity else ""};;;"
                }
                addActionTriggeredToList(id, action)
                ShoppingListAnalyticsHelper.trackActionShoppingList(action, dataMap)
            }
        }
    }

    fun isAnalyticsTriggeredForIds(id: String, actionType: String): Boolean {
        // Ids never seen return false.
        return trackActionListPerIds[id].orEmpty().contains(actionType)
    }

    fun addActionTriggeredToList(id: String, actionType: String) {
        // Repeated actions are appended to the id's list.
        if (trackActionListPerIds.containsKey(id)) {
            trackActionListPerIds[id]?.add(actionType)
        } else {
            trackActionListPerIds[id] = mutableListOf(actionType)
        }
    }

    internal fun clearTrackActions() {
        // Clears the per-id actions and allows the screen state to be reported again.
        trackActionListPerIds.clear()
        isTrackStateTriggered = false
    }

    /**
     * Track Actions for applying different sort order
     */
    fun trackStateOnApplyingSort() {
        val dataMap = HashMap<DataKeys, Any>()
        // The nav value joins the non-null subsections with ":". In the combined view the third
        // subsection is the current pill.
        val subSection = if (isFromAllList) {
            dataMap[DataKeys.SUBSECTION3] =
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString()
                    .toLowerCase(LocaleList.current)
            listOfNotNull(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection1,
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection2,
                getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current),
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN.adobeName?.subsection4)
                .joinToString(":")
        } else {
            listOfNotNull(AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection1,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection2,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection3,
                AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE.adobeName?.subsection4)
                .joinToString(":")
        }
        dataMap.put(DataKeys.NAV,
            String.format("cta:%s|button|apply", subSection))
        // The exhaustive when needs a new branch for any added MyListTypes value.
        dataMap.put(DataKeys.SHOPPING_LIST_SORT_SELECTION,
            when (selectedMyListType) {
                MyListTypes.CATEGORY -> "category"
                MyListTypes.STORE_AISLES -> "store-aisle"
                MyListTypes.MOST_RECENT -> "most-recent"
            })
        // The combined view reports on the all-lists detail screen, other views on the shopping
        // list detail page.
        val screenName = if (isFromAllList){
            AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN
        }else{
            AnalyticsScreen.SHOPPING_LIST_DETAIL_PAGE
        }
        ShoppingListAnalyticsHelper.trackStateShoppingList(screenName, dataMap)
    }

    fun triggerTrackStateAnalytics() {
        // Posts at most once until isTrackStateTriggered is cleared.
        if (!this.isTrackStateTriggered) {
            triggerTrackStateAnalytics.postValue(true)
            isTrackStateTriggered = true
        }
    }

    fun errorTrackAction(
        errorActionName: String,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?,
    ) {
        val analyticsMap = HashMap<DataKeys, Any>()
        // Null fields are left out of the map.
        errorFeature?.let { analyticsMap[DataKeys.ERROR_FEATURE] = it }
        errorMessage?.let { analyticsMap[DataKeys.ERROR_MESSAGE] = it }
        errorId?.let { analyticsMap[DataKeys.ERROR_ID] = it }

        ShoppingListAnalyticsHelper.trackActionShoppingList(errorActionName, analyticsMap)
    }

    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        val analyticsMap = HashMap<DataKeys, Any?>()
        // The tracking helper runs inside doInIo with this instance.
        this.doInIo { trackUncheckAllAction(this@ShoppingListViewModel, checkedList, analyticsMap) }
    }

    internal fun getCheckedItemCountPref(dataModel: List<MyListBaseUiModel>): MyListItemCountPref {
        val myListItemCountPref = MyListItemCountPref(
            MyListItemTotalCount(),
            MyListItemCheckedCount()
        )
        // Deals are counted by type whether checked or not: two grocery-rewards deals and a store
        // coupon give 2 rewards and 1 deal. Checked products add a product count plus one per
        // clipped offer, checked free text adds to its own count.
        if (dataModel.isNotEmpty()) for (data in dataModel) {
            when (data) {
                is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                    when (data.itemType) {
                        Constants.OfferType.GROCERY_REWARDS.stringValue -> myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1

                        Constants.OfferType.WEEKLY_SPECIALS.stringValue -> myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1

                        Constants.OfferType.STORE_COUPON.stringValue,
                        Constants.OfferType.PERSONALIZED_DEALS.stringValue,
                        Constants.OfferType.COUPON_CENTER.stringValue,
                        Constants.OfferType.MANUFACTURE_COUPON.stringValue,
                        Constants.OfferType.UPC.stringValue,
                        Constants.OfferType.SIMPLE_NUTRITION.stringValue -> {
                            myListItemCountPref.myListItemCheckedCount.dealsCheckedItems += 1
                        }

                        else -> {}
                    }
                }

                is MyListDealsUiModel -> {
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            Constants.OfferType.GROCERY_REWARDS.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                            }
                            Constants.OfferType.WEEKLY_SPECIALS.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                            }
                        }
                    }
                }

                is MyProductListUiModel -> {
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            ItemType.FREE_FORM_TEXT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                            }
                            ItemType.ACTUAL_PRODUCT.stringValue -> {
                                getCouponData(data).offers?.forEach {
                                    if (it != null && it.isClipped) {
                                        myListItemCountPref.myListItemCheckedCount.clippedCouponsCheckedItems += 1
                                    }
                                }
                                myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                            }
                        }
                    }
                }

                is MyListItemUiModel -> {
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            ItemType.FREE_FORM_TEXT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                            }
                            ItemType.ACTUAL_PRODUCT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                            }
                        }
                    }
                }
            }
        }
        return myListItemCountPref
    }

    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        // Keeps offers that are clipped or not applied; the count above then adds only the clipped
        // ones.
        val listOfOffers = data.offers.filter { offer ->
            offer.isClipped || !offer.isApplied
        }

        return UMACouponViewData(
            offers = listOfOffers,
            productId = data.id
        )
    }

    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        // The use case checks the item type in order; a type matching none gives "".
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

    fun createNewList(listName: String) {
        // A pending create or rename is cancelled. On success a model for the new list is posted
        // only when the response carries a list id; a failure posts the server message.
        if (Utils.isNetworkAvailable()) {
            createOrEditListApiCallJob?.cancel()
            createOrEditListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                createOrEditApiCallInProgress.postValue(true)
                val response = myListSyncProductUseCaseImpl.createNewCustomList(listName)
                createOrEditApiCallInProgress.postValue(false)
                if (response.status == Status.SUCCESS) {
                    val listSyncResponse = response.data as MyListSyncCreateListResponse?
                    listSyncResponse?.response?.let {
                        if (it.listId != null) {
                            val data = ShoppingListDataModel(it.listId, true, it.listName)
                            onNewCustomListCreated.postValue(data)
                        }
                    }
                } else {
                    createOrEditApiErrorMessages.postValue(response.message)
                }
            }
        } else {
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Deletes all items of the current custom list - network call
     */
    private fun deleteCustomListAllItems() {
        // Without a list id nothing happens and no dialog is shown. On success the list is synced
        // again; on failure the retry key is posted.
        shoppingListDataModel?.let {
            it.listId?.let { listId ->
                initiateMyListProgressDialog()
                viewModelScope.launch(Dispatchers.IO) {
                    val status = async {
                        deleteCustomListAllItemsStatus(this@ShoppingListViewModel, listId)
                    }
                    val response = status.await()
                    if (response.status != Status.SUCCESS) {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            Util.formatLog("MyListResponse", response.errorCode, response.message),
                            true
                        )
                        errorMessageLiveData.postValue("mylistDeleteAllError")
                        _listSyncUpdated.postValue(true)
                    } else {
                        withContext(Dispatchers.Main) { onDeleteAllItemsComplete() }
                        _listSyncUpdated.postValue(true)
                    }
                }
            }
        }
    }

    // Once all items are deleted, the list is reloaded from the server, as after deleting the
    // checked items.
    private fun onDeleteAllItemsComplete() {
        syncCustomListFromServer()
    }

    private fun deleteCustomListCheckedItems(dataModel: List<MyListBaseUiModel>) {
        // On success the list is synced again; on failure the retry key is posted and the dialog
        // hidden.
        shoppingListDataModel?.let { list ->
            list.listId?.let { listId ->
                initiateMyListProgressDialog()
                viewModelScope.launch(Dispatchers.IO) {
                    val status = async {
                        deleteCustomListCheckedItemsStatus(this@ShoppingListViewModel, listId)
                    }
                    val response = status.await()
                    if (response.status == Status.SUCCESS) {
                        syncCustomListFromServer()
                        _listSyncUpdated.postValue(true)
                    } else {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            Util.formatLog("MyListResponse", response.errorCode, response.message),
                            true
                        )
                        errorMessageLiveData.postValue("mylistDeleteAllCheckedItemsError")
                        _listSyncUpdated.postValue(true)
                    }
                }
            }
        }
    }

    fun moveItems(
        bpnId: String? = null,
        srcListId: String,
        dtnListId: String,
        itemId: String? = null
    ) {
        // On success selectedChangeList becomes the active list, and a list named "My List" is
        // reported as "cta:change-or-create-list|radio-button|My-List-save".
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            val moveItemsStatus =
                async { MoveItemStatusFetcher(bpnId, this@ShoppingListViewModel, srcListId, dtnListId, itemId)() }
            when (moveItemsStatus.await().status) {
                Status.SUCCESS -> {
                    selectedChangeList.value?.let {
                        ShoppingListUtils.setActiveShoppingListInfoInPreferences(it)
                        val customListName = String.format(
                            "cta:change-or-create-list|radio-button|%s-save",
                            it.listName?.replace(" ", "-") ?: ""
                        )
                        AdobeAnalytics.setDeeplinkAnalyticsMap(
                            hashMapOf(
                                "sf.nav" to customListName
                            )
                        )
                    }
                    onItemMovedEvent.postValue(true)
                    _listSyncUpdated.postValue(true)
                }

                else -> {
                    // On failure the error is logged, tracked with feature
                    // "PN:changeListPage#F:moveItemsToList#A:moveItems#M:alert" and the retry key
                    // posted.
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG,
                        Util.formatLog(
                            "MyListResponse",
                            moveItemsStatus.await().errorCode,
                            moveItemsStatus.await().message
                        ),
                        true
                    )
                    val errorMessage =
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.unable_to_move_items_to_list) +
                            " " + Settings.GetSingltone().getAppContext()
                            .getString(R.string.please_try_again)
                    errorTrackAction(
                        "error",
                        moveItemsStatus.await().errorCode.toString(),
                        String.format(
                            "PN:%s#F:%s#A:%s#M:%s",
                            "changeListPage",
                            "moveItemsToList",
                            "moveItems",
                            "alert"
                        ),
                        errorMessage
                    )
                    errorMessageLiveData.postValue("mylistMoveItemsError")
                    _listSyncUpdated.postValue(true)
                }
            }
        }
    }

    private fun updateCustomListUncheckAllItems(status: Int? = null) {
        // Without a list id nothing happens. The status, null by default, is saved for retry and
        // the previous update cancelled.
        shoppingListDataModel?.listId?.let { listId ->
            try {
                initiateMyListProgressDialog()
                statusForRetry = status
                updateStatusApiJob?.cancel()
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch(Dispatchers.IO) {
                    val updateChecked =
                        async {
                            customListUncheckAllItemsStatus(this@ShoppingListViewModel, listId)
                        }

                    // On success the list is synced again; a failure posts the server message or
                    // an uncheck key.
                    when (updateChecked.await()?.status) {
                        Status.SUCCESS -> {
                            syncCustomListFromServer()
                            _listSyncUpdated.postValue(true)
                        }

                        else -> {
                            dismissMyListProgressDialog()
                            errorMessageLiveData.postValue(
                                updateChecked.await()?.message ?: "mylistUncheckAllError"
                            )
                        }
                    }
                }
            } catch (ex: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse updateChecked job cancelled", errorMessage = ex.message),
                    true
                )
            }
        }
    }

    private fun updateDealItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
        viewModelScope.launch {
            // Ids are sent as numbers, and one that is not a number becomes 0: "abc" is sent as 0.
            val isCheck = status == 1
            val resource = shoppingListUseCase.updateCheckedStatus(
                dataModel.map { it.id?.toLongOrNull() ?: 0L }.toList(), status
            )
            when (resource?.status) {
                Status.SUCCESS -> {
                    // On success the first item's status is set locally before the reload.
                    dataModel[0].isSelected = status
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(isCheck)
                    } else {
                        fetchClippedDealsData(deleteData = true, isChecked = isCheck)
                    }
                    doInIo { }
                }

                else -> {
                    if (isFromAllList) {
                        fetchDealsAndProductsFromDB(isChecked = isCheck)
                    } else {
                        fetchClippedDealsData()
                    }
                }
            }
        }
    }

    fun fetchDealsAndProductsFromDB(isChecked: Boolean = false, onCreateLoad: Boolean? = false) {
        // A reload not caused by a check cancels the pending move and shows the dialog. The list
        // id is sent only with custom lists enabled.
        if (!isChecked) {
            updateCheckedUIJob?.cancel()
            initiateMyListProgressDialog()
        }
        doInIo {
            val response = myListSyncProductUseCaseImpl.fetchAllFromMyListSyncDB(
                listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    shoppingListDataModel?.listId
                } else null
            )
            when (response.status) {
                Status.SUCCESS -> {
                    try {
                        checkOperation = isChecked
                        viewModelScope.launch(Dispatchers.IO) {
                            fetchDealsAndProductsFromDBLoad(onCreateLoad, response)
                        }
                    } catch (ex: CancellationException) {
                        dismissMyListProgressDialog()
                    }
                }

                else -> {
                    dismissMyListProgressDialog()
                }
            }
            _listSyncUpdated.postValue(true)
        }
    }

    /**
     * Enable/Disable Sort type by whether the screen is empty or not
     * @param listCount Total number List count
     */
    fun enableOrDisableSortType(listCount: Int) {
        // Items and deals pills need at least one entry: ITEMS with 0 disables sorting, ALL always
        // enables it.
        val shouldEnableSort = when (userPreferences.shoppingListShowOnlyType) {
            PillsShowTypes.ITEMS.ordinal, PillsShowTypes.DEALS.ordinal -> listCount > 0
            else -> true
        }
        setEnableSortType(shouldEnableSort)
    }

    private fun auditEngineLog(forceRefresh: Boolean = false) {
        // Logs the reload or the fetch breadcrumb from the refine screen's tag.
        if (forceRefresh) {
            LogAdapter.verbose(ShoppingListRefineFragment.TAG, Settings.GetSingltone().getAppContext().getString(R.string.reload_product_list_appd_breadcrumb), true)
        } else {
            LogAdapter.verbose(ShoppingListRefineFragment.TAG, Settings.GetSingltone().getAppContext().getString(R.string.fetched_product_list_appd_breadcrumb), true)
        }
    }

    fun returnValueBasedOnPillSelection(selectedType: PillsShowTypes) {
        // The pill is saved to preferences before filtering.
        userPreferences.shoppingListShowOnlyType = selectedType.ordinal
        itemSelectionType = selectedType
        
        // Builds a copy of each section with only matching items and drops sections left empty:
        // Dairy with a product and a deal under DEALS keeps only the deal.
        fun filterMyListItems(predicate: (BaseUiModel) -> Boolean): List<BaseUiModel> {
            return updatedNewList.filterIsInstance<MyListUiModel>().mapNotNull { category ->
                val items = category.itemList.filter(predicate)
                if (items.isEmpty()) null else category.copy(itemList = items.toMutableList())
            }
        }

        val filteredList = when (selectedType) {
            PillsShowTypes.ITEMS -> {
                filterMyListItems { item ->
                    item is MyProductListUiModel || item is MyListItemUiModel
                }
            }
            PillsShowTypes.DEALS -> {
                filterMyListItems { item ->
                    item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel
                }
            }
            PillsShowTypes.ALL -> updatedNewList
        }

        _dealsAndProductsListLiveData.postValue(filteredList)
        // An empty combined list hides the dialog here.
        if (updatedNewList.isEmpty()) dismissMyListProgressDialog()
    }

    fun trackPillSelectionAction(selectedPillType: PillsShowTypes) {
        // Each pill is reported once for this view model.
        if (!trackActionListForPills.contains(selectedPillType)) {
            trackActionListForPills.add(selectedPillType)
            val hashMap = HashMap<DataKeys, Any>()
            hashMap[DataKeys.SUBSECTION3] = selectedPillType.name.lowercase()
            hashMap[DataKeys.SF_FILTER_TYPE] = "list-filter"
            hashMap[DataKeys.SF_FILTER_SELECTION] = selectedPillType.name.lowercase()
            hashMap[DataKeys.ACTION] = "screenLoad"
            hashMap[DataKeys.SHOPPING_LIST_SORT_SELECTION] = getSortSelection()
            AnalyticsReporter.trackState(
                AnalyticsScreen.ALL_LISTS_DETAIL_SCREEN, hashMap
            )
        }
    }

    fun getSortSelection(): String = when (selectedMyListType) {
        MyListTypes.CATEGORY -> "category"
        MyListTypes.STORE_AISLES -> "store-aisle"
        MyListTypes.MOST_RECENT -> "most-recent"
    }

    /*
        This method will set combined list of deals and products list.
     */

    fun combineDealsWithProductsList(
        syncListData: List<BaseUiModel>?,
        dealsData: Resource<MyListDataModel>
    ) {
        // Sections must be MyListUiModel, as the cast throws otherwise. The helpers merge the
        // synced items into matching sections and add the rest.
        var productsList = dealsData.data?.uiModelList?.map { it as MyListUiModel }
            ?.toMutableList() ?: mutableListOf()
        if (productsList.isNotEmpty()) {
            val itemsSetToLiveValue = mutableMapOf<BaseUiModel, Boolean>()
            productsList.forEachIndexed { productListSize, item ->
                syncListData?.forEach { syncItem ->
                    productsList = parseSyncMyListItemsIntoProductList(
                        productsList,
                        syncItem,
                        item,
                        productListSize,
                        itemsSetToLiveValue
                    )
                }
            }

            addLeftOverItemsToProductList(itemsSetToLiveValue, productsList)
        }
        // With no sections the synced items are shown alone.
        dealsData.data?.uiModelList =
            if (productsList.isEmpty()) syncListData.orEmpty() else productsList
        returnMyListSyncProductData(dealsData, false, isCallFromProductList = true)
    }

    private fun uncheckAllDealsAndProducts(title: String) {
        val checkedItems = getAllCheckedItems()
        if (checkedItems.isNotEmpty()) {
            // Deals use the deals request and other items the sync database; the checked items are
            // read before any request starts.
            val (dealsList, productsList) = checkedItems.partition {
                it is MyListDealsUiModel || it is MyListDealsWithEligibleItemsUiModel
            }
            if (dealsList.isNotEmpty()) {
                updateCheckedStatus(dealsList, 0)
            }
            if (productsList.isNotEmpty()) {
                updateCheckedStatusInMyListSyncDBV2(productsList, 0)
            }
        }
        if (title == "list-tools|cta-uncheck-all-items ") {
            setUncheckAllTrackAction(checkedItems)
        }
    }

    private fun deleteDealsAndProducts(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean) {
        // The dialog is posted unless already loading, then deals and products are deleted through
        // their own paths.
        val dealsList = mutableListOf<MyListBaseUiModel>()
        val productsList = mutableListOf<MyListBaseUiModel>()
        if (!isMyListProgressBarLoading) {
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    Settings.GetSingltone().appContext.getString(R.string.progress_dialog_label)
                )
            )
        }
        itemsList.forEach { item ->
            if (item is MyListDealsUiModel || item is MyListDealsWithEligibleItemsUiModel) {
                dealsList.add(item)
            } else {
                productsList.add(item)
            }
        }
        if (productsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(productsList, isDeleteAll)
        }
        if (dealsList.isNotEmpty()) {
            deleteSelectedListItem(dealsList)
        }
    }

    fun updateAllListsDismissibleInfoBannerSeen(value: Boolean) {
        // The state becomes true whatever value is stored.
        isInfoBannerSeen.value = true
        userPreferences.setAllListsDismissibleInfoBannerShown(value)
    }

    internal fun removeAllOOSItems() {
        val analyticsHashMap = hashMapOf<DataKeys, Any>()
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            "my-items|remove-all-oos",
            hashMapOf()
        )
        // Out-of-stock items are saved for the OOS delete retry, then deleted and reported one by
        // one with one shared map.
        dataModelListForRetry = allOutOfStockItems
        deleteSelectedMyListSyncItemV2(allOutOfStockItems)
        allOutOfStockItems.forEach { listItem ->
            analyticsHashMap[DataKeys.PRODUCT_ID] = listItem.id.orEmpty()
            ShoppingListAnalyticsHelper.trackActionShoppingList(
                "my-items|products-removed",
                analyticsHashMap
            )
        }
    }

    internal fun updateDealsCategoryFilterPills() {
        // No chips for most recent or an empty list. Sections Dairy and Produce give "View all" at
        // 0, then "<title> (<itemListSize>)" at 1 and 2. A chip is selected when the stored
        // department contains its title.
        val pdsFilterList = mutableListOf<PDSChipDataModel>()
        if (selectedMyListType != MyListTypes.MOST_RECENT) {
            if (myListDataList.isNotEmpty()) {
                pdsFilterList.add(
                    index = 0,
                    element = PDSChipDataModel(
                        "View all",
                        selectedDeptTypeForDeals == "View all",
                        0
                    )
                )
                myListDataList.filterIsInstance<MyListUiModel>().forEachIndexed { index, category ->
                    category.sectionTitle?.let { sectionTitle ->
                        val pdsData = PDSChipDataModel(
                            "$sectionTitle (${category.itemListSize})",
                            selectedDeptTypeForDeals.contains(category.sectionTitle.orEmpty()),
                            index + 1
                        )
                        pdsFilterList.add(pdsData)
                    }
                }
            }
        }
        dealsFilterPills.value = pdsFilterList
    }

    internal fun updateSelectedDeptTypeForDeals(selectedDept: String) {
        // Removes any "(digits)" and trims: "Dairy (3)" gives "Dairy".
        selectedDeptTypeForDeals = selectedDept.replace("\\(\\d+\\)".toRegex(), "").trim()
    }

    private fun resetSelectedDeptTypeOnCondition() {
        // Falls back to "View all" when no section title is contained in the stored department.
        val existInFilteredList =  myListDataList.filterIsInstance<MyListUiModel>().any { r ->
            selectedDeptTypeForDeals.contains(r.sectionTitle ?: "")
        }
        if (!existInFilteredList) {
            selectedDeptTypeForDeals = "View all"
        }
    }

    internal fun returnDealsBasedOnDeptSelected() {
        // Kept sections get their eligible deals collapsed; the StateFlow gets the filtered
        // sections while the LiveData gets the full list.
        resetSelectedDeptTypeOnCondition()
        val filteredItems = myListDataList.filterIsInstance<MyListUiModel>()
            .mapNotNull { category ->
                val matchesDept =
                    selectedDeptTypeForDeals == "View all" || selectedDeptTypeForDeals.contains(
                        category.sectionTitle ?: ""
                    )
                if (!matchesDept) return@mapNotNull null
                category.itemList.filterIsInstance<MyListDealsWithEligibleItemsUiModel>()
                    .forEach { it.expanded = false }
                category
            }
        _shoppingListMyDealsState.update { filteredItems }
        _shoppingListMyDealsLiveData.postValue(myListDataList)
    }

    fun analyticEventForPDSFilterPills() {
        // Reports the selected department on the clipped-deals screen.
        val analyticsMap = hashMapOf<DataKeys, String>()
        analyticsMap[DataKeys.SUBSECTION1] = "lp-my-list"
        analyticsMap[DataKeys.SUBSECTION2] = "clipped-deals"
        analyticsMap[DataKeys.SUBSECTION3] = selectedDeptTypeForDeals
        AdobeAnalytics.trackAction(
            "screenLoad", analyticsMap
        )
    }

    internal fun scrollListToTop() {
        scrollToTop.value = true
    }

    fun updateAllListFilterPill() {
        // Labels come from resources; the chip of itemSelectionType is selected.
        val all = Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_all)
        val items =
            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_items)
        val deals =
            Settings.GetSingltone().appContext.getString(R.string.aggregated_tab_phase2_deals)
        allListFilterPills.value = listOf(
            PDSChipDataModel(
                all,
                itemSelectionType == PillsShowTypes.ALL,
                0
            ),
            PDSChipDataModel(
                items,
                itemSelectionType == PillsShowTypes.ITEMS,
                1
            ),
            PDSChipDataModel(
                deals,
                itemSelectionType == PillsShowTypes.DEALS,
                2
            )

        )
    }

    /**
     * Updates the number of items with selection status 0 that is sent in analytics.
     * @param uiModelList item list
     */
    private fun updateAnalyticsItemCount(uiModelList: List<BaseUiModel>?) {
        // Counts only entries that are MyListBaseUiModel with isSelected 0; other entries are not
        // counted.
        totalItemsCountForAnalytics = uiModelList.orEmpty()
            .count {
                (it as? MyListBaseUiModel)?.isSelected == 0
            }
    }

    val showOfferClippedSnackbar: SingleLiveEvent<Void>

        @JvmName("getShowOfferClippedSnackbar")
        get() = _showOfferClippedSnackbar

    fun firstDealHavingEligibleItemPosition() = firstDealHavingEligibleItemPosition

    /**
     * Position and item of an item that was just checked, sent through checkedItemEvent.
     */
    data class CheckedItemDetail(val position: Int, val item: MyListBaseUiModel)

    fun resetAnalyticsCall() {
        /**
         * Clears only the screen-state flag; per-item actions stay, unlike clearTrackActions.
         */
        this@ShoppingListViewModel.isTrackStateTriggered = false
    }

    /** The section header's uncheck-all link raises the same event as the uncheck-all button. */
    fun onUnCheckAllLinkClicked() {
        unCheckAllClickEvent.call()
    }

    /** Opens the list tools sheet of the details page. */
    fun openToolsSheet() {
        toolsSheetState.value = PDSSheetState.OPEN
    }

    /**
     * The manage-list button of the details page: the tools sheet opens and the screen is told,
     * as on the all-lists page.
     */
    fun onManageListClicked(onClickListener: (ShoppingListClickAction) -> Unit) {
        openToolsSheet()
        onClickListener(ShoppingListClickAction.OnManageListClicked)
    }

    /** The manage-list button of the empty list view acts as the one of the filled list. */
    fun handleEmptyListAction(onClickListener: (ShoppingListClickAction) -> Unit) {
        onManageListClicked(onClickListener)
    }

    /** A tap on a card of the details list goes to the list item click handler. */
    fun handleItemAction(
        clickType: ShoppingListItemCardClickType,
        item: BaseUiModel,
        position: Int,
        mainActivityViewModel: MainActivityViewModel
    ) {
        shoppingListItemClickHandler(clickType, item, position, this, mainActivityViewModel)
    }

    /** Run after list items are deleted to preload the LMC data; this view model keeps no such data, so it does nothing. */
    fun preLoadLMC() {}
}
