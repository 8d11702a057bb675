/*
 * Backs the search entry screen. It holds the typed query and turns it into auto-suggestions. It
 * keeps the recent and popular suggestion list, the seasonal and trending pills, popular picks and
 * recently viewed products, and builds the bundle that navigates to the results screen. Assigning
 * searchQuery drives most of the flow: two or more trimmed characters start fetchAutoSuggestions
 * on a cancellable IO job, and fewer clear the list in place. Results from IO work reach the view
 * through LiveData postValue, or through value on the main thread, while bindable properties
 * refresh the view with notifyPropertyChanged. isEnhanceListSearch and shouldSearchDeals switch
 * between regular search and list search, which changes the use-case calls, analytics strings,
 * pill titles and Adobe Target campaigns; the nested Factory builds every dependency.
 */
package com.gg.uma.feature.search

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.repository.RecentlyViewProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.SearchHeaderUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickBtnModel
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model.PopularPickItemRowModel
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselData
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.customviews.pillCarouselView.model.generateRecentPillData
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PopularPicks
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All constructor dependencies are supplied by Factory below. context is used for string
 * resources, while several members read the application context from Settings instead.
 */
class SearchEntryViewModel(
    val context: Context,
    val searchUseCase: SearchUseCase,
    val recentlyViewProductRepository: RecentlyViewProductRepositoryImpl,
    val buildListRepository: BuildListRepositoryImpl,
    val myListSyncProductRepository: MyListSyncProductRepositoryImpl
) : BaseViewModel() {

    /**
     * These titles are read once at construction. getPillType uses pillCarouselTitle and
     * pillTrendingTitle for non-list searches, and pillSeasonalTitle is the fallback heading
     * whenever seasonal data is missing.
     */
    val pillCarouselTitle: String = context.getString(R.string.your_recent_searches)
    val pillTrendingTitle: String = context.getString(R.string.trending)
    val pillSeasonalTitle : String = context.getString(R.string.seasonal)
    val trendingPillMaxLimit = 10
    val trendingPillMinLimit = 6

    /**
     * Although lazy, it is created during construction, because the isDealsSearchExpEnabled
     * initializer below calls getDealsSearchAbTestValue on it.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(Settings.GetSingltone().appContext)
    }

    private val isDealsGlobalSearchEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
    }

    val isSearchOnComposeEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isSearchOnComposeEnabled()
    }

    /**
     * When true, a search outside the deals search experience turns on the shimmer in
     * searchProductsOrDeals before navigating.
     */
    var isToShowShimmerAndPlaceholderImage = false

    /**
     * The query setter clears this same ArrayList in place, which emits nothing to LiveData
     * observers. The data-binding notifications sent alongside the clear are what refresh the
     * view.
     */
    private var _searchAutoSuggestionsList = MutableLiveData<ArrayList<BaseUiModel>>(arrayListOf())

    @get:Bindable
    val searchAutoSuggestionsList: LiveData<ArrayList<BaseUiModel>>
        get() = _searchAutoSuggestionsList

    /**
     * The use case receives this only for regular search. List search calls
     * fetchAutoSuggestionsData without it.
     */
    var autoSuggestExp: Constants.CategoryAndBrandInAutoSuggest =
        Constants.CategoryAndBrandInAutoSuggest.EXP_A // default treatment value

    private var _searchSuggestionsList: MutableLiveData<ArrayList<BaseUiModel>> = MutableLiveData(arrayListOf())

    @get:Bindable
    val searchSuggestionsList: LiveData<ArrayList<BaseUiModel>>
        get() = _searchSuggestionsList

    @get:Bindable
    val seasonalSearchLiveData: LiveData<Triple<PillCarouselData.SeasonalPill, Boolean, String>>
        get() = _seasonalSearchLiveData

    @get:Bindable
    val trendingSearchLiveData: LiveData<Pair<PillCarouselData.TrendingPill, Boolean>>
        get() = _trendingSearchLiveData

    @get:Bindable
    var havePurchaseHistroyData: Boolean = false
        set(value) {
            // Unlike most setters here, this one notifies on every assignment, even when the value
            // is unchanged.
            field = value
            notifyPropertyChanged(BR.havePurchaseHistroyData)
        }

    @get:Bindable
    var searchResultScreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
        set(value) {
            // The notification fires only when a new flow object is assigned, not when the flow
            // emits. The searchQuery setter also sends this id on every query change.
            field = value
            notifyPropertyChanged(BR.searchResultScreen)
        }

    val handleKeypad: LiveData<Int>
        get() = _handleKeypad
    val launchScanLiveData: LiveData<Boolean>
        get() = _launchScanLiveData
    /**
     * searchProductsOrDeals reads this value. A keyboard search, or a search made from the deals
     * tab, counts as a deal search only while this is DEALS.
     */
    var selectedTab : SearchResultViewPagerAdapter.SearchPage = SearchResultViewPagerAdapter.SearchPage.PRODUCTS

    /**
     * Copied into the results bundle as "selectedItemPosition".
     */
    var itemPosition = 0

    @get:Bindable
    var showShimmerView = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showShimmerView)
        }

    // Deals search experience is on when the A/B value matches and deals global search is enabled
    var isDealsSearchExpEnabled =
        (Settings.GetSingltone().appContext.getString(R.string.mbox_content_b)
            .equals(userPreferences.getDealsSearchAbTestValue(), true) && isDealsGlobalSearchEnabled)

    /**
     * Only updateCartIconVisibility writes this value, by copying isEnhanceListSearch. Both
     * computed bindable getters below read it.
     */
    private val _isEnhanceListSearchToBeShown = MutableLiveData<Boolean>(false)
    fun isEnhanceListSearchToBeShown(): LiveData<Boolean> = _isEnhanceListSearchToBeShown

    /**
     * In product swap mode, the chosen term is published here instead of navigating to results;
     * clearMyListProductSwapSearch resets it to empty.
     */
    private val _myListProductSwapSearchQuery = MutableLiveData("")
    val myListProductSwapSearchQuery: LiveData<String>
        get() = _myListProductSwapSearchQuery

    /**
     * The getter never reads the backing field, so the value is always computed from the live data
     * and the V2 flag. The setter only uses the stored field to decide whether a notification is
     * sent.
     */
    @get:Bindable
    var showPopularPicksRecentlyViewed = false
        get() = (isEnhanceListSearchToBeShown().value == true && UtilFeatureFlagRetriever.listEnhancedSearchV2Enabled())
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.showPopularPicksRecentlyViewed)
            }
        }

    /**
     * Computed only from the enhanced list live data. fetchAutoSuggestions reads it to decide
     * whether the "search for other items" header is added.
     */
    @get:Bindable
    var showYourUsualsBuyItAgainLayout = false
        get() = (isEnhanceListSearchToBeShown().value == true)
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.showYourUsualsBuyItAgainLayout)
            }
        }

    val isToShowAddToListToast: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    val isCategoryAndBrandInAutoSuggestEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isCategoryAndBrandInAutoSuggestEnabled() }

    val isAskAnythingAIEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isAskAnythingAIEnabled() }

    @get:Bindable
    var isSearchIconToBeShown = true
        set(value) {
            // Notifies under BR.searchIconToBeShown, the binding id for this is-prefixed name, and
            // only on a real change.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchIconToBeShown)
            }
        }

    private val _recentViewedItemsLiveData = MutableLiveData<RecyclerDataWrapper>()
    val recentViewedItemsLiveData: LiveData<RecyclerDataWrapper> = _recentViewedItemsLiveData

    private val _handleKeypad = MutableLiveData<Int>()
    private val _launchScanLiveData = MutableLiveData<Boolean>()


    private val _onEditorActionDoneLiveData = MutableLiveData<Boolean>()
    val onEditorActionDoneLiveData: LiveData<Boolean> = _onEditorActionDoneLiveData
    /**
     * addToProductList and updateQuantityIntoDB post to this from IO when a list sync write
     * reports FAILED.
     */
    var errorHandlerForListSyncAPILiveData: MutableLiveData<String> = SingleLiveEvent()
    /**
     * Mode switch read across the class. It picks the auto-suggest call, the analytics search type
     * and pill titles, whether seasonal and trending data are reset, and which campaign ids are
     * collected.
     */
    var isEnhanceListSearch = false

    @get:Bindable
    val popularPicksLiveData: LiveData<ArrayList<PopularPickItemRowModel>>
        get() = _popularPicksList

    private val _onBackNavigationForKeywordRedirect = MutableLiveData<Unit>()

    val onBackNavigationForKeywordRedirect: LiveData<Unit>
        get() = _onBackNavigationForKeywordRedirect

    private val _listADAFocus = MutableLiveData<Int>()
    val listADAFocus: LiveData<Int> = _listADAFocus

    /**
     * updatedPopularPicksItem fills this from the AEM popular picks, in rows of at most four.
     */
    var _popularPicksList = MutableLiveData<ArrayList<PopularPickItemRowModel>>(arrayListOf())
    /**
     * Holds the one in-flight auto-suggest request, so a newer query or a too-short query can
     * cancel it.
     */
    private var searchAutoSuggestionsJob: Job? = null
    var trackSearchLanding: MutableLiveData<Boolean> = MutableLiveData()
    var trackAskAnythingLanding = MutableLiveData<String>()

    var popularPicksQuery = ""
    /**
     * The searchQuery setter passes this through to the use case. Together with
     * isEnhanceListSearch, it also selects the list-search bundle keys and analytics strings.
     */
    var shouldSearchDeals: Boolean = true
    var isFromSearchWithAskAI : Boolean = false
    var isMyListProductSwapSearch = false
    var isNavigatedFromCartEditMode = false
    var isNavigatedFromDealsTab = false
    var isAddItemMode = false

    @get:Bindable
    var searchQuery: String = ""
        set(value) {
            if (value != field) {
                // Only a leading space triggers trimming, and that trim also drops trailing
                // spaces. For example, " milk " is stored as "milk", while "milk " is kept as
                // typed and trimmed only for the length check and the request.
                field = if (value.startsWith(" "))
                    value.trim()
                else
                    value

                // Suggestions are fetched only once the trimmed query has at least two characters.
                // For example, "m" or " m" clears the current suggestions in place, while "mi"
                // starts a fetch for "mi". Below that threshold any pending fetch is cancelled,
                // only notifications are sent, and no request is made.
                if (field.trim().length >= 2) {
                    fetchAutoSuggestions(
                        query = field.trim(),
                        shouldSearchDeals = shouldSearchDeals
                    )
                } else {
                    searchAutoSuggestionsJob?.cancel()
                    _searchAutoSuggestionsList.value?.clear()
                    notifyPropertyChanged(BR.havePurchaseHistroyData)
                    notifyPropertyChanged(BR.searchSuggestionsList)
                }
                // These are sent on every real change, including the assignments made by
                // searchProductsOrDeals and clearSearch.
                notifyPropertyChanged(BR.searchQuery)
                notifyPropertyChanged(BR.searchResultScreen)
            }
        }

    @get:Bindable
    var searchTextFocus = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchTextFocus)

            }
        }

    /**
     * Fetches the existing suggestions for `Recent` & `Popular`
     */
    fun setSuggestionsData(doAddHeaders: Boolean = true) {
        // Collection runs in an IO coroutine. Only SUCCESS emissions are applied, so other
        // statuses leave the current list as it is.
        doInIo {
            searchUseCase.fetchSearchEntryPageData(doAddHeaders)
                .flowOn(Dispatchers.IO)
                .collect { searchEntryResponse ->
                    if (searchEntryResponse.status == Status.SUCCESS) {
                        // Setting value and notifying binding have to happen on the main thread,
                        // hence the switch. Null data gives a null list value.
                        withContext(Dispatchers.Main) {
                            _searchSuggestionsList.value = searchEntryResponse.data?.let { ArrayList(it) }
                            // The last-item flags are recomputed each time the list is replaced,
                            // before binding is notified, so the flags match the new rows.
                            updateLastItem()
                            notifyPropertyChanged(BR.searchSuggestionsList)
                            // In list search mode, the seasonal and trending carousels are reset
                            // to empty and hidden after each suggestion refresh.
                            if (isEnhanceListSearch) {
                                _seasonalSearchLiveData.value = Triple(first = PillCarouselData.SeasonalPill(mutableListOf()),second = false,third = pillSeasonalTitle)
                                _trendingSearchLiveData.value = Pair(first = PillCarouselData.TrendingPill(mutableListOf()), second = false)
                            }
                        }
                    }
                }
        }
    }
    /**
     * The Triple holds the pills, a visibility flag and the heading. It starts empty and hidden
     * with the default seasonal heading; pillSeasonalTitle is already set here because it is
     * declared earlier.
     */
    private var _seasonalSearchLiveData = MutableLiveData<Triple<PillCarouselData.SeasonalPill,Boolean,String>>(
        Triple(PillCarouselData.SeasonalPill(mutableListOf()),false,pillSeasonalTitle)
    )
    /**
     * The Pair holds the trending pills and a visibility flag. It starts empty and hidden.
     */
    private var _trendingSearchLiveData = MutableLiveData<Pair<PillCarouselData.TrendingPill, Boolean>>(
        Pair(PillCarouselData.TrendingPill(mutableListOf()), false)
    )

    /**
     * Marks the last `Recent` and the last `Popular` suggestion.
     */
    internal fun updateLastItem() {
        // Indexes refer to the filtered suggestion rows, so headers don't shift them. For example,
        // rows R1, R2, P1, P2, P3 give lastRecentIndex 1 and lastPopularIndex 4, so R2 and P3 are
        // flagged and the rest cleared. A missing group gives -1, which matches no index.
        _searchSuggestionsList.value?.let { data ->
            val allItems = data.filterIsInstance<SearchSuggestionUiModel>()
            val lastRecentIndex = allItems.indexOfLast { it.isRecent }
            val lastPopularIndex = allItems.indexOfLast { !it.isRecent }

            allItems.forEachIndexed { fIndex, recentSearch ->
                recentSearch.isLastItem = (
                    fIndex == lastPopularIndex || fIndex == lastRecentIndex
                )

            }
        }
    }

    fun deleteSearchItem(data: SearchSuggestionUiModel) {
        // Works on a copy, so the published list stays unchanged until a new list is assigned or
        // reloaded.
        val finalList: MutableList<BaseUiModel> = mutableListOf<BaseUiModel>()
        finalList.addAll(_searchSuggestionsList.value ?: arrayListOf())

        val accessibilityEnabled =
            Utils.isAccessibilityEnabled(Settings.GetSingltone().appContext)
        // do NOT modify any item in the main list, only create a variable and update that
        val focusIndex = finalList.indexOfFirst { item -> item == data }
        // Removes only the first element equal to data. focusIndex was taken before the removal,
        // so it now points at the slot the following row moves into.
        finalList.remove(data)

        // True when no recent suggestion remains after the removal, for example when data was the
        // only recent row.
        val isRecentListEmpty = finalList
            .filterIsInstance<SearchSuggestionUiModel>()
            .firstOrNull { it.isRecent }.isNull()

        // The stored entry is deleted in the background. The on-screen list is updated at once
        // without waiting for that deletion.
        doInIo {
            com.gg.uma.feature.search.deleteSearchItem(data)
        }

        // remove suggestion header if any
        when (isRecentListEmpty) {
            // Once the last recent row is gone, the list shown is reloaded without headers, rather
            // than being set from finalList. Accessibility focus then moves to the first row.
            true -> {
                val headerIndex = finalList.indexOfFirst { model ->
                    model is SearchHeaderUiModel && model.title == Settings.GetSingltone().appContext.getString(R.string.recent)
                }
                if (headerIndex >= 0) finalList.removeAt(headerIndex)
                setSuggestionsData(doAddHeaders = false)
                if (accessibilityEnabled) {
                    _listADAFocus.value = 0
                }
            }

            // Otherwise the copy is published and the last-item flags are recomputed.
            // Accessibility focus goes to the index where the deleted row used to be.
            false -> {
                _searchSuggestionsList.value = finalList as ArrayList<BaseUiModel>
                updateLastItem()
                notifyPropertyChanged(BR.searchSuggestionsList)

                if (accessibilityEnabled) {
                    _listADAFocus.value = focusIndex
                }
            }
        }
    }

    fun searchProductsOrDeals(
        data: SearchSuggestionUiModel,
        isImeAction: Boolean = false,
        wellnessTagIndex: Int = 0,
        isFromWellnessTagPillClick: Boolean = false,
        isSeasonalPillClicked: Boolean = false,
        isFromAskAnything : Boolean = false,
        carouselData: CarouselUiModel<*>? = null
    ) {
        if (isToShowShimmerAndPlaceholderImage && !isDealsSearchExpEnabled) {
            showShimmerView = true
        }
        _onEditorActionDoneLiveData.value = true
        _handleKeypad.value = 2
        // A search is a deal search in three cases: a keyboard or deals-tab search with the DEALS
        // tab selected, a suggestion that carries a deal model, or a filter whose deals value is
        // "Y" in any case. For example, a keyboard search on the PRODUCTS tab for a plain term
        // with no filter gives false.
        val isDeal = ((isImeAction || isNavigatedFromDealsTab) && selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS) ||
            !data.dealUiModel.isNull() ||
            data.searchFilterModel?.deals.equals("Y", true)
        val bundle = Bundle().apply {
            putString("query", data.searchTermOriginal.toString())
            // List search without deals sends the typed query as is, even when it is empty.
            // Otherwise, an empty typed query falls back to the suggestion term.
            if (isEnhanceListSearch && !shouldSearchDeals) {
                putString("typeSearchKeyword", searchQuery)
                putBoolean("isProductListSearch", true)
            } else {
                putString(
                    "typeSearchKeyword",
                    searchQuery.ifEmpty { data.searchTermOriginal.toString() })
                putBoolean("isProductListSearch", false)
            }
            putBoolean("dealsTab", isDeal)
            putString("selectedSearchType", getSearchType(data, isImeAction))
            // Ask-anything searches carry carousel analytics only when carouselData is given. All
            // other searches carry the pill type string built by getPillType.
            if (isFromAskAnything) {
                putBoolean("isFromAskAnything", true)
                carouselData?.let {
                    putParcelable(
                        "searchResultsNavDataAnalytics",
                        NavDataForAnalytics(
                            it.carouselViewAllStr, it.carouselPosition,
                            it.listSize
                        )
                    )
                }
            } else {
                putParcelable(
                    "searchResultsNavDataAnalytics", NavDataForAnalytics(
                        getPillType(data, isSeasonalPillClicked = isSeasonalPillClicked)
                    )
                )
            }
            data.aisle?.let {
                putString("typeSearchAisle", it.toString())
            }
            data.searchFilterModel?.let { searchFilterModel ->
                putParcelable("typeSearchFilter", searchFilterModel)
            }
            putInt("wellNessTagIndex", wellnessTagIndex)
            putBoolean("wellNessTagPillClick", isFromWellnessTagPillClick)
            putInt("selectedItemPosition", itemPosition)
            data.searchSuggestionFilterUiModel?.let {
                putParcelable("selectedSuggestionFilter", it)
            }
            putBoolean("autoSuggestion", data.autoSuggestion )
        }

        screenNavigationLiveData.apply {
            value = ScreenNavigation(R.id.searchresults, bundle)
        }
        // This runs after the bundle is built, so "typeSearchKeyword" holds what the user typed
        // rather than the chosen term. The assignment goes through the setter, so a term of two or
        // more characters starts a new auto-suggest fetch.
        searchQuery = data.searchTermOriginal ?: ""
    }

    fun myListProductSwapSearchProductClicked(data: SearchSuggestionUiModel) {
        _handleKeypad.value = 2
        // Swap mode posts the chosen term for the list flow instead of navigating to the results
        // screen.
        _myListProductSwapSearchQuery.postValue(data.searchTermOriginal ?: "")
        searchQuery = data.searchTermOriginal ?: ""
    }

    fun performSearch(data: SearchSuggestionUiModel?) {
        // A null suggestion does nothing. Otherwise isMyListProductSwapSearch chooses between
        // publishing the term and navigating to results.
        data?.let {
            when (isMyListProductSwapSearch) {
                true -> myListProductSwapSearchProductClicked(it)
                false -> searchProductsOrDeals(it)
            }
        }
    }


    fun getSearchType(data: SearchSuggestionUiModel, isImeAction: Boolean = false): String {
        // Conditions are checked in order: a keyboard search outranks everything, and a deal
        // suggestion outranks the auto-suggestion flag. For example, a recent row in list search
        // with shouldSearchDeals false gives "internalsearch:listsearch:recently-searched", and
        // the same row in regular search gives "internalsearch:typeahead:recent".
        return when {
            isImeAction -> "internalsearch:standard"
            !data.dealUiModel.isNull() -> "internalsearch:typeahead:deals"
            data.autoSuggestion -> "internalsearch:typeahead:suggestion"
            data.isRecent -> {
                when (isEnhanceListSearch && !shouldSearchDeals) {
                    true -> "internalsearch:listsearch:recently-searched"
                    false -> "internalsearch:typeahead:recent"
                }
            }

            else -> {
                when (isEnhanceListSearch && !shouldSearchDeals) {
                    true -> "internalsearch:listsearch:currently-trending"
                    false -> "internalsearch:typeahead:popular"
                }
            }
        }
    }

    /**
     * Fetches the auto suggestions for the query, cancelling any pending request
     */
    fun fetchAutoSuggestions(query: String, shouldSearchDeals: Boolean = true) {
        // Cancelling before relaunching keeps only the job for the latest query in
        // searchAutoSuggestionsJob.
        searchAutoSuggestionsJob?.cancel()
        searchAutoSuggestionsJob = viewModelScope.launch(Dispatchers.IO) {
            startTimer("AutoSuggest View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            val finalList =
                arrayListOf<BaseUiModel>()
            // List search always asks without deals and without the experiment value, whatever the
            // shouldSearchDeals argument says.
            val response =
                if (!isEnhanceListSearch) {
                    searchUseCase.fetchAutoSuggestionsData(query, shouldSearchDeals, autoSuggestExp)
                } else {
                    searchUseCase.fetchAutoSuggestionsData(query, false)
                }

            val data = response.data as? ArrayList<*>
            // The announcement is made only when suggestions go from none shown to some, so
            // further typing doesn't repeat it.
            if (data != null && data.isNotEmpty()) {
                val message = _searchAutoSuggestionsList.value
                if (message == null || message.isEmpty()) {
                    Utils.sendAccessibilityMessage(
                        Settings.GetSingltone().appContext.getString(
                            R.string.showing_suggestions_cd
                        )
                    )
                }
            }

            //Building header item for suggestion
            if (this@SearchEntryViewModel.searchQuery.isNotEmpty() && showYourUsualsBuyItAgainLayout && data?.isNotEmpty() == true) {
                // The header text reads the current searchQuery property rather than the query
                // parameter. It is added only in the enhanced layout, and only when the response
                // has rows.
                finalList.add(
                    SearchHeaderUiModel(
                        context.getString(
                            R.string.label_search_for_other_items,
                            this@SearchEntryViewModel.searchQuery
                        )
                    )
                )
            }
            // Only the category and brand flag is passed. In regular search this yields at most
            // that campaign id; in enhanced list search it yields none, because isListSearch stays
            // false.
            getCampaignIdsForAdobeTargetNotifications(
                isForCategoryAndBrandInAutoSuggest = true
            ).let { campaignIds ->
                if (campaignIds.isNotEmpty()) {
                    ABTestingHelper.performAdobeTargetNotification(campaignIds)
                }
            }

            // When the response data is not an ArrayList, the posted list is empty, because the
            // header also needs data to be present.
            if (response.data is ArrayList<*>) {
                finalList.addAll(response.data as ArrayList<BaseUiModel>)
            }

            // postValue is used because the job runs on IO. The landing tracking value is posted
            // after every fetch that completes.
            _searchAutoSuggestionsList.postValue(finalList)
            trackAskAnythingLanding.postValue("srch-land-typed")
            notifyPropertyChanged(BR.searchAutoSuggestionsList)
            stopTimer("AutoSuggest View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    fun launchScanFromAnywhere() {
        _launchScanLiveData.postValue(true)
    }

    /**
     * Clears the search query
     */
    fun clearSearch() {
        // Assigning through the setter cancels any pending fetch and clears the suggestions, then
        // the purchase-history binding is refreshed.
        searchQuery = ""
        notifyPropertyChanged(BR.havePurchaseHistroyData)
    }

    /**
     * Clears the search query for my list product swap search
     */

    fun clearMyListProductSwapSearch() {
        // Clears the query through the setter and also resets the swap query that observers read.
        searchQuery = ""
        _myListProductSwapSearchQuery.postValue("")
    }

    /**
     * When the user hits the search/enter on the soft keypad
     */
    fun onEditActionClicked(isActionSearch: Boolean = false): Boolean {
        // Acts only on the search action with a non-empty query. It wraps the raw query in a
        // suggestion flagged as a keyboard action, so its search type is
        // "internalsearch:standard". The method returns false in every case.
        if (isActionSearch && searchQuery.isNotEmpty()) {
            searchProductsOrDeals(
                SearchSuggestionUiModel(searchQuery),
                isImeAction = true
            )
        }
        return false
    }

    /**
     * When the user hits the search icon on soft keypad for product list search which is swap search
     */
    fun onDoneActionClicked(): Boolean {
        // Posts the raw query, even when it is empty, and always returns true.
        _myListProductSwapSearchQuery.postValue(searchQuery)
        return true
    }

    fun onSearchTextFocusChange(hasFocus: Boolean = false, pullTrending: Boolean = false) {
        searchTextFocus = hasFocus
        // With pullTrending and focus both true, an empty query reloads suggestions with
        // doAddHeaders set to false, the negation of pullTrending.
        if (pullTrending && hasFocus) {
            if (searchQuery.isEmpty()) {
                setSuggestionsData(!pullTrending)
            }
        }
    }

    fun updateCartIconVisibility(){
        // This needs to run after isEnhanceListSearch is set, because the two computed bindable
        // getters read the value it publishes.
        _isEnhanceListSearchToBeShown.value =  isEnhanceListSearch
    }

    fun onSearchKeywordNavigation() {
        // Posts the back signal first, then clears the query and the suggestions.
        _onBackNavigationForKeywordRedirect.postValue(Unit)
        clearSearch()
    }

    fun getDontSubstituteBottomText(isProactiveSubsEnabled: Boolean): SpannableString {
        // When proactive substitutions are enabled the text is underlined; otherwise it is plain.
        return if (isProactiveSubsEnabled) context.getString(R.string.substitutionv2_dont_substitute_this).underline()
        else context.getString(R.string.substitutionv2_dont_substitute).asSpannableString()
    }

    fun fireProActiveSearchAnalytics(
        context: Context,
        searchQuery: String,
        autoPromptFromOrderConfirmation: Boolean
    ) {
        // The action name is "pro-subs-auto|search" when prompted from order confirmation, and
        // "pro-subs|search" otherwise. The message comes from getSFMessageForProSubs.
        AdobeAnalytics.trackAction(
            "${if (autoPromptFromOrderConfirmation) "pro-subs-auto" else "pro-subs"}|search",
            hashMapOf<DataKeys, Any>().apply {
                put(
                    DataKeys.USER_MESSAGES,
                    getSFMessageForProSubs(context, searchQuery, autoPromptFromOrderConfirmation)
                )
            })
    }

    fun updatedPopularPicksItem() {
        // The image URL and the picks are read from AEM support preferences. Mapping runs on IO
        // only when at least one pick exists, with four buttons per row.
        var imageUrl = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).popularPicksInfo?.imageUrl
        val filteredPopularPicks =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                .popularPicksInfo?.popularPicks
        if ((filteredPopularPicks?.size ?: 0) > 0) {
            doInIo {
                _popularPicksList.postValue(mapToPopularPickItemBtnModel(filteredPopularPicks!!,4, imageUrl))
            }
        }
    }



    companion object {
        fun getSFMessageForProSubs(
            context: Context,
            searchQuery: String,
            autoPromptFromOrderConfirmation: Boolean
        ): String {
            // The flag chooses between two string resources, each formatted with the query.
            return if (autoPromptFromOrderConfirmation) context.getString(R.string.pro_sub_auto_search, searchQuery)
            else context.getString(
                R.string.pro_subs_search,
                searchQuery
            )
        }
        const val CAROUSEL_RECENTVIEWED = "CAROUSEL_RECENTVIEWED"
    }


    /**
     * Queries a new MyListSyncProductRepositoryImpl rather than the injected one, passing the
     * free-form text item type.
     */
    suspend fun isFreeFormTextExistInDb(item: String): Int? {
        return MyListSyncProductRepositoryImpl().isFreeFormTextExist(item, MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue!!)
    }

    fun mapToPopularPickItemBtnModel(filteredPopularPicks: List<PopularPicks>, rowLimit : Int, imageUrl : String?): ArrayList<PopularPickItemRowModel> {
        // Map to rows of PopularPickBtnModel
        val namedPicks = filteredPopularPicks.filter { !it.name.isNullOrEmpty() }
        // Nameless picks are dropped before numbering, so content description positions count only
        // named picks. For example, names A, null, B give A as 1 of 2 and B as 2 of 2.
        val rows = namedPicks
            .mapIndexed { index, picks ->
                PopularPickBtnModel(
                    imageUrl = imageUrl ?: "",
                    name = picks.name ?: "",
                    contentDescription = String.format(
                        Settings.GetSingltone().appContext.getString(R.string.popular_picks_content_desc),
                        picks.name, index + 1, namedPicks.size
                    )
                )
            }
            .toMutableList()

        // The threshold checks the unfiltered size. For example, nine named picks with rowLimit 4
        // give rows of 4, 4 and 1, while three picks stay as a single row of 3.
        val chunkedRows = if (filteredPopularPicks.size >= 4) {
            rows.chunked(rowLimit)
        } else listOf(rows)

        // Empty rows are removed, so a list with no named picks maps to an empty result.
        return ArrayList(
            chunkedRows
                .filter { it.isNotEmpty() }
                .map { rowChunk ->
                    PopularPickItemRowModel(ArrayList(rowChunk))
                }
        )
    }

    fun getCarouselPlaceholder(id: String): Carousel{
        // Builds a LOADING carousel shown with the placeholder animation and item layout until
        // real items arrive.
        return Carousel(
            id = id,
            status = Carousel.Status.LOADING,
            loadingSettings = Carousel.LoadingSettings(
                com.dornerel.andztp.R.animator.core_ui_placeholder_animation,
                R.layout.carousel_item_placeholder_layout
            ),
            listLeftPadding = com.dornerel.andztp.R.dimen.padding_8,
            listRightPadding = com.dornerel.andztp.R.dimen.padding_8,
        )
    }
    fun getRecentViewedCarousel(id: String, title: String, list: List<*>, adapterSettings: Carousel.AdapterSettings): Carousel{
        // Builds a finished DONE carousel holding the given items, with 16 padding on every side.
        return Carousel(
            id = id,
            title = title,
            spacingDimenRes = 14.0f,
            textColor = com.obrelia.sdk.R.color.white,
            status = Carousel.Status.DONE,
            listItemSpacing = com.dornerel.andztp.R.dimen.padding_4,
            adapterSettings = adapterSettings,
            listLeftPadding = com.dornerel.andztp.R.dimen.padding_16,
            listRightPadding = com.dornerel.andztp.R.dimen.padding_16,
            listBottomPadding = com.dornerel.andztp.R.dimen.padding_16,
            listTopPadding = com.dornerel.andztp.R.dimen.padding_16,
            list = list
        )
    }

    fun getRecentlyViewProduct() {
        doInIo {
            // Null entries from the recently viewed store are dropped first.
            val mutablePdpList = recentlyViewProductRepository.getRecentlyViewProducts().filterNotNull().toMutableList()
            val filteredSyncList = myListSyncProductRepository.fetchAllFromMyListSyncDB()
            // Products already in list sync, matched by bpn, are removed before the limit is
            // applied, so at most 14 items remain.
            mutablePdpList.removeAll(mutablePdpList.filter { pdp -> filteredSyncList.any {sync -> pdp.bpn_Id == sync.bpn } })
            val recentViewItems = mutablePdpList.take(14)

            val uiModelList = recentViewItems.mapIndexed { index, productObject ->
                val imageUrl = Util.getImageUrl(ProductObject.ProductImageDimensions.CARD, mutablePdpList[index].bpn_Id)
                RecentViewedItemUiModel(productObject.bpn_Id, productObject.product_Title, imageUrl)
            }

            _recentViewedItemsLiveData.postValue(RecyclerDataWrapper(uiModelList.toMutableList()))
        }
    }

    fun addToProductList(
        bpnId: String,
        name: String,
        imageUrl: String,
        qty: Int,
    ) {
        doInIo {
            // The name is stored alongside the bpn. On FAILED, the repository message is posted,
            // or "Generic Error Action" when there is none.
            val data = listSyncEntity(bpnId, name, qty.toString())
            val resp = myListSyncProductRepository.addOrUpdateBPNToMyListSync(data)
            if (resp?.status == DataWrapper.STATUS.FAILED) {
                errorHandlerForListSyncAPILiveData.postValue(resp?.message ?: "Generic Error Action")
            }
        }
    }

    fun deleteFromProductList(bpnId: String) {
        doInIo {
            com.gg.uma.feature.search.deleteFromProductList(bpnId, this@SearchEntryViewModel)
        }
    }

    fun updateQuantityIntoDB(bpnId: String, qty: String) {
        doInIo {
            // Writes the same kind of entity with an empty name. Failures are reported the same
            // way as in addToProductList.
            val data = listSyncEntity(bpnId, "", qty)
            val resp = myListSyncProductRepository.addOrUpdateBPNToMyListSync(data)
            if (resp?.status == DataWrapper.STATUS.FAILED) {
                errorHandlerForListSyncAPILiveData.postValue(resp?.message ?: "Generic Error Action")
            }
        }
    }

    private fun listSyncEntity(bpnId: String, name: String, qty: String) = MyListSyncEntity().apply {
        // Every entry gets id "1", the actual product item type, an empty structId, and the
        // current epoch millis as text for updateDate.
        this.id = "1"
        this.bpn = bpnId
        this.itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue
        this.itemQuantity = if (qty.isNull()) "1" else qty
        this.structId = ""
        this.updateDate = System.currentTimeMillis().toString()
        this.name = name
    }

    fun getRecentlySearchedDataList(list: ArrayList<BaseUiModel>, maxRows: Int =2): PillCarouselData.RecentPill{
        // Only recent rows are kept, and each search term serves as the pill name, the content
        // description and the query.
        val data = list.filterIsInstance<SearchSuggestionUiModel>().filter { it.isRecent == true }.map {
            PillCarouselUiModel(
                pillName = it.searchTerm.toString(),
                contentDescription = it.searchTerm.toString(),
                query = it.searchTerm.toString()
            )
        }
        // Passes maxRows, which defaults to 2, and the screen width in pixels to
        // generateRecentPillData.
        return generateRecentPillData(data.toMutableList(), maxRows, Settings.GetSingltone().appContext.resources.displayMetrics.widthPixels)
    }

    fun getTrendingSearchDataList(list: ArrayList<BaseUiModel>): PillCarouselData.TrendingPill {
        val dataList = list.filterIsInstance<SearchSuggestionUiModel>().filter { it.isRecent == false }.map {
            PillCarouselUiModel(
                pillName = it.searchTerm.toString(),
                contentDescription = it.searchTerm.toString(),
                query = it.searchTerm.toString()
            )
        }
        return PillCarouselData.TrendingPill(dataList.toMutableList())
    }

    fun fetchTrendingSearchData() {
        doInIo {
            // The async call is awaited at once, so it runs in sequence just like a direct call.
            val response = async {
                fetchTrendingSearchResponse(this@SearchEntryViewModel)
            }.await()
            val pillCarouselTrendingData = mutableListOf<PillCarouselUiModel>()
            when(response?.status){
                Status.SUCCESS -> {
                    response?.data?.popularSearchesV2?.forEach { item ->
                        if(item.keyword.isNotNullOrEmpty()) {
                            pillCarouselTrendingData.add(
                                PillCarouselUiModel(
                                    pillName = item.keyword ?: "",
                                    contentDescription = item.keyword ?: "",
                                    pillImageUrl = item.image ?: "",
                                    query = item.keyword ?: ""
                                )
                            )
                        }
                    }
                    // The carousel is shown only when at least one pill was built. A null response
                    // or a non-success status posts an empty, hidden carousel.
                    _trendingSearchLiveData.postValue(Pair(first = PillCarouselData.TrendingPill(pillCarouselTrendingData), second = pillCarouselTrendingData.isNotEmpty()))
                }else -> {
                    _trendingSearchLiveData.postValue(Pair(first = PillCarouselData.TrendingPill(mutableListOf()), second = false))
                }
            }
        }
    }

    fun fetchSeasonalSearchData() {
        doInIo {
            val response = async {
                fetchSeasonalSearchResponse(this@SearchEntryViewModel)
            }.await()
            when(response?.status){
                Status.SUCCESS -> {
                    val pillCarouselSeasonalData = mutableListOf<PillCarouselUiModel>()
                    // Each seasonal pill needs a title, while its query may be empty. The heading
                    // comes from the response title and otherwise falls back to pillSeasonalTitle.
                    response?.data?.typeAhead?.seasonal?.forEach { item ->
                        if(item.title.isNotNullOrEmpty()) {
                            pillCarouselSeasonalData.add(
                                PillCarouselUiModel(
                                    pillName = item.title ?: "",
                                    contentDescription = item.title ?: "",
                                    query = item.query ?: "",
                                    pillImageUrl = item.appendedImageUrl
                                )
                            )
                        }
                    }
                    _seasonalSearchLiveData.postValue(Triple(PillCarouselData.SeasonalPill(pillCarouselSeasonalData), pillCarouselSeasonalData.isNotEmpty(), response?.data?.typeAhead?.title ?: pillSeasonalTitle))
                }else->{
                    _seasonalSearchLiveData.postValue(Triple(PillCarouselData.SeasonalPill(mutableListOf()), false, pillSeasonalTitle))
                }
            }
        }
    }

    fun clearRecentSearch(){
        doInIo {
            // Deletes all recent searches in the background. The displayed list is not reloaded
            // here.
            com.gg.uma.feature.search.clearRecentSearch()
        }
    }

    fun getImpressions(): String {
        // For example, with recent and popular rows present, empty seasonal pills and regular
        // search, the result is "uma-your-recent-searches,uma-trending". The order is always
        // recent, then seasonal, then popular.
        val pillRecentSelected =
            searchSuggestionsList.value?.filterIsInstance<SearchSuggestionUiModel>()?.firstOrNull { it.isRecent == true } != null
        val pillPopularSelected =
            searchSuggestionsList.value?.filterIsInstance<SearchSuggestionUiModel>()?.firstOrNull { !it.isRecent } != null
        val pillSeasonalSelected = seasonalSearchLiveData.value?.first?.dataList?.isNotEmpty()

        val result = mutableListOf<String>()

        if (pillRecentSelected) {
            result.add(if (!isEnhanceListSearch) "uma-your-recent-searches" else "uma-recently-searched")
        }
        if (pillSeasonalSelected == true) {
            result.add("uma-seasonal")
        }
        if (pillPopularSelected) {
            result.add(if (!isEnhanceListSearch) "uma-trending" else "uma-currently-trending")
        }
        return if (result.isNotEmpty()) result.joinToString(separator = ",") else ""
    }

    fun getPillType(data: SearchSuggestionUiModel, isSeasonalPillClicked: Boolean = false): String {
        // The result is the title, a colon and the term, with spaces turned into hyphens and
        // lowercased. For example, a title "A B" and the term "Milk Bread" give "a-b:milk-bread".
        // Seasonal clicks use the current seasonal heading, which can be null.
        val pn_prop_v31 = if (isEnhanceListSearch) {
            if (data.isRecent) context.getString(R.string.recent) else context.getString(R.string.popular)
        }else {
            if (data.isRecent) pillCarouselTitle else { if(isSeasonalPillClicked) seasonalSearchLiveData.value?.third else pillTrendingTitle }
        }
        return "$pn_prop_v31:${data.searchTermOriginal}".replace(" ","-").lowercase()
    }

    /**
     * Enhanced list search sends only the list campaign, when the list search asks for it and
     * the multi-list flag is on. Otherwise an id is added only when both the feature flag and the
     * matching request flag are set.
     */
    fun getCampaignIdsForAdobeTargetNotifications(
        isForCategoryAndBrandInAutoSuggest: Boolean = false,
        isForAskAnythingAI: Boolean = false,
        isListSearch: Boolean = false
    ): List<String> {
        val campaignIds = mutableListOf<String>()
        if (isEnhanceListSearch) {
            if (isListSearch && MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                campaignIds.add(ABTestingHelper.PrefetchLocation.PREFETCH_MULTI_LIST_FOUNDATION_WORK.campaignId)
            }
        } else {
            if (isCategoryAndBrandInAutoSuggestEnabled && isForCategoryAndBrandInAutoSuggest) {
                campaignIds.add(ABTestingHelper.PrefetchLocation.PREFETCH_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST.campaignId)
            }
            if (isAskAnythingAIEnabled && isForAskAnythingAI) {
                campaignIds.add(ABTestingHelper.PrefetchLocation.PREFETCH_ASK_ANYTHING_AI.campaignId)
            }
        }
        return campaignIds
    }

    class Factory(private val context: Context, isEnhanceListSearch: Boolean = false) :
        ViewModelProvider.Factory {
        /**
         * List search keeps 3 recent searches and regular search keeps 10; the limit is passed to
         * the search repository.
         */
        private val recentSearchLimit = if (isEnhanceListSearch) 3 else 10
        val dealsRepository =
            DealRepositoryImpl(
                context,
                UMASystemPreference.getInstance(context),
                RoomDataBaseProvider.getInstance(context).albertsonDataBase
            )
        /**
         * The use case combines the limited search repository with the deals repository built just
         * above.
         */
        private val searchUseCase = SearchUseCaseImpl(SearchRepositoryImpl(recentSearchLimit = recentSearchLimit), dealsRepository)
        val recentlyViewProductRepository = RecentlyViewProductRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideRecentlyViewProductDao())

        val buildListRepository =
            BuildListRepositoryImpl(
                RoomDataBaseProvider.getInstance(
                    context
                ).albertsonDataBase
            )

        private val myListSyncProductRepository = MyListSyncProductRepositoryImpl()

        /**
         * Each call returns a new SearchEntryViewModel that shares this factory's repositories.
         * The result is cast to T without checking modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchEntryViewModel(
                context,
                searchUseCase,
                recentlyViewProductRepository,
                buildListRepository,
                myListSyncProductRepository
            ) as T
        }
    }
}
