package com.gg.uma.feature.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.repository.PreferencesRepository
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.CoroutineDispatcherProvider
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    application: Application,
    private val dealsRepository: DealsRepository,
    preferencesRepository: PreferencesRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val criteoAdRepo: CriteoAdRepository,
) : DealsViewModel(
    application,
    dealsRepository,
    preferencesRepository,
    coroutineDispatcherProvider,
) {
    companion object {
        const val DEALS = "Deals"
    }

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    // check if analytics should be run with default Deal's search or search page
    lateinit var callDefaultAnalytics: AnalyticsSearchType
    private var isProductListSearch: Boolean = false

    private var searchJob: Job? = null

    private var searchTotal: Int = 0

    private var argMap: HashMap<DataKeys, Any> = hashMapOf()

    private var tabToggleToBeShown: Boolean = false

    val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()

    private val _searchProductItems = MutableLiveData<List<ProductModel>>()
    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()

    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    fun executeCriteoAdClickAPI(adId: String) = doInIo { criteoAdRepo.onAdClicked(adId) }

    fun setSponsoredAdsTracker(items: List<ProductModel>) {

        items.filter {
            it.showSponsored
        }.forEach {
            val id = it.onViewBeaconId
            // Only new beacon ids are added, as not yet seen. Ids already tracked keep their
            // state, and items without an id are skipped.
            if (id != null && !sponsoredAdsImpressionTracker.containsKey(id)) {
                sponsoredAdsImpressionTracker[id] = false
            }
        }
    }

    /**
     * The keys are kept and every impression is marked unseen again, so it can be counted once
     * more.
     */
    fun resetSponsoredTrackMap() {
        sponsoredAdsImpressionTracker.entries.forEach {
            it.setValue(false)
        }
    }

    fun checkAndUpdateIfEmptyResults() {
        // Only DealUiModel entries count as results. Other BaseUiModel rows in the list do not
        // stop the empty state.
        val isDealsResultsEmpty = dealsSearchDataList.filterIsInstance<DealUiModel>().isEmpty()
        _emptyDealsSearchResultsLiveData.value = isDealsResultsEmpty
    }

    fun checkAndUpdateIfProductsEmptyResults() {
        // Results count as empty only when no product items are loaded and searchTotal is 0.
        _emptyProductsSearchResultsLiveData.postValue(
            _searchProductItems.value.isNullOrEmpty() && searchTotal == 0
        )
    }

    fun refineClickNavigation() {
        _refineNavigation.postValue(true)

        // Three analytics paths: list search, search with no tab toggle, and search showing the
        // tab toggle.
        if (isProductListSearch) {
            argMap[DataKeys.ACTION] = "screenLoad"
            argMap[DataKeys.NAV] = "cta:my-items:search-results|icon|sort-and-filter"
            AnalyticsReporter.trackState(
                AnalyticsScreen.LIST_SEARCH_RESULTS_REFINE,
                argMap
            )
        } else if (!tabToggleToBeShown) {
            argMap[DataKeys.NAV] = "cta:search:results:products|cta|filter-and-sort"
            argMap[DataKeys.SUBSECTION2] = "sort-filter"
            if (isDynamicFacetsEnabled()) {
                argMap[DataKeys.IMPRESSIONS] = "dfcts"
            }
            AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_SORT_FILTER, argMap)
        } else {
            val map = HashMap<String, Any>()
            AdobeAnalytics.trackAction("search-results:products|refine", map)
        }
    }

    // Pharmacy deals first, then deals ordered by discount type priority: pd, WS, cc, then the rest
    fun sortComparator(): Comparator<DealUiModel> {
        val dealsPriorityMap = hashMapOf(
            "pd" to 0,
            "WS" to 1,
            "cc" to 2,
        )

        val comparator = compareByDescending<DealUiModel> { it.isPharmacyDeal }

        // Pharmacy deals sort first because compareByDescending puts true before false. Ties are
        // then ranked pd, WS, cc, and any other or null discount type gets 3, so it lands last.
        // For example, cc (2) comes before "xx" (3). Keys match case-sensitively, so "ws" counts
        // as unknown.
        return comparator.thenComparing { first, second ->
            (dealsPriorityMap[first.discountType] ?: 3).compareTo(dealsPriorityMap[second.discountType] ?: 3)
        }
    }

    override fun searchLocalDeals(query: String) {
        // A newer query cancels the running load, so slower results from an older query cannot
        // overwrite the list.
        searchJob?.cancel() // cancel pre-existing block still in execution.

        // This uses .value, so the method must run on the main thread.
        _progressDealsSpinnerStatus.value = true
        searchJob = viewModelScope.launch {
            val resultModel = withContext(Dispatchers.IO) {
                dealsRepository.loadLocalDealsUiModel()
            }

            // Update the search results
            _progressDealsSpinnerStatus.value = false
            dealsSearchDataList.clear()
            dealsSearchDataList.addAll(
                (resultModel as AllDealsUiModel).data.sortedWith(
                    sortComparator(),
                ),
            )

            // Update filtered deals list
            checkAndUpdateIfEmptyResults()
            _searchDealsCountLiveData.value = dealsSearchDataList.size
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)
            setSelectedDynamicFilterTileDataForAnalytics(emptyFilterUIModel())
            // The isInitialized check avoids the exception from reading an unset lateinit.
            // Switching to TabsToggle makes the default deals analytics fire only once per
            // setting.
            if (::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultDeals) {
                trackAnalytics(
                    "deals",
                    0,
                    getAnalyticsType(),
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(),
                    dealsSearchDataList.size,
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    var dealHubSearchNextPageToken: String? = null

    override fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {
        searchJob?.cancel()

        _progressDealsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        // A pagination call keeps earlier pages and appends the new ones. Any other call starts
        // from an empty list.
        if (!isPaginationRequired) {
            dealsSearchDataList.clear()
        }

        searchJob = viewModelScope.launch {
            // Load deals for the query from the new xapi
            val result = withContext(Dispatchers.IO) {
                dealsRepository.loadDealsFromNewXapi(query)
            }
            // Dismiss Progress Dialog
            _progressDealsSpinnerStatus.value = false
            if (result.status == Status.SUCCESS && result.data is DealsHubUiModel) {
                if (result.data.data.isNotEmpty()) {
                    dealsSearchDataList.addAll(result.data.data.sortedWith(sortComparator()))
                    // The count is the total across all loaded pages, not the size of this page
                    // alone. For example, 20 loaded plus 15 new gives 35.
                    _searchDealsCountLiveData.value = dealsSearchDataList.size
                } else {
                    _searchDealsCountLiveData.value = 0
                }
                val nextPageToken = result.data.miscInfo?.nextPageToken
                // A missing token is stored as "", so fetchNextPageDealsData stops requesting more
                // pages once the last page has loaded.
                dealHubSearchNextPageToken = nextPageToken ?: ""
                setFetchNewDealsSuccess(true)
            } else {
                result.message?.let { errorMessageLiveData.postValue(it) }
                _searchDealsCountLiveData.value = 0
                setFetchNewDealsSuccess(false)
            }
            setSearchItemListState(ProductListState.IDLE)
            _emptyDealsSearchResultsLiveData.value = true
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)
            handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            setSelectedDynamicFilterTileDataForAnalytics(emptyFilterUIModel())
            if (::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultDeals) {
                trackAnalytics(
                    "deals",
                    0,
                    getAnalyticsType(),
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(),
                    dealsSearchDataList.size,
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    fun fetchNextPageDealsData(searchQuery: String) {
        // More pages are fetched only while the last response gave a non-empty token.
        if (isNotNullOrEmpty(dealHubSearchNextPageToken)) {
            searchDealsFromNewXapi(searchQuery, true)
        }
    }
}
