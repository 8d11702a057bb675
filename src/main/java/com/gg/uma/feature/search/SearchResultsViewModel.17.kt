package com.gg.uma.feature.search

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.util.FulfillmentType
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

class SearchResultsViewModel : DealsViewModel() {

    enum class AnalyticsSearchType {
        DefaultDeals, DefaultProducts, TabsToggle
    }

    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    private var mFilteredList: ArrayList<FilterObject>? = null
    private val params: HashMap<String, String?> = HashMap()
    private var filterCounter = 0
    private var isInStockOnlyChecked = false
    private var isSoldByChecked = false
    private var searchTotal = 0
    private var pgmSearchTotalCount = 0
    private var selectedPersistentFilterType: PersistentFilterType? = null

    var tabToggleToBeShown = false
    private var _dynamicFilterTileLiveData: MutableLiveData<List<Filter>> = MutableLiveData()
    private var _persistentFilterCount: MutableLiveData<Int> = MutableLiveData()

    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    /**
     * Restores saved persistent filters into the request params, adding one to the counter for
     * each active filter.
     */
    fun prepareSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            filterCounter++
            params["fq_5"] =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext)) + ":" + "\"1\""
        }
        if (isSoldByChecked) {
            filterCounter++
            params["fq_9"] = "sellerName" + ":" + "\"" + TextUtils.join(
                "\" OR \"", arrayListOf(getSoldByBannerName())
            ) + "\""
        }
    }

    /**
     * Re-marks matching entries in the current filter list as selected. The counter is left alone,
     * since prepareSavedPersistentFilters already counted them.
     */
    fun updateSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            val inStockObject =
                mFilteredList?.find { it.type == FilterType.FILTER_AVAILABLE_NAME }
            if (inStockObject != null) {
                inStockObject.isSelected = true
                Constants.isPersistentInStockSelected = true
            }
        }

        if (isSoldByChecked) {
            val soldByObject = mFilteredList?.find {
                (it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                )
            }
            if (soldByObject != null) {
                soldByObject.isSelected = true
                Constants.isPersistentSoldByBannerSelected = true
            }
        }
        postPersistentFilterCount()
    }

    private fun isSelectedSoldByBanner(name: String): Boolean {
        return name.equals(
            getSoldByBannerName(), ignoreCase = true
        )
    }

    fun getSoldByBannerName(): String {
        val appContext = Settings.GetSingltone().appContext
        return appContext.getString(
            BannerUtils.getSearchSoldByName(Banners.getCurrentBanner())
        )
    }

    fun getSoldByChipVisibility(): Int {
        // Visible only when the list exists and holds a seller or dynamic entry named like the
        // current banner.
        return if (mFilteredList?.filter {
                (it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                )
            }?.isNullOrEmpty() == false) View.VISIBLE else View.GONE
    }

    fun persistentFilterClick(
        persistentFilterType: PersistentFilterType, selected: Boolean = false
    ) {
        // The type is recorded only on selection, so a deselect keeps the previous value.
        if (selected) {
            selectedPersistentFilterType = persistentFilterType
        }
        // FILTER opens the refine screen without searching, and dynamic tiles are not handled
        // here.
        when (persistentFilterType) {
            PersistentFilterType.FILTER -> refineClickNavigation()
            PersistentFilterType.IN_STOCK -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            PersistentFilterType.SOLD_BY -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            else -> {}
        }
    }

    fun updateFilterListAndCount(
        persistentFilterType: PersistentFilterType,
        selected: Boolean = false,
        shallUpdateCounter: Boolean = true
    ) {
        // The list flags are updated before the count is posted, so observers see the new state.
        updateFilterList(selected, persistentFilterType)
        if (shallUpdateCounter) filterCountUpdate(selected)
        postPersistentFilterCount()
    }

    private fun applyFilter(selected: Boolean) {
        // A null list is passed on as empty.
        onFilterSelection(mFilteredList ?: arrayListOf())
        setCallDefaultAnalytics(AnalyticsSearchType.DefaultProducts)
        searchProductsApiCallV2(isFilterSelected = selected)
    }

    fun updateFilterList(
        selected: Boolean,
        persistentFilterType: PersistentFilterType
    ) {
        // The checked flags change only when the list holds a matching entry. With no list or no
        // match, they keep their old value.
        mFilteredList?.forEach {
            if (it.type == FilterType.FILTER_AVAILABLE_NAME && persistentFilterType == PersistentFilterType.IN_STOCK) {
                it.isSelected = selected
                isInStockOnlyChecked = selected
                Constants.isPersistentInStockSelected = selected
            } else if ((it.type == FilterType.FILTER_SELLER_NAME || it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(
                    it.name
                ) && persistentFilterType == PersistentFilterType.SOLD_BY
            ) {
                it.isSelected = selected
                isSoldByChecked = selected
                Constants.isPersistentSoldByBannerSelected = selected
            }
        }
    }

    fun postPersistentFilterCount() {
        // While the tab toggle is shown, the count is not posted at all.
        if (!tabToggleToBeShown) _persistentFilterCount.postValue(filterCounter)
    }

    fun convertToFilterValue(input: String, addSuffix: Boolean = true): String {
        // Runs of commas and spaces become one hyphen after trimming: " Dairy, Eggs" gives
        // "dairy-eggs", or "dairy-eggs, " with the suffix.
        val finalVal =
            input.lowercase().trim().replace("[, ]+".toRegex(), "-")
        return if (addSuffix) "$finalVal, " else finalVal
    }

    fun getPersistentFilterContentDesc(title: String, isSelected: Boolean): String {
        return "${title} ${if (isSelected) Settings.GetSingltone().appContext.getString(coil.compose.base.R.string.selected) else ""}"
    }

    fun setPositionForSearchProductListHeader(
        googleAdResponse: Resource<NativeCustomFormatAd>?,
        spotlightProductCarouselResponse: SpotlightResponse?,
        searchList: MutableList<ProductModel>,
        isSpotlightSuccess: Boolean,
        isGAMAPISuccess: Boolean
    ) {
        // The size is read before anything is inserted, so the Spotlight and header checks below
        // test whether the search itself returned products, not whether an ad was added.
        val startPosition = searchList.size

        // 1. Handle GAM (only on success)
        var position = 0
        if (isGAMAPISuccess) {
            handleGAMResponse(googleAdResponse, searchList, position)
            // The position advances whenever the GAM branch runs, whatever handleGAMResponse
            // placed in the list.
            position++
        }

        // 2. Handle Spotlight (only on success)
        if (isSpotlightSuccess && startPosition > 0) {
            handleSpotlightBanner(spotlightProductCarouselResponse, searchList, position)
            position++
        }


        // 3. Handle Header (checks: search hit, not toggling, has content)
        if ((searchTotal > 0 || pgmSearchTotalCount > 0) && !tabToggleToBeShown && startPosition > 0
        ) {
            val header = getProductUiModel(uiType = 19)
                .apply {
                    searchUiModel = SearchUiModel(
                        searchTotal = searchTotal,
                        searchText = getSearchQuery(),
                        selectedSearchSuggestionFilterUiModel = selectedSuggestionFilterUiModel
                    )
                }
            searchList.add(position, header)
        }
    }

    fun canShowPersistentFilter() = !isDynamicFilterTileEnabled()

    fun getPersistentFilterList(canAddSoldByBeforeInStock: Boolean = false): List<FilterUiModel> {
        val appContext = Settings.GetSingltone().appContext
        val persistentFilterList = mutableListOf<FilterUiModel>()
        val soldByBannerFilterModel = FilterUiModel(
            title = "${appContext.getString(R.string.txt_sold_by)}${appContext.getString(R.string.emptySpaceString)}${getSoldByBannerName()}",
            isSelected = isSoldByChecked,
            persistentFilterType = PersistentFilterType.SOLD_BY
        )
        val inStockFilterModel = FilterUiModel(
            title = appContext.getString(R.string.txt_in_stock_only),
            isSelected = isInStockOnlyChecked,
            persistentFilterType = PersistentFilterType.IN_STOCK
        )
        val filterModel = FilterUiModel(
            if (filterCounter > 0) "($filterCounter)" else appContext.getString(R.string.txt_filter),
            true,
            isSelected = filterCounter > 0,
            persistentFilterType = PersistentFilterType.FILTER
        )
        persistentFilterList.add(filterModel)
        // The flag only swaps the order of sold-by and in-stock after the filter tile. Sold-by is
        // left out in modify-order mode.
        if (canAddSoldByBeforeInStock) {
            if (MainActivity.isInModifyOrderMode().not()) persistentFilterList.add(
                soldByBannerFilterModel
            )
            persistentFilterList.add(inStockFilterModel)
        } else {
            persistentFilterList.add(inStockFilterModel)
            if (MainActivity.isInModifyOrderMode().not()) persistentFilterList.add(
                soldByBannerFilterModel
            )
        }
        return persistentFilterList
    }

    fun getDynamicFilterTiles(): List<FilterUiModel> {
        // uiType 1 marks the label tile, which is left out of the positioning below
        val dynamicFilterTiles = FilterUiModel(uiType = 1)
        val appContext = Settings.GetSingltone().appContext
        val maxDynamicFilterTiles =
            getDynamicFilterTileDataUiModel().take(20)

        val filterTiles: MutableList<FilterUiModel> = mutableListOf()
        val filterModel = FilterUiModel(
            if (filterCounter > 0) "($filterCounter)" else appContext.getString(R.string.txt_filter),
            true,
            persistentFilterType = PersistentFilterType.FILTER
        )
        filterTiles.add(filterModel)
        // The in-stock tile is offered only while unchecked. If tiles are enabled and the in-stock
        // filter is already checked, the label and in-stock tile are left out.
        if (maxDynamicFilterTiles.isEmpty() && isInStockOnlyChecked.not()) {
            filterTiles.add(
                FilterUiModel(
                    title = appContext.getString(R.string.txt_in_stock_only),
                    persistentFilterType = PersistentFilterType.IN_STOCK
                )
            )
        } else if (isDynamicFilterTileEnabled()) {
            filterTiles.addAll(maxDynamicFilterTiles)
            if (isInStockOnlyChecked.not()) {
                filterTiles.add(dynamicFilterTiles)
                filterTiles.add(
                    FilterUiModel(
                        title = appContext.getString(R.string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
            }
        }

        // The label tile (uiType 1) gets no position and is not counted. With the filter tile, 3
        // dynamic tiles, the label and the in-stock tile, the other five get positions 1 to 5 and
        // count 5.
        filterTiles.filter { it.uiType != 1 }.forEachIndexed { index, filterModel ->
            filterModel.position = index + 1
            filterModel.count = filterTiles.filter { it.uiType != 1 }.size
        }
        return filterTiles
    }

    fun updateDynamicFilterList(filterQueryValue: String, queryText: String) {
        // Only the first match is selected. Other selections are left as they are, and nothing is
        // searched if no entry matches.
        val familyData = mFilteredList?.find { getSerializedName(it.type, queryText).equals(queryText, ignoreCase = true) && it.name == filterQueryValue }
        familyData?.apply {
            this.isSelected = true
            onFilterSelection(mFilteredList ?: arrayListOf())
            setCallDefaultAnalytics(AnalyticsSearchType.DefaultProducts)
            searchProductsApiCallV2()
        }
    }

    fun getDynamicFilterTileDataUiModel(): List<FilterUiModel> {
        val dynamicFilterTiles = mutableListOf<FilterUiModel>()
        _dynamicFilterTileLiveData.value?.forEach {
            val familyData = mFilteredList?.find { filter ->
                getSerializedName(
                    filter.type,
                    it.queryText
                ).equals(it.queryText, ignoreCase = true) && filter.name == it.filterQuery.orEmpty().let { query ->
                    query.substring(query.lastIndexOf(":") + 1, query.length)
                }
            }
            // Tiles with no matching entry in the current filter list are dropped.
            familyData?.apply {
                dynamicFilterTiles.add(
                    FilterUiModel(
                        title = it.displayText,
                        filterValue = it.queryText,
                        uiType = 2,
                        persistentFilterType = PersistentFilterType.DYNAMIC_FILTER_TILE,
                        filterQuery = it.filterQuery
                    )
                )
            }
        }
        return dynamicFilterTiles
    }

    fun getSerializedName(type: FilterType?, queryText: String?) = when (type) {
        FilterType.FILTER_SELLER_NAME -> "sellerName"
        FilterType.FILTER_AVAILABLE_NAME -> ""
        FilterType.FILTER_DEPARTMENT_NAME -> "departmentName"
        FilterType.FILTER_BRAND_NAME -> "brand"
        FilterType.FILTER_NUTRITION -> "nutrition"
        FilterType.FILTER_NUTRITION_CONTENT -> "nutritionContent"
        FilterType.FILTER_DIET -> "diet"
        FilterType.FILTER_DIETARY_RESTRICTION -> "dietaryRestriction"
        // Dynamic filters echo the query text back, so they always match on family and are told
        // apart only by name.
        FilterType.FILTER_DYNAMIC_NAME -> queryText.orEmpty()
        else -> ""
    }
}
