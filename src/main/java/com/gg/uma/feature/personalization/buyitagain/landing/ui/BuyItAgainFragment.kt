/*
 * Shows the buy-it-again screen: a row of department facets above a grid of previously bought
 * products, with an optional quick basket banner and a sponsored carousel. State lives in
 * activity-scoped view models, and this fragment observes them and turns each change into adapter
 * refreshes. The first facet and carousel fetches start in onViewCreated, and facets and the quick
 * basket are fetched again each time onHiddenChanged shows the fragment. Scrolling does three
 * things: it reports impressions on every change, loads more items near the bottom, and sends a
 * debounced refresh through a shared flow. Navigation requests arrive as ScreenNavigation values,
 * and flags let a pending quick basket request finish once its data is ready.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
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
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.gg.uma.feature.shoppinglist.ui.components.BiaHeaderContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.carousel.utils.ListDecoration
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabBuyItAgainBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.refreshBuyItAgainAdapterListWithAnrFix
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Acts as the banner adapter's item click listener, as the similar-products listener handed to the
 * binding, and as the product list results listener that receives viewAllProducts.
 */
class BuyItAgainFragment :
    BaseFragment(R.layout.fragment_my_list_tab_buy_it_again) , QuickBasketBannerAdapter.OnItemClickListener ,
    BuyItAgainProductsAdapter.BiaSimilarProductListener, ProductListResultsListener {
    /**
     * Bound from the inflated view in onViewCreated and cleared in onDestroyView, so it is
     * non-null only while the fragment has a view.
     */
    internal var binding: FragmentMyListTabBuyItAgainBinding? = null
    /**
     * Holds the last value passed to onHiddenChanged. The quick basket observer checks it so a
     * pending deeplink navigation waits until the fragment is shown.
     */
    private var isFragmentHidden = false
    /**
     * Set when navigation action 3075 arrives before a quick basket bundle exists. The quick
     * basket observer then navigates and clears it once the banner has items, and hiding the
     * fragment clears it too.
     */
    private var launchFromQuickAddDeeplink = false
    /**
     * A new adapter is created on each non-empty quick basket emission, and the field is lateinit
     * until the first one.
     */
    private lateinit var quickBasketBannerAdapter: QuickBasketBannerAdapter
    var previousFirstItemPos: Int = -1
    /**
     * Activity-scoped instance fetched in initViewModel. It stays null when onCreate had no
     * context, and then the quick basket navigation observer never registers.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    /**
     * activityViewModels ties this to the host activity, so filters and loaded items outlive this
     * fragment's view. The same instance is handed to RefineFilterBottomSheetFragment.
     */
    val biaViewModel: BIAViewModel by activityViewModels {
        BIAViewModelFactory(requireActivity().applicationContext)
    }
    val myListViewModel: MyListViewModel by activityViewModels {
        MyListViewModelFactory(requireActivity().applicationContext)
    }

    val quickBasketViewModel: QuickBasketViewModel by activityViewModels()
    internal val activityViewModel: MainActivityViewModel by activityViewModels()

    // Use debouncing to prevent multiple calls
    private val verticalScrollFlow = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1
    )

    companion object {
        val TAG = "BuyItAgainFragment"
    }

    /**
     * Starts the view metric timer before any view exists; resetBuyItAgainScreen restarts the same
     * named timer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        initViewModel()
    }

    /**
     * Wires bindings, adapters, listeners and observers, then starts the first facet and carousel
     * fetches. Each later observe… call only attaches to the view lifecycle, so all of them end
     * with onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            mainActivityViewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
            viewmodel = biaViewModel
            quickBasketViewmodel = quickBasketViewModel
            biaSimilarProductListener = this@BuyItAgainFragment
            Utils.enableProductCardsTooltips(false)
        }
        // The view model receives the flag value each time the view is created. The same flag also
        // picks the compose header below, the first trackState call and the analytics-tagged
        // navigation paths.
        biaViewModel.isMultiListFoundationWorkWithExperiment = MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            binding?.biaHeaderContent?.setContent {
                BiaHeaderContent(activityViewModel) { action -> onClickListener(action) }
            }
        }
        // Item animators are switched off on both lists, so the frequent notifyDataSetChanged
        // calls redraw items without change animations.
        binding?.rvCategories?.addItemDecoration(ListDecoration(com.dornerel.andztp.R.dimen.margin_6, 0))
        binding?.rvCategories?.itemAnimator = null
        binding?.rvBiaProductlist?.adapter?.setHasStableIds(true)
        binding?.rvBiaProductlist?.itemAnimator = null

        // The default sort is the recommended option, written both to sortBy and to the observable
        // field selectedSortBy.
        biaViewModel.sortBy = getString(R.string.refine_bia_sort_by_recommended)
        biaViewModel.selectedSortBy.set(biaViewModel.sortBy)
        // The facet adapter is created here but only attached to rvCategories when facets arrive
        // in configureObservers.
        buyItAgainAdapter = BuyItAgainAdapter(object : BuyItAgainClickListener {
            override fun onFacetsClicked(
                deptData: Dept,
                position: Int,
                isSelected: Boolean
            ) {
                // Position 0 drops the department filter by passing a null id and hides the aisle
                // link. Any other position filters by deptData.id, shows the link and keeps the
                // Dept in the view tag for the tvAisleName click handler.
                val deptId: String?
                if (position == 0) {
                    deptId = null
                    binding?.tvAisleName?.visibility = View.GONE
                } else {
                    deptId = deptData.id
                    binding?.apply {
                        tvAisleName.text = getString(R.string.go_to_aisle_text, deptData.nm)
                        tvAisleName.visibility = View.VISIBLE
                        tvAisleName.tag = deptData
                    }
                }
                // Tapping the facet that is already selected does nothing. Otherwise the page is
                // tracked, the list state goes to IDLE and the cached product state list is
                // emptied before the department fetch starts.
                if (!isSelected) {
                    trackState(deptData.nm.orEmpty())
                    biaViewModel.purchaseItemListState = ProductListState.IDLE
                    biaViewModel._purchaseHistoryItemsStateList.clear()
                    biaViewModel.fetchPurchaseHistoryProductsWithDept(
                        deptId = deptId, deptName = deptData.nm
                    )
                }

            }
        })
        // Any change to scissorClip redraws the whole grid.
        activityViewModel.scissorClip.observe(viewLifecycleOwner) {
            refreshAdapter()

        }

        // The link is visible only after a facet other than position 0 was tapped, and that tap
        // stored a Dept in the tag. Nothing happens unless the current fragment is
        // DashBoardFragment, which gets an aisle action for that department and switches its
        // bottom tab to browse.
        binding?.tvAisleName?.setOnClickListener {
            val fragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as BaseActivity?)
            if (fragment is DashBoardFragment) {
                fragment.setScreenUiItemAction(
                    AisleUiData(
                        (binding?.tvAisleName?.tag as Dept).id.orEmpty(),
                        (binding?.tvAisleName?.tag as Dept).nm.orEmpty(),
                        false, null, null, 0, null
                    )
                )
                fragment.setBottomNavigationViewTab(R.id.browseFragment)
            }

        }

        // Impressions are checked on every scroll change, even in the empty state. Pagination and
        // the debounced refresh run only when there is data.
        binding?.nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val displayHeight = binding?.nestedScrollView?.height
            binding?.rvBiaProductlist?.let { checkImpressions(it) }

            // Early return if data is empty
            if (biaViewModel.showEmptyState.get()) return@setOnScrollChangeListener

            // The last child is the scroll content whose height decides whether the bottom was
            // reached.
            val childView = v.getChildAt(v.childCount - 1) ?: return@setOnScrollChangeListener

            // Emit scroll position events for both directions
            verticalScrollFlow.tryEmit(scrollY)

            // Only handle downward scroll for pagination
            if (scrollY >= (childView.measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {
                biaViewModel.purchaseItemListState = ProductListState.SCROLLING
                biaViewModel.fetchPaginationDataWithDept(shouldResetDataAndPagination = true)
            }
        }


        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
        configureObservers()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            trackState("")
        }

        if (com.gg.uma.api.util.Utils.saveAndScheduleVisibility()) {
            observeSaveScheduledCTATextChange()
        }

        // With the flag on, the click tags analytics, marks the bundle with BUY_IT_AGAIN and
        // navigates directly. Otherwise it asks the parent MyItemsFragment to navigate, and
        // nothing happens when the parent is another type or no bundle exists.
        binding?.quickBasketBanner?.quickBasketContainer?.setOnClickListener {
            quickBasketViewModel.getQuickBasketBundle()?.let { bundle ->
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    AdobeAnalytics.setDeeplinkAnalyticsMap(
                        hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|button|view-all")
                    )
                    bundle.putString("BUY_IT_AGAIN", "BUY_IT_AGAIN")
                    navigateSafely(R.id.action_myItemsFragment_to_quickBasketFragment, bundle)
                } else {
                    (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                        bundle, "BUY_IT_AGAIN"
                    )
                }

            }
        }
        // Builds the accessibility label from the button suffix format and the more-items text.
        binding?.quickBasketBanner?.quickBasketCta?.contentDescription = getString(
            R.string.contentDescButtonSuffix, getString(R.string.quick_basket_more_items)
        )

        checkQuickBasketBanner()

        // Offsets every left-column product card by the same start padding. Column parity is
        // counted from position 0, and it flips after the SPA carousel row.
        binding?.rvBiaProductlist?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            var index: Int = 0
            var startPadding = 0
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)

                // Left-column items get start padding; items after the SPA carousel shift the column parity by one.
                index = if (biaViewModel.spaCarouselUiModel != null) {
                    if (position > (biaViewModel.spaCarouselUiModel?.positionFor
                            ?: -1)
                    ) 1 else 0
                } else 0

                if (position % 2 == index) {
                    if (parent.getChildViewHolder(view) is ProductV2ViewHolder) {
                        // Computed once from the first product card's width. On a 1080 px screen
                        // with 500 px cards it is (1080 − 1000) / 2 = 40 px. Until a
                        // ProductV2ViewHolder passes here the value stays 0, so earlier
                        // left-column items get no offset.
                        if (startPadding == 0) {
                            val parentCardWidth = view.layoutParams.width
                            startPadding =
                                (resources.displayMetrics.widthPixels - (parentCardWidth * 2)) / 2
                        }
                    }
                    outRect.set(startPadding, 0, 0, 0)
                }
            }
        })
        // Only a true value rebuilds the sponsored carousel inside the grid adapter, and false is
        // ignored.
        biaViewModel.refreshSpaCarousel.observe(viewLifecycleOwner) {
            if (it) {
                val biaProductsAdapter = binding?.rvBiaProductlist?.adapter as BuyItAgainProductsAdapter
                biaProductsAdapter.refreshSpaCarouselAdapter()
            }
        }
        observeScreenNavigation()
        observePurchaseItems()
        bindGridProductCardComponent()
        observerProductListToBeRefresh()
    }

    /**
     * Each header action first stores a navigation value in the deeplink analytics map, then goes
     * to search, the cart or back. Any other action does nothing.
     */
    internal fun onClickListener(action: ShoppingListClickAction) {
        if (action is ShoppingListClickAction.NavigateToGlobalSearch) {
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|search-bar|input")
            )
            navigateToSearchScreen()
        } else if (action is ShoppingListClickAction.NavigateToCart) {
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|icon|cart")
            )
            (activity as? MainActivity)?.launchCartFragment(false)
        } else if (action is ShoppingListClickAction.OnBackPressed) {
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf("sf.nav" to "cta:lp-my-list:bia-list|button|back-arrow")
            )
            activity?.onBackPressed()
        }
    }

    /**
     * The destination depends on the user's ask-anything preference, and both destinations receive
     * ENHANCE_LIST_SEARCH as false.
     */
    private fun navigateToSearchScreen() {
        val bundle = Bundle()
        bundle.putBoolean("ENHANCE_LIST_SEARCH", false)
        navigateSafely(
            if (activityViewModel.userPreferences.isAskAnythingAIEnabled()) R.id.action_shoppingListEntryFragment_to_searchWithAskAiFragment
            else R.id.action_shoppingListEntryFragment_to_searchContainer,
            bundle
        )
    }

    private fun observePurchaseItems() {
        // Each emission is stored in the view model before the whole grid is refreshed, so the
        // adapter reads the new items.
        biaViewModel.getPurchaseHistoryItems().observe(viewLifecycleOwner){
            biaViewModel.updatePurchaseHistoryItems(it)
            refreshAdapter()
        }

    }

    /**
     * Sets an empty compose content, then hides the recycler and shows the compose view.
     */
    private fun bindGridProductCardComponent() {
        binding?.gridProductCardComposeView?.setContent {
        }
        val biaProductRecycler = binding?.rvBiaProductlist
        biaProductRecycler?.visibility = View.GONE
        binding?.gridProductCardComposeView?.visibility = View.VISIBLE
    }

    /** Refreshes the affected grid items when a cart operation succeeds or fails. */
    private fun observerProductListToBeRefresh() {
        activityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    // A Success with a null or empty id list is ignored.
                    if ((it.productIdList ?: mutableListOf()).isNotEmpty()) {
                        emitPurchaseItemListToBeRefreshed(it.productIdList)
                    }
                }

                is UpdateProductListState.Failure -> {
                    // A Failure refreshes just that product. listOfNotNull turns a null id into an
                    // empty list, which matches nothing.
                    emitPurchaseItemListToBeRefreshed(listOfNotNull((it.productModel).id))
                }
            }
        }
    }


    /**
     * This method emit purchase item list for add/update/delete in cart operation.
     */

    private fun emitPurchaseItemListToBeRefreshed(productIdListIn: List<String>?) {
        // Kept in a var so the offers mode below can swap in a wider list.
        var productIdList = productIdListIn
        activityViewModel?.let {
            // In offers mode every product with offers and a non-zero price is refreshed too.
            // Example: requested ["A"], with A having no offers, B having offers at 2.5 and C
            // having offers at 0.0, gives ["A", "B"].
            if (it.refreshListWithOffers) {
                productIdList =
                    biaViewModel._purchaseHistoryItemsStateList.filter { product ->
                        (product.offers.isNotEmpty() && product.price != 0.0) || productIdList?.contains(
                            product.id
                        ) == true
                    }.mapNotNull {
                        it.id
                    }.toMutableList()
            }
            productIdList?.let { productIds ->
                val purchaseItemList = biaViewModel.getPurchaseHistoryItemStateList()
                // The grid's state list is notified only when it holds one of the ids. The SPA
                // carousel is checked separately and gets the view model's featured-carousel
                // callback.
                if (purchaseItemList.containsId(productIds)) {
                    notifyPurchaseItemHasUpdated(
                        productIds, biaViewModel._purchaseHistoryItemsStateList
                    )
                }

                biaViewModel.spaCarouselUiModel?.let { model ->
                    if (model.spaProducts?.containsId(productIds) == true) {
                        notifyPurchaseItemHasUpdated(
                            productIds,
                            model.spaProducts,
                            notifyFeaturedPastCarouselItemChanged = biaViewModel.notifyFeaturedPastCarouselItemChanged()
                        )
                    }
                }
            }
        }
    }

    /**
     * Notifies the items of [listToUpdate] whose ids are in [refreshIdList].
     */
    private fun notifyPurchaseItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: List<ProductModel>?,
        notifyFeaturedPastCarouselItemChanged: ((index: Int, product: ProductModel) -> Unit)? = null
    ) {
        // Runs in the activity view model's scope on the main thread, so it is not tied to this
        // view. The callback receives each match's index within listToUpdate.
        activityViewModel?.viewModelScope?.launch {
            listToUpdate?.forEachIndexed { index, product ->
                if (refreshIdList.contains(product.id)) {
                    notifyFeaturedPastCarouselItemChanged?.invoke(index, product)
                }
            }
        }
    }

    /**
     * Acts only when dataModel is a CarouselUiModel with a non-null product list, and the
     * unchecked cast does not verify the element type. Each product's drawrerImpressionTracked
     * flag is reset in place. The list is then wrapped in an AEMZoneUiModel and posted as action
     * 3097, which observeScreenNavigation turns into the see-all sheet.
     */
    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        @Suppress("UNCHECKED_CAST")
        (dataModel as? CarouselUiModel<ProductModel>)?.let { carouselModel ->
            carouselModel.productList?.let { screenData ->
                biaViewModel.screenNavigationLiveData.value = ScreenNavigation(
                    3097, bundleOf(
                        "data_model" to AEMZoneUiModel(
                            title = carouselModel.carouselTitleStr,
                            description = carouselModel.carouselSubTitleStr,
                            productList = screenData.map {
                                it.smartProductModel?.drawrerImpressionTracked = false
                                it },
                            id = "p13n-generic",
                            analyticsId = "dataDriven"

                        )
                    )
                )
            }
        }
    }

    /**
     * Scans the grid's visible range, collects out-of-stock products not yet reported, and lets
     * visible sponsored carousels track their own impressions. It ends with a single report call.
     */
    private fun checkImpressions(biaProductRecycler: RecyclerView) {
        val biaProductsAdapter = biaProductRecycler.adapter as BuyItAgainProductsAdapter
        val listProductImpressions = biaProductsAdapter.productItems
        val offersList = ArrayList<String>()

        // Class.cast returns null for a null layout manager, which leaves both positions at -1 so
        // the loop is skipped. A manager of another type throws.
        val layoutManager = LinearLayoutManager::class.java.cast(biaProductRecycler.layoutManager)
        val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        var lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: -1

        // Clamps the range to the item list. Example: 10 items with a reported last position of 12
        // gives 9.
        if (lastVisiblePosition >= listProductImpressions.size) {
            lastVisiblePosition = listProductImpressions.size - 1 // Use crash prevention
        }

        if (firstVisiblePosition != -1 && lastVisiblePosition != -1 && firstVisiblePosition <= lastVisiblePosition) {
            for (i in firstVisiblePosition..lastVisiblePosition) {
                val holder = biaProductRecycler.findViewHolderForLayoutPosition(i)
                // A product counts only if its holder is a ProductV2ViewHolder, it is not yet
                // reported, it passes the visibility check at 75, and its unavailability message
                // matches the out-of-stock text ignoring case. When it has an id, it is then
                // marked tracked so later scrolls skip it.
                val shouldTrackImpression =
                    listProductImpressions[i].smartProductModel?.biaImpressionTracked == false
                val isOrdersOutOfStockProduct =
                    listProductImpressions[i].getUnavailabilityMessage().equals(
                        Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product),
                        ignoreCase = true
                    )

                val productVisibility = ViewVisibilityChecker.isVisible(
                    layoutManager?.findViewByPosition(i), 75
                )
                if (holder is ProductV2ViewHolder && shouldTrackImpression && productVisibility && isOrdersOutOfStockProduct) {
                    offersList.add(listProductImpressions[i].id.toString())
                    if (listProductImpressions[i].id != null)
                        listProductImpressions[i].smartProductModel?.biaImpressionTracked = true
                }
                // Sponsored carousel rows run their own impression check whenever they pass the
                // visibility check.
                if (holder is SpaCarouselViewHolder && productVisibility) {
                    holder.checkImpressionsTrackingForSponsoredProducts()
                }
            }

        }

        reportImpression(offersList)

    }

    /**
     * Sends one action with all ids collected in a pass; a pass that found none sends nothing.
     */
    private fun reportImpression(offersList: ArrayList<String>) {
        // Reports the ids of the visible out-of-stock products
        if (offersList.isNotEmpty()) {
            AnalyticsReporter.reportAction(
                AnalyticsAction.PRODUCT_IMPRESSIONS_BIA_OOS, hashMapOf(
                    DataKeys.PRODUCT to offersList
                )
            )
        }
    }

    /**
     * Clears the banner flag until fresh data arrives, requests the quick basket and re-registers
     * the dashboard navigation observer. It runs from onViewCreated and on every show.
     */
    private fun checkQuickBasketBanner() {
        quickBasketViewModel.showQuickBasketBanner = false
        quickBasketViewModel.fetchQuickBasketData(requireContext())
        observeDashboardViewModelScreenNavigation()
    }


    /**
     * Example with the flag off and "Dairy": the path shop/my-items/buy-it-again gets subsection3
     * "dairy". An empty name leaves subsection3 unset, and the same path feeds the server-side
     * page event.
     */
    private fun trackState(deptName: String) {
        var pagepath = PagePath("shop", "my-items", "buy-it-again")
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf(
                    "sf.filterSelection" to deptName,
                    "sf.impressions" to "bia-empt"
                )
            )
            pagepath = PagePath("shop", "lp-my-list", "bia-list")
        }

        if (deptName.isNotEmpty()) {
            pagepath.subsection3 = deptName.lowercase()
        }
        AdobeAnalytics.trackState(pagepath)
        trackServerSidePageLoadEvent(pagepath)
    }

    private fun configureObservers() {
        // Each facet list replaces the adapter data, reattaches the adapter, redraws the row and
        // starts a pagination fetch.
        biaViewModel.buyItAgainFacetsLiveData.observe(viewLifecycleOwner) {
            buyItAgainAdapter.updateData(it)
            binding?.let { binding ->
                val previousCount = binding.rvCategories.adapter?.itemCount ?: 0
                binding.rvCategories.adapter = buyItAgainAdapter

                (binding.rvCategories.adapter as BuyItAgainAdapter).notifyDataSetChanged()

                biaViewModel.fetchPaginationDataWithDept(false, true)

                if (previousCount <= 0) {
                    biaViewModel.departmentName = "view-all"
                }

            }


        }


        // Product changes made elsewhere in the activity are merged into the view model's data.
        activityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) {
            biaViewModel.updateProduct(it)
        }

        // Clipped deal counts are forwarded to the activity view model only when that flag is on.
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            myListViewModel.clippedDealsCountLiveData.observe(viewLifecycleOwner) {
                activityViewModel?.refreshClippedDealsCountLiveData?.value = it
            }
        }

        // Each refine event opens a new filter sheet in childFragmentManager, bound to the same
        // biaViewModel.
        biaViewModel.getRefineClickNavigation().observe(viewLifecycleOwner) {
            val refineSheetFragment = RefineFilterBottomSheetFragment.getInstance(biaViewModel)
            refineSheetFragment.show(childFragmentManager, RefineFilterBottomSheetFragment.TAG)
        }
        // Hiding the spinner also stops the list timer.
        biaViewModel.getProgressSpinnerStatus().observe(viewLifecycleOwner) {
            if (it) showListV2Progress() else {
                myListViewModel.stopMyListTimer()
                dismissListV2Progress()
            }
        }

        myListViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // Only non-empty messages that did not come from the list sync API open a dialog.
            if (!it.isNullOrEmpty() && myListViewModel.isErrorNotFromListSyncApi(it)) {
                showErrorAlertDialog(it)
            }
        }

        /**
         *  Shows the quick basket banner when there are quick basket items
         */
        quickBasketViewModel.quickBasketLiveData.observe(viewLifecycleOwner) {
            Utils.enableProductCardsTooltips(false)
            // Items present: a new banner adapter is built and the category row is pinned under
            // the banner. The other branch only clears the flag and does not change the
            // constraints.
            if (it?.any() == true) {
                quickBasketBannerAdapter = QuickBasketBannerAdapter(it)
                quickBasketBannerAdapter.setOnItemClickListener(this)
                // Clones the container's current constraints, moves the top of rvCategories to the
                // banner's bottom and applies the set back.
                ConstraintSet().apply {
                    this.clone(binding?.buyItAgainContainer)
                    binding?.apply {
                        connect(
                            rvCategories.id,
                            ConstraintSet.TOP,
                            quickBasketBanner.root.id,
                            ConstraintSet.BOTTOM
                        )
                        applyTo(binding?.buyItAgainContainer)
                        quickBasketBanner.rvQuickBascket.adapter = quickBasketBannerAdapter
                    }
                }
                quickBasketViewModel.showQuickBasketBanner = true
                // Both branches use the same rule: refresh when the map-link tutorial is due, or
                // when the product-list tutorial is due and the user did not come from home
                // clipped deals.
                if (!UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    if (UserUtils.shouldShowProductListTutorial(
                            requireContext()
                        ) && !Constants.isFromHomeClippedDealsToBuyItAgain
                    ) {
                        refreshAdapter()
                    }
                } else {
                    refreshAdapter()
                }
            } else {
                quickBasketViewModel.showQuickBasketBanner = false
                if (!UserUtils.shouldShowProductListMapLinkTutorial(requireContext())) {
                    if (UserUtils.shouldShowProductListTutorial(
                            requireContext()
                        ) && !Constants.isFromHomeClippedDealsToBuyItAgain
                    ) {
                        refreshAdapter()
                    }
                } else {
                    refreshAdapter()
                }
            }

            // Completes a deeplink request deferred by observeDashboardViewModelScreenNavigation,
            // but only once the banner has items and the fragment is visible. The flag is cleared
            // first so the navigation happens once.
            if (launchFromQuickAddDeeplink && quickBasketViewModel.showQuickBasketBanner && !isFragmentHidden) {
                launchFromQuickAddDeeplink = false
                quickBasketViewModel.getQuickBasketBundle()?.let { bundle ->
                    (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                        bundle, "BUY_IT_AGAIN"
                    )
                }
            }

        }

        // Cart changes made from this screen update the quick basket contents.
        activityViewModel.cartListModified
            .observe(viewLifecycleOwner) { cartProducts ->
                quickBasketViewModel?.updateQuickBasketAfterAddingFromLP(cartProducts)
            }
        observeCartChange()
        observeSpaOnViewEvents()

    }

    /**
     * The host must be MainActivity, because the cast throws otherwise. Every cart count change
     * redraws the grid.
     */
    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData
            .observe(viewLifecycleOwner) {
                refreshAdapter()
            }
    }

    /**
     * Uses the activity as owner, so this is the same dashboard view model that other fragments in
     * the activity see.
     */
    private fun initViewModel() {
        getContext()?.let {
            dashboardViewModel = ViewModelProvider(
                requireActivity(), DashboardViewModelFactory(
                    it.applicationContext
                )
            )[DashboardViewModel::class.java]

        }
    }

    /**
     * The binding is released before super so nothing reaches destroyed views through it.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Assigned in onViewCreated, so resetBuyItAgainScreen and the facet observer must not run
     * before the view exists.
     */
    private lateinit var buyItAgainAdapter: BuyItAgainAdapter

    /**
     * Feeds the adapter its own current items, runs refreshList with the visible range, then
     * redraws the whole grid. It needs a binding whose grid adapter is a
     * BuyItAgainProductsAdapter, because the cast throws otherwise.
     */
    override fun refreshAdapter() {
        val adapter = binding?.rvBiaProductlist?.adapter as BuyItAgainProductsAdapter
        adapter.updateData(adapter.productItems)
        binding?.rvBiaProductlist?.adapter?.let {
            refreshList()
            (it as BuyItAgainProductsAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Uses -1 for a missing binding, manager or position. With no adapter of the expected type,
     * the safe cast turns the call into a no-op.
     */
    fun refreshList() {
        val previousFirstItemPos =
            binding?.rvBiaProductlist?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.first ?: -1
        val lastPositionVisible: Int =
            binding?.rvBiaProductlist?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.second
                ?: -1
        (binding?.rvBiaProductlist?.adapter as? BuyItAgainProductsAdapter)?.refreshBuyItAgainAdapterListWithAnrFix(
            false, previousFirstItemPos, lastPositionVisible
        )
    }

    /**
     * Showing the fragment refreshes and refetches its data and may reopen the similar-products
     * sheet. Hiding it clears the loaded data and resets the impression flags.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        isFragmentHidden = hidden
        if (!hidden) {
            if (!Constants.isFromHomeClippedDealsToBuyItAgain) {
                Utils.enableProductCardsTooltips(false)
            }
            // One-shot flag: it is cleared before the fetch, so one request leads to one
            // subscription fetch however often the fragment is shown.
            if ( activityViewModel.userPreferences.subscrptionsApiCallrequired){
                activityViewModel.userPreferences.subscrptionsApiCallrequired= false
                activityViewModel.fetchSnSAllSubscriptionList()
            }

            refreshAdapter()
            biaViewModel.fetchPurchaseHistoryFacets()
            checkQuickBasketBanner()

            // List data is synced only when clipped deals are enabled and their API was already
            // called.
            if (MyListFeatureFlagUtils.isClippedDealsEnabled() && activityViewModel.isClippedDealAPICalled) {
                myListViewModel.syncMyListData(true)
            }
            // Reopens the sheet for the last requested product when the sheet flag is still set,
            // then clears both the product and the flag.
            if (BiaSimilarProductsBottomSheetFragment.isActive) {
                similarRequestProduct?.let {
                    openSimilarProducts(it)
                    similarRequestProduct = null
                }
                BiaSimilarProductsBottomSheetFragment.isActive = false
            }
        } else {
            biaViewModel.clearData()
            myListViewModel.deletedItemList.clear()
            launchFromQuickAddDeeplink = false
            // Resets impressionTracked on every sponsored product so they report again on the next
            // show.
            biaViewModel.spaCarouselUiModel?.spaProducts?.forEach { it?.smartProductModel?.impressionTracked = false }
            Utils.enableProductCardsTooltips(false)
        }
    }

    /**
     * Restarts the metric timer, hides the aisle link, resets facet selection and filters, then
     * fetches facets and carousel again. The lateinit facet adapter must already be set.
     */
    fun resetBuyItAgainScreen() {
        startTimer("TabMyListBuyItAgain View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        binding?.tvAisleName?.visibility = View.GONE
        buyItAgainAdapter.resetAdapter()
        biaViewModel.setDefaultFilters()
        biaViewModel.fetchPurchaseHistoryFacets()
        biaViewModel.fetchPersonalizedCarouselProducts()
    }

    /**
     * Shows a centered service-problem dialog with the message and a single cancel button that
     * dismisses it.
     */
    fun showErrorAlertDialog(errorMsg: String) {
        Utils.showMessageDialog(
            getString(R.string.service_problem),
            errorMsg,
            DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            },
            null,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Registered only when save-and-schedule visibility is on. Each text change redraws the grid
     * and then reruns refreshList.
     */
    fun observeSaveScheduledCTATextChange() {
        activityViewModel?.saveScheduledButtonTextChangeOberver?.observe(viewLifecycleOwner) {
            refreshAdapter()
            refreshList()
        }
    }

    /**
     * This runs on every show, so old observers are removed first. Without that, one action 3075
     * would navigate once per registered observer.
     */
    private fun observeDashboardViewModelScreenNavigation() {
        dashboardViewModel?.screenNavigationObserver?.removeObservers(viewLifecycleOwner)
        dashboardViewModel?.screenNavigationObserver?.observe(viewLifecycleOwner) { screenNavigation ->
            if (screenNavigation.screenNavigationAction == 3075) {
                quickBasketViewModel.getQuickBasketBundle()?.let { bundle ->
                    (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                        bundle, "BUY_IT_AGAIN"
                    )
                } ?: run {
                    launchFromQuickAddDeeplink = true
                }
            }
        }
    }

    private fun observeScreenNavigation() {
        biaViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        // Only action 3097 is handled here. It tags analytics when the flag is on and opens the
        // see-all sheet with the extra data.
        biaViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                3097 -> {
                    screenNavigation?.extraData?.apply {
                        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()){
                            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf(
                                "sf.nav" to "cta:lp-my-list:bia-list|linkclick|view-all"
                            ))

                        }
                        navigateToSpaSeeAllFragment(this)
                    }
                }
            }
        }
    }

    /**
     * Banner item taps navigate through the parent MyItemsFragment, and do nothing when there is
     * no bundle or the parent is another type.
     */
    override fun onItemClickListener() {
        quickBasketViewModel.getQuickBasketBundle()?.let { bundle ->
            (parentFragment as? MyItemsFragment)?.navigateToQuickBasketFragment(
                bundle, "BUY_IT_AGAIN"
            )
        }
    }

    /**
     * Remembers the last product sent to the similar-products sheet so onHiddenChanged can reopen
     * it.
     */
    private var similarRequestProduct: ProductModel? = null
    /**
     * The sheet receives the product under "data_model" and is shown on the activity's fragment
     * manager, so it does not depend on this fragment's child manager.
     */
    override fun openSimilarProducts(product: ProductModel) {
        val bundle = bundleOf(
            "data_model" to product
        )


        val bottomSheet = BiaSimilarProductsBottomSheetFragment()
        bottomSheet.arguments = bundle
        activity?.supportFragmentManager?.let { fragmentActivity ->
            bottomSheet.show(fragmentActivity, BiaSimilarProductsBottomSheetFragment.TAG)
        }
        this@BuyItAgainFragment.similarRequestProduct = product
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Builds server-side page load context data for "bia" from the same page path and sends it.
     */
    private fun trackServerSidePageLoadEvent(pagePath: PagePath) {
        val uaecontextData = ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
            "bia",
            pagePath
        )
        ServerSideTagAgent.trackState(uaecontextData)
    }

    /**
     * The dialog is shown only when the activity is present and not finishing.
     */
    private fun showListV2Progress(progressTitle: String? = null) {
        (activity as? Context)?.let {
            if (activity?.isFinishing == false) MyListProgressDialog.createAndDisplayDialog(
                it
            )
        }
    }

    private fun dismissListV2Progress() = MyListProgressDialog.dismiss()

    /**
     * Shows the see-all sheet on the parent fragment manager, then posts action 0. LiveData keeps
     * its last value, so without the reset a newly registered observer would open the sheet again
     * for 3097.
     */
    private fun navigateToSpaSeeAllFragment(data: Bundle) {
        val bottomSheet = SeeAllAemFragment()
        bottomSheet.arguments = data
        bottomSheet.show(
            parentFragmentManager, SeeAllAemFragment.TAG
        )
        biaViewModel.screenNavigationLiveData.value = ScreenNavigation(0, null) // RESETTING
    }


    /**
     * The mechanism to observe the onViewAnalytics events in sponsored trending product section
     */
    @OptIn(FlowPreview::class)
    fun observeSpaOnViewEvents() {

        // Collection is tied to the view lifecycle and stops in onDestroyView. Example: scroll
        // events at 0, 100 and 250 ms followed by quiet give one refreshList call at about 450 ms.
        viewLifecycleOwner.lifecycleScope.launch {
            verticalScrollFlow.debounce(200).collect {
                refreshList()
            }
        }
    }


    /**
     * Clears the session list on the activity's view model before the fragment is destroyed.
     */
    override fun onDestroy() {
        activity?.viewModel?.clearSessionForMtoAddedBpnIdList()
        super.onDestroy()
    }
}
