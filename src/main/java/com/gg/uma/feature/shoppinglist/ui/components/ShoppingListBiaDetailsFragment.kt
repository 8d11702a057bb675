/*
 * Hosts the buy-it-again screen of the shopping list. It binds the layout to activity-scoped view
 * models, shows a department facet row above a paginated product grid, and places a quick basket
 * banner above that row when the quick basket view model emits items. Data flows from view model
 * LiveData observers into the two adapters. Scroll, cart, clip, tutorial and CTA-text events all
 * lead to refreshAdapter, which rebinds the visible rows. The view binding exists only between
 * onViewCreated and onDestroyView, so every view access goes through it nullably. Returning to the
 * screen resets filters and refetches facets and carousel, while hiding it clears the product
 * data.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.RefineFilterBottomSheetFragment
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.mylist.viewholder.SpaCarouselViewHolder
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainAdapter
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.personalization.buyitagain.viewholder.BuyItAgainClickListener
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListBiaDetailsBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.refreshBuyItAgainAdapterListWithAnrFix
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Implements the quick basket banner click and the similar-products request from product cards.
 * The layout binding receives this fragment as the similar-products listener in onViewCreated.
 */
class ShoppingListBiaDetailsFragment : BaseFragment(R.layout.fragment_shopping_list_bia_details),
    QuickBasketBannerAdapter.OnItemClickListener, BuyItAgainProductsAdapter.BiaSimilarProductListener {

    companion object {
        val TAG = "BuyItAgainFragment"
    }

    /**
     * Activity-scoped, so the same instance is shared with the refine bottom sheet it is handed
     * to, and its product list survives hide and show until clearData runs.
     */
    val biaViewModel by activityViewModels<BIAViewModel>(factoryProducer = {
        BIAViewModelFactory(requireActivity().applicationContext)
    })

    /**
     * Assigned in initViewModel from onCreate, so it is ready before onViewCreated and the
     * observers read it; reading it earlier would throw because it is lateinit.
     */
    private lateinit var activityViewModel: MainActivityViewModel

    val myListViewModel by activityViewModels<MyListViewModel>(factoryProducer = {
        MyListViewModelFactory(requireActivity().applicationContext)
    })

    /**
     * Non-null only between onViewCreated and onDestroyView; callbacks arriving outside that
     * window see null and skip their view work through safe calls.
     */
    private var binding: FragmentShoppingListBiaDetailsBinding? = null

    /**
     * Created in onViewCreated before configureObservers runs, which is required because the
     * facets observer calls updateData on it.
     */
    private lateinit var buyItAgainAdapter: BuyItAgainAdapter
    /**
     * Stays null when initViewModel runs without a context, and then the quick add deep link
     * observer is never registered.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * First visible product position recorded while scrolling up; -1 means none recorded yet. The
     * scroll listener compares against it so the adapter refreshes only when the top row changes.
     */
    var previousFirstItemPos = -1
    /**
     * Set when the quick add deep link arrives before a quick basket bundle exists; the quick
     * basket observer then navigates once data arrives, and hiding the screen clears it.
     */
    private var launchFromQuickAddDeeplink = false
    /**
     * Mirrors the last onHiddenChanged value so a pending deep link does not navigate while the
     * screen is hidden.
     */
    private var isFragmentHidden = false
    /**
     * Starts true and is only ever assigned true in this class, so every onResume resets the
     * screen.
     */
    private var isApiCalled = true
    /**
     * Toggle shared by onResume and onHiddenChanged so that a single return to the screen triggers
     * one reset rather than two; the trace is in onHiddenChanged.
     */
    private var isOnHiddenChangedCalled = false

    private lateinit var quickBasketBannerAdapter: QuickBasketBannerAdapter
    val quickBasketViewModel by activityViewModels<QuickBasketViewModel>(factoryProducer = {
        QuickBasketViewModelFactory()
    })

    /**
     * Product whose similar-products sheet was last opened, kept so onHiddenChanged can reopen
     * that sheet when the screen is shown again.
     */
    private var similarRequestProduct: ProductModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the view metric timer; resetBuyItAgainScreen starts the same named timer again on
        // each reset.
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Must run here, before onViewCreated, because the binding and observers read
        // activityViewModel.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view BaseFragment already inflated from the layout id instead of inflating
        // a second copy.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            mainActivityViewModel = activityViewModel
            // Lets the layout's bound LiveData expressions update only while the view lifecycle is
            // active.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = biaViewModel
            quickBasketViewmodel = quickBasketViewModel
            biaSimilarProductListener = this@ShoppingListBiaDetailsFragment
            // Product card tooltips are switched off here and again on hide and most shows, so
            // none appear over this grid.
            Utils.enableProductCardsTooltips(false)
            // Compose header; its clicks arrive in onClickListener through the function reference.
            biaHeaderContent?.setContent {
                BiaHeaderContent(
                    mainActivityViewModel = activityViewModel,
                    clickAction = this@ShoppingListBiaDetailsFragment::onClickListener
                )
            }
        }

        binding?.rvCategories?.addItemDecoration(
            ListDecoration(
                com.dornerel.andztp.R.dimen.margin_6,
                0
            )
        )
        // Item animations are disabled on both lists so the frequent notifyDataSetChanged calls do
        // not animate rows.
        binding?.rvCategories?.itemAnimator = null
        // Applies only if the layout binding has already attached an adapter, since the call goes
        // through a safe call; stable ids let full rebinds keep rows matched to products.
        binding?.rvBiaProductlist?.adapter?.setHasStableIds(true)
        binding?.rvBiaProductlist?.itemAnimator = null
        // Default sort is recommended
        biaViewModel.sortBy = getString(R.string.refine_bia_sort_by_recommended)
        // Writes the same default into the observable field that the refine sheet shows as the
        // selected sort.
        biaViewModel.selectedSortBy.set(biaViewModel.sortBy)

        buyItAgainAdapter = BuyItAgainAdapter(
            object : BuyItAgainClickListener {
                override fun onFacetsClicked(deptData: Dept, position: Int, isSelected: Boolean) {
                    // Position 0 is the all-departments facet: it hides the aisle link and passes
                    // a null department id so the fetch is unfiltered. Any other position shows a
                    // link to that department's aisle and stores the Dept in the view tag for the
                    // click handler below.
                    val deptId: String? = if (position == 0) {
                        binding?.tvAisleName?.visibility = View.GONE
                        null
                    } else {
                        binding?.tvAisleName?.text = getString(
                            R.string.go_to_aisle_text,
                            deptData.nm
                        )
                        binding?.tvAisleName?.visibility = View.VISIBLE
                        binding?.tvAisleName?.tag = deptData
                        deptData.id
                    }
                    // Fetches only when the tapped facet was not already selected, so tapping the
                    // active facet again does not reload the list.
                    if (!isSelected) {
                        biaViewModel.fetchPurchaseHistoryProductsWithDept(
                            deptId,
                            deptData.nm
                        )
                    }
                }
            }
        )

        // Clip changes alter deal state shown on cards, so the visible rows are rebound.
        activityViewModel.scissorClip.observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        binding?.tvAisleName?.setOnClickListener {
            // The dashboard is expected two fragment levels up; with any other parent chain the
            // click does nothing, and requireParentFragment throws if the direct parent has no
            // parent.
            val fragment = parentFragment?.requireParentFragment()
            if (fragment is DashBoardFragment) {
                // Sends the aisle stored by onFacetsClicked to the dashboard, then switches its
                // bottom tab to browse. The tag is set only for non-zero facets, which are the
                // only ones that make this link visible.
                fragment.setScreenUiItemAction(
                    AisleUiData(
                        (binding?.tvAisleName?.tag as Dept).id ?: "",
                        (binding?.tvAisleName?.tag as Dept).nm ?: "",
                        false,
                        null,
                        null,
                        0,
                        null
                    )
                )
                fragment.setBottomNavigationViewTab(R.id.browseFragment)
            }
        }

        binding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            // Always check impressions
            binding?.let { checkImpressions(it.rvBiaProductlist) }

            // Exit early if list is empty
            if (biaViewModel.showEmptyState.get()) return@OnScrollChangeListener
            // The last child of the scroll view is compared with the viewport height to detect
            // reaching the bottom.
            val bottomView = v.getChildAt(v.childCount - 1) ?: return@OnScrollChangeListener

            // Pagination case: scrolled to bottom
            if (scrollY >= bottomView.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                // Example: content height 3000 with viewport 1000 means any downward scroll
                // reaching scrollY 2000 or more requests the next page; the return skips the
                // refresh logic for that event.
                biaViewModel.fetchPaginationDataWithDept(
                    pageIncrement = true
                )
                return@OnScrollChangeListener
            }

            // Determine first visible item (nullable-safe)
            val firstItemPos: Int =
                binding?.rvBiaProductlist?.layoutManager?.firstVisibleItemPosition() ?: -1

            // Remember the first item if scrolling up for the first time
            if (scrollY < oldScrollY && previousFirstItemPos == -1) {
                previousFirstItemPos = firstItemPos
            }

            // Refresh adapter if position changed
            if (scrollY < oldScrollY && previousFirstItemPos != firstItemPos) {
                // Only upward scrolls reach this, so scrolling down never rebinds; rows coming
                // back into view from above get current state.
                previousFirstItemPos = firstItemPos
                refreshAdapter()
            }
        })

        //Fetch BIA Facets
        biaViewModel.fetchPurchaseHistoryFacets()
        // Sponsored carousel data is requested alongside the facets; the product page itself is
        // fetched later by the facets observer.
        biaViewModel.fetchPersonalizedCarouselProducts()
        // Observers attach after the fetches start; LiveData still delivers a value set in the
        // meantime once the observer becomes active.
        configureObservers()
        // The CTA text observer is wired only when save-and-schedule is visible.
        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveScheduledCTATextChange()
        }

        binding?.quickBasketBanner?.quickBasketContainer?.setOnClickListener {
            // Navigates only when the view model can build a bundle; the extra string marks the
            // origin as buy it again.
            quickBasketViewModel.getQuickBasketBundle().apply {
                if (this != null) {
                    putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")
                    navigateSafely(
                        resId = R.id.action_myItemsFragment_to_quickBasketFragment,
                        args = this
                    )
                }
            }
        }

        binding?.quickBasketBanner?.quickBasketCta?.contentDescription =
            getString(
                R.string.contentDescButtonSuffix,
                getString(R.string.quick_basket_more_items)
            )

        // Display quick basket banner if items have been added.
        quickBasketViewModel.quickBasketLiveData.observe(viewLifecycleOwner) {
            Utils.enableProductCardsTooltips(false)
            // If items added to quick basket, display banner above the categories
            if (!it.isNullOrEmpty()) {
                // A new banner adapter is built for each non-empty emission and attached to the
                // banner list below.
                quickBasketBannerAdapter = QuickBasketBannerAdapter(it)
                quickBasketBannerAdapter.setOnItemClickListener(clickListener = this)
                // Re-anchors the categories row under the banner by cloning the container's
                // current constraints, changing that one connection and applying them back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding?.buyItAgainContainer)
                binding?.apply {
                    constraintSet.connect(rvCategories.id, ConstraintSet.TOP, quickBasketBanner.root.id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding?.buyItAgainContainer)
                    quickBasketBanner.rvQuickBascket.adapter = quickBasketBannerAdapter
                }
                // Read by the deep link check below; checkQuickBasketBanner resets it to false
                // before every fetch.
                quickBasketViewModel.showQuickBasketBanner = true

                // Rows are rebound when a tutorial may show: the map link tutorial in every case,
                // the product list tutorial only when not arriving from clipped deals on home. The
                // same choice is made whether or not the banner shows.
                if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    refreshAdapter()
                } else if (UserUtils.shouldShowProductListTutorial(requireContext()) && !Constants.isFromHomeClippedDealsToBuyItAgain) {
                    refreshAdapter()
                }
            } else {
                quickBasketViewModel.showQuickBasketBanner = false
                if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    refreshAdapter()
                } else if (UserUtils.shouldShowProductListTutorial(requireContext()) && !Constants.isFromHomeClippedDealsToBuyItAgain) {
                    refreshAdapter()
                }
            }

            // Completes a deep link deferred by the dashboard observer, once, and only if the
            // banner has data and the screen is not hidden.
            if (launchFromQuickAddDeeplink && quickBasketViewModel.showQuickBasketBanner && !isFragmentHidden) {
                launchFromQuickAddDeeplink = false
                quickBasketViewModel.getQuickBasketBundle().apply {
                    if (this != null) {
                        putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")
                        navigateSafely(
                            resId = R.id.action_myItemsFragment_to_quickBasketFragment,
                            args = this
                        )
                    }
                }
            }
        }

        // Resets the banner flag, starts the quick basket fetch whose result reaches the observer
        // above, and registers the deep link observer.
        checkQuickBasketBanner()
        // Adds a left inset to the left column of the two-column product grid so the pair of cards
        // is centered on screen.
        binding?.rvBiaProductlist?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            var index = 0

            var startPadding = 0
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                // index picks which parity of position is the left column. With no carousel, or
                // before it, even positions are; after the carousel the row shifts the grid by
                // one. Example: carousel positionFor 4 makes position 5 index 1, and 5 % 2 == 1
                // gets the inset.
                index = if ((biaViewModel.spaCarouselUiModel != null) && (position > (biaViewModel.spaCarouselUiModel?.positionFor
                        ?: -1))
                ) {
                    1
                } else {
                    0
                }
                val columnWidth: Int //view(column) width
                val spanCount = 2

                if (position % spanCount == index) {
                    // Computed once, from the first product card seen, and then reused from
                    // startPadding.
                    if (parent.getChildViewHolder(view) is ProductV2ViewHolder && startPadding == 0) {
                        columnWidth = view.layoutParams.width

                        // Splits leftover width evenly: screen width 1080 and column width 500
                        // give (1080 - 1000) / 2 = 40 pixels.
                        startPadding =
                            (resources.displayMetrics.widthPixels - (columnWidth * spanCount)) / 2
                    }

                    // Rect's indexed set takes left, top, right, bottom, so only the left offset
                    // is non-zero.
                    outRect[startPadding, 0, 0] = 0

                }
            }

        })

        // Refreshes only the carousel part of the product adapter when the view model raises the
        // flag.
        biaViewModel.refreshSpaCarousel.observe(viewLifecycleOwner) {
            if (it) {
                (binding?.rvBiaProductlist?.adapter as BuyItAgainProductsAdapter)
                    .refreshSpaCarouselAdapter()
            }
        }

        observeScreenNavigation()

        shoppingListBIATrackState()

    }

    /**
     * Walks the visible rows from first to last visible position. It collects ids of out-of-stock
     * product cards that are at least 75 percent visible and whose flag is still false, then marks
     * each so it is reported once per list load. Visible sponsored carousel rows run their own
     * impression check. The adapter cast requires a BuyItAgainProductsAdapter.
     */
    private fun checkImpressions(recyclerView: RecyclerView) {
        val recyclerViewAdapter = recyclerView.adapter as BuyItAgainProductsAdapter
        val productList: List<ProductModel> = recyclerViewAdapter.productItems

        val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        var findFirstVisibleItemPosition = mLayoutManager?.findFirstVisibleItemPosition() ?: -1
        var findLastVisibleItemPosition = mLayoutManager?.findLastVisibleItemPosition() ?: -1
        val listProduct = ArrayList<String>()
        // Clamps to the data size: last visible 12 with 10 products becomes 9, so indexing stays
        // in range.
        if (findLastVisibleItemPosition >= productList.size) {
            findLastVisibleItemPosition = productList.size - 1
        }

        // Runs only for a valid range and stops when the cursor reaches the last visible position.
        if (findFirstVisibleItemPosition != -1 && findLastVisibleItemPosition != -1 && findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            while (true) {
                val mViewHolder =
                    recyclerView.findViewHolderForLayoutPosition(findFirstVisibleItemPosition)
                // True only when a smart product model exists and its flag is false.
                val impressionTracked =
                    (productList[findFirstVisibleItemPosition].smartProductModel?.biaImpressionTracked == false)
                // Compared case-insensitively with the localized out-of-stock text from the
                // application context.
                val productUnavailable =
                    productList[findFirstVisibleItemPosition].getUnavailabilityMessage().equals(
                        Settings.GetSingltone().appContext
                            .getString(R.string.out_of_stock_product), ignoreCase = true
                    )
                val childView = mLayoutManager?.findViewByPosition(findFirstVisibleItemPosition)
                val isChildVisible = ViewVisibilityChecker.isVisible(
                    childView,
                    75
                )
                if (mViewHolder is ProductV2ViewHolder && impressionTracked && isChildVisible && productUnavailable
                ) {
                    listProduct.add(productList[findFirstVisibleItemPosition].id.toString())
                    if (productList[findFirstVisibleItemPosition].id != null) {
                        productList[findFirstVisibleItemPosition].smartProductModel?.apply {
                            this.biaImpressionTracked = true
                        }
                    }
                }

                if (mViewHolder is SpaCarouselViewHolder && isChildVisible) {
                    mViewHolder.checkImpressionsTrackingForSponsoredProducts()
                }

                if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                    break
                } else {
                    findFirstVisibleItemPosition++
                }
            }

        }
        // Sent as one batch; reportImpression does nothing for an empty list.
        reportImpression(listProduct)
    }

    private fun reportImpression(productList: ArrayList<String>) {
        if (productList.isNotEmpty()) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.PRODUCT_IMPRESSIONS_BIA_OOS,
                hashMapOf(DataKeys.PRODUCT to productList)
            )
        }
    }

    private fun configureObservers() {

        // A facets emission reloads the category adapter and fetches the first page for the
        // current department. previousCount 0 means the row had no items before, so the department
        // name becomes view-all.
        biaViewModel.buyItAgainFacetsLiveData.observe(viewLifecycleOwner) { listDepartments ->
            buyItAgainAdapter.updateData(listDepartments)
            binding?.apply {
                val previousCount = rvCategories.adapter?.itemCount ?: 0
                rvCategories.adapter = buyItAgainAdapter
                (rvCategories.adapter as BuyItAgainAdapter).notifyDataSetChanged()
                biaViewModel.fetchPaginationDataWithDept(isFromBuyItAgainLanding = false, pageIncrement = false)
                if (previousCount <= 0) {
                    biaViewModel.departmentName = "view-all"
                }
            }
        }

        // Product edits made elsewhere in the activity are copied into this list.
        activityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            biaViewModel.updateProduct(it)
        }

        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            // Relays the clipped deals count to the activity only when clipped deals are enabled.
            myListViewModel.clippedDealsCountLiveData.observe(
                viewLifecycleOwner,
                Observer { integer -> activityViewModel.refreshClippedDealsCountLiveData?.setValue(integer) })
        }

        //refine navigation
        biaViewModel.getRefineClickNavigation().observe(viewLifecycleOwner) {
            // Shown on the child fragment manager, with this activity-scoped view model passed in.
            RefineFilterBottomSheetFragment.getInstance(biaViewModel)
                .show(childFragmentManager, RefineFilterBottomSheetFragment.TAG)
        }

        // Spinner state drives a shared progress dialog; when loading ends, the list timer also
        // stops.
        biaViewModel.getProgressSpinnerStatus().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showListV2Progress(null)
            } else {
                myListViewModel.stopMyListTimer()
                dismissListV2Progress()
            }
        }

        myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // Errors from the list sync calls are filtered out; only other messages open a dialog.
            if (!it.isNullOrEmpty() && myListViewModel.isErrorNotFromListSyncApi(it)) {
                showErrorAlertDialog(it)
            }
        }

        activityViewModel.cartListModified.observe(viewLifecycleOwner) {
            // Keeps the quick basket in step with cart changes made from product lists.
            quickBasketViewModel.updateQuickBasketAfterAddingFromLP(it)
        }
        observeCartChange()
    }

    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            // Cart count changes rebind visible rows so quantities on cards match the cart.
            refreshAdapter()
        }
    }

    private fun initViewModel() {
        activityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        context?.let {
            // Skipped without a context, which leaves dashboardViewModel null.
            dashboardViewModel = ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(it.applicationContext)
            )[DashboardViewModel::class.java]
        }
    }

    override fun onDestroyView() {
        // Cleared before super so later callbacks find no destroyed views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Requires a live binding with a BuyItAgainProductsAdapter, since the non-null cast fails
     * otherwise. It passes the current items back to updateData, refreshes the visible range, then
     * notifies the whole adapter.
     */
    override fun refreshAdapter() {
        val adapter = binding?.rvBiaProductlist?.adapter as BuyItAgainProductsAdapter
        adapter.updateData(adapter.productItems)
        binding?.rvBiaProductlist?.adapter?.let {
            refreshList()
            it.notifyDataSetChanged()
        }
    }

    // Refreshes only the currently visible rows instead of rebinding every inflated row
    fun refreshList() {
        // Each end comes from getFirstVisibleAndLastVisiblePos and falls back to -1 when there is
        // no binding or layout manager.
        val firstVisiblePos = binding?.rvBiaProductlist?.layoutManager?.let {
            it.getFirstVisibleAndLastVisiblePos()
        }?.first ?: -1

        val lastVisiblePos = binding?.rvBiaProductlist?.layoutManager?.let {
            it.getFirstVisibleAndLastVisiblePos()
        }?.second ?: -1


        // Safe cast, so unlike refreshAdapter this does nothing when that adapter is absent.
        val adapter = binding?.rvBiaProductlist?.adapter as? BuyItAgainProductsAdapter
        adapter?.refreshBuyItAgainAdapterListWithAnrFix(
            firstVisibleItemPos = firstVisiblePos,
            lastVisibleItemPos = lastVisiblePos
        )
    }


    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentHidden = hidden
        if (!hidden) {
            if (!Constants.isFromHomeClippedDealsToBuyItAgain) {
                Utils.enableProductCardsTooltips(false)
            }
            // Consumes the one-shot flag before refetching subscriptions so the fetch runs once.
            if (activityViewModel.userPreferences.subscrptionsApiCallrequired) {
                activityViewModel.userPreferences.subscrptionsApiCallrequired = false
                activityViewModel.fetchSnSAllSubscriptionList()
            }

            refreshAdapter()

            // Facets are refetched on every show, which in turn fetches the first product page.
            biaViewModel.fetchPurchaseHistoryFacets()
            checkQuickBasketBanner()
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                // Resyncs list data only after the clipped deals call has already run.
                if (activityViewModel.isClippedDealAPICalled)
                    myListViewModel.syncMyListData(true)
            }

            //Reopen the similar products bottom sheet if it was open when the screen was hidden
            if (BiaSimilarProductsBottomSheetFragment.isActive) {
                // Only the last requested product is reopened and then forgotten; the sheet flag
                // is cleared either way.
                similarRequestProduct?.let {
                    openSimilarProducts(it)
                    similarRequestProduct = null
                }
                BiaSimilarProductsBottomSheetFragment.isActive = false
            }

        } else {
            //Clear product data so the latest data is shown next time
            biaViewModel.clearData()
            myListViewModel.deletedItemList.clear() // reset the value
            // Hiding the screen cancels any pending quick add deep link.
            launchFromQuickAddDeeplink = false
            // Resetting carousel impression flags lets sponsored impressions count again the next
            // time the screen shows.
            biaViewModel.spaCarouselUiModel?.spaProducts?.forEach {
                it.smartProductModel?.impressionTracked = false
            }
            Utils.enableProductCardsTooltips(false)
        }

        // After onResume sets the toggle to true, the next visible unhide only flips it back to
        // false and skips the reset. A later unhide without a resume sets it to true and resets.
        if (!hidden && isScreenVisible()) {
            if (!isOnHiddenChangedCalled) {
                isOnHiddenChangedCalled = true
                resetBuyItAgainScreen()
            } else {
                isOnHiddenChangedCalled = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the toggle first so a following onHiddenChanged does not reset a second time.
        if (isApiCalled) {
            isOnHiddenChangedCalled = true
            resetBuyItAgainScreen()
        }
        isApiCalled = true
    }

    private fun resetBuyItAgainScreen() {
        // Restarts the view metric timer for the reloaded screen.
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        //Reset adapter and call Facets API
        binding?.tvAisleName?.visibility = View.GONE
        // Hides the aisle link and clears the facet selection, then restores the recommended sort.
        // Facets arriving afterwards fetch page one through configureObservers.
        buyItAgainAdapter.resetAdapter()
        //Fetch refresh data and refine API call with recommended
        biaViewModel.setDefaultFilters()
        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
    }

    fun showErrorAlertDialog(errorMsg: String) {
        // Single cancel button that only dismisses; the message is centered.
        val dialogButton = DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        Utils.showMessageDialog(
            getString(R.string.service_problem),
            errorMsg,
            dialogButton,
            null,
            null,
            Gravity.CENTER
        )
    }

    fun observeSaveScheduledCTATextChange() {
        activityViewModel.saveScheduledButtonTextChangeOberver.observe(
            viewLifecycleOwner
        ) {
            // Text changes on the save-and-schedule button are shown by rebinding visible rows.
            refreshAdapter()
            refreshList()
        }
    }

    private fun checkQuickBasketBanner() {
        // Reset before the fetch so the banner observer sets the flag from fresh data.
        quickBasketViewModel.showQuickBasketBanner = false
        quickBasketViewModel.fetchQuickBasketData(requireContext())
        observeDashboardViewModelScreenNavigation()
    }

    private fun observeDashboardViewModelScreenNavigation() {
        // Removes earlier observers first. This runs on every checkQuickBasketBanner call, so
        // without it each show would add another observer and navigate more than once.
        dashboardViewModel?.screenNavigationObserver?.removeObservers(viewLifecycleOwner)
        dashboardViewModel?.screenNavigationObserver?.observe(viewLifecycleOwner) {
            // Quick add deep link to buy it again
            if (it.screenNavigationAction == 3075) {
                // Navigates now when a bundle is ready, or else marks the link pending for the
                // quick basket observer.
                quickBasketViewModel.getQuickBasketBundle().apply {
                    if (this != null) {
                        putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")
                        navigateSafely(
                            resId = R.id.action_myItemsFragment_to_quickBasketFragment,
                            args = this
                        )
                    } else launchFromQuickAddDeeplink = true
                }
            }
        }
    }

    private fun observeScreenNavigation() {
        // Cleared before observing so repeated calls never stack observers.
        biaViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        biaViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            // Sponsored carousel "see all" click
            if (screenNavigation.screenNavigationAction == 3097) {
                // Hands the extra data to the parent, which performs the navigation; nothing
                // happens under a different parent.
                screenNavigation.extraData?.let {
                    (parentFragment as? MyItemsFragment)?.navigateToSpaSeeAllFragment(it)
                }
            }
        }
    }

    override fun onItemClickListener() {
        // Banner item taps navigate through the parent MyItemsFragment, while the banner container
        // uses navigateSafely directly.
        quickBasketViewModel.getQuickBasketBundle()?.let {
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                data = it,
                source = "BUY_IT_AGAIN"
            )
        }
    }

    override fun openSimilarProducts(product: ProductModel) {
        // Shown on the activity's fragment manager, so the sheet is not tied to this fragment's
        // view. The product is remembered for onHiddenChanged.
        val bottomSheet = BiaSimilarProductsBottomSheetFragment().apply {
            this.arguments =
                bundleOf("data_model" to product)
        }
        activity?.supportFragmentManager?.let {
            bottomSheet.show(
                it,
                BiaSimilarProductsBottomSheetFragment.TAG
            )
        }
        similarRequestProduct = product
    }

    override fun onStop() {
        super.onStop()
    }

    private fun showListV2Progress(progressTitle: String?) {
        activity?.let {
            // Skipped while the activity is finishing, since a dialog could not attach then.
            if (!it.isFinishing) {
                MyListProgressDialog.createAndDisplayDialog(context = it)
            }
        }
    }

    private fun dismissListV2Progress() {
        MyListProgressDialog.dismiss()
    }

    fun onClickListener(action: ShoppingListClickAction) {
        // Handles header actions; any other action type is ignored.
        when (action) {
            is ShoppingListClickAction.NavigateToGlobalSearch -> navigateToSearchScreen()
            is ShoppingListClickAction.NavigateToCart -> (activity as? MainActivity)?.launchCartFragment(
                false
            )

            is ShoppingListClickAction.OnBackPressed -> activity?.onBackPressed()
            else -> {}
        }
    }

    private fun navigateToSearchScreen() {
        // Opens ask-anything search when the user preference enables it, otherwise regular search.
        // ENHANCE_LIST_SEARCH is false either way.
        val action =
            if (activityViewModel.userPreferences.isAskAnythingAIEnabled()) R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment else R.id.action_shoppingListEntryFragment_to_searchContainer
        navigateSafely(
            action,
            (Bundle().apply { putBoolean("ENHANCE_LIST_SEARCH", false) })
        )
    }

    private fun shoppingListBIATrackState() {
        // Reports the page state once per view creation, with a nav value whose %s is filled with
        // buy-it-again.
        ShoppingListAnalyticsHelper.trackStateShoppingList(
            screen = AnalyticsScreen.SHOPPING_LIST_BIA_PAGE,
            analyticsKeyDataMap = hashMapOf(Pair(DataKeys.NAV, "cta:lp-my-list|button|%s".format("buy-it-again")))
        )

    }

}
