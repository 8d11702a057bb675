/*
 * Runs the screen for swapping one list product for another. It loads swap candidates for the
 * product title passed in the arguments, and it hosts a nested navigation graph where the search
 * landing and search result screens appear. The `selectedSwapItemLiveData` observer keeps
 * `productModel` set to the chosen candidate. Back press then runs `fetchCategoryFromDetailAPI`,
 * `deleteFFItem`, `updateSwappedItemToMyListSync` and `clearBackStack` in that order. That chain
 * fetches product details, adjusts weight fields, marks the original entry deleted, writes the new
 * product to the sync database, shows a snackbar and records analytics. `isShowingActualResults`
 * tracks whether the results on screen come from the original title or from a typed query.
 */
package com.gg.uma.feature.mylist.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.ui.SearchEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.formatForAnalytics
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyListTabProductSwapBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.isWeightedProduct
import com.dornerel.mcommerce.android.model.setViewIsVisible
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.concurrent.ConcurrentHashMap

/**
 * Container fragment whose child navigation graph holds the swap search screens.
 * `DeeplinkProtocol` supplies its `navigationTo` behaviour.
 */
class MyProductListSwapFragment : BaseContainerFragment(R.layout.fragment_my_list_tab_product_swap), DeeplinkProtocol {

    /**
     * Child destinations of the swap graph are placed into this view.
     */
    override fun getContainerId(): Int {
        return R.id.swap_fragment_container
    }

    /**
     * Navigation graph loaded into the container view above.
     */
    override fun getGraphId(): Int {
        return R.navigation.nav_graph_my_list_product_swap
    }

    /**
     * `searchEntry` is the product title from the arguments and acts as the default query.
     * `isShowingActualResults` is true while the displayed results belong to that title rather
     * than to a typed query.
     */
    var searchEntry: String? = null
    var isShowingActualResults = true

    /**
     * Id of the list entry being replaced; `deleteFFItem` marks this id as deleted in the sync
     * database.
     */
    private var searchEntryId: String? = null
    private lateinit var binding: FragmentMyListTabProductSwapBinding
    lateinit var myListViewModel: MyListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var searchEntryViewModel: SearchEntryViewModel
    private var customSnackbar: CustomSnackbar? = null
    /**
     * The list and search view models are scoped to this fragment. `MainActivityViewModel` is
     * scoped to the activity, so its counters and sync map are shared beyond this screen.
     */
    private fun initViewModel() {
        val factory = MyListViewModelFactory(requireContext())
        myListViewModel = ViewModelProvider(this, factory)[MyListViewModel::class.java]
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        searchEntryViewModel = ViewModelProvider(
            this,
            SearchEntryViewModel.Factory(requireContext())
        )[SearchEntryViewModel::class.java]
    }

    /**
     * Read once per fragment instance on first use, so a flag change takes effect only on the next
     * instance.
     */
    private val isListPCRedesignEnabled by lazy { UtilFeatureFlagRetriever.isListPCRedesignEnabled() }


    /**
     * View models are built before any other lifecycle step, so they are ready by the time
     * `onViewCreated` reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override fun getPushSection(): String {
        return "mylistproductswapfragment"
    }

    /**
     * Always returns true, so back is consumed here. The screen closes only through
     * `clearBackStack`, reached from one of the branches of `fetchCategoryFromDetailAPI`. A
     * missing network shows an error but does not stop that processing.
     */
    override fun onBackPressed(): Boolean {
        val context = context
        if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
            Utils.showMyListNetworkNotAvailableError()
        }
        fetchCategoryFromDetailAPI()
        return true
    }

    /**
     * Set only when the detail response marks the product as a select-weight item; it is then
     * passed to `addToMyListSyncDB`.
     */
    private var needToAddSelectedWeight: Boolean = false
    /**
     * Currently selected swap candidate, filled by `selectedSwapItemLiveData`; null until the user
     * picks one.
     */
    private var productModel: ProductModel? = null
    /**
     * A null message skips everything. The FFT count goes down by one and the BPN count up by one;
     * a null count stays null because of the safe calls. The products string has the form
     * ";id;amount;;;". For example, id 123 with qty 2 gives ";123;2;;;", and a weighted item uses
     * its selected weight instead. Qty falls back to 1 when null.
     */
    private fun trackBackPress(toastMessage: String?) {
        toastMessage ?: return
        mainActivityViewModel.refreshFftCountLiveData.value =
            mainActivityViewModel.refreshFftCountLiveData.value?.minus(1)
        mainActivityViewModel.refreshBpnCountLiveData.value =
            mainActivityViewModel.refreshBpnCountLiveData.value?.plus(1)

        val props: HashMap<DataKeys, Any> = HashMap()
        props[DataKeys.USER_MESSAGES] = "toast-message|$toastMessage"
        props[DataKeys.PRODUCT_ID] = productModel?.id.toString()
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN
            val selectedWeightOrQty =
                if (productModel?.isWeightedProduct() == true) productModel?.selectedWeight
                else productModel?.qty ?: 1
            props[DataKeys.PRODUCTS] =
                ";${productModel?.id};$selectedWeightOrQty;;;"

            ShoppingListAnalyticsHelper.trackActionShoppingList("swap-product", props)
        } else {
            AdobeAnalytics.previousPage = "my-items:products:swap-product"
            AdobeAnalytics.trackAction("swap-product", props)
        }

    }


    /**
     * Reads the arguments, records the screen load, and starts fetching candidates for the title
     * before binding the view. The base `onViewCreated` runs after the listeners and observers are
     * set up. The view timer starts last and is stopped when a search query arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        searchEntry = arguments?.getString("product_title")
        trackSwapScreenAction("screenLoad")
        searchEntryId = arguments?.getString("product_id")
        myListViewModel.fetchMyListSwapProductData(searchEntry)

        binding = FragmentMyListTabProductSwapBinding.bind(view)

        binding.let {
            it.productTitle = searchEntry
            it.productSearchBar.searchviewmodel = searchEntryViewModel
            // Cleared on every view creation; `deleteFFItem` acts only if something sets it true
            // again before back is pressed.
            myListViewModel.isDeleteFFItem = false
            searchEntryViewModel.isMyListProductSwapSearch = true
            searchEntryViewModel.showPopularPicksRecentlyViewed = false
            searchEntryViewModel.shouldSearchDeals = false
        }

        initView()
        initObservers()
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        super.onViewCreated(view, savedInstanceState)
        startTimer()
    }

    /**
     * These search view model flags and the query outlive the view, so they are reset here.
     * Observers are removed before the base class tears the view down.
     */
    override fun onDestroyView() {
        searchEntryViewModel.isMyListProductSwapSearch = false
        searchEntryViewModel.searchQuery = ""
        searchEntryViewModel.run {
            myListProductSwapSearchQuery.removeObservers(viewLifecycleOwner)
            handleKeypad.removeObservers(viewLifecycleOwner)
        }
        super.onDestroyView()
    }

    private fun initView() {
        // Records the swap screen as the origin of the back press, then goes through the activity
        // back path, which lands in `onBackPressed` above.
        binding.tvBackNavigation.setOnClickListener {
            ShoppingListUtils.backCtaPressedFrom = ShoppingListScreens.SHOPPING_LIST_FFT_SWAP_SCREEN
            requireActivity().onBackPressed()
        }

        // `etSearch` may be null, in which case no search listeners are attached.
        binding.productSearchBar.etSearch?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Only edits made while the field has focus count. Text changes after
                    // `hideKeyboard` clears focus are ignored.
                    if (hasFocus()) {
                        if (s.toString().isNotEmpty()) {
                            val currentFrag =
                                (childFragmentManager.primaryNavigationFragment)
                            // Navigates to the search destination only when it is not already the
                            // primary child, so typing more letters does not stack copies. This
                            // fragment's arguments are forwarded.
                            if (currentFrag !is SearchEntryFragment) {
                                navigator?.currentFragment?.findNavController()
                                    ?.navigate(R.id.swapsearchEntry, arguments)
                            }
                        } else {
                            // Clearing the text pops the child stack unless the results screen is
                            // showing. It also refetches the original title's candidates if a
                            // typed query had replaced them.
                            if (s.toString().isEmpty()) {
                                val currentFragment =
                                    (childFragmentManager.primaryNavigationFragment)

                                if (currentFragment !is MyProductListSwapSearchResultsFragment) popBackStack()

                                if (!isShowingActualResults) {
                                    isShowingActualResults = true
                                    myListViewModel.fetchMyListSwapProductData(searchEntry)
                                }
                            }
                        }
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            // Gaining focus reports the search-landing state.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    trackSwapScreenAction("screenLoad", clickedSearchBar = true)
                }
            }

            // Done, or an Enter key-down, reports the search-results state with the typed text.
            // Returning true consumes the event; any other action is left to the default handling.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    trackSwapScreenAction(
                        "screenLoad",
                        clickedSearchBar = true,
                        searchQuery = v.text.toString()
                    )
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initObservers() {
        // Keeps `productModel` in step with the candidate the user selects.
        myListViewModel.selectedSwapItemLiveData.observe(viewLifecycleOwner) {
            productModel = it
        }
        // Runs when the search screen submits a query. The fetch logic is skipped entirely while
        // `isApiLoading` is null or true. For example, with `searchEntry` "Milk", the query "Oat
        // milk" fetches new results and clears `isShowingActualResults`. The query "Milk" matches
        // neither branch. An empty query restores the title's results only if they were replaced.
        searchEntryViewModel.myListProductSwapSearchQuery.observe(viewLifecycleOwner) {
            val searchQuery = if (it.isNullOrEmpty()) "" else it
            myListViewModel.isApiLoading.value?.let { isLoading ->
                if (searchQuery.isNotEmpty() && searchQuery != searchEntry && !isLoading) {
                    trackSwapScreenAction(
                        "screenLoad",
                        clickedSearchBar = true,
                        searchQuery = searchQuery
                    )
                    myListViewModel.fetchMyListSwapProductData(searchQuery)
                    isShowingActualResults = false
                } else if (searchQuery.isEmpty() && !isLoading) {
                    if (!isShowingActualResults) {
                        myListViewModel.fetchMyListSwapProductData(searchEntry)
                        isShowingActualResults = true
                    }
                }
            }

            // hide the keyboard and pop the back stack
            hideKeyboard()
            // Runs for every emission, including ones whose query was skipped above.
            popBackStack()
            stopTimer()
        }
        // hide the keyboard when the search view model asks for it
        searchEntryViewModel.handleKeypad.observe(viewLifecycleOwner) {
            // Null and any value other than 2 are ignored.
            it?.let { value ->
                if (value == 2) {
                    hideKeyboard() // this hide the keyboard only
                }
            }
        }
    }

    /**
     * Leaves at once in three cases: no product is selected, quantity and weight are both null, or
     * quantity is 0 and weight is 0. Otherwise it shows progress, requests details by product id
     * into `res`, and continues in the observer.
     */
    private fun fetchCategoryFromDetailAPI() {
        if (isNull(productModel)) {
            clearBackStack()
        } else if (isNull(productModel?.qty) && (productModel == null || isNull(
                productModel?.selectedWeight
            ))
        ) {
            clearBackStack()
        } else if (productModel?.qty == 0 && productModel?.selectedWeight == 0F) {
            clearBackStack()
        } else {
            val res = MutableLiveData<DataWrapper<CatalogProduct>>()
            binding.umaProgressDialog.setViewIsVisible(true)
            productModel?.id?.let {
                ProductListRepository().getProductDetailsById(res, it, "", false)
            }
            // Observed with the view lifecycle, so a result that arrives after the view is gone is
            // not delivered.
            res.observe(viewLifecycleOwner) { result ->
                binding.umaProgressDialog.setViewIsVisible(false)
                // Success needs a non-empty department. Otherwise the error snackbar shows and the
                // screen closes without swapping.
                if (result.isSuccess) {
                    val department = (result.data as CatalogProduct?)?.departmentName()?.toString() ?: ""
                    if (!department.equals(null) && department.isNotEmpty()) {
                        productModel?.departmentName = department
                        productModel?.aisleLocation = (result.data as CatalogProduct?)?.aisleLocation()
                        productModel?.isItemOutOfStock = (result.data as CatalogProduct?)?.isItemOutOfStock() ?: false
                        // select weight product logic Swap
                        if (result != null && result.data != null && ((result.data as CatalogProduct).sellByWeight() == "W" ||
                                    (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && (result.data as CatalogProduct).sellByWeight() == "P")) && (result.data as CatalogProduct).displayType == "3"
                        ) {
                            needToAddSelectedWeight = true
                            // Replaces `productModel` with a copy, and missing price info defaults
                            // to 1.0. Without the redesign, selected weight becomes qty times 1.0,
                            // so qty 3 gives 3.0. With the redesign, the existing selected weight
                            // is kept.
                            productModel = productModel?.copy(
                                maxWeightForProductList = (result.data as CatalogProduct?)?.priceInfo?.maxWeight?.toFloat()
                                    ?: "1.0".toFloat(),
                                sellByWeight = (result.data as CatalogProduct?)?.sellByWeight(),
                                displayType = (result.data as CatalogProduct?)?.displayType()?.toInt()
                                    ?: 1,
                                totalFinalPriceConverted = "1.0".toFloat() * productModel!!.qty,
                                maxWeight = (result.data as CatalogProduct?)?.priceInfo?.maxWeight?.toFloat()
                                    ?: "1.0".toFloat(),
                                weightIncrementForProductList = (result.data as CatalogProduct?)?.priceInfo?.incrementWeight?.toDouble()
                                    ?: "1.0".toDouble(),
                                selectedWeight = if (!isListPCRedesignEnabled) {
                                    "1.0".toFloat() * (productModel?.qty ?: 0)
                                } else {
                                    productModel?.selectedWeight ?: 0.0f
                                }
                            )

                            // Without the redesign, both weights are capped at the maximum after
                            // truncating each to an integer. For example, selected 3.0 with max
                            // 2.5 gives min(3, 2), which is 2.0.
                            if (!isListPCRedesignEnabled) {
                                productModel?.apply {
                                    selectedWeightInProductList = minOf(
                                        selectedWeightInProductList.toInt(),
                                        maxWeightForProductList.toInt()
                                    ).toFloat()
                                    selectedWeight = minOf(
                                        selectedWeight.toInt(),
                                        maxWeightForProductList.toInt()
                                    ).toFloat()
                                }
                            }

                        }
                        // Reached on every successful response that has a department, whether or
                        // not the product is weighted.
                        deleteFFItem()
                    } else {
                        showErrorToast()
                        clearBackStack()
                    }
                } else {
                    showErrorToast()
                    clearBackStack()
                }
            }
        }
    }

    /**
     * Anchored to the app bar so it shows on this screen.
     */
    private fun showErrorToast() {
        CustomSnackbar.make(
            view = binding.appBarLayout,
            message = SpannableStringBuilder().append(getString(R.string.swap_product_error_department)),
            type = CustomSnackbar.Type.ERROR
        )?.show()
    }

    /**
     * Does nothing when there is no parent fragment. Otherwise it resets the repository's
     * sync-in-progress flag and pops the parent container, which closes this screen.
     */
    private fun clearBackStack() {
        parentFragment?.run {
            hideKeyboard()
            MyListRepository.syncMyListDataExecuting = false
            if (this is BaseContainerFragment) {
                this.popBackStack()
            }
        }
    }

    /**
     * The flag is consumed so the swap runs at most once per setting. It also needs a non-null,
     * non-zero quantity or weight. The original entry is marked deleted before the new product is
     * written.
     */
    private fun deleteFFItem() {
        if (myListViewModel.isDeleteFFItem) {
            myListViewModel.isDeleteFFItem = false
            if ((productModel?.qty != null && productModel?.qty != 0) || (productModel?.selectedWeight != null && productModel?.selectedWeight != 0f)) {
                myListViewModel.updateDeletedStatusInMyListSyncDB(searchEntryId)
                //Add newly selected product to DB
                updateSwappedItemToMyListSync()
                // With custom lists V1, the shared list snackbar is shown and the product name is
                // used as the analytics message. Otherwise a local snackbar is shown and its
                // formatted text is used.
                if (mainActivityViewModel.isCustomListV1Enabled) {
                    Util.customListSnackbar(
                        mainActivityViewModel,
                        null,
                        productModel?.name,
                        productModel?.id,
                        ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                        false,
                        true,
                        null,
                        null
                    )
                    trackBackPress(productModel?.name)
                } else {
                    val selectedProductName = getString(
                        R.string.product_added,
                        Utils.getMessageForCustomSnackBar(
                            context, productModel?.name, 0
                        )
                    )
                    customSnackBar(selectedProductName)
                    trackBackPress(selectedProductName)
                }
            }
        }
    }

    /**
     * When the chosen product already exists in the sync map, its stored amount is merged in,
     * unless that entry is checked. Weight: stored weight (default "1.0") plus the product-list
     * weight, capped at the maximum; 1.5 + 1.0 with max 2.0 gives 2.0. Quantity: stored plus
     * selected, capped at 20; 15 + 8 gives 20.
     */
    private fun updateSwappedItemToMyListSync() {

        val syncMap = mainActivityViewModel.myListSyncMapData
        syncMap?.let { map ->
            productModel?.id?.let { productId ->
                if (map.containsKey(productId)) {
                    // Under custom lists V1 the product takes the list id and item id of the
                    // existing map entry.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        productModel?.listId = map[productId]?.listId
                        productModel?.listItemId = map[productId]?.itemId
                    }
                    val itemQuantity = if (syncMap[productId]?.checked == true) {
                        null
                    } else {
                        if (productModel?.isWeightedProduct() == true) {
                            (map[productId]?.weight ?: "1.0").toFloat()
                                .plus(productModel!!.selectedWeightInProductList).let {
                                    if (it > productModel!!.maxWeightForProductList) productModel!!.maxWeightForProductList
                                    else it
                                }
                                .also { productModel?.selectedWeight = it }
                        } else {
                            (map[productId]?.itemQuantity)?.let { quantity ->
                                quantity.toInt() + productModel!!.qty
                            }.also { qty ->
                                qty?.let { newQty -> productModel?.qty = if (newQty > 20) 20 else newQty }
                            }
                        }
                    }
                }
            }

        }

        // Divides the price by 100 in place on the shared `productModel` just before the write.
        productModel?.let { it.price /= 100 }

        productModel?.let {
            // The write and the screen close happen only when a product is selected.
            mainActivityViewModel.addToMyListSyncDB(it, needToAddSelectedWeight, true)
            clearBackStack()
        }
    }

    /**
     * Attached to the activity content view, so it stays visible after this screen is popped. The
     * `margin_8` and `margin_64` dimensions set its offset and end padding.
     */
    private fun customSnackBar(displayText: String) {
        val view = requireActivity().findViewById<View>(android.R.id.content)
        val popupOffset = requireActivity().resources
            .getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
        val endMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
        customSnackbar = CustomSnackbar.make(
            parent = view,
            messageText = SpannableStringBuilder().append(displayText),
            type = CustomSnackbar.Type.CHECK,
            iconLeftEndResId = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            margin = popupOffset,
            extraPadding = endMargin,
            accessibilityText = SpannableStringBuilder().append(displayText)
        )
        // Moves accessibility focus to the snackbar after 100 ms.
        customSnackbar?.setAccessibilityFocus(100L, false)
        customSnackbar?.addCallback(object :
            BaseTransientBottomBar.BaseCallback<CustomSnackbar?>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)

            }
        })
        customSnackbar?.show()
    }


    /**
     * The qualified call picks the `DeeplinkProtocol` implementation of `navigationTo`.
     */
    override fun navigationTo(
        currentFragment: Fragment,
        resId: Int,
        bundle: Bundle?
    ) {
        super<DeeplinkProtocol>.navigationTo(currentFragment, resId, bundle)
    }

    private fun hideKeyboard() {
        // Focus is cleared first, so the text watcher and focus listener stop reacting to later
        // changes.
        binding.productSearchBar.etSearch?.clearFocus()
        Utils.hideKeyboard(context, view)
    }

    /**
     * Start and stop use the same name and timer type, so they refer to one timer; it starts when
     * the view is created and stops when a query arrives.
     */
    private fun startTimer() {
        com.obdaria.core.analytics.audit.startTimer("SwapFreeForm View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun stopTimer() {
        com.obdaria.core.analytics.audit.stopTimer("SwapFreeForm View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Three cases: search with a query, search bar only, or plain screen load. With multi-list
     * work enabled, `Constants.IS_FROM_ALL_LIST_DETAIL` picks the all-list or shopping-list
     * screen. A query is sent lowercased with a "my-items:" prefix, so "Oat Milk" becomes
     * "my-items:oat milk". Otherwise legacy page paths are tracked.
     */
    private fun trackSwapScreenAction(
        actionName: String,
        clickedSearchBar: Boolean = false,
        searchQuery: String? = null
    ) {
        val props: HashMap<DataKeys, Any> = HashMap()

        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            when {
                clickedSearchBar && searchQuery.isNotNullOrEmpty() -> {
                    val shoppingSearchResultsScreen =
                        if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                            AnalyticsScreen.ALL_LIST_PRODUCT_SWAP_RESULTS_SCREEN
                        } else {
                            AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_RESULTS_SCREEN
                        }
                    AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.searchTerm" to "my-items:${searchQuery?.lowercase()}"))
                    ShoppingListAnalyticsHelper.trackStateShoppingList(
                        shoppingSearchResultsScreen,
                        props
                    )
                }

                clickedSearchBar -> {
                    val shoppingSearchScreen = if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                        AnalyticsScreen.ALL_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN
                    } else {
                        AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN
                    }
                    ShoppingListAnalyticsHelper.trackStateShoppingList(
                        shoppingSearchScreen,
                        props
                    )
                }

                else -> {
                    //navigation State Cta Name Management
                    val formattedNav = String.format(
                        "cta:lp-my-list:shopping-list-details|linkclick|%s",
                        "select-item"
                    )
                    // The value is "cta:lp-my-list:shopping-list-details|linkclick|select-item".
                    props[DataKeys.NAV] = formattedNav
                    val shoppingScreen = if (Constants.IS_FROM_ALL_LIST_DETAIL) {
                        AnalyticsScreen.ALL_LIST_PRODUCT_SWAP_SCREEN
                    } else {
                        AnalyticsScreen.SHOPPING_LIST_PRODUCT_SWAP_SCREEN
                    }
                    ShoppingListAnalyticsHelper.trackStateShoppingList(shoppingScreen, props)
                }
            }
        } else {
            // Only the plain screen-load case adds an entry, and only when `searchEntry` is
            // non-null.
            val states = ConcurrentHashMap<String, String>()
            val pagePath = when {
                clickedSearchBar && searchQuery.isNotNullOrEmpty() -> {
                    searchQuery?.run {
                        if (isNotNullOrEmpty()) {
                            AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf("sf.searchTerm" to "my-items:${lowercase()}"))
                        }
                    }
                    PagePath("shop", "my-items", "products", "product-swap", "search-results")
                }

                clickedSearchBar -> {
                    PagePath("shop", "my-items", "products", "product-swap", "search-landing")
                }

                else -> {
                    //Adobe Analytics for navigation to SWAP screen
                    searchEntry?.run {
                        // The navigation value wraps the formatted title between
                        // "cta:my-items:products|" and "|swap".
                        states["sf.nav"] = "cta:my-items:products|${formatForAnalytics()}|swap"
                    }
                    PagePath("shop", "my-items", "products", "product-swap")
                }
            }
            AdobeAnalytics.trackStateWithMap(pagePath, states)
        }

    }
}
