/*
 * Backs a seller's product-category screen: it loads that seller's products for one category page
 * by page, builds the filter panel from the facets returned with each page, and turns filter and
 * sort choices into request parameters. getProductData is the central path: it sends startIndex
 * and the shared params map to the use case, replaces or appends to the product LiveData, updates
 * pagination counts, then rebuilds mFilteredList while carrying over earlier selections.
 * onFilterSelection and onSortSelection do not fetch; they rewrite params and reset startIndex to
 * 0, so getProductData must be called afterwards. Navigation, aisle tiles and data-binding fields
 * are exposed through LiveData and Bindable members.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAisleUiData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.PaginationData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.BaseProductListFragment
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SellerProductCategoryViewModel(private val sellerUseCase: SellerUseCaseImpl) :
    BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * Holds every product loaded so far; the first page replaces it and later pages are appended
     * to it.
     */
    private val _productListLiveData = MutableLiveData<List<ProductModel>>()
    /**
     * Query parameters shared by the filter, sort and fetch paths; filters use the keys fq_0 to
     * fq_5 and sorting uses "sort", and each request sends the map as it stands.
     */
    val params = HashMap<String, String>()

    //Filter & Sort Data
    var mFilteredList: ArrayList<FilterObject>? = null
    var defaultSort = 0  //Storing default sort/Normal Sort
    val isMkpCarouselCardEnabled by lazy { UtilFeatureFlagRetriever.isMkpCarouselCardEnabled() }
    /**
     * Item count for the non-paginated case; because paginationAvailable returns true,
     * getItemCountText shows totalItemsPagination instead.
     */
    var productCount = 0
    /**
     * Starts true, so fq_5 is added only after the "Include Out of Stock" option is unselected or
     * excludeOutOfStock is called.
     */
    private var isIncludeOutOfStockFilterChecked = true
    var mSelectedFilterObject: FilterObject? = null
    /**
     * Single-delivery navigation events emitted from onClick, so a destination is not reopened
     * when the observer is attached again.
     */
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    /**
     * Receives a value only when the first page fails to load; failures on later pages do not post
     * here.
     */
    private val _apiStatusLiveData = SingleLiveEvent<DataWrapper<Any?>>()
    val apiStatusLiveData: SingleLiveEvent<DataWrapper<Any?>>
        get() = _apiStatusLiveData
    val l3CategoriesLiveData: LiveData<DataWrapper<List<Department>>>
        get() = _l3CategoriesLiveData

    /**
     * Like the other Bindable setters, this notifies binding only when the value actually changes.
     * It is set true when a fetch starts; this class sets it false again only when a later page
     * fails.
     */
    @get:Bindable
    var progressBarShown = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.progressBarShown)
            }
        }

    /**
     * Offset of the first product in the next request; it advances by 10 per page and is reset to
     * 0 by filter and sort changes.
     */
    @get:Bindable
    var startIndex: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.startIndex)
            }
        }

    /**
     * Total number of matching products, taken from the response's numFound.
     */
    @get:Bindable
    var totalItemsPagination: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.totalItemsPagination)
            }
        }
    /**
     * Number of selected aisle, brand, nutrition and price options, recounted from zero on each
     * onFilterSelection.
     */
    private var filterCounter = 0
    private var isProductWithDealsFilterChecked = false
    /**
     * Read once when the view model is created, with an empty fallback; getProductData reads the
     * selected seller again per request, while fetchL3Categories and tracking use this captured
     * value.
     */
    val sellerId = SellerDataHelper.getSelectedSellerId()?: ""
    private val _l3CategoriesLiveData = MutableLiveData<DataWrapper<List<Department>>>()

    fun getProductListLiveData(): LiveData<List<ProductModel>> {
        return _productListLiveData
    }

    /**
     * Copies total and start from a PaginationData and ignores any other type. For example, a
     * response with start 20 and numFound 57 sets startIndex to 20 and totalItemsPagination to 57.
     */
    private fun updatePaginationData(customObject: Any?) {
        if (paginationAvailable()) if (customObject is PaginationData) {
            val paginationData = customObject
            totalItemsPagination = paginationData.totalCount
            startIndex = paginationData.startIndex
        }
    }

    /**
     * Advances the offset before fetching, e.g. from 0 to 10; because startIndex is then non-zero,
     * getProductData appends the new page instead of replacing the list.
     */
    fun fetchNextPageForPagination() {
        startIndex += getIncrementValueForPagination()
        getProductData()
    }

    /**
     * Makes binding re-read isProgressView and getItemCountText after a page arrives.
     */
    fun notifyNewList() {
        if (!paginationAvailable()) {
            productCount = 0
        }
        notifyPropertyChanged(BR.progressView)
        notifyPropertyChanged(BR.itemCountText)

    }

    @Bindable
    fun isProgressView(): Boolean {
        // Shows the progress footer while more than one page remains past startIndex; with a total
        // of 57 and startIndex 40, it depends on whether 17 exceeds PRODUCT_COUNT_PER_PAGE.
        return totalItemsPagination - startIndex > BaseProductListFragment.PRODUCT_COUNT_PER_PAGE
    }

    @Bindable
    fun getItemCountText(): String {
        // With pagination on, the text uses totalItemsPagination; otherwise, when productCount is
        // not yet set, it falls back to the filter list size and caches it. The count picks the
        // plural form as well as the number shown.
        var count = productCount
        if (count <= 0 && !paginationAvailable()) {
            count = mFilteredList?.size!!
            productCount = count
        } else if (paginationAvailable()) count = totalItemsPagination
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            R.plurals.numberOfItems2, count,
            count
        )
    }

    /**
     * Runs on the IO dispatcher, which is why results are published with postValue.
     */
    fun getProductData() {
        viewModelScope.launch(Dispatchers.IO) {
            progressBarShown = true
            // endIndex is the page size (the request's rows); sort and filters travel in params.
            val response = sellerUseCase.fetchSellerProductByAisleData(
                categoryId = categoryId, startIndex = startIndex, endIndex = 10, isDeals = false,
                sortOption = "", params = params, sellerId = SellerDataHelper.getSelectedSellerId().orEmpty(),
            )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // A null body skips everything below, including the list, pagination and filter
                // updates.
                val data = response.data as ProductsByBloomReachResponse?
                data?.let {
                    trackSeverSideEvent(data, arrayOf<String?>(categoryName))
                    // A first page replaces the list, so results from before a filter or sort
                    // reset are not kept.
                    if (startIndex == 0) {
                        _productListLiveData.postValue(
                            ProductModel.parseProducts(
                                data.response?.bloomreachProducts ?: java.util.ArrayList(), true
                            )
                        )
                    } else {
                        // If the LiveData has never held a value, currentList is null and an empty
                        // list is posted.
                        val currentList = getProductListLiveData().value?.toMutableList()
                        currentList?.addAll(
                            ProductModel.parseProducts(data.response?.bloomreachProducts?:listOf(), true)
                        )
                        _productListLiveData.postValue(currentList?: listOf())
                    }
                    // Missing start or numFound count as 0.
                    updatePaginationData(PaginationData(data.response?.start?: 0, data.response?.numFound?: 0))
                    notifyNewList()
                    val addresses: List<DepartmentName> = data.facetCounts?.facetFields?.departmentName?: listOf()
                    val brands: List<Brand> = data.facetCounts?.facetFields?.brand?: listOf()
                    val nutrition: List<Nutrition> = data.facetCounts?.facetFields?.nutrition?: listOf()
                    val priceRanges: List<PriceRange> = data.facetCounts?.facetRanges?.priceRanges?: listOf()
                    var mProductWithDeals: FilterObject? = null
                    // When no filter list exists yet but an aisle filter is already in fq_1, an
                    // aisle option is rebuilt from it so it appears selected; e.g.
                    // departmentName:"Snacks" becomes Snacks after the prefix and quotes are
                    // removed.
                    if (mFilteredList == null && params.containsKey("fq_1")) {
                        var aisleFilterValue = params["fq_1"]
                        aisleFilterValue = aisleFilterValue?.replaceFirst("departmentName:".toRegex(), "")
                        aisleFilterValue = aisleFilterValue?.replace("\"".toRegex(), "")
                        mProductWithDeals = FilterObject.FilterObjectBuilder(
                            aisleFilterValue,
                            FilterType.FILTER_AISLE_NAME, true
                        ).build()
                    }
                    setFilterList(addresses, brands, nutrition, priceRanges, mProductWithDeals)

                }
            } else {
                // A failed first page reports an error to the screen, while a failed later page
                // only hides the progress bar so the products already shown stay.
                if (startIndex == 0) _apiStatusLiveData.postValue(
                    DataWrapper(
                        null, DataWrapper.STATUS.FAILED,
                        Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg),
                        response.errorCode.toString())
                ) else progressBarShown = false
                LogAdapter.error(TAG, "Fetching Seller product data API fails")
            }
        }
    }

    /**
     * Maps the clicked view's id to a navigation action, and the filter click also logs analytics;
     * ids not listed here are ignored.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        when (view.id) {
            com.dornerel.andztp.R.id.img_search -> screenNavigation.value = ScreenNavigation(
                R.id.action_sellerProductFragment_to_sellerSearchFragment
            )

            R.id.img_filterSort -> {
                screenNavigation.value = ScreenNavigation(R.id.action_sellerProductFragment_to_marketPlaceFilterFragment)
                MarketplaceAnalyticsHelper().marketPlaceTrackAction("filter-button-click", null, null)
            }

            com.dornerel.andztp.R.id.img_cart -> screenNavigation.value = ScreenNavigation(
                com.dornerel.mcommerce.android.R.id.action_global_nav_cart_sg
            )
        }
    }

    fun getScreenNavigationObserver(): LiveData<ScreenNavigation> {
        return screenNavigation
    }

    /**
     * Adds an expanded "Savings" header and an unselected "Products with Deals" option;
     * onFilterSelection turns that option into fq_4.
     */
    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        var productWithDeals = FilterObject.FilterObjectBuilder(
            "Savings", FilterType.FILTER_TITLE_SAVINGS, false
        ).build()
        productWithDeals.isVisible = true
        productWithDeals.isExpanded = true
        filterList.add(productWithDeals)
        productWithDeals = FilterObject.FilterObjectBuilder(
            "Products with Deals", FilterType.FILTER_SAVINGS_NAME, false
        ).build()
        productWithDeals.isVisible = true
        filterList.add(productWithDeals)
    }

    /**
     * Posts success only when the response carries data; a successful response with null data
     * posts nothing.
     */
    fun fetchL3Categories() {
        doInIo {
            val response = sellerUseCase.fetchSellerAisleOrShelfList(sellerId, categoryId)
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let { data ->
                    _l3CategoriesLiveData.postValue(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                }
            } else {
                _l3CategoriesLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
            }
        }
    }

    /**
     * Builds tiles only from the aisles of the first department in the last posted value, and
     * returns an empty list until fetchL3Categories has posted data.
     */
    fun getCategoryData(): List<WalledGardenAisleUiData> {
        return arrayListOf<WalledGardenAisleUiData>().apply {
            _l3CategoriesLiveData.value?.data?.firstOrNull()?.aisles?.forEach {
                add(
                    // The click listener reads the aisle id from the link type, as
                    // getCategoryDataPosition matches it.
                    WalledGardenAisleUiData(
                        titleName = it.aisleName ?: "",
                        titleImage = Util.frameL3CategoryImageURL(it.aisleId),
                        ctaLinkType = it.aisleId,
                        ctaLink = ""
                    )
                )
            }
        }
    }

    /**
     * Adds an expanded "Available" header and the "Include Out of Stock" option; its selection
     * state is carried over from the previous list by setFilterList.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        var outOfStockObjectTitle = FilterObject.FilterObjectBuilder(
            "Available",
            FilterType.FILTER_TITLE_AVAILABLE, false
        ).build()
        outOfStockObjectTitle.isVisible = true
        outOfStockObjectTitle.isExpanded = true
        filterList.add(outOfStockObjectTitle)
        outOfStockObjectTitle = FilterObject.FilterObjectBuilder(
            "Include Out of Stock",
            FilterType.FILTER_AVAILABLE_NAME, false
        ).build()
        outOfStockObjectTitle.isVisible = true
        filterList.add(outOfStockObjectTitle)
    }

    /**
     * Returns the option itself, visible only for the first five indices, and at index 5 a
     * see-more marker placed before it. For example, seven brands give options 0 to 4 visible,
     * then the marker, then options 5 and 6 hidden.
     */
    private fun addFilterObject(
        i: Int, name: String?, count: Int?, filterType: FilterType,
        finalFilterType: FilterType,
    ): List<FilterObject> {
        val result: MutableList<FilterObject> = ArrayList()
        var filter: FilterObject
        if (i == 5) {
            filter = FilterObject.FilterObjectBuilder(null, filterType, false).build()
            filter.isVisible = true
            result.add(filter)
        }
        filter = FilterObject.FilterObjectBuilder(name, finalFilterType, false).count(count).build()
        filter.isVisible = i < 5
        result.add(filter)
        return result
    }

    /**
     * Copies the selection state of equal options from the previous list into the new one, then
     * marks as selected any option that matches the auto-suggest filter by type and
     * case-insensitive name.
     */
    private fun setFilterList(
        foundAisles: List<DepartmentName>, foundBrands: List<Brand>, foundNutrition: List<Nutrition>,
        foundPriceRanges: List<PriceRange>, filterFromAutoSuggest: FilterObject?,
    ) {
        val newFilterList = getFilterList(foundAisles, foundBrands, foundNutrition, foundPriceRanges)
        mFilteredList?.let { filtered -> for (i in filtered.indices) if (newFilterList.contains(filtered[i])) {
            newFilterList[newFilterList.indexOf(filtered[i])].isSelected = filtered[i].isSelected
        } }
        if (filterFromAutoSuggest != null) {
            for (i in newFilterList.indices) {
                val filterObject = newFilterList[i]
                if (filterObject.type === filterFromAutoSuggest.type  && filterObject.name.equals(filterFromAutoSuggest.name, ignoreCase = true)
                ) {
                    filterObject.isSelected = true
                }
            }
        }
        mFilteredList = newFilterList
    }

    /**
     * Sections are always added in the order Savings, Available, Departments, Price, Brand,
     * Nutrition, and a facet section is left out when its list is empty.
     */
    private fun getFilterList(
        addresses: List<DepartmentName>, brands: List<Brand>, nutrition: List<Nutrition>,
        priceRanges: List<PriceRange>,
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        addProductsWithDealsFilterOption(filterList)
        addOutOfStockFilterOption(filterList)
        var filter: FilterObject
        if (addresses.isNotEmpty()) {
            //Adding aisle filters
            val mDepartmentNameFilter = FilterObject.FilterObjectBuilder(
                "Departments", FilterType.FILTER_TITLE_AISLE, false
            ).build()
            mDepartmentNameFilter.isVisible = true
            mDepartmentNameFilter.isExpanded = true
            filterList.add(mDepartmentNameFilter)
            // The facet's second component is passed as the option name and its first as the
            // count.
            for (i in addresses.indices) filterList.addAll(
                addFilterObject(
                    i, addresses.get(i).component2(), addresses.get(i).component1(),
                    FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME
                )
            )
        }
        if (priceRanges.isNotEmpty()) {
            //Creating price range filter objects
            val priceHeader = FilterObject.FilterObjectBuilder(
                "Price", FilterType.FILTER_TITLE_PRICE, false
            ).build()
            priceHeader.isVisible = true
            priceHeader.isExpanded = true
            filterList.add(priceHeader)
            var counter = 0
            for (i in priceRanges.indices) {
                // Ranges that start with "*" or have no or zero count are skipped, and counter
                // counts only the ranges kept, so the marker and visibility follow kept positions.
                // For example, ranges with counts 12 (start "*"), 0 and 4 leave only the third, at
                // counter 0.
                if ("*" != priceRanges[i].start?.trim { it <= ' ' } && priceRanges[i].count != null && priceRanges[i].count!! > 0) {
                    if (counter == 5) {
                        filter = FilterObject.FilterObjectBuilder(
                            null,
                            FilterType.FILTER_SEE_MORE_PRICE, false
                        ).build()
                        filter.isVisible = true
                        filterList.add(filter)
                    }
                    filter = FilterObject.FilterObjectBuilder(
                        priceRanges.get(i).getLabel(),
                        FilterType.FILTER_PRICE_NAME, false
                    ).count(priceRanges.get(i).count)
                        .range(priceRanges[i].start, priceRanges[i].end).build()
                    filter.isVisible = counter < 5
                    filterList.add(filter)
                    counter++
                }
            }
        }
        if (brands.isNotEmpty()) {
            //Adding Brand filter data
            val brand = FilterObject.FilterObjectBuilder(
                "Brand", FilterType.FILTER_TITLE_BRAND, false
            ).build()
            brand.isVisible = true
            brand.isExpanded = true
            filterList.add(brand)
            for (i in brands.indices) filterList.addAll(
                addFilterObject(
                    i, brands.get(i).component2(), brands.get(i).component1(),
                    FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME
                )
            )
        }
        if (nutrition.isNotEmpty()) {
            val nutritionHeader = FilterObject.FilterObjectBuilder(
                "Nutrition", FilterType.FILTER_TITLE_NUTRITION, false
            ).build()
            nutritionHeader.isVisible = true
            nutritionHeader.isExpanded = true
            filterList.add(nutritionHeader)
            var i = 0
            while (i < nutrition.size) {
                filterList.addAll(
                    addFilterObject(
                        i, nutrition.get(i).component2(), nutrition.get(i).component1(),
                        FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME
                    )
                )
                i++
            }
        }
        return filterList
    }

    /**
     * Clears fq_0 to fq_5 and resets paging, then rebuilds each filter group from the selected
     * options, joined with OR; e.g. brands A and B give brand:"A" OR "B".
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
        val mSelectedBrandList = mutableListOf<String>()
        val mSelectedDepartmentList = mutableListOf<String>()
        val mSelectedNutritionList = mutableListOf<String>()
        val mSelectedPriceList = mutableListOf<String>()
        for (filterObject in filterObjectArrayList) {
            if (filterObject.type === FilterType.FILTER_AISLE_NAME && filterObject.isSelected) {
                mSelectedDepartmentList.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_BRAND_NAME && filterObject.isSelected) {
                mSelectedBrandList.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_NUTRITION_NAME && filterObject.isSelected) {
                mSelectedNutritionList.add(filterObject.name)
                filterCounter++
            } else if (filterObject.type === FilterType.FILTER_PRICE_NAME && filterObject.isSelected) {
                // A price option is sent as a "[start TO end]" range instead of by its label.
                mSelectedPriceList.add("[" + filterObject.rangeStart + " TO " + filterObject.rangeEnd + "]")
                filterCounter++
            }
            // These flags follow the option's state whether it is selected or not, so unselecting
            // an option turns its filter off.
            if (filterObject.type === FilterType.FILTER_AVAILABLE_NAME) isIncludeOutOfStockFilterChecked =
                filterObject.isSelected
            if (filterObject.type === FilterType.FILTER_SAVINGS_NAME) isProductWithDealsFilterChecked =
                filterObject.isSelected
        }
        if (mSelectedBrandList.size > 0) params["fq_0"] = "brand:\"" + TextUtils.join("\" OR \"", mSelectedBrandList) + "\""
        if (mSelectedDepartmentList.size > 0) params["fq_1"] =
            "departmentName:\"" + TextUtils.join("\" OR \"", mSelectedDepartmentList) + "\""
        if (mSelectedNutritionList.size > 0) params["fq_2"] =
            "nutrition:\"" + TextUtils.join("\" OR \"", mSelectedNutritionList) + "\""
        if (mSelectedPriceList.size > 0) params["fq_3"] = "price:\"" + TextUtils.join("\" OR \"", mSelectedPriceList) + "\""
        if (isProductWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }
        // Out-of-stock items are excluded by requiring the value "1" on the inventory field for
        // the current delivery type.
        if (!isIncludeOutOfStockFilterChecked) {
            params["fq_5"] = FulfillmentType.getInventoryType(
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            ) + ":" + "\"1\""
        }
    }

    /**
     * 0 removes the sort key for the default order, and 1 to 3 set fixed sort expressions; any
     * other value leaves the current sort in place. Paging is reset, and the caller must fetch
     * again.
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
     * Sets the same fq_5 value as onFilterSelection without changing the filter list; a later
     * onFilterSelection recomputes the flag from the list's out-of-stock option.
     */
    fun excludeOutOfStock() {
        isIncludeOutOfStockFilterChecked = false
        params["fq_5"] = FulfillmentType.getInventoryType(
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
        ) + ":" + "\"1\""
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
    }

    /**
     * Returns true, so updatePaginationData always applies and the item count always uses the
     * total.
     */
    fun paginationAvailable(): Boolean {
        return true
    }

    /**
     * Requests again from the current startIndex, so a failed later page is retried at the same
     * offset.
     */
    fun callApiOnRetry() {
        getProductData()
    }

    /**
     * Read from resources on every access.
     */
    val sortOptions: Array<String>
        get() {
            val context = Settings.GetSingltone().appContext
            return context.resources.getStringArray(R.array.sort_values_for_search_bloomique)
        }

    /**
     * Used as the category for both the product fetch and the aisle fetch.
     */
    @get:Bindable
    var categoryId = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.categoryId)
            }
        }
    /**
     * Sent to tracking as the subsection screen name.
     */
    @get:Bindable
    var categoryName = "Other"
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.categoryName)
            }
        }

    val _productStateList = mutableStateListOf<ProductModel>()
    val productStateList: SnapshotStateList<ProductModel>
        get() = _productStateList

    /**
     * Keeps the list state in Compose state so composables that read it recompose on change; it
     * starts as IDLE.
     */
    private val productItemListStateHolder: MutableState<ProductListState> = mutableStateOf(ProductListState.IDLE)
    var productItemListState: ProductListState
        get() = productItemListStateHolder.value
        set(value) {
            productItemListStateHolder.value = value
        }

    /**
     * Builds the logo image URL from the selected seller's id, or returns null when no seller is
     * selected.
     */
    @Bindable
    fun getSellerLogo(): String? {
        val sellerItemUiModel: SellerListItemUiModel? = SellerDataHelper.getSelectedSellerItemUiModel()
        return if (sellerItemUiModel != null) {
            return Util.addPresetToMkpImageUsingSellerId(
                sellerId = sellerItemUiModel.sellerId,
                presetType = Util.MKPImagePresetType.SELLER_LOGO,
            )
        } else {
            return null;
        }


    }

    /**
     * Searches the same first-department aisle list as getCategoryData, so the index matches the
     * tile's position; both name and id must match, otherwise it returns -1.
     */
    fun getCategoryDataPosition(
        ctaLinkType: String,
        title: String,
    ): Int {
        _l3CategoriesLiveData.value?.data?.firstOrNull()?.aisles?.forEachIndexed { index, aisle ->
            if (aisle.aisleName?.equals(title) == true && aisle.aisleId?.equals(ctaLinkType) == true) {
                return index
            }
        }
        return -1
    }
     /**
      * Sends an impression event only when the page has products, passing the current startIndex
      * along with the response.
      */
     fun trackSeverSideEvent(
        productsResponse: ProductsByBloomReachResponse,
        subSectionScreen: Array<String?>,
    ) {
        val bloomreachProducts = productsResponse.response?.bloomreachProducts
        if (!bloomreachProducts.isNullOrEmpty()) {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForSearchImpression(
                    productsResponse, startIndex, subSectionScreen, true, sellerId
                )
            )
        }
    }

    /**
     * Matches the page size of 10 sent as endIndex in getProductData.
     */
    private fun getIncrementValueForPagination() = 10

    private companion object {
        // In the class, so it does not clash with the package's top-level TAG of SellerSearchViewModel.
        val TAG: String = SellerProductCategoryViewModel::class.java.simpleName
    }
}
