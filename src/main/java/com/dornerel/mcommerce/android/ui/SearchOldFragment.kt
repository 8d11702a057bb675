/*
 * Runs the product keyword search screen: a search box with a list of recent, popular and
 * typed-ahead suggestions, a paged product result list, a filter and sort dialog and a deals
 * toggle. Every search entry point (keyboard action, list row click, arguments, sort, filter or
 * toggle change) ends in searchApiCall. That method sends the shared params map, which holds the
 * rows, start, sort and fq_* filter entries. Its callback fills the product adapter, rebuilds
 * mFilterList, refreshes the recent-search list and reports analytics for the first page. Paging
 * depends on searchStartIndex, isLoading and isLastPage being reset before a new first page is
 * requested. Filter entries must be written by onFilterSelection before the request is sent.
 */
package com.dornerel.mcommerce.android.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseActivity
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.adapters.PopularListAdapter
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.RecentListAdapter
import com.dornerel.mcommerce.android.databinding.PlSearchResultLayoutBinding
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleSearchBloomKeyWords
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.tips.QuickAction
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel

import de.greenrobot.event.EventBus

import io.embrace.android.embracesdk.ViewSwazzledHooks

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Acts as its own click listener for the search bar and filter controls. It receives the dialog's
 * choices through onFilterSortSaved and sortByOption, and row taps from the recent list adapter.
 * It also hears the filter dialog's dismissal through onDismiss.
 */
class SearchOldFragment : BaseGalleryFragment(), View.OnClickListener,
    FilterSortListener, DeeplinkProtocol, RecentListAdapter.RecentSelectedListener,
    PopularListAdapter.PopularSelectedListener, DialogInterface.OnDismissListener {

    /**
     * Index into the sort option array of the last entry whose text contains "Search", found in
     * onCreateView; it stays 0 when none matches. Reset, back navigation and onDestroy write it
     * back into MainActivity.selectedSortPosition.
     */
    private var defaultSort: Int = 0
    private var isManualSortCall = false
    lateinit var binding: PlSearchResultLayoutBinding
    /**
     * Filter list built from the latest response by setFilterList, carrying each entry's selection
     * flag; the filter button passes it to the dialog. A search with neither brand nor aisle sets
     * it to null, so old selections are not merged into the next result.
     */
    private var mFilterList: ArrayList<FilterObject>? = null
    /**
     * Holds the first page of the current result as returned; it is cleared by the cancel button
     * and nulled at the start of each new search.
     */
    private var arrayProductObject: ArrayList<ProductObject>? = null
    private var arrayProductObjectSBA: ArrayList<ProductObject>? = null
    private var arrayProductObjectBOGO: ArrayList<ProductObject>? = null
    private var optionsMenu: Menu? = null
    private var thisFragment: SearchOldFragment? = null
    /**
     * Offset sent as the "start" parameter. A scroll raises it by one page, the response
     * overwrites it with the start the server reports, and each new search, sort, filter or toggle
     * change sets it back to 0.
     */
    private var searchStartIndex = 0
    /**
     * True only while a next page requested from onScrolled is in flight; first-page requests do
     * not set it.
     */
    private var isLoading = false
    /**
     * Set once total - start is no more than one page, which stops further scroll requests until a
     * new search resets it.
     */
    private var isLastPage = false
    /**
     * Page size sent as "rows"; the starting 25 is replaced by Utils.getMaxCountLimit in
     * onCreateView and onOrientationChanged.
     */
    private var SEARCH_LIMIT = 25
    /**
     * Request parameters shared by every search call. Each call sends the whole map as it stands,
     * so a sort or filter entry stays until something removes it. The keyboard action and the list
     * row clicks clear it before a fresh search.
     */
    private val params: MutableMap<String, String> = HashMap()
    /**
     * Last text seen by the text watcher, or the trimmed box text when a suggestion row is picked;
     * it is sent as SRCH_TYPED in first-page analytics.
     */
    private var typedSearchTerm: String? = null
    private val popularSearchesDB = PopularSearchesDBManager()
    /**
     * Picks the analytics type in onRecentClicked: the recent type while true, the suggestion type
     * otherwise.
     */
    var isRecent = true
    /**
     * Query used by paging, sort, the deals toggle and the filter dialog. onActivityCreated reads
     * it from the "searchterm" argument and onPause copies it from the search box.
     */
    var searchTerm: String? = null

    /**
     * Count of selected filter entries, recomputed by onFilterSelection and filterScreen and set
     * to 0 by a search with neither brand nor aisle.
     */
    private var filterCounter = 0
    private var searchTotal = 0

    /**
     * Analytics type of the last first-page response that got past the early return. The deals
     * toggle and onFilterSortSaved reuse it. A sort call passes an empty type, so after a sort it
     * is empty.
     */
    private var previousAnalyticsType: String = ""
    /**
     * Read from the "editCartToSearch" argument; only when true does setIsItemRemovedOrUpdated
     * post a fragment result.
     */
    private var isFromEditCart = false
    /**
     * Read from the "carousel_data" argument and sent as AEM_ZONE_ANALYTICS. When it is empty, a
     * first page with no analytics type and no change method ends before any reporting.
     */
    private var carouselData: String? = null
    /**
     * Set through setShowNoScannerResults. initViews then opens on the scanner no-result message,
     * and onActivityCreated tracks the scan-failed screen.
     */
    private var showNoScannerResults = false
    /**
     * Written only in filterScreen, set true when a brand or aisle is selected. While true, an
     * empty page keeps the list and filter bar instead of switching to the no-result view.
     */
    private var mIsFilterCall = false
    /**
     * Filter passed to the dialog as ARG_SELECTED_FILTER and reported by getSelectionMap;
     * onActivityCreated clears it before an argument-driven search.
     */
    private var mSelectedFilterObject: FilterObject? = null

    /**
     * One-shot flag: uncheckDealsToggle sets it just before unchecking, and the toggle listener
     * consumes it instead of starting its own search.
     */
    private var dealsProgrammaticallySwitched = false

    internal val mViewModel: SearchViewModel by viewModels()


    private var currentFragTAG: String? = "searchflow"

    /**
     * Builds the sort and filter part of the analytics map. SRCH_SORT always comes from
     * getSelectedSortOption. SRCH_FILTER is added only when a filter is selected, as the filter
     * type's label, a colon and the filter name.
     */
    private fun getSelectionMap(): Map<DataKeys, String> {
        val map: MutableMap<DataKeys, String> = java.util.HashMap()
        map[DataKeys.SRCH_SORT] = getSelectedSortOption()
        if (mSelectedFilterObject != null)
            map[DataKeys.SRCH_FILTER] = FilterAdapter.getFilterLabel(mSelectedFilterObject?.type)
                .toString() + ":" + mSelectedFilterObject?.name
        return map
    }


    /**
     * Length of the typed text at the moment a suggestion row is picked. It is sent once as
     * TYPED_SEARCH_COUNT with the suggestion-type report, then set back to 0.
     */
    private var typedSearchTermLength = 0

    private val callType = 600
    private var adapter: ProductAdapter? = null

    /**
     * The adapter for recent and popular list items
     */
    var adapterRecent: RecentListAdapter? = null

    /**
     * List containing the recent and popular items to be shown below
     */
    private var arrDisplaySearches: ArrayList<RecentSearchObject>? = null
    /**
     * Latest recent searches from the view model. Whether it is non-empty decides if a Recent
     * header is shown and how many popular searches are loaded.
     */
    private var arrRecentSearch: ArrayList<RecentSearchObject>? = null
    private var arrPopularSearches: ArrayList<RecentSearchObject>? = null
    /**
     * Set true once the recent list adapter is first built. While true, showHideSearchList keeps
     * the list hidden, but showOnlySuggestions can still show it.
     */
    internal var isFromProductDetailPage: Boolean = false

    /**
     * Limits for the recent and popular search lists
     */
    private val LIMIT = 3
    /**
     * Number of popular searches loaded when there are no recent searches; POPULAR_LIMIT applies
     * when there are some.
     */
    private val LIST_LIMIT = 10
    private val POPULAR_LIMIT = 5

    /**
     * Selection and arguments for the recent and popular search DB queries
     */
    val SQL_SELECTION: String? = null
    var SQL_SELECTIONARG: Array<String>? = null
    /**
     * When false, the next text change skips the suggestion request, and the watcher sets it back
     * to true, so it suppresses exactly one change.
     */
    internal var callSuggestion = true

    var badgeCountLayout: FrameLayout? = null
    private val mBaseDBManager = BaseDBManager()

    /**
     * The filter dialog currently open, or null; onDismiss clears it, and the filter button will
     * not open a second one while it is showing.
     */
    private var filterDialogFragment: FilterSortDialogFragment? = null

    /**
     * Starts with an empty Bundle, so the keyboard action can put "searchterm" and
     * onActivityCreated can read arguments without a caller having set any.
     */
    init {
        arguments = Bundle()
    }

    /**
     * Reloads popular searches from the database, sized by whether recent searches exist. It then
     * refills arrDisplaySearches in place and passes it to the adapter with the term before
     * updating visibility. Example: two recent searches give [Recent header, r1, r2, Popular
     * header, up to five popular rows]; none give [Popular header, up to ten rows].
     */
    private fun refreshSearchAdapters(searchTerm: String?) {

        arrPopularSearches = popularSearchesDB.getAllPopularSearch(
            SQL_SELECTION,
            SQL_SELECTIONARG,
            if (arrRecentSearch != null && !arrRecentSearch!!.isEmpty()) POPULAR_LIMIT else LIST_LIMIT
        )

        // The list is cleared in place rather than replaced; while arrDisplaySearches is still
        // null, every add is skipped and the adapter is left untouched.
        arrDisplaySearches?.clear()

        if (arrRecentSearch != null && !arrRecentSearch!!.isEmpty()) {
            arrDisplaySearches?.add(createHeader(getString(R.string.recent)))
            arrDisplaySearches?.addAll(arrRecentSearch!!)
        }

        arrDisplaySearches?.add(createHeader(getString(R.string.popular)))
        arrPopularSearches?.let { arrDisplaySearches?.addAll(it) }
        // A null term is passed as "".
        arrDisplaySearches?.let { adapterRecent?.updateData(it, searchTerm.orEmpty()) }
        showHideSearchList()
    }

    private fun createHeader(headerType: String): RecentSearchObject {
        val header = RecentSearchObject()
        header.searchString = headerType
        header.isHeader = true
        return header
    }

    private fun initSearchList() {
        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "")
    }

    /**
     * Hidden when the adapter has no rows or once isFromProductDetailPage is set; shown otherwise.
     */
    private fun showHideSearchList() {
        binding.searchLayout.rvRecentList.visibility =
            if (adapterRecent?.itemCount == 0 || isFromProductDetailPage) View.GONE else View.VISIBLE
    }

    fun showOnlySuggestions() {
        binding.searchLayout.rvRecentList.visibility = View.VISIBLE
    }

    /**
     * Requests autocomplete rows for s. Each non-empty query becomes a row with isItemRecent true,
     * so a tap goes to the first branch of onRecentClicked. If the search box is empty by the time
     * the response arrives, the rows are dropped, so a reply for text already erased never shows.
     */
    fun makeSuggestionCall(s: String) {
        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<List<Suggestion>?> {
                override fun onSuccess(suggestions: List<Suggestion>?) {
                    if (suggestions != null && suggestions.isNotEmpty()) {
                        val text = binding.searchLayout.editSearch.text
                        if (text != null && text.isNotEmpty()) {
                            val list = ArrayList<RecentSearchObject>()
                            for (i in suggestions.indices) {
                                if (!TextUtils.isEmpty(suggestions[i].query)) {
                                    val suggestionItem = RecentSearchObject()
                                    suggestionItem.searchString = suggestions[i].query
                                    suggestionItem.isRecent = false
                                    suggestionItem.isItemRecent = true
                                    list.add(suggestionItem)
                                    // The first suggestion also lists up to three of its aisles
                                    val filters = suggestions[0].filters
                                    // The filters of the first suggestion are read on every pass
                                    // but used only when i is 0, so aisle rows follow the first
                                    // query only.
                                    if (filters != null && i == 0 && filters.isNotEmpty()) {
                                        var aisleCount = 0
                                        for (filter in filters) {
                                            if (!TextUtils.isEmpty(filter.value)) {
                                                val aisleItem = RecentSearchObject()
                                                aisleItem.searchString = suggestions[i].query
                                                aisleItem.isRecent = false
                                                aisleItem.isItemRecent = true
                                                aisleItem.aisle = filter.value
                                                list.add(aisleItem)
                                                // Trace: the first aisle row raises aisleCount to 1
                                                // and the second to 2. The third row is added, sees
                                                // 2 and breaks, so at most three aisle rows follow.
                                                // Filters with empty values are skipped without
                                                // counting.
                                                if (aisleCount >= 2) {
                                                    break
                                                }
                                                aisleCount++
                                            }
                                        }
                                    }
                                }
                            }
                            // The rows are passed with searchTerm, the last searched query, rather
                            // than the typed text. With no searched term yet or no adapter, the
                            // rows are built but not handed over.
                            val term = searchTerm
                            if (term != null && adapterRecent != null) {
                                adapterRecent?.updateData(list, term)
                            }
                            // Shows the list even while isFromProductDetailPage would keep
                            // showHideSearchList hiding it.
                            showOnlySuggestions()
                        }
                    }
                }

                // Failures are only logged; the list keeps whatever rows it had.
                override fun onError(error: NetworkError) {
                    LogAdapter.debug(TAG, "onError: $error")
                }
            }).handleAutoCompleteEnhanced(s).startNwConnection()
    }

    /**
     * Starts a search from the first page. It drops the three product lists and resets the paging
     * fields. A search with neither brand nor aisle also drops the filter list and its count. An
     * aisle, for example from a suggestion's aisle row, becomes the only filter, and the call is
     * marked as a filter change.
     */
    private fun makeSearchCall(
        searchTerm: String?,
        brand: String?,
        aisle: String?,
        analyticsType: String = ""
    ) {
        if (TextUtils.isEmpty(brand) && TextUtils.isEmpty(aisle)) {
            mFilterList = null
            filterCounter = 0
        }
        arrayProductObjectSBA = null
        arrayProductObject = null
        arrayProductObjectBOGO = null
        searchStartIndex = 0
        searchTotal = 0
        isLastPage = false
        // Example: an aisle row "Snacks" builds one selected aisle filter. onFilterSelection then
        // sets fq_1 to departmentName:"Snacks", plus fq_4 if deals is on and fq_5 unless
        // out-of-stock items are included. The analytics type is not passed on this path, so its
        // first page is reported only as a filter action.
        if (!TextUtils.isEmpty(aisle)) {
            mFilterList = null
            val aisleFilter =
                FilterObject.FilterObjectBuilder(aisle, FilterType.FILTER_AISLE_NAME, true).build()
            val list = ArrayList<FilterObject>()
            list.add(aisleFilter)
            onFilterSelection(list)
            searchApiCall(searchTerm, "", FilterSortDialogFragment.CHANGED_METHOD.FILTER)
        } else {
            searchApiCall(searchTerm, analyticsType)
        }
    }

    /**
     * Writes the page size and offset into params, shows the inline progress bar and starts the
     * keyword request with whatever sort and filter entries the map holds. changedMethod and
     * analyticsType only shape the analytics sent for the first page.
     */
    private fun searchApiCall(
        searchTerm: String?,
        analyticsType: String,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD = FilterSortDialogFragment.CHANGED_METHOD.NONE
    ) {
        params["rows"] = SEARCH_LIMIT.toString()
        params["start"] = searchStartIndex.toString()
        binding.suggestionRecycleview.progressBarLoading.visibility = View.VISIBLE
        (NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object : HandleSearchBloomKeyWords.SearchByKeywordsBloomDelegate {
                override fun onSearchCompleted(
                    query: String,
                    isCorrected: Boolean,
                    foundProducts: List<ProductObject>,
                    foundBrands: List<Brand>,
                    foundAisles: List<DepartmentName>,
                    foundNutrition: List<Nutrition>,
                    foundPriceRange: List<PriceRange>,
                    total: Int,
                    start: Int
                ) {
                    // All handling is moved to the UI thread before any view or field is touched.
                    activity.runOnUiThread {
                        // The response can arrive after the fragment was removed or hidden. In
                        // that case it is dropped: a dropped next page is requested again on a
                        // later scroll, and the progress dialog is closed.
                        if (!isAdded || !isVisible) {
                            dropPendingPage()
                            endProgressDialog()
                            return@runOnUiThread
                        }
                        // The server's total and start replace the local values; a start of 0
                        // marks a first page, which rebuilds the adapter and sends analytics.
                        searchTotal = total
                        searchStartIndex = start
                        isLoading = false
                        binding.suggestionRecycleview.progressBarLoading.visibility = View.GONE
                        // An empty page shows the no-result view only when neither a filter call
                        // nor the deals toggle is active. With either one active, the filter bar
                        // stays visible so the user can loosen the selection.
                        if (!mIsFilterCall && foundProducts.isEmpty()
                            && !binding.filterSortLayout.dealsToggle.isChecked
                        ) {
                            showNoResultView()
                        } else {
                            // With accessibility on, a dialog present and no deals tooltip
                            // pending, closing the dialog moves focus to the result count after
                            // 500 ms. This sets the dialog's dismiss listener.
                            if (isAccessibilityEnabled() && dialog != null
                                && !mViewModel.isDealsToggleTooltipEnabled
                            ) {
                                dialog.setOnDismissListener {
                                    val tvResults = binding.filterSortLayout.tvResults
                                    tvResults.postDelayed({
                                        tvResults.clearFocus()
                                        tvResults.requestFocus()
                                        tvResults.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                                        tvResults.isFocusableInTouchMode = true
                                    }, 500L)
                                }
                            }
                            // The no-deals banner appears only for an empty first page while the
                            // deals toggle is on; any other response hides it.
                            if (start == 0 && binding.filterSortLayout.dealsToggle.isChecked
                                && foundProducts.isEmpty()
                            ) {
                                binding.noDealsAvailableLayout.visibility = View.VISIBLE
                            } else {
                                binding.noDealsAvailableLayout.visibility = View.GONE
                            }
                            val list = ArrayList<ProductObject>(foundProducts)
                            // A first page gets a new adapter, attached to the list, so earlier
                            // results are discarded. Later pages are parsed and appended to the
                            // adapter's existing product list, which the cast requires to be
                            // mutable.
                            if (start == 0) {
                                adapter = ProductAdapter(activity.viewModel, activity.productListener)
                                adapter?.let {
                                    arrayProductObject = list
                                    it.setData(ProductModel.parse(list))
                                }
                                binding.suggestionRecycleview.recyclerView.adapter = adapter
                            } else {
                                val products = adapter?.products as MutableList<ProductModel>
                                products.addAll(ProductModel.parse(foundProducts))
                                adapter?.setData(products)
                            }
                            getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "")
                            hideNoResultView()
                            // Example with SEARCH_LIMIT 25 and total 60: start 0 leaves 60 and
                            // start 25 leaves 35, both more than a page. Start 50 leaves 10, so
                            // isLastPage becomes true.
                            if (total - start <= SEARCH_LIMIT) {
                                isLastPage = true
                            }
                            // Keep an aisle picked from a suggestion selected in the filter list
                            val filterFromAutoSuggest: FilterObject? =
                                if (mFilterList == null && params.containsKey(PARAM_FQ1)) {
                                    // Example: fq_1 of departmentName:"Snacks" loses the prefix,
                                    // then the quotes, leaving Snacks, which setFilterList then
                                    // marks selected. This runs only when mFilterList is null, as
                                    // after the aisle path of makeSearchCall.
                                    val aisleName = params[PARAM_FQ1]
                                        ?.let { Regex(FILTER_FQ1).replaceFirst(it, "") }
                                        ?.let { Regex("\"").replace(it, "") }
                                    FilterObject.FilterObjectBuilder(
                                        aisleName,
                                        FilterType.FILTER_AISLE_NAME,
                                        true
                                    ).build()
                                } else {
                                    null
                                }
                            // Rebuilds mFilterList from the facets of this response, keeping
                            // earlier selections and the aisle above.
                            setFilterList(
                                foundAisles,
                                foundBrands,
                                foundNutrition,
                                foundPriceRange,
                                filterFromAutoSuggest
                            )
                            adapter?.notifyDataSetChanged()
                            mViewModel.isSearchResultsLoadedOnce = true
                            mViewModel.notifyPropertyChanged(379)
                        }
                        // After 500 ms, for empty and non-empty results alike, closes the progress
                        // dialog. If enabled, it also shows the deals toggle tooltip, which
                        // returns focus to the result count on dismissal when accessibility is on.
                        Handler().postDelayed({
                            activity.runOnUiThread {
                                endProgressDialog()
                                if (mViewModel.isDealsToggleTooltipEnabled) {
                                    val onDismissListener = object : QuickAction.OnDismissListener {
                                        override fun onDismiss() {
                                            if (isAccessibilityEnabled()) {
                                                binding.filterSortLayout.tvResults.requestFocus()
                                            }
                                        }
                                    }
                                    TooltipUtil.showDealsToggleTooltip(
                                        onDismissListener,
                                        null,
                                        binding.filterSortLayout.dealsToggle,
                                        binding.filterSortLayout.dealsToggleContainer,
                                        null,
                                        TooltipUtil.FROM.SEARCH
                                    )
                                }
                            }
                        }, 500L)
                        // Only queries that found something are stored as recent searches.
                        if (total > 0) {
                            addSearchTermToDB(query)
                        }
                        // Reloads recent searches with the query as the term for the refreshed
                        // list.
                        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, query)
                        // Example: total 12 for "milk" shows 12 results for "milk". The label is
                        // set even for an empty result, where the no-result view hides it.
                        updateResultCount(total, query)
                        // Analytics are sent for the first page only.
                        if (start == 0) {
                            // With no analytics type and no change method, an empty carouselData
                            // ends here. Otherwise previousAnalyticsType becomes empty and none of
                            // the type branches below match.
                            if (analyticsType.isEmpty()
                                && changedMethod == FilterSortDialogFragment.CHANGED_METHOD.NONE
                            ) {
                                val data = carouselData
                                if (data == null || data.isEmpty()) {
                                    return@runOnUiThread
                                }
                            }
                            // Remembered so the deals toggle and the filter dialog can repeat the
                            // same analytics type on their own first pages.
                            previousAnalyticsType = analyticsType
                            // Shared fields for every type: term, total, whether anything was
                            // found, the active filter types and the typed text.
                            val map = AnalyticsReporter.mapWith(DataKeys.SRCH_TERM, query)
                                    as HashMap<DataKeys, Any?>
                            map[DataKeys.SRCH_COUNT] = total
                            map[DataKeys.SRCH_ACTION] =
                                if (total == 0) SEARCH_NO_RESULTS_ACTION else SEARCH_RESULTS_ACTION
                            map[DataKeys.SRCH_FILTER_TYPE] = filterTypes
                            if (typedSearchTerm != null) {
                                map[DataKeys.SRCH_TYPED] = typedSearchTerm
                            }
                            // Each of the four type branches does the same thing in modify-order
                            // mode: it tracks the edit-order results screen without the map.
                            // Otherwise it adds the auto-search flag, the type and the carousel
                            // data and tracks the results screen. This standard branch marks the
                            // search as not automatic and sends the box text as typed text.
                            if (analyticsType.isNotEmpty()
                                && analyticsType.equals(SEARCH_STANDARD_TYPE, ignoreCase = true)
                            ) {
                                if (MainActivity.isInModifyOrderMode() == true) {
                                    AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
                                } else {
                                    map[DataKeys.AUTO_SEARCH_FLAG] = "false"
                                    map[DataKeys.SRCH_TYPE] = analyticsType
                                    map[DataKeys.SRCH_TYPED] =
                                        binding.searchLayout.editSearch.text.toString()
                                    map[DataKeys.SRCH_ACTION] =
                                        if (total == 0) SEARCH_NO_RESULTS_ACTION else SEARCH_RESULTS_ACTION
                                    map[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                                    AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map)
                                }
                            }
                            if (analyticsType.isNotEmpty()
                                && analyticsType.equals(SEARCH_TYPEAHEAD_RECENT_TYPE, ignoreCase = true)
                            ) {
                                if (MainActivity.isInModifyOrderMode() == true) {
                                    AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
                                } else {
                                    map[DataKeys.AUTO_SEARCH_FLAG] = "true"
                                    map[DataKeys.SRCH_TYPE] = analyticsType
                                    map[DataKeys.SRCH_ACTION] =
                                        if (total == 0) SEARCH_NO_RESULTS_ACTION else SEARCH_RESULTS_ACTION
                                    map[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                                    AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map)
                                }
                            }
                            if (analyticsType.isNotEmpty()
                                && analyticsType.equals(SEARCH_TYPEAHEAD_POPULAR_TYPE, ignoreCase = true)
                            ) {
                                if (MainActivity.isInModifyOrderMode() == true) {
                                    AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
                                } else {
                                    map[DataKeys.AUTO_SEARCH_FLAG] = "true"
                                    map[DataKeys.SRCH_TYPE] = analyticsType
                                    map[DataKeys.SRCH_ACTION] =
                                        if (total == 0) SEARCH_NO_RESULTS_ACTION else SEARCH_RESULTS_ACTION
                                    map[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                                    AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map)
                                }
                            }
                            // The suggestion branch also sends how many characters had been typed,
                            // then resets that count so it is reported once.
                            if (analyticsType.isNotEmpty()
                                && analyticsType.equals(SEARCH_TYPEAHEAD_SUGGESTION_TYPE, ignoreCase = true)
                            ) {
                                if (MainActivity.isInModifyOrderMode() == true) {
                                    AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
                                } else {
                                    map[DataKeys.AUTO_SEARCH_FLAG] = "true"
                                    map[DataKeys.TYPED_SEARCH_COUNT] = typedSearchTermLength
                                    map[DataKeys.SRCH_TYPE] = analyticsType
                                    map[DataKeys.SRCH_ACTION] =
                                        if (total != 0) SEARCH_RESULTS_ACTION else SEARCH_NO_RESULTS_ACTION
                                    map[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
                                    AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_RESULTS, map)
                                    typedSearchTermLength = 0
                                }
                            }
                            // A sort or filter change adds the current selection to the map and
                            // reports the sort action, the filter action, or both. This comes in
                            // addition to any results tracking above, for example when the deals
                            // toggle repeats a previous analytics type.
                            if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
                                map.putAll(getSelectionMap())
                                when (changedMethod) {
                                    FilterSortDialogFragment.CHANGED_METHOD.SORT -> {
                                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map)
                                    }
                                    FilterSortDialogFragment.CHANGED_METHOD.FILTER -> {
                                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map)
                                    }
                                    FilterSortDialogFragment.CHANGED_METHOD.FILTER_SORT -> {
                                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, map)
                                        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, map)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }

                // On failure, the page step is undone, the spinner and dialog are closed and the
                // shown results stay as they were.
                override fun onError(error: NetworkError) {
                    activity.runOnUiThread {
                        Log.d(TAG, "onError: $error")
                        dropPendingPage()
                        binding.suggestionRecycleview.progressBarLoading.visibility = View.GONE
                        endProgressDialog()
                    }
                }
            }) as GeneralNetworkFactory).searchBloomKeyWords(params, searchTerm).startNwConnection()
    }

    /**
     * Undoes the page step taken in onScrolled for a response that is dropped or failed, so the
     * same next page is requested again on a later scroll.
     */
    private fun dropPendingPage() {
        // Example with SEARCH_LIMIT 25: a scroll moved the start from 25 to 50, then the request
        // failed, so the start goes back to 25 and the next scroll asks for 50 again. First-page
        // requests never set isLoading, so their start is left alone.
        if (isLoading && searchStartIndex >= SEARCH_LIMIT) searchStartIndex -= SEARCH_LIMIT
        isLoading = false
    }

    /**
     * Inflates the data-bound layout and binds the view model. It fixes the page size, picks the
     * default sort index from the option texts, then wires the views in initViews.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pl_search_result_layout,
            container,
            false
        )
        binding.viewModel = mViewModel
        SEARCH_LIMIT = Utils.getMaxCountLimit(SEARCH_LIMIT, false)
        val sortOptions = getSortOptions()
        // Every option containing "Search" overwrites defaultSort, so the last such option wins.
        for (i in sortOptions.indices) {
            if (sortOptions[i].contains("Search")) {
                defaultSort = i
            }
        }
        LogAdapter.verbose(TAG, "DEFAULT SORT OPTION $defaultSort")
        initViews(binding.root)
        return binding.root
    }

    /**
     * Wires the screen. It sets the title and sort options and applies the default sort, then
     * starts the recent-search observer and forces the keyboard open. After that it attaches the
     * touch, focus, scroll, text, keyboard-action, click and deals-toggle listeners. Finally it
     * applies a sort change pending in MainActivity and, when requested, the scanner no-result
     * state.
     */
    override fun initViews(mRootView: View) {
        super.initViews(mRootView)
        thisFragment = this
        actionBar!!.title = getString(R.string.search_results_title)
        // The host must be a MainActivity; the cast throws otherwise.
        this.activity = getActivity() as MainActivity
        setOptions(this.activity.resources.getStringArray(R.array.sort_values_for_search_bloomique))
        badgeCountLayout = binding.searchLayout.constraintBadge
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.filterSortLayout.filterContainer,
            this
        )
        (getActivity() as MainActivity?)?.selectedSortPosition = defaultSort
        sortByOption(defaultSort, null)
        initSearchList()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        // Touching the box moves the cursor to the end and shows the suggestion area in place of
        // the search actions. Returning false lets the EditText handle the touch as usual.
        binding.searchLayout.editSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.searchLayout.editSearch.text != null)
                    binding.searchLayout.editSearch.setSelection(binding.searchLayout.editSearch.text!!.length)
                binding.searchLayout.editSearch.isCursorVisible = true
                binding.searchLayout.termsLayout.visibility = View.VISIBLE
                binding.searchLayout.llSearchActions.visibility = View.GONE
            }
            false
        }

        // Gaining focus while the box holds non-blank text performs a cancel click. That clears
        // the text, the results and the filter bar, so returning to the box after a search starts
        // over.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            binding.searchLayout.editSearch,
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!TextUtils.isEmpty(binding.searchLayout.editSearch.text.toString()
                            .trim { it <= ' ' })
                    ) {
                        binding.searchLayout.imageCancel.performClick()
                    }
                }
            })

        val recyclerView = binding.suggestionRecycleview.recyclerView
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // True once the last item is on screen; see isLast.
                    val lastPage = isLast(recyclerView)
                    // isLoading is set before the request and cleared in onSearchCompleted or
                    // onError, so repeated scroll callbacks do not fire the same page twice. The
                    // start index goes up by one page here, and the response overwrites it with
                    // the start the server reports.
                    if (lastPage && !isLoading && !isLastPage) {
                        isLoading = true
                        searchStartIndex += SEARCH_LIMIT
                        searchApiCall(searchTerm, "")
                    }
                }
            })
            recyclerView.setupFlexibleList(false, false, recyclerView.width)
        }


        InstrumentationCallbacks.setOnClickListenerCalled(binding.searchLayout.imageBack, this)

        binding.searchLayout.run {
            editSearch.showSoftInputOnFocus = true
            // Typing hides the result list and count and shows the cancel icon in place of the
            // scan icon. Emptying the box also hides the search actions and filter bar.
            binding.searchLayout.editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    typedSearchTerm = charSequence.toString()
                    if (binding.filterSortLayout.tvResults != null
                        && binding.suggestionRecycleview.recyclerView != null
                        && binding.suggestionRecycleview.recyclerView.visibility == View.VISIBLE
                    ) {
                        binding.filterSortLayout.tvResults.visibility = View.GONE
                        binding.suggestionRecycleview.recyclerView.visibility = View.GONE
                    }
                    // hideNoResultView makes the result list and filter bar visible again, and the
                    // filter bar is hidden right after.
                    if (TextUtils.isEmpty(binding.searchLayout.editSearch.text)) {
                        hideNoResultView()
                        binding.searchLayout.llSearchActions.visibility = View.GONE
                        binding.llFilterSort.visibility = View.GONE
                    } else {
                        binding.searchLayout.llSearchActions.visibility = View.VISIBLE
                    }
                    binding.searchLayout.imageScanBtn.visibility = View.GONE
                    binding.searchLayout.imageCancel.visibility = View.VISIBLE
                    // An empty box still sends a request, but its rows are dropped in onSuccess
                    // because the box is empty.
                    if (callSuggestion) {
                        makeSuggestionCall(
                            binding.searchLayout.editSearch.text
                                .toString()
                        )
                    }
                    callSuggestion = true
                    tvCancelSearch.visibility = View.VISIBLE
                }

                // A blank box shows or hides the recent list through showHideSearchList; non-blank
                // text keeps the cancel text visible.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().trim { it <= ' ' }.isNotEmpty()) {
                        tvCancelSearch.visibility = View.VISIBLE
                    } else {
                        showHideSearchList()
                    }
                }
            })
            // Any of GO, SEARCH, NEXT or DONE with non-empty text starts a standard search. Sort
            // is reset and params cleared, so no earlier sort or filter entry is sent. The deals
            // toggle is unchecked silently before the search so it does not start a second one.
            // Returning false leaves the keyboard's default handling in place.
            editSearch.setOnEditorActionListener { v, actionId, _ ->
                if ((actionId == EditorInfo.IME_ACTION_GO
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_DONE)
                    && !TextUtils.isEmpty(v.text)
                ) {
                    resetSort()
                    params.clear()
                    // Stored in arguments so onActivityCreated repeats this search if the view is
                    // created again.
                    thisFragment?.arguments?.putString("searchterm", v.text.toString())
                    searchTerm = v.text.toString()
                    editSearch.clearFocus()
                    binding.searchLayout.termsLayout.visibility = View.GONE
                    val mainActivity: MainActivity? = getActivity() as MainActivity?
                    mainActivity?.selectedSortPosition = defaultSort
                    if (editSearch.text != null) editSearch.setSelection(editSearch.text!!.length)
                    hideKeyboard()
                    editSearch.isCursorVisible = false
                    uncheckDealsToggle()
                    makeSearchCall(v.text.toString(), "", "", SEARCH_STANDARD_TYPE)
                    getAllRecentSearchFromDb(
                        SQL_SELECTION,
                        SQL_SELECTIONARG,
                        LIMIT,
                        editSearch.text.toString()
                    )
                }
                false
            }
        }

        InstrumentationCallbacks.setOnClickListenerCalled(binding.searchLayout.imageScanBtn, this)
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.searchLayout.tvCancelSearch, this
        )
        badgeCountLayout?.let { InstrumentationCallbacks.setOnClickListenerCalled(it, this) }
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.searchLayout.constraintBadge,
            this
        )
        binding.searchLayout.imageCancel.visibility = View.GONE
        InstrumentationCallbacks.setOnClickListenerCalled(
            binding.searchLayout.imageCancel, this
        )

        // A sort chosen elsewhere and flagged in MainActivity is applied as soon as the views
        // exist.
        val mainActivity: MainActivity? = getActivity() as MainActivity?

        if (mainActivity != null && mainActivity.isValueChanged) {
            sortByOption(mainActivity.selectedSortPosition)
        }

        binding.filterSortLayout.run {
            dealsToggleContainer.visibility = View.VISIBLE
            // A user change removes the deals filter or sets fq_4 to offerType:"Y", resets paging
            // and reruns the current term as a filter change. Other filters and the sort stay in
            // params. A change made by uncheckDealsToggle only clears its flag.
            dealsToggle.setOnCheckedChangeListener { _, isChecked ->
                if (dealsProgrammaticallySwitched) {
                    dealsProgrammaticallySwitched = false
                } else {
                    params.remove(PARAM_FQ4)
                    if (isChecked) {
                        params[PARAM_FQ4] = FILTER_FQ4 + "\"Y\""
                    }
                    searchStartIndex = 0
                    isLastPage = false
                    searchTotal = 0
                    searchApiCall(
                        searchTerm,
                        previousAnalyticsType,
                        FilterSortDialogFragment.CHANGED_METHOD.FILTER
                    )
                }
            }
        }

        // Touching the suggestion list hides the keyboard; returning false lets the list still
        // scroll and take taps.
        binding.searchLayout.rvRecentList.setOnTouchListener { _, _ ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = binding.searchLayout.editSearch.windowToken
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            false
        }

        // Scanner no-result mode replaces the suggestions with the empty state and its scanner
        // text and moves focus to that text. The keyboard is hidden on a posted message, so it
        // runs after the forced keyboard toggle earlier in this method.
        if (showNoScannerResults) {
            binding.searchLayout.termsLayout.visibility = View.GONE
            showNoResultView()
            binding.searchResultsEmptyLayout.noResultTitle.text =
                getString(R.string.search_no_results_found)
            binding.searchResultsEmptyLayout.noResultParagraph.run {
                text = getString(R.string.search_no_results_scanner_paragraph)
                requestFocus()
            }
            binding.searchLayout.editSearch.run {
                clearFocus()
                isCursorVisible = false
            }
            Handler().post { hideKeyboard() }
        }
    }

    override fun getPushSection(): String {
        return "magicalPush"
    }

    override fun fetchData() {
    }

    // Comma-separated filter types currently applied to the search
    private val filterTypes: String
        get() {
            // The set removes duplicates but fixes no order. fq_0 and fq_4 present give
            // "brand,deals" or "deals,brand"; no filter entries give "".
            val typeSet = HashSet<String>()
            if (params.containsKey(PARAM_FQ0)) typeSet.add(
                FILTER_TYPE_BRAND
            )
            if (params.containsKey(PARAM_FQ1)) typeSet.add(
                FILTER_TYPE_DEPARTMENT
            )
            if (params.containsKey(PARAM_FQ2)) typeSet.add(
                FILTER_TYPE_NUTRITION
            )
            if (params.containsKey(PARAM_FQ3)) typeSet.add(
                FILTER_TYPE_PRICE
            )
            if (params.containsKey(PARAM_FQ4)) typeSet.add(
                FILTER_TYPE_DEALS
            )
            return TextUtils.join(",", typeSet)
        }

    /**
     * The flag is set only when the toggle is checked, because setting an unchecked toggle to
     * false fires no change event and would leave the flag set.
     */
    private fun uncheckDealsToggle() {
        if (binding.filterSortLayout.dealsToggle.isChecked) {
            dealsProgrammaticallySwitched = true
            binding.filterSortLayout.dealsToggle.isChecked = false
        }
    }

    /**
     * Builds the filter list from this response's facets. Selection flags are copied from entries
     * of the previous mFilterList that compare equal. The auto-suggest aisle is marked selected
     * when its type matches and its name matches ignoring case. The result replaces mFilterList.
     */
    private fun setFilterList(
        foundAisles: List<DepartmentName?>,
        foundBrands: List<Brand?>,
        foundNutrition: List<Nutrition?>,
        foundPriceRanges: List<PriceRange?>,
        filterFromAutoSuggest: FilterObject?
    ) {
        val selectedFilterAisleArrayList = getFilterList(
            foundAisles,
            foundBrands,
            foundNutrition,
            foundPriceRanges
        )
        if (mFilterList != null) {
            for (i in mFilterList!!.indices) {
                // contains and indexOf use FilterObject equality and take the first match only.
                if (selectedFilterAisleArrayList.contains(mFilterList!![i])) {
                    val index = selectedFilterAisleArrayList.indexOf(mFilterList!![i])
                    selectedFilterAisleArrayList[index].isSelected = mFilterList!![i].isSelected
                }
            }
        }
        if (filterFromAutoSuggest != null) {
            for (i in selectedFilterAisleArrayList.indices) {
                if (selectedFilterAisleArrayList[i].type.equals(filterFromAutoSuggest.type)) {
                    if (selectedFilterAisleArrayList[i].name.equals(
                            filterFromAutoSuggest.name,
                            ignoreCase = true
                        )
                    ) {
                        selectedFilterAisleArrayList[i].isSelected = true
                    }
                }
            }
        }
        mFilterList = selectedFilterAisleArrayList
    }

    override fun setCurrentFragmentTAG(sValue: String) {
        currentFragTAG = sValue
    }

    override fun getCurrentFragmentTAG(): String? {
        return currentFragTAG
    }

    /**
     * Puts the default sort back into MainActivity so the next search screen does not inherit this
     * one's choice.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mainActivity: MainActivity? = getActivity() as MainActivity?
        mainActivity?.selectedSortPosition = defaultSort
    }

    /**
     * Shows the action bar again, since this screen hides it, and restores the modify-order view
     * when that mode is on.
     */
    override fun onStop() {
        super.onStop()
        val appCompatActivity = getActivity() as AppCompatActivity?
        if (appCompatActivity != null) {
            val actionBar = appCompatActivity.supportActionBar
            if (actionBar != null) {
                actionBar.show()
            }
        }
        if(MainActivity.isInModifyOrderMode()==true){
            activity.showModiyOrderView(true)
        }

    }

    /**
     * Hides the action bar and seller logo only when this fragment is the current one. With a term
     * present, a sort flagged as changed in MainActivity is cleared and applied, which runs a new
     * first-page search. Event registration is redone on every resume and undone in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (com.gg.uma.api.util.Utils.getCurrentFragment(this.activity as BaseActivity) is SearchOldFragment) {
            val appCompatActivity = getActivity() as AppCompatActivity?
            if (appCompatActivity != null) {
                val actionBar = appCompatActivity.supportActionBar
                if (actionBar != null) {
                    actionBar.hide()
                }
            }
            val mainActivity: MainActivity? = getActivity() as MainActivity?
            mainActivity?.hideMKPSellerLogo()
        }
        if (!TextUtils.isEmpty(searchTerm)) {
            isManualSortCall = true
            val mainActivity: MainActivity? = getActivity() as MainActivity?
            if (mainActivity?.isValueChanged == true) {
                mainActivity.isValueChanged = false
                sortByOption(mainActivity.selectedSortPosition)
            }
        }
        registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        // Copies the box text into searchTerm so paging, sort and the toggle use what was on
        // screen.
        searchTerm = binding.searchLayout.editSearch.text.toString()
        unregisterEventBus()
    }

    /**
     * Reads the term, edit-cart flag and carousel data from arguments. The search screen is
     * tracked only when there is no carousel data. With a term, an argument search starts with the
     * keyboard hidden; the standard type is passed only when carousel data is present. Without a
     * term, the box takes focus.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = thisFragment?.arguments
        if (arguments != null) {
            searchTerm = arguments.getString("searchterm", "")
            isFromEditCart = arguments.getBoolean("editCartToSearch")
            carouselData = arguments.getString("carousel_data", "")
            if (carouselData != null) {
                if (carouselData?.isEmpty() == true) {
                    if (MainActivity.isInModifyOrderMode() == true) {
                        AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH)
                    } else if (carouselData!!.isEmpty()) AnalyticsReporter.trackState(
                        if (showNoScannerResults) AnalyticsScreen.SCAN_FAILED else AnalyticsScreen.SEARCH
                    )
                }
                if (!TextUtils.isEmpty(searchTerm)) {
                    mSelectedFilterObject = null
                    val bottomBar = binding.searchLayout.editSearch
                    bottomBar.clearFocus()
                    binding.searchLayout.termsLayout.visibility = View.GONE
                    hideKeyboard()
                    bottomBar.isCursorVisible = false
                    if (carouselData?.isEmpty() == true) {
                        makeSearchCall(searchTerm, "", "")
                    } else {
                        makeSearchCall(
                            searchTerm,
                            "",
                            "",
                            SEARCH_STANDARD_TYPE
                        )
                    }

                    // The box is filled with the trimmed term only if empty. setText runs the text
                    // watcher, including a suggestion request, because callSuggestion is not
                    // cleared here.
                    if (bottomBar.editableText.toString().isEmpty()) {
                        searchTerm?.let { bottomBar.setText(it.trim { c -> c <= ' ' }) }
                    }
                } else {
                    binding.searchLayout.editSearch.requestFocus()
                }
            }
        } else {
            binding.searchLayout.editSearch.requestFocus()
        }
    }


    /**
     * Routes clicks from the filter bar, cancel, back, scan and cart badge views.
     */
    override fun onClick(view: View) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        when (view.id) {
            // Passes the current filter list, selected filter, sort options and selected sort to a
            // new dialog. A dialog already showing stops a second one. The transaction is added to
            // the back stack, so back closes the dialog first.
            R.id.filter_container -> {
                val bundle = Bundle()
                bundle.putSerializable("ARG_FILTER", mFilterList)
                bundle.putSerializable("ARG_SELECTED_FILTER", mSelectedFilterObject)
                bundle.putSerializable("ARG_SORT", getSortOptions())
                val mainActivity: MainActivity? = getActivity() as MainActivity?
                bundle.putSerializable(
                    "ARG_SELECTED_SORT",
                    mainActivity?.selectedSortPosition
                )

                if (filterDialogFragment?.dialog?.isShowing == true)
                    return
                filterDialogFragment = FilterSortDialogFragment()
                filterDialogFragment?.setFilterSortListener(this)
                filterDialogFragment?.arguments = bundle
                filterDialogFragment?.setOnDismissListener(this)
                filterDialogFragment?.show(
                    requireActivity().supportFragmentManager.beginTransaction().apply {
                        addToBackStack(null)
                    }, "searchflownarrow"
                )
            }
            // Clears the box, which runs the text watcher and its suggestion request. It then
            // empties the results and lists and shows the suggestion area again.
            R.id.imageCancel -> {
                binding.searchLayout.editSearch.setText("")
                searchTerm = ""
                binding.searchLayout.imageScanBtn.visibility = View.VISIBLE
                binding.searchLayout.imageCancel.visibility = View.GONE
                adapter?.setData(ArrayList())
                arrayProductObject?.clear()
                arrayProductObjectSBA?.clear()
                arrayProductObjectBOGO?.clear()
                binding.searchLayout.termsLayout.visibility = View.VISIBLE
                hideNoResultView()
                binding.llFilterSort.visibility = View.GONE
                binding.searchLayout.llSearchActions.visibility = View.GONE
            }
            // Leaves the screen and restores the default sort in MainActivity.
            R.id.imageBack, R.id.tvCancelSearch -> {
                this.activity.fm.popBackStack()
                val mainActivity: MainActivity? = getActivity() as MainActivity?
                mainActivity?.selectedSortPosition = defaultSort
            }
            R.id.imageScanBtn -> activity.launchScanFromAnywhere()
            // Forwards the cart menu item to MainActivity; nothing happens before
            // onPrepareOptionsMenu has stored the menu.
            R.id.constraintBadge -> {
                hideKeyboard()
                optionsMenu?.let {
                    val itemCart: MenuItem? = it.findItem(R.id.menu_cart)
                    if (itemCart != null) (getActivity() as MainActivity?)?.onOptionsItemSelected(itemCart)
                }
            }
        }
    }


    private fun getSortOptions(): Array<String> {
        return resources.getStringArray(R.array.sort_values_for_search_bloomique)
    }

    /**
     * Counts selected aisle and brand entries into filterCounter and joins each group's names with
     * "|". It then replaces "&" with its percent-encoding "%26" and runs makeSearchCall with the
     * box text and the two strings. With nothing selected, it runs a plain search, which also
     * drops the filter list.
     */
    private fun filterScreen(found: List<FilterObject>?) {
        val productArrayList = ArrayList<ProductObject?>()
        val selectedAisles = StringBuilder()
        val selectedBrands = StringBuilder()
        filterCounter = 0
        // A null list throws here.
        for (i in found!!.indices) {
            val filterItem = found[i]
            if (filterItem.type == FilterType.FILTER_AISLE_NAME) {
                if (filterItem.isSelected) {
                    filterCounter += 1
                    selectedAisles.append(filterItem.name)
                    selectedAisles.append("|")
                }
            } else if (filterItem.type == FilterType.FILTER_BRAND_NAME) {
                if (filterItem.isSelected) {
                    filterCounter += 1
                    selectedBrands.append(filterItem.name)
                    selectedBrands.append("|")
                }
            }
        }

        var filteredAisle = ""
        // Drops the trailing bar: "Milk|Eggs|" becomes "Milk|Eggs".
        if (selectedBrands.toString().isNotEmpty()) {
            filteredAisle = selectedBrands.toString()
                .substring(0, selectedBrands.length - 1)
        }
        var filteredBrand = ""
        if (selectedAisles.toString().isNotEmpty()) {
            filteredBrand = selectedAisles.toString()
                .substring(0, selectedAisles.length - 1)
        }
        if ((filteredAisle.isNotEmpty()) || (filteredBrand.isNotEmpty())) {
            mIsFilterCall = true
            // Every "&" is replaced: "Ben & Co" becomes "Ben %26 Co".
            if (filteredAisle.contains(CONTAINS_AND)) {
                filteredAisle = filteredAisle.replace(CONTAINS_AND, "%26")
            }
            if (filteredBrand.contains(CONTAINS_AND)) {
                filteredBrand = filteredBrand.replace(CONTAINS_AND, "%26")
            }
            makeSearchCall(
                binding.searchLayout.editSearch.text.toString(),
                filteredAisle,
                filteredBrand
            )
        } else {
            makeSearchCall(binding.searchLayout.editSearch.text.toString(), "", "")
        }
    }

    /**
     * Keeps the menu for the cart badge click, shows the cart item, hides the search item and
     * updates the badge. The action bar is hidden again here because menu preparation can run
     * after onResume.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.optionsMenu = menu
        val menuCart = menu.findItem(R.id.menu_cart)
        menuCart.isVisible = true
        menu.findItem(R.id.menu_search).isVisible = false
        showOrHideBadge()
        // hide the app bar if it is showing
        if (actionBar!!.isShowing) actionBar.hide()
    }

    /**
     * Example: 12 and "milk" give 12 results for "milk".
     */
    private fun updateResultCount(searchResult: Int, searchTerm: String) {
        binding.filterSortLayout.tvResults.text = String.format(
            "%s results for \"%s\"",
            searchResult, searchTerm
        )
    }

    /**
     * Redraws the product rows only while the fragment is attached and visible.
     */
    override fun onNetworkResultModifyCart() {
        if (!isAdded || !isVisible) return
        if (adapter != null) adapter!!.notifyDataSetChanged()
    }


    /**
     * Shows the result list, filter bar, scan icon and search actions, and hides the empty state
     * and cancel icon.
     */
    private fun hideNoResultView() {
        binding.suggestionRecycleview.recyclerView.visibility = View.VISIBLE
        binding.llFilterSort.visibility = View.VISIBLE
        binding.searchResultsEmptyLayout.emptyResults.visibility = View.GONE
        binding.searchLayout.imageScanBtn.visibility = View.VISIBLE
        binding.searchLayout.llSearchActions.visibility = View.VISIBLE
        binding.searchLayout.imageCancel.visibility = View.GONE
    }

    /**
     * Swaps the list and filter bar for the empty state, with the box text formatted into the
     * not-found title.
     */
    private fun showNoResultView() {
        binding.suggestionRecycleview.recyclerView.visibility = View.GONE
        binding.llFilterSort.visibility = View.GONE
        binding.searchResultsEmptyLayout.emptyResults.visibility = View.VISIBLE
        binding.searchLayout.llSearchActions.visibility = View.GONE
        binding.searchResultsEmptyLayout.noResultParagraph.visibility = View.GONE
        binding.searchResultsEmptyLayout.noResultTitle.text =
            java.lang.String.format(
                getString(R.string.search_result_not_found),
                binding.searchLayout.editSearch.text.toString()
            )
    }

    fun onEvent() {
        TimeStampPreferences.getTimeStampPreferences().setPromoSpecialts(0L)
    }

    /**
     * The isRegistered check keeps repeated resumes from registering twice; sticky registration
     * also delivers the last sticky events at once.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().registerSticky(this)
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * Sorts the list in place by aisle name. Null objects, or objects with a null aisle, compare
     * as equal and are logged.
     */
    private fun sortForAisle(po: List<ProductObject?>?) {
        Collections.sort(
            po,
            Comparator<ProductObject?> { obj1, obj2 ->
                if (obj1 == null || obj2 == null) 0 else {
                    if (obj1.aisleName == null) LogAdapter.verbose(
                        TAG,
                        "AISLE IS NULL FOR OBJECT1 " + obj1.name + " " + obj1.productId
                    )
                    if (obj2.aisleName == null) LogAdapter.verbose(
                        TAG,
                        "DEPARTMENT IS NULL FOR OBJECT2 " + obj2.name + " " + obj2.productId
                    )
                    if (obj1.aisleName == null || obj2.aisleName == null) 0 else obj1.aisleName!!.compareTo(
                        obj2.aisleName!!
                    )
                }
            })
    }

    override fun refreshAdapter() {
        super.refreshAdapter()
        if (adapter != null) {
            adapter!!.refreshList(true)
        }
    }

    /**
     * Becoming visible refreshes the product list; hiding dismisses the adapter's custom snackbar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (activity != null) refreshAdapter()
        } else {
            if (adapter != null) {
                adapter!!.dismissCustomSnackBar()
            }
        }
    }

    private fun addSearchTermToDB(searchTerm: String?) {
        mViewModel.addSearchTermToDB(searchTerm.orEmpty())
    }

    /**
     * Asks the view model to load up to limit recent searches, then replaces any earlier observer
     * with one that captures this call's recentSearch. The observer uses the activity's lifecycle.
     * The first emission, with no adapter yet, builds the list and adapter. Later emissions
     * refresh it with the captured term.
     */
    fun getAllRecentSearchFromDb(
        selection: String?,
        selectionArgs: Array<String>?,
        limit: Int,
        recentSearch: String
    ) {
        // The view model takes the same String[] with nullable elements.
        @Suppress("UNCHECKED_CAST")
        mViewModel.fetchRecentSearchData(selection, selectionArgs as Array<String?>?, limit)
        // Removing first keeps one observer, however often this is called.
        mViewModel.getRecentSearchLiveData().removeObservers(requireActivity())
        mViewModel.getRecentSearchLiveData().observe(requireActivity(), Observer {
            arrRecentSearch = it
            if (adapterRecent == null) {
                updateDisplayArrSearch()
                bindRecentSearchDataToAdapter()
                isFromProductDetailPage = true
            } else {
                refreshSearchAdapters(recentSearch)
            }
        })
    }

    /**
     * Creates the adapter over arrDisplaySearches with a vertical layout. Later refreshes clear
     * and refill that same list object. It then refreshes once with an empty term; nothing happens
     * while the list is null.
     */
    private fun bindRecentSearchDataToAdapter() {
        arrDisplaySearches?.let {
            adapterRecent = RecentListAdapter(
                activity, it, this@SearchOldFragment
            )
            binding.searchLayout.rvRecentList.adapter = adapterRecent
            binding.searchLayout.rvRecentList.layoutManager =
                LinearLayoutManager(activity)
            refreshSearchAdapters("")
        }
    }

    /**
     * Builds a new display list from the current recent searches plus up to five popular ones, or
     * ten when there are no recent searches, each group under its header.
     */
    private fun updateDisplayArrSearch() {
        arrPopularSearches = popularSearchesDB.getAllPopularSearch(
            SQL_SELECTION,
            SQL_SELECTIONARG,
            if (arrRecentSearch != null && !arrRecentSearch!!.isEmpty()) POPULAR_LIMIT else LIST_LIMIT
        )

        arrDisplaySearches = ArrayList()
        if (arrRecentSearch != null && !arrRecentSearch!!.isEmpty()) {
            arrDisplaySearches?.add(createHeader(getString(R.string.recent)))
            arrRecentSearch?.let { arrDisplaySearches?.addAll(it) }

        }
        arrDisplaySearches
            ?.add(createHeader(getString(R.string.popular)))
        arrPopularSearches?.let {
            arrDisplaySearches?.addAll(it)
        }

    }

    /**
     * Implementation of
     * [com.dornerel.mcommerce.android.adapters.RecentListAdapter.RecentSelectedListener]
     *
     * To be called when a recent item has been clicked to repeat search
     *
     * @param selectedRecent the recent item object selected
     */
    override fun onRecentClicked(selectedRecent: RecentSearchObject) {
        // Recent and suggestion rows both take this branch. The analytics type comes from
        // isRecent, not from the row. An aisle row searches its query filtered to that aisle.
        if (selectedRecent.isItemRecent) {
            typedSearchTerm = binding.searchLayout.editSearch.text.toString().trim { it <= ' ' }
            val searchType =
                if (isRecent) SEARCH_TYPEAHEAD_RECENT_TYPE else SEARCH_TYPEAHEAD_SUGGESTION_TYPE
            val searchString = selectedRecent.searchString
            val map = HashMap<DataKeys, String?>()
            map[DataKeys.SRCH_TERM] = searchString
            map[DataKeys.SRCH_TYPED] = binding.searchLayout.editSearch.text.toString()
            if (typedSearchTerm != null) {
                typedSearchTermLength = typedSearchTerm!!.length
            }
            // Set before setText, so it suppresses the suggestion request this setText triggers.
            callSuggestion = false
            binding.searchLayout.editSearch.setText(searchString)
            val mainActivity: MainActivity? = getActivity() as MainActivity?
            mainActivity?.selectedSortPosition = defaultSort
            // Sort and params are reset and deals unchecked before makeSearchCall, so only the
            // row's query, and its aisle if any, shape the request.
            resetSort()
            params.clear()
            uncheckDealsToggle()
            makeSearchCall(
                searchString,
                "",
                if (!TextUtils.isEmpty(selectedRecent.aisle)) selectedRecent.aisle else "",
                searchType
            )
            // searchTerm is set after the call; the first page uses the argument, and later
            // paging, sort and the toggle use this field.
            searchTerm = searchString
            // Focus moves to the filter bar so the box can drop it; the box's focus listener acts
            // only when focus is gained.
            binding.llFilterSort.requestFocus()
            binding.searchLayout.editSearch.clearFocus()
            binding.searchLayout.termsLayout.visibility = View.GONE
            if (binding.searchLayout.editSearch.text != null) binding.searchLayout.editSearch.setSelection(
                binding.searchLayout.editSearch.text!!.length
            )
            hideKeyboard()
            binding.searchLayout.editSearch.isCursorVisible = false
        } else {
            val map = HashMap<DataKeys, String?>()
            map[DataKeys.SRCH_TERM] = selectedRecent.searchString
            map[DataKeys.SRCH_TYPED] = binding.searchLayout.editSearch.text.toString()
            resetSort()
            params.clear()
            uncheckDealsToggle()
            binding.searchLayout.editSearch.setText(selectedRecent.searchString)
            val mainActivity: MainActivity? = getActivity() as MainActivity?
            mainActivity?.selectedSortPosition = defaultSort
            makeSearchCall(
                selectedRecent.searchString, "",
                "", SEARCH_TYPEAHEAD_POPULAR_TYPE
            )
            searchTerm = selectedRecent.searchString
            binding.llFilterSort.requestFocus()
            binding.searchLayout.editSearch.clearFocus()
            binding.searchLayout.termsLayout.visibility = View.GONE
            if (binding.searchLayout.editSearch.text != null) binding.searchLayout.editSearch.setSelection(
                binding.searchLayout.editSearch.text!!.length
            )
            hideKeyboard()
            binding.searchLayout.editSearch.isCursorVisible = false
        }
    }

    /**
     * Deletes by the row's text, reloads recent searches and reports the removal.
     */
    override fun onRecentDeleted(position: Int) {
        val item = adapterRecent?.getItem(position)
        mViewModel.deleteRecentSearch(item?.searchString)
        getAllRecentSearchFromDb(SQL_SELECTION, SQL_SELECTIONARG, LIMIT, "")
        val analyticsParams = HashMap<DataKeys, Any?>()
        analyticsParams[DataKeys.SRCH_TERM] = item?.searchString
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_REMOVE_RECENT, analyticsParams)
    }

    override fun onPopularClicked(selectedPopular: String?) {
        // The adapter hands the row's text, which may be missing; that searches for "".
        val search = selectedPopular.orEmpty()
        val map = HashMap<DataKeys, Any?>()
        map[DataKeys.SRCH_TERM] = search
        map[DataKeys.SRCH_TYPED] = binding.searchLayout.editSearch.text.toString()
        // Same order as a row tap: reset sort, clear params, set the text, restore the default
        // sort, uncheck deals silently, then search with the popular type.
        resetSort()
        params.clear()
        binding.searchLayout.editSearch.setText(search)
        val mainActivity: MainActivity? = getActivity() as MainActivity?
        mainActivity?.selectedSortPosition = defaultSort
        uncheckDealsToggle()
        makeSearchCall(search, "", "", SEARCH_TYPEAHEAD_POPULAR_TYPE)
        searchTerm = search
        binding.llFilterSort.requestFocus()
        binding.searchLayout.editSearch.clearFocus()
        binding.searchLayout.termsLayout.visibility = View.GONE
        if (binding.searchLayout.editSearch.text != null) binding.searchLayout.editSearch.setSelection(
            binding.searchLayout.editSearch.text!!.length
        )
        hideKeyboard()
        binding.searchLayout.editSearch.isCursorVisible = false
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_RECENT, map)
    }


    /**
     * Check if we scrolled to the bottom
     *
     * @param recyclerView the recycler view
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        // childCount is the number of attached rows. Example: 25 items, first visible 20, five
        // attached rows gives 20 + 5 = 25, which reaches the total. A negative first position
        // yields false.
        val itemCount =
            recyclerView.layoutManager?.childCount
        val layoutManager = recyclerView.layoutManager
        val totalItemCount =
            layoutManager?.itemCount
        return if (itemCount != null && totalItemCount != null) itemCount + recyclerView.findFirstVisibleItemPosition() >= totalItemCount &&
            recyclerView.findFirstVisibleItemPosition() >= 0 else false
    }


    /**
     * Rebuilds every fq entry from the list and resets paging, but sends no request, so callers
     * must call searchApiCall afterwards. Selected names are quoted and joined with OR: brands A
     * and B give brand:"A" OR "B". A price range gives price:"[1 TO 5]". Deals follow the toggle,
     * and out-of-stock items are excluded unless the view model flag is set.
     */
    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {

        params.remove(PARAM_FQ0)
        params.remove(PARAM_FQ1)
        params.remove(PARAM_FQ2)
        params.remove(PARAM_FQ3)
        params.remove(PARAM_FQ4)
        params.remove(PARAM_FQ5)

        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0

        filterCounter = 0
        val aisles = ArrayList<String?>()
        val brands = ArrayList<String?>()
        val nutritions = ArrayList<String?>()
        val prices = ArrayList<String?>()
        for (filterObject in filterObjectArrayList) {
            if (filterObject.type === FilterType.FILTER_AISLE_NAME) {
                if (filterObject.isSelected) {
                    aisles.add(filterObject.name)
                    filterCounter += 1
                }
            } else if (filterObject.type === FilterType.FILTER_BRAND_NAME) {
                if (filterObject.isSelected) {
                    brands.add(filterObject.name)
                    filterCounter += 1
                }
            } else if (filterObject.type === FilterType.FILTER_NUTRITION_NAME) {
                if (filterObject.isSelected) {
                    nutritions.add(filterObject.name)
                    filterCounter += 1
                }
            } else if (filterObject.type === FilterType.FILTER_PRICE_NAME) {
                if (filterObject.isSelected) {
                    prices.add("[" + filterObject.rangeStart + " TO " + filterObject.rangeEnd + "]")
                    filterCounter += 1
                }
            }
            // Checked for every entry, apart from the chain above; the last availability entry in
            // the list decides the flag.
            if (filterObject.type === FilterType.FILTER_AVAILABLE_NAME) {
                mViewModel.isIncludeOutOfStockFilterChecked = filterObject.isSelected
            }
        }
        if (brands.size > 0) {
            val brand = "\"" + TextUtils.join("\" OR \"", brands) + "\""
            params[PARAM_FQ0] = FILTER_FQ0 + brand
        }
        if (aisles.size > 0) {
            val name = "\"" + TextUtils.join("\" OR \"", aisles) + "\""
            params[PARAM_FQ1] = FILTER_FQ1 + name
        }
        if (nutritions.size > 0) {
            val name = "\"" + TextUtils.join("\" OR \"", nutritions) + "\""
            params[PARAM_FQ2] = FILTER_FQ2 + name
        }
        if (prices.size > 0) {
            val name = "\"" + TextUtils.join("\" OR \"", prices) + "\""
            params[PARAM_FQ3] = FILTER_FQ3 + name
        }

        if (binding.filterSortLayout.dealsToggle.isChecked) {
            params[PARAM_FQ4] = FILTER_FQ4 + "\"Y\""
        }


        // With no availability entry in the list, the flag keeps its earlier value, so fq_5
        // follows the last known choice.
        if (!mViewModel.isIncludeOutOfStockFilterChecked) {
            params[PARAM_FQ5] = FILTER_FQ5 + "\"1\""
        }

    }

    private fun resetSort() {
        val mainActivity: MainActivity? = getActivity() as MainActivity?
        mainActivity?.selectedSortPosition = defaultSort
        sortByOption(defaultSort, null)
    }

    /**
     * Positions 0 to 3 map to no sort, club-card promotions then price, sales rank and price; any
     * other position leaves the current sort entry. Paging is reset and the current term is
     * searched again as a sort change, with filters kept.
     */
    override fun sortByOption(position: Int) {
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        when (position) {
            0 -> {
                params.remove(SORT)
            }
            1 -> {
                params[SORT] =
                    SORT_CLUB_CARD_PROMO_DESC_PRICE_ASC
            }
            2 -> {
                params[SORT] = SORT_SALES_RANK_ASC
            }
            3 -> {
                params[SORT] = SORT_PRICE_ASC
            }
        }
        searchApiCall(searchTerm, "", FilterSortDialogFragment.CHANGED_METHOD.SORT)
    }

    /**
     * Applies the dialog result: it stores the sort position, sets the sort entry as sortByOption
     * does, then rebuilds filters with onFilterSelection. Only then does it send one request, so
     * that request carries both.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        val mainActivity: MainActivity? = getActivity() as MainActivity?
        mainActivity?.selectedSortPosition = selectedSort
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        when (selectedSort) {
            0 -> {
                params.remove(SORT)
            }
            1 -> {
                params[SORT] = SORT_CLUB_CARD_PROMO_DESC_PRICE_ASC
            }
            2 -> {
                params[SORT] = SORT_SALES_RANK_ASC
            }
            3 -> {
                params[SORT] = SORT_PRICE_ASC
            }
        }
        onFilterSelection(filterObjectArrayList)
        searchApiCall(searchTerm, previousAnalyticsType, changedMethod)

    }

    /**
     * Recomputes the page size for the new orientation and resizes the result list to width.
     */
    override fun onOrientationChanged() {
        SEARCH_LIMIT = Utils.getMaxCountLimit(SEARCH_LIMIT, false)
        binding.suggestionRecycleview.recyclerView?.layoutParams?.width =  width
    }

    override fun initializePresenter() {

    }

    /**
     * Clearing the reference lets the next filter tap create a new dialog.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        filterDialogFragment = null
    }

    companion object {

        val KEY_OPTION_SELECTED: String = "KEY_OPTION_SELECTED"
        private const val SEARCH_SIMPLE = "search_simple"
        private val bogoOrderBy: String = (EcommDBConstants.COLUMN_NAME_PROMO_TYPE + ","
                + EcommDBConstants.COLUMN_NAME_DISPLAY_TYPE + ","
                + EcommDBConstants.COLUMN_NAME_PRODUCT_NAME + " ASC")
        /**
         * Each fq_N key pairs with the FILTER_FQN prefix of the same index, for example fq_1 with
         * departmentName:; onFilterSelection writes them and filterTypes reads them.
         */
        private const val PARAM_FQ0 = "fq_0"
        private const val PARAM_FQ1 = "fq_1"
        private const val PARAM_FQ2 = "fq_2"
        private const val PARAM_FQ3 = "fq_3"
        private const val PARAM_FQ4 = "fq_4"
        private const val PARAM_FQ5 = "fq_5"
        private const val FILTER_FQ0 = "brand:"
        private const val FILTER_FQ1 = "departmentName:"
        private const val FILTER_FQ2 = "nutrition:"
        private const val FILTER_FQ3 = "price:"
        private const val FILTER_FQ4 = "offerType:"
        private const val FILTER_FQ5 = "inventoryAvailable:"
        private const val SORT = "sort"
        private const val SORT_CLUB_CARD_PROMO_DESC_PRICE_ASC = "clubCardPromo desc,price asc"
        private const val SORT_PRICE_ASC = "price asc"
        private const val SORT_SALES_RANK_ASC = "salesRank asc"
        private const val CONTAINS_AND = "&"
        private const val FILTER_TYPE_DEPARTMENT = "department"
        private const val FILTER_TYPE_BRAND = "brand"
        private const val FILTER_TYPE_NUTRITION = "nutrition"
        private const val FILTER_TYPE_PRICE = "price"
        private const val FILTER_TYPE_DEALS = "deals"
        private const val SEARCH_STANDARD_TYPE = "internalsearch:standard"
        private const val SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent"
        private const val SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion"
        private const val SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular"
        private const val SEARCH_USING_RECENT_ACTION = "search_using_recent"
        private const val SEARCH_USING_SUGGESTION_ACTION = "search_using_suggestion"
        private const val SEARCH_USING_POPULAR_ACTION = "search_using_popular"
        private const val SEARCH_RESULTS_ACTION = "search_results_page"
        private const val SEARCH_NO_RESULTS_ACTION = "zero_search_results"
        private const val INTERNAL_SEARCH = "search_results_page"
        private const val sortDefault = true

        private fun fromHtml(source: String): Spanned {
            return Html.fromHtml(source, 0)
        }
    }

    /**
     * Posts the boolean under the edit-cart request key only when the screen was opened from the
     * edit cart.
     */
    fun setIsItemRemovedOrUpdated(value: Boolean) {
        if (isFromEditCart) {
            setFragmentResult("searchToEditCartRequestKey",
                bundleOf("searchToEditCartBundleKey" to value))
        }
    }

    fun getFilterDialogFragment(): FilterSortDialogFragment? {
        return filterDialogFragment
    }

    fun setFilterDialogFragment(filterDialogFragment: FilterSortDialogFragment?) {
        this.filterDialogFragment = filterDialogFragment
    }

    /**
     * Must be called before the view is created, because initViews and onActivityCreated read the
     * flag only once.
     */
    fun setShowNoScannerResults() {
        showNoScannerResults = true
    }
}
