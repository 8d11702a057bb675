/*
 * Runs a marketplace product search screen, either for one seller or across sellers: it holds the
 * typed query, loads recent and suggested terms, fetches result pages and turns the response
 * facets into a filter list. A search call sends the shared params map (paging, sort, filters)
 * from an IO coroutine, then posts the parsed products, the title, the last-page flag and the
 * rebuilt filters, records analytics and saves the term to recent history. Filter and sort choices
 * only rewrite params and reset paging, so a search call must follow them. Saving, listing and
 * deleting history all use one key: CROSS_SELLER for seller-list searches and sellerId otherwise.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.db.MarketplaceRecentSearchDBManager
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.marketplace.uimodel.SellerSearchHeaderUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerSearchSuggestionUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.MiscInfo
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.CrossSellerV1
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData

import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Holds the search state for one screen and handles its clicks. It notifies data binding through
 * notifyPropertyChanged on its Bindable properties. Its fields are read and written both on the
 * main thread and inside the IO coroutines that the search methods launch, so searchTotal,
 * searchStartIndex, isLastPage and mFilteredList can change from a background thread.
 */
class SellerSearchViewModel(internal val sellerUseCase: SellerUseCaseImpl) : BaseViewModel(),
    OnClick<Any> {
    /**
     * Request parameters kept between searches: paging (rows and start), sort and the filter
     * queries fq_0 to fq_9. Each search sends this map as it stands, so an entry left here applies
     * to every later call until clearFilterParams or onSortSelection removes it.
     */
    val params = HashMap<String, String>()
    /**
     * False once out-of-stock items are to be hidden; while it is false, onFilterSelection writes
     * the fq_5 inventory filter. excludeOutOfStockForCrossSearch and the Include Out of Stock
     * toggle set it.
     */
    private var isIncludeOutOfStockFilterChecked = true
    /**
     * Offset of the first requested row. It is sent as start and then overwritten with the start
     * from the response. A request sends this value, so the next page needs it raised before the
     * call; a value of 0 replaces the result list instead of appending to it.
     */
    var searchStartIndex = 0
    /**
     * Total number of matches from the last response (numFound, or 0 when absent). It drives the
     * result title, isLastPage, analytics and whether the term is saved to history.
     */
    var searchTotal = 0
    /**
     * Counts the facet values selected in the last onFilterSelection; the savings and availability
     * toggles are not counted.
     */
    private var filterCounter = 0
    /**
     * True when the rows already requested cover the total. Each search sets it to false until its
     * response arrives.
     */
    var isLastPage = false
    /**
     * When true, the search runs across sellers. History then uses the CROSS_SELLER key, the title
     * uses the sellers string, results carry a cross-seller descriptor and the Sold by facet is
     * built.
     */
    var isFromSellerList = false
    var isFromSellerLandingOrProductDetail = false
    var isProductListSearch = false

    /**
     * Posted as true when a first page replaces the list, and as false when a page is appended.
     */
    private val _scrollToTop = MutableLiveData<Boolean>(false)
    val scrollToTop: LiveData<Boolean> = _scrollToTop

    /**
     * Gate checked by the searchQuery setter before it fetches type-ahead suggestions.
     */
    private var isAutoSuggestionsEnabled: Boolean = false

    /**
     * Read once when the view model is built, and empty when no seller is selected. sellerId keys
     * the recent history, while the search request reads SellerDataHelper.selectedSellerId afresh
     * on each call.
     */
    var sellerName: String = SellerDataHelper.selectedSellerName ?: ""

    var sellerId: String = SellerDataHelper.selectedSellerId ?: ""

    /**
     * Banner copy read once from AEM preferences at construction. A null value leaves every
     * segment of crossSellerSearchPropString empty.
     */
    val searchBanner: CrossSellerV1? =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).crossSellerSearchBanner?.sellerCarousel

    /**
     * Builds the banner line from three styled segments, in order: greenTitle in the savings
     * colour and bold, boldTitle in grey bold, and lightTitle in grey light. The first two get a
     * trailing space only when they are present, so greenTitle A, boldTitle null and lightTitle B
     * give "A B".
     */
    fun crossSellerSearchPropString(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(buildSpannedString {
                color(
                    ContextCompat.getColor(
                        Settings.GetSingltone().appContext,
                        com.dornerel.mcommerce.android.R.color.checkout_new_savings_color
                    )
                ) {
                    // font is an extension from Util, brought into scope by with(Util).
                    with(Util) {
                        font(
                            ResourcesCompat.getFont(
                                Settings.GetSingltone().appContext,
                                com.dornerel.andztp.R.font.nunito_sans_bold
                            )
                        ) { append(searchBanner?.greenTitle?.plus(" ") ?: "") }
                    }
                }
            })
            append(buildSpannedString {
                color(
                    ContextCompat.getColor(
                        Settings.GetSingltone().appContext,
                        com.dornerel.pharmacy.R.color.coffee_gray
                    )
                ) {
                    with(Util) {
                        font(
                            ResourcesCompat.getFont(
                                Settings.GetSingltone().appContext,
                                com.dornerel.andztp.R.font.nunito_sans_bold
                            )
                        ) { append(searchBanner?.boldTitle?.plus(" ") ?: "") }
                    }
                }
            })
            append(buildSpannedString {
                color(
                    ContextCompat.getColor(
                        Settings.GetSingltone().appContext,
                        com.dornerel.pharmacy.R.color.coffee_gray
                    )
                ) {
                    with(Util) {
                        font(
                            ResourcesCompat.getFont(
                                Settings.GetSingltone().appContext,
                                com.dornerel.andztp.R.font.nunito_sans_light
                            )
                        ) { append(searchBanner?.lightTitle ?: "") }
                    }
                }
            })
        }
    }

    /**
     * Computed on each read from the selected seller item, not cached. It is null when no seller
     * item is selected; otherwise it is the string that addPresetToMkpImageUsingSellerId builds
     * with the SELLER_LOGO preset.
     */
    @get:Bindable
    val sellerLogo: String?
        get() {
            return SellerDataHelper.selectedSellerItemUiModel?.let {
                Util.addPresetToMkpImageUsingSellerId(
                    it.sellerId,
                    Util.MKPImagePresetType.SELLER_LOGO
                )
            }
        }


    /**
     * Current result list. A first page replaces it, and each later page is appended to a copy of
     * it.
     */
    private val _searchProductItems = MutableLiveData<List<ProductModel>>(emptyList())
    val searchProductItems: LiveData<List<ProductModel>>
        get() = _searchProductItems
    /**
     * Result title, formatted from the match count and the query with the per-seller or
     * cross-seller string.
     */
    private val _searchProductsCountLiveData = MutableLiveData<String>()
    val searchProductsCountLiveData: LiveData<String>
        get() = _searchProductsCountLiveData
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus
    /**
     * True when the result list is empty after a successful search;
     * checkAndUpdateIfProductsEmptyResults posts it.
     */
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    val emptyProductsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyProductsSearchResultsLiveData

    /**
     * Stored only when the value changes. A value that starts with a space is trimmed at both
     * ends, so " ab " becomes "ab", while "ab " is kept as it is. With at least two non-blank
     * characters and focus, suggestions are fetched if the gate is on; otherwise the type-ahead
     * list is emptied. Every change also resets isActionSearch to false.
     */
    @get:Bindable
    var searchQuery: String = ""
        set(value) {
            if (value != field) {
                var temp = value
                if (temp.startsWith(" ")) temp = temp.trim()
                field = temp
                if (field.trim().length >= 2 && searchTextFocus) {
                    if (isAutoSuggestionsEnabled)
                        fetchAutoSuggestions(searchQuery.trim())
                } else {
                    _searchAutoSuggestionsList.value = emptyList()
                    notifyPropertyChanged(BR.searchSuggestionsList)
                }
                isActionSearch = false
                notifyPropertyChanged(BR.searchQuery)
            }
        }

    /**
     * Notifies binding only on a real change, so setting the same focus twice sends nothing.
     */
    @get:Bindable
    var searchTextFocus: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchTextFocus)
            }
        }

    /**
     * Notifies BR.actionSearch, the binding name generated from the isActionSearch getter.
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
     * Type-ahead suggestions. fetchAutoSuggestions fills it, and the searchQuery setter empties it
     * when the query is too short or the field is unfocused.
     */
    private val _searchAutoSuggestionsList = MutableLiveData<List<BaseUiModel>>(emptyList())

    @get:Bindable
    val searchAutoSuggestionsList: LiveData<List<BaseUiModel>>
        get() = _searchAutoSuggestionsList

    /**
     * Entry-page list of headers and recent or suggested terms. updateLastItem and
     * deleteSearchItem read and rewrite it.
     */
    internal val _searchSuggestionsList = MutableLiveData<List<BaseUiModel>>(emptyList())

    @get:Bindable
    val searchSuggestionsList: LiveData<List<BaseUiModel>>
        get() = _searchSuggestionsList

    /**
     * One-shot navigation events; onClick posts one ScreenNavigation code for each handled view.
     */
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserver: LiveData<ScreenNavigation>
        get() = screenNavigation
    private val _handleKeypad = MutableLiveData<Int>()
    val handleKeypad: LiveData<Int>
        get() = _handleKeypad
    /**
     * One-shot failure reports from the search calls, each holding the common error message and an
     * error code.
     */
    private val _apiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()

    /**
     * Compose snapshot list of products for the card carousel. cancelSearchProductJob clears it
     * when the carousel flag is on.
     */
    val _searchProductStateList = mutableStateListOf<ProductModel>()
    /**
     * Kept in snapshot state so that Compose readers of searchItemListState recompose when it
     * changes.
     */
    private val searchItemListStateHolder = mutableStateOf<ProductListState>(ProductListState.IDLE)
    var searchItemListState: ProductListState
        get() = searchItemListStateHolder.value
        set(value) {
            searchItemListStateHolder.value = value
        }
    var defaultSort: Int = 0
    /**
     * Last filter list shown or chosen. Null means no list exists yet, which lets a first response
     * turn an fq_1 department filter into a preselected entry. An empty list is set when a new
     * term resets the filters.
     */
    var mFilteredList: List<FilterObject>? = null
    /**
     * Term the current filters belong to. onFilterSelection sets it, and so does a change of term.
     * While it is null, a new term does not reset the filters.
     */
    var previousSearchTerm: String? = null
    var mSelectedFilterObject: FilterObject? = null
    /**
     * Mirrors the Products with Deals toggle from the last onFilterSelection; when true, fq_4 is
     * written.
     */
    private var productsWithDealsFilterChecked = false
    /**
     * Running search request, which cancelSearchProductJob cancels. Each search call stores its
     * new job here.
     */
    private var searchProductJob: Job? = null
    /**
     * Latest type-ahead request. fetchAutoSuggestions cancels it before starting another, so only
     * the newest query posts its results.
     */
    private var searchAutoSuggestionsJob: Job? = null
    /**
     * Read once, on first use; later flag changes do not reach this view model.
     */
    val isMkpCarouselCardEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isMkpCarouselCardEnabled() }
    /**
     * Rows requested per page. It is sent as rows and also used by the last-page check.
     */
    var searchLimit = 25

    /**
     * Stores the flag. For a submitted non-empty query, it hides out-of-stock items and runs a
     * typed searchProductsV2 with the current text. Always returns false.
     */
    fun onEditActionClicked(isActionSearch: Boolean = false): Boolean {
        this.isActionSearch = isActionSearch
        if (isActionSearch && searchQuery.isNotEmpty()) {
            excludeOutOfStockForCrossSearch()
            searchProductsV2(
                userTypedSearch = true,
                data = SellerSearchSuggestionUiModel(searchQuery)
            )
        }
        return false
    }

    /**
     * Hides out-of-stock items by building fq_5 as the inventory type for the saved delivery
     * preference followed by :"1". The entry stays in params until clearFilterParams removes it.
     */
    fun excludeOutOfStockForCrossSearch() {
        isIncludeOutOfStockFilterChecked = false
        params["fq_5"] = FulfillmentType.getInventoryType(
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
        ) + ":\"1\""
    }

    /**
     * Updates focus. Only when trending terms are asked for on a focused, empty field does it load
     * entry-page data, and then with doAddHeaders false, since the argument passed is the negation
     * of pullTrending.
     */
    fun onSearchTextFocusChange(hasFocus: Boolean = false, pullTrending: Boolean = false) {
        searchTextFocus = hasFocus
        if (pullTrending && hasFocus && searchQuery.isEmpty()) setSuggestionsData(!pullTrending)
    }

    /**
     * Empties a non-empty query, which also clears the type-ahead list through its setter, then
     * cancels any running search and empties the results. handleKeypad receives 0 in every case.
     */
    fun clearSearch() {
        isActionSearch = false
        if (searchQuery.isNotEmpty()) {
            searchQuery = ""
            cancelSearchProductJob()
        }
        _handleKeypad.value = 0
    }

    /**
     * Maps tapped view ids to navigation codes. The cart icon and the cart count share one code,
     * and other ids are ignored.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            com.dornerel.mcommerce.android.R.id.img_carrot -> screenNavigation.value = ScreenNavigation(3086)
            com.dornerel.mcommerce.android.R.id.img_filterSort -> screenNavigation.value = ScreenNavigation(3045)
            com.dornerel.mcommerce.android.R.id.iv_cart, com.dornerel.andztp.R.id.tv_cart_count -> screenNavigation.value =
                ScreenNavigation(3043)

            com.dornerel.mcommerce.android.R.id.search_in_banner_btn -> screenNavigation.value = ScreenNavigation(3087)
            else -> {}
        }
    }

    /**
     * Loads entry-page data from the use case on the IO dispatcher and collects it in the view
     * model scope. Each emission replaces the suggestion list and recomputes the last-item flags.
     * An error is logged and ends the collection without touching the list.
     */
    fun setSuggestionsData(doAddHeaders: Boolean = true) {
        // Cross-seller searches share one recent-search history
        val sellerIdForSearchHistory = if (isFromSellerList) "CROSS_SELLER" else sellerId
        viewModelScope.launch {
            sellerUseCase.fetchSearchEntryPageData(doAddHeaders, sellerIdForSearchHistory)
                .flowOn(Dispatchers.IO)
                .catch { LogAdapter.error(TAG, it.message) }
                .collect {
                    _searchSuggestionsList.value = it.data
                    updateLastItem()
                    notifyPropertyChanged(BR.searchSuggestionsList)
                }
        }
    }

    /**
     * Marks the last recent entry and the last non-recent entry, and unmarks all others. For
     * recent R1 and R2 followed by S1 and S2, only R2 and S2 get isLastItem. Headers are skipped,
     * and the flags are set in place on the list's objects.
     */
    internal fun updateLastItem() {
        val data =
            _searchSuggestionsList.value?.filterIsInstance<SellerSearchSuggestionUiModel>()
        if (data != null) {
            val lastItemRecentIndex = data.indexOfLast { it.isRecent }
            val lastItemNonRecentIndex = data.indexOfLast { !it.isRecent }
            data.forEachIndexed { index, model ->
                model.isLastItem = index == lastItemRecentIndex || index == lastItemNonRecentIndex
            }
        }
    }

    /**
     * Display name of the current banner, read from its string resource.
     */
    fun getCurrentBannerName(): String {
        return Settings.GetSingltone().appContext
            .getString(Banners.currentBanner.displayName)
    }

    /**
     * Removes one entry from a copy of the list and deletes the term from storage on the IO
     * dispatcher, under the same history key that setSuggestionsData reads. A removal announcement
     * is sent 50 ms later on the main looper. If the copy still holds a recent entry, the copy is
     * published; otherwise the entry page is reloaded.
     */
    fun deleteSearchItem(data: SellerSearchSuggestionUiModel) {
        val suggestionList = mutableListOf<BaseUiModel>()
        suggestionList.addAll(_searchSuggestionsList.value.orEmpty())
        suggestionList.remove(data)
        // First recent entry left after the removal, or null when none remains.
        val lastRecentItem =
            suggestionList.filterIsInstance<SellerSearchSuggestionUiModel>()
                .firstOrNull { it.isRecent }
        // Recent searches are stored lowercased under the key addSearchQueryToDB used.
        doInIo {
            MarketplaceRecentSearchDBManager().deleteSearchTerm(
                data.searchTerm.toString().lowercase(Locale.US),
                if (isFromSellerList) "CROSS_SELLER" else sellerId
            )
        }
        val statusOfRemovedSugg = Settings.GetSingltone().appContext
            .getString(com.dornerel.mcommerce.android.R.string.removed_from_recent_cd)
            .format(data.searchTerm)
        Handler(Looper.getMainLooper()).postDelayed({
            Utils.sendAccessibilityMessage(statusOfRemovedSugg)
        }, 50)
        val isNull = GeoExt.isNull(lastRecentItem)
        if (isNull) {
            // No recent searches left: drop the "Recent" header and reload the suggestions
            val indexOfHeader = suggestionList.filterIsInstance<SellerSearchHeaderUiModel>()
                .indexOfFirst {
                    it.title == Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.recent)
                }
            suggestionList.removeAt(indexOfHeader)
            // setSuggestionsData replaces the whole list with fresh data, so the edited copy is
            // never published in this branch.
            setSuggestionsData()
        } else {
            _searchSuggestionsList.value = suggestionList
            updateLastItem()
            notifyPropertyChanged(BR.searchSuggestionsList)
        }
    }

    /**
     * Runs on the IO dispatcher and times the request. The showing-suggestions announcement is
     * sent only when results arrive while the current list is empty, so it is not repeated on
     * every keystroke. postValue is used because this code runs off the main thread.
     */
    fun fetchAutoSuggestions(query: String) {
        searchAutoSuggestionsJob?.cancel()
        searchAutoSuggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            startTimer("AutoSuggest View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            val res = sellerUseCase.fetchAutoSuggestionsData(query)
            if (!res.data.isNullOrEmpty() && _searchAutoSuggestionsList.value.isNullOrEmpty()) {
                Utils.sendAccessibilityMessage(
                    Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.showing_suggestions_cd)
                )
            }
            // The result is cast to BaseUiModel items for the bound list.
            _searchAutoSuggestionsList.postValue(res.data as List<BaseUiModel>)
            notifyPropertyChanged(BR.searchAutoSuggestionsList)
            stopTimer("AutoSuggest View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

    }

    /**
     * Changes the given list and returns it. With 10 products the banner goes to index 4, the
     * fifth row; with 3 products it is appended at index 3; an empty list stays empty.
     */
    fun getUpdatedList(productList: MutableList<ProductModel>): List<ProductModel> {
        // The skinny banner goes after the fourth product, or at the end of shorter lists
        if (productList.size >= 4) productList.add(
            4,
            getProductModelToDisplaySkinnyBanner()
        ) else if (productList.size >= 1) productList.add(
            productList.size,
            getProductModelToDisplaySkinnyBanner()
        )
        return productList
    }

    /**
     * Row that carries only an itemType and the skinny-banner layout as its uiType.
     */
    private fun getProductModelToDisplaySkinnyBanner(): ProductModel {
        return ProductModel(
            itemType = 9,
            uiType = com.dornerel.mcommerce.android.R.layout.viewholder_mkp_global_search_skinny_banner
        )
    }

    /**
     * Search path built on fetchSearchKeywords. It writes paging into params, shows the spinner,
     * resets filters when the term changes and sets the query, then fetches on the IO dispatcher
     * and publishes the results as searchProductsV2 does, without the search-event and impression
     * tags.
     */
    fun searchProducts(
        data: SellerSearchSuggestionUiModel,
        isSearchTypeSuggestion: Boolean = false,
        isFromGlobalSearch: Boolean = false,
        isFromProductCard: Boolean = false
    ) {
        _handleKeypad.value = 2
        // Page size and offset go into params before the request reads the map.
        params["rows"] = searchLimit.toString()
        params["start"] = searchStartIndex.toString()
        isLastPage = false
        _progressProductsSpinnerStatus.value = true
        // Filters reset only when a previous term exists and differs from the new one. The first
        // search after construction keeps the filters, and previousSearchTerm stays null until
        // onFilterSelection sets it. Deep-link and AEM-zone filters are kept even when the term
        // changes.
        if (!GeoExt.isNull(previousSearchTerm) && previousSearchTerm != data.searchTermOriginal) {
            previousSearchTerm = data.searchTermOriginal
            if (!isFromDeepLink && !isAEMZoneClick) {
                mFilteredList = listOf()
                clearFilterParams()
            }
        }
        searchQuery = data.searchTermOriginal.orEmpty()
        // Must follow the searchQuery assignment above, because that setter resets isActionSearch
        // to false.
        isActionSearch = true
        // The launched job is stored so that cancelSearchProductJob can stop it.
        searchProductJob = viewModelScope.launch(Dispatchers.IO) {
            val resource =
                sellerUseCase.fetchSearchKeywords(
                    searchQuery,
                    params,
                    false,
                    true,
                    isFromSellerList,
                    SellerDataHelper.selectedSellerId ?: ""
                )
            // The spinner is hidden before the status check, so it stops on success and on failure
            // alike.
            _progressProductsSpinnerStatus.postValue(false)
            if (resource.status == Status.SUCCESS) {
                val response = resource.data
                // Paging is taken from the response: numFound and start, each 0 when missing.
                searchTotal = response?.response?.numFound ?: 0
                searchStartIndex = response?.response?.start ?: 0
                val productsResponseForTitleObsolete =
                    Settings.GetSingltone().appContext.getString(
                        com.dornerel.mcommerce.android.R.string.marketplace_result_for_text,
                        searchTotal.toString(),
                        searchQuery
                    )
                val productsResponseForTitle = if (isFromSellerList) {
                    Settings.GetSingltone().appContext.getString(
                        com.dornerel.mcommerce.android.R.string.marketplace_result_for_text_from_mkp_sellers,
                        searchTotal.toString(),
                        searchQuery
                    )
                } else {
                    Settings.GetSingltone().appContext.getString(
                        com.dornerel.mcommerce.android.R.string.marketplace_result_for_text,
                        searchTotal.toString(),
                        searchQuery
                    )
                }
                _searchProductsCountLiveData.postValue(productsResponseForTitle)
                // A start of 0 means a new search, so the list is replaced and scrolled to the
                // top; any other start appends the page to the current list.
                if (searchStartIndex == 0) {
                    _searchProductItems.postValue(
                        ProductModel.parseProducts(
                            response?.response?.bloomreachProducts?.map {
                                // Each product is tagged with the query before parsing; this
                                // changes the response objects themselves.
                                it.apply { this.searchTerm = searchQuery }
                            } ?: emptyList(), showPrices = true,
                            crossSellerSearch = if (isFromSellerListAndCrossSellerFlagIsEnable()) MkpCrossSellerSearchProduct(true, false, null, true)
                            else null,
                        )
                    )
                    _scrollToTop.postValue(true)
                } else {
                    // Appends to a copy of the current value. If that value is null, an empty list
                    // is posted instead.
                    _searchProductItems.postValue(_searchProductItems.value
                        ?.toMutableList()?.apply {
                            addAll(
                                ProductModel.parseProducts(
                                    response?.response?.bloomreachProducts?.map {
                                        it.apply { this.searchTerm = searchQuery }
                                    } ?: emptyList(),
                                    showPrices = true,
                                    crossSellerSearch = if (isFromSellerListAndCrossSellerFlagIsEnable()) MkpCrossSellerSearchProduct(true, false, null, true)
                                    else null,
                                )
                            )
                        } ?: emptyList())
                    _scrollToTop.postValue(false)
                }
                trackAnalytics(isSearchTypeSuggestion, isFromGlobalSearch, isFromProductCard)
                // It is the last page when the rows from start onward fit in one page. A total of
                // 60, a start of 50 and a limit of 25 give 10 <= 25, so true; a start of 25 gives
                // 35, so false.
                isLastPage = searchTotal - searchStartIndex <= searchLimit
                val eligibleAislesValues =
                    response?.facetCounts?.facetFields?.departmentName ?: mutableListOf()
                val eligibleBrandsValues =
                    response?.facetCounts?.facetFields?.brand ?: mutableListOf()
                val eligibleNutritionValues =
                    response?.facetCounts?.facetFields?.nutrition ?: mutableListOf()
                val eligibleSellersValues =
                    response?.facetCounts?.facetFields?.sellerName ?: mutableListOf()
                val eligiblePriceValues =
                    response?.facetCounts?.facetRanges?.priceRanges ?: mutableListOf()
                val eligibleNutritionContentValues =
                    response?.facetCounts?.facetFields?.nutritionContent ?: mutableListOf()
                val eligibleDietValues =
                    response?.facetCounts?.facetFields?.diet ?: mutableListOf()
                val eligibleDietaryResValues =
                    response?.facetCounts?.facetFields?.dietaryRestriction ?: mutableListOf()
                // Used only for a first filter list (mFilteredList null) when fq_1 is present. The
                // department name is recovered by stripping the departmentName: prefix and every
                // quote, so departmentName:"Snacks" yields Snacks, which setFilterList then marks
                // as selected.
                val filterObjectFromAutoSuggestions = if (mFilteredList == null
                    && params.containsKey("fq_1")
                ) {
                    FilterObject.FilterObjectBuilder(
                        params["fq_1"]?.replaceFirst(Regex("departmentName:"), "")
                            ?.replace(Regex("\""), ""),
                        FilterType.FILTER_AISLE_NAME,
                        true
                    ).build()
                } else {
                    null
                }
                // The Sold by facet is passed only for cross-seller searches.
                if (isFromSellerListAndCrossSellerFlagIsEnable()) {
                    setFilterList(
                        eligibleAislesValues,
                        eligibleBrandsValues,
                        eligibleNutritionValues,
                        eligibleSellersValues,
                        eligiblePriceValues,
                        filterObjectFromAutoSuggestions,
                        eligibleNutritionContentValues,
                        eligibleDietValues,
                        eligibleDietaryResValues
                    )
                } else {
                    setFilterList(
                        eligibleAislesValues,
                        eligibleBrandsValues,
                        eligibleNutritionValues,
                        null,
                        eligiblePriceValues,
                        filterObjectFromAutoSuggestions,
                        eligibleNutritionContentValues,
                        eligibleDietValues,
                        eligibleDietaryResValues
                    )
                }
                doInUI { checkAndUpdateIfProductsEmptyResults() }
                // Only terms that returned results enter recent history.
                if (searchTotal > 0) {
                    addSearchQueryToDB(searchQuery)
                }
            } else {
                // A non-success resource is reported with the common message and its error code;
                // the results and paging stay as they were.
                _apiStatusLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.marketplace_page_load_common_err_msg),
                        resource.errorCode.toString()
                    )
                )
                LogAdapter.error(TAG, "Fetching Seller search API fails")
            }
        }
    }

    /**
     * Main search path, built on fetchProgramSearchKeywords, with the same setup as
     * searchProducts. A typed search that changes the term also hides out-of-stock items after the
     * filter reset. On success it sends a search-event tag for a first page and an impressions tag
     * for every page.
     */
    fun searchProductsV2(
        data: SellerSearchSuggestionUiModel,
        isSearchTypeSuggestion: Boolean = false,
        isFromGlobalSearch: Boolean = false,
        isFromProductCard: Boolean = false,
        userTypedSearch: Boolean = false
    ) {
        _handleKeypad.value = 2
        params[ROWS] = searchLimit.toString()
        params[START] = searchStartIndex.toString()
        isLastPage = false
        _progressProductsSpinnerStatus.value = true
        if (!GeoExt.isNull(previousSearchTerm) && previousSearchTerm != data.searchTermOriginal) {
            previousSearchTerm = data.searchTermOriginal
            if (!isFromDeepLink && !isAEMZoneClick) {
                mFilteredList = listOf()
                clearFilterParams()
                // Runs after clearFilterParams so that fq_5 comes back for a typed search with a
                // new term.
                if (userTypedSearch) excludeOutOfStockForCrossSearch()
            }
        }
        searchQuery = data.searchTermOriginal.orEmpty()
        isActionSearch = true
        searchProductJob = viewModelScope.launch(Dispatchers.IO) {
            // A thrown fetch is logged, reported as a failure and turned into null, which skips
            // every update below. The fetch is called directly: a failed async child would cancel
            // this job and still reach the uncaught-exception handler after the catch.
            val result: Resource<ProgramSearchResponse>? = try {
                sellerUseCase.fetchProgramSearchKeywords(
                    searchQuery,
                    params,
                    isFromSellerList,
                    SellerDataHelper.selectedSellerId ?: ""
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelSearchProductJob stops the coroutine
                // instead of reporting an error.
                if (e is CancellationException) throw e
                LogAdapter.error(TAG, e.message)
                _progressProductsSpinnerStatus.postValue(false)
                _apiStatusLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.marketplace_page_load_common_err_msg),
                        ""
                    )
                )
                null
            }
            // A null result means the catch has already hidden the spinner and reported the
            // failure.
            if (result != null) {
                _progressProductsSpinnerStatus.postValue(false)
                if (result.status == Status.SUCCESS) {
                    val response: ProgramSearchResponse? = result.data
                    // Paging is read from primaryProducts, with 0 for any missing value.
                    searchTotal = response?.primaryProducts?.response?.numFound ?: 0
                    searchStartIndex = response?.primaryProducts?.response?.start ?: 0
                    val productsResponseForTitleObsolete =
                        Settings.GetSingltone().appContext.getString(
                            com.dornerel.mcommerce.android.R.string.marketplace_result_for_text,
                            searchTotal.toString(),
                            searchQuery
                        )
                    val productsResponseForTitle = if (isFromSellerList) {
                        Settings.GetSingltone().appContext.getString(
                            com.dornerel.mcommerce.android.R.string.marketplace_result_for_text_from_mkp_sellers,
                            searchTotal.toString(),
                            searchQuery
                        )
                    } else {
                        Settings.GetSingltone().appContext.getString(
                            com.dornerel.mcommerce.android.R.string.marketplace_result_for_text,
                            searchTotal.toString(),
                            searchQuery
                        )
                    }
                    _searchProductsCountLiveData.postValue(productsResponseForTitle)
                    if (searchStartIndex == 0) {
                        _searchProductItems.postValue(
                            ProductModel.parseProducts(
                                response?.primaryProducts?.response?.bloomreachProducts?.map {
                                    it.apply { this.searchTerm = searchQuery }
                                } ?: emptyList(), showPrices = true,
                                crossSellerSearch = if (isFromSellerListAndCrossSellerFlagIsEnable()) MkpCrossSellerSearchProduct(true, false, null, true)
                                else null,
                            )
                        )
                        _scrollToTop.postValue(true)

                        // Label of the search type for the event: typeahead suggestion or
                        // standard.
                        val searchType = if (isSearchTypeSuggestion)
                            "marketplacesearch:typeahead:suggestion"
                        else
                            "marketplacesearch:standard"

                        // The event is sent only for a first page, and only when one of the three
                        // origin flags is set.
                        if (userTypedSearch || isSearchTypeSuggestion || isFromGlobalSearch)
                            ServerSideTagAgent
                                .trackState(
                                    ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                        response,
                                        false,
                                        searchType,
                                        "marketplace"
                                    )
                                )
                    } else {
                        _searchProductItems.postValue(_searchProductItems.value
                            ?.toMutableList()?.apply {
                                addAll(
                                    ProductModel.parseProducts(
                                        response?.primaryProducts?.response?.bloomreachProducts?.map {
                                            it.apply { this.searchTerm = searchQuery }
                                        } ?: emptyList(),
                                        showPrices = true,
                                        crossSellerSearch = if (isFromSellerListAndCrossSellerFlagIsEnable()) MkpCrossSellerSearchProduct(true, false, null, true)
                                        else null,
                                    )
                                )
                            } ?: emptyList())
                        _scrollToTop.postValue(false)
                    }
                    trackAnalytics(isSearchTypeSuggestion, isFromGlobalSearch, isFromProductCard)
                    // Impressions are tracked for every successful page with its offset.
                    // Cross-seller searches use the cross-seller page name; others use the current
                    // analytics page name, or an empty one.
                    trackSearchResponse(
                        programSearchData = response,
                        offset = searchStartIndex,
                        analyticsType = if (isSearchTypeSuggestion) "marketplacesearch:typeahead:suggestion" else "marketplacesearch:standard",
                        pageName = if (isFromSellerListAndCrossSellerFlagIsEnable()) ServerSideTrackingHelper.MKPL_SEARCH_RESULTS_PAGE_CROSS_SELLER else AdobeAnalytics.getCurrentPageName()
                            .getOrDefault("sf.pagename", "")
                    )
                    // Same last-page rule as in searchProducts.
                    isLastPage = searchTotal - searchStartIndex <= searchLimit
                    val eligibleAislesValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.departmentName
                            ?: mutableListOf()
                    val eligibleBrandsValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.brand
                            ?: mutableListOf()
                    val eligibleNutritionValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.nutrition
                            ?: mutableListOf()
                    val eligiblePriceValues =
                        response?.primaryProducts?.facetCounts?.facetRanges?.priceRanges
                            ?: mutableListOf()
                    val eligibleSellersValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.sellerName
                            ?: mutableListOf()
                    val eligibleNutritionContentValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.nutritionContent
                            ?: mutableListOf()
                    val eligibleDietValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.diet
                            ?: mutableListOf()
                    val eligibleDietaryResValues =
                        response?.primaryProducts?.facetCounts?.facetFields?.dietaryRestriction
                            ?: mutableListOf()
                    // Recovers the department in the same way as searchProducts.
                    val filterObjectFromAutoSuggestions = if (mFilteredList == null
                        && params.containsKey("fq_1")
                    ) {
                        FilterObject.FilterObjectBuilder(
                            params["fq_1"]?.replaceFirst(Regex("departmentName:"), "")
                                ?.replace(Regex("\""), ""),
                            FilterType.FILTER_AISLE_NAME,
                            true
                        ).build()
                    } else {
                        null
                    }
                    if (isFromSellerListAndCrossSellerFlagIsEnable()) {
                        setFilterList(
                            eligibleAislesValues,
                            eligibleBrandsValues,
                            eligibleNutritionValues,
                            eligibleSellersValues,
                            eligiblePriceValues,
                            filterObjectFromAutoSuggestions,
                            eligibleNutritionContentValues,
                            eligibleDietValues,
                            eligibleDietaryResValues
                        )
                    } else {
                        setFilterList(
                            eligibleAislesValues,
                            eligibleBrandsValues,
                            eligibleNutritionValues,
                            null,
                            eligiblePriceValues,
                            filterObjectFromAutoSuggestions,
                            eligibleNutritionContentValues,
                            eligibleDietValues,
                            eligibleDietaryResValues
                        )
                    }
                    // Runs on the UI side to read the result list's current value.
                    doInUI { checkAndUpdateIfProductsEmptyResults() }
                    if (searchTotal > 0) {
                        addSearchQueryToDB(searchQuery)
                    }
                } else {
                    _apiStatusLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            Settings.GetSingltone().appContext.resources.getString(com.dornerel.mcommerce.android.R.string.marketplace_page_load_common_err_msg),
                            result.errorCode.toString()
                        )
                    )
                    LogAdapter.error(TAG, "Fetching Seller search API fails")
                }
            }
        }
    }

    /**
     * Does nothing for a null response. Otherwise it stores the attribution token first, then
     * sends the impressions context built by formUAEContextData.
     */
    fun trackSearchResponse(
        programSearchData: ProgramSearchResponse?,
        offset: Int,
        analyticsType: String,
        pageName: String
    ) {
        programSearchData?.let {
            storeAttributionId(it.primaryProducts?.response?.miscInfo)

            ServerSideTagAgent.trackState(
                formUAEContextData(programSearchData, offset, analyticsType, pageName)
            )
        }
    }

    /**
     * Persists the token to local analytics storage only when miscInfo and its token both exist;
     * otherwise storage is not touched.
     */
    fun storeAttributionId(miscInfo: MiscInfo?) {
        miscInfo?.attrToken?.let {
            val uaeContentUtil = UAELocalStorage(Settings.GetSingltone().appContext)
            uaeContentUtil.persistAttributionToken(it)
        }
    }

    /**
     * Starts from the mapper's context for this response and offset. It then replaces the event
     * with a pageLoaded search_results_impressions event, and the page with one holding pageName,
     * "marketplace", "search-results" and the selected seller id, which falls back to the fixed id
     * in the code when no seller is selected.
     */
    private fun formUAEContextData(
        data: ProgramSearchResponse,
        offset: Int,
        analyticsType: String,
        pageName: String
    ): UAEContextData {
        val uaeContextData =
            SearchCarouselDataMapper.transformProgramSearchResponseToUaeContextData(
                data,
                offset,
                analyticsType
            )
        uaeContextData.event = Event(
                "pageLoaded",
                null,
                "search_results_impressions",
                null
            )
        uaeContextData.page = Page(
                pageName,
                "marketplace",
                null,
                "search-results",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                SellerDataHelper.selectedSellerId ?: "11111111",
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )

        return uaeContextData
    }

    /**
     * Cancels the running search and clears the results at once. value is set directly, so this
     * must be called on the main thread. With the carousel flag on, it also resets paging and
     * empties the Compose list.
     */
    fun cancelSearchProductJob() {
        searchProductJob?.cancel()
        _searchProductItems.value = emptyList()
        _progressProductsSpinnerStatus.value = false
        if (isMkpCarouselCardEnabled) {
            clearValues()
            _searchProductStateList.clear()
            getSearchProducStateList().clear()
        }
    }

    /**
     * Posts true only for a non-null, empty list; a null list counts as not empty.
     */
    internal fun checkAndUpdateIfProductsEmptyResults() {
        _emptyProductsSearchResultsLiveData.postValue(_searchProductItems.value?.isEmpty() ?: false)
    }

    /**
     * Saves under CROSS_SELLER for seller-list searches and under sellerId otherwise. It is called
     * from the search coroutine on the IO dispatcher.
     */
    private fun addSearchQueryToDB(searchQuery: String) {
        if (isFromSellerList) {
            MarketplaceRecentSearchDBManager()
                .addSearchQuery(searchQuery, "CROSS_SELLER")
        } else {
            MarketplaceRecentSearchDBManager()
                .addSearchQuery(searchQuery, sellerId)
        }
    }

    /**
     * Builds the flat filter list in a fixed order. Savings and Available always come first, then
     * Departments, Price, Sold by, Brand and Nutrition, and, when the nutrition facet flag is on,
     * Nutrition Content, Diet and Dietary Restriction. A section appears only for a non-empty
     * value list, with a visible, expanded title, and its entries are built with isSelectedValue.
     */
    private fun getFilterList(
        eligibleAislesValues: List<DepartmentName>?,
        eligibleBrandsValues: List<Brand>?,
        eligibleNutritionValues: List<Nutrition>?,
        eligibleSellersValues: List<SellerName>?,
        eligiblePriceValues: List<PriceRange>?,
        eligibleNutritionContentValues: List<NutritionContent>?,
        eligibleDietValues: List<Diet>?,
        eligibleDietaryResValues: List<DietaryRestriction>?
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        addProductsWithDealsFilterOption(filterList)
        addOutOfStockFilterOption(filterList)
        if (!eligibleAislesValues.isNullOrEmpty()) {
            val filterTitle = FilterObject.FilterObjectBuilder(
                "Departments",
                FilterType.FILTER_TITLE_AISLE,
                isSelectedValue
            ).build()
            filterTitle.isVisible = true
            filterTitle.isExpanded = true

            filterList.add(filterTitle)
            // Facet entries destructure as count, then label; addFilterObject applies the
            // five-visible rule.
            filterList.addAll(eligibleAislesValues.flatMapIndexed { i, (count, label) ->
                addFilterObject(
                    i,
                    label,
                    count,
                    FilterType.FILTER_SEE_MORE_AILSE,
                    FilterType.FILTER_AISLE_NAME
                )
            })
        }
        if (!eligiblePriceValues.isNullOrEmpty()) {
            val filterTitle = FilterObject.FilterObjectBuilder(
                "Price",
                FilterType.FILTER_TITLE_PRICE,
                isSelectedValue
            ).build()
            filterTitle.isVisible = true
            filterTitle.isExpanded = true
            filterList.add(filterTitle)
            // Open-ended ranges and empty ranges are skipped
            var priceIndex = 0
            for (priceRange in eligiblePriceValues) {
                // The start is trimmed before the * test, and a null start is kept because null
                // differs from *.
                if (priceRange.start?.trim { it <= ' ' } != "*") {
                    val count = priceRange.count
                    if (count != null && count > 0) {
                        if (priceIndex == 5) {
                            val filtersearchObjectBuilder = FilterObject.FilterObjectBuilder(
                                null,
                                FilterType.FILTER_SEE_MORE_PRICE,
                                isSelectedValue
                            ).build()
                            filtersearchObjectBuilder.isVisible = true
                            filterList.add(filtersearchObjectBuilder)
                        }
                        val filtersearchObjectBuilder = FilterObject.FilterObjectBuilder(
                            priceRange.getLabel(),
                            FilterType.FILTER_PRICE_NAME,
                            isSelectedValue
                        ).count(priceRange.count)
                            .range(priceRange.start, priceRange.end)
                            .build()
                        filtersearchObjectBuilder.isVisible = priceIndex < 5
                        filterList.add(filtersearchObjectBuilder)
                        priceIndex++
                    }
                }
            }
        }
        if (!eligibleSellersValues.isNullOrEmpty()) {
            val filterTitle = FilterObject.FilterObjectBuilder(
                "Sold by",
                FilterType.FILTER_TITLE_SELLERS,
                isSelectedValue
            ).build()
            filterTitle.isVisible = true
            filterTitle.isExpanded = true
            filterList.add(filterTitle)
            filterList.addAll(eligibleSellersValues.flatMapIndexed { i, (count, label) ->
                addFilterObject(
                    i,
                    label,
                    count,
                    FilterType.FILTER_SEE_MORE_SELLERS,
                    FilterType.FILTER_SELLER_NAME
                )
            })
        }
        if (!eligibleBrandsValues.isNullOrEmpty()) {
            val filterTitle = FilterObject.FilterObjectBuilder(
                "Brand",
                FilterType.FILTER_TITLE_BRAND,
                isSelectedValue
            ).build()
            filterTitle.isVisible = true
            filterTitle.isExpanded = true
            filterList.add(filterTitle)
            filterList.addAll(eligibleBrandsValues.flatMapIndexed { i, (count, label) ->
                addFilterObject(
                    i,
                    label,
                    count,
                    FilterType.FILTER_SEE_MORE_BRANDS,
                    FilterType.FILTER_BRAND_NAME
                )
            })
        }
        if (!eligibleNutritionValues.isNullOrEmpty()) {
            val filterTitle = FilterObject.FilterObjectBuilder(
                "Nutrition",
                FilterType.FILTER_TITLE_NUTRITION,
                isSelectedValue
            ).build()
            filterTitle.isVisible = true
            filterTitle.isExpanded = true
            filterList.add(filterTitle)
            filterList.addAll(eligibleNutritionValues.flatMapIndexed { i, (count, label) ->
                addFilterObject(
                    i,
                    label,
                    count,
                    FilterType.FILTER_SEE_MORE_NUTRITION,
                    FilterType.FILTER_NUTRITION_NAME
                )
            })
        }
        // The flag is read again on each call, so these three sections follow its current value.
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled()) {
            if (!eligibleNutritionContentValues.isNullOrEmpty()) {
                val filterTitle = FilterObject.FilterObjectBuilder(
                    "Nutrition Content",
                    FilterType.FILTER_TITLE_NUTRITION_CONTENT,
                    isSelectedValue
                ).build()
                filterTitle.isVisible = true
                filterTitle.isExpanded = true
                filterList.add(filterTitle)
                filterList.addAll(eligibleNutritionContentValues.flatMapIndexed { i, (count, label) ->
                    addFilterObject(
                        i,
                        label,
                        count,
                        FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT,
                        FilterType.FILTER_NUTRITION_CONTENT_NAME
                    )
                })
            }
            if (!eligibleDietValues.isNullOrEmpty()) {
                val filterTitle = FilterObject.FilterObjectBuilder(
                    "Diet",
                    FilterType.FILTER_TITLE_DIET,
                    isSelectedValue
                ).build()
                filterTitle.isVisible = true
                filterTitle.isExpanded = true
                filterList.add(filterTitle)
                filterList.addAll(eligibleDietValues.flatMapIndexed { i, (count, label) ->
                    addFilterObject(
                        i,
                        label,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET,
                        FilterType.FILTER_DIET_NAME
                    )
                })
            }
            if (!eligibleDietaryResValues.isNullOrEmpty()) {
                val filterTitle = FilterObject.FilterObjectBuilder(
                    "Dietary Restriction",
                    FilterType.FILTER_TITLE_DIET_RESTRICTION,
                    isSelectedValue
                ).build()
                filterTitle.isVisible = true
                filterTitle.isExpanded = true
                filterList.add(filterTitle)
                filterList.addAll(eligibleDietaryResValues.flatMapIndexed { i, (count, label) ->
                    addFilterObject(
                        i,
                        label,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
                        FilterType.FILTER_DIET_RESTRICTION_NAME
                    )
                })
            }
        }
        return filterList
    }

    /**
     * Turns deep-link or AEM-zone values into selected filters. It reads the offer type and the
     * two origin flags, splits departments, brands, sellers and prices on |, builds the filter
     * list with isSelectedValue set so that every value is selected, and applies it through
     * onFilterSelection. The origin flags stay set afterwards, which keeps these filters through
     * term changes.
     */
    fun setDeeplinkOrAEMZoneFilterList(deepLinkFilterValues: HashMap<String, String?>) {

        deeplinkOfferType = deepLinkFilterValues["offertype"]

        // toBoolean gives true only for the text true, ignoring case; a missing key gives false.
        isFromDeepLink = deepLinkFilterValues["isFilterFromDeepLink"].toBoolean()

        isAEMZoneClick = deepLinkFilterValues["isAEMZoneClick"].toBoolean()

        isSelectedValue = isFromDeepLink || isAEMZoneClick

        val eligibleAislesValues = arrayListOf<DepartmentName>()
        deepLinkFilterValues["departmentname"]?.split("|")?.forEach {
            // Each value gets a count of 1, since no counts come with the link.
            eligibleAislesValues.add(DepartmentName(1, it))
        }
        val eligibleBrandsValues = arrayListOf<Brand>()
        deepLinkFilterValues["brand"]?.split("|")?.forEach {
            eligibleBrandsValues.add(Brand(1, it))
        }

        val eligibleSellerValues = arrayListOf<SellerName>()
        deepLinkFilterValues["sellername"]?.split("|")?.forEach {
            eligibleSellerValues.add(SellerName(1, it))
        }

        val eligiblePriceValues = arrayListOf<PriceRange>()

        deepLinkFilterValues["price"]?.split("|")?.forEach {

            var prices =listOf<String>()

            // to is checked before -, so a part holding both splits on to. A part with neither
            // leaves prices empty and is skipped, as is a part that splits into more than two
            // pieces.
            if (it.contains("to")){
                prices=it.split("to")
            }
            else if (it.contains("-")){
                prices=it.split("-")
            }

            // Each bound drops its leading character
            if (prices.isNotEmpty() && prices.size == 2) {
                val rangeStart = prices[0].substring(1)
                val rangeEnd = prices[1].substring(1)
                eligiblePriceValues.add(PriceRange(1, rangeStart, rangeEnd))
            }
        }

        // Nutrition, diet and the auto-suggestion filter are not taken from these values.
        val filterList = getFilterList(eligibleAislesValues, eligibleBrandsValues, null, eligibleSellerValues, eligiblePriceValues, null, null, null)
        onFilterSelection(filterList)
        // Cleared only after onFilterSelection, which needs it to be true for the offer-type
        // check; lists built later then start unselected.
        isSelectedValue = false
    }

    /**
     * Savings section with a single Products with Deals toggle, always built unselected whatever
     * isSelectedValue is.
     */
    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val filterTitle = FilterObject.FilterObjectBuilder(
            "Savings",
            FilterType.FILTER_TITLE_SAVINGS,
            false
        ).build()
        filterTitle.isVisible = true
        filterTitle.isExpanded = true
        filterList.add(filterTitle)
        val searchObject = FilterObject.FilterObjectBuilder(
            "Products with Deals",
            FilterType.FILTER_SAVINGS_NAME,
            false
        ).build()
        searchObject.isVisible = true
        filterList.add(searchObject )
    }

    /**
     * Available section with the Include Out of Stock toggle. It is always built unselected, so
     * onFilterSelection reads it as hiding out-of-stock items unless a selection is carried over.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val filterTitle = FilterObject.FilterObjectBuilder(
            "Available",
            FilterType.FILTER_TITLE_AVAILABLE,
            false
        ).build()
        filterTitle.isVisible = true
        filterTitle.isExpanded = true
        filterList.add(filterTitle)
        val searchObject = FilterObject.FilterObjectBuilder(
            "Include Out of Stock",
            FilterType.FILTER_AVAILABLE_NAME,
            false
        ).build()
        searchObject.isVisible = true
        filterList.add(searchObject)
    }

    /**
     * Returns one or two entries for value index i. Values 0 to 4 are visible; value 5 is preceded
     * by a visible see-more entry; later values are hidden. Seven brands therefore give five
     * visible names, one see-more entry and two hidden names.
     */
    private fun addFilterObject(
        i: Int,
        name: String?,
        count: Int?,
        filterSeeMoreValue: FilterType,
        filterValue: FilterType
    ): List<FilterObject> {
        val filterObjects = ArrayList<FilterObject>()
        // Only the first five values are shown; a "see more" entry precedes the rest
        if (i == 5) {
            val searchObject =
                FilterObject.FilterObjectBuilder(
                    null,
                    filterSeeMoreValue,
                    isSelectedValue
                ).build()
            searchObject.isVisible = true
            filterObjects.add(searchObject)
        }
        val searchObject2 =
            FilterObject.FilterObjectBuilder(name, filterValue, isSelectedValue)
                .count(count)
                .build()

        searchObject2.isVisible = i < 5
        filterObjects.add(searchObject2)
        return filterObjects
    }

    /**
     * Rebuilds the filter list from the response and copies selection from matching entries of the
     * previous list, matched by FilterObject equality. It then marks the entry that matches the
     * auto-suggestion filter by type and case-insensitive name, and stores the result. It is
     * called from the IO coroutine.
     */
    private fun setFilterList(
        eligibleAislesValues: List<DepartmentName>?,
        eligibleBrandsValues: List<Brand>?,
        eligibleNutritionValues: List<Nutrition>?,
        eligibleSellersValues: List<SellerName>?,
        eligiblePriceValues: List<PriceRange>?,
        filterObjectFromAutoSuggestions: FilterObject?,
        eligibleNutritionContentValues: List<NutritionContent>?,
        eligibleDietValues: List<Diet>?,
        eligibleDietaryResValues: List<DietaryRestriction>?
    ) {
        val filterList = getFilterList(
            eligibleAislesValues,
            eligibleBrandsValues,
            eligibleNutritionValues,
            eligibleSellersValues,
            eligiblePriceValues,
            eligibleNutritionContentValues,
            eligibleDietValues,
            eligibleDietaryResValues
        )
        // Without this step every rebuild would drop the user's choices, since getFilterList
        // builds its entries from isSelectedValue alone.
        mFilteredList?.let {
            for (index in 0 until it.size) {
                if (filterList.contains(it[index])) {
                    val currentFilterList = filterList[filterList.indexOf(it[index])]
                    currentFilterList.isSelected = it[index].isSelected
                }
            }
        }
        filterObjectFromAutoSuggestions?.let {
            for (item in filterList) {
                if (item.type == filterObjectFromAutoSuggestions.type
                    && item.name.equals(filterObjectFromAutoSuggestions.name, true)
                ) {
                    item.isSelected = true
                }
            }
        }
        // Replaces the previous list; the next rebuild copies selection from this one.
        mFilteredList = filterList
    }

    /**
     * Stores the chosen list, clears every fq entry and the paging, then rewrites the fq entries
     * from the selected values; the next search call applies them. Values of one facet are quoted
     * and joined with OR, so brands A and B give fq_0 = brand:"A" OR "B". Price values become
     * ranges such as [1 TO 5] before quoting.
     */
    fun onFilterSelection(filters: List<FilterObject>) {
        mFilteredList = filters
        clearFilterParams()
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        filterCounter = 0
        val aislesFilterList = ArrayList<String>()
        val brandFilterList = ArrayList<String>()
        val nutritionFilterList = ArrayList<String>()
        val priceFilterList = ArrayList<String>()
        val sellerFilterList = ArrayList<String>()
        val nutritionContentFilterList = ArrayList<String>()
        val dietFilterList = ArrayList<String>()
        val dietaryRestrictionFilterList = ArrayList<String>()
        // Each selected value is collected by name under its facet type; a price value is
        // collected by its range bounds instead.
        for (filter in filters) {
            if (filter.type == FilterType.FILTER_AISLE_NAME && filter.isSelected) {
                aislesFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_BRAND_NAME && filter.isSelected) {
                brandFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_NUTRITION_NAME && filter.isSelected) {
                nutritionFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_SELLER_NAME && filter.isSelected) {
                sellerFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_PRICE_NAME && filter.isSelected) {
                priceFilterList.add("[" + filter.rangeStart + " TO " + filter.rangeEnd + "]")
                filterCounter++
            } else if (filter.type == FilterType.FILTER_NUTRITION_CONTENT_NAME && filter.isSelected) {
                nutritionContentFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_DIET_NAME && filter.isSelected) {
                dietFilterList.add(filter.name)
                filterCounter++
            } else if (filter.type == FilterType.FILTER_DIET_RESTRICTION_NAME && filter.isSelected) {
                dietaryRestrictionFilterList.add(filter.name)
                filterCounter++
            }
            // Checked outside the chain above, so the toggles are read whether or not they are
            // selected.
            if (filter.type == FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = filter.isSelected
            }
            if (filter.type == FilterType.FILTER_SAVINGS_NAME) {
                productsWithDealsFilterChecked = filter.isSelected
            }
        }
        if (brandFilterList.isNotEmpty())
            params["fq_0"] = "brand:" + brandFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (aislesFilterList.isNotEmpty())
            // fq_1 holds departments, which the search reads back as the auto-suggestion filter
            // when no filter list exists.
            params["fq_1"] = "departmentName:" + aislesFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (nutritionFilterList.isNotEmpty())
            params["fq_2"] = "nutrition:" + nutritionFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (priceFilterList.isNotEmpty())
            params["fq_3"] = "price:" + priceFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        // fq_4 is written only while the deals toggle is on, and fq_5 only while out-of-stock
        // items are excluded.
        if (productsWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }

        if (!isIncludeOutOfStockFilterChecked) {
            params["fq_5"] = FulfillmentType.getInventoryType(
                DeliveryTypePreferences(Settings.GetSingltone().appContext)
            ) +
                    ":\"1\""
        }
        if (sellerFilterList.isNotEmpty())
            params["fq_6"] = "sellerName:" + sellerFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (nutritionContentFilterList.isNotEmpty())
            params["fq_7"] =  "nutritionContent:" + nutritionContentFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (dietFilterList.isNotEmpty())
            params["fq_8"] =  "diet:" + dietFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        if (dietaryRestrictionFilterList.isNotEmpty())
            params["fq_9"] =  "dietaryRestriction:" + dietaryRestrictionFilterList.joinToString(separator = "\" OR \"", prefix = "\"", postfix = "\"")

        // A deep-link offer type of Y also forces the deals filter, but only while isSelectedValue
        // is true, that is, during setDeeplinkOrAEMZoneFilterList.
        if (isSelectedValue && (deeplinkOfferType?.equals("Y",true) == true)){
            params["fq_4"] =  "offerType:\"Y\""
        }
        // Ties the filters to the current term, so the next search on that term keeps them.
        previousSearchTerm = searchQuery
    }

    /**
     * Resets paging and rewrites only the sort entry. A value of 0 removes it, and values outside
     * 0 to 3 leave it as it was. A search call must follow.
     */
    fun onSortSelection(selectedSort: Int) {
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        when (selectedSort) {
            0 -> {
                params.remove("sort")
            }

            1 -> {
                params["sort"] = "clubCardPromo desc,price asc"
            }

            2 -> {
                params["sort"] = "salesRank asc"
            }

            3 -> {
                params["sort"] = "price asc"
            }
        }
    }

    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone().appContext.resources.getStringArray(com.dornerel.mcommerce.android.R.array.sort_values_for_search_bloomique)
    }

    /**
     * Builds one analytics map from searchTotal and searchQuery. A zero count puts the term under
     * SRCH_TERM2, any other count under INTERNAL_SRCH_TERM, and SRCH_TERM is always set.
     * Navigation is added only for global searches. Seller-list searches report a cross-seller
     * results state, or a zero-results state with ACTION set; other searches report the seller
     * result state.
     */
    fun trackAnalytics(
        isSearchTypeSuggestion: Boolean = false,
        isFromGlobalSearch: Boolean = false,
        isFromProductCard: Boolean = false
    ) {
        val param = HashMap<DataKeys, Any>().apply {
            if (searchTotal == 0) {
                put(DataKeys.SRCH_TERM2, searchQuery)
            } else {
                put(DataKeys.INTERNAL_SRCH_TERM, searchQuery)
            }

            put(DataKeys.SRCH_COUNT, searchTotal)
            put(
                DataKeys.SRCH_TYPE,
                if (isSearchTypeSuggestion) "marketplacesearch:typeahead:suggestion" else "marketplacesearch:standard"
            )

            put(DataKeys.SRCH_TERM, searchQuery)
            if (isFromGlobalSearch) {
                if (isFromProductCard) {
                    put(DataKeys.NAV, "cta:global-search|product-cards|see-results-on-marketplace")
                } else {
                    put(DataKeys.NAV, "cta:global-search|internal-link|see-results-on-marketplace")
                }
            }

            if (isFromSellerList) {
                put(
                    DataKeys.SRCH_ACTION,
                    if (searchTotal == 0) "zero_search_results" else "screenLoad"
                )
                // Branches on the action stored just above, so it follows searchTotal.
                if (get(DataKeys.SRCH_ACTION) == "screenLoad") {
                    MarketplaceAnalyticsHelper().marketPlaceTrackState(
                        "CROSS_SELLER_SEARCH_RESULTS",
                        this
                    )
                } else {
                    put(DataKeys.ACTION, "zero_search_results")
                    MarketplaceAnalyticsHelper().marketPlaceTrackState(
                        "MKP_ZERO_SEARCH_RESULTS",
                        this
                    )
                }
            } else {
                put(
                    DataKeys.SRCH_ACTION,
                    if (searchTotal == 0) "zero_search_results" else "search_results_page"
                )
                MarketplaceAnalyticsHelper().marketPlaceTrackState(
                    "SELLER_SEARCH_RESULT",
                    this
                )
            }
        }
    }

    /**
     * Resets paging and empties the results. params is left as it is, so filters and sort survive.
     */
    fun clearValues() {
        searchStartIndex = 0
        searchTotal = 0
        isLastPage = false
        _searchProductItems.value = emptyList()
    }

    /**
     * Removes all ten filter entries and keeps rows, start and sort.
     */
    private fun clearFilterParams() {
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
        params.remove("fq_6")
        params.remove("fq_7")
        params.remove("fq_8")
        params.remove("fq_9")
    }

    /**
     * Names longer than 20 characters are cut to 20 and given two dots, so a 25-character name
     * becomes 22 characters.
     */
    fun getSellerNameWithEllipsis(): String {
        if (sellerName.length > 20) {
            return sellerName.substring(0, 20) + ".."
        }
        return sellerName
    }

    /**
     * Exposes the one-shot failure event as its mutable type.
     */
    fun getApiStatusLiveData() = _apiStatusLiveData

    /**
     * Returns the same list object as _searchProductStateList.
     */
    fun getSearchProducStateList(): SnapshotStateList<ProductModel> = _searchProductStateList

    /**
     * Required by OnClick; this form does nothing.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    /**
     * Returns isFromSellerList. Callers use it to choose the cross-seller descriptor, the Sold by
     * facet and the cross-seller page name.
     */
    fun isFromSellerListAndCrossSellerFlagIsEnable() = isFromSellerList
}

/**
 * The search results' form of [ProductModel.parseProducts]: each model carries the cross-seller
 * descriptor [crossSellerSearch]. [showPrices] is accepted as given: product cards always show
 * their prices.
 */
private fun ProductModel.Companion.parseProducts(
    products: List<BaseProduct?>,
    showPrices: Boolean,
    crossSellerSearch: MkpCrossSellerSearchProduct?,
): List<ProductModel> = parseProducts(products, postAction = { it.mkpCrossSellerProduct = crossSellerSearch })
