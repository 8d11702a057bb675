/*
 * Shows a full-screen dialog where the user picks filters and one sort option, then reports the
 * result to a listener and to analytics. onCreateDialog builds a transparent full-screen window,
 * and initView reads the arguments Bundle. From it come the origin flags, the flat filter list and
 * the sort labels, and initView wires them into a FilterAdapter and a SortAdapter. A sort panel
 * and a "more filters" panel slide over the main list, and currentLayout records which one is on
 * top for the back button. Done waits 300 ms, then classifies the change, calls the listener,
 * builds analytics strings and dismisses.
 */
package com.dornerel.mcommerce.android.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.adapters.SortAdapter
import com.dornerel.mcommerce.android.databinding.FragmentFilterSortBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Also implements DeeplinkProtocol, whose only member here, getPushSection, returns a fixed
 * section name.
 */
class FilterSortDialogFragment : AppCompatDialogFragment() , DeeplinkProtocol {

    /**
     * Assigned in onCreateView; initView and every helper below read it, so none may run before
     * inflation.
     */
    lateinit var binding: FragmentFilterSortBinding
    /**
     * Labels taken from ARG_SORT; selectedSort and selectedSortInit are indexes into this array.
     */
    lateinit var sortOptions: Array<String>
    var selectedSort = 0
    /**
     * Snapshot of the sort index when the dialog opened; Done compares selectedSort against it to
     * decide whether the sort changed.
     */
    var selectedSortInit = 0
    /**
     * Set to true by filterDelegate on any filter change and never reset, so toggling a filter off
     * again still counts as a filter change.
     */
    var filterChanged = false
    /**
     * Held weakly so the dialog does not keep the listener alive; if it has been collected, Done
     * skips the callback and analytics but still dismisses.
     */
    var onFilterSortListener: WeakReference<FilterSortListener>? = null
    var mFilterAdapter: FilterAdapter? = null
    private var mSortAdapter: SortAdapter? = null
    /**
     * Position in the main list of the row whose "view more" was opened; focus returns there when
     * the more-filters panel closes.
     */
    var focusedItemPosition = 0

    // Used to check whether Sort Filter screen is opened from Marketplace screen
    var isFromMarketplace: Boolean = false
    /**
     * Makes Sellers a group header in setGroupNameForFilterList and is passed to the marketplace
     * filter analytics.
     */
    var isFromMkpCrossSellerSearch:Boolean = false
    private var isFromSearch: Boolean = false
    private var isForShopSale: Boolean = false
    private var isFromShopByAisle: Boolean = false
    private var isFromWineShop : Boolean = false
    /**
     * Read from ARG_CATEGORY_NAME; becomes the marketplace page path segment and the source of the
     * shop-by-aisle subsection in analytics.
     */
    private var categoryName = ""

    /**
     * Lazy, so the feature flag is read at most once per dialog instance, on first use in
     * triggerTrackStateForSaleDoneOnClick.
     */
    private val isDynamicFacetsEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDynamicFacetsEnabled()
    }

    /**
     * Bundle keys the caller fills; ARG_FILTER must hold an ArrayList<FilterObject> and ARG_SORT
     * an Array<String>, because initView casts them without a check.
     */
    companion object {
        const val ARG_FILTER: String = "ARG_FILTER"
        const val ARG_SORT: String = "ARG_SORT"
        const val ARG_SELECTED_FILTER: String = "ARG_SELECTED_FILTER"
        const val ARG_SELECTED_SORT: String = "ARG_SELECTED_SORT"
        const val ARG_IS_FROM_SEARCH: String = "ARG_IS_FROM_SEARCH"
        const val ARG_IS_FOR_SHOP_SALE: String = "ARG_IS_FOR_SHOP_SALE"
        const val ARG_IS_FROM_MARKETPLACE: String = "ARG_IS_FROM_MARKETPLACE"
        const val ARG_IS_FROM_MKP_CROSS_SELLER: String = "ARG_IS_FROM_MKP_CROSS_SELLER"

        /**
         * Read only in the aisle branch of the analytics call, and added only when non-empty.
         */
        const val ARG_PAGE_TYPE = "ARG_PAGE_TYPE"

        /**
         * When true, the aisle analytics page path is replaced by shop/aisle plus the L2, L3 and
         * L4 values.
         */
        const val ARG_IS_PAGE_L3_L4_PATH = "ARG_IS_PAGE_L3_L4_PATH"
        const val ARG_PAGE_SUBSECTION_L2 = "ARG_PAGE_SUBSECTION_L2"
        const val ARG_PAGE_SUBSECTION_L3 = "ARG_PAGE_SUBSECTION_L3"
        const val ARG_PAGE_SUBSECTION_L4 = "ARG_PAGE_SUBSECTION_L4"
        const val ARG_CATEGORY_NAME = "ARG_CATEGORY_NAME"

        /**Argument key to check for wine shop call*/
        const val ARG_IS_FROM_WINE_SHOP = "ARG_IS_FROM_WINE_SHOP"

        /**Argument key to check for shop by aisle call*/
        const val ARG_IS_FROM_SHOP_BY_AISLE = "ARG_IS_FROM_SHOP_BY_AISLE"
    }

    /**
     * Which panel is currently on top: FILTER_SORT is the main list, SORT the sort options,
     * FILTER_MORE the expanded filter group.
     */
    enum class FILTER_SORT_LAYOUT {
        FILTER_SORT,
        SORT,
        FILTER_MORE,
    }

    private var currentLayout = FILTER_SORT_LAYOUT.FILTER_SORT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_filter_sort, container, false)
        // The dialog already exists here, since DialogFragment calls onCreateDialog before
        // onCreateView, so initView can style its window.
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window animation style is applied after the view exists, using the dialog created in
        // onCreateDialog.
        dialog?.window?.attributes?.windowAnimations = R.style.FilterDialogAnimation
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Placeholder content only; DialogFragment later sets the fragment's own view as the
        // dialog content.
        val layout = RelativeLayout(requireContext())
        layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = object : Dialog(requireContext(), R.style.DialogTheme) {
            // System back dismisses the whole fragment even when the sort or more-filters panel is
            // showing; only btnBack steps back between panels.
            override fun onBackPressed() {
                this@FilterSortDialogFragment.dismiss()

            }
        }
        dialog.setContentView(layout)

        // A transparent background plus MATCH_PARENT sizing makes the dialog fill the screen
        // without the default window frame.
        dialog.window.apply { this?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable()) }
        dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog

    }

    private fun initView() {
        binding.root.let {
            Utils.resolveDialogTrimming(dialog, requireContext(), it)
        }

        binding.rvMoreFilters.layoutManager = LinearLayoutManager(requireContext())
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Everything that needs the Bundle runs inside this block; with no arguments, no adapters
        // or Done handler are attached and sortOptions stays uninitialized.
        arguments?.let { args ->
            isFromSearch = args.getBoolean(ARG_IS_FROM_SEARCH)
            isFromMarketplace = args.getBoolean(ARG_IS_FROM_MARKETPLACE)
            isFromMkpCrossSellerSearch = args.getBoolean(ARG_IS_FROM_MKP_CROSS_SELLER)
            isFromWineShop = args.getBoolean(ARG_IS_FROM_WINE_SHOP)
            isFromShopByAisle = args.getBoolean(ARG_IS_FROM_SHOP_BY_AISLE, false)
            isForShopSale = args.getBoolean(ARG_IS_FOR_SHOP_SALE, false)
            categoryName =  args.getString(ARG_CATEGORY_NAME, "")

            // Change filter and sorting status color
            if (isFromMarketplace) {
                changeStatusBarColoForMarketPlace()
            }
            else if(isFromWineShop){
               changeStatusBarColoForWineShop()
            }
            else{
                binding.actionBarColor= ContextCompat.getColor(requireContext(),R.color.uma_action_bar_color)
            }

            // Filter List
            @Suppress("UNCHECKED_CAST")
            val filterList: ArrayList<FilterObject> = args[ARG_FILTER] as ArrayList<FilterObject>
            // Must run before the adapter is built so every item row already carries its group
            // name.
            setGroupNameForFilterList(filterList)
            val temSelected = args[ARG_SELECTED_FILTER] as? FilterObject
            // Preselects the item passed in ARG_SELECTED_FILTER, or the "all aisle" first row when
            // none is passed.
            selectFilter(filterList, temSelected)
            mFilterAdapter = FilterAdapter(requireContext(), filterList, false, false, filterDelegate, viewMoreDelegate)
            binding.filterRecyclerView.adapter = mFilterAdapter

            // Sort Options
            @Suppress("UNCHECKED_CAST")
            sortOptions = args[ARG_SORT] as Array<String>
            // getInt defaults to 0 when the key is missing, so sortOptions must be non-empty and
            // the index within its bounds, or the next line throws.
            selectedSort = args.getInt(ARG_SELECTED_SORT)
            selectedSortInit = selectedSort
            selectSort((sortOptions[selectedSort]))
            // SortAdapter receives onSortSelected as its callback, so a tap updates selectedSort
            // and closes the sort panel.
            mSortAdapter = SortAdapter(sortOptions, selectedSort, ::onSortSelected)
            binding.rvSortOptions.layoutManager = LinearLayoutManager(requireContext())
            binding.rvSortOptions.adapter = mSortAdapter
            binding.sortLayout.setOnClickListener{
                showHideSortLayout(true)
            }
            binding.txtDone.setOnClickListener(View.OnClickListener { clickedView ->
                if (clickedView.id != R.id.txt_done) return@OnClickListener

                val handler = Handler(Looper.getMainLooper())
                // Everything below runs 300 ms later on the main looper, including the dismiss.
                handler.postDelayed({
                    if (!onFilterSortListener.isNull() && !onFilterSortListener?.get().isNull()) {
                        // Example: a filter was toggled and the sort moved from 0 to 2, giving
                        // FILTER_SORT; only the sort moved, giving SORT; neither, giving NONE.
                        val chg = when {
                            filterChanged && selectedSort != selectedSortInit -> CHANGED_METHOD.FILTER_SORT
                            filterChanged -> CHANGED_METHOD.FILTER
                            selectedSort != selectedSortInit -> CHANGED_METHOD.SORT
                            else -> CHANGED_METHOD.NONE
                        }
                        if (isFromMarketplace) {
                            // Marketplace filter analytics are sent before the listener is called,
                            // using the adapter's current list.
                            mFilterAdapter?.mFilterList?.let {
                                Util.sendFilterAnalytics(it, selectedSort,isFromMkpCrossSellerSearch)
                            }
                        }
                        // The listener receives the adapter's live list, which is null if no
                        // adapter exists, plus the sort index and the change kind.
                        onFilterSortListener?.get()?.onFilterSortSaved(mFilterAdapter?.mFilterList, selectedSort, chg)
                        //Adding this code block to track state when click on done button.
                        val filterTypeBuilder = StringBuilder()
                        val filterSelectionBuilder = StringBuilder()
                        val filterSelectionPositionBuilder = StringBuilder()
                        // Lowercased label of the currently chosen sort, sent as sf.sortSelection.
                        val sortSelection: String =sortOptions[if(selectedSort != selectedSortInit) selectedSort else selectedSortInit].lowercase(Locale.ROOT)
                        var filterType = ""
                        var filterSelection = ""
                        var filterSelectionPosition = ""

                        mFilterAdapter?.mFilterList?.let {
                            // Groups items by their formatted group name; index is the item's
                            // position within its group, and index + 1 is passed to
                            // Util.formatToDoubleDigit.
                            val map = it.groupBy { getFormattedStringForAnalytics(it.groupName) }
                            map.forEach { (header, filters) ->
                                filters.forEachIndexed{ index, filter ->
                                    if (filter.isSelected) {
                                        // The first selected item of a group adds "header," to the
                                        // type list, "header:name," to the selection and
                                        // "#header:name[n]" to the position string. Later items in
                                        // the same group append only "name," and ",name[n]".
                                        // Example: Brand with Acme and Best selected gives
                                        // filterType "brand," and selection "brand:acme,best,".
                                        // The position string is "#brand:acme[..],best[..]", and
                                        // each new group starts with "#".
                                        if(filterTypeBuilder.split(",").none { it.equals(header, true) }){
                                            filterTypeBuilder.append("$header,")
                                            filterSelectionBuilder.append("$header:${getFormattedStringForAnalytics(filter.name)},")
                                            filterSelectionPositionBuilder.append("#$header:${getFormattedStringForAnalytics(filter.name)}[${Util.formatToDoubleDigit(index+1)}]")
                                        } else {
                                            filterSelectionBuilder.append("${getFormattedStringForAnalytics(filter.name)},")
                                            filterSelectionPositionBuilder.append(",${getFormattedStringForAnalytics(filter.name+"["+Util.formatToDoubleDigit(index+1)+"]")}")
                                        }
                                    }
                                }
                            }
                            // Only the final trailing comma is stripped; the commas between
                            // headers stay.
                            filterType = if (filterTypeBuilder.isNotEmpty()) filterTypeBuilder.toString()
                                .removeSuffix(",") else ""
                            // Hyphenates any "include out of stock" text, then drops the trailing
                            // comma left by the last append.
                            filterSelection = if (filterSelectionBuilder.isNotEmpty()) formatIncludeOutOfStock(
                                filterSelectionBuilder.substring(
                                    0,
                                    filterSelectionBuilder.length
                                )
                            ).removeSuffix(",")
                            else ""
                            // This string has no trailing comma; only the leading "#" of the first
                            // group is removed, so later groups stay separated by "#".
                            filterSelectionPosition =
                                if (filterSelectionPositionBuilder.isNotEmpty()) formatIncludeOutOfStock(
                                    filterSelectionPositionBuilder.substring(0,filterSelectionPositionBuilder.length)).removePrefix("#")
                                else ""
                        }
                        // Sent only inside the live-listener check, so no analytics go out if the
                        // listener was collected.
                        triggerTrackStateForSaleDoneOnClick(filterType, filterSelection, sortSelection, filterSelectionPosition)
                    }
                    // Outside the listener check, so the dialog closes after the delay in every
                    // case.
                    dismiss()
                }, 300)
            })
            // Wine shop opens report a screen state right away, with a fixed seller id in the data
            // map.
            if(isFromWineShop) {
                val map = hashMapOf<DataKeys, Any>(
                    DataKeys.SELLER_ID to "22222222"
                )
                AnalyticsReporter.trackState(AnalyticsScreen.WINE_SHOP_SEARCH_SORT_FILTER,map)
            }
        }

        // Steps back from whichever panel is on top; on the main list the button is hidden by
        // showHideBackButton, so the else branch is idle.
        binding.btnBack.setOnClickListener {
            when (currentLayout) {
                FILTER_SORT_LAYOUT.SORT -> {
                    showHideSortLayout(false)
                }
                FILTER_SORT_LAYOUT.FILTER_MORE -> {
                    showHideMoreFiltersLayout(false)
                }
                else -> {
                    // nothing to do here
                }
            }
        }
        // Clear resets the sort adapter to index 0 and clears filters through the adapter; it does
        // not itself change selectedSort or filterChanged.
        binding.txtClear.setOnClickListener {
            mSortAdapter?.selectDefault(0)
            mFilterAdapter?.clearAll()
            if(isFromMarketplace){
                val analyticsHelper = MarketplaceAnalyticsHelper()
                analyticsHelper.marketPlaceTrackAction("ACTION_SORT_FILTER_CLEAR_CLICK", null, null, null)
            }

        }
    }

    /**
     * Replaces the lowercase phrase "include out of stock" with "include-out-of-stock"; the match
     * is case-sensitive, so other casings pass through unchanged.
     */
    fun formatIncludeOutOfStock(s: String): String {
        val searchString = "Include Out of Stock"
        val incl = searchString.lowercase(Locale.ROOT)
        val replacement = incl.replace(" ", "-")
        return s.replace(incl, replacement)
    }

    private fun changeStatusBarColoForMarketPlace() {
        changeStatusBarColor(R.color.marketplace_color)
    }

    private fun changeStatusBarColoForWineShop() {
        changeStatusBarColor(R.color.wineshop_color)

    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect; the same
     * color also goes to the layout through binding.actionBarColor.
     */
    private fun changeStatusBarColor(color: Int){
        // Draw status bar
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Status bar color
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), color)
        binding.actionBarColor = ContextCompat.getColor(requireContext(), color)
    }

    // Adding group name in filter list
    private fun setGroupNameForFilterList(filterObjects: ArrayList<FilterObject>) {
        var groupName = ""
        val headers =
            hashSetOf(
                FilterType.FILTER_TITLE_AISLE,
                FilterType.FILTER_TITLE_AVAILABLE,
                FilterType.FILTER_TITLE_BRAND,
                FilterType.FILTER_TITLE_SAVINGS,
                FilterType.FILTER_TITLE_PRICE,
                FilterType.FILTER_TITLE_NUTRITION,
                FilterType.FILTER_TITLE_NUTRITION_CONTENT,
                FilterType.FILTER_TITLE_DIET,
                FilterType.FILTER_TITLE_DIET_RESTRICTION,
                FilterType.FILTER_TITLE_VARIETAL,
                FilterType.FILTER_TITLE_REGION,
                FilterType.FILTER_TITLE_DYNAMIC
            )

        // Sellers is a group header only in the marketplace cross-seller search
        if (isFromMkpCrossSellerSearch) headers.add(FilterType.FILTER_TITLE_SELLERS)

        filterObjects.forEach {
            if (headers.contains(it.type)) {
                groupName = it.name
            } else {
                it.groupName = groupName
            }
        }

    }

    /**
     * With a preselected item, only the first case-insensitive name match is selected; without
     * one, row 0 is selected only if its name equals the all_ailse string exactly. Nothing is
     * deselected here.
     */
    private fun selectFilter(filterList: List<FilterObject>, temSelected: FilterObject?) {
        if (!temSelected.isNull()) {
            for (filter in filterList) {
                if (!filter.name.isNull() && filter.name.equals(temSelected?.name, true)) {
                    filter.isSelected = true
                    break
                }
            }
        } else {
            if (filterList.isNotEmpty() && filterList[0].name.equals(getString(R.string.all_ailse), false)) {
                filterList[0].isSelected = true
            }
        }
    }

    /**
     * performClick goes through the back button handler, which sees currentLayout SORT and closes
     * the sort panel.
     */
    private fun onSortSelected(position: Int) {
        selectedSort = position
        selectSort(sortOptions[selectedSort])
        binding.btnBack.performClick()
    }

    /**
     * Shared by the main adapter and every more-filters adapter, so changes made in either panel
     * set filterChanged.
     */
    private var filterDelegate = object : FilterAdapter.OnFilterChangedDelegate {
        override fun onFilterChanged(item: FilterObject?) {
            filterChanged = true
        }
    }

    /**
     * Each "view more" tap builds a new adapter over the given list, without a view-more delegate,
     * so the panel cannot open another level.
     */
    private var viewMoreDelegate = object : FilterAdapter.OnViewMoreClickedDelegate {


        override fun onClick(
                filterList: ArrayList<FilterObject>,
                title: String?,
                positionInList: Int
        ) {
            binding.rvMoreFilters.adapter = FilterAdapter(context, filterList, false,false,filterDelegate)

            showHideMoreFiltersLayout(true)
            if (title != null) {
                setAppBarTitle(title)
            }
            focusedItemPosition = positionInList
        }
    }

    /**
     * The header and buttons change at once. The sort panel's visibility changes after 200 ms and
     * the main list's after 600 ms, so the two overlap while the slide animation plays.
     */
    private fun showHideSortLayout(show: Boolean) {
        currentLayout = if (show) FILTER_SORT_LAYOUT.SORT else FILTER_SORT_LAYOUT.FILTER_SORT
        showHideBackButton(show)
        val headerTitle = if (show) getString(R.string.sort_by) else getString(R.string.sort_filter)
        setAppBarTitle(headerTitle)
        val animation = getSwipeAnimation(show)
        binding.sortOptionsLayout.animation = animation
        Handler(Looper.getMainLooper()).postDelayed({
            binding.sortOptionsLayout.visibility = if (show) View.VISIBLE else View.GONE
        }, 200)
        Handler(Looper.getMainLooper()).postDelayed({
            val visibility = if (show) View.GONE else View.VISIBLE
            binding.sortLayout.visibility = visibility
            binding.divider.visibility = visibility
            binding.filterRecyclerView.visibility = visibility
        }, 600)
    }

    /**
     * The same timing as the sort panel applies. Closing also redraws the main list, so it
     * reflects changes made in the panel.
     */
    private fun showHideMoreFiltersLayout(show: Boolean) {
        currentLayout =
                if (show) FILTER_SORT_LAYOUT.FILTER_MORE
                else FILTER_SORT_LAYOUT.FILTER_SORT
        showHideBackButton(show)
        if (!show) {
            val headerTitle = getString(R.string.sort_filter)
            setAppBarTitle(headerTitle)
            mFilterAdapter?.notifyDataSetChanged()
        }

        val animation = getSwipeAnimation(show)
        binding.moreFiltersLayout.animation = animation
        Handler(Looper.getMainLooper()).postDelayed({
            binding.moreFiltersLayout.visibility = if (show) View.VISIBLE else View.GONE
        }, 200)
        Handler(Looper.getMainLooper()).postDelayed({
            val visibility = if (show) View.GONE else View.VISIBLE
            binding.sortLayout.visibility = visibility
            binding.divider.visibility = visibility
            binding.filterRecyclerView.visibility = visibility
            // Opening moves accessibility focus to the back button and list; closing returns focus
            // to the row that opened the panel.
            if (show) {
                binding.btnBack.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                binding.filterRecyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            } else {
                mFilterAdapter?.focusInPosition(focusedItemPosition)
            }
        }, 600)
    }

    /**
     * The down animation is used when a panel opens and the up animation when it closes.
     */
    private fun getSwipeAnimation(show: Boolean): Animation {
        return AnimationUtils.loadAnimation(
                requireContext(), if (show) R.anim.filter_dialog_animation_down else R.anim.filter_dialog_animation_up
        )
    }

    /**
     * btnBack is shown only while a sub-panel is open; Clear and Done are shown only on the main
     * list.
     */
    private fun showHideBackButton(show: Boolean) {
        binding.txtClear.visibility = if (show) View.GONE else View.VISIBLE
        binding.txtDone.visibility = if (show) View.GONE else View.VISIBLE
        binding.btnBack.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setAppBarTitle(title: String) {
        binding.txtSortFilter.text = title
    }

    /**
     * Tells the listener what changed since the dialog opened, as computed on Done.
     */
    enum class CHANGED_METHOD {
        FILTER,
        SORT,
        FILTER_SORT,
        NONE
    }

    /**
     * Stored weakly, so the caller must keep its own strong reference for the callback to arrive.
     */
    fun setFilterSortListener(listener: FilterSortListener) {
        onFilterSortListener = WeakReference(listener)
    }

    /**
     * Updates the visible label and the accessibility description of the sort row, built as "sort
     * by" + option + "double tap to change".
     */
    private fun selectSort(option: String) {
        binding.selectedSortText.text = option
        //Added for accessibility
        binding.sortLayout.contentDescription = binding.root.context.getString(R.string.label_sort_by) + " " + option + " " + binding.root.context.getString(R.string.double_tap_to_change)
    }

    /**
     * Picks the page path and sf.* values by origin, checked in order: marketplace, search, then
     * aisle. Within aisle, shop-by-aisle that is not a shop sale uses the category-derived
     * subsection; every other case uses "sale". The L3/L4 flag can then replace the path but keeps
     * subsection2. Every value put in the map is a non-null String, which ConcurrentHashMap
     * requires.
     */
    fun triggerTrackStateForSaleDoneOnClick(
        filterType: String,
        filterSelection: String,
        sortSelection: String,
        filterSelectionPosition: String
    ) {
        val data: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        var trackPath: PagePath
        data["sf.filterType"] = filterType
        data["sf.sortSelection"] = sortSelection
        data["sf.filterSelection"] = filterSelection
        if (isFromMarketplace) {
            trackPath = PagePath(
                    "marketplace",
                    categoryName
            )
            // The marketplace branch sends action "screenLoad" and never adds dynamic filters.
            data["sf.action"] = "screenLoad"
        } else if (isFromSearch) {
            trackPath = PagePath(
                    "shop",
                    "search-results",
                    "sort-filter"
            )
            data["sf.action"] = "filterselection"
            // Dynamic filter positions are sent only when the feature flag is on.
            if (isDynamicFacetsEnabled){
                data["sf.dynamicFilters"] = filterSelectionPosition
            }
        } else {
            data["sf.subsection1"] = "aisle"
            if(isFromShopByAisle && !isForShopSale){
                val aisleSubsection = StringUtils.trackStateAisleL3StringHelper(categoryName)
                trackPath = PagePath(
                        "shop",
                        "aisle",
                        aisleSubsection,
                        "sort-filter"
                )
                data["sf.subsection2"] = aisleSubsection
            }
            else {
                trackPath = PagePath(
                        "shop",
                        "aisle",
                        "sale",
                        "sort-filter"
                )
                data["sf.subsection2"] = "sale"
            }

            data["sf.action"] = "filterselection"

            if (isDynamicFacetsEnabled) data["sf.dynamicFilters"] =
                filterSelectionPosition
            // The page type is added only when the argument is present and non-empty.
            arguments?.getString(ARG_PAGE_TYPE, "")?.let {
                if (it.isNotNullOrEmpty()) {
                    data["sf.pageType"] = it
                }
            }
            if (arguments?.getBoolean(ARG_IS_PAGE_L3_L4_PATH, false) == true) {
                // Missing L2, L3 or L4 arguments become empty segments in the path.
                val l2 = arguments?.getString(ARG_PAGE_SUBSECTION_L2, null) ?: ""
                val l3 = arguments?.getString(ARG_PAGE_SUBSECTION_L3, null) ?: ""
                val l4 = arguments?.getString(ARG_PAGE_SUBSECTION_L4, null) ?: ""
                trackPath = PagePath(
                        "shop",
                        "aisle",
                        l2, l3, l4
                )
            }

        }
        AdobeAnalytics.trackStateWithMap(
            trackPath,
            data
        )
    }

    /**
     * Held weakly, like the filter-sort listener.
     */
    private var onDismissListener: WeakReference<DialogInterface.OnDismissListener>? = null

    override fun onDismiss(dialog: DialogInterface) {
        // The stored listener is called before super and receives the fragment's own dialog.
        onDismissListener?.get()?.onDismiss(getDialog())
        super.onDismiss(dialog)
    }

    /**
     * Passing null is ignored and keeps any previously stored listener.
     */
    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        if(onDismissListener != null) {
            this.onDismissListener = WeakReference(onDismissListener)
        }
    }

    /**
     * Lowercases and trims the input, then turns each run of spaces or commas into one hyphen.
     * Example: "Gluten Free, Organic" gives "gluten-free-organic", and "Brand," gives "brand-",
     * because trim removes only whitespace.
     */
    fun getFormattedStringForAnalytics(input: String): String {
        // Convert to lowercase
        val lowercased = input.lowercase(Locale.ROOT)

        // Replace each run of spaces or commas with a single hyphen
        val formatted = lowercased.trim().replace("[, ]+".toRegex(), "-")

        return formatted
    }

    /**
     * The fixed section identifier this dialog reports through DeeplinkProtocol.
     */
    override fun getPushSection(): String = "filterSortDialog"

}
