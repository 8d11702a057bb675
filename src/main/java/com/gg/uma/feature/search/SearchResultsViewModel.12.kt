package com.gg.uma.feature.search

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.util.FulfillmentType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

class SearchResultsViewModel : DealsViewModel() {

    companion object {
        private const val FQ_PARAM = "fq_"
        private const val FQ_PARAM_BRAND = "fq_0"
        private const val FQ_PARAM_AISLE = "fq_1"
        private const val FQ_PARAM_NUTRITION = "fq_2"
        private const val FQ_PARAM_PRICE = "fq_3"
        private const val FQ_PARAM_HAS_DEALS = "fq_4"
        private const val FQ_PARAM_HAS_INVENTORY = "fq_5"
        private const val FQ_PARAM_HAS_NUTRITION_CONTENT = "fq_6"
        private const val FQ_PARAM_HAS_DIET = "fq_7"
        private const val FQ_PARAM_HAS_RESTRICTION = "fq_8"
        private const val FQ_PARAM_HAS_SELLER = "fq_9"

        private const val KEY_SORT = "sort"
        private const val EMPTY = ""

        private const val BRAND_FRIENDLY = "brand:\""
        private const val AISLE_FRIENDLY = "departmentName:\""
        private const val NUTRITION_FRIENDLY = "nutrition:\""
        private const val PRICE_FRIENDLY = "price:\""
        private const val OFFER_TYPE_FRIENDLY = "offerType:\""
        private const val NUTRITONIC_CONTENT_FRIENDLY = "nutritionContent:\""
        private const val DIET_FRIENDLY = "diet"
        private const val DIET_RESTRICTION_FRIENDLY = "dietaryRestriction"
        private const val SELLER_FRIENDLY = "sellerName"
        const val SELECTED_DYNAMIC_FILTER_FRIENDLY = ":\""
        private const val ITEM_AVAILABILITY_ANALYTICS = "available"
        private const val ITEM_AVAILABILITY_ANALYTICS_P = "available-p"
        private const val SELLER_ANALYTICS_P = "sold-by-p"
        private const val SELLER_ANALYTICS_SOLD_BY = "sold-by"
        private const val OFFER_TYPE_Y = "Y"
        private const val END_CHARACTER = "\""
        private const val blank = " "
    }

    enum class PersistentFilterType  {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    private var mFilteredList: ArrayList<FilterObject>? = null
    val params: HashMap<String, String> = HashMap()
    private var searchLimit: Int = 0
    private var searchStartIndex: Int = 0
    private var productsWithDealsFilterChecked: Boolean = false
    private var searchTotal: Int = 0
    private var isLastPage: Boolean = false
    private var defaultSort: Int = 0
    private var filterCounter: Int = 0
    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    private var isIncludeOutOfStockFilterChecked: Boolean = false
    private var isInStockOnlyChecked: Boolean = false
    private var isSoldByChecked: Boolean = false
    private var tabToggleToBeShown: Boolean = false

    private var analyticsSearchResultFilterType: String = EMPTY
    private var analyticsSearchResultFilterSelection: String = EMPTY
    private var analyticsSearchResultSortSelection: String = EMPTY

    private var selectedPersistentFilterType: PersistentFilterType? = null


    fun setFilterList(
        foundAisles: List<DepartmentName>,
        foundBrands: List<Brand>,
        foundNutrition: List<Nutrition>,
        foundPriceRanges: List<PriceRange>,
        foundSellers: List<SellerName>?,
        filterFromAutoSuggest: FilterObject?,
        facetFields: FacetFields?,
        dynamicFacets: List<DynamicFacets>?,
        userTypedSearch: Boolean
    ) {
        val filterList = arrayListOf<FilterObject>()

        val dynamicFacetsResponse = dynamicFacets

        var shouldShowDynamicFacets = false
        // Dynamic facets are used only when the tab toggle is hidden, the feature is on and the
        // response has at least one facet. Otherwise the fixed aisle, brand, nutrition, price and
        // seller list is built.
        if (!tabToggleToBeShown && isDynamicFacetsEnabled()) {
            if (dynamicFacetsResponse != null && dynamicFacetsResponse.isNotEmpty()) {
                shouldShowDynamicFacets = true
            }
        }

        if (shouldShowDynamicFacets) {
            // The deals and out-of-stock options are added before the facet entries, so they come
            // first in the list.
            addProductsWithDealsFilterOption(filterList)
            addOutOfStockFilterOption(filterList)

            val model = DynamicFacetModel(5)
            val items = model.getDynamicFilterList(dynamicFacetsResponse?.toMutableList() ?: mutableListOf())
            filterList.addAll(items)
        } else {
            val baseFilterList = getFilterList(
                foundAisles,
                foundBrands,
                foundNutrition,
                foundPriceRanges,
                foundSellers,
                facetFields
            )
            filterList.addAll(baseFilterList ?: ArrayList())
        }

        // Copies selection and group name from the previous list onto entries that match on name,
        // type and facetId, so selections survive a refresh of the results. This runs before the
        // auto-suggest step, which can only add selections.
        mFilteredList?.let {
            for (filter in it) {
                filterList.forEach { obj ->
                    if (obj.name == filter.name && obj.type == filter.type && obj.facetId == filter.facetId) {
                        obj.isSelected = filter.isSelected
                        obj.groupName = filter.groupName
                    }
                }
            }
        }

        // Selects the filter that matches the one chosen from auto suggestion
        filterFromAutoSuggest?.let { userSelectedFilter ->
            filterList.filter { it.type == userSelectedFilter.type && it.name.equals(userSelectedFilter.name, true) }
                .forEach {
                    it.isSelected = true
                }
        }

        // Stored before the call below, because updateFilterOnCategoryOrBrandSelection reads
        // mFilteredList.
        mFilteredList = filterList
        if (userTypedSearch) {
            updateFilterOnCategoryOrBrandSelection()
        }
    }

    /**
     * Enables selected category or brand from auto suggestion in the filter list
     */
    fun updateFilterOnCategoryOrBrandSelection() {
        selectedSuggestionFilterUiModel?.let { selectedAutoSuggestedFilter ->
            val selectedCategoryFilterObject = mFilteredList?.find {
                it.name == selectedAutoSuggestedFilter.selectedSuggestionFilter
                        && (selectedAutoSuggestedFilter.isCategory || selectedAutoSuggestedFilter.isOwnBrand)
            }
            selectedCategoryFilterObject?.isSelected = true
        }
    }

    /**
     * Once the selected brand or category from auto suggestion is deselect then this function is responsible to reset
     * the selected category or brand from auto suggestion model
     */
    fun resetSelectedCategoryOrBrandFromAutoSuggestion(filterObjects: ArrayList<FilterObject>) {
        selectedSuggestionFilterUiModel?.let { selectedAutoSuggestedFilter ->
            val selectedCategoryFilterObject = filterObjects.find {
                it.name == selectedAutoSuggestedFilter.selectedSuggestionFilter
                        && (selectedAutoSuggestedFilter.isCategory || selectedAutoSuggestedFilter.isOwnBrand)
            }
            // The suggestion is kept when no entry matches. It is cleared only when the matching
            // entry is explicitly deselected.
            if (selectedCategoryFilterObject?.isSelected == false){
                selectedSuggestionFilterUiModel = null
            }
        }
    }

    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {

        mFilteredList = filterObjectArrayList

        // Removes every fixed filter key fq_0 to fq_9 before they are rebuilt, so filters that are
        // no longer selected drop out of the request. The sort key is kept.
        var start = 0
        while (start < 10) {
            params.remove(FQ_PARAM + start++)
        }
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        filterCounter = 0
        // These are read from the persistent flags before the loop. The loop may later write new
        // values to those flags.
        isInStockOnlyChecked = Constants.isPersistentInStockSelected
        isSoldByChecked = Constants.isPersistentSoldByBannerSelected

        val brannList = ArrayList<String>()
        val aisleList = ArrayList<String>()
        val nuritionList = ArrayList<String>()
        val priceRangeList = ArrayList<String>()
        val sellerNameList = ArrayList<String>()
        val nutritionContentList = ArrayList<String>()
        val nutritionitionDietList = ArrayList<String>()
        val nutritionitionDietRestrictionList = ArrayList<String>()
        val nutritionitionGrpBy = StringBuilder()
        val nutritionSelectedName = StringBuilder()
        val dynamicFacetsFilterList: ArrayList<FilterObject> = arrayListOf()

        for (filterObject in filterObjectArrayList) {
            when {
                filterObject.type == FilterType.FILTER_AISLE_NAME && filterObject.isSelected -> {
                    aisleList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_BRAND_NAME && filterObject.isSelected -> {
                    brannList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_NUTRITION_NAME && filterObject.isSelected -> {
                    nuritionList.add(filterObject.name)
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_PRICE_NAME && filterObject.isSelected -> {
                    // Example: rangeStart 0 and rangeEnd 5 give [0 TO 5]. Joined ranges are
                    // wrapped in price:"…".
                    priceRangeList.add(
                        "[" + filterObject.rangeStart + " TO " + filterObject.rangeEnd + "]"
                    )
                    filterCounter++
                }

                filterObject.type == FilterType.FILTER_SELLER_NAME && filterObject.isSelected -> {
                    sellerNameList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled() && filterObject.type == FilterType.FILTER_NUTRITION_CONTENT_NAME) && filterObject.isSelected -> {
                    nutritionContentList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled() && filterObject.type == FilterType.FILTER_DIET_NAME) && filterObject.isSelected -> {
                    nutritionitionDietList.add(filterObject.name)
                    filterCounter++
                }

                (isNutritionFacetEnabled() && filterObject.type == FilterType.FILTER_DIET_RESTRICTION_NAME) && filterObject.isSelected -> {
                    nutritionitionDietRestrictionList.add(filterObject.name)
                    filterCounter++
                }
            }

            // Same condition that decides whether dynamic facets were offered in setFilterList.
            if (!tabToggleToBeShown && isDynamicFacetsEnabled()) {

                //DynamicFacets
                if (filterObject.type == FilterType.FILTER_DYNAMIC_NAME && filterObject.isSelected) {
                    dynamicFacetsFilterList.add(filterObject)
                    filterCounter++
                }
            }

            if (filterObject.type == FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = filterObject.isSelected
                // Availability and savings entries still set their flags when the tab toggle is
                // shown, but they only count toward filterCounter when it is hidden.
                if (!tabToggleToBeShown && filterObject.isSelected) {
                    filterCounter++
                }
            }

            if (filterObject.type == FilterType.FILTER_SAVINGS_NAME) {
                // This flag is not reset at the start, so it keeps its previous value when the
                // list has no savings entry.
                productsWithDealsFilterChecked = filterObject.isSelected
                if (!tabToggleToBeShown && filterObject.isSelected) {
                    filterCounter++
                }
            }
            if (!tabToggleToBeShown) {
                if (filterObject.type == FilterType.FILTER_SELLER_NAME || filterObject.type == FilterType.FILTER_DYNAMIC_NAME) {
                    // The sold-by banner choice is persisted only while the dynamic filter tile is
                    // disabled.
                    if (isSelectedSoldByBanner(filterObject.name) && !isDynamicFilterTileEnabled()) {
                        Constants.isPersistentSoldByBannerSelected =
                            filterObject.isSelected
                        updateFilterListAndCount(
                            PersistentFilterType.SOLD_BY,
                            filterObject.isSelected,
                            false
                        )
                    }
                }
                if (filterObject.type == FilterType.FILTER_AVAILABLE_NAME) {
                    Constants.isPersistentInStockSelected = filterObject.isSelected
                    updateFilterListAndCount(
                        PersistentFilterType.IN_STOCK,
                        filterObject.isSelected,
                        false
                    )
                }
            }

            if (filterObject.isSelected) {
                getPersistentFilterGroupName(filterObject, false).also {
                    // This is a substring check, so each group name is appended at most once.
                    if (!nutritionitionGrpBy.contains(it)) {
                        // Append the group name if not already present
                        nutritionitionGrpBy.append(convertToFilterValue(it))
                    }
                }
                getPersistentFilterGroupName(filterObject, true).also {
                    // The group prefix is written only for the first selected filter of a group.
                    // Later filters of that group append just their name.
                    if (nutritionSelectedName.contains(it)) {
                        // If the group name exists, only append the filter name
                        nutritionSelectedName.append(
                            convertToFilterValue(
                                filterObject.name
                            )
                        )
                    } else {
                        // If the group name doesn't exist, append group and filter name
                        nutritionSelectedName.append(
                            convertToFilterValue(
                                it + ":" + filterObject.name
                            )
                        )
                    }
                }
            }
        }

        if (brannList.size > 0) {
            // Example: brands A and B give brand:"A" OR "B".
            params[FQ_PARAM_BRAND] = BRAND_FRIENDLY + TextUtils.join("\" OR \"", brannList) + END_CHARACTER
        }
        if (aisleList.size > 0) {
            params[FQ_PARAM_AISLE] = AISLE_FRIENDLY + TextUtils.join("\" OR \"", aisleList) + END_CHARACTER
        }
        if (nuritionList.size > 0) {
            params[FQ_PARAM_NUTRITION] = NUTRITION_FRIENDLY + TextUtils.join("\" OR \"", nuritionList) + END_CHARACTER
        }
        if (priceRangeList.size > 0) {
            params[FQ_PARAM_PRICE] = PRICE_FRIENDLY + TextUtils.join("\" OR \"", priceRangeList) + END_CHARACTER
        }
        if (productsWithDealsFilterChecked) {
            params[FQ_PARAM_HAS_DEALS] = OFFER_TYPE_FRIENDLY + OFFER_TYPE_Y + END_CHARACTER
        }
        // Without the tab toggle, the inventory filter follows the persistent in-stock choice.
        // With the tab toggle, it applies unless out-of-stock items are included.
        if ((!tabToggleToBeShown && isInStockOnlyChecked) || (tabToggleToBeShown && !isIncludeOutOfStockFilterChecked)) {
            params[FQ_PARAM_HAS_INVENTORY] = FulfillmentType.getInventoryType(
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            ) + ":\"1\""
        }
        if (nutritionContentList.size > 0) {
            params[FQ_PARAM_HAS_NUTRITION_CONTENT] =
                NUTRITONIC_CONTENT_FRIENDLY + TextUtils.join("\" OR \"", nutritionContentList) + END_CHARACTER
        }
        if (nutritionitionDietList.size > 0) {
            params[FQ_PARAM_HAS_DIET] = DIET_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", nutritionitionDietList) + END_CHARACTER
        }
        if (nutritionitionDietRestrictionList.size > 0) {
            params[FQ_PARAM_HAS_RESTRICTION] = DIET_RESTRICTION_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", nutritionitionDietRestrictionList) + END_CHARACTER
        }
        if (sellerNameList.size > 0) {
            params[FQ_PARAM_HAS_SELLER] = SELLER_FRIENDLY + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                    TextUtils.join("\" OR \"", sellerNameList) + END_CHARACTER
        }

        if (!tabToggleToBeShown) {
            if (isDynamicFacetsEnabled()) {
                if (dynamicFacetsFilterList.size > 0) {
                    // Group selected filter names by facetId
                    val groupedDynamicFacets = dynamicFacetsFilterList.groupBy({ it.facetId }, { it.name })

                    // Convert grouped data to active param map
                    groupedDynamicFacets.entries.forEachIndexed { index, entry ->
                        val key = FQ_PARAM+index
                        // Example: facetId "color" with names Red and Blue gives color:"Red" OR
                        // "Blue".
                        val value = entry.key + SELECTED_DYNAMIC_FILTER_FRIENDLY +
                                TextUtils.join("\" OR \"", entry.value) + END_CHARACTER
                        params[key] = value
                    }
                }
            }
        }

        // Any trailing ", " separator is trimmed. An empty builder gives EMPTY.
        analyticsSearchResultFilterSelection =
            if (nutritionSelectedName.isNotEmpty()) nutritionSelectedName.toString()
                .removeSuffix(", ") else EMPTY
        analyticsSearchResultFilterType =
            if (nutritionitionGrpBy.isNotEmpty()) nutritionitionGrpBy.toString()
                .removeSuffix(", ") else EMPTY

        postPersistentFilterCount()
    }

    // Mapping between type and its friendly string representation
    fun getPersistentFilterGroupName(
        item: FilterObject,
        forFilterSelection: Boolean
    ): String {
        return when (item.type) {
            FilterType.FILTER_SELLER_NAME -> {
                // The "-p" variants are used only for the selection string, and only when the
                // persistent type matches. The group string always gets the plain name.
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.SOLD_BY) {
                    SELLER_ANALYTICS_P
                } else {
                    SELLER_ANALYTICS_SOLD_BY
                }
            }

            FilterType.FILTER_AVAILABLE_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.IN_STOCK) {
                    ITEM_AVAILABILITY_ANALYTICS_P
                } else {
                    ITEM_AVAILABILITY_ANALYTICS
                }
            }

            else -> {
                // Every other type uses its group name in lower case.
                item.groupName.lowercase()
            }
        }
    }

    fun onSortSelection(selectedSort: Int) {
        // A new sort restarts paging from the first page.
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0

        // Values outside 0 to 3 leave the current sort param unchanged, but analytics are still
        // updated below.
        when (selectedSort) {
            0 -> params.remove(KEY_SORT)

            1 -> params[KEY_SORT] = "clubCardPromo desc,price asc"

            2 -> params[KEY_SORT] = "salesRank asc"

            3 -> params[KEY_SORT] = "price asc"
        }
        setAnalyticsValueOnSortSelection(selectedSort)
    }

    /**
     * Set analytics value base on user selection on
     * Sort Dialog
     */
    fun setAnalyticsValueOnSortSelection(selectedSort: Int) {
        // Example: option "Price: Low" becomes "price-low". An index with no option gives EMPTY.
        analyticsSearchResultSortSelection =
            getOptions().getOrNull(selectedSort)?.lowercase()?.replace(blank, "-")?.replace(":", "")
                ?: EMPTY
    }

    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone().appContext.resources.getStringArray(R.array.sort_values_for_search_bloomique)
    }

    fun initSortOptions() {
        val sortValues = getSortOptions()
        for (i in sortValues.indices) {
            // The match is case-sensitive. When several options match, the last one wins. If none
            // match, defaultSort is left unchanged.
            if (sortValues[i].contains("Search")) {
                defaultSort = i
            }
        }
    }

    fun initSearchLimit() {
        searchLimit = Utils.getMaxCountLimit(searchLimit, false)
    }

    fun updateTabsToggleVisibility(enhanceListSearchToBeShown: LiveData<Boolean>?) {
        // A null LiveData or a null value is treated as the toggle being visible.
        val isTabToggleVisible = enhanceListSearchToBeShown?.value ?: true
        tabToggleToBeShown = isTabToggleVisible
    }



}
