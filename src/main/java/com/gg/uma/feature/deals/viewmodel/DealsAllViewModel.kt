package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.ui.RefineCouponsBottomSheetFragment
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DealsAllViewModel(
    private val context: Context,
    override val dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase,
    googleAdsUseCase: GoogleAdsUseCase,
) :
    DealsViewModel(
        dealsUseCase = dealsUseCase,
        clipOfferUseCase = clipOfferUseCase,
        googleAdsUseCase = googleAdsUseCase
    ) {

    companion object {
        /**
         * Values posted to handleKeypad.
         */
        const val OPEN_KEYPAD = 0
        const val FORCE_OPEN_KEYPAD = 1
        const val CLOSE_KEYPAD = 2
        /**
         * Held in the companion, so it is shared by all instances and outlives this ViewModel.
         */
        var lastVisitedPositionInCarousel = 0
    }

    private var _scrollToTop = MutableLiveData(false)
    val scrollToTop: LiveData<Boolean> = _scrollToTop

    private val _handleKeypad = MutableLiveData<Int>()
    val handleKeypad: LiveData<Int> = _handleKeypad

    private val _searchFocusLiveData = MutableLiveData<Boolean>()
    val searchFocusLiveData: LiveData<Boolean> = _searchFocusLiveData

    private val _emptySearchResultsLiveData = MutableLiveData<Boolean>()
    val emptySearchResultsLiveData: LiveData<Boolean> = _emptySearchResultsLiveData
    private var clearedSearchField: Boolean = false
    private var searchJob: Job? = null
    private val _fireTrackStateCall = MutableLiveData<PagePath>()
    val fireTrackStateCall: LiveData<PagePath> = _fireTrackStateCall
    var scrollToTopPosition: Boolean = false

    // A non-empty query searches the local deals, an empty one reloads all deals
    @get:Bindable
    override var searchQuery: String = ""
        set(value) {
            // Assigning the same value does nothing, so repeating a query neither notifies nor
            // searches again.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchQuery)
                if (value.isNotEmpty()) {
                    scrollToTopPosition = true
                    searchLocalDeals(searchTextForApi = value)
                } else {
                    if (DealsUtils.isDealsSortAbTestEnabled()) {
                        fetchAllDealsDataV2()
                    } else {
                        fetchAllDealsData()
                    }
                    // Clearing the query also drops any "no results" state left by the last
                    // search.
                    _emptySearchResultsLiveData.value = false
                    clearedSearchField = true
                }
            }
        }

    init {
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            fetchAllDealsDataV2()
        } else {
            fetchAllDealsData()
        }
        // Observers start from "not empty" before any search runs.
        _emptySearchResultsLiveData.value = false
        tabName = "uma_add_all_coupons"
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (view.id) {
            R.id.iv_cancel -> {
                // The same button clears text when there is a query and opens scanning when there
                // is none.
                if (searchQuery.isNotEmpty()) {
                    clearSearchQuery()
                } else {
                    launchScanFromAnywhere()
                }
            }

            R.id.local_search_view_container -> {
                _handleKeypad.value = FORCE_OPEN_KEYPAD
            }

            R.id.disclaimerLabel -> {
                if (dataModel is AEMZoneUiModel) {
                    handleCommonCTALinkTypeClick(dataModel = dataModel)
                }
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        if (view?.id == R.id.iv_category_details_filter || view?.id == R.id.tv_category_refine) {
            // Refine navigation is offered only while no search is active.
            if (searchQuery.isEmpty()) {
                screenNavigationLiveData.value = ScreenNavigation(R.id.tv_category_refine)
            }
        }
        if (dataModel is FeatureItemUiModel) {
            if (tag == "Weekly Ad") {
                screenNavigationLiveData.value =
                    ScreenNavigation(3027)
            }
        }
    }

    fun clearSearchQuery(isClickFromClearSearchButton : Boolean = false) {
        // Setting an empty query goes through the setter, which reloads all deals.
        searchQuery = ""
        if (isClickFromClearSearchButton) {
            _handleKeypad.value = CLOSE_KEYPAD
        }
    }

    fun onFocusChange(hasFocus: Boolean) {
        _searchFocusLiveData.value = hasFocus
    }

    /**
     * Called when an editor action is performed in the search text field.
     *
     * @param isActionDone Indicates if the action is done (e.g., pressing the enter key).
     * @return Always returns false, indicating that the action is not consumed.
     */
    fun onEditActionClicked(isActionDone: Boolean = false): Boolean {
        if (isActionDone) {
            _handleKeypad.value = CLOSE_KEYPAD
        }
        return false
    }

    fun refreshDealsData(isRefreshClicked: Boolean = false) {
        // With the sort test enabled, data is refetched on every call, whatever
        // shouldRefreshData() says.
        if(shouldRefreshData() || isRefreshClicked || DealsUtils.isDealsSortAbTestEnabled()) {
            _emptySearchResultsLiveData.value = false
            if (DealsUtils.isDealsSortAbTestEnabled()) {
                // A full refresh is requested only for an explicit refresh click.
                fetchAllDealsDataV2(forceRefresh = isRefreshClicked)
            } else {
                fetchAllDealsData(forceRefresh = isRefreshClicked)
            }
        }
    }

    /**
     * Cancels the previous search so only the latest query's results reach the lists; a stale job
     * finishing late would otherwise overwrite them.
     */
    override fun searchLocalDeals(searchTextForApi: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val allDealsUiModel =
                withContext(Dispatchers.IO) {
                    dealsUseCase.getLocalDealsSearchResults(
                        searchQuery = searchTextForApi,
                        isAllDealsScreen = true
                    )
                }
            // The lists are cleared even when the search returns null, so a failed search shows no
            // deals and an empty header list.
            dealsDataList.clear()
            dealsHeaderList.clear()
            if (allDealsUiModel != null) {
                // Throws ClassCastException if the use case returns any other type.
                allDealsUiModel as AllDealsUiModel
                dealsDataList.addAll(isNDOFFEnabledHideNdoOffersInDeals(data = allDealsUiModel.data))
                dealsHeaderList.add(DealItemCount(allDealsUiModel.dealCount))
                clearedSearchField = false
                checkAndUpdateIfEmptyResults()
            }
            // Runs whether or not results arrived, so the loading state is always cleared.
            _dealsCountLiveData.value = RecyclerDataWrapper(dealsHeaderList)
            applyFilterChipChangesWithGAM()
            _isAPILoading.value = false
            allCouponsLoadingState = false
        }
    }

    private fun checkAndUpdateIfEmptyResults() {
        // Only DealUiModel entries count; headers or other rows alone still mean "no results".
        val dealsData = dealsDataList.filter { it is DealUiModel }
        _emptySearchResultsLiveData.value = dealsData.isEmpty()
    }

    fun setLocalSearchQuery(query: String) {
        searchQuery = query
        // Notifies even when the query is unchanged, a case in which the setter does not notify.
        notifyPropertyChanged(BR.searchQuery)
    }

    fun getContext(): Context = context

    // Refine coupons sheet: the sort and coupon type last applied, and the ones picked in the
    // sheet but not yet applied.
    /** Under the deals sort test the sort starts at, and the sheet's reset returns to, Expiring. */
    val sortByExpiry: Boolean
        get() = DealsUtils.isDealsSortAbTestEnabled()

    var refineSortBy: String =
        if (sortByExpiry) RefineCouponsBottomSheetFragment.SortBy.EXPIRING else RefineCouponsBottomSheetFragment.SortBy.NEWEST
    var refineCouponType: String = RefineCouponsBottomSheetFragment.CouponType.ALL
    private var pendingSortBy: String = refineSortBy
    private var pendingCouponType: String = refineCouponType

    /** Read by the sheet's layout to check the Expiring button. */
    val sortByExpirySelected: Boolean
        get() = refineSortBy == RefineCouponsBottomSheetFragment.SortBy.EXPIRING

    private val _filteredDealsCount = MutableLiveData<Int>()
    /** How many deals the sheet's current choice shows; the show results button reads it. */
    val filteredDealsCount: LiveData<Int> = _filteredDealsCount

    /** Keeps the sheet's choice and counts the deals that it leaves, without changing the list. */
    fun applyFilter(sortBy: String, couponType: String) {
        pendingSortBy = sortBy
        pendingCouponType = couponType
        _filteredDealsCount.value = filterDealsByCouponType(couponType).size
    }

    /**
     * Applies the sheet's choice to the shown list: the rows that are no deal stay first, then the
     * deals of the chosen type in the chosen order. dealsDataList keeps every deal, so a later
     * choice filters the whole list again.
     */
    fun applyFilterChanges(isApplied: Boolean) {
        if (!isApplied) return
        refineSortBy = pendingSortBy
        refineCouponType = pendingCouponType
        val deals = filterDealsByCouponType(refineCouponType).let { filtered ->
            if (refineSortBy == RefineCouponsBottomSheetFragment.SortBy.EXPIRING) {
                filtered.sortedBy { it.endDate?.toLongOrNull() ?: Long.MAX_VALUE }
            } else {
                filtered.sortedByDescending { it.startDate?.toLongOrNull() ?: Long.MIN_VALUE }
            }
        }
        _filteredDealsCount.value = deals.size
        _dealsLiveData.value = RecyclerDataWrapper(dealsDataList.filterNot { it is DealUiModel } + deals)
        _scrollToTop.value = true
    }

    private fun filterDealsByCouponType(couponType: String): List<DealUiModel> {
        val deals = dealsDataList.filterIsInstance<DealUiModel>()
        return when (couponType) {
            RefineCouponsBottomSheetFragment.CouponType.PERSONALIZED -> deals.filter { it.isPersonalisedDeal }
            RefineCouponsBottomSheetFragment.CouponType.COUPON_CENTER -> deals.filterNot { it.isPersonalisedDeal }
            else -> deals
        }
    }

    /**
     * The all-deals refine row shows the sort and filter pills in place of its refine bar while the
     * user is in a variant of the deals sort test.
     */
    val showDealsFilterPills: Boolean
        get() = DealsUtils.isDealsSortAbTestEnabled()

    /** The pills of the deals' sort and filter row (layout_deals_sort_filter_pills). */
    enum class DealsType { ALL_DEALS, NEW_DEALS, EXPIRING_SOON, COUPON_CENTER }

    /**
     * The picked pill. All deals and coupon center filter the deals by coupon type in the current order; new deals
     * and expiring soon show all deals, newest or soonest ending first, as the refine sheet's choices do.
     */
    @get:Bindable
    var selectedDealsType: DealsType = DealsType.ALL_DEALS
        set(value) {
            field = value
            when (value) {
                DealsType.ALL_DEALS -> applyFilter(refineSortBy, RefineCouponsBottomSheetFragment.CouponType.ALL)
                DealsType.COUPON_CENTER -> applyFilter(refineSortBy, RefineCouponsBottomSheetFragment.CouponType.COUPON_CENTER)
                DealsType.NEW_DEALS -> applyFilter(RefineCouponsBottomSheetFragment.SortBy.NEWEST, RefineCouponsBottomSheetFragment.CouponType.ALL)
                DealsType.EXPIRING_SOON -> applyFilter(RefineCouponsBottomSheetFragment.SortBy.EXPIRING, RefineCouponsBottomSheetFragment.CouponType.ALL)
            }
            applyFilterChanges(isApplied = true)
            notifyChange()
        }

    /** The sort pills come with the deals sort test. */
    @get:Bindable
    val visibilityForSortPills: Boolean
        get() = DealsUtils.isDealsSortAbTestEnabled()

    /** The challenges pill shows while the loaded deals hold a challenge. */
    fun isChallengesVisible(): Boolean =
        dealsDataList.any { it is DealUiModel && (it.isChallenge || it.isBehavioralChallenge) }
}
