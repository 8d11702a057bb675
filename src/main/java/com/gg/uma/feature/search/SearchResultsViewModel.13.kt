package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SearchResultsViewModel : DealsViewModel() {

    private var navDataForAnalytics: NavDataForAnalytics? = null
    private var isFromDrawer = false
    private var isFromByDiet = false
    private var isProductListSearch = false
    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    private var sellerCountResult: StringBuilder = StringBuilder()
    private var sellerCount: Int = 0
    private var sellerIds: String? = null
    private var tabToggleToBeShown = false
    private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    private var previousAnalyticsType: String? = null
    private var typedSearchTerm: String? = null
    private var carouselData: String = ""
    private var googleAdBannerTitle: String? = null
    private var argMap = hashMapOf<DataKeys, Any?>()
    private val params: HashMap<String, String> = HashMap()
    private var isFromAutoSuggestion = false
    private var searchTotal: Int = 0
    private var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest? = null
    private var isFromAskAnything = false

    private var analyticsSearchResultFilterType: String? = null
    private var analyticsSearchResultFilterSelection: String? = null
    private var analyticsSearchResultSortSelection: String? = null

    /**
     * Writes into and returns the same map it is given; the SRCH_ACTION checks read the argMap
     * field, not the map parameter.
     */
    fun analyticsForShopTabHelper(
        map: HashMap<DataKeys, Any?>,
        dietShopFlag: Boolean,
        isFromDrawer: Boolean,
        isFromSale: Boolean = false
    ): HashMap<DataKeys, Any?> {
        map[DataKeys.ACTION] = "screenLoad"
        when {
            // Branch order matters: a sale entry always wins over the search-action checks.
            isFromSale -> {
                map[DataKeys.SUB_PAGE1] = "search-results"
                map[DataKeys.SUB_PAGE2] = "products"
            }
            (map[DataKeys.SUB_PAGE2] == "products" || map[DataKeys.SUB_PAGE2] == "deals")
                && argMap[DataKeys.SRCH_ACTION] == "search_results_page"
            -> map[DataKeys.SUB_PAGE1] = "search-results"
            map[DataKeys.SUB_PAGE2] == "products" && argMap[DataKeys.SRCH_ACTION] == "zero_search_results" -> {
                map[DataKeys.SUB_PAGE1] = "zero-search-results"
            }
            else -> {
                if (isProductListSearch) {
                    map[DataKeys.SUB_PAGE1] = "search-results"
                    map[DataKeys.SUB_PAGE2] = "list-search"
                } else {
                    if (isFromByDiet) {
                        map[DataKeys.SUBSECTION2] = "search-landing"
                    }
                    map[DataKeys.SUB_PAGE1] = "browse"
                    // dietShop from the drawer gives "home", dietShop alone gives
                    // "search-landing", otherwise "sale".
                    map[DataKeys.SUB_PAGE2] =
                        if (dietShopFlag && isFromDrawer) "home" else if (dietShopFlag) "search-landing" else "sale"
                    // remove() returns the existing value, so for dietShop outside the drawer
                    // SUB_PAGE3 keeps what it had (or null).
                    map[DataKeys.SUB_PAGE3] =
                        if (dietShopFlag && !isFromDrawer) map.remove(DataKeys.SUB_PAGE3) else "search-landing"
                }
            }
        }
        map[DataKeys.NAV] =
            if (dietShopFlag) "cta:browse:home|" else "cta:browse:sale|search-bar|search-landing"
        map[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
        map[DataKeys.SELLER_COUNT] = sellerCount
        map[DataKeys.SHOP_BY_DIET] = dietShopFlag
        return map
    }

    fun trackAnalytics(
        subsection2: String,
        start: Int,
        analyticsType: String,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        searchTerm: String,
        searchTotal: Int,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        // Runs only for the first page (start == 0), and only when there is a search type, a
        // filter or sort change, or carousel data to report; later pages and empty calls send
        // nothing.
        if (start == 0 && (analyticsType.isNotEmpty() || changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE || carouselData.isNotEmpty())) {
            previousAnalyticsType = analyticsType
            if (isProductListSearch) {
                argMap[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
            } else {
                // Non-list searches start from a fresh map, dropping every key from earlier calls;
                // list searches keep the previous map and only refresh the count.
                argMap = AnalyticsReporter.mapWith(
                    DataKeys.INTERNAL_SRCH_TERM,
                    searchTerm
                )
                argMap[DataKeys.SRCH_COUNT] = searchTotal
            }
            argMap[DataKeys.SUB_PAGE2] = subsection2
            argMap[DataKeys.SUB_PAGE1] = if (searchTotal == 0) "zero search results" else "search-results"
            argMap[DataKeys.SRCH_ACTION] =
                if (searchTotal == 0) "zero_search_results" else "search_results_page"
            argMap[DataKeys.SRCH_FILTER_TYPE] = getFilterTypes()
            if (!typedSearchTerm.isNull()) {
                if (isProductListSearch) {
                    argMap[DataKeys.SRCH_TYPED] = typedSearchTerm
                } else {
                    argMap[DataKeys.SRCH_TERM] = typedSearchTerm
                }
            }

            argMap[DataKeys.IMPRESSIONS] = when {
                sponsoredAnalyticsTag.isSpotlightSuccess && sponsoredAnalyticsTag.isSearchCrossSellSuccess -> {
                    "spotlight-banner, cx-sell"
                }
                sponsoredAnalyticsTag.isSpotlightSuccess -> {
                    "spotlight-banner"
                }
                sponsoredAnalyticsTag.isSearchCrossSellSuccess -> {
                    "cx-sell"
                }
                else -> {
                    // With no sponsored success, the key keeps its earlier value, which exists
                    // only on the reused list-search map.
                    argMap[DataKeys.IMPRESSIONS]
                }
            }
            // In modify-order mode only the edit-order screen is tracked, with no data; the filter
            // and sort actions below are still reported.
            if (MainActivity.isInModifyOrderMode()) {
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
            } else {
                if (!HomeFragment.shouldTrackStateProductLanding) {
                    // Passes dietShopFlag as true, and the helper rewrites the page and nav keys
                    // of argMap in place.
                    argMap.putAll(analyticsForShopTabHelper(argMap, true, isFromDrawer))
                } else {
                    if (isProductListSearch) {
                        argMap[DataKeys.SRCH_ACTION] =
                            if (searchTotal == 0) "zero_search_results" else "screenLoad"
                    } else {
                        argMap[DataKeys.SRCH_ACTION] =
                            if (searchTotal == 0) "zero_search_results" else "search_results_page"
                    }
                }
                argMap[DataKeys.SRCH_TYPE] = analyticsType
                argMap[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                argMap[DataKeys.IS_FROM_DRAWER] = isFromDrawer
                // A seller count of -1 skips the seller keys and the ACTION override; list
                // searches then report 0 and "no-value:0" instead.
                if (sellerCount != -1) {
                    argMap[DataKeys.SELLER_COUNT] = sellerCount
                    argMap[DataKeys.SELLER_COUNT_RESULT] =
                        if (sellerCountResult.isNotEmpty()) sellerCountResult.toString()
                        else "no-value:0"
                    argMap[DataKeys.ACTION] = if (searchTotal != 0) "search_results_page" else "zero_search_results"
                } else if (isProductListSearch) {
                    argMap[DataKeys.SELLER_COUNT] = 0
                    argMap[DataKeys.SELLER_COUNT_RESULT] = "no-value:0"
                }
                argMap[DataKeys.SELLER_ID] =
                    if (sellerIds.isNotNullOrEmpty()) sellerIds else "11111111"
                // NAV is set only when nav data exists; by-diet takes precedence over
                // ask-anything, which takes precedence over the navigation link.
                navDataForAnalytics?.let { navData ->
                    argMap[DataKeys.NAV] =
                        if (isFromByDiet) getNavValueForByDietTileClick(searchTerm) else if (isFromAskAnything) setAnalyticsNavDataForAskAnything()
                        else navData.navigationLink
                }
                if (isProductListSearch) {
                    argMap[DataKeys.SRCH_TERM2] = searchTerm
                    argMap[DataKeys.SRCH_TERM] = typedSearchTerm

                    // For list searches opened from a list detail screen, this replaces
                    // SRCH_ACTION and NAV, e.g. searchTerm "milk" gives a nav ending in
                    // "trending:milk".
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && (Constants.IS_FROM_SHOPPING_LIST_DETAIL || Constants.IS_FROM_ALL_LIST_DETAIL)) {
                        argMap[DataKeys.SRCH_ACTION] = "screenLoad"
                        argMap[DataKeys.NAV] = String.format(
                            if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                                "cta:lp-my-list:all-list-details:search-landing|icon|trending:%s"
                            } else {
                                "cta:lp-my-list:shopping-list-details:search-landing|icon|trending:%s"

                            }, searchTerm
                        )
                        // Clearing the flag limits this override to the first tracked search after
                        // the shopping-list detail screen.
                        Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
                    }

                    AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS, argMap)
                } else {
                    if (tabToggleToBeShown.not()) {
                        if (persistentFilterClick || isDynamicFilterTileEnabled) {

                            argMap[DataKeys.FILTER_TYPE] = analyticsSearchResultFilterType
                            argMap[DataKeys.FILTER_SELECTION] =
                                analyticsSearchResultFilterSelection
                            argMap[DataKeys.SORT_SELECTION] = analyticsSearchResultSortSelection
                            argMap[DataKeys.ACTION] = "search_results_page"

                            if (isDynamicFilterTileEnabled) {
                                // selectedDynamicFilterTileDataForAnalytics must be set whenever
                                // isDynamicFilterTileEnabled is true; the !! throws otherwise.
                                selectedDynamicFilterTileDataForAnalytics!!.let { filterTile ->
                                    // A tile with uiType 3 resets the tile analytics data
                                    filterTile.uiType.takeIf { it != 3 }?.let {
                                        setDynamicFilterTileAnalyticsData(filterTile)
                                    } ?: run {
                                        resetDynamicFilterTileAnalyticsData()
                                    }
                                }
                            }
                        }

                        if (isFromAutoSuggestion && isCategoryAndBrandInAutoSuggestEnabled && !typedSearchTerm.isNull()) {
                            if (autoSuggestExp == Constants.CategoryAndBrandInAutoSuggest.EXP_A) {
                                setAnalyticsDataForAutoSuggestExp()
                            } else {
                                val selectedSuggestion = selectedSuggestionFilterUiModel
                                if (selectedSuggestion != null) {
                                    // Only category and own-brand suggestions get the auto-suggest
                                    // analytics; any other suggestion adds nothing.
                                    when {
                                        selectedSuggestion.isCategory -> {
                                            selectedSuggestion
                                        }
                                        selectedSuggestion.isOwnBrand -> {
                                            selectedSuggestion
                                        }
                                        else -> null
                                    }?.let {
                                        setAnalyticsDataForAutoSuggestExp()
                                    }
                                }
                            }
                            // Reset so later tracking calls do not repeat the auto-suggest data.
                            isFromAutoSuggestion = false
                        }

                        setAnalyticsDataForAskAnything()
                    }

                    // The flag is cleared before use, so the sponsored-banner override applies to
                    // one tracked search only.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_FROM_SHOPPING_LIST) {
                        Constants.IS_FROM_SHOPPING_LIST = false
                        argMap[DataKeys.SRCH_ACTION] = "screenload"
                        argMap[DataKeys.NAV] =
                            String.format("cta:lp-my-list|linkclick|%s", googleAdBannerTitle)
                        argMap[DataKeys.MEDIAPLACEMENT] = "small-banner#sponsored#[ROW]#[SLOT]"
                    }
                    AnalyticsReporter.trackState(AnalyticsScreen.OMNI_SEARCH_RESULTS, argMap)
                }
            }
            // A filter or sort change is also reported as an action, with the current sort and
            // filter merged into the same map; any change other than SORT or FILTER reports both
            // actions.
            if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
                argMap.putAll(getSelectionMap())
                when (changedMethod) {
                    FilterSortDialogFragment.CHANGED_METHOD.SORT -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
                    }
                    FilterSortDialogFragment.CHANGED_METHOD.FILTER -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
                    }
                    else -> {
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
                    }
                }
            }
        }
    }

    /**
     * Maps the fq_0..fq_4 parameter keys to labels and joins them with ", ", e.g. fq_0 and fq_3
     * give "brand, price" in either order, since a HashSet has no order; with no keys the result
     * is "".
     */
    private fun getFilterTypes(): String {
        val set = HashSet<String>()
        if (params.containsKey("fq_0")) {
            set.add("brand")
        }
        if (params.containsKey("fq_1")) {
            set.add("department")
        }
        if (params.containsKey("fq_2")) {
            set.add("nutrition")
        }
        if (params.containsKey("fq_3")) {
            set.add("price")
        }
        if (params.containsKey("fq_4")) {
            set.add("deals")
        }
        return set.joinToString { it }
    }

    private var optionInDialog: Int = 0
    private var mSelectedFilterObject: FilterObject? = null
    fun getSelectionMap(): Map<DataKeys, String> {
        val map: MutableMap<DataKeys, String> = HashMap()
        // The sort entry is always present; the filter entry is added only once a filter object is
        // selected, formatted as "label:name".
        map[DataKeys.SRCH_SORT] = selectedSortOption
        if (!mSelectedFilterObject.isNull()) {
            map[DataKeys.SRCH_FILTER] = FilterAdapter.getFilterLabel(
                mSelectedFilterObject?.type
            ) + ":" + mSelectedFilterObject?.name
        }
        return map
    }

    /**
     * optionInDialog indexes options, so options must hold more than optionInDialog entries or
     * this throws.
     */
    val selectedSortOption: String
        get() = options[optionInDialog]

    fun setSortOptions() {
        options = sortOptions
    }

    /**
     * Returns null when the model is null. Brand, department and nutrition are pipe-separated
     * lists with each entry trimmed, e.g. brand "A | B" adds brand filters "A" and "B"; offerType
     * "y" in any case adds the deals filter first.
     */
    fun setDefaultSearchFilter(searchFilterModel: AEMCTALinkModel?) = searchFilterModel?.let {
        val filterArray = ArrayList<FilterObject>()
        if (it.offerType?.equals("y", ignoreCase = true) == true) {
            val filterObject = FilterObject.FilterObjectBuilder(
                "Products with Deals",
                FilterType.FILTER_SAVINGS_NAME, true
            ).build()
            filterArray.add(filterObject)
        }
        it.brand?.let { brand ->
            for (option in brand.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_BRAND_NAME, true
                    ).build()
                )
            }
        }
        it.departmentName?.let { departmentName ->
            for (option in departmentName.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_AISLE_NAME, true
                    ).build()
                )
            }
        }
        it.nutrition?.let { nutrition ->
            for (option in nutrition.split("|")) {
                filterArray.add(
                    FilterObject.FilterObjectBuilder(
                        option.trim(),
                        FilterType.FILTER_NUTRITION_NAME, true
                    ).build()
                )
            }
        }

        // Filter selection is applied only when at least one filter was built.
        if (filterArray.isNotEmpty()) {
            onFilterSelection(filterArray)
        }
    }

    /**
     * Updates the weight fields of every item with the same id in place without setting a new
     * value, so observers are not notified by this call; nothing happens when no list has been
     * set.
     */
    fun updateProduct(model: ProductModel) {
        _searchProductItems.value?.forEach { productModel ->
            if (productModel.id == model.id) {
                productModel.isWeightAdded = model.isWeightAdded
                productModel.weightStepper = model.weightStepper
                productModel.maxWeightStepper = model.maxWeightStepper
                productModel.weightIncrement = model.weightIncrement
            }
        }
    }
}
