package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultsViewModel(private val searchUseCase: SearchUseCase) : DealsViewModel() {

    private var mFilteredList: ArrayList<FilterObject>? = null

    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    private var searchJob: Job? = null

    private var searchStartIndex = 0

    private var productsWithDealsFilterChecked = false

    private var adobeGoogleAdOnSearch = false

    private var isDealsSearchExperienceEnabled = false

    private var aisleName: String? = null

    private val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()

    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()

    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()

    companion object

    private var isFetchNewDealsSuccess: Boolean = false

    fun refreshDealsDataInNewFlow() {
        // A refresh still in flight is cancelled so that it cannot overwrite the list with older
        // results.
        searchJob?.cancel()
        // Show loading state
        _progressDealsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        // Start a new coroutine job
        searchJob = viewModelScope.launch {
            // Every entry in the deals list must be a DealUiModel, or this cast throws and the
            // refresh stops before the spinner is cleared.
            val productIdList = getDealsSearchDataList().map { (it as DealUiModel).id }
            val resDeals = withContext(Dispatchers.IO) {
                buildUiModels(productIdList)
            }
            // An empty result leaves the previous deals list and its LiveData unchanged, but the
            // loading state is still cleared below.
            if (resDeals.isNotEmpty()) {
                val sortedList = resDeals.sortedWith(sortComparator())
                // The backing list is replaced in place, and the wrapper posted below holds that
                // same list.
                getDealsSearchDataList().apply {
                    clear()
                    addAll(sortedList)
                }
                val dataWrapper = RecyclerDataWrapper(getDealsSearchDataList())
                _searchDealsLiveData.value = dataWrapper
            }

            // Update UI
            _progressDealsSpinnerStatus.value = false
            setSearchItemListState(ProductListState.IDLE)
        }
    }

    /**
     * method to refresh the deals data
     */
    fun refreshDealsData(forceRefresh: Boolean = false) {
        if (shouldRefreshData() || forceRefresh) {
            if (isDealsSearchExperienceEnabled) {
                // The search is repeated only until one fetch has succeeded.
                if (!isFetchNewDealsSuccess) {
                    searchDealsFromNewXapi(getSearchQuery(), false)
                }
                // This is checked again without forceRefresh, so a forced call alone can repeat
                // the search but not this refresh.
                if (shouldRefreshData()) {
                    refreshDealsDataInNewFlow()
                }
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            } else {
                fetchAllDealsData(forceRefresh)
            }
        }
    }

    /**
     * method to preselect the search filter query from suggestions
     */
    fun updatePreselectedFilterQuery() {
        // The old filtered list is dropped before the preselection is rebuilt.
        mFilteredList = null
        val filterObjectArrayList = ArrayList<FilterObject>()
         // Only one preselected filter is applied, in this order: aisle name, category suggestion,
         // own brand suggestion, then the deals filter.
         if (aisleName.isNotNullOrEmpty()) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(aisleName, FilterType.FILTER_AISLE_NAME, true).build()
            )
        } else if (selectedSuggestionFilterUiModel?.isCategory == true) {
            // a selected category suggestion is preselected as an aisle filter
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter,
                    FilterType.FILTER_AISLE_NAME, true
                ).build()
            )
        } else if(selectedSuggestionFilterUiModel?.isOwnBrand == true){
            // a selected own brand suggestion is preselected as a brand filter
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter,
                    FilterType.FILTER_BRAND_NAME, true
                ).build()
            )
        }
        else if (productsWithDealsFilterChecked) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    "Products with Deals", FilterType.FILTER_SAVINGS_NAME,
                    true
                ).build()
            )
        }
        if (filterObjectArrayList.isEmpty().not()) {
            onFilterSelection(filterObjectArrayList)
        }
        // Saved persistent filters are prepared even when nothing was preselected.
        prepareSavedPersistentFilters()
    }

    /**
     * filter out items that have unavailable status.
     * @param productList the list of products.
     * @return the filtered list.
     */
    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> {
        // A product is kept only when its unavailability message is empty.
        return productList.filter { it.getUnavailabilityMessage().isEmpty() }
    }

    fun updateTheSearchList() {
        _searchProductItems.value?.let { productList ->
            for (product in productList) {
                product.showAddButton = false
            }
            // The same list is set again so observers are notified, because changing its items in
            // place does not notify them.
            _searchProductItems.value = productList
        }
    }

    suspend fun googleAdsApiCall(
        adPlacement: String, isTrackingDisabled: Boolean
    ): Resource<NativeCustomFormatAd>? {
        if (adobeGoogleAdOnSearch) {
            // Limited ads is only ever set to true here and is never cleared on this path.
            if (isTrackingDisabled) {
                // Limit ad tracking
                Util.aemSupportPreferences.setGAMLimitedAds(true)
        }
            // A new correlator is generated before each ad request.
            GAMUtil.generateCorrelatorId()
            return searchUseCase.fetchAdsFromGoogleAdManagerSDK(
                getSearchQuery(), adPlacement, isTrackingDisabled
            )
        }
        // When ads on search are off, no request is made and callers get null.
        return null
    }

    suspend fun googleAdSpotlightProductCarouselApiCall(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? {
        // A start index of 0 marks the first page of results.
        return if (searchStartIndex == 0) {
            // Spotlight products are only fetched for the first page of results
            searchUseCase.fetchSpotlightProducts(
                component =  SpotlightComponentType.SpotlightCarousel(getSearchQuery()),
                isTrackingDisabledForSpotlight(isTrackingDisabled)
            )
        } else
            null
    }
}
