/*
 * Holds the state of a marketplace seller's aisle screen: the seller's shelf chips, a paged
 * product list, and the filter and sort options that shape each product request. The seller is
 * read from SellerDataHelper at construction; fetchShelfListData and fetchProductsAPI then run on
 * background threads and post results to LiveData. Filter and sort choices are kept as query
 * entries in the shared params map, and each product fetch sends that map, so a change only takes
 * effect on the next fetch. Paging works through startIndex: the first page replaces the list, and
 * later pages are appended to the posted list.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.text.TextUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.marketplace.AisleTaxonomy
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.MarketPlaceFilterHelper
import com.gg.uma.feature.marketplace.usecase.SellerUseCase
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Aisle
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.Shelve
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.dornerel.andztp.R as ZtpR

class SellerL3ViewModel( private val sellerUseCase: SellerUseCase,) : BaseViewModel() {

    /**
     * Index 0 matches the onSortSelection branch that removes the sort entry, so the server's
     * default ordering applies.
     */
    val defaultSort = 0

    private val mFilterHelper: MarketPlaceFilterHelper = MarketPlaceFilterHelper()
    /**
     * Counts the selected aisle, brand, nutrition and price filters; onFilterSelection resets it
     * and counts again.
     */
    private var filterCounter: Int = 0
    private var isProductWithDealsFilterChecked: Boolean = false
    /**
     * Starts true, so no inventory entry is sent until a filter list or excludeOutOfStock sets it
     * to false.
     */
    private var isIncludeOutOfStockFilterChecked = true
    var sellerAisleTaxonomy: String? = null

    var l3AisleID: String = ""
    var l3AisleName: String = ""
    var l4ShelfID: String = ""
    var l4ShelfName: String = ""
    var analyticCategoryName: String = ""

    var isFromMkpAisleDeepLink: Boolean = false

    var isFromMkpLandingAisleCta: Boolean = false

    var l3AislePosition: Int = 0

    private val _shelfListLiveData: MutableLiveData<DataWrapper<List<AisleUiData>>> = MutableLiveData()

    fun getShelfListLiveData(): LiveData<DataWrapper<List<AisleUiData>>> = _shelfListLiveData

    /**
     * Shelf chips come from the deep-link seller id when either entry flag is set, otherwise from
     * the selected seller. A successful response with null data posts nothing. A failure posts
     * FAILED with empty strings in place of a missing message or code.
     */
    fun fetchShelfListData() {
        doInIo {
            val response = sellerUseCase.fetchSellerAisleOrShelfList(
                sellerId = if (isFromMkpAisleDeepLink || isFromMkpLandingAisleCta) sellerIdFromDeepLink.orEmpty() else sellerId,
                categoryId = l3AisleID
            )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let { data ->
                    _shelfListLiveData.postValue(
                        DataWrapper(
                            convertDepartmentsToAisleUiModel(data),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }
            } else {
                _shelfListLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        response.message ?: "",
                        response.errorCode ?: ""
                    )
                )
            }
        }
    }

    /**
     * Builds the chip row: a leading view-all chip carrying the L3 aisle id, then one chip per
     * shelf. Only the first department is read; later departments are ignored, and an empty list
     * yields just the view-all chip.
     */
    private fun convertDepartmentsToAisleUiModel(departmentList: List<Department>): List<AisleUiData> {
        val l3AisleList = ArrayList<AisleUiData>()
        // In L4 taxonomy the view-all name equals the view-all text, so it is never selected; in
        // any other taxonomy it is selected by default.
        l3AisleList.add(
            AisleUiData(
                l3AisleID,
                Settings.GetSingltone().getAppContext().getString(ZtpR.string.view_all),
                isSelectedForL4AisleTaxonomy(
                    Settings.GetSingltone().getAppContext().getString(ZtpR.string.view_all),
                    true
                ),
                "",
                "0",
                R.layout.item_mkpl_l3_shelf
            )
        )

        // Append the shelves of every aisle of the first department
        run {
            // A null shelf id or name becomes an empty string, and in L4 taxonomy a shelf is
            // selected only when its id matches l4ShelfID.
            departmentList.firstOrNull()?.aisles?.forEach { aisle: Aisle ->
                val shelfList = aisle.shelves?.map { shelf: Shelve ->
                    AisleUiData(
                        shelf.shelfId ?: "",
                        shelf.shelfName ?: "",
                        isSelectedForL4AisleTaxonomy(
                            shelf.shelfId ?: "",
                            false
                        ),
                        "",
                        uiType = R.layout.item_mkpl_l3_shelf
                    )
                }?.toList() ?: emptyList()
                l3AisleList.addAll(shelfList)
            }
        }
        return l3AisleList
    }

    /**
     * The L3 header is hidden only when the seller's taxonomy is L4.
     */
    fun isL3HeaderVisible() = sellerAisleTaxonomy != AisleTaxonomy.L4.value

    /**
     * Outside L4 taxonomy, selection falls back to the caller's default: true for view-all, false
     * for shelves.
     */
    fun isSelectedForL4AisleTaxonomy(shelfId: String, defaultValue: Boolean) = if (sellerAisleTaxonomy == AisleTaxonomy.L4.value) {
        shelfId != Settings.GetSingltone().getAppContext().getString(ZtpR.string.view_all) && shelfId == l4ShelfID
    } else {
        defaultValue
    }

    private val _productListLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()
    fun getProductListLiveData(): LiveData<List<ProductModel>> = _productListLiveData

    private val _productApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>> = SingleLiveEvent()

    private val _sellerProductsCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * mFilteredList is the last filter list shown or applied; setFilterList uses it to carry
     * selections over to the next response.
     */
    var mSelectedFilterObject: FilterObject? = null
    var mFilteredList: ArrayList<FilterObject>? = null

    /**
     * Query entries sent with each product fetch: fq_0 to fq_5 hold the filters and "sort" holds
     * the ordering.
     */
    val params = HashMap<String, String>()

    fun getSellerProductsCountLiveData(): LiveData<Int> = _sellerProductsCountLiveData

    /**
     * Compose list of products exposed through getProductStateList; nothing in this class fills
     * it.
     */
    val _productStateList = mutableStateListOf<ProductModel>()
    private val productItemListStateHolder: MutableState<ProductListState> =
        mutableStateOf(ProductListState.IDLE)
    var productItemListState: ProductListState
        get() = productItemListStateHolder.value
        set(value) {
            productItemListStateHolder.value = value
        }

    val isMkpCarouselCardEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isMkpCarouselCardEnabled()
    }

    /**
     * Each bindable setter notifies only on an actual change, so setting the same index again does
     * not rebind.
     */
    @get:Bindable
    var startIndex: Int = 0
        set(index) {
            if (field != index) {
                field = index
                // binding id of startIndex
                notifyPropertyChanged(1694)
            }
        }

    @get:Bindable
    var totalItemsPagination: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // binding id of totalItemsPagination
                notifyPropertyChanged(1812)
            }
        }

    @get:Bindable
    var categoryName: String = "Other"
        set(value) {
            if (field != value) {
                field = value
                // binding id of categoryName
                notifyPropertyChanged(211)
            }
        }

    private var sellerLogo: String? = null
    private var sellerId: String = ""
    var sellerIdFromDeepLink: String? = null
    /**
     * Shows the paging loader only while more items remain past the current page. With a total of
     * 35, startIndex 20 gives 35 > 30 and shows it; startIndex 30 gives 35 > 40, false, and hides
     * it. It is also false before any count arrives.
     */
    val isProgressView: Boolean
        @Bindable
        get(){
            val totalCount = getSellerProductsCountLiveData().value
            return totalCount != null && totalCount > (startIndex + 10)
        }
    private var sellerName: String = ""
    var progressBarShown: Boolean = false
        @Bindable get
        set(value) {
            if (field != value) {
                field = value
                // binding id of progressBarShown
                notifyPropertyChanged(1266)
            }
        }

    /**
     * Seller id, name and logo are read once here. A seller selected later is not picked up, and a
     * missing seller leaves empty strings and a null logo.
     */
    init {
        sellerLogo = SellerDataHelper.getSelectedSellerItemUiModel()?.let { seller->
            Util.addPresetToMkpImageUsingSellerId(seller.sellerId, Util.MKPImagePresetType.SELLER_LOGO)
        }
        sellerId = SellerDataHelper.getSelectedSellerId() ?: ""
        sellerName = SellerDataHelper.getSelectedSellerName() ?: ""
    }

    /**
     * Fetches one page of 10 products for the current L4 shelf. The result is used for the product
     * list, the total count, tracking and the filter options.
     */
    fun fetchProductsAPI() {
        viewModelScope.launch(Dispatchers.IO) {
            progressBarShown = true
            // The shelf id is the category; endIndex is the page size (the request's rows). Sort and
            // filters travel in params.
            val response = sellerUseCase.fetchSellerProductByAisleData(
                categoryId = l4ShelfID,
                startIndex = startIndex,
                endIndex = 10,
                isDeals = false,
                sortOption = "",
                params = params,
                sellerId = if (isFromMkpAisleDeepLink || isFromMkpLandingAisleCta) sellerIdFromDeepLink.orEmpty() else sellerId
            )
            // Tracking runs before updatePaginationData, so it reports the startIndex of this
            // request.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let { data ->
                    // track UAE search impression
                    trackSeverSideEvent(data, arrayOf(analyticCategoryName, l3AisleName, l4ShelfName))

                    // Page 0 replaces the list; any later page is appended to the list posted so
                    // far.
                    if (startIndex == 0) {
                        _productListLiveData.postValue(ProductModel.parseProducts(data.response?.bloomreachProducts ?: arrayListOf(), true))
                    } else {
                        val currentList = _productListLiveData.value?.toMutableList()
                        currentList?.addAll(
                            ProductModel.parseProducts(
                                data.response?.bloomreachProducts ?: emptyList(),
                                true
                            )
                        )
                        _productListLiveData.postValue(currentList ?: emptyList())
                    }
                    // Takes the server's start and numFound, so startIndex follows the response
                    // rather than the value requested.
                    updatePaginationData(
                        PaginationData(
                            data.response?.start ?: 0,
                            data.response?.numFound ?: 0
                        )
                    )
                    val shelfList = data.facetCounts?.facetFields?.departmentName ?: emptyList()
                    val brandList = data.facetCounts?.facetFields?.brand ?: emptyList()
                    val nutritionList = data.facetCounts?.facetFields?.nutrition ?: emptyList()
                    val priceList = data.facetCounts?.facetRanges?.priceRanges ?: emptyList()
                    var mFilterFromAutoSuggest: FilterObject? = null
                    // When no filter list exists yet but fq_1 was preset, for example by a deep
                    // link, the aisle name is recovered from it. departmentName:"Snacks" loses its
                    // prefix and quotes to give Snacks, which is then marked selected among the
                    // returned filters.
                    if (this@SellerL3ViewModel.mFilteredList == null && this@SellerL3ViewModel.params.containsKey("fq_1")) {
                        val aisleNameFromAutosuggest = this@SellerL3ViewModel.params.get("fq_1")?.replaceFirst(
                            Regex("departmentName:"), ""
                        )?.replace(Regex("\""), "")
                        mFilterFromAutoSuggest = FilterObject.FilterObjectBuilder(
                            aisleNameFromAutosuggest, FilterType.FILTER_AISLE_NAME, true
                        ).build()
                    }
                    setFilterList(
                        shelfList, brandList, nutritionList,
                        priceList, mFilterFromAutoSuggest
                    )
                }
            } else {
                // A failed first page is reported through the one-shot status event; a failed
                // later page only hides the progress bar, keeping the products already shown.
                if (startIndex == 0) {
                    _productApiStatusLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            Settings.GetSingltone().getAppContext().resources.getString(R.string.marketplace_page_load_common_err_msg),
                            response.errorCode.toString()
                        )
                    )
                } else {
                    progressBarShown = false
                }
            }
        }
    }

    private fun updatePaginationData(customObject: Any?) {
        // The argument is typed Any, so anything other than a PaginationData is ignored.
        if (customObject != null && customObject is PaginationData) {
            _sellerProductsCountLiveData.postValue(customObject.totalCount)
            startIndex = customObject.startIndex
        }
    }

    /**
     * Advances by one page before fetching; from startIndex 0 the next request starts at 10.
     */
    fun fetchNextPageForPagination() {
        startIndex += getIncrementValueForPagination()
        fetchProductsAPI()
    }

    /**
     * Posting 0 as the count makes isProgressView false until the next response gives a new total.
     */
    fun resetProductApiParams() {
        startIndex = 0
        _sellerProductsCountLiveData.postValue(0)
    }

    /**
     * Rebuilds the filter options from the response facets and copies the selected state of each
     * option that was already in mFilteredList. The match uses FilterObject equality, so options
     * missing from the new facets lose their selection.
     */
    private fun setFilterList(
        shelfList: List<DepartmentName>, brandList: List<Brand>,
        nutritionList: List<Nutrition>, priceList: List<PriceRange>,
        mFilterFromAutoSuggest: FilterObject?
    ) {
        val mFilterObjects =
            mFilterHelper.getFilterList(shelfList, brandList, nutritionList, priceList)
        if (mFilteredList != null) {
            for (i in mFilteredList!!.indices) {
                if (mFilterObjects.contains(mFilteredList!![i])) {
                    mFilterObjects[mFilterObjects.indexOf(mFilteredList!![i])].setSelected(
                        mFilteredList!![i].isSelected
                    )
                }
            }
        }
        // The aisle name recovered from fq_1 is compared case-insensitively and only against
        // options of the same type.
        mFilterFromAutoSuggest?.let {
            mFilterObjects.forEach {
                if (it.type == mFilterFromAutoSuggest.type && it.name.equals(
                        mFilterFromAutoSuggest.name,
                        true
                    )
                ) {
                    it.isSelected = true
                }
            }
        }
        mFilteredList = mFilterObjects
    }

    /**
     * Turns deep-link values into a filter list and applies it. The department, brand and price
     * values are split on "|". Each price splits on "to" or "-" and drops the first character of
     * each bound, so "$5-$10" gives a range of 5 to 10.
     */
    fun setDeeplinkFilterList(deepLinkFilterValues: HashMap<String, String?>) {

        val departmentNames = ArrayList<DepartmentName>()
        deepLinkFilterValues["departmentname"]?.split("|")?.forEach {
            departmentNames.add(DepartmentName(1, it))
        }

        val brands = ArrayList<Brand>()
        deepLinkFilterValues["brand"]?.split("|")?.forEach {
            brands.add(Brand(1, it))
        }

        val priceRanges = ArrayList<PriceRange>()
        deepLinkFilterValues["price"]?.split("|")?.forEach {
            var rangeSplitArray = emptyList<String>()
            if (it.contains("to")) {
                rangeSplitArray = it.split("to")
            } else if (it.contains("-")) {
                rangeSplitArray = it.split("-")
            }
            // A price with neither separator leaves the array empty and is skipped.
            if (rangeSplitArray.isNotEmpty()) {
                priceRanges.add(
                    PriceRange(
                        1, rangeSplitArray[0].substring(1),
                        rangeSplitArray[1].substring(1)
                    )
                )
            }
        }

        // toBoolean yields true only for "true" (any case); a missing key gives false.
        val isDepartmentSelected = deepLinkFilterValues["outofstock"].toBoolean()
        val offerType = deepLinkFilterValues["offertype"]

        onFilterSelection(
            mFilterHelper.getFilterList(
                departmentNames,
                brands,
                null,
                priceRanges,
                true,
                isDepartmentSelected,
                offerType.equals("Y", true)
            )
        )
    }

    /**
     * The sort labels are listed in the order of the indexes handled by onSortSelection.
     */
    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone()
            .getAppContext().resources.getStringArray(R.array.sort_values_for_search_bloomique)
    }

    private fun getIncrementValueForPagination(): Int {
        return 10
    }

    /**
     * Rebuilds every filter entry from the selected options and sends the list back to page 0. All
     * six fq keys are removed first, so a filter that is now deselected no longer narrows the next
     * fetch.
     */
    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
        mFilteredList = filterObjectArrayList
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
        startIndex = 0
        totalItemsPagination = 0
        filterCounter = 0
        val brandListString: MutableList<String> = java.util.ArrayList()
        val aisleListString: MutableList<String> = java.util.ArrayList()
        val nutritionListString: MutableList<String> = java.util.ArrayList()
        val priceListString: MutableList<String> = java.util.ArrayList()
        for (filterObject in filterObjectArrayList) {
            // Values of one type are joined with OR. Brands A and B give fq_0 = brand:"A" OR "B",
            // and a price range of 1 to 5 gives price:"[1 TO 5]".
            if (filterObject.getType() === FilterType.FILTER_AISLE_NAME && filterObject.isSelected) {
                aisleListString.add(filterObject.name)
                filterCounter += 1
            } else if (filterObject.getType() === FilterType.FILTER_BRAND_NAME && filterObject.isSelected) {
                brandListString.add(filterObject.name)
                filterCounter += 1
            } else if (filterObject.getType() === FilterType.FILTER_NUTRITION_NAME && filterObject.isSelected) {
                nutritionListString.add(filterObject.name)
                filterCounter += 1
            } else if (filterObject.getType() === FilterType.FILTER_PRICE_NAME && filterObject.isSelected) {
                priceListString.add("[" + filterObject.rangeStart + " TO " + filterObject.rangeEnd + "]")
                filterCounter += 1
            }
            // The availability and savings options set their flags whether selected or not, so
            // their last state in the list wins.
            if (filterObject.getType() === FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = filterObject.isSelected
            }
            if (filterObject.getType() === FilterType.FILTER_SAVINGS_NAME) {
                isProductWithDealsFilterChecked = filterObject.isSelected
            }
        }
        if (brandListString.size > 0) {
            params["fq_0"] = "brand:\"" + TextUtils.join("\" OR \"", brandListString) + "\""
        }
        if (aisleListString.size > 0) {
            params["fq_1"] =
                "departmentName:\"" + TextUtils.join("\" OR \"", aisleListString) + "\""
        }
        if (nutritionListString.size > 0) {
            params["fq_2"] = "nutrition:\"" + TextUtils.join("\" OR \"", nutritionListString) + "\""
        }
        if (priceListString.size > 0) {
            params["fq_3"] = "price:\"" + TextUtils.join("\" OR \"", priceListString) + "\""
        }
        if (isProductWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }
        // Excluding out-of-stock items filters on the inventory field for the current delivery
        // type, requiring a value of 1.
        if (!isIncludeOutOfStockFilterChecked) {
            params["fq_5"] =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().getAppContext())) + ":\"1\""
        }
    }

    /**
     * Resets paging but does not fetch; the caller must call fetchProductsAPI. An index outside 0
     * to 3 leaves any existing sort entry in place.
     */
    fun onSortSelection(selectedSort: Int) {
        startIndex = 0
        totalItemsPagination = 0
        when (selectedSort) {
            0 -> params.remove("sort")
            1 -> params["sort"] = "clubCardPromo desc,price asc"
            2 -> params["sort"] = "salesRank asc"
            3 -> params["sort"] = "price asc"
        }
    }

    /**
     * Drops all filter entries and the saved filter list, so the next response builds its options
     * without carried-over selections. Sort and paging stay as they are.
     */
    fun clearFilterOnShelfChange() {
        mFilteredList = null
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
    }

    /**
     * Sets the same fq_5 entry that onFilterSelection builds when the availability option is off.
     */
    fun excludeOutOfStock() {
        isIncludeOutOfStockFilterChecked = false
        params["fq_5"] =
            FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().getAppContext())) + ":\"1\""

    }

    /**
     * Reports a search impression only when the page has products, sending the current startIndex
     * and seller id together with the category, aisle and shelf names.
     */
    fun trackSeverSideEvent(productsResponse: ProductsByBloomReachResponse, subSectionScreen: Array<String?>) {
        //track  UAE
        if (productsResponse.response?.bloomreachProducts?.isNotEmpty() == true) {
            ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForSearchImpression(productsResponse, startIndex, subSectionScreen, true, sellerId))
        }
    }

    fun getSellerLogo(): String? = sellerLogo

    fun getSellerId() = sellerId

    fun getSellerName() = sellerName

    fun getProductApiStatusLiveData(): SingleLiveEvent<DataWrapper<Any>> = _productApiStatusLiveData

    fun getProductStateList(): SnapshotStateList<ProductModel> = _productStateList

    /**
     * Called once the seller's shelves arrive: the screen's bound values (header, selected shelf)
     * depend on them, so every binding of this view model reads its values again.
     */
    fun updateViewBasedOnRemoteElements(shelves: List<AisleUiData>) {
        notifyChange()
    }
}
