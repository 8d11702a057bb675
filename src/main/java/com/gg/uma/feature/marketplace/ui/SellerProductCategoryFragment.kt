/*
 * Shows a marketplace seller's products for one category, with a carousel of sub-category aisles
 * above them. onCreate builds both view models, copies the category arguments into the
 * fragment-scoped one, and prepares the aisle click listener. onViewCreated then binds the layout,
 * starts the product and aisle fetches, and registers observers. Products appear either in a
 * RecyclerView with ProductAdapter or in a Compose view of horizontal cards, depending on
 * isMkpCarouselCardEnabled. Both paths request further pages through fetchNextPageForPagination,
 * guarded by the view model's progressBarShown flag, while the sort choice is kept in
 * MainActivity's selectedSortPosition.
 */
package com.gg.uma.feature.marketplace.ui

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.content.DialogInterface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModelFactory
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView.WalledGardenAisleClickListener
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setupFlexibleList
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentSellerProductCategoryBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment.CHANGED_METHOD
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements FilterSortListener to receive the filter/sort dialog's result, OnDismissListener to
 * forget that dialog once it closes, and ProductListResultsListener so the Compose card list can
 * ask for the next page.
 */
class SellerProductCategoryFragment : MarketplaceBaseFragment(R.layout.fragment_seller_product_category),
    FilterSortListener, DialogInterface.OnDismissListener, ProductListResultsListener {
    /**
     * Activity-scoped, so it is shared with MainActivity; it supplies cart counts, add-to-cart
     * navigation events and product refresh triggers.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var sellerProductCategoryViewModel: SellerProductCategoryViewModel
    /**
     * Non-null only while a dialog opened here exists; onDismiss resets it, and
     * openMarketPlaceSortFilterPage checks it to avoid stacking a second dialog.
     */
    var filterDialogFragment: FilterSortDialogFragment? = null
    /**
     * Null until onViewCreated stores the bind result, which is why every later use goes through
     * safe calls.
     */
    private var binding: FragmentSellerProductCategoryBinding? = null
    /**
     * Built in onCreate, so it already exists when the aisle-carousel observer passes it to the
     * carousel.
     */
    private lateinit var clickListener: WalledGardenAisleClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the argument reads below, because they write into the lateinit view
        // model this call assigns.
        initViewModel()
        // The default applies only to an absent or null key; if the fragment has no arguments at
        // all, categoryId keeps whatever the view model started with.
        arguments?.getString("categoryId", "")?.let {
            sellerProductCategoryViewModel.categoryId = it
        }
        arguments?.getString("categoryName", "Other")?.let {
            sellerProductCategoryViewModel.categoryName = it
        }
        MarketplaceAnalyticsHelper().marketPlaceTrackState(
            "SELLER_CATEGORY_LANDING",
            hashMapOf(DataKeys.CATEGORY to StringUtils.trackStateAisleL3StringHelper(sellerProductCategoryViewModel.categoryName)),
        )

        clickListener = object : WalledGardenAisleClickListener {
            override fun onClick(ctaLink: Any?, ctaLinkType: String?, title: String?) {
                val bundle = Bundle()
                bundle.putString("aisleId", ctaLinkType)
                bundle.putString("aisleName", title)
                bundle.putString("categoryName", sellerProductCategoryViewModel.categoryName)
                // Null link type or title becomes an empty string for the lookup. Only a position
                // above zero is forwarded, so a result of 2 adds l3_aisle_position=2, while 0 or a
                // negative result leaves the key out of the bundle.
                val position = sellerProductCategoryViewModel.getCategoryDataPosition(ctaLinkType.orEmpty(), title.orEmpty())
                if (position > 0) {
                    bundle.putInt("l3_aisle_position", position)
                }
                navigateSafely(
                    R.id.action_sellerLandingFragment_to_sellerL3L4Fragment,
                    bundle
                )
            }
        }
    }

    /**
     * onCreate tracks the landing state only once, so the state is tracked again each time a
     * hide/show transaction makes this fragment visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            MarketplaceAnalyticsHelper().marketPlaceTrackState(
                screen = "SELLER_CATEGORY_LANDING",
                hashMapOf(DataKeys.CATEGORY to StringUtils.trackStateAisleL3StringHelper(sellerProductCategoryViewModel.categoryName))
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is already inflated from the layout given to the base constructor. Setting
        // lifecycleOwner lets LiveData-bound expressions update, and also stores the result even
        // when bind returns null.
        DataBindingUtil.bind<FragmentSellerProductCategoryBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = sellerProductCategoryViewModel
            setMainViewModel(mainActivityViewModel)
            initViews(this)
        }.also { binding = it }

        sellerProductCategoryViewModel.excludeOutOfStock()
        (requireActivity() as MainActivity).selectedSortPosition = sellerProductCategoryViewModel.defaultSort
        // Both requests start here; their results come back through the LiveData observers
        // registered in initViews and observeL3CategoryData.
        sellerProductCategoryViewModel.getProductData()
        sellerProductCategoryViewModel.fetchL3Categories()
        observeScreenNavigation()
        configureErrorObserver()

        // Only the Compose path fills _productStateList, which is the list that the refresh
        // handling below rewrites.
        if (sellerProductCategoryViewModel.isMkpCarouselCardEnabled) {
            observeProductListToBeRefresh()
        }
    }

    /**
     * Wires the toolbar, picks the product renderer, and registers the product, aisle,
     * add-to-cart, pagination and cart-count observers, then fires the server-side page-load
     * event.
     */
    fun initViews(binding: FragmentSellerProductCategoryBinding) {
        with(binding) {
            viewModel = sellerProductCategoryViewModel
            sellerProductToolBar.setNavigationOnClickListener {
                onBackPressed()
            }
            // In the list mode the RecyclerView gets a ProductAdapter bound to the activity's
            // product listener; otherwise it is hidden here, and
            // bindHorizontalProductCardComponent later shows the Compose view.
            if(!sellerProductCategoryViewModel.isMkpCarouselCardEnabled) {
                rvSellerProduct.adapter = ProductAdapter(
                    mainActivityViewModel, (activity as MainActivity).productListener, true
                )
                rvSellerProduct.setupFlexibleList(
                    hideDivider = false,
                    isCarouselView = true,
                    fullWidth = Utils.getPodsFullWidth(Settings.GetSingltone().uiContext as Activity),
                )
            } else{
                rvSellerProduct?.visibility = View.GONE
            }

            // Every emission clears progressBarShown, so after a page arrives the next scroll or
            // Compose callback may request another.
            sellerProductCategoryViewModel.getProductListLiveData().observe(viewLifecycleOwner) {
                sellerProductCategoryViewModel.progressBarShown = false
                if (sellerProductCategoryViewModel.isMkpCarouselCardEnabled) {
                    bindHorizontalProductCardComponent(it)
                } else {
                    rvSellerProduct.adapter?.apply {
                        (this as ProductAdapter).setData(it)
                    }
                }
            }

            observeL3CategoryData()

            // Each add-to-cart event opens a bottom sheet with the price from the emitted product
            // and seller details from SellerDataHelper.selectedSellerItemUiModel; when that model
            // is null, the seller fields are passed as null.
            mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) { productModel ->
                val model = SellerDataHelper.selectedSellerItemUiModel
                val bottomSheet = SellerAddToCartBottomSheet.newInstance(
                    sellerId = model?.sellerId,
                    sellerName = model?.sellerName,
                    itemPriceAmount = productModel.price.toString(),
                    minimumAmount = model?.minOrderAmount,
                    shippingAmount = model?.shippingFee,
                    domesticShippingFree = model?.domesticShippingFreeThreshold
                )
                bottomSheet.show(
                    childFragmentManager,
                    "AddToCartFragment"
                )
                // The sheet reports back under this request key, and only a result whose
                // is_go_cart is true leads to the cart page.
                bottomSheet.setFragmentResultListener("cart_result_request_key") { _, resultBundle ->
                    if (resultBundle.getBoolean("is_go_cart")) {
                        openCartPage()
                    }
                }
            }

            // Evaluated once, when the views are set up. The scroll listener is attached only in
            // list mode, because the Compose path pages through productListPaginationResult.
            if (sellerProductCategoryViewModel.paginationAvailable()) {
                if (!sellerProductCategoryViewModel.isMkpCarouselCardEnabled) {
                    setRecyclerViewScrollListener(rvSellerProduct)
                }
            }

            // On each cart count change the counter's accessibility text is updated, and the
            // adapter rows are rebound; in Compose mode the rebind does nothing.
            mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
                setCounterContentDescription(mainActivityViewModel.cartItemContentDescription())
                refreshAdapter()
            }
        }
        trackServerSidePageLoadEvent()
    }

    private fun observeL3CategoryData() {
        // Only a SUCCESS status fills the carousel, and the items come from getCategoryData rather
        // than from the emitted wrapper; other statuses are ignored.
        sellerProductCategoryViewModel.l3CategoriesLiveData.observe(viewLifecycleOwner) { data ->
            if (data.status == DataWrapper.STATUS.SUCCESS) {
                binding?.l2Carousel?.cvCategoryCarousel?.setCarouselListData(
                    headerData = null,
                    data = sellerProductCategoryViewModel.getCategoryData(),
                    walledGardenAisleClickListener = clickListener,
                )
                binding?.l2Carousel?.cvCategoryCarousel?.setCarouselBackgroundColor(com.obrelia.sdk.R.color.white)
            }
        }
    }

    /**
     * Reacts to every scroll-state change. Once the end is reached, it requests one more page only
     * if isProgressView allows it and no page request is pending. progressBarShown works as that
     * pending flag and is cleared when products arrive or when the API fails.
     */
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (isLast(recyclerView)) {
                    sellerProductCategoryViewModel.apply {
                        if (isProgressView() && !progressBarShown) {
                            progressBarShown = true
                            fetchNextPageForPagination()
                        }
                    }
                }
            }
        })
    }

    /**
     * Counts a list as at its end when the visible rows reach the total: for example, 6 visible
     * children starting at position 14 of 20 items gives 6 + 14 = 20 >= 20. A missing layout
     * manager counts as 0 items, and the check on the first position rejects a negative value.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val visibleItemCount: Int = recyclerView.layoutManager?.childCount ?: 0
        val totalItemCount: Int = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItemPosition: Int = recyclerView.findFirstVisibleItemPosition()
        return (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0
    }

    private fun observeScreenNavigation() {
        // Search navigation copies any extraData into a new bundle and always adds
        // isFromSellerLanding=true. It navigates to the search destination id, not the action id,
        // and does nothing once the view is gone; actions not listed here are ignored.
        sellerProductCategoryViewModel.getScreenNavigationObserver().observe(viewLifecycleOwner) { screenNavInfo ->
            when (screenNavInfo.screenNavigationAction) {
                R.id.action_sellerProductFragment_to_sellerSearchFragment -> {
                    val bundle: Bundle = if (screenNavInfo.extraData != null) {
                        Bundle(screenNavInfo.extraData).apply { putBoolean("isFromSellerLanding", true) }
                    } else {
                        Bundle().apply {
                            putBoolean("isFromSellerLanding", true)
                        }
                    }
                    view?.let { Navigation.findNavController(it).navigate(R.id.sellerSearchFragment, bundle) }
                }

                // Filter and sort navigation action
                3045 -> {
                    openMarketPlaceSortFilterPage()
                }

                // Cart navigation action
                3043 -> {
                    openCartPage()
                }
            }
        }
    }

    private fun configureErrorObserver() {
        // A FAILED status clears the pending-page flag, shows the error dialog, and hides the
        // filter icon and both product lists. Any other status shows the filter icon again
        // together with only the list that matches the current mode.
        sellerProductCategoryViewModel.apiStatusLiveData.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.FAILED) {
                sellerProductCategoryViewModel.progressBarShown = false
                displayErrorDialog(it.errorCode, it.message)
                binding?.apply {
                    imgFilterSort.visibility = View.GONE
                    (rvSellerProduct).visibility = View.GONE
                    if (sellerProductCategoryViewModel.isMkpCarouselCardEnabled)
                        sellerHorizontalProductComposeView.visibility = View.GONE
                }
            } else {
                binding?.apply {
                    imgFilterSort.visibility = View.VISIBLE
                    if (sellerProductCategoryViewModel.isMkpCarouselCardEnabled)
                        sellerHorizontalProductComposeView.visibility = View.VISIBLE
                    else rvSellerProduct.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun displayErrorDialog(errorId: String?, errorMsg: String?) {
        // The error is tracked before the dialog opens. Try again asks the view model to repeat
        // its calls, go back triggers the activity's back handling, and each button press is
        // tracked with the same error id and message.
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_SELLER_LISTING_ERROR", errorId, errorMsg,
        )
        displayError(
            null,
            errorDesc = errorMsg,
            tryAgainListener = { _, _ ->
                // Handle try again action
                sellerProductCategoryViewModel.callApiOnRetry()
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_TRY_AGAIN",
                    errorId, errorMsg,
                )
            },
            dismissListener = { _, _ ->
                // Handle go back action
                requireActivity().onBackPressed()
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_GO_BACK",
                    errorId, errorMsg
                )
            },
            gravity = Gravity.CENTER,
            dismiss = getString(R.string.go_back_text),
        )
    }

    private fun openMarketPlaceSortFilterPage() {
        val bundle = Bundle()

        val filterObjectArrayList = ArrayList<FilterObject>()
        // A null mFilteredList produces an empty filter list; otherwise each entry goes through
        // copy() before being put in the bundle.
        sellerProductCategoryViewModel.mFilteredList?.let { filterList ->
            filterObjectArrayList.addAll(filterList.map { it.copy() })
        }
        bundle.putSerializable("ARG_FILTER", filterObjectArrayList)
        bundle.putSerializable(
            "ARG_SELECTED_FILTER",
            sellerProductCategoryViewModel.mSelectedFilterObject,
        )
        bundle.putSerializable("ARG_SORT", sellerProductCategoryViewModel.sortOptions)
        bundle.putSerializable(
            "ARG_SELECTED_SORT",
            (requireActivity() as MainActivity).selectedSortPosition,
        )
        bundle.putSerializable("ARG_IS_FROM_MARKETPLACE", true)
        bundle.putString(
            "ARG_CATEGORY_NAME",
            sellerProductCategoryViewModel.categoryName
        )

        // Don't open if already exist
        if (filterDialogFragment?.dialog?.isShowing == true) {
            return
        }

        // A fresh dialog is created on each open. This fragment receives both its saved result and
        // its dismissal, and the dialog is shown through the activity's fragment manager rather
        // than childFragmentManager.
        filterDialogFragment = FilterSortDialogFragment()
        filterDialogFragment?.setFilterSortListener(this)
        filterDialogFragment?.arguments = bundle
        filterDialogFragment?.setOnDismissListener(this)

        filterDialogFragment?.show(
            requireActivity().supportFragmentManager.beginTransaction(),
            "searchflownarrow"
        )
    }

    private fun initViewModel() {
        context?.let {
            val factory = SellerProductCategoryViewModelFactory()
            // The category view model is scoped to this fragment and built through its factory,
            // while the main view model comes from the activity, so both share that instance.
            sellerProductCategoryViewModel = ViewModelProvider(
                this, factory
            ).get(
                SellerProductCategoryViewModel::class.java
            )
            mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        }
    }

    /**
     * Saved on the activity so the next dialog preselects it. A null filter list is passed on as
     * an empty one, and products are fetched again only when changedMethod is not NONE.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: CHANGED_METHOD,
    ) {
        (requireActivity() as MainActivity).selectedSortPosition = selectedSort
        sellerProductCategoryViewModel.onSortSelection(selectedSort)
        sellerProductCategoryViewModel.onFilterSelection(filterObjectArrayList ?: ArrayList())
        if (changedMethod != CHANGED_METHOD.NONE) {
            sellerProductCategoryViewModel.getProductData()
        }
    }

    override fun refreshAdapter() {
        (binding?.rvSellerProduct?.adapter as? ProductAdapter)?.refreshList()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the reference lets the next filter tap create and show a new dialog.
        filterDialogFragment = null
    }

    override fun onBackPressed(): Boolean {
        // Pops the back stack of the parent container when the parent is a BaseContainerFragment,
        // then returns the base class result.
        val parentFragment = this@SellerProductCategoryFragment.parentFragment as? BaseContainerFragment
        parentFragment?.popBackStack()
        return super.onBackPressed()
    }

    private fun trackServerSidePageLoadEvent() {
        // Sends the category name as the only sub-section, together with the seller id from the
        // view model.
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForCategoryPageLoadEvent(
                subSectionScreen = arrayOf(sellerProductCategoryViewModel.categoryName),
                isMarketPlace = true,
                marketPlaceSellerId = sellerProductCategoryViewModel.sellerId,
            )
        )
    }

    /**
     * Replaces _productStateList with the new products; a null list keeps the previous ones. The
     * content is reset on each call, and nothing is composed while productStateList is empty.
     */
    fun bindHorizontalProductCardComponent(products: List<ProductModel>?) {
        binding?.apply {
            rvSellerProduct.visibility = View.GONE
            sellerHorizontalProductComposeView.visibility = View.VISIBLE
        }
        products?.let {
            sellerProductCategoryViewModel._productStateList.clear()
            sellerProductCategoryViewModel._productStateList.addAll(it)
        }
        val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard = true)
        binding?.sellerHorizontalProductComposeView?.setContent {
            if (sellerProductCategoryViewModel.productStateList.isNotEmpty()) {
                // Lets scrolling inside the Compose card list cooperate with the View-based
                // scrolling parent around it.
                val nestedScrollConnection = rememberNestedScrollInteropConnection()

                Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
                    // Passes this fragment as the results listener, so reaching the end of the
                    // cards calls productListPaginationResult.
                    LoadProductListResultsToUi(
                        productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                            productListResults = sellerProductCategoryViewModel.productStateList,
                            productCardType = productCardType,
                            productListState = sellerProductCategoryViewModel.productItemListState
                        ),
                        mainActivityViewModel = mainActivityViewModel,
                        productLister = this@SellerProductCategoryFragment.mainActivity?.productListener,
                        productListResultsListener = this@SellerProductCategoryFragment
                    )
                }
            }
        }
    }

    private fun observeProductListToBeRefresh() {
        // A Success refreshes its product ids only when the list is non-empty. A Failure refreshes
        // the single failed product, and listOfNotNull yields an empty list when that id is null,
        // which notifyProductItemHasUpdated then skips.
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateProductListState.Success -> {
                    if (!it.productIdList.isNullOrEmpty()) {
                        emitProductListToBeRefreshed(productIdList = it.productIdList)
                    }
                }
                is UpdateProductListState.Failure -> {
                    emitProductListToBeRefreshed(productIdList = listOfNotNull(it.productModel.id))
                }
            }
        }
    }

    private fun emitProductListToBeRefreshed(productIdList: List<String>) {
        // With refreshListWithOffers set, the refresh covers every loaded product that has offers
        // and a non-zero price, plus the requested ids, in list order. For example, with A(offers,
        // 2.99), B(no offers) and C(offers, 0.0), a request for [B] refreshes [A, B]. Products
        // without an id are dropped.
        val refreshIdList = if (mainActivityViewModel.refreshListWithOffers) {
            val list = sellerProductCategoryViewModel._productStateList
                .filter { (it.offers.isNotEmpty() && it.price != 0.0) || productIdList.contains(it.id) }
            list.mapNotNull { it.id }.toMutableList()
        } else {
            productIdList
        }
        notifyProductItemHasUpdated(refreshIdList)
    }

    private fun notifyProductItemHasUpdated(
        refreshIdList: List<String>
    ) {
        // Runs on the IO dispatcher and does nothing when either list is empty. Each matched item
        // reported by refreshHorizontalProductListState with an index other than -1 is replaced in
        // place by the result of updateMyListSyncData.
        CoroutineScope(Dispatchers.IO).launch {
            val oldList = sellerProductCategoryViewModel._productStateList
            if (refreshIdList.isNotEmpty() && oldList.isNotEmpty()) {
                refreshHorizontalProductListState(
                    products = oldList,
                    refreshIdList = refreshIdList
                ) { index, item ->
                    if (index != -1) {
                        sellerProductCategoryViewModel._productStateList[index] = mainActivityViewModel.updateMyListSyncData(item)
                    }
                }
            }
        }
    }

    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        // Needs the list to ask for a page, the list state to be IDLE and isProgressView to allow
        // it. It then uses the same pending flag as the RecyclerView scroll path, so a page cannot
        // be requested twice before products arrive.
        if (shouldStartPaginate && sellerProductCategoryViewModel.productItemListState == ProductListState.IDLE && sellerProductCategoryViewModel.isProgressView()) {
            if (!sellerProductCategoryViewModel.progressBarShown) {
                sellerProductCategoryViewModel.progressBarShown = true
                sellerProductCategoryViewModel.fetchNextPageForPagination()
            }
        }
    }

}
