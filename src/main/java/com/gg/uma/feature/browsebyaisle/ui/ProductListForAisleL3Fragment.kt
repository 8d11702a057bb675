/*
 * Shows an aisle's L3 category page: a horizontal carousel of L4 sub-categories above a Compose
 * list of horizontal product cards, plus search, cart, filter/sort and sponsored-ad tracking.
 * onCreate builds the fragment-scoped AisleL3ViewModel. onViewCreated binds the layout, copies the
 * navigation arguments into that view model, and registers the LiveData observers before it starts
 * the aisle-list and product fetches. The view model holds the shared state: observers write its
 * list state, failure flags and totals, and the Compose content reads them. A failed product (L3)
 * or aisle-list (L4) request shows placeholders and an error dialog, and is fetched again on
 * resume or when the fragment is shown again.
 */
package com.gg.uma.feature.browsebyaisle.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.android.safeway.andwallet.util.isAdaEnabled
import com.gg.uma.feature.browsebyaisle.adapter.AisleL4CarouselAdapter
import com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModel
import com.gg.uma.feature.browsebyaisle.viewmodel.AisleL3ViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.getPlacementOnLoadBeacon
import com.google.android.material.appbar.AppBarLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.databinding.FragmentProductListAisleL3Binding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.SortedMap
import kotlin.collections.sortedMapOf
import kotlin.text.padStart

/**
 * Registers itself as the FilterSortListener of the filter dialog it opens and as the
 * ProductListResultsListener handed to the Compose product list.
 */
class ProductListForAisleL3Fragment : BaseFragment(R.layout.fragment_product_list_aisle_l3),
    FilterSortListener, DeeplinkProtocol, ProductListResultsListener {
    /**
     * Created in onCreate, so every later callback can use it; the ViewModelProvider keeps it for
     * the fragment's lifetime, not just the view's.
     */
    lateinit var aisleL3ViewModel: AisleL3ViewModel

    val activityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Guards scroll-driven paging: it is set when a next page is requested and cleared by the
     * product observer, so only one page request is in flight at a time.
     */
    var isLoading: Boolean = false
    /**
     * Set by the product observer. updateTotalCount reads it to decide whether a zero total may be
     * stored, and navigateToFilterScreen reads it to cut the filter list down.
     */
    var isProductListEmpty: Boolean = false
    var currentSortPosition: Int = 1
    /**
     * Null until onViewCreated stores it; helpers reach views through safe calls on it.
     */
    private var binding: FragmentProductListAisleL3Binding? = null
    /**
     * Taken from MainActivity in onCreate and passed unchanged to the Compose product cards.
     */
    private lateinit var productLister: ProductListener

    /**
     * Must be assigned before bindHorizontalProductCardComponent reads it; onViewCreated calls
     * setProductListResultsListener before binding the Compose view.
     */
    private lateinit var productListResultsListener: ProductListResultsListener
    /**
     * An empty value means no L4 entry is preselected when the aisle list arrives.
     */
    private var l4CategoryID: String = ""
    /**
     * Holds the most recent L3/L4 error dialog so refetchL3L4Api can dismiss it before retrying.
     */
    var l3L4AlertDialog: AlertDialog? = null

    /**
     * Argument keys read from this fragment's Bundle in initViews.
     */
    companion object {
        const val AISLE_L3_TITLE = "aisleL3Title"
        const val AISLE_L4_CATEGORY_ID = "aisleCategoryIdL4"
        const val AISLE_L3_CATEGORY_ID = "aisleCategoryId"
        const val AISLE_L3_PREVIOUS_TITLE = "aisleL3PreviousTitle"
        const val AISLE_DEPARTMENT_ID = "departmentId"
        const val AISLE_L3_PREVIOUS_TITLE_POSITION = "aisleL3PreviousTitlePosition"

        const val SHOP_BY_AISLE_L3_TAG = "shopByAisle"
    }

    override fun getPushSection(): String = "aisleL3"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val aisleL3ViewModelFactory = AisleL3ViewModelFactory()

        // ViewModelProvider(this) scopes the view model to this fragment, so paging, sort and
        // filter state survive view recreation.
        aisleL3ViewModel = ViewModelProvider(this, aisleL3ViewModelFactory)[AisleL3ViewModel::class.java]
        // Requires the host to be MainActivity; under any other host this cast throws.
        productLister = (context as MainActivity).getProductListener()
        // These two raw argument keys are read again in onViewCreated and handleHiddenChanged for
        // analytics.
        aisleL3ViewModel.isFeaturedShopIconTile = arguments?.getString("isFeaturedCategoryTile")
        aisleL3ViewModel.zoneAnalytics = arguments?.getString("AEM_ZONE_ANALYTICS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data-binding variables are set before initViews, so layout expressions can already
        // see both view models.
        val binding = FragmentProductListAisleL3Binding.bind(view).apply {
            mainViewModel = activityViewModel
            viewModel = aisleL3ViewModel
            counterContentDescription = activityViewModel.cartItemContentDescription()
        }
        // The observers are registered here, before the fetches below, so no result is emitted
        // before anything listens for it.
        initViews(binding)
        setProductListResultsListener(this)
        // Stored after initViews. The helpers that read this field run from observers, and
        // LiveData dispatches to them only once the view lifecycle starts, after this method
        // returns.
        this.binding = binding

        // selectedSortPosition must be a valid index into getSortOptions(); an out-of-range value
        // throws here.
        val selectedSortIndex = aisleL3ViewModel.selectedSortPosition
        aisleL3ViewModel.selectedSortOption = aisleL3ViewModel.getSortOptions()[selectedSortIndex]

        // Both requests run every time the view is created; their results reach the
        // aisleListLiveData and productListLiveData observers.
        aisleL3ViewModel.fetchAisleListData()
        aisleL3ViewModel.fetchProductData()

        // First-show analytics use the form without the L4 flag; handleHiddenChanged passes that
        // flag explicitly when the fragment is shown again.
        aisleL3ViewModel.trackStateForL3L4Categories(
            zoneAnalytics = arguments?.getString("AEM_ZONE_ANALYTICS"),
            isFeaturedCategoryTile = arguments?.getString("isFeaturedCategoryTile")
        )

        bindHorizontalProductCardComponent()
    }

    /**
     * Does nothing if the layout has no Compose view. The content reads the view model's state
     * list and list state on each recomposition, so observer updates redraw the cards.
     */
    private fun bindHorizontalProductCardComponent() {
        binding?.horizontalProductCardComposeView?.let { composeView ->
            composeView.setContent {
                Column(Modifier, verticalArrangement = Arrangement.Top) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = PDSTheme.colorOutlineNeutralLow,
                        thickness = PDSGlobal.borderWidth80
                    )
                    // isLastPage is the negation of isLastPageNot(), the same check the scroll
                    // listener uses before it requests another page.
                    val loadProductListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                        productListResults = aisleL3ViewModel.aisleL3productStateList,
                        productCardType = ProductCardType.HPC,
                        isLastPage = aisleL3ViewModel.isLastPageNot().not(),
                        productListState = aisleL3ViewModel.searchItemListState,
                        isProductListSearch = aisleL3ViewModel.isProductListSearch,
                        screenName = AdScreen.AISLES,
                        uaeContextData = aisleL3ViewModel.uaeContextDataForSearchImpression,
                    )

                    LoadProductListResultsToUi(
                        productListResultsConfig = loadProductListResultsConfig,
                        mainActivityViewModel = activityViewModel,
                        productLister = productLister,
                        productListResultsListener = productListResultsListener,
                    )
                }
            }
        }
    }

    /**
     * Copies navigation arguments into the view model and wires the toolbar and observers. A
     * missing string argument becomes an empty string.
     */
    fun initViews(binding: FragmentProductListAisleL3Binding) {
        binding.tvAppBarTitle.text = arguments?.getString(AISLE_L3_TITLE) ?: ""
        l4CategoryID = arguments?.getString(AISLE_L4_CATEGORY_ID) ?: ""
        aisleL3ViewModel.aisleL3Subsection3 = arguments?.getString(AISLE_L3_TITLE) ?: ""
        aisleL3ViewModel.categoryId = arguments?.getString(AISLE_L3_CATEGORY_ID) ?: ""
        aisleL3ViewModel.aisleL3Subsection2 = arguments?.getString(AISLE_L3_PREVIOUS_TITLE) ?: ""
        // Starts the server-side L4 label as the "view all" text; handleHiddenChanged treats any
        // other value as an L4 being tracked.
        aisleL3ViewModel.aisleL3Subsection4ServerSideTrack = getString(com.dornerel.andztp.R.string.view_all)
        aisleL3ViewModel.departmentId = arguments?.getString(AISLE_DEPARTMENT_ID) ?: ""
        // Bundle.getInt returns 0 when the key is absent, so this is null only when the fragment
        // has no arguments at all.
        aisleL3ViewModel.aisleL3Position = arguments?.getInt(AISLE_L3_PREVIOUS_TITLE_POSITION)

        binding.tvBackNavigation.setOnClickListener {
            activity?.onBackPressed()
        }

        // Forwards this fragment's own arguments to the search destination, which depends on the
        // user's Ask-AI preference.
        binding.ivSearch.setOnClickListener {
            //Open Search Screen
            findNavController().navigate(
                if (activityViewModel.userPreferences.isAskAnythingAIEnabled()) R.id.action_productList_to_searchWithAskAiFragment
                else R.id.action_productList_to_search_container, arguments
            )
        }
        binding.ivCart.setOnClickListener {
            launchCartFragment()
        }

        // Initialise Adapter for Horizontal Recycler
        binding.rvAisleList.adapter = AisleL4CarouselAdapter(emptyList(), aisleL3ViewModel)

        // Places placeholders only on an emission of true that comes before any earlier emission
        // (l3L4ApiLoaded is still false), and only for the side that failed. Later failures skip
        // placeholders but still show the dialog.
        aisleL3ViewModel.l3L4ApiFailedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (!aisleL3ViewModel.l3L4ApiLoaded) {
                    if (aisleL3ViewModel.l3ApiFailed) addL3Placeholders()
                    if (aisleL3ViewModel.l4ApiFailed) addL4Placeholders()
                }
                // Clears the list state and progress flag first, so the ERROR assignment below is
                // the final state when a flag is set.
                aisleL3ViewModel.searchItemListState = ProductListState.IDLE
                aisleL3ViewModel.progressDialogShown = false
            }
            // The dialog is chosen from the two flags, not from the emitted value. When neither
            // flag is set, no dialog is created.
            displayL3L4ApiErrorDialog(aisleL3ViewModel.l3ApiFailed, aisleL3ViewModel.l4ApiFailed)
            // A successful L3 or L4 response leaves the list state alone; only a failure sets ERROR.
            if (aisleL3ViewModel.l3ApiFailed || aisleL3ViewModel.l4ApiFailed) {
                aisleL3ViewModel.searchItemListState = ProductListState.ERROR
            }
            // Set after any first emission, so placeholders are added at most once per view model.
            aisleL3ViewModel.l3L4ApiLoaded = true
        }

        // Clears the paging guard and progress bar first, whatever the outcome, so a later scroll
        // can request the next page.
        aisleL3ViewModel.productListLiveData.observe(viewLifecycleOwner) { productList ->
            isLoading = false
            aisleL3ViewModel.progressBarShown = false
            // Success with data marks the L3 request healthy and shows the cards. Success with no
            // data is treated as an empty result, shown as ERROR plus the empty view.
            if (productList.status == DataWrapper.STATUS.SUCCESS) {
                if (productList.data.isNullOrEmpty().not()) {
                    aisleL3ViewModel.searchItemListState = ProductListState.IDLE
                    aisleL3ViewModel.l3ApiFailed = false
                    isProductListEmpty = false
                    showEmptyResultView(false)
                    // The cards show the state list, which takes the pages fetched so far.
                    AisleL3ProductSyncJob(productList, this, aisleL3ViewModel)()
                    // Paging data comes from the wrapper's customObject;
                    // productListPaginationResult later advances startIndex from it.
                    aisleL3ViewModel.updatePaginationData(productList.customObject)

                    // The first product's shelfName becomes the L4 subsection label. It is an
                    // empty string when there are no products or the name is null.
                    val subsection4 = productList.data?.getOrNull(0)?.shelfName ?: ""
                    val currentSubsection4 = aisleL3ViewModel.aisleL3Subsection4
                    aisleL3ViewModel.aisleL3Subsection4 = if (subsection4 == currentSubsection4) currentSubsection4 else subsection4

                    // Exactly one load-beacon path runs per emission. Universal beacons take
                    // priority, then the global tracker, then the per-product on-load beacons.
                    productList.data?.let {
                        aisleL3ViewModel.setSponsoredAdsTracker(it)
                        if (aisleL3ViewModel.isUniversalBeaconsEnabled) {
                            val placementBeacons = aisleL3ViewModel.placementBeacons
                            aisleL3ViewModel.trackSponsoredProductsLoadEvent(
                                placementBeacon = placementBeacons?.getPlacementOnLoadBeacon()
                            )
                        } else if (aisleL3ViewModel.isGlobalBeaconTrackerEnabled) {
                            aisleL3ViewModel.trackSponsoredProductsLoadEvent(
                                productModels = it
                            )
                        } else {
                            aisleL3ViewModel.trackOnLoadBeacons(it)
                        }
                        // Products already on screen get their impressions recorded now, without
                        // waiting for a scroll.
                        checkSponsoredAdViewImpression(binding.rvProductList)
                    }
                } else {
                    aisleL3ViewModel.searchItemListState = ProductListState.ERROR
                    isProductListEmpty = true
                    showEmptyResultView(true)
                }
            } else {
                // On failure the list state is always ERROR. isProductListEmpty is raised only
                // when no data came back, and the empty-result view replaces the RecyclerView.
                if (productList.data.isNullOrEmpty()) {
                    isProductListEmpty = true
                }
                aisleL3ViewModel.searchItemListState = ProductListState.ERROR
                binding.rvProductList.visibility = View.GONE
                binding.incEmptyResult.visibility = View.VISIBLE
            }
            // Runs on every product emission, including failures, so the total is re-evaluated
            // after each load.
            updateTotalCount()
        }

        // Only success is handled here. It clears the L4 failure flag, marks the entry whose
        // aisleId equals l4CategoryID as selected, and scrolls the carousel to it.
        aisleL3ViewModel.aisleListLiveData.observe(viewLifecycleOwner) { aisleList ->
            if (aisleList.isSuccess) {
                aisleL3ViewModel.l4ApiFailed = false
                var position = 0
                // If several entries match, the last index wins. With no match, or an empty ID,
                // the position stays 0.
                if (l4CategoryID.isNotEmpty()) {
                    aisleList.data.forEachIndexed { index, aisleUiData ->
                        if (aisleUiData.aisleId == l4CategoryID) {
                            aisleUiData.isSelected = true
                            position = index
                        }
                    }
                }
                (binding.rvAisleList.adapter as AisleL4CarouselAdapter?)?.submitData(aisleList.data, preSelectedPosition = position)
                binding.rvAisleList.layoutManager?.scrollToPosition(position)
            }
        }

        activityViewModel.cartCountLiveData.observe(viewLifecycleOwner, CartCountObserver(binding, this))

        aisleL3ViewModel.screenNavigationObserver.observe(viewLifecycleOwner) {
            // Navigation action that opens the filter and sort screen
            if (it.screenNavigationAction == 3074) {
                navigateToFilterScreen()
            }
        }

        // A Success refreshes only when its ID list is non-empty. A Failure refreshes just that
        // product, and an empty list is passed on when its id is null.
        activityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    if (it.productIdList.isNullOrEmpty().not()) emitAisleL3DataListToBeRefreshed(it.productIdList)
                }
                is UpdateProductListState.Failure -> {
                    emitAisleL3DataListToBeRefreshed(listOfNotNull(it.productModel.id))
                }
            }
        }
    }

    /**
     * Retries only the requests that previously failed; nothing is fetched again after two
     * successes.
     */
    override fun onResume() {
        super.onResume()
        refetchL3L4Api()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        handleHiddenChanged(hidden)
    }

    /**
     * Showing the fragment re-sends page analytics, retries failed requests and re-checks visible
     * ads. Hiding it flushes batched coupon clips for the current page name ("" if absent) and
     * resets the sponsored tracking map, so impressions are counted again on return.
     */
    private fun handleHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            // True when the product observer has replaced the "view all" label, meaning an L4
            // shelf is being tracked.
            val trackStateForL4 = aisleL3ViewModel.aisleL3Subsection4ServerSideTrack != getString(com.dornerel.andztp.R.string.view_all)
            aisleL3ViewModel.trackStateForL3L4Categories(trackStateForL4, arguments?.getString("AEM_ZONE_ANALYTICS"), arguments?.getString("isFeaturedCategoryTile"))

            refetchL3L4Api()
            binding?.rvProductList?.let { checkSponsoredAdViewImpression(it) }
        } else {
            DealsUtils.trackBatchCouponClip(AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", ""))
            aisleL3ViewModel.resetSponsoredTrackMap()
        }
    }

    /**
     * The stale dialog is dismissed first so it does not stay over a retry. Each failed side is
     * fetched again independently.
     */
    private fun refetchL3L4Api() {
        l3L4AlertDialog?.dismiss()
        if (aisleL3ViewModel.l3ApiFailed) aisleL3ViewModel.fetchProductData()
        if (aisleL3ViewModel.l4ApiFailed) aisleL3ViewModel.fetchAisleListData()
    }

    /**
     * The RecyclerView is hidden in both cases; the Compose view and the empty-result view swap
     * visibility according to shouldShow.
     */
    private fun showEmptyResultView(shouldShow: Boolean) {
        binding?.rvProductList?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.let { it.visibility = if (shouldShow) View.GONE else View.VISIBLE }
        binding?.incEmptyResult?.let { it.visibility = if (shouldShow) View.VISIBLE else View.GONE }
    }

    /**
     * Ignores null. A non-zero total is always stored. Zero is stored only when the list is known
     * to be empty; otherwise the previous total stays, so a total of 42 followed by 0 for a
     * non-empty list keeps 42.
     */
    private fun updateTotalCount() {
        aisleL3ViewModel.totalCountLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it != 0) {
                    aisleL3ViewModel.totalCount = it
                } else if (isProductListEmpty) {
                    aisleL3ViewModel.totalCount = 0
                }
            }
        }
    }

    /**
     * Walks every position from the first to the last visible one, e.g. 3, 4, 5, 6. For each view
     * ViewVisibilityChecker accepts, it records the placement view (with universal beacons) and
     * sends an impression only if that ad was not yet marked viewed.
     */
    private fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        recyclerView.layoutManager?.let { layoutManager ->
            var firstPos = layoutManager.firstVisibleItemPosition()
            val lastPos = layoutManager.lastVisibleItemPosition()

            // Skips work when either end is NO_POSITION or the range is inverted, as for an empty
            // list.
            if (firstPos != RecyclerView.NO_POSITION && lastPos != RecyclerView.NO_POSITION && firstPos <= lastPos) {
                while (firstPos <= lastPos) {
                    // iterate through the visible view
                    if (ViewVisibilityChecker.isVisible(layoutManager.findViewByPosition(firstPos))) {
                        if (aisleL3ViewModel.isUniversalBeaconsEnabled) {
                            aisleL3ViewModel.trackSponsoredOnViewPlacement(firstPos)
                        }
                        // check for  view impression on the visible item
                        if (aisleL3ViewModel.isSponsoredAdNotViewed(firstPos)) {
                            aisleL3ViewModel.trackSponsoredAdImpression(firstPos)
                        }
                    }
                    firstPos++
                }
            }
        }
    }

    /**
     * Adds a listener that requests the next page once the end is reached and records ad
     * impressions on every scroll.
     */
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?) {
        recyclerView?.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Expands the app bar when it is collapsed at all (offset not 0) while the first
                // grid item is fully visible. It requires the product list's layout manager to be
                // a GridLayoutManager, otherwise the cast throws.
                private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBar, offset ->
                    if (offset != 0) {
                        if ((binding?.rvProductList?.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                            appBar.setExpanded(true)
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A next page is requested only when the end is reached, no request is
                    // pending, and the view model reports more pages.
                    if (isLast(recyclerView) && !isLoading) {
                        if (aisleL3ViewModel.isLastPageNot()) {
                            isLoading = true
                            aisleL3ViewModel.progressBarShown = true
                            aisleL3ViewModel.fetchNextPageForPagination()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    //Check for Sponsored ad impression.
                    checkSponsoredAdViewImpression(recyclerView)

                    // Only on upward scrolls (dy < 0) and only when isAdaEnabled() is true for the
                    // view's context.
                    if (dy < 0 && binding?.root?.context?.isAdaEnabled() == true) {
                        // AppBarLayout skips a listener it already holds, so this adds it only once.
                        binding?.appbar?.addOnOffsetChangedListener(offsetChangedListener)
                    }
                }
            })
        }
    }

    /**
     * Treats the list as at its end when child count plus last visible index reaches the item
     * count. For example, 6 children, last index 14 and 20 items give 20 >= 20. For an empty list
     * the index is -1, so the result is false.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
        // Requires a GridLayoutManager; any other layout manager makes this cast throw.
        val pastVisibleItems = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        return (visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0
    }

    /**
     * Packs filters, sort options and analytics subsections into the dialog's arguments, opens the
     * dialog, and sends the sort/filter click tracking even if no activity is attached.
     */
    private fun navigateToFilterScreen() {
        val bndl = Bundle()
        val arrayFilter = ArrayList<FilterObject>()
        // Each FilterObject is copied, so changes to the dialog's objects leave the view model's
        // list unchanged (copy is shallow).
        var filterList = aisleL3ViewModel.getFilterAisleList().map { it.copy() }
        // With no products, only the savings and availability titles and names remain as filter
        // choices.
        if (isProductListEmpty) {
            filterList = filterList.filter {
                (it.type == FilterType.FILTER_TITLE_SAVINGS || it.type == FilterType.FILTER_TITLE_AVAILABLE || it.type == FilterType.FILTER_SAVINGS_NAME || it.type == FilterType.FILTER_AVAILABLE_NAME)
            }
        }
        arrayFilter.addAll(filterList)
        bndl.putSerializable(
            "ARG_FILTER",
            arrayFilter
        )
        bndl.putSerializable("ARG_SELECTED_FILTER", null)
        bndl.putSerializable("ARG_SORT", aisleL3ViewModel.getSortOptions())
        bndl.putSerializable("ARG_SELECTED_SORT", aisleL3ViewModel.selectedSortPosition)
        bndl.putSerializable("ARG_PAGE_TYPE", getPageTypeForAnalytics())
        bndl.putSerializable("ARG_IS_PAGE_L3_L4_PATH", true)
        bndl.putSerializable("ARG_PAGE_SUBSECTION_L2", StringUtils.trackStateAisleL3StringHelper(aisleL3ViewModel.aisleL3Subsection2))
        bndl.putSerializable("ARG_PAGE_SUBSECTION_L3", StringUtils.trackStateAisleL3StringHelper(aisleL3ViewModel.aisleL3Subsection3))

        // The L4 analytics subsection is the selected shelf name, or the "view all" text when no
        // L4 is selected.
        val l4SubSection = if (aisleL3ViewModel.isL4CategorySelected) {
            aisleL3ViewModel.aisleL3Subsection4
        } else {
            getString(com.dornerel.andztp.R.string.view_all)
        }
        bndl.putSerializable("ARG_PAGE_SUBSECTION_L4", StringUtils.trackStateAisleL3StringHelper(l4SubSection))

        val fragment = FilterSortDialogFragment().apply {
            setFilterSortListener(this@ProductListForAisleL3Fragment)
            arguments = bndl
        }
        // The dialog is shown in the activity's fragment manager with a back-stack entry; without
        // an activity nothing is shown.
        activity?.supportFragmentManager?.beginTransaction()
            ?.apply {
                addToBackStack(null)
                fragment.show(this, "searchflownarrow")
            }

        aisleL3ViewModel.triggerTrackStateSortAndFilterClick()
    }

    /**
     * Saves the sort and filters into the view model, then fetches again unless changedMethod is
     * NONE. A null changedMethod also fetches again.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD?
    ) {
        aisleL3ViewModel.selectedSortPosition = selectedSort
        aisleL3ViewModel.mFilteredList = filterObjectArrayList
        // selectedSort must index getSortOptions(), or this lookup throws.
        aisleL3ViewModel.selectedSortOption = aisleL3ViewModel.getSortOptions()[selectedSort]
        aisleL3ViewModel.onFilterSelection(filterObjectArrayList ?: ArrayList())
        updateTotalCount()
        if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) aisleL3ViewModel.fetchProductData()
    }

    /**
     * Both failed: "try again" fetches both, and the negative button leaves the screen. One
     * failed: "try again" fetches only that side, and the negative button dismisses and forgets
     * the dialog. Neither failed: no branch runs and the field keeps its previous dialog.
     */
    private fun displayL3L4ApiErrorDialog(l3Failed: Boolean, l4Failed: Boolean) {
        when {
            (l3Failed && l4Failed) -> {
                l3L4AlertDialog = getDisplayError(getString(R.string.go_back_text), { _, _ ->
                    aisleL3ViewModel.fetchAisleListData()
                    aisleL3ViewModel.fetchProductData()
                }, { dialog, _ ->
                    activity?.onBackPressed()
                    dialog.dismiss()
                })
            }

            l3Failed -> {
                l3L4AlertDialog = getDisplayError(getString(R.string.dismiss_placeholder), { _, _ ->
                    aisleL3ViewModel.fetchProductData()
                }, { dialog, _ ->
                    l3L4AlertDialog = null
                    dialog.dismiss()
                })
            }

            l4Failed -> {
                l3L4AlertDialog = getDisplayError(getString(R.string.dismiss_placeholder), { _, _ ->
                    aisleL3ViewModel.fetchAisleListData()
                }, { dialog, _ ->
                    l3L4AlertDialog = null
                    dialog.dismiss()
                })
            }
        }
    }

    /**
     * Puts four identical placeholder rows into rvProductList. It skips when the adapter is null
     * and requires a non-null adapter to be a ProductAdapter.
     */
    private fun addL3Placeholders() {
        val placeholders = ArrayList<ProductModel>()
        for (i in 1..4) {
            val productModel = ProductModel(
                id = "l3-placeholder-id",
                uiType = R.layout.product_item_v2_placeholder
            ).apply {
                // Position -1 marks these rows as outside the real product order.
                position = -1
            }
            placeholders.add(productModel)
        }
        (binding?.rvProductList?.adapter as ProductAdapter?)?.setData(placeholders)
    }

    /**
     * Shows four empty, unselected carousel entries flagged isPlaceholder while the aisle list is
     * unavailable.
     */
    private fun addL4Placeholders() {
        val placeholders = ArrayList<AisleUiData>()
        for (i in 1..4) {
            val aisleUiData = AisleUiData(
                aisleId = "l4-placeholder-id",
                aisleName = "",
                isSelected = false,
                uiType = R.layout.viewholder_aisle_l4_carousel_category_item,
                isPlaceholder = true
            )
            placeholders.add(aisleUiData)
        }
        (binding?.rvAisleList?.adapter as AisleL4CarouselAdapter?)?.submitData(placeholders)
    }

    /**
     * Every L3/L4 error dialog shares this title, message and "try again" positive label; only the
     * negative label and the handlers differ.
     */
    private fun getDisplayError(
        dismissText: String,
        positiveClick: DialogInterface.OnClickListener?,
        negativeClick: DialogInterface.OnClickListener?
    ): AlertDialog {
        val title = getString(R.string.unable_to_load_page)
        val message = getString(R.string.sorry_we_could_not_load_page)
        return displayAlertError(
            title,
            message,
            positiveClick,
            negativeClick,
            null,
            getString(R.string.tryagain_placeholder),
            dismissText
        )
    }

    /**
     * Sets itemType to 0 on each product in place and returns the same list instance.
     */
    fun getProductListByItemType(productList: List<ProductModel>): List<ProductModel> {
        for (product in productList) {
            product.itemType = 0
        }
        return productList
    }

    /**
     * Advances the page window only while the list is IDLE, so nothing is fetched during ERROR or
     * another load. For example, startIndex 0 with searchLimit 30 becomes 30 before the fetch.
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        if (shouldStartPaginate) {
            if (this.aisleL3ViewModel.searchItemListState == ProductListState.IDLE) {
                this.aisleL3ViewModel.startIndex =
                    this.aisleL3ViewModel.startIndex + this.aisleL3ViewModel.searchLimit
                this.aisleL3ViewModel.fetchProductData()
            }
        }
    }

    /**
     * The map is filled immediately inside apply. The personalization event is sent only for
     * product-list searches, and it carries the product ID when present plus the search term.
     */
    override fun trackActionOnCouponUpdate(productModel: ProductModel) {
        val trackingProperties = HashMap<DataKeys, Any>().apply {
            productModel.id?.let { put(DataKeys.PRODUCT_ID, it) }
            if (this@ProductListForAisleL3Fragment.aisleL3ViewModel.isProductListSearch) {
                put(DataKeys.SRCH_TYPE, "internalsearch:typeahead:suggestion")
                put(DataKeys.SRCH_TERM, this@ProductListForAisleL3Fragment.aisleL3ViewModel.searchQuery)
                PersonalizationAnalytics.trackActionPersonalization("coupon_clipped", this)
            }
        }
    }

    /**
     * Tracks sponsored ad impressions and LRO impressions for items scrolled into view.
     */
    override fun onSponsoredAdImpression(
        productList: List<ProductModel>?,
        lazyGridLayoutInfo: LazyGridLayoutInfo?,
        visibleItemCount: Int,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {
        // Nothing is tracked if either end is NO_POSITION. Indexes are checked against the grid's
        // currently visible items, not only the given range.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition != RecyclerView.NO_POSITION) {
            val visibleProductMap: SortedMap<String, ProductModel> = sortedMapOf()
            var first = firstVisibleItemPosition
            while (first <= lastVisibleItemPosition) {
                val visibleIndexes = lazyGridLayoutInfo?.visibleItemsInfo?.map { it.index }
                if (visibleIndexes?.isNotEmpty() == true && visibleIndexes.contains(first)) {
                    if (aisleL3ViewModel.isUniversalBeaconsEnabled) {
                        aisleL3ViewModel.trackSponsoredOnViewPlacement(first)
                    }
                    //Check for Sponsored ad impression.
                    if (aisleL3ViewModel.isSponsoredAdNotViewed(first)) {
                        aisleL3ViewModel.trackSponsoredAdImpression(first)
                    }
                }
                // LRO entries need a visible index within productList, a non-empty product ID and
                // a smart model whose impression was not yet tracked.
                if (visibleIndexes?.isNotEmpty() == true && visibleIndexes.contains(first) &&
                    productList != null && productList.size > first
                ) {
                    if (!productList[first].id.isNullOrEmpty()) {
                        productList[first].smartProductModel?.takeIf { !it.impressionTracked }?.let { smartProductModel ->
                            //Preparing product map for LRO impression event
                            smartProductModel.impressionTracked = true
                            // Rank is one-based and padded to two digits, e.g. index 0 gives "r01"
                            // and index 11 gives "r12", so ranks 1 to 99 sort in order in the
                            // SortedMap.
                            val rank = "r${(first + 1).toString().padStart(2, '0')}"
                            visibleProductMap[rank] = productList[first]
                        }
                    }
                }
                ++first
            }
            //Invoking LRO only if product map is not empty
            if (visibleProductMap.isNotEmpty()) {
                //Track LRO for visible products to the user
                Utils.trackProductScrolledImpression(
                    visibleProductMap,
                    aisleL3ViewModel.uaeContextDataForSearchImpression,
                    AdScreen.AISLES,
                    activityViewModel.isBestSellerBadgeEnable
                )
            }
        }
    }

    /**
     * Chooses the analytics page type passed to the filter dialog from whether an L4 shelf is
     * selected.
     */
    fun getPageTypeForAnalytics(): String = if (aisleL3ViewModel.isL4CategorySelected) "aisles l4" else "aisles l3"

    /**
     * With refreshListWithOffers set, it refreshes every state-list product that has offers and a
     * non-zero price, plus the given IDs. Otherwise it refreshes the given IDs only; null means no
     * refresh.
     */
    private fun emitAisleL3DataListToBeRefreshed(productIdList: List<String>?) {
        val refreshIdList = when (activityViewModel.refreshListWithOffers) {
            true -> {
                aisleL3ViewModel._aisleL3productStateList.filter { (it.offers.isNotEmpty() && it.price != 0.0) || productIdList?.contains(it.id) == true }.mapNotNull { it.id }.toMutableList()
            }

            else -> productIdList
        }
        refreshIdList?.let {
            notifyAisleL3ProductItemHasUpdated(refreshIdList)
        }
    }

    private fun notifyAisleL3ProductItemHasUpdated(onlyRefreshIdList: List<String>) {
        // The refresh job runs on the IO dispatcher in a new scope that is not tied to this
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            AisleL3RefreshJob(onlyRefreshIdList, this@ProductListForAisleL3Fragment)()
        }
    }

    private fun setProductListResultsListener(productListResultsListeners: ProductListResultsListener) {
        productListResultsListener = productListResultsListeners
    }
}
