package com.gg.uma.feature.search

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchResultsViewModel : DealsViewModel() {

    /**
     * Records which view triggered search analytics: a default deals or products load, or a tab
     * switch.
     */
    enum class AnalyticsSearchType {
        DefaultDeals, DefaultProducts, TabsToggle
    }

    private var searchQueryJob: Job? = null
    private lateinit var criteoRelevancyUseCase: CriteoRelevancyUseCase
    private lateinit var criteoAdUseCase: CriteoAdUseCase
    private lateinit var criteoAdRepo: CriteoAdRepository

    override var searchQuery: String = ""
        @Bindable get() {
            return field
        }
        set(value) {
            // Setting the same value again does nothing: no binding notification and no new
            // search.
            if (value != field) {
                field = value
                notifyPropertyChanged(1393)
                // An empty query never starts a search, but it still counts as a change and is
                // stored.
                if (value.isNotEmpty()) {
                    // Cancels the previous query's job so only the latest query's work runs; rapid
                    // typing starts one job per change.
                    searchQueryJob?.cancel()
                    searchQueryJob = viewModelScope.launch {
                        // Analytics type follows whichever tab opens by default: deals when
                        // selectDealsTabDefault is set, products otherwise.
                        callDefaultAnalytics = if (selectDealsTabDefault) {
                            AnalyticsSearchType.DefaultDeals
                        } else {
                            AnalyticsSearchType.DefaultProducts
                        }

                        // Preselected filters apply only when the tab toggle is hidden.
                        if (!tabToggleToBeShown) {
                            updatePreselectedFilterQuery()
                        }
                        // With the deals search experience enabled, this only flags a typed query;
                        // otherwise products (with empty items included) and deals are fetched
                        // here.
                        if (isDealsSearchExperienceEnabled()) {
                            userTypeSearchQuery = true
                        } else {
                            searchProductsApiCallV2(
                                shouldIncludeEmptyItems = true
                            )
                            fetchAllDealsData()
                        }
                    }
                }
            }
        }

    lateinit var _weeklyAdAEMZoneUiModelLiveData: MutableLiveData<AEMZoneUiModel>
    val weeklyAdAEMZoneUiModelLiveData: LiveData<AEMZoneUiModel>
        get() = _weeklyAdAEMZoneUiModelLiveData

    private lateinit var _shouldAllowClickOnTabbedUI: MutableLiveData<Boolean>
    val shouldAllowClickOnTabbedUI: LiveData<Boolean>
        get() = _shouldAllowClickOnTabbedUI

    private lateinit var _searchProductItems: MutableLiveData<List<ProductModel>>

    @get:Bindable
    val searchProductItems: LiveData<List<ProductModel>>
        get() = _searchProductItems

    private lateinit var _searchDealsLiveData: MutableLiveData<RecyclerDataWrapper>
    val searchDealsLiveData: LiveData<RecyclerDataWrapper>
        get() = _searchDealsLiveData

    private lateinit var _searchDealsCountLiveData: MutableLiveData<Int>
    val searchDealsCountLiveData: LiveData<Int>
        get() = _searchDealsCountLiveData

    private lateinit var _searchProductsCountLiveData: MutableLiveData<Int>
    val searchProductsCountLiveData: LiveData<Int>
        get() = _searchProductsCountLiveData

    private lateinit var _dynamicFilterTileLiveData: MutableLiveData<List<Filter>>
    val dynamicFilterTileLiveData: LiveData<List<Filter>>
        get() = _dynamicFilterTileLiveData

    private lateinit var _searchRecipeCountLiveData: MutableLiveData<Int>
    val searchRecipeCountLiveData: LiveData<Int>
        get() = _searchRecipeCountLiveData

    private lateinit var _progressDealsSpinnerStatus: MutableLiveData<Boolean>
    val progressDealsSpinnerStatus: LiveData<Boolean>
        get() = _progressDealsSpinnerStatus

    private lateinit var _progressProductsSpinnerStatus: MutableLiveData<Boolean>
    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    private lateinit var _refineNavigation: MutableLiveData<Boolean>
    val refineNavigation: LiveData<Boolean>
        get() = _refineNavigation

    private lateinit var _emptyDealsSearchResultsLiveData: MutableLiveData<Boolean>
    val emptyDealsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyDealsSearchResultsLiveData

    private lateinit var _emptyProductsSearchResultsLiveData: MutableLiveData<Boolean>
    val emptyProductsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyProductsSearchResultsLiveData

    private lateinit var _keywordRedirectLiveData: MutableLiveData<String>
    val keywordRedirectLiveData: LiveData<String>
        get() = _keywordRedirectLiveData

    private lateinit var _scrollToTop: MutableLiveData<Boolean>
    val scrollToTop: LiveData<Boolean>
        get() = _scrollToTop

    private lateinit var _persistentFilterCount: MutableLiveData<Int>
    val persistentFilterCount: LiveData<Int>
        get() = _persistentFilterCount
    private var navigationCardData1: NavigationCardData? = null

    fun setNavigationCardData1(value: NavigationCardData) {
        navigationCardData1 = value
        notifyPropertyChanged(1002)
    }

    private var navigationCardData2: NavigationCardData? = null

    fun setNavigationCardData2(value: NavigationCardData) {
        navigationCardData2 = value
        notifyPropertyChanged(1003)
    }

    private lateinit var sponsoredAdsImpressionTracker: HashMap<String, Boolean>

    fun getSponsoredAdsImpressionTracker(): HashMap<String, Boolean> {
        return sponsoredAdsImpressionTracker
    }

    /**
     * Lazy delegates compute their values on first read and keep them for the view model's
     * lifetime.
     */
    private lateinit var criteoRelevancyAddToCartTrackerDelegate: Lazy<HashSet<String>>
    private lateinit var isGlobalBeaconTrackerEnabledDelegate: Lazy<Boolean>
    private lateinit var isUniversalBeaconsEnableDelegate: Lazy<Boolean>
    private lateinit var isTopBottomSpaSplitEnabledDelegate: Lazy<Boolean>

    val crossSellCarousel: ProductModel?
        get() = searchProductItems.value?.find { it.itemType == 17 }
    val spotlightCarousel: ProductModel?
        get() = searchProductItems.value?.find { it.itemType == 18 }

    val criteoRelevancyAddToCartTracker: HashSet<String>
        get() = criteoRelevancyAddToCartTrackerDelegate.value

    private val isGlobalBeaconTrackerEnabled: Boolean
        get() = isGlobalBeaconTrackerEnabledDelegate.value

    val isUniversalBeaconsEnable: Boolean
        get() = isUniversalBeaconsEnableDelegate.value

    val isTopBottomSpaSplitEnabled: Boolean
        get() = isTopBottomSpaSplitEnabledDelegate.value


    /**
     * The returned Job lets the caller cancel or await the relevancy call.
     */
    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        return doInIo {
            criteoRelevancyUseCase.onAddToCart(criteoRelevancyData)
        }
    }

    /**
     * Fires the ad impression for the product at [position], if the list holds one there.
     */
    fun trackSponsoredAdImpression(productList: List<ProductModel>?, position: Int) {
        productList?.apply {
            // Positions at or past the end are ignored rather than read.
            if (this.size <= position) return@apply
            this[position]?.apply {
                trackSponsoredProduct(this)
            }
        }
    }

    fun trackSponsoredProduct(productModel: ProductModel?) {
        productModel?.apply {
            productModel.eventTracking?.beacons?.onViewBeacon?.run {
                executeCriteoAdImpressionAPI(this.beaconId("rm?"))
            }
        }
    }

    fun trackSponsoredProductAdViewImpressions(beaconId: String?): Job {
        return doInIo {
            criteoAdUseCase.onAdViewed(beaconId, AdScreen.SEARCH)
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        // The entry is set to true before the repository call, so later "not viewed" checks return
        // false whatever the call's outcome.
        getSponsoredAdsImpressionTracker()[adId] = true
        criteoAdRepo.onAdViewed(adId)
    }

    fun isSponsoredAdNotViewed(productList: List<ProductModel>?, position: Int): Boolean {
        return productList?.run {
            // A null list or a position at or past the end reports false.
            if (this.size <= position) return false
            this[position]?.run {
                isSponsoredProductNotViewed(this)
            }
        } ?: false
    }

    fun isSponsoredProductNotViewed(productModel: ProductModel?): Boolean {
        return productModel?.run {
            if (productModel.showSponsored) {
                // True only when the tracker holds an explicit false for this beacon. A missing
                // entry gives null, so never-registered ads count as not pending.
                return sponsoredAdsImpressionTracker[productModel.onViewBeaconId] == false
            } else return false
        } ?: false
    }

    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val onLoadBeacons = mutableListOf<String>()
        // Only sponsored items contribute load beacons; unsponsored items are skipped even if they
        // carry one.
        items.filter { it.showSponsored }.run {
            this.forEach { it.eventTracking?.beacons?.onLoadBeacon?.run { onLoadBeacons.add(this.beaconIdWithoutKey("rm?rm_e=")) } }
        }

        // No request is made when none of the items yielded a load beacon.
        if (onLoadBeacons.isNotEmpty()) {
            executeCriteoAdLoadAPI(onLoadBeacons)
        }
    }
}
