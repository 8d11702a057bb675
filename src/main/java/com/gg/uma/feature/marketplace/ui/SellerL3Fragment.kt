/*
 * Shows one marketplace seller aisle page, with a row of shelf pills above a product list that
 * pages in more items. The product list is either a RecyclerView with ProductAdapter or a Compose
 * carousel, depending on the view-model's isMkpCarouselCardEnabled flag. onCreate reads the
 * navigation arguments into SellerL3ViewModel and sends analytics. onViewCreated binds the layout,
 * registers LiveData observers and then starts the shelf and product fetches. Sorting, filtering,
 * the cart badge, the add-to-cart sheet and product refresh events all go through the
 * fragment-scoped SellerL3ViewModel and the activity-scoped MainActivityViewModel.
 */
package com.gg.uma.feature.marketplace.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.marketplace.AisleTaxonomy
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.adapter.SellerL3ShelfAdapter
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModelFactory
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentSellerL3Binding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own listener for clicks, the filter/sort dialog's save and dismiss, and Compose
 * product-list pagination, so all of these callbacks land here.
 */
class SellerL3Fragment : MarketplaceBaseFragment(R.layout.fragment_seller_l3), OnClick<Any>, DeeplinkProtocol,
    FilterSortListener, DialogInterface.OnDismissListener, ProductListResultsListener{

    /**
     * Set only at the end of onViewCreated, so it is still null while initViews runs; callbacks
     * that use it go through safe calls.
     */
    private var binding: FragmentSellerL3Binding? = null
    /**
     * Non-null while a filter/sort dialog from this fragment may be open; onDismiss clears it so
     * the next tap builds a new dialog.
     */
    private var filterDialogFragment: FilterSortDialogFragment? = null
    /**
     * Both lateinit fields are set in initViewModel, which must run before any other code here
     * touches them.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    internal lateinit var sellerL3ViewModel: SellerL3ViewModel
    /**
     * Argument order matters: aisleId first fills both the L3 and L4 ids, then shelfId overrides
     * only L4, and the deep-link or landing-CTA branch can override both again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        arguments?.getString("aisleId", "")?.let { aisleId ->
            sellerL3ViewModel.apply {
                l3AisleID = aisleId
                l4ShelfID = aisleId

            }
        }
        arguments?.getString("aisleName", "")?.let { aisleName ->
            sellerL3ViewModel.apply {
                l3AisleName = aisleName
                l4ShelfName = aisleName
            }
        }
        arguments?.getString("aisleTaxonomy", "")?.let {
            sellerL3ViewModel.sellerAisleTaxonomy = it
        }
        arguments?.getString("shelfId")?.let {
            sellerL3ViewModel.l4ShelfID = it
        }
        arguments?.getString("categoryName")?.let {
            sellerL3ViewModel.analyticCategoryName = it
        }
        // Bundle.getInt returns 0 for a missing key, so a missing position becomes 1; the +1 turns
        // the zero-based position into a one-based one.
        arguments?.getInt("l3_aisle_position")?.let {
            sellerL3ViewModel.l3AislePosition = it + 1
        }
        // Comparing with true turns a null arguments bundle into false for both flags.
        sellerL3ViewModel.isFromMkpAisleDeepLink = arguments?.getBoolean("isMkpAisleFlowFromDeepLink", false) == true

        sellerL3ViewModel.isFromMkpLandingAisleCta = arguments?.getBoolean("isMkpLandingAisleCta", false) == true


        // If both flags are set, only the deep-link branch runs. That branch takes department,
        // price and brand from the AppsFlyer deep-link data, while the landing-CTA branch takes
        // every filter from the arguments.
        if (sellerL3ViewModel.isFromMkpAisleDeepLink) {

            val categoryId = arguments?.getString("categoryId", "")
            categoryId?.let {
                sellerL3ViewModel.l4ShelfID = it
            }
            // A category id with three underscores is an L4 shelf id; its L3 aisle id drops the last part
            sellerL3ViewModel.l3AisleID = if (categoryId != null && categoryId.count {it ==  '_'} == 3) categoryId.substringBeforeLast("_") else categoryId ?: ""

            arguments?.getString("sellerId", "")
                ?.let { sellerId ->
                    sellerL3ViewModel.sellerIdFromDeepLink = sellerId

                }

            val mkpDeeplinkData = AppsFlyerWrapper.instance.mkpDeeplinkData
            val deepLinkFilterList = hashMapOf<String, String?>()
            deepLinkFilterList["departmentname"] = mkpDeeplinkData?.get("departmentname")
            deepLinkFilterList["price"] = mkpDeeplinkData?.get("price")
            deepLinkFilterList["brand"] = mkpDeeplinkData?.get("brand")
            deepLinkFilterList["offertype"] = arguments?.getString("offertype")
            deepLinkFilterList["outofstock"] = arguments?.getString("outofstock")
            // getBoolean(...).toString() gives "true" or "false", or "null" when there are no
            // arguments.
            deepLinkFilterList["isMkpAisleFlowFromDeepLink"] = arguments?.getBoolean("isMkpAisleFlowFromDeepLink").toString()
            sellerL3ViewModel.setDeeplinkFilterList(deepLinkFilterList)
        } else if (sellerL3ViewModel.isFromMkpLandingAisleCta){

            val categoryId = arguments?.getString("categoryId", "")
            categoryId?.let {
                sellerL3ViewModel.l4ShelfID = it
            }
            // Same split as the deep-link branch: a made-up id "a_b_c_d" has three underscores, so
            // the L3 id becomes "a_b_c"; "a_b" is used unchanged for both ids.
            sellerL3ViewModel.l3AisleID = if (categoryId != null && categoryId.count {it ==  '_'} == 3) categoryId.substringBeforeLast("_") else categoryId ?: ""

            arguments?.getString("sellerId", "")?.let { sellerId ->
                sellerL3ViewModel.sellerIdFromDeepLink = sellerId
            }


            val deepLinkFilterList = hashMapOf<String, String?>()

            deepLinkFilterList["departmentname"] = arguments?.getString("departmentname")
            deepLinkFilterList["price"] = arguments?.getString("price")
            deepLinkFilterList["brand"] = arguments?.getString("brand")
            deepLinkFilterList["offertype"] = arguments?.getString("offertype")
            deepLinkFilterList["outofstock"] = arguments?.getString("outofstock")
            deepLinkFilterList["isMkpAisleFlowFromDeepLink"] = arguments?.getBoolean("isMkpAisleFlowFromDeepLink").toString()

            sellerL3ViewModel.setDeeplinkFilterList(deepLinkFilterList)
        }

        // Runs after all arguments are stored, because the tracking reads the names and position
        // set above. trackStateForL3L4Categories also overwrites l4ShelfName, and the server-side
        // event then sends that new value.
        trackStateForL3L4Categories()
        trackServerSidePageLoadEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews attaches the LiveData observers before the fetches below start, so the
        // observers are already in place when results are posted.
        val binding = DataBindingUtil.bind<FragmentSellerL3Binding>(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = sellerL3ViewModel
            mainViewModel = mainActivityViewModel
            listener = this@SellerL3Fragment
            initViews(this)

            sellerL3ViewModel.excludeOutOfStock()
            sellerL3ViewModel.fetchShelfListData()
            sellerL3ViewModel.fetchProductsAPI()
            configureErrorObserver()

        }
        this.binding = binding
        // Writes the view-model's default sort into MainActivity, which the filter/sort page reads
        // as the selected sort until onFilterSortSaved replaces it.
        setDefaultSortPosition()

        // Refresh events are observed only in carousel mode, because they update the Compose state
        // list and not the RecyclerView adapter.
        if(sellerL3ViewModel.isMkpCarouselCardEnabled){
            observeProductListToBeRefresh()
        }
    }


    private fun initViews(binding: FragmentSellerL3Binding) {
        binding.apply {

            viewModel = sellerL3ViewModel
            sellerL3Toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            // Starts with an empty list; the shelf observer below fills it through submitData.
            rvShelfList.adapter = SellerL3ShelfAdapter(emptyList(),shelfClickListener = SellerL3ShelfClickHandler(this, this@SellerL3Fragment))
            sellerL3ViewModel.getShelfListLiveData().observe(viewLifecycleOwner) { shelfList ->
                if (shelfList.status == DataWrapper.STATUS.FAILED) {
                    displayErrorDialogForFetchShelfList()
                } else {
                    shelfList.data?.let { shelves ->
                        (rvShelfList.adapter as SellerL3ShelfAdapter).submitData(rvShelfList, shelves.toMutableList())
                        //updating the UI based on dynamic Elements coming from API/Remote config
                        sellerL3ViewModel.updateViewBasedOnRemoteElements(shelves)
                    }
                }
            }
            sellerL3ViewModel.getProductListLiveData().observe(viewLifecycleOwner) {
                // Clears the pagination guard, so the next scroll to the end or the next carousel
                // callback can request another page.
                sellerL3ViewModel.progressBarShown = false
                if(sellerL3ViewModel.isMkpCarouselCardEnabled){
                    bindHorizontalProductCardComponent(it)
                }else{
                    // When startIndex is 0, a new ProductAdapter replaces any old one; on later
                    // pages the existing adapter gets the new list through setData. Both paths
                    // need a non-null list and a MainActivity host.
                    if (sellerL3ViewModel.startIndex == 0) {
                        val adapter = ProductAdapter(mainActivityViewModel, (activity as MainActivity).getProductListener(), true)
                        adapter.setData(it!!)
                        rvSellerProduct.adapter = adapter
                    } else {
                        val adapter = rvSellerProduct.adapter as ProductAdapter?
                        adapter?.setData(it!!)
                    }
                }


            }
            sellerL3ViewModel.getSellerProductsCountLiveData().observe(viewLifecycleOwner) { totalProductCount ->
                totalProductCount?.let {
                    // Heading shows the total count and the current L4 shelf name, which
                    // trackStateForL3L4Categories may have replaced.
                    tvL3Heading.text = String.format(
                        root.context.getString(R.string.product_count),
                        it.toString(),
                        viewModel?.l4ShelfName
                    )
                }
            }

            // Every emission opens an add-to-cart sheet for the seller held in SellerDataHelper,
            // with the product price passed as text.
            mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) { productModel ->
                val selectedSellerItemUiModel = SellerDataHelper.getSelectedSellerItemUiModel()
                SellerAddToCartBottomSheet.newInstance(
                    selectedSellerItemUiModel?.sellerId,
                    selectedSellerItemUiModel?.sellerName,
                    "${productModel.price}",
                    selectedSellerItemUiModel?.minOrderAmount,
                    selectedSellerItemUiModel?.shippingFee,
                    selectedSellerItemUiModel?.domesticShippingFreeThreshold,
                    false,
                    false
                ).apply {
                    show(childFragmentManager, "AddToCartFragment")
                    // Called inside apply, so the listener is registered on the sheet's own
                    // fragment manager, which is this fragment's childFragmentManager. The cart
                    // count is reloaded only when the sheet reports a refresh.
                    setFragmentResultListener(
                        "cart_result_request_key"
                    ){ _, bundle ->
                        val refreshResult = bundle.getBoolean(SellerAddToCartBottomSheet.CART_RESULT_REFRESH)
                        if(refreshResult){
                            mainActivityViewModel.getCartCount()
                        }
                    }
                }
            }

            // Scroll-based paging is used only in RecyclerView mode; carousel mode pages through
            // productListPaginationResult.
            if (!sellerL3ViewModel.isMkpCarouselCardEnabled){
                setRecyclerViewScrollListener(rvSellerProduct)
            }
            mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) { cartCount ->
                val count = cartCount?.toIntOrNull() ?: 0
                if (count > 0) {
                    containerCartCount?.visibility = View.VISIBLE
                    tvCartCount?.text = cartCount
                } else {
                    containerCartCount?.visibility = View.GONE
                }


            }
            imgSearch.setOnClickListener {
                view?.let { safeView ->
                    Navigation.findNavController(safeView).navigate(
                        R.id.sellerSearchFragment,
                        Bundle().apply { putBoolean("isFromSellerLanding", true) }
                    )
                }
            }
            imgCart.setOnClickListener {
                openCartPage()
            }

            imgFilterSort.setOnClickListener {
                openMarketPlaceSortFilterPage()
            }

            // Shelf pills are hidden only when the app bar is fully collapsed. For example, with a
            // range of 200, an offset of -200 hides them and any other offset shows them again.
            appbar.addOnOffsetChangedListener {appBarLayout, verticalOffset ->

                if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    // Collapsed
                   rvShelfList.visibility = View.GONE
                } else if (rvShelfList.isVisible.not()){
                    rvShelfList.visibility = View.VISIBLE
                }
            }
        }


    }

    /**
     * The view-models are created only when a context and activity exist; otherwise the lateinit
     * fields stay unset and the next access throws. SellerL3ViewModel is scoped to this fragment
     * and MainActivityViewModel to the activity, so the latter is shared with other screens.
     */
    private fun initViewModel() {
        context?.let {
            sellerL3ViewModel =
                ViewModelProvider(this, SellerL3ViewModelFactory()).get(SellerL3ViewModel::class.java)
            activity?.let {
                mainActivityViewModel = ViewModelProvider(it).get(MainActivityViewModel::class.java)
            }

        }

    }

    /**
     * Pops the parent container's back stack when there is one, then returns whatever the base
     * class decides.
     */
    override fun onBackPressed(): Boolean {
        (parentFragment as? BaseContainerFragment)?.popBackStack()
        return super.onBackPressed()
    }

    /**
     * Sends the page-state analytics again each time the fragment is shown after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackStateForL3L4Categories()
        }
    }

    /**
     * Retry reloads only the shelves; Go back dismisses the dialog and leaves the page.
     */
    internal fun displayErrorDialogForFetchShelfList() {
        displayError(
            errorTitle = null,
            errorDesc = getString(R.string.marketplace_page_load_common_err_msg),
            tryAgainListener = { dialog, which ->
                sellerL3ViewModel.fetchShelfListData()
            },
            dismissListener = { dialog, which ->
                dialog?.dismiss()
                onBackPressed()
            },
            gravity = Gravity.CENTER,
            dismiss = getString(R.string.go_back_text)
        )
    }


    /**
     * Observes the RecyclerView to implement pagination.
     */
    private fun setRecyclerViewScrollListener(recyclerView: RecyclerView?) {
        recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // progressBarShown blocks duplicate page requests until the product observer
                    // or the error observer clears it; isProgressView must also be true.
                    if (isLast(recyclerView) && sellerL3ViewModel.isProgressView && !sellerL3ViewModel.progressBarShown) {
                        sellerL3ViewModel.progressBarShown = true
                        sellerL3ViewModel.fetchNextPageForPagination()

                    }
                }
            })
        }
    }

    /**
     * Example: first visible 15, 5 children and 20 items gives 15 + 5 >= 20, so it is true. A
     * negative first position, as with an empty list, always gives false.
     */
    private fun isLast(recyclerView: RecyclerView): Boolean {
        val totalProductsVisible = recyclerView.layoutManager?.childCount ?: 0
        val totalProductCount = recyclerView.layoutManager?.itemCount ?: 0
        val firstVisibleItem = recyclerView.findFirstVisibleItemPosition()
        return firstVisibleItem + totalProductsVisible >= totalProductCount && firstVisibleItem >= 0
    }

    /**
     * A failure hides the heading, filter button and product views and shows an error dialog; any
     * other status shows the views again for the active list mode.
     */
    private fun configureErrorObserver(){
        sellerL3ViewModel.getProductApiStatusLiveData().observe(viewLifecycleOwner){
            if(it.status == DataWrapper.STATUS.FAILED){
                // Cleared so paging can be tried again after a failed page.
                sellerL3ViewModel.progressBarShown = false
                displayErrorDialog(it.message.orEmpty())
                binding?.apply {
                    tvL3Heading.isVisible = false
                    imgFilterSort.isVisible = false
                    rvSellerProduct.isVisible = false
                    if(sellerL3ViewModel.isMkpCarouselCardEnabled){
                        sellerHorizontalProductComposeView.isVisible = false
                    }
                }
            }else{
                binding?.apply {
                    tvL3Heading.isVisible = true
                    imgFilterSort.isVisible = true
                    if(sellerL3ViewModel.isMkpCarouselCardEnabled){
                        sellerHorizontalProductComposeView.isVisible = true
                    } else {
                        rvSellerProduct.isVisible = true
                    }
                }
            }
        }
    }
    /**
     * Retry refetches the products with the current sort and filters; Go back leaves the page.
     */
    private fun displayErrorDialog(errorMsg:String) {
        displayError(
            errorTitle = null,
            errorDesc = errorMsg,
            tryAgainListener = { dialog, which ->
                sellerL3ViewModel.fetchProductsAPI()
            },
            dismissListener = { dialog, which ->
                onBackPressed()
            },
            gravity = Gravity.CENTER,
            dismiss = getString(R.string.go_back_text)
        )
    }
    /**
     * Only acts in RecyclerView mode; in carousel mode the safe cast gives null and nothing
     * happens.
     */
    override fun refreshAdapter() {
        (binding?.rvSellerProduct?.adapter as? ProductAdapter)?.refreshList()
    }

    /**
     * Only the filter/sort button id is handled; every other view id is ignored.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.img_filterSort -> openMarketPlaceSortFilterPage()
        }
    }
    /**
     * The chosen sort is kept on MainActivity so that reopening the dialog preselects it. Products
     * are refetched only when changedMethod is not NONE.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        (requireActivity() as MainActivity).selectedSortPosition = selectedSort

        sellerL3ViewModel.onSortSelection(selectedSort)
        // A null filter list is passed on as an empty list.
        sellerL3ViewModel.onFilterSelection(filterObjectArrayList ?: ArrayList())

        if (changedMethod != FilterSortDialogFragment.CHANGED_METHOD.NONE) {
            sellerL3ViewModel.fetchProductsAPI()
        }
    }

    private fun openMarketPlaceSortFilterPage() {
        val bundle = Bundle()
        val tempFilterList = ArrayList<FilterObject>()
        // The dialog gets a new list built from each item's copy(), not the view-model's list
        // itself.
        sellerL3ViewModel.mFilteredList?.let { tempFilterList.addAll(it.map { it.copy() }) }
        bundle.putSerializable("ARG_FILTER", tempFilterList)
        bundle.putSerializable("ARG_SELECTED_FILTER", sellerL3ViewModel.mSelectedFilterObject)
        bundle.putSerializable("ARG_SORT", sellerL3ViewModel.getSortOptions())
        bundle.putSerializable("ARG_SELECTED_SORT", (requireActivity() as MainActivity).selectedSortPosition)
        //for marketplace flow
        bundle.putSerializable("ARG_IS_FROM_MARKETPLACE", true)
        bundle.putString("ARG_CATEGORY_NAME", sellerL3ViewModel.categoryName)
        // A new dialog is made only when none is tracked or the tracked one is not showing, so
        // repeated taps cannot stack dialogs.
        if (filterDialogFragment == null || filterDialogFragment?.dialog?.isShowing != true) {
            filterDialogFragment = FilterSortDialogFragment()
            filterDialogFragment?.apply {
                setFilterSortListener(this@SellerL3Fragment)
                arguments = bundle
                setOnDismissListener(this@SellerL3Fragment)
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                show(fragmentTransaction, "searchflownarrow")
            }
        }
        // The click is tracked on every call, including when the dialog is already open.
        MarketplaceAnalyticsHelper().marketPlaceTrackAction("filter-button-click", null, null)
    }


    internal fun setDefaultSortPosition() {
        (requireActivity() as MainActivity).selectedSortPosition = sellerL3ViewModel.defaultSort
    }

    /**
     * In the default branch, l4ShelfName is overwritten with the analytics category name when the
     * taxonomy is L4, or with the "view all" text otherwise. The heading and the server-side event
     * then use that name. The sub-pages are computed after either branch, so sub-page 4 reflects
     * the overwrite.
     */
    internal fun trackStateForL3L4Categories(isFilterPillSelected: Boolean = false){
        val trackData = HashMap<DataKeys, Any>()
        val navigationState: String
        if(isFilterPillSelected) {
            val aisleL3State = sellerL3ViewModel.l3AisleName
            val aisleL4State = sellerL3ViewModel.l4ShelfName
            navigationState = "cta:aisle|filter-pill|" +  StringUtils.trackStateAisleL3SubsectionsAppend("", aisleL3State, aisleL4State, sellerL3ViewModel.l3AislePosition)
        } else {
        val aisleL4Name = if(sellerL3ViewModel.sellerAisleTaxonomy == AisleTaxonomy.L4.value) {
            sellerL3ViewModel.analyticCategoryName
        } else {
            BannerUtils.getString(com.dornerel.andztp.R.string.view_all)
        }
            sellerL3ViewModel.l4ShelfName = aisleL4Name
        val aisleL3Name = sellerL3ViewModel.l3AisleName
            navigationState = "cta:aisle|category-pill|" +  StringUtils.trackStateAisleL3SubsectionsAppend(sellerL3ViewModel.analyticCategoryName, aisleL3Name, "", sellerL3ViewModel.l3AislePosition)
        }
        val category = StringUtils.trackStateAisleL3StringHelper(sellerL3ViewModel.analyticCategoryName)
        val subpage3 = StringUtils.trackStateAisleL3StringHelper(sellerL3ViewModel.l3AisleName)
        val subpage4 = StringUtils.trackStateAisleL3StringHelper(sellerL3ViewModel.l4ShelfName)


        trackData[DataKeys.NAV] = navigationState
        trackData[DataKeys.CATEGORY] = category
        trackData[DataKeys.SUB_PAGE3] = subpage3
        trackData[DataKeys.SUB_PAGE4] = subpage4

        MarketplaceAnalyticsHelper().marketPlaceTrackState("MKP_AISLE_PAGE",trackData)
    }

    /**
     * Sends category, L3 and L4 names in that order, plus the seller id, as a category page-load
     * event.
     */
    internal fun trackServerSidePageLoadEvent(){
        val shelfList = mutableListOf<String?>()
        shelfList.add(sellerL3ViewModel.analyticCategoryName)
        shelfList.add(sellerL3ViewModel.l3AisleName)
        shelfList.add(sellerL3ViewModel.l4ShelfName)

        ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForCategoryPageLoadEvent(shelfList.toTypedArray(),true,sellerL3ViewModel.getSellerId()))
    }

    override fun getPushSection(): String? = "magicalPush"

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // no impl needed
    }

    /**
     * Forgetting the dialog lets openMarketPlaceSortFilterPage create a fresh one next time.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        filterDialogFragment = null
    }

    /**
     * Carousel mode replaces the contents of the shared state list with each emitted page and
     * resets the Compose content; a null list keeps the previous items. Nothing is drawn while the
     * state list is empty.
     */
    fun bindHorizontalProductCardComponent(products: List<ProductModel>?){
        binding?.rvSellerProduct?.isVisible = false
        binding?.sellerHorizontalProductComposeView?.isVisible = true
        products?.let {
            sellerL3ViewModel._productStateList.clear()
            sellerL3ViewModel._productStateList.addAll(it)
        }
        val productCardType = ProductCardItemWrapper.getProductCardType(true)
        binding?.apply {
            this.sellerHorizontalProductComposeView?.setContent {
                if (sellerL3ViewModel.getProductStateList().size > 0) {
                    // Connects Compose scrolling to the view-based nested scrolling, so the
                    // carousel can drive the app bar collapse.
                    val nestedScrollInterop = rememberNestedScrollInteropConnection()
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(nestedScrollInterop),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val loadProductListResultsConfig =
                            ProductCardItemWrapper.updateLoadProductListResultsConfig(
                                productListResults = sellerL3ViewModel.getProductStateList(),
                                productCardType = productCardType,
                                productListState = sellerL3ViewModel.productItemListState
                            )
                        // This fragment is passed as ProductListResultsListener, so paging
                        // requests come back through productListPaginationResult.
                        LoadProductListResultsToUi(
                            loadProductListResultsConfig,
                            mainActivityViewModel,
                            (activity as? MainActivity)?.getProductListener(),
                            this@SellerL3Fragment
                        )
                    }
                }
            }
        }
    }

    /**
     * A Success event refreshes its listed ids when there are any; a Failure event refreshes only
     * the failed product's id, if it has one.
     */
    private fun observeProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {event->
            when(event){
                is UpdateProductListState.Success -> {
                    if(!event.productIdList.isNullOrEmpty())
                        emitProductListToBeRefreshed(event.productIdList)
                }
                is UpdateProductListState.Failure -> {
                    emitProductListToBeRefreshed(listOfNotNull(event.productModel.id))
                }
            }
        }
    }
    /**
     * With refreshListWithOffers set, the ids become every listed product that has offers and a
     * non-zero price, plus the requested ids that are in the list. For example, a request for
     * ["a"] over products a, b (offers, price 2.0) and c (no offers) gives ["a", "b"].
     */
    private fun emitProductListToBeRefreshed(productIdList: List<String>) {
        var idList = productIdList
        if(mainActivityViewModel.refreshListWithOffers) {
            val newList = sellerL3ViewModel._productStateList.filter {

                (it.offers.isNotEmpty() && it.price != 0.0) || idList.contains(it.id)
            }
            idList = newList.mapNotNull { it.id }.toMutableList()
        }
        notifyProductItemHasUpdated(idList)
    }

    /**
     * Works on a new IO-dispatcher scope and writes each updated model back into _productStateList
     * by index; nothing happens when either list is empty.
     */
    private fun notifyProductItemHasUpdated(refreshIdList: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            if(refreshIdList.isNotEmpty()
                && sellerL3ViewModel._productStateList.isNotEmpty()) {
                refreshHorizontalProductListState(
                    products = sellerL3ViewModel._productStateList,
                    refreshIdList = refreshIdList,
                    notifier = { index, updatedModel ->
                        sellerL3ViewModel._productStateList[index] = updatedModel
                    })
            }
        }
    }

    /**
     * Uses the same guard as the RecyclerView scroll listener, and also requires the Compose list
     * state to be IDLE before fetching the next page.
     */
    override fun productListPaginationResult(shouldStartPaginate: Boolean) {
        if(shouldStartPaginate){
            if (sellerL3ViewModel.productItemListState == ProductListState.IDLE && sellerL3ViewModel.isProgressView && !sellerL3ViewModel.progressBarShown) {
                sellerL3ViewModel.progressBarShown = true
                sellerL3ViewModel.fetchNextPageForPagination()
            }
        }
    }

}
