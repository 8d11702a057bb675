/*
 * Runs the wine shop product search and builds its filter panel. A search request resets or keeps
 * the filter state, then fetches a page of products on an IO thread into productListLiveData and
 * productsByBloomReachResponse. setBloomReachGRSWineProductListLiveData then turns that response
 * into list, count, empty-state and error LiveData, pages by appending, and logs analytics. The
 * filter panel is rebuilt from the response's facet counts as FilterObject entries.
 * onFilterSelection turns the selected entries back into filterData and inventoryAvailableParam
 * and searches again. Search suggestions, recent-search storage and deletion are delegated to the
 * landing use case.
 */
package com.gg.uma.feature.wineshop.viewmodel

import android.text.TextUtils
import android.view.View

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.model.WineFilterHelper
import com.gg.uma.feature.wineshop.uimodel.Facet
import com.gg.uma.feature.wineshop.uimodel.Fields
import com.gg.uma.feature.wineshop.uimodel.MiscInfo
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchSuggestionUiModel
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCase
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.searchentities.WineRegion
import com.dornerel.mcommerce.android.model.searchentities.WineVarietal
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Page

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * View model behind the wine shop search screen. It keeps the query, paging, sort and filter state
 * shared by the search, filter and analytics methods, and exposes their results as LiveData and
 * Compose state.
 */
class WineShopSearchViewModel(wineShopLandingUseCase: WineShopLandingUseCase):
    BaseWalledGardenViewModel(wineShopLandingUseCase), OnClick<Any> {

    /**
     * Performs the product fetch. It writes its status into productListLiveData and fills the
     * response and facet objects passed to it.
     */
    private val repository: ProductListRepository = ProductListRepository()

    /**
     * Facet fields that belong to the nutrition facet, left out of the filters while that facet is off.
     */
    private val removeNutritionFacetFields = listOf(
        com.gg.uma.feature.wineshop.model.WINE_FILTER_NUTRITION_CONTENT,
        com.gg.uma.feature.wineshop.model.WINE_FILTER_DIET,
        com.gg.uma.feature.wineshop.model.WINE_FILTER_DIETARY_RESTRICTION
    )

    /**
     * Status wrapper that the repository call writes into. setBloomReachGRSWineProductListLiveData
     * compares its status with SUCCESS and reads its errorCode on failure.
     */
    val productListLiveData = MutableLiveData<DataWrapper<MutableList<ProductModel>?>?>()
    /**
     * Response object handed to the repository call on each search and read back when results are
     * processed; it supplies numFound, start and the product list.
     */
    var productsByBloomReachResponse: ProductsByBloomReachResponse? = ProductsByBloomReachResponse()

    /**
     * Facet counts handed to the repository alongside the response. getFilterListFromFacetCounts
     * reads them to build the filter panel for the latest results.
     */
    var facetCounts: FacetCounts? = FacetCounts()
    /**
     * Empty ordered map passed as the extra parameter map of every repository call.
     */
    val params: Map<String, String> = LinkedHashMap<String, String>()
    /**
     * These strings are passed to the repository call. department and brand are also split on "|"
     * while their filter sections are built.
     */
    var department: String = ""
    var brand: String = ""
    var nutrition: String = ""
    var region: String = ""
    var varietal: String = ""
    var nutritionContent: String = ""
    var diet: String = ""
    var dietaryRestriction: String = ""

    /**
     * Offset of the page being requested. It is reset to 0 for a new query or filter change, and
     * set from the response's start when a page arrives.
     */
    var searchStartIndex: Int = 0
    var searchTotal: Int = 0
    /**
     * Page size sent with every request; it is also used as the threshold in the isLastPage test.
     */
    var searchLimit: Int = 15
    /**
     * Cleared when a request starts and recomputed from total, start and limit once results
     * arrive, so a pager can tell when to stop loading.
     */
    var isLastPage: Boolean = false
    /**
     * Passed as the selected flag to every filter entry built here. It is true only while
     * setFilterValueFromWineCategory runs, so deep-linked entries come out already selected.
     */
    private var isSelectedValue: Boolean = false
    /**
     * Current filter panel entries with their selection state. Search resets clear it, and
     * getFilterAisleList reads it to carry selections into a rebuilt panel.
     */
    var mFilterList : ArrayList<FilterObject> = ArrayList()

    /**
     * Sort expression sent to the repository, set by onSortSelectionUpdate. An empty string sends
     * no explicit sort.
     */
    var sortData: String = ""
    /**
     * Filter query built by onFilterSelection from the selected entries. An empty string means no
     * facet filter.
     */
    var filterData: String = ""
    /**
     * Query that filterData was built for. A search with a different query discards filters and
     * sort; a repeat of the same query keeps them.
     */
    var lastFilterSearch: String = ""
    /**
     * Flags captured at request time so the asynchronous result handler knows whether to fire the
     * search event and whether to post trackSearchResult.
     */
    var trackSearchEventForApiCall : Boolean = false
    var isUserClickedSearchForApiCall : Boolean = false
    /**
     * Default availability filter value: the shipping inventory type followed by :"1". Searches
     * start with it, and onFilterSelection restores it while "Include Out of Stock" is unselected.
     */
    val shippingInventoryType =
        FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext), true)  + ":" + "\"1\""
    /**
     * Availability parameter sent with each request. It is empty when out-of-stock items are
     * included.
     */
    var inventoryAvailableParam: String = shippingInventoryType
    /**
     * Sort option treated as the default; it matches the "salesRank asc" case of
     * onSortSelectionUpdate.
     */
    val defaultSortOption = 1
    /**
     * Accumulated product list across pages. The first page replaces it and later pages are
     * appended to it.
     */
    private val _searchProductItems = MutableLiveData<List<ProductModel?>?>(emptyList())
    private val _searchProductsCountLiveData = MutableLiveData<String?>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean?>()
    val searchProductItems: LiveData<List<ProductModel?>?>
        get() = _searchProductItems
    val searchProductsCountLiveData: LiveData<String?>
        get() = _searchProductsCountLiveData
    val emptyProductsSearchResultsLiveData: LiveData<Boolean?>
        get() = _emptyProductsSearchResultsLiveData

    /**
     * Spinner flag. It is set to true synchronously when a search starts and posted false when
     * results are processed.
     */
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean?>()
    val progressProductsSpinnerStatus: LiveData<Boolean?>
        get() = _progressProductsSpinnerStatus

    /**
     * One-shot channel for failures, so an error message is delivered once rather than on every
     * re-subscription.
     */
    private val _apiStatusLiveData = SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any?>>()
    val apiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any?>>
        get() = _apiStatusLiveData
    /**
     * Set to 1 whenever a search starts. The observer uses it to act on the keypad.
     */
    private val _handleKeypad = MutableLiveData<Int?>()
    val handleKeypad: LiveData<Int?>
        get() = _handleKeypad

    /**
     * Posted on each first page with whether the user explicitly triggered the search.
     */
    private val _trackSearchResult = MutableLiveData<Boolean?>()
    val trackSearchResult: LiveData<Boolean?>
        get() = _trackSearchResult

    internal val _searchSuggestionsList =
        MutableLiveData<List<BaseUiModel?>?>(emptyList())
    val searchSuggestionsList: LiveData<List<BaseUiModel?>?>
        @Bindable get() = _searchSuggestionsList

    /**
     * Handles the keyboard action. It resets filters, sort, availability and paging, then searches
     * only when the action is a search and the query is non-empty. It returns true only in that
     * case, so other actions are reported as unhandled. It uses LiveData setValue through the
     * search call, so it must run on the main thread.
     */
    fun onEditActionClicked(isActionSearch: Boolean = false, isUserClickedSearch : Boolean = false) : Boolean{
        this.isActionSearch = isActionSearch
        filterData = ""
        sortData = ""
        mFilterList.clear()
        inventoryAvailableParam = shippingInventoryType
        searchStartIndex = 0
        // The request also fires the search analytics event, because trackSearchEvent is passed as
        // true here.
        if (isActionSearch && searchQuery.isNotEmpty()) {
            searchBloomReachGRSWineProduct(WineShopSearchSuggestionUiModel(searchQuery), isUserClickedSearch,true)
            return true
        }
        return false
    }

    /**
     * Records the focus state. Trending suggestions are loaded only when the caller asks for them,
     * the field gains focus and the query is empty.
     */
    fun onSearchTextFocusChange(hasFocus: Boolean = false, pullTrending : Boolean = false) {
        searchTextFocus = hasFocus
        // pullTrending is always true inside this branch, so setSuggestionsData receives false as
        // doAddHeaders.
        if(pullTrending && hasFocus && searchQuery.isEmpty()) {
            setSuggestionsData(pullTrending.not())
        }
    }

    /**
     * Starts a fresh search from a chosen suggestion or pathway: paging, filters, sort and
     * availability go back to defaults before the request.
     */
    fun wineSearchPathWayAndGRSApiCall(data: WineShopSearchSuggestionUiModel, isUserClickedSearch: Boolean = false,trackSearchEvent : Boolean = false) {
        searchStartIndex = 0
        filterData = ""
        sortData = ""
        mFilterList.clear()
        inventoryAvailableParam = shippingInventoryType
        searchBloomReachGRSWineProduct(data,isUserClickedSearch,trackSearchEvent)
    }

    /**
     * Starts a product request for the given term using the current paging, sort, filter and
     * availability state. It sets LiveData values directly, so it must be called on the main
     * thread. The result is not returned; it arrives through productListLiveData and
     * productsByBloomReachResponse.
     */
    fun searchBloomReachGRSWineProduct(data: WineShopSearchSuggestionUiModel, isUserClickedSearch : Boolean = false, trackSearchEvent : Boolean = false) {
        _progressProductsSpinnerStatus.value = true
        trackSearchEventForApiCall = trackSearchEvent
        isUserClickedSearchForApiCall = isUserClickedSearch
        // Signals the view to handle the keypad, since a request is now in flight.
        _handleKeypad.value = 1
        // Assigning a different term through the setter resets isActionSearch to false and
        // notifies binding. The assignment two lines below must come after it to leave the flag
        // true.
        searchQuery = data.searchTermOriginal.orEmpty()
        isLastPage = false
        // Marks the screen as showing search results rather than suggestions.
        isActionSearch = true

        // A new term invalidates filters chosen for another term. onFilterSelection sets
        // lastFilterSearch to the current query, so a filtered re-search of the same term keeps
        // its filterData.
        if(lastFilterSearch != searchQuery){
            filterData = ""
            sortData = ""
            mFilterList.clear()
            inventoryAvailableParam = shippingInventoryType
        }

        // The fetch runs off the main thread. The repository fills the shared response objects and
        // posts its status to productListLiveData.
        doInIo {
            repository.getProductsByAisleByBloomReach(productListLiveData as MutableLiveData<DataWrapper<List<ProductModel>>>, productsByBloomReachResponse, "", "", searchStartIndex, searchLimit
                , false, sortData, false,
                false, false, department, brand, nutrition,
                facetCounts, params, 0, false, false, true, searchQuery, true,
                HandleWineShopFetchZone.ScreenName.WINESHOP.screenName,inventoryAvailableParam,filterData)
        }

    }

    /**
     * Processes the latest response into UI state. It posts values only, so it may be called from
     * any thread. Nothing happens when the response object is null.
     */
    fun setBloomReachGRSWineProductListLiveData() {
        if (productsByBloomReachResponse != null) {
            _progressProductsSpinnerStatus.postValue(false)
            // Only a SUCCESS status is treated as results; any other status, including a null
            // wrapper, goes to the error branch.
            if (productListLiveData.value?.status == DataWrapper.STATUS.SUCCESS) {
                // Total hits and the offset of the returned page come from the response; missing
                // values count as 0, which makes the page count as the first.
                searchTotal = productsByBloomReachResponse?.response?.numFound ?: 0
                searchStartIndex = productsByBloomReachResponse?.response?.start ?: 0
                _searchProductsCountLiveData.postValue("$searchTotal results for `$searchQuery`")
                val smartProductList = productsByBloomReachResponse?.response?.bloomreachProducts ?: emptyList()
                // Parsed with isLastItemNullRequired set to true, so the parsed list may end with
                // an extra null item.
                val productModels = ProductModel.parseProducts(smartProductList, isLastItemNullRequired = true)

                // Impression analytics are sent for every page, with the page offset.
                trackServerSideAnalyticsWithGRSApiCall(productsByBloomReachResponse,productModels, searchStartIndex)
                // A first page replaces the list and may fire the one-time search event; any later
                // page is appended to the current list.
                if (searchStartIndex == 0) {
                    _searchProductItems.postValue(productModels)
                    _trackSearchResult.postValue(isUserClickedSearchForApiCall)
                    // Only searches started with trackSearchEvent set send the standard search
                    // event built from this response.
                    if(trackSearchEventForApiCall) {
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                productsByBloomReachResponse,
                                false,
                                "wineshopsearch:standard",
                                "wine-shop"
                            )
                        )
                    }
                }else {
                    // Reads the current list, copies it and appends the new page. With no current
                    // value the posted list is empty.
                    val list = searchProductItems.value?.toMutableList()
                    list?.addAll(productModels)
                    _searchProductItems.postValue(list ?: emptyList())
                }
                // Example: total 40, limit 15. Start 15 leaves 25, more than 15, so not last.
                // Start 30 leaves 10, so last. A total of 0 is always last.
                isLastPage = (searchTotal - searchStartIndex <= searchLimit)
                // Runs on the UI thread and reads whatever list value is current when it executes,
                // then posts whether it is empty.
                doInUI {
                    checkAndUpdateIfProductsEmptyResults()
                }
                // Only terms that returned at least one product are saved as recent searches.
                if (searchTotal > 0) {
                    addSearchQueryToDB(searchQuery)
                }
            }else {
                // Failure is reported with a fixed localized message plus the error code from the
                // wrapper. The code's text is "null" when the wrapper or code is missing.
                _apiStatusLiveData.postValue(
                    com.dornerel.core.component.data.DataWrapper(
                        null,
                        com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                        Settings.GetSingltone().appContext.resources.getString(R.string.wineshop_page_load_common_err_msg),
                        productListLiveData.value?.errorCode.toString()
                    )
                )
            }
        }
    }

    /**
     * Rebuilds the panel from the latest facet counts and copies each old entry's selection onto
     * new entries with the same name and type. Entries not present in the new facets lose their
     * selection.
     */
    fun getFilterAisleList(): ArrayList<FilterObject> {
        val mNewFilterList = getFilterListFromFacetCounts()
        mFilterList.let {
            // Matching is by name and type, so a brand and a region that share a name keep
            // separate selection states.
            it.forEach { oldFilter ->
                mNewFilterList.filter { newFilter -> newFilter.name == oldFilter.name && newFilter.type == oldFilter.type }
                    .forEach { updatedFilter ->
                        updatedFilter.setSelected(oldFilter.isSelected)

                    }
            }
        }
        // The rebuilt list replaces the shared panel, so later calls and onFilterSelection see the
        // new entries.
        mFilterList = mNewFilterList
        return mFilterList
    }
    /**
     * Builds the panel in a fixed section order: availability, departments, price, brand,
     * nutrition, region, varietal, then three optional sections. Any facet that is null or empty
     * contributes no section, not even a title.
     */
    private fun getFilterListFromFacetCounts() : ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        val aisles = facetCounts?.facetFields?.departmentName?: emptyList()
        val brands = facetCounts?.facetFields?.brand ?: emptyList()
        val nutrition = facetCounts?.facetFields?.nutrition?: emptyList()
        val wineRegion = facetCounts?.facetFields?.wineRegion?: emptyList()
        val wineVarietal = facetCounts?.facetFields?.wineVarietal?: emptyList()
        val price = facetCounts?.facetRanges?.priceRanges?: emptyList()
        val nutritionContent = facetCounts?.facetFields?.nutritionContent ?: emptyList()
        val diet = facetCounts?.facetFields?.diet ?: emptyList()
        val dietaryRestriction = facetCounts?.facetFields?.dietaryRestriction ?: emptyList()

        // The availability section is always first and is present even when every facet is empty.
        addOutOfStockFilterOption(filterList)
        filterList.addAll(getFilterListAisles(aisles))
        filterList.addAll(getFilterListPriceRanges(price))
        filterList.addAll(getFilterListBrands(brands))
        filterList.addAll(getFilterListNutrition(nutrition))
        filterList.addAll(getFilterListWineRegion(wineRegion))
        filterList.addAll(getFilterListWineVarietal(wineVarietal))
        // The nutrition content, diet and dietary restriction sections appear only when the
        // nutrition facet flag is on.
        if(UtilFeatureFlagRetriever.isNutritionFacetEnabled()){
            filterList.addAll(getFilterListNutritionContent(nutritionContent))
            filterList.addAll(getFilterListDiet(diet))
            filterList.addAll(getFilterListDietaryRestriction(dietaryRestriction))
        }
        return filterList
    }

    /**
     * Returns a title entry followed by one entry per department, built by addFilterObject so that
     * only the first five show. Null or empty input yields an empty list.
     */
    private fun getFilterListAisles(aisles: List<DepartmentName>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!aisles.isNullOrEmpty()) {
            // Titles are visible and expanded so their section opens by default.
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Departments",
                    FilterType.FILTER_TITLE_AISLE,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            val filterArr = department.split("|").map { it.trim() }
            // The index drives see-more placement; for example, 7 departments give a title, five
            // visible entries, a see-more entry and two hidden entries.
            aisles.forEachIndexed { index, aisle ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        aisle.name,
                        aisle.count,
                        FilterType.FILTER_SEE_MORE_AILSE,
                        FilterType.FILTER_AISLE_NAME
                    )
                )
            }
        }
        return filterList
    }

    /**
     * Builds the price section. The title is followed by one entry per usable range, each carrying
     * its label, count and start and end bounds.
     */
    private fun getFilterListPriceRanges(prices: List<PriceRange>?): ArrayList<FilterObject>{
        val filterList: ArrayList<FilterObject> = ArrayList<FilterObject>()
        if(!prices.isNullOrEmpty()) {
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Price",
                    FilterType.FILTER_TITLE_PRICE,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            // Open-ended ranges ("*") and ranges without products are skipped
            prices.filterNot { price -> price.start?.trim { it <= ' ' } == "*" }.filter { (it.count ?: 0) > 0 }
                .forEachIndexed { index, price ->
                    if (index == 5) {
                        // The see-more entry is inserted just before the sixth usable range. The
                        // index counts ranges that survived the two filters, not the raw list.
                        val seeMoreFilterObject: FilterObject =
                            FilterObject.FilterObjectBuilder(
                                null,
                                FilterType.FILTER_SEE_MORE_PRICE,
                                isSelectedValue
                            )
                                .build()
                        seeMoreFilterObject.isVisible = true
                        filterList.add(seeMoreFilterObject)
                    }
                    // Unlike the other sections, price entries also carry their start and end, so
                    // selection can later be read as a range.
                    val priceObject = FilterObject.FilterObjectBuilder(
                        price.getLabel(), FilterType.FILTER_PRICE_NAME,
                        isSelectedValue
                    )
                        .count(price.count)
                        .range(price.start, price.end)
                        .build()
                    // Only the first five ranges (indices 0 to 4) start visible; the rest wait for
                    // the see-more entry.
                    priceObject.isVisible = index < 5
                    filterList.add(priceObject)
                }
        }
        return filterList
    }

    /**
     * Same shape as the department section: a visible, expanded title followed by entries from
     * addFilterObject, with see-more at the sixth brand.
     */
    private fun getFilterListBrands(brands: List<Brand>?): ArrayList<FilterObject>{
        val filterList: ArrayList<FilterObject> = ArrayList<FilterObject>()
        if(!brands.isNullOrEmpty()) {
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Brand",
                    FilterType.FILTER_TITLE_BRAND,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            val filterArr = brand.split("|").map { it.trim() }
            brands.forEachIndexed { index, brand ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        brand.name,
                        brand.count,
                        FilterType.FILTER_SEE_MORE_BRANDS,
                        FilterType.FILTER_BRAND_NAME
                    )
                )
            }
        }
        return filterList
    }

    /**
     * Nutrition section built the same way; it is not gated by the nutrition facet flag.
     */
    private fun getFilterListNutrition(nutrition: List<Nutrition>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!nutrition.isNullOrEmpty()) {
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Nutrition",
                    FilterType.FILTER_TITLE_NUTRITION,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            nutrition.forEachIndexed { index, nutritionVal ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        nutritionVal.name,
                        nutritionVal.count,
                        FilterType.FILTER_SEE_MORE_NUTRITION,
                        FilterType.FILTER_NUTRITION_NAME
                    )
                )
            }
        }
        return filterList
    }

    /**
     * Region section: the title plus region entries, with the first five visible.
     */
    private fun getFilterListWineRegion(wineRegion: List<WineRegion>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!wineRegion.isNullOrEmpty()) {
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Region",
                    FilterType.FILTER_TITLE_REGION,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            wineRegion.forEachIndexed { index, region ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        region.name,
                        region.count,
                        FilterType.FILTER_SEE_MORE_REGION,
                        FilterType.FILTER_REGION_NAME
                    )
                )
            }
        }
        return filterList
    }

    /**
     * Varietal section: the title plus varietal entries, with the first five visible.
     */
    private fun getFilterListWineVarietal(wineVarietal: List<WineVarietal>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!wineVarietal.isNullOrEmpty()) {
            filterList.add(
                FilterObject.FilterObjectBuilder(
                    "Varietal",
                    FilterType.FILTER_TITLE_VARIETAL,
                    isSelectedValue
                )
                    .build()
                    .also {
                        it.isVisible = true
                        it.isExpanded = true
                    }
            )
            wineVarietal.forEachIndexed { index, varietal ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        varietal.name,
                        varietal.count,
                        FilterType.FILTER_SEE_MORE_VARIETAL,
                        FilterType.FILTER_VARIETAL_NAME
                    )
                )
            }
        }
        return filterList
    }
    /**
     * Nutrition content section, added only when the nutrition facet flag is on. A null or empty
     * list gives no entries.
     */
    private fun getFilterListNutritionContent(nutritionContents: List<NutritionContent>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        // The isNull check and isNullOrEmpty overlap; passing the inner check is what adds
        // entries.
        if(!isNull(nutritionContents)) {
            if(!nutritionContents.isNullOrEmpty()) {
                filterList.add(
                    FilterObject.FilterObjectBuilder("Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, isSelectedValue)
                        .build()
                        .also {
                            it.isVisible = true
                            it.isExpanded = true
                        }
                )
                nutritionContents.forEachIndexed { index, nutritionVal ->
                    filterList.addAll(addFilterObject(index, nutritionVal.name, nutritionVal.count, FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT, FilterType.FILTER_NUTRITION_CONTENT_NAME))
                }
            }
        }
        return filterList
    }

    /**
     * Diet section with the same title-then-entries layout and see-more at the sixth value.
     */
    private fun getFilterListDiet(diets: List<Diet>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!isNull(diets)) {
            if(!diets.isNullOrEmpty()) {
                filterList.add(
                    FilterObject.FilterObjectBuilder("Diet", FilterType.FILTER_TITLE_DIET, isSelectedValue)
                        .build()
                        .also {
                            it.isVisible = true
                            it.isExpanded = true
                        }
                )
                diets.forEachIndexed { index, nutritionVal ->
                    filterList.addAll(addFilterObject(index, nutritionVal.name, nutritionVal.count, FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME))
                }
            }
        }
        return filterList
    }

    /**
     * Dietary restriction section with the same layout; the lambda parameter name does not change
     * what is added.
     */
    private fun getFilterListDietaryRestriction(dietaryRestrictions: List<DietaryRestriction>?): ArrayList<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        if(!isNull(dietaryRestrictions)) {
            if(!dietaryRestrictions.isNullOrEmpty()) {
                filterList.add(
                    FilterObject.FilterObjectBuilder("Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, isSelectedValue)
                        .build()
                        .also {
                            it.isVisible = true
                            it.isExpanded = true
                        }
                )
                dietaryRestrictions.forEachIndexed { index, nutritionVal ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            nutritionVal.name,
                            nutritionVal.count,
                            FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
                            FilterType.FILTER_DIET_RESTRICTION_NAME
                        )
                    )
                }
            }
        }
        return filterList
    }
    /**
     * Adds the availability title and the single "Include Out of Stock" entry, both built
     * unselected regardless of isSelectedValue. onFilterSelection reads that entry even when it is
     * unselected.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>){
        filterList.add(
            FilterObject.FilterObjectBuilder(
                "Available",
                FilterType.FILTER_TITLE_AVAILABLE,
                false
            )
                .build()
                .apply {
                    isVisible = true
                    isExpanded = true
                }
        )
        // The option's type is FILTER_AVAILABLE_NAME, which onFilterSelection maps onto
        // inventoryAvailableParam rather than filterData.
        filterList.add(
            FilterObject.FilterObjectBuilder(
                "Include Out of Stock",
                FilterType.FILTER_AVAILABLE_NAME,
                false
            )
                .build()
                .apply {
                    isVisible = true
                }
        )
    }
    /**
     * Returns one or two entries for a facet value. At index 5 it returns a visible see-more entry
     * first, then the value's entry, which starts visible only below index 5. The isSelected
     * parameter is not used; selection comes from isSelectedValue.
     */
    fun addFilterObject(
        index: Int, name: String?, count: Int?, seeMoreType: FilterType,
        labelType: FilterType,isSelected: Boolean = false,
    ) : List<FilterObject>{
        val filterList = ArrayList<FilterObject>()
        // Exactly one see-more entry per section, because only index 5 matches; sections with five
        // or fewer values get none.
        if (index == 5) {
            val seeMoreFilterObject: FilterObject =
                FilterObject.FilterObjectBuilder(null, seeMoreType, isSelectedValue).build()
            seeMoreFilterObject.isVisible = true
            filterList.add(seeMoreFilterObject)
        }
        // Entry of the section's name type, carrying the value's name and count, so
        // onFilterSelection can route it by type.
        var filterObject = FilterObject.FilterObjectBuilder(name, labelType, isSelectedValue)
            .count(count)
            .build()
        // Indices 0 to 4 are shown and index 5 onward stay hidden until see-more is used.
        filterObject.isVisible = index < 5
        filterList.add(filterObject)
        return filterList
    }

    /**
     * Turns deep-link filter values into a selected filter panel and runs a filtered search at
     * once. Keys read are departmentname, brand, winevarietal, wineregion and price; values hold
     * several choices separated by "|".
     */
    fun setFilterValueFromWineCategory(deepLinkFilterValues: HashMap<String, String>){
        val filterList = ArrayList<FilterObject>()
        val counter = 1
        // Makes every entry built below come out selected, so onFilterSelection includes all of
        // them in the query.
        isSelectedValue = true
        val aisles = ArrayList<DepartmentName>()
        // Every deep-linked value gets a count of 1, since there are no real facet counts here.
        deepLinkFilterValues["departmentname"]?.split("|")?.forEach { dept ->
            aisles.add(DepartmentName(count = counter, name = dept))
        }
        val brands = ArrayList<Brand>()
        deepLinkFilterValues["brand"]?.split("|")?.forEach { dept ->
            brands.add(Brand(count = counter, name = dept))
        }
        val varietal = ArrayList<WineVarietal>()
        deepLinkFilterValues["winevarietal"]?.split("|")?.forEach { dept ->
            varietal.add(WineVarietal(count = counter, name = dept))
        }
        val region = ArrayList<WineRegion>()
        deepLinkFilterValues["wineregion"]?.split("|")?.forEach { dept ->
            region.add(WineRegion(count = counter, name = dept))
        }
        val price = ArrayList<PriceRange>()
        // A price like "$10to$20" splits on "to" into "$10" and "$20", and substring(1) drops the
        // first character of each to give start "10" and end "20". A "$10-$20" form splits on "-"
        // the same way.
        deepLinkFilterValues["price"]?.split("|")?.forEach { priceVal ->
            val priceArr = when {
                priceVal.contains("to") -> priceVal.split("to")
                priceVal.contains("-") -> priceVal.split("-")
                else -> emptyList()
            }
            // Values that do not split into exactly two parts are dropped silently.
            if (priceArr.isNotEmpty() && priceArr.size==2)
                // An empty part makes substring(1) throw, so each side needs at least one leading
                // character.
                price.add(PriceRange(count = counter,start = priceArr[0].substring(1), end = priceArr[1].substring(1)))
        }
        // Built in the same section order as the facet panel, but without nutrition or the flagged
        // sections, since deep links carry no such keys here.
        addOutOfStockFilterOption(filterList)
        filterList.addAll(getFilterListAisles(aisles))
        filterList.addAll(getFilterListPriceRanges(price))
        filterList.addAll(getFilterListBrands(brands))
        filterList.addAll(getFilterListWineRegion(region))
        filterList.addAll(getFilterListWineVarietal(varietal))

        // Applies the panel immediately, which sets mFilterList and starts a search with the
        // current query.
        onFilterSelection(filterList)
        // Reset after building so later panels from facet counts start unselected.
        isSelectedValue = false
    }

    /**
     * Sends page-load impression analytics for a WineShopSearchResponse. It first persists the
     * attribution token, then sends the mapped context with a fixed event and page. A null
     * response sends nothing.
     */
    fun trackServerSideAnalytics(searchResponse: WineShopSearchResponse?, productModelList : List<ProductModel>, offset: Int) {
        searchResponse?.let { response ->
            storeAttributionId(response.response?.miscInfo)
            // The mapper receives the products and the page offset, so impressions are reported
            // per page.
            val contextData = SearchCarouselDataMapper.transformWineSearchResponseToUaeContextData(response, productModelList, offset,
                "wineshopsearch:standard")
            // Both tracking methods tag the same pageLoaded event and search-results page fields.
            contextData.event = Event("pageLoaded", null, "search_results_impressions")
            contextData.page = Page(
                pageName = ServerSideTrackingHelper.WINE_SEARCH_RESULTS_PAGE, brand = "wine-shop",
                deptNameList = "search-results", channel = "22222222")
            ServerSideTagAgent.trackState(contextData)
        }
    }

    /**
     * Persists the response's attribution token to local analytics storage when both miscInfo and
     * the token are present; otherwise it does nothing.
     */
    fun storeAttributionId(miscInfo : MiscInfo?) {
        miscInfo?.let {
            it.attributionToken?.let{ token ->
                UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(token)
            }
        }
    }

    /**
     * Same impression tracking as trackServerSideAnalytics, but for the response type returned by
     * the product request, and without storing an attribution token.
     */
    fun trackServerSideAnalyticsWithGRSApiCall(searchResponse: ProductsByBloomReachResponse?, productModelList : List<ProductModel>, offset: Int) {
        searchResponse?.let { response ->
            val contextData = SearchCarouselDataMapper.transformWineSearchResponseToUaeContextDataWithGRSApi(response, productModelList, offset,
                "wineshopsearch:standard")
            contextData.event = Event("pageLoaded", null, "search_results_impressions")
            contextData.page = Page(
                pageName = ServerSideTrackingHelper.WINE_SEARCH_RESULTS_PAGE, brand = "wine-shop",
                deptNameList = "search-results", channel = "22222222")
            ServerSideTagAgent.trackState(contextData)
        }
    }

    /**
     * Leaves search-results mode. The product list and spinner are reset only when a query was
     * present, so clearing an already empty field does not touch the list.
     */
    fun clearSearch() {
        isActionSearch = false
        // setValue is used here, so this method must run on the main thread.
        if (searchQuery.isNotEmpty()) {
            searchQuery = ""
            _searchProductItems.value = emptyList()
            _progressProductsSpinnerStatus.value = false
        }
    }

    /**
     * Bound query text. The setter ignores identical values, so binding echoes cause no extra
     * notifications.
     */
    @get:Bindable
    var searchQuery: String = ""
        set(value) {
            // Guard against equal values; without it every echo from the bound field would reset
            // isActionSearch.
            if (value != field) {
                field = value
                // Any edit to the text drops search-results mode until a search sets the flag
                // again.
                isActionSearch = false
                notifyPropertyChanged(BR.searchQuery)
            }
        }

    @get:Bindable
    var searchTextFocus: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchTextFocus)
            }
        }

    /**
     * True while results for a submitted search are shown. It is cleared by any query edit and by
     * clearSearch, and set by each search request.
     */
    @get:Bindable
    var isActionSearch: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.actionSearch)
            }
        }

    /**
     * Posts true only for a non-null empty list; a null list counts as not empty.
     */
    private fun checkAndUpdateIfProductsEmptyResults() {
        _emptyProductsSearchResultsLiveData.postValue(_searchProductItems.value?.isEmpty() ?: false)
    }

    /**
     * Loads the suggestion rows from the landing use case on IO. Errors are swallowed by the empty
     * catch, so a failure leaves the previous suggestions in place.
     */
    fun setSuggestionsData(doAddHeaders: Boolean = true) {
        viewModelScope.launch {
            // flowOn moves only the upstream work to IO; collection and posting stay in
            // viewModelScope's context.
            wineShopLandingUseCase.fetchSearchEntryPageData(doAddHeaders).flowOn(Dispatchers.IO).catch {
            }.collect {
                _searchSuggestionsList.postValue(it.data)
            }
        }
    }
    /**
     * Saves a term that produced results: an existing entry is updated and a new one is added.
     * Errors are swallowed, so nothing is saved on failure.
     */
    private fun addSearchQueryToDB(searchQuery: String) {
        viewModelScope.launch {
            wineShopLandingUseCase.isRecentSearchDataExist(searchQuery).flowOn(Dispatchers.IO).catch {
            }.collect {
                // The flow carries the number of stored rows for the term.
                if((it.data ?: 0) > 0) {
                    updateSearchTerm(searchQuery)
                } else {
                    addSearchTerm(searchQuery)
                }
            }
        }
    }

    /**
     * Fire-and-forget insert through the use case, tied to the view model's lifetime.
     */
    fun addSearchTerm(searchQuery: String) {
        viewModelScope.launch {
            wineShopLandingUseCase.addSearchTerm(searchQuery)
        }
    }
    /**
     * Fire-and-forget update for a term already stored.
     */
    fun updateSearchTerm(searchQuery: String) {
        viewModelScope.launch {
            wineShopLandingUseCase.updateSearchTerm(searchQuery)
        }
    }
    /**
     * Flags the last recent and the last trending suggestion so each group's final row can be
     * styled. Example: recent, recent, trending, trending flags indices 1 and 3.
     */
    internal fun updateLastItem() {
        _searchSuggestionsList.value?.filterIsInstance<WineShopSearchSuggestionUiModel>()?.let { suggestionList ->
            val lastIndexRecent = suggestionList.indexOfLast { it.isRecent }
            // Non-recent items are treated as trending.
            val lastIndexTrending = suggestionList.indexOfLast { !it.isRecent }
            // Every item's flag is rewritten, so rows that are no longer last are cleared.
            suggestionList.forEachIndexed { index, data ->
                data.isLastItem = lastIndexTrending == index || lastIndexRecent == index
            }
        }
    }

    /**
     * Deletes a suggestion and then reloads the list, so the refreshed suggestions reflect the
     * deletion.
     */
    fun deleteSearchItem(data : WineShopSearchSuggestionUiModel) {
        viewModelScope.launch {
            // await makes the reload wait until DeleteItemAction has finished with this view model
            // and item.
            async {
                DeleteItemAction(this@WineShopSearchViewModel, data)()
            }.await()
            // Called with the default doAddHeaders of true, unlike the focus path, which passes
            // false.
            setSuggestionsData()
        }
    }
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {

        }
    }

    /**
     * Panel holding only the deals option from WineFilterHelper, with null entries removed.
     */
    fun getFilterListWithDeals() : ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        filterList.addAll(WineFilterHelper().addProductsWithDealsFilterOption().filterNotNull())
        return filterList
    }
    /**
     * Builds the panel from a Facet through WineFilterHelper: availability first, then price from
     * the facet's ranges, then one section per field. A null facet still yields the availability
     * and price parts the helper produces.
     */
    fun getFilterList(facet: Facet?) : ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        val filtersFields = ArrayList<Fields>()
        val helper = WineFilterHelper()
        // Helper results may contain nulls, so each part is passed through filterNotNull.
        filterList.addAll(helper.addOutOfStockFilterOption().filterNotNull())
        val priceRanges = facet?.ranges
        // priceRanges may be null here; the helper decides what that produces.
        val filterPriceFacetList = helper.getPriceFilterList(priceRanges)
        filterList.addAll(filterPriceFacetList.filterNotNull())
        // A copy of the fields is filtered so the facet's own list is never modified.
        facet?.fields?.let {
            filtersFields.addAll(it)
            // When the nutrition facet flag is off, fields whose key is one of the three nutrition
            // keys are dropped before any section is built.
            if(UtilFeatureFlagRetriever.isNutritionFacetEnabled().not())
                filtersFields.removeAll { field -> field.key in removeNutritionFacetFields }
        }
        filtersFields.forEach {
            // Fields with no values or an empty key produce no section.
            if(it.value.size > 0 && it.key.isNotNullOrEmpty()) {
                val type = helper.getFilterType(it.key)
                // A field whose type has no builder is skipped entirely, title and values alike.
                val filterBuilder = helper.getFilterBuilder(type)
                if (filterBuilder != null) {
                    filterList.add(filterBuilder)
                    // Each value goes to the helper with its index, which drives see-more
                    // placement. Non-numeric counts become null and numeric ones are truncated to
                    // Int.
                    it.value.forEachIndexed { index, value ->
                        filterList.addAll(helper.addFilterObject(index, value.name, (value.count as? Number)?.toInt(), type?.seeMore, type?.name).filterNotNull())
                    }
                }
            }
        }
        return filterList
    }
    /**
     * Turns the panel's selections into filterData and inventoryAvailableParam, stores the panel
     * and starts a search from the first page with the current query. The list must be an
     * ArrayList at runtime because of the cast below.
     */
    fun onFilterSelection(filters: List<FilterObject>){
        // The given list becomes the shared panel, so later getFilterAisleList calls carry over
        // these selections.
        mFilterList = filters as ArrayList<FilterObject>
        filterData = ""
        // Cleared before the scan; only the availability entry can set it again.
        inventoryAvailableParam = ""

        val selectedAisleList = ArrayList<String>()
        val selectedBrandList = ArrayList<String>()
        val selectedNutritionList = ArrayList<String>()
        val selectedVarietalList = ArrayList<String>()
        val selectedRegionList = ArrayList<String>()
        val selectedPriceList = ArrayList<String>()
        val selectedNutritionContentList = ArrayList<String>()
        val selectedDietList = ArrayList<String>()
        val selectedDietaryRestrictionList = ArrayList<String>()

        // Only selected name entries of a known type are added to the query. The availability
        // entry is always read. Unselected, it restores
        // shippingInventoryType. Selected ("Include Out of Stock"), it leaves the param cleared.
        // With no availability entry at all, the param stays cleared from the reset above.
        filters.forEach { filter ->
            if (!filter.isSelected && filter.type != FilterType.FILTER_AVAILABLE_NAME) return@forEach
            when(filter.type){
                FilterType.FILTER_AISLE_NAME -> selectedAisleList.add(filter.name)
                FilterType.FILTER_BRAND_NAME -> selectedBrandList.add(filter.name)
                FilterType.FILTER_PRICE_NAME -> selectedPriceList.add(filter.name.replace("$", "").uppercase(Locale.ROOT))
                FilterType.FILTER_NUTRITION_NAME -> selectedNutritionList.add(filter.name)
                FilterType.FILTER_VARIETAL_NAME -> selectedVarietalList.add(filter.name)
                FilterType.FILTER_REGION_NAME -> selectedRegionList.add(filter.name)
                FilterType.FILTER_NUTRITION_CONTENT_NAME -> selectedNutritionContentList.add(filter.name)
                FilterType.FILTER_DIET_NAME -> selectedDietList.add(filter.name)
                FilterType.FILTER_DIET_RESTRICTION_NAME -> selectedDietaryRestrictionList.add(filter.name)
                FilterType.FILTER_AVAILABLE_NAME -> {
                    inventoryAvailableParam = if (!filter.isSelected) {
                        shippingInventoryType
                    } else ""
                }
                else -> {}
            }
        }
        // Sections are joined with " , ". Example: department Wine and brands A and B give
        // departmentName:("Wine") , brand:("A" OR "B").
        var modifiedFilterQuery = ""
        if(selectedAisleList.size > 0) {
            // Values are joined with `" OR "` and then wrapped, so two values become :("A" OR
            // "B").
            modifiedFilterQuery = "departmentName" + getFilterData(TextUtils.join("\" OR \"", selectedAisleList))
        }
        if(selectedBrandList.size > 0) {
            // ifNotEmptyAppendAND adds the separator only when an earlier section exists, so the
            // first section never starts with a comma.
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "brand" + getFilterData(TextUtils.join("\" OR \"", selectedBrandList))
        }
        if(selectedNutritionList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "nutrition" + getFilterData(TextUtils.join("\" OR \"", selectedNutritionList))
        }
        if(selectedVarietalList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "wineVarietal" + getFilterData(TextUtils.join("\" OR \"", selectedVarietalList))
        }
        if(selectedRegionList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "wineRegion" + getFilterData(TextUtils.join("\" OR \"", selectedRegionList))
        }
        if(selectedPriceList.size > 0) {
            // Price names lose "$" and are uppercased. A name "$10 to $20" becomes "10 TO 20",
            // giving price:[10 TO 20]; two ranges are joined as ]OR[.
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "price:" + "[" + TextUtils.join("]OR[", selectedPriceList) + "]"
        }
        if(selectedNutritionContentList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "nutritionContent" + getFilterData(TextUtils.join("\" OR \"", selectedNutritionContentList))
        }
        if(selectedDietList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "diet" + getFilterData(TextUtils.join("\" OR \"", selectedDietList))
        }
        if(selectedDietaryRestrictionList.size > 0) {
            modifiedFilterQuery = ifNotEmptyAppendAND(modifiedFilterQuery) + "dietaryRestriction" + getFilterData(TextUtils.join("\" OR \"", selectedDietaryRestrictionList))
        }
        // An empty result means no facet filter is sent.
        filterData = modifiedFilterQuery
        // Recording the query ties these filters to it, so the search below does not discard them.
        lastFilterSearch = searchQuery
        // A filter change always restarts paging from the first page.
        searchStartIndex = 0
        searchBloomReachGRSWineProduct(WineShopSearchSuggestionUiModel(searchTermOriginal = searchQuery))
    }

    /**
     * Wraps an already joined value list in quoted parentheses after a colon, e.g. "X" becomes
     * :("X").
     */
    private fun getFilterData(value: String): String {
        return ":(\"" + value + "\")"
    }

    /**
     * Returns the text followed by " , " when it is not empty, or an empty string otherwise, so
     * callers can always append the next section.
     */
    private fun ifNotEmptyAppendAND(appendNullOrEmpty: String): String {
        return if (appendNullOrEmpty.isNotNullOrEmpty()) "$appendNullOrEmpty , " else ""
    }

    /**
     * Deals selection state kept here; nothing in this class reads or changes it.
     */
    var dealsChecked: Boolean = false

    /**
     * Compose list and load state for the search results, observed by composables directly rather
     * than through LiveData.
     */
    val _wineSearchResultStateList = mutableStateListOf<ProductModel>()
    fun getWineSearchResultStateList(): SnapshotStateList<ProductModel> = _wineSearchResultStateList
    /**
     * Starts IDLE; assigning it triggers recomposition through mutableStateOf.
     */
    var wineSearchItemListState: ProductListState by mutableStateOf(ProductListState.IDLE)

    /**
     * Flag read once, on first access, and kept for the view model's lifetime.
     */
    val isNewPcVineCellarEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isNewPcVineCellarEnabled() }
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {

    }
    /**
     * Maps sort option 1 to "salesRank asc", 2 to "price asc" and any other index to no sort. It
     * only stores sortData; the next search request sends it.
     */
    fun onSortSelectionUpdate(sortIndex: Int) {
        sortData = when (sortIndex) {
            1 -> {
                "salesRank asc"
            }
            2 -> {
                "price asc"
            }
            else -> {""}
        }
    }

}
