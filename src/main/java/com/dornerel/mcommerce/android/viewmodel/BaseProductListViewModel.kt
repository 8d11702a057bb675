/*
 * Base view model for product list screens. It holds fetched products in productListLiveData and
 * derives a filtered, sorted view of them, and many data-binding properties notify the UI when
 * they change. Subclasses supply fetchData, refreshData and the pagination and filter hooks; with
 * pagination on, each page is appended to paginatedList, and startIndex moves forward by the page
 * size before the next fetchData. handleParsing copies the current productList into newProductList
 * off the main thread. The class also merges zone responses into aemZoneList at computed
 * positions, swaps sponsored banner slots for loaded models, and clips offers, reporting the
 * results through LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForView
import com.dornerel.mcommerce.android.model.isProduct
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DealsRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseProductListViewModel : BaseViewModel() {

    /**
     * Lateinit, so reading it before a subclass assigns it throws; both zone fetchers read it.
     */
    lateinit var screenName: HandleFetchAEMZone.ScreenName

    /**
     * When set, doParsingInBackground copies its layout resource and binder onto the first row
     * whose layout key is nonzero, turning that row into the header.
     */
    var headerModel: ProductModel? = null
    /**
     * This setter notifies on every assignment, even an equal value, while most setters below skip
     * notification when the value is unchanged.
     */
    @get:Bindable
    var showQualifyingItemsTitle = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showQualifyingItemsTitle)
        }

    @get:Bindable
    var productListEmpty = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.productListEmpty)
            }
        }

    /**
     * Has no notifying setter, so changing it alone does not refresh bindings; it feeds the local
     * filtering in the productList getter, getFilterTypeValue and isNoDealsAvailable.
     */
    @get:Bindable
    var dealsChecked = false

    /**
     * Offset of the next page: fetchNextPageForPagination advances it, updatePaginationData
     * overwrites it from server data, and resetPaginationValuesForDealsAndSorting sets it back to
     * 0.
     */
    @get:Bindable
    var startIndex = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.startIndex)
            }
        }

    /**
     * Server-reported total for paginated lists; itemCountText shows it and isProgressView
     * compares it with the items already fetched.
     */
    @get:Bindable
    var totalItemsPagination = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.totalItemsPagination)
            }
        }

    /**
     * Cached count for itemCountText in non-paginated mode; notifyVariables and notifyNewList zero
     * it so the next read recounts.
     */
    var productCount: Int = 0

    /**
     * Size of the list last returned by the productList getter; isNoDealsAvailable reads it, so it
     * is only current after that getter has run.
     */
    var productListCount: Int = 0

    @get:Bindable
    var aemApiFailed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.aemApiFailed)
            }
        }

    @get:Bindable
    var progressDialogShown = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.progressDialogShown)
            }
        }

    @get:Bindable
    var l2ApiFailed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.l2ApiFailed)
            }
        }

    @get:Bindable
    var l2PlaceholderActive = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.l2PlaceholderActive)
            }
        }

    /**
     * Uses postValue, so it can be called off the main thread; the pair (false, -1) means no zone
     * index has failed, and L2 loading is shown again.
     */
    fun resetZoneFailedLiveData() {
        _aemZoneApiFailedLiveData.postValue(Pair(false, -1))
        getAemZoneL2Loading.postValue(true)
    }

    @get:Bindable
    var l3ApiFailed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.l3ApiFailed)
            }
        }

    /**
     * Accumulates all pages seen so far; it stays null until the first non-empty page arrives, and
     * the reset method sets it to an empty list instead.
     */
    private var paginatedList: ArrayList<ProductModel>? = null

    /**
     * Subclasses post each fetch result here; the getters below read its current value.
     */
    internal val productListLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()

    /**
     * Picks one of three forms each time it is called. With pagination, every emission's data is
     * appended to paginatedList and then replaced by the whole accumulated list, so two pages of
     * 25 make the second emission carry 50 items. With a transformation callback, the callback
     * runs on each wrapper for its side effects and the wrapper passes on. Otherwise the raw
     * LiveData is returned.
     */
    fun getProductListLiveData(): LiveData<DataWrapper<List<ProductModel>>> {
        return when {
            paginationAvailable() -> productListLiveData.map {
                if (it != null) {
                    it.data?.let { data ->
                        if (paginatedList != null) {
                            paginatedList?.addAll(data)
                        } else {
                            if (data.isNotEmpty()) {
                                // The first non-empty page's list object itself becomes the
                                // accumulator, so later addAll calls grow that same list.
                                paginatedList = data as ArrayList<ProductModel>
                            }
                        }
                    }
                    // This walks the whole accumulated list on every emission, so rows from
                    // earlier pages are tagged again.
                    paginatedList?.let { list ->
                        list.forEach { model ->
                            // Tag grid items with the carousel section for analytics
                            if (isFromBIA) {
                                model.productModelForAnalytics.carouselSection = "product-grid"
                            }
                        }
                    }
                    // This runs even when the emission's data was null, so such an emission
                    // carries the list accumulated so far, or null if no page has arrived yet.
                    it.data = paginatedList
                }

                it
            }


            // The callback is read once to pick this branch and again on each emission; if it
            // later returns null, the wrapper passes through untouched.
            getTransformationCallback() != null -> productListLiveData.map {
                getTransformationCallback()?.invoke(it)
                it
            }

            else -> productListLiveData
        }
    }

    /**
     * Returns the mutable source with no mapping, so its observers see each raw page rather than
     * the accumulated list.
     */
    fun getProductListLiveData_2(): MutableLiveData<DataWrapper<List<ProductModel>>> {
        return productListLiveData
    }

    /**
     * Builds four placeholder models that use the placeholder layout and itemType -1; assigning
     * newProductList runs notifyNewList, so the UI shows them at once.
     */
    fun addL2PlaceHolders() {
        val list = ArrayList<ProductModel>()
        for (i in 1..4) {
            list.add(
                ProductModel(
                    productId = "l3-placeholder-id",
                    itemType = -1
                ).apply {
                    productModelForView = ProductModelForView(layoutRes = R.layout.product_item_v2_placeholder)
                }
            )
        }
        newProductList = list
    }

    /**
     * Runs on the Default dispatcher and reads the productList getter twice, once for the header
     * index and once for the list. Each read builds a fresh list, but both hold the same model
     * objects in the same order while the source and filters stay unchanged, so the index matches.
     */
    private suspend fun doParsingInBackground(isEligibleNewGridComponent: Boolean): ArrayList<ProductModel> {
        return withContext(Dispatchers.Default) {
            // The layout key is layoutRes, or itemType when layoutRes is null; keys [0, 0, 7] give
            // index 2, and -1 means no such row.
            val sortTitleIndex = this@BaseProductListViewModel.productList.indexOfFirst { model ->
                (model.productModelForView.layoutRes ?: model.itemType) != 0
            }
            var productList: ArrayList<ProductModel> = this@BaseProductListViewModel.productList
            productList.forEach {
                // With the aisle L2 flag set, every model gets the aisle page type and a page name
                // built from departmentName.
                if (isFromProductListByBloomReachForAisleL2) {
                    it.productModelForAnalytics.pageType = "aisles l2"
                    it.productModelForAnalytics.pageName = "aisle:${
                        StringUtils.trackStateAisleL3StringHelper(
                            departmentName
                        )
                    }"
                }
            }

            // Set from the background dispatcher; the setter always notifies.
            showQualifyingItemsTitle = productList.any { model -> model.isProduct() }

            headerModel?.let { headerModel ->
                if (sortTitleIndex != -1) {
                    // This changes the model's shared view object, so the header layout also
                    // appears on the same model inside the LiveData data.
                    productList[sortTitleIndex].productModelForView.apply {
                        this.layoutRes = headerModel.productModelForView.layoutRes
                        this.binder = headerModel.productModelForView.binder
                    }
                }
            }

            // For the new grid component, rows whose layout key is 0 are dropped; keys [0, 5, 0,
            // 3] become [5, 3].
            productList = if (isEligibleNewGridComponent) {
                productList.filterNot { model ->
                    (model.productModelForView.layoutRes ?: model.itemType) == 0
                } as ArrayList<ProductModel>
            } else {
                productList
            }
            return@withContext productList
        }
    }

    /**
     * The list bound to the UI. Every assignment runs notifyNewList, even when the same list is
     * assigned again.
     */
    var newProductList = ArrayList<ProductModel>()
        @Bindable
        get() {
            return field
        }
        set(value) {
            field = value
            notifyNewList()
        }

    /**
     * Its setter also runs notifyNewList, so the item count is recomputed here too.
     */
    @get:Bindable
    var l3CategoryList = ArrayList<AisleUiData>()
        set(value) {
            field = value
            notifyNewList()
        }

    /**
     * Adds the list-related notifications to the base ones; without pagination it zeroes
     * productCount so itemCountText recounts from newProductList.
     */
    override fun notifyVariables() {
        super.notifyVariables()
        if (!paginationAvailable())
            productCount = 0
        notifyPropertyChanged(BR.productList)
        notifyPropertyChanged(BR.itemCountText)
        notifyPropertyChanged(BR.showQualifyingItemsTitle)
        notifyPropertyChanged(BR.dealsVisible)
        notifyPropertyChanged(BR.noDealsAvailable)
    }

    /**
     * Open so subclasses can add their own notifications; it resets the count the same way
     * notifyVariables does.
     */
    open fun notifyNewList() {
        if (!paginationAvailable())
            productCount = 0
        notifyPropertyChanged(BR.newProductList)
        notifyPropertyChanged(BR.itemCountText)
        notifyPropertyChanged(BR.showQualifyingItemsTitle)
        notifyPropertyChanged(BR.dealsVisible)
        notifyPropertyChanged(BR.noDealsAvailable)
        notifyPropertyChanged(BR.l3CategoryList)
    }

    /**
     * The parsed list is assigned to newProductList before onFinish runs, so the callback sees the
     * new list. The default false keeps rows whose layout key is 0.
     */
    fun handleParsing(isEligibleNewGridComponent: Boolean = false, onFinish: () -> Unit) {
        doInUI {
            newProductList = doParsingInBackground(isEligibleNewGridComponent)
            onFinish()
        }
    }

    /**
     * fetchNextPageForPagination calls this after advancing startIndex, so implementations should
     * read the offset from getProductsAlreadyFetched or startIndex.
     */
    abstract fun fetchData()

    open fun pageAction() = "action"

    /**
     * Defaults to false. This switch changes how getProductListLiveData, the productList getter,
     * itemCountText, isListEmpty and updatePaginationData behave.
     */
    open fun paginationAvailable(): Boolean = false

    open fun isDealsEnabled(): Boolean = false

    /**
     * A non-null return makes getProductListLiveData map each emission through it.
     */
    open fun getTransformationCallback(): ((DataWrapper<List<ProductModel>>) -> Unit)? = null

    /**
     * Page step for pagination, taken from Utils.getMaxCountLimit with PRODUCT_COUNT_PER_PAGE and
     * true.
     */
    open fun getIncrementValueForPagination() = Utils.getMaxCountLimit(
        Options.PRODUCT_COUNT_PER_PAGE,
        true
    )

    open fun onlySortOptionEnabled(): Boolean = false

    /**
     * Sets both accumulators to empty lists rather than null, so the next page is appended to an
     * empty list instead of becoming the accumulator; notifyVariables then refreshes the bindings.
     */
    open fun resetPaginationValuesForDealsAndSorting() {
        startIndex = 0
        totalItemsPagination = 0
        paginatedList = ArrayList()
        productList = ArrayList()
        productListCount = 0
        notifyVariables()
    }

    abstract fun refreshData()

    /**
     * Does nothing when pagination is off or the object is not PaginationData; otherwise it takes
     * the total and offset from the server response.
     */
    fun updatePaginationData(customObject: Any?) {
        if (!paginationAvailable()) {
            return
        }
        if (customObject is PaginationData) {
            totalItemsPagination = customObject.totalCount
            startIndex = customObject.startIndex
        }
    }

    // Start index for pagination; subclasses may override it
    open fun getProductsAlreadyFetched(): Int {
        return startIndex
    }

    /**
     * Advances before fetching, so with startIndex 0 and a step of 25, fetchData sees 25.
     */
    fun fetchNextPageForPagination() {
        startIndex += getIncrementValueForPagination()
        fetchData()
    }

    // list filter

    var filterList: ArrayList<FilterObject>? = null

    /**
     * Rebuilt from the LiveData data on every read, and the backing field is never read. Without
     * pagination the rows are filtered by the names of selected filters, the deals flag and the
     * filter type, then sorted by selectedSortOption. With pagination the raw data is returned.
     * Either way a new list is returned and productListCount is updated.
     */
    @get:Bindable
    var productList: ArrayList<ProductModel> = ArrayList()
        get() {
            var filterObjectList = (productListLiveData.value?.data ?: ArrayList())

            if (!paginationAvailable()) { // without pagination, filter and sort locally
                filterObjectList =
                    filterObjectList.filterProductItems(
                        filterList?.filter { it.isSelected }?.map { it.name }?.toHashSet()
                            ?: HashSet(),
                        dealsChecked,
                        setFilterType()
                    ).sortProducts(
                        selectedSortOption,
                        treatDepartmentAsAisle
                    )
            }
            filterObjectList.toMutableList().let {
                productListCount = it.size
                return it as ArrayList<ProductModel>
            }
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.productList)
            notifyPropertyChanged(BR.newProductList)
        }

    /**
     * Without pagination, a cached count of zero or less triggers a recount of newProductList rows
     * with itemType 0, which is then cached. With pagination the server total is used, so a total
     * of 120 gives quantity 120. The plural resource is chosen by isViewSimilar first, then
     * isFromAisle.
     */
    @get:Bindable
    val itemCountText: String
        get() {
            var count = productCount
            if (count <= 0 && !paginationAvailable()) {
                count = newProductList.filter {
                    it.itemType in arrayOf(0, 0)
                }.size
                productCount = count
            } else if (paginationAvailable()) {
                count = totalItemsPagination
            }

            // The count is passed both as the plural quantity and as the format argument.
            return Settings.GetSingltone().appContext.resources.getQuantityString(when {
                isViewSimilar -> R.plurals.similarProductResults
                isFromAisle -> R.plurals.numberOfItems2
                else -> R.plurals.numberOfItems
            }, count, count)
        }

    var isViewSimilar: Boolean = false
    open val isSortAvailable: Boolean = true
    var isFromAisle: Boolean = false
    open var isFromBIA: Boolean = false
    var isFromMTOProduct: Boolean = false
    var isFromMarketPlaceProduct: Boolean = false
    var isFromListOOSViewSimilar: Boolean = false
    var isFromMtoLanding: Boolean = false
    var isFromProductListByBloomReachForAisleL2: Boolean = false
    var isFromWine: Boolean = false
    var isMemberSpecial: Boolean = false
    var selectedSortOption: String = ""
    open var showSortFilterHeader: Boolean = true
    var departmentName: String = ""
    var aisleId = ""

    var hasHeader: Boolean = true

    var isFromHomeShopByAisle: Boolean = false
    var isL3ProductCategory = false

    open var isSubstitutionInBIAFlag: Boolean = false
    /**
     * Defaults to FILTER_DEPT; it decides whether the filter list and local filtering use
     * department names or aisle names.
     */
    open fun setFilterType(): Int {
        return Options.FILTER_DEPT
    }

    var treatDepartmentAsAisle = false

    /**
     * Built once and cached in filterList; later calls return the cache even if the data changed,
     * until filterList is set to null. Names are deduplicated, nulls dropped and the rest sorted,
     * and the title row is added at index 0 only when at least one name exists. For example,
     * departments Dairy, Bakery, Dairy give [Departments title, Bakery, Dairy].
     */
    open fun getFilterAisleList(): ArrayList<FilterObject> {
        if (filterList == null) {
            filterList = ArrayList()
            if (!onlySortOptionEnabled()) {
                val filtersFromAPI: List<DepartmentName> = (productListLiveData.value?.data
                    ?: ArrayList()).map { departmentName ->
                    if (setFilterType() == Options.FILTER_DEPT) {
                        departmentName.departmentName
                    } else {
                        departmentName.aisleName
                    }
                }.filterNotNull().distinct().sorted().map {
                        DepartmentName().apply { name = it; count = null }
                    }

                filtersFromAPI.forEach {
                    val filterObject =
                        FilterObject.FilterObjectBuilder(it.name, FilterType.FILTER_AISLE_NAME, false)
                            .count(it.count).build()
                    filterObject.isVisible = true
                    filterList?.add(filterObject)
                }

                if (filterList?.isNotEmpty() == true) {
                    // The title reads "Aisles" when the filter type is aisle or
                    // treatDepartmentAsAisle is set; otherwise it reads "Departments".
                    val filterTitleObject = FilterObject.FilterObjectBuilder(
                        if (setFilterType() == Options.FILTER_DEPT && treatDepartmentAsAisle.not()
                        ) {
                            "Departments"
                        } else {
                            "Aisles"
                        }, FilterType.FILTER_TITLE_AISLE, false
                    ).build()
                    filterTitleObject.isVisible = true
                    filterTitleObject.isExpanded = true
                    filterList?.add(0, filterTitleObject)
                }
            }

        }

        return filterList ?: ArrayList()
    }

    /**
     * No-op by default; subclasses react to applied filters here.
     */
    open fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
    }

    open fun getSortOption(sortBy: String): String = ""

    /**
     * Defaults to a single space.
     */
    @get:Bindable
    open val noDealsTitle: String
        get() {
            return " "
        }

    @get:Bindable
    open val noDealsBody: String
        get() {
            return " "
        }

    /**
     * True when a status is present and is not SUCCESS, or when no rows other than itemType 9
     * remain; a null status does not count as failure. Null data counts as empty in both branches,
     * so SUCCESS data holding only one type-9 row gives true.
     */
    @Bindable
    fun isListEmpty(): Boolean {
        return productListLiveData.value?.status.let { it != null && it != DataWrapper.STATUS.SUCCESS }
                || when {
            !paginationAvailable() -> productListLiveData.value?.data
                ?.filter { it.itemType != 9 }.isNullOrEmpty()
            else -> (productListLiveData.value?.data
                ?.filter { it.itemType != 9 }
                ?.size
                ?: 0) == 0
        }
    }


    /**
     * Mirrors isDealsEnabled so data binding can observe it.
     */
    @get:Bindable
    val isDealsVisible: Boolean
        get() {
            return isDealsEnabled()
        }

    /**
     * True when the source has rows but local filtering with deals checked left none; it relies on
     * productListCount from the last productList read.
     */
    @get:Bindable
    val isNoDealsAvailable: Boolean
        get() {
            return !isListEmpty() && productListCount == 0 && dealsChecked
        }

    var l2L3ApiLoaded: Boolean = false

    /**
     * Returns "aisles", "deals", both joined by a comma, or an empty string. Both come from a
     * HashSet, so the order of the two is not defined.
     */
    fun getFilterTypeValue(dealsChecked: Boolean): String {
        // Based on the selected filters, "aisles" and "deals" are joined by comma
        // for the "filterType" parameter used by the APIs.
        val filterTypeList = HashSet<String>()

        if (filterList?.filter { it.isSelected }?.isNotEmpty() == true) {
            filterTypeList.add("aisles")
        }
        if (dealsChecked) {
            filterTypeList.add("deals")
        }

        return TextUtils.join(",", filterTypeList)
    }

    /**
     * fetchZonesData service call
     * */

    fun fetchZonesData(
        zoneNumber: Int? = null, priorityZone: Boolean? = false, aisleId: String? = null,
        aisleName: String? = null
    ) {
        // Launched in viewModelScope, so the call is cancelled when the view model is cleared.
        viewModelScope.launch {
            val screenName = this@BaseProductListViewModel.screenName ?: return@launch
            // Delegates to the suspending overload, passing the screen name and the zone
            // arguments.
            val response = fetchZonesData(
                screenName, zoneNumber, priorityZone = priorityZone,
                aisleId = aisleId, aisleName = aisleName
            )
            // A null response or a response with null data is dropped without logging.
            response?.let {
                if (it.data != null) {
                    val zone = (it.data as AEMZone)

                    if (it.isSuccess) {
                        if (zone.zoneNumber == 1) {
                            // A successful zone 1 posts success to the progress LiveData.
                            _apiProgressLiveData.postValue(Resource.success(null))
                        }
                        // A zone 4 with no UI models starts a separate fetch of zone 5 with
                        // default arguments instead of adding anything.
                        if (zoneNumber != 4) {
                            addZoneUiOnList(zone)
                        } else {
                            if ((it.data as AEMZone).aemZoneUiModels.isNullOrEmpty()) {
                                fetchZonesData(5)
                            } else {
                                addZoneUiOnList(zone)
                            }
                        }
                        // Sponsored banners are only checked for zone numbers other than -1 and 0.
                        if (zone.zoneNumber != -1 && zone.zoneNumber != 0 && it.isSuccess) {
                            checkAndUpdateSponsoredGAMAds(zone)
                        }
                    } else {
                        // A failure that still carries data is only logged, tagged with the zone
                        // number and screen name.
                        ZoneLogger.log(
                            "Failed ${it.message}",
                            ZoneLogger.getTag(
                                zone.zoneNumber,
                                CoroutineScope::class.java.simpleName,
                                "fetchZonesData",
                                screenName.screenName
                            )
                        )
                    }
                }
            }
        }
    }

    // Observable for the zone UI models
    val _aemZoneLiveData = MutableLiveData<RecyclerDataWrapper>()
    /**
     * Read-only view of the zone list wrapper for observers.
     */
    val aemZoneLiveData: LiveData<RecyclerDataWrapper>
        get() = _aemZoneLiveData

    // Zone API failure state: (failed, zone index)
    val _aemZoneApiFailedLiveData = MutableLiveData<Pair<Boolean, Int>>(Pair(false, -1))
    /**
     * Starts as (false, -1), meaning no failure and no zone index.
     */
    val aemZoneApiFailedLiveData: LiveData<Pair<Boolean, Int>>
        get() = _aemZoneApiFailedLiveData

    /**
     * True when more items remain than one page holds: a total of 100 with 50 fetched and a limit
     * of 25 gives 50 > 25, so true.
     */
    @get:Bindable
    val isProgressView: Boolean
        get() = totalItemsPagination - getProductsAlreadyFetched() > Utils.getMaxCountLimit(
            Options.PRODUCT_COUNT_PER_PAGE,
            true
        )

    /**
     * Results are handled by their index in the parallel response. Index 1 success posts progress
     * and, when no model of type "shopbycategory" is present, posts (false, 1). Any failure posts
     * (true, index), and a failure at index 5 also stops L2 loading. Successful zones are merged
     * through addZoneUiOnList.
     */
    fun fetchInitialZones(aisleId: String?, aisleName: String?) {
        viewModelScope.launch {
            val response = fetchZonesParallel(
                screenName,
                aisleId = aisleId,
                aisleName = aisleName
            )
            response.forEachIndexed { index, it ->
                if (it != null) {
                    if (it.isSuccess) {
                        if (index == 1) {
                            _apiProgressLiveData.postValue(Resource.success(null))
                            val zones = (it.data as AEMZone?)?.aemZoneUiModels
                            if (zones?.firstOrNull { it.type == "shopbycategory" } == null) {
                                // Uses value rather than postValue, which works because
                                // viewModelScope runs on the main dispatcher.
                                _aemZoneApiFailedLiveData.value = Pair(first = false, second = index)
                            }
                        }
                        addZoneUiOnList(it.data as AEMZone)
                    } else {
                        _aemZoneApiFailedLiveData.value = Pair(true, index)
                        if (index == 5) {
                            getAemZoneL2Loading.postValue(false)
                        }
                        checkAndUpdateSponsoredGAMAds(it.data as AEMZone)
                    }
                }
            }
        }
    }

    /**
     * For each model whose banner type matches the sponsored string, loadAdFromGAM calls back with
     * its placement. The item in aemZoneList with the same placement is replaced by the loaded
     * model, or removed when none arrives, and the wrapper is republished with that index.
     * Callbacks with a null index or no matching placement change nothing.
     */
    fun checkAndUpdateSponsoredGAMAds(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" }?.forEach {
            loadAdFromGAM(
                it, HandleFetchAEMZone.ScreenName.L2_ZONE.screenName) { placement, index, uiModel ->

                if (index != null) {
                    val nativeAdIndex =
                        aemZoneList.indexOfFirst { item -> item is AEMZoneUiModel && item.placement == placement }
                    if (nativeAdIndex != -1) {
                        if (uiModel != null) {
                            aemZoneList[nativeAdIndex] = uiModel
                            _aemZoneLiveData.value = RecyclerDataWrapper(
                                aemZoneList, nativeAdIndex
                            )
                        } else {
                            aemZoneList.removeAt(nativeAdIndex)
                            _aemZoneLiveData.value = RecyclerDataWrapper(
                                aemZoneList, nativeAdIndex, 11
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Add the retrieved zone data to the final list of UI Models
     * */
    var aemZoneList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Sellers are stored only when every product in a model is a marketplace item. The insertion
     * index is clamped to the list size so addAll cannot go out of bounds. The wrapper is
     * republished even when the zone had no models.
     */
    private fun addZoneUiOnList(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.let {
            if (it.isNotEmpty()) {
                var indexToInsert = getZoneIndex(aemZone.zoneNumber)
                if (indexToInsert > aemZoneList.size) {
                    indexToInsert = aemZoneList.size
                }
                it.forEach {
                    it?.let {
                        it.productList?.takeIf { it.isNotEmpty() }?.let {
                            if (it.all { it.isMkpItem || it.isForMarketPlace }) {
                                SellerDataHelper.setAllSellersList(
                                    SellerListItemUiModel.parseProductModelToSellerListItemUiModel(
                                        it
                                    ) ?: listOf()
                                )
                            }
                        }
                    }
                }
                // Inserting shifts later zones down, which keeps zones in numeric order when they
                // arrive out of order.
                aemZoneList.addAll(indexToInsert, it)
            }
            _aemZoneLiveData.value =
                RecyclerDataWrapper(aemZoneList)
        }
    }

    /**
     * Method to return the index of the zone UIs to be inserted at.
     * @param zoneNumber [Int]
     * Logic -
     * Zone index is determined based on the previous zone number,
     * taken recursively until it reaches Zone 1:
     * the number of sub components of the previous zone (if already fetched) + the index of the previous zone
     * */
    private fun getZoneIndex(zoneNumber: Int): Int {
        // Sums the model counts of earlier zones from zoneDataMap, with missing entries counted as
        // 0. If zone 1 has 2 models and zone 2 has 3, zone 3 goes at index 5 and zone 4 at 5 plus
        // zone 3's count. Zone numbers outside 1 to 4 append at the end.
        return when (zoneNumber) {
            4 ->
                (zoneDataMap[3]?.aemZoneUiModels?.size ?: 0) +
                        getZoneIndex(3)
            3 ->
                (zoneDataMap[2]?.aemZoneUiModels?.size ?: 0) +
                        getZoneIndex(2)
            2 ->
                (zoneDataMap[1]?.aemZoneUiModels?.size ?: 0) +
                        getZoneIndex(1)
            1 -> 0
            else -> aemZoneList.size
        }
    }

    /**
     * Once the base helper has merged stored deal state into the zone models, the whole list is
     * republished.
     */
    fun updateDealsStatusInAEMZoneUiModels() {
        integrateDealsOfferFromDataBaseForAEMZoneUiModels(aemZoneList) {
            _aemZoneLiveData.value = RecyclerDataWrapper(aemZoneList)
        }
    }

    /**
     * Builds a fresh use case on every call and triggers checkEmailPresent before clipping. For a
     * normal offer, clipErrorDialogLiveData is set true on ERROR and false otherwise; for a top
     * deal, clipDealSuccess carries the result instead. The returned Job lets the caller wait for
     * or cancel the clip.
     */
    fun clipOffer(offerId: String, isTopDeal: Boolean = false): Job {
        return viewModelScope.launch {
            val clipOfferUseCase: ClipOfferUseCase = ClipOfferUseCaseImpl(
                ShoppingListRepository.getInstance(Settings.GetSingltone().appContext),
                DealRepositoryImpl(
                    Settings.GetSingltone().appContext,
                    UMASystemPreference.getInstance(Settings.GetSingltone().appContext),
                    RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
                ),
                clipOfferDataMapper
            )
            checkEmailPresent.call()
            val result: Resource<*> = clipOfferUseCase.clipOffer(offerId)
            if (isTopDeal.not()) {
                if (result.status == Status.ERROR) {
                    LogAdapter.debug(CoroutineScope::class.java.simpleName, "ErrorClipOffer", true)
                    _clipErrorDialogLiveData.value = true
                } else {
                    _clipErrorDialogLiveData.value = false
                }
            } else if (result.status == Status.ERROR) {
                LogAdapter.debug(CoroutineScope::class.java.simpleName, "ErrorClipOffer", true)
                _clipDealSuccess.value = false
            } else {
                _clipDealSuccess.value = true
            }
        }
    }

    val _clipErrorDialogLiveData = SingleLiveEvent<Boolean>()
    val clipErrorDialogLiveData: LiveData<Boolean>
        get() = _clipErrorDialogLiveData

    private val _clipDealSuccess = MutableLiveData<Boolean>()
    val clipDealSuccess: LiveData<Boolean>
        get() = _clipDealSuccess

    /**
     * Created on first access only.
     */
    private val dealsRepository: DealsRepository by lazy {
        DealsRepository()
    }

    val clipOfferDataMapper: ClipOfferDataMapper = ClipOfferDataMapper()
    /**
     * A Compose snapshot list, so composables reading it recompose when items change.
     */
    val _similarProductStateList = mutableStateListOf<ProductModel>()

    val similarProductStateList: SnapshotStateList<ProductModel>
        get() = _similarProductStateList

    /**
     * Delegated to mutableStateOf, so Compose observes changes to the load state.
     */
    var similarProductItemListState: ProductListState by mutableStateOf(ProductListState.IDLE)

    @get:Bindable
    var totalCartCount: String = "0"
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.totalCartCount)
            }
        }

    var facetCounts: FacetCounts? = FacetCounts()

    var params: MutableMap<String, String> = mutableMapOf()

    /**
     * Starts true; it is set false when zone index 5 fails and true again by
     * resetZoneFailedLiveData.
     */
    var getAemZoneL2Loading: MutableLiveData<Boolean> = MutableLiveData(true)
    var showShimmerView: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The companion is named Options, so code here refers to these as Options.X. PARAM_FQ_DYNAMIC
     * is the bare prefix of the numbered keys, and SORT_BY_MOST_POPULAR equals SORT_BY_SALES_RANK,
     * as the two buy-one-get-one constants equal each other, so comparisons cannot tell those
     * pairs apart.
     */
    companion object Options {
        const val PARAM_FQ0 = "fq_0"
        const val PARAM_FQ1 = "fq_1"
        const val PARAM_FQ2 = "fq_2"
        const val PARAM_FQ3 = "fq_3"
        const val PARAM_FQ4 = "fq_4"
        const val PARAM_FQ5 = "fq_5"
        const val PARAM_FQ6 = "fq_6"
        const val PARAM_FQ7 = "fq_7"
        const val PARAM_FQ8 = "fq_8"
        const val PARAM_FQ_DYNAMIC = "fq_"
        const val FILTER_FQ0 = "brand:"
        const val FILTER_FQ1 = "departmentName:"
        const val FILTER_FQ2 = "nutrition:"
        const val FILTER_FQ3 = "price:"
        const val FILTER_FQ4 = "offerType:"
        const val FILTER_FQ6 = "nutritionContent:"
        const val FILTER_FQ7 = "diet:"
        const val FILTER_FQ8 = "dietaryRestriction:"
        const val SORT_BY_BEST_MATCH = "Best Match"
        const val SORT_BY_SEARCH_RANK = "Search Ranking"
        const val SORT_BY_A_Z_NEW = "Alphabetical"
        const val SORT_BY_A_Z = "Alphabetical - A to Z"
        const val SORT_BY_Z_A = "Alphabetical - Z to A"
        const val SORT_BY_MOST_POPULAR = "Most Popular"
        const val SORT_BY_SALES_RANK = "Most Popular"
        const val SORT_BY_BUY_ONE_GET_ONE = "Buy One, Get One Free"
        const val SORT_BY_BUY_ONE_GET_ONE_FREE = "Buy One, Get One Free"
        const val SORT_BY_CLUB_CARD_SPECIALS = "Reward Card Specials"
        const val SPECIALS_CLUB_CARD = "Club Card Specials"
        const val SORT_BY_PRICE_HIGH_TO_LOW = "Price - High to Low"
        const val SORT_BY_PRICE_LOW_TO_HIGH = "Price: Low to High"
        const val SORT_BY_ON_SALE_NOW = "On Sale Now"
        const val SORT_BY_AISLE = "Aisles"

        // Values returned by setFilterType: FILTER_DEPT picks department names, anything else
        // picks aisle names.
        const val FILTER_DEPT = 1
        const val FILTER_AISLE = 2

        const val SORT_BY_A_Z1 = "A to Z"

        // Input to Utils.getMaxCountLimit for the page step and the isProgressView threshold.
        const val PRODUCT_COUNT_PER_PAGE = 25

        const val SEE_MORE_LIMIT = 5
        const val DEFAULT_INDEX = 0
    }
}
