/*
 * Drives a purchase-history product screen: it loads department facets, then pages
 * purchase-history products from a use case with query parameters built from the refine sheet's
 * sort, date and channel choices, filters each page, and publishes the growing list through
 * LiveData. A separately fetched personalization carousel is placed into the paged list as an
 * extra ProductModel row at an index capped at 8, and sponsored-item beacons go out through the
 * Criteo use case or repository. Refine-sheet choices are staged in sortBy, purchaseDate and the
 * observable booleans, and are copied into selectedSortBy, selectedPurchaseDate and the
 * previous-state fields only when filters are applied. Paging state (paginatedList, currentPageNo,
 * isAllDataLoaded) is shared by the fetch calls and the IO coroutines that update it, and is reset
 * by clearData, filter apply or a department change.
 */
package com.gg.uma.feature.personalization.buyitagain.viewmodel

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.orNull
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.mylist.usecase.PurchaseHistoryUseCase
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.gg.uma.util.getUniversalOnLoadBeacon
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.containsAllIds
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.SortedMap

/**
 * Implements OnClick so bound views can route clicks here; only the View-based overload does
 * anything.
 */
class BIAViewModel(
    private val purchaseHistoryUseCase: PurchaseHistoryUseCase,
    private val personalizationUseCase: PersonalizationUseCase,
    private val userPreferences: UserPreferences,
    private val criteoAdUseCase: CriteoAdUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {


    companion object {
        private val TAG: String = BIAViewModel::class.java.simpleName
        private const val ADDITIONAL_TAG = "MyListResponse"
        const val CHECKED_STATE_TRUE = 1
        /**
         * Number of carousel products requested per personalization call.
         */
        private const val CAROUSEL_ITEMS_TO_FETCH: Int = 14
        /**
         * Held in the companion, so every instance shares it; filled from the facets' maxOnldt,
         * used as startDate for the last-order filter, and cleared by setDefaultFilters.
         */
        var onlineLastOrderDate: String = ""
    }

    var departmentName: String? = null
    /**
     * Zero-based page sent as pageNo; it only advances when a fetch is asked to increment the
     * page.
     */
    private var currentPageNo = 0
    /**
     * Set once a page after the first comes back shorter than the page size; while true,
     * fetchPurchaseHistoryProducts returns at once, until a reset clears it.
     */
    var isAllDataLoaded = false
    /**
     * Null means nothing has loaded yet; otherwise it holds every accepted product plus at most
     * one carousel row, and the whole list is posted on each change.
     */
    var paginatedList: ArrayList<ProductModel>? = null

    /**
     * Defaults to 30, and init may raise it but never lowers it.
     */
    private var PARAMS_PAGE_SIZE_VALUE = 30
    /**
     * When set, it is sent as a dept query parameter on the first page and on every later page.
     */
    private var departmentId: String? = null
    private val _refineNavigation = SingleLiveEvent<Boolean>()

    val showRefine = ObservableBoolean()
    val showZeroItemsLabel = ObservableBoolean()
    val showEmptyState = ObservableBoolean()
    /**
     * True when the applied filters differ from the baseline; while true, an empty page leaves
     * showRefine as it is.
     */
    private val refineButtonSelected = ObservableBoolean()
    val isUniversalBeaconsEnable by lazy { UtilFeatureFlagRetriever.isUniversalBeaconsEnable() }
    val isGlobalBeaconTrackerEnabled by lazy { UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled() }

    private val criteoAdRepo: CriteoAdRepositoryImpl by lazy { CriteoAdRepositoryImpl() }

    /**
     * Posted whole after each successful page or carousel change; updateProduct edits its items in
     * place without a new emission.
     */
    val _purchaseHistoryItems: MutableLiveData<List<ProductModel>> = MutableLiveData()
    /**
     * Filled only through updatePurchaseHistoryItems; the carousel callback writes into it by
     * index.
     */
    val _purchaseHistoryItemsStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    var purchaseItemListState by mutableStateOf(ProductListState.IDLE)

    private val _progressSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val _buyItAgainFacets = MutableLiveData<List<Dept>>()
    val buyItAgainFacetsLiveData: LiveData<List<Dept>> get() = _buyItAgainFacets
    /**
     * Staged sort choice; it only reaches the request through selectedSortBy, which
     * onClickFiltersApply sets.
     */
    var sortBy: String = getString(R.string.refine_bia_sort_by_recommended)
    private var purchaseDate: String = getString(R.string.refine_past_13_months)
    /**
     * Last applied toggle values, copied back into the observables when the refine sheet is
     * reopened.
     */
    private var inStorePreviousState = true
    private var onlinePreviousState = true
    private var inStoreEnablePreviousState = true
    val selectedSortBy = ObservableField(sortBy)
    val selectedPurchaseDate = ObservableField(purchaseDate)
    val inStoreSelected = ObservableBoolean(true)
    val onlineSelected = ObservableBoolean(true)
    val inStoreEnabled = ObservableBoolean(true)
    /**
     * Switches getQueryParams from the fixed 13-month window to the chosen date and channel
     * filters.
     */
    private var withFilters = false
    /**
     * Blocks a second facet request while one is running.
     */
    private var isFetchingFacetsData = false

    /**
     * After this, the next successful page starts a new list because paginatedList is null.
     */
    fun clearData() {
        paginatedList = null
        currentPageNo = 0
        isAllDataLoaded = false
    }

    /**
     * Discards toggle changes that were never applied by restoring the last applied values, then
     * emits the navigation event.
     */
    fun refineClickNavigation() {
        inStoreSelected.set(inStorePreviousState)
        onlineSelected.set(onlinePreviousState)
        inStoreEnabled.set(inStoreEnablePreviousState)
        _refineNavigation.postValue(true)
    }

    fun fetchPurchaseHistoryFacets() {
        // Skipped while a facet request is running.
        if (isFetchingFacetsData) return
        // When offline, only the network error is shown; no request is made and the spinner is not
        // touched.
        if (Utils.isNetworkAvailable()) {
            isFetchingFacetsData = true
            _progressSpinnerStatus.value = true
            viewModelScope.launch(Dispatchers.IO) {
                val response = purchaseHistoryUseCase.fetchPurchaseHistoryFacets()
                // Cleared before the result is handled, so a new facet request may start while
                // this one's result is still being processed.
                isFetchingFacetsData = false
                if (response.status == Status.SUCCESS) {
                    _progressSpinnerStatus.postValue(false)
                    // A successful response with no facets is handled like a failure: the empty
                    // state is shown and the view timer is stopped.
                    response.data?.facets?.let {
                        onlineLastOrderDate = it.maxOnldt ?: ""
                        _buyItAgainFacets.postValue(it.dept)
                    }
                        ?: run {
                            showEmptyState.set(true)
                            //To stop View Metric in case of failure
                            stopTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                        }
                } else {
                    _progressSpinnerStatus.postValue(false)
                    LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG, response.errorCode, response.message), true)
                    showEmptyState.set(true)
                    //To stop View Metric in case of failure
                    stopTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                    // A null message is posted as an empty string.
                    errorMessageLiveData.postValue(response.message ?: "")
                }
            }
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    /**
     * Copies the weight-stepper fields onto every item in the current list whose id matches, in
     * place, with no new LiveData value posted.
     */
    fun updateProduct(model: ProductModel) {
        _purchaseHistoryItems.value?.forEach { item ->
            if (item.id == model.id) {
                item.isWeightAdded = model.isWeightAdded
                item.weightStepper = model.weightStepper
                item.maxWeightStepper = model.maxWeightStepper
                item.weightIncrement = model.weightIncrement
            }
        }
    }

    /**
     * Restores the baseline refine choices and hides the refine, zero-items and empty-state views.
     * The inStoreEnabled observable is not set here; the next refineClickNavigation copies it back
     * from inStoreEnablePreviousState. Paging state is left as it is.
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
        showRefine.set(false)
        showEmptyState.set(false)
        refineButtonSelected.set(false)
    }

    /**
     * Toggles in-store, but ignores the click when in-store is the only channel selected, so at
     * least one channel stays on. Example: in-store on and online off means nothing changes; both
     * on means in-store turns off.
     */
    fun onInStoreSelected() {
        if (inStoreSelected.get() && !onlineSelected.get()) {
            return
        } else {
            inStoreSelected.set(!inStoreSelected.get())
        }
    }

    /**
     * Mirrors onInStoreSelected: online cannot be turned off while it is the only channel
     * selected.
     */
    fun onOnlineSelected() {
        if (onlineSelected.get() && !inStoreSelected.get()) {
            return
        } else {
            onlineSelected.set(!onlineSelected.get())
        }
    }

    fun onDateFilterRadioBtnClicked(purchaseDate: String) {
        this.purchaseDate = purchaseDate
        // Choosing last order forces online-only and disables in-store, matching
        // onlineLastOrderDate, which getPastPurchaseDate uses as the start date for that choice.
        if (purchaseDate == getString(R.string.refine_last_order)) {
            onlineSelected.set(true)
            inStoreSelected.set(false)
            inStoreEnabled.set(false)
        } else {
            // Other dates enable in-store again but leave the current channel selection unchanged.
            inStoreEnabled.set(true)
        }
    }

    /**
     * Commits the staged choices, records them as the previous state, restarts paging from page 0
     * with filters on, refetches, and then reports analytics.
     */
    fun onClickFiltersApply() {
        selectedSortBy.set(sortBy)
        selectedPurchaseDate.set(purchaseDate)
        inStorePreviousState = inStoreSelected.get()
        onlinePreviousState = onlineSelected.get()
        inStoreEnablePreviousState = inStoreEnabled.get()
        showRefineButtonSelected()
        paginatedList = arrayListOf()
        currentPageNo = 0
        withFilters = true
        isAllDataLoaded = false
        // The dept parameter is added only when a department is stored; with none, all departments
        // are requested.
        fetchPurchaseHistoryProducts(params = departmentId?.let { listOf("dept" to it) })
        val departmentName: String = departmentName?.lowercase() ?: "view all"
        val lastPurchaseDate: String = purchaseDate.lowercase()
        val sortBy: String = sortBy.lowercase()
        // Example: both channels give "instore, online", in-store alone gives "instore", and
        // anything else gives "online"; the toggles keep at least one channel on.
        val valueFilterType = if (inStorePreviousState && onlinePreviousState) "instore, online"
        else if (inStorePreviousState) "instore"
        else "online"
        val dataMap = hashMapOf<DataKeys, Any?>(
            DataKeys.SUB_PAGE3 to departmentName,
            DataKeys.FILTER_TYPE to valueFilterType,
            DataKeys.FILTER_SELECTION to "purchased date: ${lastPurchaseDate}",
            DataKeys.SORT_SELECTION to sortBy
        )

        // The experiment flag chooses between an Adobe modal-click action and a refine-filter
        // state report, both built on the same data map.
        if (isMultiListFoundationWorkWithExperiment) {
            //Adobe
            dataMap[DataKeys.ACTION] = "modalClick"
            dataMap[DataKeys.MODAL_LINK] = "list-refine|continue"
            AdobeAnalytics.trackAction("modalClick", dataMap)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.BUY_IT_AGAIN_REFINE_FILTER, dataMap)
        }
    }

    private fun showRefineButtonSelected() {
        // The button counts as not selected only with frequently purchased sort, both channels,
        // and past 13 months; any other combination marks it selected.
        if (selectedSortBy.get() == getString(R.string.refine_bia_sort_by_frequently_purchased) && inStoreSelected.get() && onlineSelected.get() && selectedPurchaseDate.get() == getString(
                R.string.refine_past_13_months
            )
        ) {
            refineButtonSelected.set(false)
        } else {
            refineButtonSelected.set(true)
        }
    }

    fun onSortByChanged(sortBy: String) {
        // Staged only; it takes effect when onClickFiltersApply copies it into selectedSortBy.
        this.sortBy = sortBy
    }

    init {
        // The page size becomes the larger of 30 and Utils.getMaxCountLimit(30, true), so it never
        // drops below 30.
        PARAMS_PAGE_SIZE_VALUE = Math.max(PARAMS_PAGE_SIZE_VALUE, Utils.getMaxCountLimit(PARAMS_PAGE_SIZE_VALUE, true))
    }

    fun getRefineClickNavigation(): LiveData<Boolean> {
        return _refineNavigation
    }

    fun getPurchaseHistoryItems(): LiveData<List<ProductModel>> {
        return _purchaseHistoryItems
    }

    fun getProgressSpinnerStatus(): LiveData<Boolean> {
        return _progressSpinnerStatus
    }

    /**
     * Starts a fresh listing for a department and stores the id and name for later pages and for
     * filter apply. A null deptId requests all departments.
     */
    fun fetchPurchaseHistoryProductsWithDept(deptId: String?, deptName: String?) {
        this.departmentId = deptId
        this.departmentName = deptName
        paginatedList = arrayListOf()
        currentPageNo = 0
        isAllDataLoaded = false
        _progressSpinnerStatus.value = true
        fetchPurchaseHistoryProducts(params = deptId?.let { listOf("dept" to it) })
    }

    fun fetchPaginationDataWithDept(
        pageIncrement: Boolean = true,
        isFromBuyItAgainLanding: Boolean = false,
        /** Passed by the landing screen's scroll paging; the next page is added to the loaded rows either way. */
        shouldResetDataAndPagination: Boolean = false
    ) {
        // Passes pageIncrement, true by default, so the next page is requested with the stored
        // department.
        fetchPurchaseHistoryProducts(
            pageIncrement,
            departmentId?.let { listOf("dept" to it) },
            isFromBuyItAgainLanding = isFromBuyItAgainLanding
        )
    }

    private fun fetchPurchaseHistoryProducts(
        pageIncrement: Boolean = false,
        params: List<Pair<String, String>>? = null,
        isFromBuyItAgainLanding: Boolean = false
    ) {
        // When all pages are loaded, this returns before the spinner is shown.
        if (isAllDataLoaded) return
        _progressSpinnerStatus.value = true
        // The page number is advanced before the parameters are built, so pageNo carries the new
        // page.
        if (pageIncrement) currentPageNo += 1
        // Holds the view model itself, used inside the coroutine to reach its members.
        val coroutineContext = this
        val queryParams: ArrayList<Pair<String, String>> = getQueryParams()
        // The check uses the applied selectedSortBy, not the staged sortBy; the recommended sort
        // adds the v2 version, banner host and offer parameters.
        if (selectedSortBy.get() == getString(R.string.refine_bia_sort_by_recommended)) {
            queryParams.add("version" to "v2")
            queryParams.add("banner" to Settings.GetSingltone().getAppBanner().hostName)
            queryParams.add("includeOffer" to "true")
        }
        params?.let { queryParams.addAll(it) }
        viewModelScope.launch(Dispatchers.IO) {
            val response = purchaseHistoryUseCase.fetchPurchaseHistoryProducts(true, queryParams)

            // The spinner is hidden before the status is checked, for success and failure alike.
            _progressSpinnerStatus.postValue(false)

            // A null response has a null status and so takes the failure branch.
            when (response?.status) {
                Status.SUCCESS -> {
                    val filtered = response?.data
                    filtered?.let {
                        if (it.isNotEmpty()) {
                            showZeroItemsLabel.set(false)
                            showRefine.set(true)
                            if (coroutineContext.paginatedList != null) {
                                // When containsAllIds reports that the page is already in the
                                // list, nothing is appended or posted, so a repeated page is not
                                // added twice.
                                val containsAllIds = coroutineContext.paginatedList!!.containsAllIds(it)
                                if (!containsAllIds) {
                                    // Items are filtered before they are appended, and
                                    // addSpaCarousel then keeps a single carousel row in the grown
                                    // list.
                                    paginatedList?.addAll(filterPurchaseHistoryData(it, isFromBuyItAgainLanding))
                                    paginatedList?.let { product ->
                                        addSpaCarousel()
                                        _purchaseHistoryItems.postValue(product)
                                    }
                                }
                            } else {
                                paginatedList = arrayListOf()
                                paginatedList?.addAll(filterPurchaseHistoryData(it, isFromBuyItAgainLanding))
                                addSpaCarousel()
                                paginatedList?.let { product -> _purchaseHistoryItems.postValue(product) }
                            }
                            showEmptyState.set(false)
                            // Example: with page size 30, page 2 returning 12 items ends paging. A
                            // short page 0 does not end it, and the unfiltered page size is what
                            // is compared.
                            if (currentPageNo > 0 && it.size < PARAMS_PAGE_SIZE_VALUE) {
                                isAllDataLoaded = true
                            }
                            if (isUniversalBeaconsEnable) {
                                // The load beacon is built from the raw page, before filtering.
                                coroutineContext.trackPlacementBeaconLoadEvent(it.getUniversalOnLoadBeacon())
                            }
                        } else {
                            if (!refineButtonSelected.get()) {
                                // An empty page shows the refine button only if rows were already
                                // loaded, unless applied filters are keeping it shown.
                                showRefine.set(paginatedList?.isNotEmpty() ?: false)
                            }
                            // An empty first page shows the zero-items label and posts an empty
                            // list that replaces any earlier rows.
                            if (currentPageNo == 0) {
                                showZeroItemsLabel.set(true)
                                paginatedList = arrayListOf()
                                paginatedList?.let { product -> _purchaseHistoryItems.postValue(product) }
                            }
                        }
                        // The view timer is stopped only for the first page.
                        if (currentPageNo == 0) {
                            //To stop View Metric
                            stopTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                        }
                    }
                }
                else -> {
                    LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG, response?.errorCode, response?.message), true)
                    showRefine.set(false)
                    // Failure moves the Compose grid to ERROR and hides the refine button.
                    purchaseItemListState = ProductListState.ERROR
                    errorMessageLiveData.postValue(response?.message ?: "")
                    //To stop View Metric in case of failure
                    stopTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                }
            }
        }
    }

    /**
     * The index where the carousel row was last placed; the scroll-visibility check divides by it,
     * and it stays 0 until the carousel is first placed.
     */
    var updatedSpaCarouselPosition: Int = 0

    /**
     * Keeps at most one carousel row in paginatedList. With exactly one, the row stays where it
     * is; with more than one, all of them are removed and one is placed again.
     */
    fun addSpaCarousel() {
        val scrollToPosition = paginatedList?.filter {
            it.uiType == R.layout.viewholder_spa_products_carousel
        }

        var isRemove = false
        if ((scrollToPosition?.size ?: 0) > 1) {
            paginatedList?.removeAll(scrollToPosition!!.toSet())
            isRemove = true
        }
        if (scrollToPosition?.isEmpty() == true || isRemove) {
            val items = spaCarouselUiModel
            // A row is added only when the stored carousel data has products.
            if (!items?.spaProducts.isNullOrEmpty()) {
                // A placeholder ProductModel whose uiType selects the carousel view holder and
                // which carries the carousel data.
                val spaCarouselItem = ProductModel("1111").apply {
                    uiType = R.layout.viewholder_spa_products_carousel
                    spaCarouselUiModel = items
                }


                // Example: a list of 5 rows puts the carousel at index 5, at the end; 20 rows put
                // it at index 8; a null list gives 0.
                val position = paginatedList?.let { minOf(it.size, 8) } ?: 0

                items?.positionFor = position
                updatedSpaCarouselPosition = position

                // At index 0 nothing is inserted, yet positionFor and updatedSpaCarouselPosition
                // are still set to 0.
                if (position > 0) paginatedList?.add(position, spaCarouselItem)
            }
        }

    }

    /**
     * The last usable carousel response; it is set to null after a failed or too-small response.
     */
    var spaCarouselUiModel: SpaCarouselUiModel? = null
    private var isFetchingSpaData = false
    fun fetchPersonalizedCarouselProducts() {
        // Ignores calls while a carousel request is running.
        if (isFetchingSpaData) {
            return
        }
        isFetchingSpaData = true
        val coroutineContext = this


        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = personalizationUseCase.fetchPersonalizationCarousel(
                null,
                PersonalizationPlacement.UMA_BIA_SPA_CAROUSEL.value,
                true,
                userPreferences.storeId,
                CAROUSEL_ITEMS_TO_FETCH
            )
            val uiModel = apiResponse.data
            // A failed response, missing data, or one with fewer than two products removes any
            // carousel row and posts the list. Example: a single product counts as too small.
            if (!apiResponse.isSuccess || uiModel == null || uiModel.spaProducts.isNullOrEmpty() || uiModel.spaProducts!!.size <= 1) {
                // removing the carousel from the list
                paginatedList?.removeIf { it.uiType == R.layout.viewholder_spa_products_carousel }
                spaCarouselUiModel = null
                paginatedList?.let { _purchaseHistoryItems.postValue(it) }
                if (isUniversalBeaconsEnable) {
                    // Even then, the response's placement load beacon is reported with its rm? key
                    // removed, or an empty string when it is absent.
                    coroutineContext.trackPlacementBeaconLoadEvent(
                        apiResponse.data?.placementBeacons?.placementOnLoadBeacon?.beaconIdWithoutKey("rm?") ?: ""
                    )
                }
            } else {
                uiModel.apply {
                    // The new data keeps the earlier positionFor, or -1 when there was no earlier
                    // carousel.
                    positionFor = spaCarouselUiModel?.positionFor ?: -1
                    spaCarouselUiModel = this
                }
                spaCarouselUiModel?.spaProducts?.let { spaProducts ->
                    if (isUniversalBeaconsEnable) {
                        coroutineContext.trackPlacementBeaconLoadEvent(spaProducts.getUniversalOnLoadBeacon())
                    } else {
                        // Without universal beacons, the per-item load beacons of sponsored
                        // products are sent instead.
                        coroutineContext.trackOnLoadBeacons(spaProducts)
                    }
                }

                val isSpaCarousel = paginatedList?.firstOrNull { it.uiType == R.layout.viewholder_spa_products_carousel }
                // With no carousel row present, one is inserted on the main thread and the list is
                // posted. With a row present, refreshSpaCarousel set to true asks the existing row
                // to rebind.
                if (isSpaCarousel == null) {
                    withContext(Dispatchers.Main) {
                        addSpaCarousel()
                        paginatedList?.let { _purchaseHistoryItems.postValue(it) }
                        refreshSpaCarousel.postValue(false)
                    }
                } else {
                    refreshSpaCarousel.postValue(true)
                }
            }

            isFetchingSpaData = false
        }
    }

    /**
     * False after a fresh insert; true when an existing carousel row should show new data.
     */
    val refreshSpaCarousel = MutableLiveData(false)
    /**
     * Only ever set to true within this class, by checkSpaCarouselVisibilityOnVerticalScroll.
     */
    val isSpaCarouselVisibleOnVerticalScroll: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Reports carousel impressions as page 0, with the featured past purchases string as the title
     * when the carousel has none.
     */
    fun onSpaProductsReportImpression(products: SortedMap<String, ProductModel>) {
        val analytics = ProductImpressionsAnalytics()
        analytics.reportProductImpressions(
            productsMap = products,
            title = spaCarouselUiModel?.title ?: getString(R.string.featured_past_purchases),
            subTitle = spaCarouselUiModel?.subTitle,
            mType = "product-carousel",
            pageNumber = "0"
        )
    }

    fun getPurchaseHistoryItemStateList(): SnapshotStateList<ProductModel> {
        return _purchaseHistoryItemsStateList
    }

    /**
     * Refills the grid's state list from a purchase history page: entries need an id and a status,
     * except the SPA carousel entry (item type 24). The grid then goes back to IDLE.
     */
    fun updatePurchaseHistoryItems(items: List<ProductModel>?) {
        _purchaseHistoryItemsStateList.clear()
        // A null list leaves the state list empty.
        items?.filter { (!it.id.isNullOrEmpty() && !it.status.isNullOrEmpty()) || it.itemType == 24 }
            ?.let { _purchaseHistoryItemsStateList.addAll(it) }
        purchaseItemListState = ProductListState.IDLE
    }

    /**
     * pageSize and pageNo are always sent. With filters, the chosen date window and an optional
     * purchaseType are used; without them, a fixed 13-month window is used and no purchaseType is
     * sent.
     */
    private fun getQueryParams(): ArrayList<Pair<String, String>> {
        val params: ArrayList<Pair<String, String>>
        if (withFilters) {
            params = arrayListOf(
                "pageSize" to PARAMS_PAGE_SIZE_VALUE.toString(),
                "pageNo" to currentPageNo.toString(),
                "startDate" to getPastPurchaseDate()
            )
            // The recommended sort sends no sortBy, frequently purchased sends FREQUENCY, and any
            // other choice sends PURCHASE_DATE.
            if (selectedSortBy.get() != getString(R.string.refine_bia_sort_by_recommended))
                params.add("sortBy" to if (selectedSortBy.get() == getString(R.string.refine_bia_sort_by_frequently_purchased))
                    "FREQUENCY"
                else
                    "PURCHASE_DATE"
                )
            // purchaseType is sent only when exactly one channel is selected; with both selected
            // it is omitted.
            if (!(inStoreSelected.get() && onlineSelected.get())) {
                params.add("purchaseType" to if (inStoreSelected.get()) "STORE" else "ONLINE")
            }
        } else {
            params = arrayListOf(
                "pageSize" to PARAMS_PAGE_SIZE_VALUE.toString(),
                "pageNo" to currentPageNo.toString(),
                "startDate" to com.gg.uma.api.util.Utils.getDateWithReducedMonths(-13)
            )
            if (selectedSortBy.get() != getString(R.string.refine_bia_sort_by_recommended))
                params.add("sortBy" to if (selectedSortBy.get() == getString(R.string.refine_bia_sort_by_frequently_purchased))
                    "FREQUENCY"
                else
                    "PURCHASE_DATE"
                )
        }

        return params
    }

    /**
     * Example: past 6 months gives getDateWithReducedMonths(-6), and an unrecognized label falls
     * back to -13. Last order returns onlineLastOrderDate unchanged.
     */
    private fun getPastPurchaseDate(): String {
        return when {
            selectedPurchaseDate.get() == getString(R.string.refine_last_order) -> {
                // retrieve online last order date
                onlineLastOrderDate
            }

            else -> {
                val pastMonths = when (selectedPurchaseDate.get()) {
                    getString(R.string.refine_past_1_month) -> -1
                    getString(R.string.refine_past_3_months) -> -3
                    getString(R.string.refine_past_6_months) -> -6
                    getString(R.string.refine_past_9_months) -> -9
                    else -> -13 // past 13 months
                }
                com.gg.uma.api.util.Utils.getDateWithReducedMonths(pastMonths)
            }
        }
    }

    /**
     * Reads the string from the app context held by the Settings singleton, and returns "" when
     * GeoExt.isNull flags it. Filter choices are matched by comparing these resource strings.
     */
    fun getString(resId: Int): String {
        return if (!GeoExt.isNull(Settings.GetSingltone().getAppContext().getString(resId))) {
            Settings.GetSingltone().getAppContext().getString(resId)
        } else {
            ""
        }
    }

    /**
     * Only the carousel's view-all click acts, and only when the carousel has a product list. It
     * marks each product's drawer impression as untracked in place, wraps the products in an
     * AEMZoneUiModel and navigates with that bundle.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        val id = view.id
        if (id == R.id.spa_tv_view_all) {
            spaCarouselUiModel?.spaProducts?.let { spaProducts ->
                val item = spaCarouselUiModel
                val bundle = bundleOf(
                    "data_model" to AEMZoneUiModel(title = item?.title,
                        body = item?.subTitle,
                        products = spaProducts.map { it.apply { smartProductModel?.drawrerImpressionTracked = false } },
                        zoneId = "p13n-generic",
                        mappingId = "dataDriven"

                    )
                )
                screenNavigationLiveData.value = ScreenNavigation(3097, bundle)
            }
        }
    }

    /**
     * This overload does nothing.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {}

    /**
     * Keeps products with a non-zero price; on the landing screen it also keeps products whose
     * status is exactly "inactive", whatever their price. Example: an inactive item priced 0.0
     * survives only when isFromBuyItAgainLanding is true.
     */
    fun filterPurchaseHistoryData(productList: List<ProductModel>, isFromBuyItAgainLanding: Boolean = false): ArrayList<ProductModel> {
        return productList.filter {
            (isFromBuyItAgainLanding && it.status.equals("inactive", false)) || (it.price != 0.0)
        }.toCollection(ArrayList())
    }

    /**
     * Returns a callback that replaces one product in a copy of the carousel list and writes a new
     * SpaCarouselUiModel into the state-list entry at index min(paginatedList size, 8). The stored
     * spaCarouselUiModel is left unchanged.
     */
    fun notifyFeaturedPastCarouselItemChanged(): (Int, ProductModel) -> Unit {
        return { position: Int, productModel: ProductModel ->
            val itemListModel = spaCarouselUiModel?.spaProducts?.toMutableList()
            itemListModel?.set(position, productModel)
            val carouselPosition = paginatedList?.size?.let { minOf(it, 8) } ?: 0
            if (carouselPosition != -1 && itemListModel != null) {
                _purchaseHistoryItemsStateList[carouselPosition].spaCarouselUiModel =
                    SpaCarouselUiModel(spaProducts = itemListModel, title = spaCarouselUiModel?.title, subTitle = spaCarouselUiModel?.subTitle)
            }
        }
    }

    /**
     * Sends the load beacons through the repository on IO, without a screen tag.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    /**
     * Sends one load beacon through the use case on IO, tagged with the BIA ad screen.
     */
    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String): Job = doInIo {
        criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), AdScreen.BIA)
    }

    /**
     * Sends one view beacon through the use case on IO, tagged with the BIA ad screen.
     */
    fun trackPlacementBeaconViewImpressions(onViewBeacon: String): Job = doInIo {
        criteoAdUseCase.onAdViewed(onViewBeacon, AdScreen.BIA)
    }

    /**
     * Gathers the load beacons of sponsored items with their rm?rm_e= key removed, and makes the
     * call only when at least one was found.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val beaconsList = mutableListOf<String>()
        items.filter {
            it.showSponsored
        }.forEach {
            val beacon = it.eventTracking?.beacons?.onLoadBeacon
            beacon?.let {
                beaconsList.add(beacon.beaconIdWithoutKey("rm?rm_e="))
            }
        }
        if (beaconsList.isNotEmpty()) executeCriteoAdLoadAPI(beaconsList)
    }

    /**
     * Reports an ad view through the repository on IO.
     */
    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        criteoAdRepo.onAdViewed(adId)
    }


    fun checkSpaCarouselVisibilityOnVerticalScroll(scrollY: Int, visibleHeight: Int) {
        // Treats each row as the visible height divided by the carousel's index. Example: height
        // 1600 and index 8 give 200 per row; scrollY 1400 gives 7, and 7 + 1 >= 8 marks the
        // carousel visible.
        val size = scrollY / (visibleHeight.toFloat() / updatedSpaCarouselPosition)
        if ((size.toInt() + 1) >= updatedSpaCarouselPosition) {
            isSpaCarouselVisibleOnVerticalScroll.value = true
        }
    }

    fun checkSpaVisibilityOnVerticalScroll(scrollY: Int, visibleHeight: Int) {
        if (isGlobalBeaconTrackerEnabled) {
            // Works only when the global beacon tracker flag is on. It uses the same row estimate
            // with the list size as the row count, and sends view beacons for sponsored items
            // whose index is at most the estimated rows scrolled plus one.
            val size = scrollY / (visibleHeight.toFloat() / (paginatedList?.size ?: 1))
            paginatedList?.forEachIndexed { index, item ->
                if (item.showSponsored && size.toInt() + 1 >= index) {
                    item.onViewBeaconId?.let {
                        val url = it.orNull()
                        url?.let { trackPlacementBeaconViewImpressions(onViewBeacon = it) }
                    }
                }
            }
        }
    }

    /**
     * Chooses the analytics path in onClickFiltersApply; it defaults to false and is not assigned
     * within this class.
     */
    var isMultiListFoundationWorkWithExperiment: Boolean = false
}
