/*
 * Shows product search results either as a Compose grid of horizontal product cards or as a
 * Flexbox RecyclerView, picking the mode in initViewModel from list-search state and a product
 * card flag. Data comes from SearchResultsViewModel, shared through the parent fragment, and
 * MainActivityViewModel, shared through the activity, by LiveData observers registered in
 * onViewCreated after the binding exists. Cart, selected-product and list-refresh events redraw
 * affected rows, while scrolling drives both pagination through productListPaginationResult and
 * sponsored ad impression tracking. The fragment also observes the process lifecycle so
 * impressions are reset on ON_STOP and re-checked on ON_RESUME. Static state in TooltipConstants
 * and CrossSellCarouselUIModel is written here and cleared again in onDestroyView.
 */
package com.gg.uma.feature.search.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.CrossSellCarouselUIModel
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.spotlight.viewholder.SpotlightCarouselViewHolder
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.getPlacementOnViewBeacon
import com.gg.uma.util.getTopOrBottomPlacementBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.adapters.ToolTipListener
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentProductsSearchResultBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdEvent
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.refreshProductAdapterListWithAnrFix
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * This class represents Products tab under Search entry point. It displays Products returned from
 * Search results.
 */
class ProductsSearchResultFragment : BaseFragment(R.layout.fragment_products_search_result),
    LifecycleObserver, ToolTipListener, ProductListResultsListener {
    /**
     * Set in onViewCreated and set to null in onDestroyView, so every use goes through safe calls
     * and becomes a no-op once the view is gone.
     */
    var binding: FragmentProductsSearchResultBinding? = null
    /**
     * Defaults to true and is turned off in initViewModel only for list search without the list
     * card redesign flag; it decides which of the two result views is shown and whether
     * refreshAdapter does anything.
     */
    private var isToDisplayHorizontalProductCard: Boolean = true
    /**
     * Holds the last popup built by createToolTip or createProductListIconToolTip; onPause removes
     * its view.
     */
    var tooltip: TooltipPopup? = null

    /**
     * Activity scoped, so cart, selected-product and list-sync events are shared with every other
     * screen of the activity.
     */
    val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so sibling tabs under the same parent see the same search
     * state, paging index and impression trackers.
     */
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Created only when a product list tutorial is pending; otherwise it stays null and the
     * tooltip and snackbar dismiss calls do nothing.
     */
    private var productAdapter: ProductAdapter? = null
    /**
     * The host context must be MainActivity; the cast runs on first use, which is in onViewCreated
     * when the fragment is attached.
     */
    private val productLister: ProductListener by lazy { (context as MainActivity).productListener }
    private var cartCount: String? = null
    /**
     * A value of -1 means no first visible position has been seen; the scroll listener compares
     * against it so impressions are checked only when the first visible row changes.
     */
    internal var previousFirstItemPos = -1
    /**
     * Passed into the Compose content; it is set to this fragment in onViewCreated and cleared in
     * onDestroyView.
     */
    private var productListResultsListener: ProductListResultsListener? = null
    /**
     * Set by the process ON_STOP callback and read by ON_RESUME, so impressions are re-checked
     * only on a real return from background.
     */
    private var isAppInBackground: Boolean = false
    /**
     * Resolved from the grandparent fragment in initViewModel and stays null when there is no
     * grandparent, which turns shimmer updates and tab checks into no-ops.
     */
    private var searchEntryViewModel: SearchEntryViewModel? = null
    /**
     * Combines the deals global search flag with the activity's deals experience setting; computed
     * once in onCreate.
     */
    private var isDealsSearchExperienceEnabled: Boolean = false
    /**
     * Makes trackActionOnSpotlightVideoAd report at most once per fragment instance.
     */
    private var isSpotlightVideoAdTracked = false

    /**
     * Read once per instance; chooses between the global beacon tracker calls and the older
     * per-position sponsored ad tracking throughout the impression code.
     */
    internal val isGlobalBeaconTrackerEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }
    private val isDealsGlobalSearchEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDealsGlobalSearchEnabled()
    }
    /**
     * Copied onto the ProductAdapter whenever a selected product is updated; it is separate from
     * the view model's isProductListSearch.
     */
    var isProductListSearch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("search-results")
        // Must run before onViewCreated, because bindHorizontalProductCardComponent and the
        // observers read the card mode it sets.
        initViewModel()
        isDealsSearchExperienceEnabled =
            isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering on the process lifecycle makes the ON_RESUME and ON_STOP handlers fire for
        // app foreground and background rather than for this fragment; onDestroyView removes the
        // observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Binds the view already inflated from the layout passed to BaseFragment instead of
        // inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = searchResultsViewModel
            mainViewModel = mainActivityViewModel
            listener = productLister
            // These global tooltip flags are switched on every time a view is created here.
            TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = true
            TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
            TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = true
            // The adapter and its tooltip listener exist only if any of the three product list
            // tutorials still needs to be shown.
            if (UserUtils.shouldShowProductListMapLinkTutorial(requireContext())
                || UserUtils.shouldShowProductListTutorial(requireContext())
                || UserUtils.shouldShowProductCardsListIconTutorial(requireContext())
            ) {
                productAdapter = ProductAdapter(mainActivityViewModel, productLister, false)
                productAdapter?.setToolTipListener(this@ProductsSearchResultFragment)
            }
            // Stores this fragment as the listener that the Compose product list receives for
            // pagination, impressions and clicks.
            setProductListResultsListener(this@ProductsSearchResultFragment)
        }

        // Snapshot of the cart count; observeCartChange keeps it current afterwards.
        cartCount = mainActivityViewModel.getTotalCartCount()

        // The spotlight video banner prefetch notification is sent only when the banner is enabled
        // and the search did not start from my list.
        if (searchResultsViewModel.isSearchSpotlightVideoBannerEnabled && !searchResultsViewModel.isFromMyListSearch) {
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_SPOTLIGHT_VIDEO_BANNER.campaignId))
        }

        // Row direction with centred justification lets cards of mixed widths wrap across lines in
        // the RecyclerView.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.CENTER
        }

        binding?.searchProductsRecyclerView?.layoutManager = layoutManager
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        binding?.searchProductsRecyclerView?.itemAnimator = null
        binding?.searchProductsRecyclerView?.layoutManager?.supportsPredictiveItemAnimations()
        // Listener and observers are attached before the Compose content is set, so state changes
        // during the first composition are already observed.
        addRecyclerViewScrollListener()
        configureObservers()
        bindHorizontalProductCardComponent()

        // With the deals experience on, the first fetch happens here only when the products tab is
        // the selected one; otherwise onHiddenChanged fetches when this tab is shown.
        if (isDealsSearchExperienceEnabled) {
            if (searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
                searchResultsViewModel.searchProductsApiCallV2(userTypedSearch = searchResultsViewModel.isUserTypeSearchQuery)
            }
        }
    }

    private fun bindHorizontalProductCardComponent() {
        // In vertical mode the RecyclerView stays visible and the Compose view untouched.
        if (!isToDisplayHorizontalProductCard) return
        binding?.searchProductsRecyclerView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        // The card type is derived from the same flag that chose this branch.
        val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard)
        // The view model values, including the analytics context value, are read when the content
        // composes; searchItemListState and isLastPage let the Compose list decide when to request
        // more.
        binding?.horizontalProductCardComposeView?.setContent {
            LoadProductListResultsToUi(
                ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = searchResultsViewModel.searchProducStateList,
                    productCardType = productCardType,
                    isLastPage = searchResultsViewModel.isLastPage,
                    productListState = searchResultsViewModel.searchItemListState,
                    isProductListSearch = searchResultsViewModel.isProductListSearch,
                    screenName = AdScreen.SEARCH,
                    uaeContextData = searchResultsViewModel.searchResultsUaeContextData.value,
                    subsectionList = listOf("search-results"),
                    searchQuery = searchResultsViewModel.searchQuery,
                    isAskAnythingCarousel = searchResultsViewModel.isFromAskAnything
                ), mainActivityViewModel, productLister, productListResultsListener)
        }
    }

    private fun initViewModel() {
        // Hiding the add-to-list icon and the add-to-list carousel follows list search;
        // onBackPressed and onDestroyView reset these flags.
        val isProductListSearch = searchResultsViewModel.isProductListSearch
        mainActivityViewModel.hideAddToListIcon = isProductListSearch
        searchResultsViewModel.hideCarouselForAddToListOnSearch =
            mainActivityViewModel.hideAddToListIcon
        // List search keeps the vertical product card unless the list redesign is on.
        if (isProductListSearch &&
            !ProductCardFeatureFlag.isListPCRedesign
        ) {
            isToDisplayHorizontalProductCard = false
        }
        // The spotlight is shown on horizontal cards only when horizontal cards are in use.
        searchResultsViewModel.isShowSpotlightOnHorizontalProductCard =
            isToDisplayHorizontalProductCard
        var searchEntryViewModel: SearchEntryViewModel? = null
        // The search entry view model lives on the grandparent fragment, two levels up, so the
        // instance is shared with that screen.
        parentFragment?.parentFragment?.let {
            searchEntryViewModel = ViewModelProvider(it).get(
                SearchEntryViewModel::class.java
            )
        }
        this.searchEntryViewModel = searchEntryViewModel

    }

    private fun configureObservers() {
        // The count update is applied only when the RecyclerView's adapter is a ProductAdapter.
        searchResultsViewModel.searchProductsCountLiveData.observe(viewLifecycleOwner) { searchProductsCount ->
            (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.updateProductCount()
        }

        searchResultsViewModel.progressProductsSpinnerStatus.observe(viewLifecycleOwner) { isProgressLoading ->
            if (searchResultsViewModel.searchStartIndex == 0) { // Show shimmer view for initial load
                searchEntryViewModel?.showShimmerView = isProgressLoading
            } else {
                if (isProgressLoading && !isToDisplayHorizontalProductCard) showProgress() else hideProgress()
            }
        }

        searchResultsViewModel.scrollToTop.observe(viewLifecycleOwner, Observer {
            if (it) { // Scroll to Top
                // Only the RecyclerView is scrolled; the Compose grid is not affected by this
                // event.
                binding?.searchProductsRecyclerView?.layoutManager?.scrollToPosition(0)
            }
        })

        searchResultsViewModel.crossSellCarouselCloseClicked.observe(
            viewLifecycleOwner,
            Observer { position ->
                binding?.searchProductsRecyclerView?.adapter?.apply {
                    // A null or -1 position means no carousel row to clear; otherwise the shared
                    // carousel state is reset and the row redrawn without it.
                    if (position != null && position != -1) {
                        CrossSellCarouselUIModel.positionFor = -1
                        CrossSellCarouselUIModel.crossSellProducts = null
                        notifyItemChanged(position)
                    }
                }
            })

        // The view model copy is updated first, then the adapter row, so both hold the same
        // product state.
        mainActivityViewModel.selectedProductLiveData.observe(viewLifecycleOwner) { productModel ->
            searchResultsViewModel.updateProduct(productModel)
            (binding?.searchProductsRecyclerView?.adapter as ProductAdapter?)?.apply {
                isProductListSearch = this@ProductsSearchResultFragment.isProductListSearch
                updateProductAdapter(productModel)
            }
        }

        mainActivityViewModel.productAddedToCartLiveData.observe(viewLifecycleOwner) {
            // it.second is the added product; its id is the key of the Criteo add-to-cart tracker.
            val id = it.second.id
            val productId = (if (id.isNotNullOrEmpty()) id else null).toString()

            // Calls Criteo Relevancy Endpoint if Product hasn't been already added to cart.
            val isScaleType = it.second.itemType == 0
            if (UtilFeatureFlagRetriever.isFeatureRelevancySearchItemEnabled()
                && !searchResultsViewModel.criteoRelevancyAddToCartTracker.contains(
                    productId
                ) && isScaleType
            ) {
                val productPriceStr = it.second.price.toString()
                val pageUID = it.second.pageUid
                val pageUIDStr = if (pageUID.isNotNullOrEmpty()) pageUID else null

                val criteoRelevancyData = CriteoRelevancyData(
                    itemId = productId,
                    price = productPriceStr,
                    pageUid = pageUIDStr
                )
                // Recording the id before the call means later add-to-cart events for the same
                // product skip the call.
                searchResultsViewModel.criteoRelevancyAddToCartTracker.add(productId)
                searchResultsViewModel.executeCriteoRelevancyAPI(criteoRelevancyData)
            }
        }

        // The dialog message and the Try Again action both dispatch on the error string; an
        // unrecognised string gets the generic message and Try Again does nothing.
        mainActivityViewModel.errorHandlerForListSyncAPILiveData.observe(viewLifecycleOwner) {
            // Each retry reads the product, quantity and weight the activity view model stored for
            // retry when the sync failed.
            Utils.showMessageDialog(getString(R.string.myList_sync_oh_nuts_title),
                getErrorMessageListSync(it),
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    when (it) {
                        "myListSyncUpdateError" -> mainActivityViewModel.productModelForRetry
                            ?.let { productModel ->
                                mainActivityViewModel.updateQuantityIntoDB(
                                    productModel
                                )
                            }

                        "myListSyncAddError" -> mainActivityViewModel.productModelForRetry
                            ?.let { productModel ->
                                mainActivityViewModel.addToProductList(
                                    productModel,
                                    mainActivityViewModel.needToAddSelectedWeightFromDealsForRetry,
                                    mainActivityViewModel.defaultQuantityForRetry
                                )
                            }

                        "myListSyncDeleteError" -> mainActivityViewModel.deleteFromProductList(
                            mainActivityViewModel.productIdForRetry
                        )
                    }
                },
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                },
                null,
                Gravity.CENTER)

        }
        // These observers are attached after the ones above and use the same view lifecycle owner.
        observeCartChange()
        observeSearchProductItems()
        observerProductListToBeRefresh()

    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T?) {
        // Only VIEW_ALL_PRODUCTS is handled; other click types and data models that are not a
        // CarouselUiModel with a ProductModel list are ignored.
        when (clickType) {
            ClickType.VIEW_ALL_PRODUCTS -> {
                (dataModel as? CarouselUiModel<*>)?.let { carouselUiModel ->
                    (carouselUiModel.productList as? List<ProductModel>)?.let { productList ->
                        val aemZoneUiModel = AEMZoneUiModel(
                            title = carouselUiModel.carouselTitleStr,
                            subTitle = carouselUiModel.carouselSubTitleStr,
                            productList = productList,
                            dataDriven = "sponsored-products",
                            componentType = "dataDriven",
                            adType = "sponsored"
                        )
                        // The dismiss flag is reset before opening the sheet.
                        mainActivityViewModel.dismissAemBottomSheetLiveData.value = false
                        // The sheet is opened through the deep link map with the carousel data,
                        // marked as sponsored and with the relevancy call disabled for it.
                        DeepLinkMap.deepLinkNavigation(
                            "sheet",
                            view,
                            this,
                            parentFragment?.requireParentFragment() as? DashBoardFragment,
                            mapOf(
                                "extraBundle" to bundleOf(
                                    "data_model" to aemZoneUiModel,
                                    "SCREEN_NAME" to AdScreen.SEARCH,
                                    "isRelevancyCallDisabled" to true
                                )
                            ),
                            parentFragmentManager
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Two observers are registered on the same LiveData: the lambda class handles the new list,
     * and the second redraws visible rows only when the list is not empty.
     */
    private fun observeSearchProductItems() {
        with(searchResultsViewModel) {
            searchProductItems.observe(viewLifecycleOwner, ObserveSearchProductItemsLambda(this, this@ProductsSearchResultFragment))
            searchProductItems.observe(viewLifecycleOwner) { productList ->
                // Redraw the visible products once new search results arrive
                if (!productList.isNullOrEmpty()) {
                    refreshAdapter()
                }
            }
        }
    }

    private fun observerProductListToBeRefresh() {
        // Success refreshes the listed ids when any are given; failure refreshes the one failed
        // product, and a null id gives an empty list.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitProductSearchListToBeRefreshed(it.productIdList)
                    }
                }

                is UpdateProductListState.Failure -> {
                    emitProductSearchListToBeRefreshed(listOfNotNull(it.productModel.id))
                }
            }
        }
    }

    /**
     * Delete and add errors name the product when the retry product has a non-empty name; update
     * errors, unknown types and missing names fall back to the generic update message.
     */
    private fun getErrorMessageListSync(errorType: String?): String {
        return when (errorType) {
            "myListSyncDeleteError" -> {
                if (mainActivityViewModel.productModelForRetry != null && mainActivityViewModel.productModelForRetry?.name
                        .isNotNullOrEmpty()
                ) {
                    getString(
                        R.string.myList_sync_remove_product_msg,
                        mainActivityViewModel.productModelForRetry?.name
                    )
                } else {
                    getString(R.string.myList_sync_oh_nuts_update_msg)
                }

            }

            "myListSyncAddError" -> {
                if (mainActivityViewModel.productModelForRetry != null && mainActivityViewModel.productModelForRetry?.name
                        .isNotNullOrEmpty()
                ) String.format(
                    resources.getString(R.string.myList_sync_add_product_msg),
                    mainActivityViewModel.productModelForRetry?.name
                ) else {
                    getString(R.string.myList_sync_oh_nuts_update_msg)
                }
            }

            "myListSyncUpdateError" -> getString(R.string.myList_sync_oh_nuts_update_msg)
            else -> getString(R.string.myList_sync_oh_nuts_update_msg)
        }
    }

    private fun observeCartChange() {
        (requireActivity() as MainActivity).viewModel.cartCountLiveData.observe(viewLifecycleOwner) { cartCount ->
            refreshAdapter()
            this.cartCount = cartCount
        }
    }

    private fun addRecyclerViewScrollListener() {
        // Shared by both callbacks; it holds the sign of the latest vertical scroll delta, so
        // pagination needs the last movement to be downward.
        var isScrollingDown = false
        binding?.searchProductsRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollingDown = dy > 0
                // Track sponsored ad impressions whenever the first visible item changes
                val firstVisibleItemPos = recyclerView.layoutManager?.firstVisibleItemPosition() ?: -1
                // Impressions are checked only when the first visible position changes, not on
                // every scroll pixel.
                if (firstVisibleItemPos != previousFirstItemPos) {
                    previousFirstItemPos = firstVisibleItemPos
                    checkSponsoredAdViewImpression(recyclerView)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the end of the list is reached while scrolling down
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollingDown && isLast(recyclerView)) {
                    productListPaginationResult(true)
                }
            }
        })
    }

    internal fun isLast(
        recyclerView: RecyclerView? = null,
        isHorizontalProductCard: Boolean = false,
        lazyColumnListState: LazyGridState? = null
    ): Boolean {
        // The -1 defaults make a missing layout manager or grid state produce false, because the
        // first position check fails.
        var visibleItemCount = -1
        var totalItemCount = -1
        var firstVisibleItemPosition = -1
        if (isHorizontalProductCard) {
            // For the Compose grid the counts come from the lazy grid's layout info instead of a
            // layout manager.
            visibleItemCount = lazyColumnListState?.layoutInfo?.visibleItemsInfo?.size ?: -1
            totalItemCount = lazyColumnListState?.layoutInfo?.totalItemsCount ?: -1
            firstVisibleItemPosition =
                lazyColumnListState?.layoutInfo?.visibleItemsInfo?.firstOrNull()?.index ?: -1
            // The end is reached when the first visible index plus the number of visible items
            // covers the total, and a first index of -1 (nothing visible) never counts as the end.
            return (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
        } else {
            visibleItemCount = recyclerView?.layoutManager?.childCount ?: -1
            totalItemCount = recyclerView?.layoutManager?.itemCount ?: -1
            firstVisibleItemPosition =
                recyclerView?.layoutManager?.firstVisibleItemPosition() ?: -1
            return (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onForeground() {
        // Only a return from background triggers the re-check; ordinary resumes just clear the
        // flag.
        if (isAppInBackground) {
            binding?.searchProductsRecyclerView?.apply {
                checkSponsoredAdViewImpression(this)

            }
        }
        isAppInBackground = false
    }

    internal fun checkSponsoredAdViewImpression(
        recyclerView: RecyclerView
    ) {
        var firstVisible: Int
        var lastVisible: Int
        val layoutManager = recyclerView.layoutManager
        // Both ends of the visible range come from the layout manager, and a missing one or an
        // inverted range stops the check.
        firstVisible = layoutManager?.firstVisibleItemPosition() ?: -1
        lastVisible = layoutManager?.lastVisibleItemPosition() ?: -1
        if (firstVisible == -1 || lastVisible == -1 || firstVisible > lastVisible) {
            return
        }
        // Adapter positions are used as indexes into searchProductItems, so the adapter rows must
        // match that list's order.
        for (currentIndex in firstVisible..lastVisible) {
            // A position counts only when its view passes the visibility checker, not merely
            // because it is laid out.
            if (ViewVisibilityChecker.isVisible(
                    layoutManager?.findViewByPosition(
                        currentIndex
                    )
                )
            ) {
                if (isGlobalBeaconTrackerEnabled) {
                    // An empty string is passed when the item has no on-view beacon id.
                    val onViewBeaconId =
                        searchResultsViewModel.searchProductItems.value?.get(currentIndex)?.onViewBeaconId
                            ?: ""
                    searchResultsViewModel.trackSponsoredProductAdViewImpressions(onViewBeaconId)
                } else {
                    // The older path asks the view model whether the ad at this position was
                    // already counted, so each ad is reported once until the tracking map is
                    // reset.
                    val shouldTrackAd = searchResultsViewModel.isSponsoredAdNotViewed(
                        productList = searchResultsViewModel.searchProductItems.value,
                        position = currentIndex
                    )
                    if (shouldTrackAd) searchResultsViewModel.trackSponsoredAdImpression(
                        searchResultsViewModel.searchProductItems.value,
                        currentIndex
                    )
                }

            }

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        // Clearing the tracking map here lets ads on screen be counted again after the app
        // returns.
        searchResultsViewModel.resetSponsoredTrackMap()
        isAppInBackground = true
    }

    override fun onBackPressed(): Boolean {
        // Tooltip and snackbar are dismissed and the add-to-list flags set in initViewModel are
        // reset before leaving.
        productAdapter?.tooltipDismiss()
        productAdapter?.dismissCustomSnackBar()
        mainActivityViewModel.isEnhanceListSearchEnabled = false
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
        mainActivityViewModel.hideAddToListIcon = false
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        // The binding is cleared first, so any callback arriving during teardown finds no views.
        binding = null
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        productAdapter?.tooltipDismiss()
        productAdapter?.dismissCustomSnackBar()
        // Cross-sell carousel state is static, so it is reset here to keep a new view from drawing
        // a carousel at a stale position.
        CrossSellCarouselUIModel.positionFor = -1
        CrossSellCarouselUIModel.crossSellProducts = null
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
        // Detaching the tooltip listener and clearing the Compose listener release references to
        // this fragment's view.
        productAdapter?.setToolTipListener(null)
        umaProgressDialog = null
        productListResultsListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the activity view model's session list when the fragment itself is destroyed, not
        // just its view.
        mainActivityViewModel.clearSessionForMtoAddedBpnIdList()
        super.onDestroy()
    }

    /**
     * This method refresh the list with cart quantity
     */
    override fun refreshAdapter() {
        // Only vertical cards are refreshed here; in horizontal mode the method does nothing.
        if (!isToDisplayHorizontalProductCard) {
            (binding?.searchProductsRecyclerView?.adapter as? ProductAdapter)?.apply {
                // Only the visible range is redrawn with offers, and NO_POSITION is passed when no
                // range is available.
                val firstPosition =
                    binding?.searchProductsRecyclerView?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.first
                        ?: RecyclerView.NO_POSITION
                val lastPosition =
                    binding?.searchProductsRecyclerView?.layoutManager?.getFirstVisibleAndLastVisiblePos()?.second
                        ?: RecyclerView.NO_POSITION

                refreshProductAdapterListWithAnrFix(withOffers = true, firstVisibleItemPos = firstPosition, lastVisibleItemPos = lastPosition)
            }
            // Spotlight carousels are refreshed after the product rows.
            refreshSpotlightCarousel()
        }

    }

    private fun refreshSpotlightCarousel() = binding?.searchProductsRecyclerView?.apply {
        val recyclerView = this
        (layoutManager as? FlexboxLayoutManager)?.apply {
            // Only visible rows whose holder is a SpotlightCarouselViewHolder are refreshed; other
            // rows are skipped.
            for (index in findFirstVisibleItemPosition()..lastVisibleItemPosition()) {
                val holder =
                    recyclerView.findViewHolderForAdapterPosition(index) as? SpotlightCarouselViewHolder
                holder?.refreshSpotlightCarousel()
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // When the tab becomes visible with the deals experience on, the search runs again
            // until a first fetch has succeeded, then the empty-results view is recalculated for
            // the products page.
            if (isDealsSearchExperienceEnabled) {
                val isFirstFetchProductSuccess =
                    searchResultsViewModel.isFirstFetchProductSuccess
                if (!isFirstFetchProductSuccess) {// Fetch results until the first fetch succeeds.
                    searchResultsViewModel.searchProductsApiCallV2(userTypedSearch = searchResultsViewModel.isUserTypeSearchQuery)
                }
                searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
            refreshAdapter()
        } else {
            // Track batch coupon clips for the current page.
            val currentPageName =
                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            DealsUtils.trackBatchCouponClip(currentPageName as String)
            if (isDealsSearchExperienceEnabled) {
                // Hide search result views when switching tabs.
                searchResultsViewModel.run {
                    // postValue is used, so these views hide on a later main-thread pass rather
                    // than immediately.
                    visibleNoResults.postValue(false)
                    visibleNavigationCardView1.postValue(false)
                    visibleNavigationCardView2.postValue(false)
                    visibleWeeklyAdsCarousel.postValue(false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Both tooltip kinds are removed so nothing stays attached to a paused screen.
        productAdapter?.tooltipDismiss()
        tooltip?.removeTooltipView()
    }

    /**
     * Called from outside the fragment; showing re-checks visible ads, and hiding resets the
     * tracking map so the next show counts them again.
     */
    fun handleHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            binding?.searchProductsRecyclerView?.apply {
                checkSponsoredAdViewImpression(this)
            }
        } else {
            searchResultsViewModel.resetSponsoredTrackMap()
            productAdapter?.dismissCustomSnackBar()
        }
    }

    fun displayGoogleAd(aemZoneUiModel: AEMZoneUiModel?) {
        // A null model leaves the banner view hidden and untouched.
        aemZoneUiModel?.apply {
            binding?.cvUltraSkinnyBannerGoogle?.let {
                it.setContent {
                    GoogleAdContent(this, this@ProductsSearchResultFragment, it)
                }
                it.visibility = View.VISIBLE
            }
        }
    }

    fun notifyCrossSellCarouselUpdated(
        selectedProductIndex: Int,
        crossSellProducts: List<ProductModel>
    ) {
        // The new carousel slot is the first item at or after the selected index whose itemType is
        // 17, or -1 when there is none or the index is past the end.
        var newPosition = -1
        val products = (binding?.searchProductsRecyclerView?.adapter
                as? ProductAdapter)?.products
        if (!products.isNullOrEmpty()) {
            val maxPosition = products.size - 1
            if (selectedProductIndex <= maxPosition) {
                // For example, with the selected index 4 and matching items at 6 and 9, the loop
                // stops at 6.
                for (index in selectedProductIndex..maxPosition) {
                    if (products[index].itemType == 17) {
                        newPosition = index
                        break
                    }
                    if (index == maxPosition) newPosition = -1
                }
            }
            // If a carousel is already shown at a different slot, its products are cleared and
            // that row is redrawn first.
            if (CrossSellCarouselUIModel.positionFor != -1 &&
                CrossSellCarouselUIModel.positionFor != newPosition
            ) {
                CrossSellCarouselUIModel.crossSellProducts = null
                binding?.searchProductsRecyclerView?.adapter?.notifyItemChanged(
                    CrossSellCarouselUIModel.positionFor
                )
            }
            if (newPosition != -1) { // Find the view for crossSell Carousel & set products list
                // The static products and position are set before notifyItemChanged, so the row
                // reads them when it rebinds.
                CrossSellCarouselUIModel.crossSellProducts = crossSellProducts
                CrossSellCarouselUIModel.positionFor = newPosition
                binding?.searchProductsRecyclerView?.adapter?.notifyItemChanged(
                    newPosition
                ) // For re-draw UI at the latest position.

                // Scroll to position to show full carousel
                val layoutManager =
                    binding?.searchProductsRecyclerView?.layoutManager as? FlexboxLayoutManager
                val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
                // The list scrolls only when the carousel is two or more rows below the first
                // fully visible one, for example first 3 and new 6.
                if (firstVisible != -1 && newPosition - firstVisible >= 2) {
                    binding?.searchProductsRecyclerView?.smoothScrollToPosition(newPosition)
                }
            }
        }
    }

    fun updateSpotlightCarousel(spotlightUiModel: SpotlightUiModel) {
        // Launched in the fragment's lifecycle scope, so the update is cancelled if the fragment
        // is destroyed.
        lifecycleScope.launch {
            SpotlightCarouselUpdate(spotlightUiModel, this@ProductsSearchResultFragment).execute()
        }
    }

    override fun createToolTip(
        context: Context, targetId: Int, targetView: View, toggleButtonId: Int,
        toggleButtonView: ConstraintLayout, isAddedToProductList: Boolean,
        mapLinkTooltip: Boolean
    ) {
        // When the context cannot be unwrapped to an activity, tooltip becomes null and nothing is
        // shown.
        tooltip =
            Util.unwrapContext(context)
                ?.let { activity ->
                    TooltipPopup(activity, ArrayList<TooltipData>().apply {
                        // Map link tooltips use the store map message; all others use the product
                        // detail message.
                        val toolTipMessage = if (mapLinkTooltip) {
                            R.string.product_list_tooltip_storemap_message
                        } else {
                            R.string.pdp_tooltip_message
                        }
                        add(
                            TooltipData(
                                message = toolTipMessage,
                                viewTargetId = targetId,
                                viewTarget = targetView,
                                showArrow = true,
                                dismissMsg = activity.getString(R.string.common_text_got_it),
                                addDoneBtn = true,
                                textSize = 5,
                                startMargin = -20,
                                endMargin = 20,
                                backgroundColor = com.obrelia.sdk.R.color.white,
                                isAccessibilityFocus = true
                            )
                        )
                    }).apply {
                        // Done, outside-click and finish callbacks each receive the same tooltip
                        // type and toggle target so they can act on the right button.
                        setListener(
                            ToolTipDoneClick(
                                mapLinkTooltip, activity, isAddedToProductList, toggleButtonId,
                                this@ProductsSearchResultFragment, toggleButtonView
                            )
                        )
                        setDismissListener(
                            ToolTipOutsideClick(
                                mapLinkTooltip, activity, isAddedToProductList, toggleButtonId,
                                this@ProductsSearchResultFragment, toggleButtonView
                            )
                        )
                        this.setOverlayContentDescription(activity.getString(R.string.exit_tooltip_message))
                        show(
                            onFinish = ToolTipDismiss(
                                mapLinkTooltip, activity, this@ProductsSearchResultFragment
                            )
                        )
                    }

                }
    }

    override fun createProductListIconToolTip(
        context: Context,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout
    ) {
        var fragment: Fragment? = null
        // The tooltip is shown only if the currently displayed container fragment has child
        // fragments.
        com.gg.uma.api.util.Utils.getCurrentDisplayedFragmentOnContainerFragment(activity)?.let {
            fragment = it
        }
        val fragments: List<Fragment> = fragment?.childFragmentManager?.fragments ?: emptyList()
        if (fragments.isNotEmpty()) {
            // The popup needs an activity, so a non-activity context falls back to the fragment's
            // activity.
            val activity = if (context is Activity) context else requireActivity()
            tooltip = TooltipPopup(activity, ArrayList<TooltipData>().apply {
                add(
                    TooltipData(
                        message = R.string.product_list_tooltip_message,
                        viewTargetId = toggleButtonId,
                        viewTarget = toggleButtonView,
                        showArrow = true,
                        dismissMsg = context.getString(R.string.common_text_got_it),
                        addDoneBtn = true,
                        addFrameWrapper = true,
                        textSize = 14,
                        startMargin = -110,
                        endMargin = 110,
                        backgroundColor = com.obrelia.sdk.R.color.white,
                        isAccessibilityFocus = true
                    )
                )
            }, dialogFragment = fragments.last() as? DialogFragment).apply {
                setListener(ProductListIconToolTipDoneClick(context))
                setDismissListener(ProductListIconToolTipOutsideClick(context))
                setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))
                show(onFinish = ProductListIconToolTipDismiss(context, this@ProductsSearchResultFragment))
            }
        }

    }

    /**
     * Provides callback for pagination.
     * shouldStartPaginate: true -> call for pagination, false -> nothing
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        // Runs only when the list state is IDLE, so a request already in flight is not doubled;
        // the start index advances by the page size, for example 0 to 30 with a limit of 30.
        if (shouldStartPaginate && searchResultsViewModel.searchItemListState == ProductListState.IDLE) { // ProductList pagination
            searchResultsViewModel.searchStartIndex += searchResultsViewModel.searchLimit
            searchResultsViewModel.searchProductsApiCallV2()
        }
    }

    /**
     * Provides callback for coupon update for pcp component.
     */
    override fun trackActionOnCouponUpdate(productModel: ProductModel) {
        val actionKeysAdsIn: HashMap<DataKeys, Any> = HashMap()
        // An empty string is used when the product has no id.
        actionKeysAdsIn[DataKeys.PRODUCT_ID] = productModel.id ?: ""
        // Only list searches report the coupon clip, tagged as a typeahead suggestion with the
        // current query.
        if (searchResultsViewModel.isProductListSearch) {
            actionKeysAdsIn[DataKeys.SRCH_TYPE] = "internalsearch:typeahead:suggestion"
            actionKeysAdsIn[DataKeys.SRCH_TERM] = searchResultsViewModel.searchQuery
            PersonalizationAnalytics.trackActionPersonalization(
                "coupon_clipped",
                actionKeysAdsIn
            )
        }
    }

    override fun trackActionOnSpotlightVideoAd(productModel: ProductModel) {
        // The flag is set before reporting, so repeated callbacks on this instance report nothing
        // more.
        if (!isSpotlightVideoAdTracked) {
            isSpotlightVideoAdTracked = true
            AnalyticsReporter.reportAction(AnalyticsAction.ACTION_SPOTLIGHT_VIDEO_AD)
            if (isGlobalBeaconTrackerEnabled) {
                searchResultsViewModel.trackSponsoredProductAdViewImpressions(productModel.onViewBeaconId)
            } else if (searchResultsViewModel.isSponsoredProductNotViewed(productModel = productModel)) {
                searchResultsViewModel.trackSponsoredProduct(productModel)
            }
            // A placement beacon is tracked only when present and non-empty, with the given prefix
            // removed from its key.
            productModel.placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }
                ?.let {
                    if (isGlobalBeaconTrackerEnabled) {
                        searchResultsViewModel.trackPlacementBeaconViewImpressions(
                            it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                        )

                    } else {
                        searchResultsViewModel.trackOnViewPlacementBeacon(
                            it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                        )

                    }

                }

        }
    }

    override fun onSponsoredAdImpression(
        productList: List<ProductModel>?,
        lazyGridLayoutInfo: LazyGridLayoutInfo?,
        visibleItemCount: Int,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ) {
        // A -1 at either end means the grid has nothing visible, so nothing is tracked.
        if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return
        // A sorted map keeps the collected products in key order for the batch impression call
        // below.
        val horizontalProductModal = sortedMapOf<String, ProductModel>()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Only indices that the grid reports as visible are tracked, even inside the
            // first-to-last range.
            val visibleIndex =
                lazyGridLayoutInfo?.visibleItemsInfo?.map { it.index } // Get visible item indices
            if (!visibleIndex.isNullOrEmpty() && i in visibleIndex) {
                if (searchResultsViewModel.isUniversalBeaconsEnable) {
                    // With universal beacons on, the split flag picks a top or bottom placement
                    // beacon by the product's beacon type; otherwise its on-view placement beacon
                    // is used.
                    if (searchResultsViewModel.isTopBottomSpaSplitEnabled) {
                        productList?.getOrNull(i)?.run {
                            val beaconId = listOf(this@run).getTopOrBottomPlacementBeacon(
                                universalBeaconType = eventTracking?.universalBeaconType,
                                adEvent = AdEvent.VIEW
                            )
                            beaconId?.let {
                                searchResultsViewModel.trackPlacementBeaconViewImpressions(it)
                            }
                        }

                    } else {
                        productList?.getOrNull(i)?.apply {
                            val placementBeacon = getPlacementOnViewBeacon()
                            placementBeacon?.let {
                                searchResultsViewModel.trackPlacementBeaconViewImpressions(
                                    it
                                )
                            }
                        }
                    }
                }
                if (isGlobalBeaconTrackerEnabled) {
                    // The bounds check skips positions past the end of the list.
                    if (i < (productList?.size ?: 0)) {
                        val onViewBeaconId = productList?.get(i)?.onViewBeaconId
                        searchResultsViewModel.trackSponsoredProductAdViewImpressions(onViewBeaconId)
                    }

                } else {
                    val shouldTrackAd = searchResultsViewModel.isSponsoredAdNotViewed(
                        productList = productList,
                        position = i
                    )
                    if (shouldTrackAd)
                        searchResultsViewModel.trackSponsoredAdImpression(productList, i)
                }
                // Only products with a non-empty id and a smart product model not yet marked are
                // collected, and marking it keeps later scrolls from counting it again.
                if (productList != null && productList.size > i && productList[i].id?.takeIf { it.isNotEmpty() } != null) {

                    productList[i].smartProductModel?.takeIf { it.impressionTracked.not() }?.let {
                        it.impressionTracked = true
                        // The key is "r" plus the two-digit adjusted position, for example index
                        // 12 with both item types present gives 9 and "r09", which keeps keys
                        // under 100 in numeric order.
                        val key =
                            "r${
                                getProductPosition(i, productList).toString()
                                    .padStart(2, '0')
                            }"
                        horizontalProductModal[key] = productList[i]
                    }
                }

            }
        }
        // Impressions need the search's analytics context; before the first search result there
        // is none and nothing is tracked.
        val uaeContextData = searchResultsViewModel.searchResultsUaeContextData.value
        // One batched impression call is made for all products collected in this pass.
        if (horizontalProductModal.isNotEmpty() && uaeContextData != null) {
            com.gg.uma.api.util.Utils.trackProductScrolledImpression(
                horizontalProductModal,
                uaeContextData,
                AdScreen.SEARCH,
                mainActivityViewModel.isBestSellerBadgeEnable
            )
        }
    }

    /**
     * Adjusts a grid index by subtracting 1, 2 when items with itemType 18 or 13 are present, or 3
     * when both are, for example index 7 with only itemType 13 gives 5; an empty list leaves it
     * unchanged.
     */
    private fun getProductPosition(position: Int, productList: List<ProductModel>): Int {
        return if (productList.isEmpty()) {
            position
        } else {
            val hasSponsored = productList.any { it?.itemType == 18 }
            val hasNonSponsored = productList.any { it?.itemType == 13 }

            if (hasSponsored && hasNonSponsored) {
                position - 3
            } else {
                if (hasSponsored || hasNonSponsored) position - 2
                else position - 1
            }
        }
    }

    override fun navigateToWineShop(isNavigateToWineLanding: Boolean) {
        // True opens the wine landing, false the wine search.
        if(isNavigateToWineLanding) {
            searchResultsViewModel.navigateToWineShop()
        }
        else {
            searchResultsViewModel.navigateToWineSearch()
        }
    }

    override fun navigateToSkinnyBannerSearch() {
        searchResultsViewModel.navigateToSkinnyBannerSearch()
    }

    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>?) {
        // With refreshListWithOffers on, the ids are widened to every search product that has
        // offers and a non-zero price, plus the requested ids.
        val refreshIdList =
            if (mainActivityViewModel.refreshListWithOffers) getPopulatedIdList(productIdList) else productIdList
        refreshIdList?.let { productIds ->
            if (searchResultsViewModel.searchProducStateList.containsId(productIds)) {
                notifySearchItemHasUpdated(
                    productIds,
                    searchResultsViewModel._searchProductStateList
                )
            }

            // When the spotlight carousel holds a matching product it is updated and the method
            // returns, so the cross-sell carousel is not checked in that case.
            searchResultsViewModel.spotlightCarousel?.spotlightUiModel?.productList?.takeIf {
                it.containsId(productIds)
            }?.let {
                notifySearchItemHasUpdated(
                    productIds,
                    searchResultsViewModel.spotlightCarousel?.spotlightUiModel?.productList,
                    searchResultsViewModel.notifySpotlightItemChanged()
                )
                return
            }

            // Cross-sell products are updated only when no spotlight match returned early.
            searchResultsViewModel.crossSellCarousel?.aemZoneUiModel?.productList?.takeIf {
                it.containsId(productIds)
            }?.let {
                notifySearchItemHasUpdated(
                    productIds,
                    searchResultsViewModel.crossSellCarousel?.aemZoneUiModel?.productList,
                    searchResultsViewModel.notifyCrossSellItemChanged()
                )
            }
        }
    }

    /**
     * Products without an id are dropped from the result.
     */
    private fun getPopulatedIdList(productIdList: List<String>?) = searchResultsViewModel._searchProductStateList
        .filter { productModel ->
            (productModel.offers.isNotEmpty() && productModel.price != 0.0) ||
                    productIdList?.contains(productModel.id) == true
        }.mapNotNull { productModel -> productModel.id }.toMutableList()

    override fun navigateToSpotlightHeaderSearch(spotlightUiModel: SpotlightUiModel) {
        val spotlightBanner = spotlightUiModel.banner
        // Nothing happens when the spotlight has no banner; otherwise the CTA is handled before
        // the click beacon is tracked.
        spotlightBanner?.let {
            searchResultsViewModel.handleSpotlightCTALinkTypeClick(it)
            if (isGlobalBeaconTrackerEnabled) {
                val clickBeaconId = spotlightUiModel.placementBeacons?.placementOnClickBeacon
                searchResultsViewModel.trackPlacementBeaconAdClick(clickBeaconId)

            } else {
                searchResultsViewModel.trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
            }
        }
    }

    override fun onProductItemRemoved(indexOfProduct: Int) {
        // The index is the product's position as reported by the product list.
        searchResultsViewModel.removeSpotlightVideoAd(indexOfProduct)
    }

    /**
     * Common function for update of Search products.
     */
    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: List<ProductModel>?,
        onNotify: ((Int, ProductModel) -> Unit)? = null
    ) {
        // Each call launches on a new IO-dispatcher scope; onNotify, when given, is handed to the
        // action along with the list to update.
        CoroutineScope(Dispatchers.IO).launch {
            NotifySearchItemHasUpdatedAction(refreshIdList, this@ProductsSearchResultFragment, listToUpdate, onNotify).execute(this)

        }
    }

    override fun merchBannerClick(
        position: Int,
        aemZoneUiModel: AEMZoneUiModel?,
        isFromDisclaimer: Boolean
    ) {
        // A null banner model is ignored.
        aemZoneUiModel?.let {
            searchResultsViewModel.handleMerchBannerCTALinkTypeClick(
                position,
                it,
                isFromDisclaimer
            )
        }
    }

    override fun trackActionOnMerchBannerImpression() {
        // The view model flag makes the state call happen once until it is set again.
        if (searchResultsViewModel.trackMerchBannerImpression) {
            searchResultsViewModel.trackMerchBannerImpression = false
            val uaeContextData: UAEContextData = searchResultsViewModel.uaeContextData
            ServerSideTagAgent.trackState(uaeContextData)
        }
    }

    private fun setProductListResultsListener(productListResultsListeners: ProductListResultsListener?) {
        productListResultsListener = productListResultsListeners
    }

    /**
     * Public accessors for the card mode and the last seen first position used by the scroll
     * tracking.
     */
    fun getPreviousFirstItemPos(): Int {
        return previousFirstItemPos
    }

    fun isToDisplayHorizontalProductCard(): Boolean {
        return isToDisplayHorizontalProductCard
    }

    fun setPreviousFirstItemPos(previousFirstItemPos: Int) {
        this.previousFirstItemPos = previousFirstItemPos
    }

    fun setToDisplayHorizontalProductCard(isToDisplayHorizontalProductCard: Boolean) {
        this.isToDisplayHorizontalProductCard = isToDisplayHorizontalProductCard
    }

}
