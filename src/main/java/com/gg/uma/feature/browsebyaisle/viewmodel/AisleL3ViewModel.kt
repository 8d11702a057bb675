/*
 * Backs an aisle category screen that lists products page by page, offers sub-category pills and a
 * sort-and-filter sheet, and reports analytics and sponsored-ad beacons. Product requests go
 * through fetchProductData into productListLiveDataMutable, and productListLiveData folds each
 * posted page into the growing paginatedList, tags the products for analytics and, once per filter
 * reset, starts a cross-sell request. Sub-category pills come from fetchAisleListData; tapping one
 * runs onClick, which resets pagination and filters before fetching that category. Filter choices
 * become fq_ entries in params through onFilterSelection and ride along on the next product and
 * cross-sell requests. Failures from either list feed l3L4ApiFailedLiveData, and sponsored load
 * beacons are sent at most once per id.
 */
package com.gg.uma.feature.browsebyaisle.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.constants.FeatureFlagConst
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.browsebyaisle.ui.ProductListForAisleL3Fragment
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.Util
import com.gg.uma.util.getPlacementOnViewBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.model.Aisle
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isOrganicProduct
import com.dornerel.mcommerce.android.model.isSponsoredOrBpnProduct
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.CategoryTileMediaPlacementUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

class AisleL3ViewModel(
    private val productListRepository: ProductListRepository,
    private val aisleRepository: AisleRepository,
    private val criteoAdRepo: CriteoAdRepository,
    val criteoAdUseCase: CriteoAdUseCase,
) : BaseViewModel(),
    OnClick<BaseUiModel> {

    /**
     * Starts true, so a progress dialog is marked as shown before any data arrives. Like every
     * bindable setter here, it notifies the binding only when the value really changes, so
     * repeated assignments of the same value cause no rebind.
     */
    @get:Bindable
    var progressDialogShown = true
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1268)
            }
        }

    @get:Bindable
    var progressBarShown = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1266)
            }
        }

    /**
     * Holds the coroutine of the latest product request so that a new fetchProductData call can
     * cancel the one still running.
     */
    private var job: Job? = null

    /**
     * Accumulated products of all pages fetched so far. It starts null, is replaced by an empty
     * list on every pagination reset, and grows inside the productListLiveData mapping; the
     * sponsored-ad helpers below index into it by adapter position.
     */
    var paginatedList: ArrayList<ProductModel>? = null

    /**
     * Last filter list shown or submitted; getFilterAisleList copies selection state from it into
     * a freshly built list.
     */
    var mFilteredList: ArrayList<FilterObject>? = null
    /**
     * Re-armed by resetFilter and onFilterSelection, and cleared after the first mapped page has
     * started a cross-sell request, so cross-sell runs once per category or filter change rather
     * than once per page.
     */
    private var fetchCrossSellFeaturedItems = true
    private var filterCounter = 0
    var isFeaturedShopIconTile: String? = null
    var isL4CategorySelected: Boolean = false
    /**
     * Set to true by l3L4ApiFailedLiveData when either the aisle list or the product list reports
     * a failure.
     */
    var l3L4ApiLoaded = false // To track when both APIs are loaded
    var isProductListSearch: Boolean = false

    /**
     * Set by the error callback of the product request and by the mediator below; its value is
     * what l3L4ApiFailedLiveData emits.
     */
    @get:Bindable
    var l3ApiFailed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(871)
            }
        }

    var l4ApiFailed: Boolean = false
    /**
     * Each lazy flag is read from FeatureFlagConst on first access and then keeps that value for
     * the life of this ViewModel.
     */
    val isDynamicFacetsEnabled: Boolean by lazy { FeatureFlagConst.isDynamicFacetsEnabledFeatureIsOn }
    val isGlobalBeaconTrackerEnabled: Boolean by lazy { FeatureFlagConst.isGlobalBeaconTrackerEnabled }
    val isUniversalBeaconsEnabled: Boolean by lazy { FeatureFlagConst.isPlacementBeaconEnabled }
    var placementBeacons: PlacementBeacons? = null
    var zoneAnalytics: String? = null

    val aisleListLiveData: LiveData<DataWrapper<List<AisleUiData>>>
        get() = _aisleListLiveData
    val _aisleListLiveData = MutableLiveData<DataWrapper<List<AisleUiData>>>()

    private val _totalCountLiveData = MutableLiveData<Int>()
    val totalCountLiveData: LiveData<Int>
        get() = _totalCountLiveData

    @get:Bindable
    var totalItemsPagination: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1812)
            }
        }
    val productListLiveDataMutable = MutableLiveData<DataWrapper<List<ProductModel>>>()

    val _crossSellProductListLiveData = MutableLiveData<List<ProductModel>>()
    val crossSellProductListLiveData: LiveData<List<ProductModel>> = _crossSellProductListLiveData

    @get:Bindable
    var totalCount: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1808)
            }
        }

    @get:Bindable
    var startIndex = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(1694)
            }
        }

    /**
     * Mediator that turns a FAILED wrapper from either source into the failure flags and a full
     * notifyChange. Whatever the source, it always emits l3ApiFailed, so an aisle-list failure
     * alone sets l4ApiFailed but still emits false unless the product list has also failed.
     */
    val l3L4ApiFailedLiveData: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
        init {
            addSource(aisleListLiveData) {
                if (it.status == DataWrapper.STATUS.FAILED) {
                    l4ApiFailed = true
                    l3L4ApiLoaded = true
                    notifyChange()
                }
                value = l3ApiFailed
            }
            // The status is read from the source itself: productListLiveData makes a new mapping on
            // each read, and a second mapping appended each page to the pages again.
            addSource(productListLiveDataMutable) {
                if (it.status == DataWrapper.STATUS.FAILED) {
                    l3ApiFailed = true
                    l3L4ApiLoaded = true
                    notifyChange()
                }
                value = l3ApiFailed
            }
        }
    }

    /**
     * Load beacons already sent; entries are only added, never removed in this class, so a beacon
     * id is reported once per ViewModel. The lazy initializer has no synchronization.
     */
    private val trackedBeaconList: HashSet<String> by lazy(LazyThreadSafetyMode.NONE) { HashSet() }

    private val _screenNavigationObserver = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserver: LiveData<ScreenNavigation>
        get() = _screenNavigationObserver

    /**
     * Category path segments used for the request's category name, the analytics page names and
     * the server-side events; segment 4 is the selected sub-category or the view-all label.
     */
    var aisleL3Subsection2: String? = ""
    var aisleL3Subsection3: String? = ""
    var aisleL3Subsection4: String? = ""
    var aisleL3Subsection4ServerSideTrack: String? = ""

    /**
     * 1-based position of the tapped sub-category pill, set by onClick and appended to the
     * analytics nav string.
     */
    var aisleL3Position: Int? = 0

    var searchQuery = ""

    @get:Bindable
    var totalCartCount: String = "0"
        set(value) {
            // Compares through the getter, which returns the backing field, so this behaves like
            // the other setters: notify only on a real change.
            if (this.totalCartCount != value) {
                field = value
                notifyPropertyChanged(1807)
            }
        }
    /**
     * Facets of the latest response; the filter lists are built from it, and it is passed to the
     * product request.
     */
    var facetCounts: FacetCounts? = FacetCounts()
    /**
     * Extra request parameters, mainly the fq_ filter queries built by onFilterSelection. The
     * LinkedHashMap keeps insertion order. It is sent with both the product and the cross-sell
     * requests, and resetFilter clears it completely.
     */
    var params: MutableMap<String, String> = LinkedHashMap()
    /**
     * Track the two fixed filter options between submissions; onFilterSelection only changes them
     * when the submitted list contains the matching option row.
     */
    private var isIncludeOutOfStockFilterChecked = true
    private var isProductWithDealsFilterChecked = false
    var selectedSortOption = ""
    var selectedSortPosition: Int = 1
    /**
     * Category currently being browsed; onClick replaces it with the tapped aisle id, and
     * fetchAisleListData uses it to pick the department and its aisles.
     */
    var categoryId = "1_1"
    /**
     * Pipe-separated names used to preselect department and brand rows in getFilterList; nutrition
     * is matched as one whole value.
     */
    var department = ""
    var brand = ""
    var nutrition = ""
    var departmentId = ""
    /**
     * Sponsored on-view beacon id to whether its impression was sent. A missing key and a false
     * value differ: isSponsoredAdNotViewed is true only for an existing false entry.
     */
    val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = HashMap()
    val isAislesFeaturedCarouselEnabled: Boolean by lazy { FeatureFlagConst.isAislesFeaturedCarouselEnabled }
    private var restrictedProductList: List<SmartProductInfo> = emptyList()

    // Aisle L3 Presentation Layer variables
    val _aisleL3productStateList = mutableStateListOf<ProductModel>()
    val aisleL3productStateList: SnapshotStateList<ProductModel>
        get() = _aisleL3productStateList
    var searchLimit = 10

    /**
     * Compose state observed by composables; fetchProductData sets it to LOADING at the start of
     * each request.
     */
    var searchItemListState: ProductListState by mutableStateOf(ProductListState.IDLE)

    /**
     * True while more than one page of items remains beyond what was requested. For example, with
     * totalItemsPagination 100 and startIndex 80, 20 items remain, and the result is true only if
     * 20 exceeds PRODUCT_COUNT_PER_PAGE.
     */
    @Bindable
    fun isLastPageNot(): Boolean =
        (totalItemsPagination - productsAlreadyFetched) > BaseProductListFragment.PRODUCT_COUNT_PER_PAGE

    /**
     * Uses the start index of the last request as the count of products already fetched.
     */
    val productsAlreadyFetched: Int
        get() = startIndex

    /**
     * Because paginationAvailable returns true, every read takes the first branch and builds a new
     * mapping over productListLiveDataMutable. Each non-null page is appended to paginatedList, or
     * becomes paginatedList when none exists yet, and the wrapper's data is then replaced by the
     * whole accumulated list, so observers always receive every page so far rather than only the
     * last one.
     */
    val productListLiveData: LiveData<DataWrapper<List<ProductModel>>>
        get() = if (paginationAvailable()) {
            productListLiveDataMutable.map { productDataWrapper ->
                if (productDataWrapper != null && productDataWrapper.data != null) {
                    if (paginatedList != null) {
                        // add to the existing list
                        paginatedList?.addAll(productDataWrapper.data)
                    } else {
                        productDataWrapper.data?.let {
                            if (it.isNotEmpty()) {
                                // Adopts the posted list itself instead of copying it, so later
                                // pages are appended to that same list object; the cast requires
                                // the repository to post an ArrayList.
                                paginatedList = it as ArrayList<ProductModel>
                            }
                        }
                    }
                    paginatedList?.let {
                        // Used only for its side effect: every accumulated product, including
                        // earlier pages, gets the page type and page name of the current L3/L4
                        // selection.
                        it.map { productModel ->
                            productModel.productModelForAnalytics.apply {
                                pageType = if (isL4CategorySelected) {
                                    "aisles l4"
                                } else {
                                    "aisles l3"
                                }
                                pageName = pageNameForAnalytics
                            }
                        }
                    }
                    // Cross-sell starts from the accumulated list of the first page mapped after a
                    // reset, and only when the carousel flag is on.
                    if (fetchCrossSellFeaturedItems && isAislesFeaturedCarouselEnabled) {
                        fetchCrossSellProductsIfEligible(paginatedList)
                        fetchCrossSellFeaturedItems = false
                    }
                }
                // Also runs for a wrapper without data, such as a failure, which then carries the
                // previously accumulated list.
                productDataWrapper?.data = paginatedList
                productDataWrapper
            }
        } else {
            // transformationCallback always returns null and paginationAvailable always returns
            // true, so neither fallback branch runs as the class stands.
            transformationCallback?.let { transformationCallback ->
                productListLiveDataMutable.map { productDataWrapper ->
                    transformationCallback.invoke(productDataWrapper)
                    productDataWrapper
                }
            } ?: run {
                productListLiveDataMutable
            }
        }

    /**
     * Joins segments 2, 3 and either segment 4 or the view-all string with colons before
     * formatting. The !! throws if the helper returns null.
     */
    val pageNameForAnalytics: String
        get() = if (isL4CategorySelected) {
            StringUtils.trackStateAisleL3StringHelper("$aisleL3Subsection2:$aisleL3Subsection3:$aisleL3Subsection4")!!
        } else {
            StringUtils.trackStateAisleL3StringHelper("$aisleL3Subsection2:$aisleL3Subsection3:${BannerUtils.getString(com.dornerel.andztp.R.string.view_all)}")!!
        }

    val transformationCallback: ((DataWrapper<List<ProductModel>>) -> Unit)?
        get() = null

    fun paginationAvailable(): Boolean = true

    /**
     * Starts an IO request for one page at startIndex with the current category, sort, filter
     * strings, facets and params; the repository posts the result into productListLiveDataMutable.
     * With filterPillSelected true and a name other than "View All", the category name includes
     * segment 4. A failure sets l3ApiFailed, and a response triggers the server-side page-load
     * event unless the screen is in product-list search mode.
     */
    fun fetchProductData(filterPillSelected: Boolean = false, aisleName: String = "") {
        // Set before the previous job is cancelled, so the state reads LOADING for the replacing
        // request too.
        searchItemListState = ProductListState.LOADING
        job?.cancel()
        job = doInIo {
            productListRepository.getProductsByAisleByBloomReach(
                productListLiveDataMutable,
                null,
                categoryId,
                getCategoryName(filterPillSelected, aisleName),
                startIndex,
                BaseProductListFragment.PRODUCT_COUNT_PER_PAGE,
                false,
                onSortOption(selectedSortOption),
                false,
                false,
                true,
                department,
                brand,
                nutrition,
                facetCounts,
                params,
                0,
                false,
                true,
                responseCallback = {
                    it?.let { productByBloomreachResponse ->
                        if (!isProductListSearch) {
                            trackServerSidePageLoadEvent(productByBloomreachResponse)
                        }
                    }
                },
                errorCallback = {
                    l3ApiFailed = true
                }
            )
        }
    }

    /**
     * Picks the anchor product for cross-sell: the first organic product, or, when there is none,
     * the first sponsored or BPN product. A null or empty list, or one with neither kind, starts
     * no request.
     */
    fun fetchCrossSellProductsIfEligible(aisleProductList: List<ProductModel>?) {
        var bpnProductCrossSell: ProductModel? = null
        bpnProductCrossSell = aisleProductList?.firstOrNull { it.isOrganicProduct() }
        if (bpnProductCrossSell == null) {
            bpnProductCrossSell = aisleProductList?.firstOrNull { it.isSponsoredOrBpnProduct() }
        }
        bpnProductCrossSell?.let {
            fetchCrossSellProducts(it.id.toString(), it.aisleId.toString())
        }
    }

    /**
     * Requests the cross-sell carousel for one product and category and posts the parsed products.
     * The parameter categoryId shadows the property of the same name.
     */
    fun fetchCrossSellProducts(bpn: String, categoryId: String) {
        doInIo {
            // Excludes the ids from Settings plus the anchor itself, comma-joined; for stored ids
            // 11 and 12 and anchor 13 this gives "11,12,13".
            val bpnIds = (Settings.getBpnsIds() ?: emptyList()).plus(bpn).joinToString(",")
            val fetchCrossSellProductsRequest = SponsoredCarouselRequest(
                categoryId = "$categoryId",
                excludeBpn = "$bpnIds",
                pageName = "cross-sell-aisles-v2",
                includeOffer = false,
                bpn = "$bpn",
                params = params
            )
            val resourceResponse = aisleRepository.fetchCrossSellProducts(
                fetchCrossSellProductsRequest, aisleRepository.adobeVisitorID()
            )
            // Only a successful response that includes a product list posts anything; on any other
            // outcome observers keep the previous cross-sell list.
            if (resourceResponse.status == Status.SUCCESS && resourceResponse.data != null) {
                resourceResponse.data?.response?.bloomreachProducts?.let { bloomreachProducts ->
                    val crossSellProductListData = ProductModel.parseProducts(bloomreachProducts)
                    _crossSellProductListLiveData.postValue(crossSellProductListData)
                }
            }
        }
    }

    /**
     * Sends a server-side search-impression event, but only while one of the two product list
     * fragments is on screen in the main activity and the response holds at least one product. The
     * generated context is kept in uaeContextDataForSearchImpression, and startIndex is passed as
     * the page offset.
     */
    fun trackBrowseResponse(
        productsResponse: ProductsByBloomReachResponse?,
        subSectionScreen: Array<String?>
    ) {
        val currentFragment =
            Utils.getCurrentDisplayingUMAFragment(Settings.GetSingltone().uiContext as MainActivity)
        if ((currentFragment is ProductListContainerFragment || currentFragment is ProductListForAisleL3Fragment) && productsResponse != null) {
            if (!productsResponse.response?.bloomreachProducts.isNullOrEmpty()) {
                uaeContextDataForSearchImpression =
                    ServerSideTrackingHelper.generateUAEContextDataForSearchImpression(
                        productsResponse,
                        startIndex,
                        subSectionScreen
                    )
                ServerSideTagAgent.trackState(
                    uaeContextDataForSearchImpression
                )
            }
        }
    }

    var uaeContextDataForSearchImpression: UAEContextData = UAEContextData()

    /**
     * Ignores anything that is not PaginationData. Otherwise it posts the total count and copies
     * the total and start index into the bindable fields, which drives isLastPageNot.
     */
    fun updatePaginationData(customObject: Any?) {
        if (customObject != null && customObject is PaginationData) {
            _totalCountLiveData.postValue(customObject.totalCount)

            totalItemsPagination = customObject.totalCount
            startIndex = customObject.startIndex
        }
    }

    /**
     * Moves startIndex one page forward before fetching. Because the defaults pass
     * filterPillSelected false, the category name sent covers only segments 2 and 3.
     */
    fun fetchNextPageForPagination() {
        startIndex += getIncrementValueForPagination()
        fetchProductData()
    }

    private fun getIncrementValueForPagination(): Int {
        return BaseProductListFragment.PRODUCT_COUNT_PER_PAGE
    }

    /**
     * Must run before loading a different category or filter set: it restarts at index 0 and
     * empties paginatedList, so the next page replaces the old results instead of being appended
     * to them.
     */
    private fun resetPaginationValue() {
        startIndex = 0
        // Posts the current live total when totalCount is zero, and zero otherwise.
        _totalCountLiveData.postValue(if (totalCount == 0) totalCountLiveData.value else 0)
        totalItemsPagination = 0
        paginatedList = arrayListOf()
    }

    /**
     * Drops every entry in params, including non-filter ones, resets the sort position to 1 but
     * keeps selectedSortOption, and rebuilds the filter list from whatever facetCounts currently
     * holds. It also re-arms the one-time cross-sell fetch.
     */
    fun resetFilter() {
        params.clear()
        selectedSortPosition = 1
        mFilteredList = getFilterListFromFacetCounts()
        fetchCrossSellFeaturedItems = true
    }

    /**
     * Loads the sub-category pills for categoryId from the cached department data on IO and posts
     * them as a SUCCESS list led by the View All entry. A non-success response posts FAILED, which
     * l3L4ApiFailedLiveData turns into l4ApiFailed.
     */
    fun fetchAisleListData() {
        doInIo {
            // Falls back to categoryId when no department id was given.
            if (departmentId.isEmpty() && categoryId.isNotNullOrEmpty()) {
                departmentId = categoryId
            }

            val depResponse = aisleRepository.fetchCacheL3OrL4SubCategories(departmentId)
            if (depResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                val deparments = depResponse.data ?: emptyList()

                // An exact, case-sensitive id match wins; otherwise the longest non-empty
                // department id that categoryId starts with, ignoring case. Only aisles whose id
                // equals categoryId are kept.
                val department = deparments.firstOrNull { it.departmentId.equals(categoryId, ignoreCase = false) }
                    ?: deparments.filter { !it.departmentId.isNullOrEmpty() && categoryId.startsWith(it.departmentId.orEmpty(), ignoreCase = true) }
                        .maxByOrNull { it.departmentId.orEmpty().length }
                // When no department matches, or the matched one has no aisle list, nothing is
                // posted and observers keep their previous state. For categoryId 1_23_5 with
                // departments 1_2 and 1_23, both are prefixes and 1_23 wins as the longer. The
                // local department shadows the department filter string.
                department?.let {
                    department.aisles?.filter{it.aisleId == categoryId}?.let { aisles ->
                        _aisleListLiveData.postValue(
                            DataWrapper(
                                convertL4SubCategoriesToAisleUiModel(aisles),
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }
            } else {
                _aisleListLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
            }
        }
    }

    /**
     * Prepares lists of Aisle data, including a special "View All" aisle for the given category.
     *
     * @param aisles The list of aisles to convert. If null or empty, only the "View All" category is added.
     * @return List of AisleUiData objects, starting with a "View All" aisle followed by any provided aisles.
     */
    fun convertL4SubCategoriesToAisleUiModel(aisles: List<Aisle>? = null): List<AisleUiData> {
        // Initialize the result list with a "View All" aisle
        val aisleUimodelList = mutableListOf<AisleUiData>()
        // The View All entry takes the current categoryId as its id, so tapping it fetches the
        // parent category itself.
        aisleUimodelList.add(
            AisleUiData(
                categoryId,
                "View All",
                false,
                "",
                "0",
                com.dornerel.mcommerce.android.R.layout.viewholder_aisle_l4_carousel_category_item
            )
        )
        // Add the provided aisles after the "View All" aisle, before the list is returned
            if (aisles != null) {

                    // Id and name fall back to empty text, but toString turns a null image URL or
                    // layout id into the text "null".
                    aisles.forEach { aisle ->
                       val aisleUiData = AisleUiData (
                            aisleId = aisle.aisleId.orEmpty(),
                            aisleName = aisle.aisleName.orEmpty(),
                            imageUrl = aisle.imageUrl.toString(),
                            layoutId = aisle.layoutId.toString(),
                            isCategoryNew = aisle.isCategoryNew,
                            mediaPlacement = aisle.mediaPlacement,
                            uiType = com.dornerel.mcommerce.android.R.layout.viewholder_aisle_l4_carousel_category_item,
                        )
                        aisleUimodelList.add(aisleUiData)
                    }

            }
        return aisleUimodelList
    }

    /**
     * Builds the category path sent with the product request. For segments Produce, Fruit and
     * Apples it returns "Produce > Fruit" unless a pill other than View All is selected, in which
     * case it returns "Produce > Fruit > Apples". A null segment is joined as "null".
     */
    fun getCategoryName(
        filterPillSelected: Boolean = false,
        aisleName: String = ""
    ): String {
        return if (!filterPillSelected || aisleName == "View All") {
            arrayOf(aisleL3Subsection2, aisleL3Subsection3).joinToString(" > ")
        } else {
            arrayOf(aisleL3Subsection2, aisleL3Subsection3, aisleL3Subsection4).joinToString(" > ")
        }
    }

    /**
     * Reports the sort-and-filter screen load, adding the dynamic-facet impression marker only
     * when that flag is on.
     */
    fun triggerTrackStateSortAndFilterClick() {
        val map = ConcurrentHashMap<String, String>()
        map["sf.action"] = "screenLoad"
        if (isDynamicFacetsEnabled) {
            map["sf.impressions"] = "dfcts"
        }
        AdobeAnalytics.trackStateWithMap(
            PagePath(
                "shop", "aisle",
                "sort-filter"
            ), map
        )
    }

    /**
     * Reports a screen-load for a pill selection and records which level is active. This decides
     * the page type here and in productListLiveData, and the page name from pageNameForAnalytics.
     */
    fun trackStateForL3L4Categories(
        filterPillSelected: Boolean = false,
        zoneAnalytics: String? = null,
        isFeaturedCategoryTile: String? = null
    ) {
        val map = HashMap<DataKeys, Any>()

        // When aisleL3Position is null, the suffix is null and appears as "null" in the nav
        // string.
        val (pageNameSuffix, pillType) = if (filterPillSelected) {
            // Filter pill selection
            aisleL3Position?.let {
                StringUtils.trackStateAisleL3SubsectionsAppend(
                    "", aisleL3Subsection3, aisleL3Subsection4, it
                )
            } to "filter-pill"
        } else {
            // Category pill selection
            aisleL3Subsection4 = BannerUtils.getString(com.dornerel.andztp.R.string.view_all)
            aisleL3Subsection4ServerSideTrack = BannerUtils.getString(com.dornerel.andztp.R.string.view_all)
            aisleL3Position?.let {
                StringUtils.trackStateAisleL3SubsectionsAppend(
                    aisleL3Subsection2, aisleL3Subsection3, "", it
                )
            } to "category-pill"
        }
        // The assignments inside the branches update isL4CategorySelected as a side effect of
        // building the page type.
        map[DataKeys.PAGE_TYPE] = if (filterPillSelected) {
            isL4CategorySelected = true
            "aisles l4"
        } else {
            isL4CategorySelected = false
            "aisles l3"
        }
        map[DataKeys.AISLE_SHOP_L3_CATEGORY] = true
        map[DataKeys.ACTION] = "screenLoad"
        map[DataKeys.NAV] = "cta:aisle|$pillType|$pageNameSuffix"
        map[DataKeys.SUB_PAGE2] =
            StringUtils.trackStateAisleL3StringHelper(aisleL3Subsection2)
        map[DataKeys.SUB_PAGE3] =
            StringUtils.trackStateAisleL3StringHelper(aisleL3Subsection3)
        map[DataKeys.SUB_PAGE4] =
            StringUtils.trackStateAisleL3StringHelper(aisleL3Subsection4)
        val mediaPlacementVal =
            CategoryTileMediaPlacementUtil.setFeaturedCategoryTileMediaPlacement(
                zoneAnalytics, if (filterPillSelected) "filter-pill" else "category-tile",
                isFeaturedCategoryTile
            )

        // MediaPlacement
        if (mediaPlacementVal != null) {
            map[DataKeys.MEDIAPLACEMENT] = mediaPlacementVal
        }

        AnalyticsReporter.trackState(
            AnalyticsScreen.AISLE_PAGE,
            map,
            "aisle"
        )
    }

    /**
     * Sends the server-side category page-load event. restrictedProductList changes only when a
     * response with products is given, so a call without a response, as from onClick, reuses the
     * list from the last response.
     */
    fun trackServerSidePageLoadEvent(productsByBloomReachResponse: ProductsByBloomReachResponse? = null) {
        productsByBloomReachResponse?.let { productsResponse ->
            if (!productsResponse.response?.bloomreachProducts.isNullOrEmpty()) {
                // List of products which have isProductTrackingDisabled set to true
                val filteredList =
                    productsResponse.response?.bloomreachProducts?.filter { it.isProductTrackingDisabled == true }
                restrictedProductList = filteredList ?: emptyList()
            }
        }
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForCategoryPageLoadEvent(
                if (restrictedProductList.isNotEmpty()) {
                    arrayOf(
                        aisleL3Subsection2,
                        aisleL3Subsection3,
                        aisleL3Subsection4ServerSideTrack,
                        "hpp"
                    )
                } else {
                    arrayOf(
                        aisleL3Subsection2,
                        aisleL3Subsection3,
                        aisleL3Subsection4
                    )
                }
            )
        )
    }

    /**
     * Handles a tap on a sub-category pill. The order matters: categoryId changes first, then
     * pagination and filters are reset so the new results do not mix with the old, then the fetch
     * starts with the tapped name. Position pos 0 is stored as 1. Zone analytics and the L4
     * tracking run for every model type, not only AisleUiData.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        Constants.PAGE_NAME = "shopTab-L2-L3-L4"
        if (dataModel is AisleUiData) {
            categoryId = dataModel.aisleId
            resetPaginationValue()
            resetFilter()
            if (dataModel.aisleName != aisleL3Subsection4) {
                aisleL3Subsection4 = dataModel.aisleName
            }
            aisleL3Subsection4ServerSideTrack = dataModel.aisleName
            fetchProductData(true, dataModel.aisleName)
            // Set after fetchProductData returns, which is still before the tracking below reads
            // it.
            aisleL3Position = pos + 1
        }
        zoneAnalytics = Util.updateSpotPositionInAEMZoneAnalytics(zoneAnalytics, pos)
        trackStateForL3L4Categories(true, zoneAnalytics, isFeaturedShopIconTile)
        trackServerSidePageLoadEvent()
    }

    /**
     * Only the filter-and-sort icon reacts; it emits a one-time navigation event through the
     * SingleLiveEvent. Other view ids are ignored.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        when (view.id) {
            com.dornerel.mcommerce.android.R.id.img_filterSort -> _screenNavigationObserver.value = ScreenNavigation(
                3074
            )
        }
    }

    /**
     * Rebuilds the filter rows from the current facets and copies selection and group name from
     * rows of the previous list that match on name, type and facet id. Rows that no longer exist
     * drop their selection, and the new list becomes mFilteredList.
     */
    fun getFilterAisleList(): ArrayList<FilterObject> {
        val filterObjecttList = getFilterListFromFacetCounts()
        mFilteredList?.forEach { oldObj ->
            filterObjecttList.find { newObj -> newObj.name == oldObj.name && newObj.type == oldObj.type  && newObj.facetId == oldObj.facetId
            }?.apply {
                isSelected = oldObj.isSelected
                groupName = oldObj.groupName
            }
        }
        mFilteredList = filterObjecttList
        return filterObjecttList
    }

    fun getFilterListFromFacetCounts(): ArrayList<FilterObject> {

        // The dynamic layout is used only when the flag is on and the response has dynamic facets.
        // It lists Savings, then Availability, then the rows from DynamicFacetModel. Otherwise the
        // fixed facet fields feed getFilterList, and missing facets count as empty lists.
        if (isDynamicFacetsEnabled && facetCounts?.dynamicFacets.isNullOrEmpty() == false) {
            val filterList = arrayListOf<FilterObject>()
            addProductsWithDealsFilterOption(filterList)
            addOutOfStockFilterOption(filterList)
            val dynamicFacetModel = DynamicFacetModel(5)
            dynamicFacetModel.getDynamicFilterList(
                facetCounts?.dynamicFacets?.toMutableList() ?: mutableListOf()
            ).let {
                filterList.addAll(it)
            }
            return filterList
        } else {
            val aisleList = facetCounts?.facetFields?.departmentName ?: emptyList()
            val brandList = facetCounts?.facetFields?.brand ?: emptyList()
            val nutritionList: List<Nutrition> = facetCounts?.facetFields?.nutrition ?: emptyList()
            val priceRanges = facetCounts?.facetRanges?.priceRanges ?: emptyList()
            return getFilterList(aisleList, brandList, nutritionList, priceRanges)
        }
    }

    /**
     * Builds the fixed filter sheet in order: Savings, Availability, then Departments, Price,
     * Brand and Nutrition, each as a header followed by its rows. A group appears only when its
     * list is non-empty.
     */
    private fun getFilterList(
        aisles: List<DepartmentName>?,
        brands: List<Brand>?, nutrition: List<Nutrition>?, priceRanges: List<PriceRange>?
    ): ArrayList<FilterObject> {
        var filterObj: FilterObject
        val mFilteredList = ArrayList<FilterObject>()
        var filterType: FilterType
        val min = 5
        //====Filters Logic Here
        addProductsWithDealsFilterOption(mFilteredList)
        addOutOfStockFilterOption(mFilteredList)

        //aisle filter
        if (!aisles.isNullOrEmpty()) {
            filterType = FilterType.FILTER_TITLE_AISLE
            filterObj = FilterObject.FilterObjectBuilder("Departments", filterType, false).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            mFilteredList.add(filterObj)
            // Preselects departments listed in the pipe-separated department string, trimmed;
            // "Dairy | Bakery" selects Dairy and Bakery.
            val selectedAislesList = department.split("|").map { it.trim() }
            var i = 0
            // Destructuring takes count first and name second, following the component order of
            // the facet model.
            for ((count, name) in aisles) {
                mFilteredList.addAll(
                    addFilterObject(
                        i,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_AILSE,
                        FilterType.FILTER_AISLE_NAME,
                        selectedAislesList.contains(name)
                    )
                )
                i++
            }
        }

        //price filter
        if (!priceRanges.isNullOrEmpty()) {
            filterType = FilterType.FILTER_TITLE_PRICE
            filterObj = FilterObject.FilterObjectBuilder("Price", filterType, false).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            mFilteredList.add(filterObj)
            var i = 0
            // Skips ranges whose start is "*" or whose count is missing or zero. Only accepted
            // ranges advance i, so the see-more row comes before the sixth shown range and every
            // range from then on is hidden.
            for (pr in priceRanges) {
                val price = pr.start?.trim { it <= ' ' }
                val count = pr.count
                if (price != "*" && count != null && count > 0) {
                    if (i == min) {
                        filterType = FilterType.FILTER_SEE_MORE_PRICE
                        filterObj =
                            FilterObject.FilterObjectBuilder(null, filterType, false).build()

                        filterObj.isVisible = true
                        mFilteredList.add(filterObj)
                    }
                    filterType = FilterType.FILTER_PRICE_NAME
                    filterObj =
                        FilterObject.FilterObjectBuilder(pr.getLabel(), filterType, false)
                            .count(pr.count)
                            .range(pr.start, pr.end).build()
                    filterObj.isVisible = i < min
                    mFilteredList.add(filterObj)
                    i++
                }
            }
        }

        // Brand filters
        if (!brands.isNullOrEmpty()) {
            filterType = FilterType.FILTER_TITLE_BRAND
            filterObj = FilterObject.FilterObjectBuilder("Brand", filterType, false).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            mFilteredList.add(filterObj)
            // Brands use the same pipe-separated preselection as departments.
            val selectedBrandsList = brand.split("|").map { it.trim() }
            var i = 0
            for ((count, name) in brands) {
                mFilteredList.addAll(
                    addFilterObject(
                        i,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_BRANDS,
                        FilterType.FILTER_BRAND_NAME,
                        selectedBrandsList.contains(name)
                    )
                )
                i++
            }
        }

        // Nutrition filters
        if (!nutrition.isNullOrEmpty()) {
            filterType = FilterType.FILTER_TITLE_NUTRITION
            filterObj = FilterObject.FilterObjectBuilder("Nutrition", filterType, false).build()
            filterObj.isVisible = true
            filterObj.isExpanded = true
            mFilteredList.add(filterObj)
            var i = 0
            for ((count, name) in nutrition) {
                mFilteredList.addAll(
                    addFilterObject(
                        i,
                        name,
                        count,
                        FilterType.FILTER_SEE_MORE_NUTRITION,
                        FilterType.FILTER_NUTRITION_NAME,
                        name == this.nutrition
                    )
                )
                i++
            }
        }
        return mFilteredList
    }

    /**
     * Adds the Availability header and its single option. The option is built with true where the
     * deals option uses false, matching the checked default of isIncludeOutOfStockFilterChecked.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val filterType = FilterType.FILTER_TITLE_AVAILABLE
        val aggregateFilter =
            FilterObject.FilterObjectBuilder("Available", filterType, false)
                .build()
        aggregateFilter.isVisible = true
        aggregateFilter.isExpanded = true
        filterList.add(aggregateFilter)
        val filterType1 = FilterType.FILTER_AVAILABLE_NAME
        val aggregateFilter1 =
            FilterObject.FilterObjectBuilder(
                "Include Out of Stock",
                filterType1,
                true
            ).build()
        aggregateFilter1.isVisible = true
        filterList.add(aggregateFilter1)
    }

    /**
     * Adds the Savings header and its single Products with Deals option.
     */
    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val filterType = FilterType.FILTER_TITLE_SAVINGS
        val aggregateFilter =
            FilterObject.FilterObjectBuilder("Savings", filterType, false)
                .build()
        aggregateFilter.isVisible = true
        aggregateFilter.isExpanded = true
        filterList.add(aggregateFilter)
        val filterType1 = FilterType.FILTER_SAVINGS_NAME
        val aggregateFilter1 =
            FilterObject.FilterObjectBuilder(
                "Products with Deals",
                filterType1,
                false
            ).build()
        aggregateFilter1.isVisible = true
        filterList.add(aggregateFilter1)
    }

    /**
     * Returns one row for the item at index i, or two at index 5: a see-more row of seeMoreType
     * followed by the item. Items from index 5 on are hidden, so the sixth item gives the see-more
     * row plus a hidden label.
     */
    fun addFilterObject(

        i: Int, name: String?,
        count: Int?, seeMoreType: FilterType, labelType: FilterType,
        isSelected: Boolean = false
    ): List<FilterObject> {
        val subObjectList = ArrayList<FilterObject>()
        if (i == 5) {
            val displayFilter =
                FilterObject.FilterObjectBuilder(null, seeMoreType, false).build()
            displayFilter.isVisible = true
            subObjectList.add(displayFilter)
        }
        val displayFilter =
            FilterObject.FilterObjectBuilder(name, labelType, false)
                .count(count).build()
        displayFilter.isSelected = isSelected
        displayFilter.isVisible = if (i < 5) true else false
        subObjectList.add(displayFilter)
        return subObjectList
    }

    /**
     * Converts the submitted rows into fq_ request parameters and resets pagination. It starts no
     * fetch, so the new params take effect on the next fetchProductData call, and cross-sell is
     * re-armed for that first page.
     */
    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
        mFilteredList = filterObjectArrayList
        // The fixed filter keys and the dynamic keys above fq_5 are cleared here. Other entries in
        // params are left in place and still reach the product request.
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
        params.remove("fq_")
        var extraFilterKey = 6
        // Removes fq_6, fq_7 and so on until the first missing key; with fq_6 and fq_8 present,
        // fq_6 is removed and fq_8 stays.
        while (params.remove("fq_$extraFilterKey") != null) extraFilterKey++
        resetPaginationValue()
        filterCounter = 0

        val aisles = ArrayList<String>()
        val brands = ArrayList<String?>()
        val nutritions = ArrayList<String>()
        val prices = ArrayList<String>()
        val dynamicFilters = ArrayList<FilterObject>()

        // Collects selected values per fixed type, and reads the Availability and Savings rows
        // whether selected or not, because their selection state is the setting itself.
        for (filterObject in filterObjectArrayList) {

            if (filterObject.type === FilterType.FILTER_AISLE_NAME && filterObject.isSelected) {
                aisles.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_BRAND_NAME && filterObject.isSelected) {
                brands.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_NUTRITION_NAME && filterObject.isSelected) {
                nutritions.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_PRICE_NAME && filterObject.isSelected) {
                // A price range is sent in bracket form, for example [1 TO 5].
                prices.add("[${filterObject.rangeStart} TO ${filterObject.rangeEnd}]")
                filterCounter++
            }

            if (filterObject.type === FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = filterObject.isSelected
            }

            if (filterObject.type === FilterType.FILTER_SAVINGS_NAME) {
                isProductWithDealsFilterChecked = filterObject.isSelected
            }

            if (filterObject.type === FilterType.FILTER_DYNAMIC_NAME && filterObject.isSelected) {
                dynamicFilters.add(filterObject)
            }
        }

        // Each group becomes one OR query with quoted values; brands A and B give brand:"A" OR
        // "B".
        if (brands.size > 0) {
            params["fq_0"] =
                "brand:\"" + TextUtils.join("\" OR \"", brands) + "\""
        }
        if (aisles.size > 0) {
            params["fq_1"] =
                "departmentName:\"" + TextUtils.join(
                    "\" OR \"",
                    aisles
                ) + "\""
        }
        if (nutritions.size > 0) {
            params["fq_2"] =
                "nutrition:\"" + TextUtils.join(
                    "\" OR \"",
                    nutritions
                ) + "\""
        }
        if (prices.size > 0) {
            params["fq_3"] =
                "price:\"" + TextUtils.join(
                    "\" OR \"",
                    prices
                ) + "\""
        }

        if (isProductWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }

        // The inventory query applies only when out-of-stock items are excluded, and its field
        // name depends on the saved delivery type.
        if (!isIncludeOutOfStockFilterChecked) {
            params["fq_5"] =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext)) + ":\"1\""
        }

        // Each dynamic facet takes the lowest free fq_ key counting up from fq_0. With fq_0 and
        // fq_4 already set, the first facet gets fq_1, the next fq_2, then fq_3, and the one after
        // that skips fq_4 and gets fq_5 if free.
        if (isDynamicFacetsEnabled && dynamicFilters.isNotEmpty()) {
            val groupedFilters = dynamicFilters.groupBy { it.facetId }
            var dynamicFilterCount = 0
            groupedFilters.forEach { (facetId, filters) ->
                // Keys already taken by another filter (deals, inventory) are skipped.
                while (params.containsKey("fq_$dynamicFilterCount")) dynamicFilterCount++
                val filterParamKey = "fq_$dynamicFilterCount"
                params[filterParamKey] =
                    facetId + ":\"" + TextUtils.join(
                        "\" OR \"",
                        filters.map { it.name }) + "\""
                dynamicFilterCount++
            }
        }
        fetchCrossSellFeaturedItems = true
    }

    /**
     * Maps a sort label to the request's sort expression; Best Match and any unknown label give an
     * empty string.
     */
    fun onSortOption(sortBy: String): String {
        return when (sortBy) {
            "Most Popular" -> "salesRank asc"
            "Alphabetical" -> "name asc"
            "Club Card Specials" -> "clubCardPromo desc,price asc"
            "Price: Low to High" -> "price asc"
            "Best Match" -> ""
            else -> ""
        }
    }

    /**
     * Reads the sort labels from the app resources; their texts are the labels onSortOption maps.
     */
    fun getSortOptions(): Array<String> {
        val sortArray = Settings.GetSingltone().appContext.resources.getStringArray(com.dornerel.mcommerce.android.R.array.sort_values_for_productListByBloomReach)
        return sortArray
    }

    /**
     * True only when the position lies inside paginatedList, the product there is sponsored, and
     * its on-view beacon id has a tracker entry that is exactly false. A missing entry returns
     * false.
     */
    fun isSponsoredAdNotViewed(position: Int): Boolean {
        if (paginatedList.isNullOrEmpty() || paginatedList?.size ?: 0 <= position)
            return false
        else paginatedList?.get(position)?.let {
            if (it.showSponsored)
                return sponsoredAdsImpressionTracker[it.onViewBeaconId] == false
            else return false
        }
        return false
    }

    /**
     * Collects the on-load beacons of sponsored items not sent before, records them in
     * trackedBeaconList, and sends the remaining ids, with the rm?rm_e= key removed, in one batch.
     * Items without a beacon pass the filter but add nothing, and an empty batch sends no request.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val beaconIdLoadArray = arrayListOf<String>()
        val onLoadBeacons = items.filter { it.showSponsored }
            .filter { eventTracking -> eventTracking.eventTracking?.beacons?.onLoadBeacon !in trackedBeaconList }
        onLoadBeacons.map {
            it.eventTracking?.beacons?.onLoadBeacon?.let {
                // Maintaining Local Tracking -> To Avoid Duplicate Tracking
                trackedBeaconList.add(it)
                beaconIdLoadArray += it.beaconIdWithoutKey("rm?rm_e=")
            }
        }
        if (beaconIdLoadArray.isNotEmpty()) executeCriteoAdLoadAPI(beaconIdLoadArray)
    }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    /**
     * With universal beacons on, load tracking runs only when a placement beacon is given; with
     * the flag off it always runs. coerceAtMost gives position 1 for a non-empty list and 0 for an
     * empty one, and that position is read from paginatedList, not from productModels.
     */
    fun trackSponsoredProductsLoadEvent(
        productModels: List<ProductModel> = emptyList(),
        placementBeacon: String? = null
    ): Job = doInIo {
        if (isUniversalBeaconsEnabled && placementBeacon.isNotNullOrEmpty()) {
            // On PlacementBeacon, the sponsored ads comes along the organic products if available.
            // Hence adding sponsored tracking methods within organic products tracked conditional block
            trackOnLoadBeacons(productModels)
            trackSponsoredOnViewPlacement(1.coerceAtMost(productModels.size))
        } else if (!isUniversalBeaconsEnabled) {
            // forcefully tracking the sponsored events, if the universal beacon feature flag is off.
            trackOnLoadBeacons(productModels)
            trackSponsoredOnViewPlacement(1.coerceAtMost(productModels.size))
        }
    }

    /**
     * Adds a false entry for each sponsored item's on-view beacon id not yet present, so ids
     * already marked viewed stay true.
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.filter { it.showSponsored }.forEach {
            it.onViewBeaconId?.let { onViewBeaconId ->
                if (!sponsoredAdsImpressionTracker.containsKey(onViewBeaconId))
                    sponsoredAdsImpressionTracker[onViewBeaconId] = false
            }
        }
    }

    /**
     * Keeps every key but marks each as not viewed, so isSponsoredAdNotViewed becomes true again
     * for all known ads.
     */
    fun resetSponsoredTrackMap() {
        sponsoredAdsImpressionTracker.entries.forEach { it.setValue(false) }
    }

    /**
     * Sends the on-view beacon of the product at this position; out-of-range positions and
     * products without a beacon do nothing.
     */
    fun trackSponsoredAdImpression(position: Int) {
        if (!paginatedList.isNullOrEmpty() && paginatedList?.size ?: 0 > position) {
            paginatedList?.get(position)?.let {
                it.eventTracking?.beacons?.onViewBeacon?.let { beaconId ->
                    executeCriteoAdImpressionAPI(beaconId.beaconId("rm?"))
                }
            }
        }
    }

    /**
     * getOrNull makes an out-of-range position or a null list a no-op; the product's placement
     * view beacon, when present, is sent.
     */
    fun trackSponsoredOnViewPlacement(position: Int) {
        paginatedList?.getOrNull(position)?.let { product ->
            product.getPlacementOnViewBeacon()?.let { executeCriteoAdImpressionAPI(it) }
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        // With the global tracker on, the impression goes through the use case and
        // sponsoredAdsImpressionTracker is not updated. Otherwise the id is marked viewed locally,
        // on the main thread where the map is read.
        if (isGlobalBeaconTrackerEnabled) {
            criteoAdUseCase.onAdViewed(adId, AdScreen.AISLES)
        } else {
            doInUI { sponsoredAdsImpressionTracker[adId] = true }
            criteoAdRepo.onAdViewed(adId)
        }
    }
}

/**
 * Same text as the first aisle entry's label and the name getCategoryName compares against.
 */
const val VIEW_ALL = "View All"

private const val SEE_MORE_LIMIT = 5
