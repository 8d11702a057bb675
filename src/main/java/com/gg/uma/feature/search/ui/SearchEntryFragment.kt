/*
 * Drives the search landing screen: it binds view models to the layout, turns their LiveData into
 * on-screen sections and sends user taps back into them. initViewModel runs in onCreate, so every
 * view model and the first data fetches exist before onViewCreated binds the layout and adds
 * observers. Recent, trending and seasonal pills, and any query passed in the arguments, go to
 * searchEntryViewModel.searchProductsOrDeals; its navigation event then opens the results screen
 * with arguments merged from the event and this fragment. Purchase history is drawn either as a
 * RecyclerView adapter or as a Compose product-card list, chosen by
 * ProductCardFeatureFlag.isListPCRedesign. The recently-viewed stepper and the list-sync error
 * dialog share recentViewedItemUiModelForRetry, so a retry repeats the last item the stepper
 * changed.
 */
package com.gg.uma.feature.search.ui

import com.gg.uma.base.BaseUiModel
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.intl.LocaleList
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.mylist.adapter.RecentViewedCarouselAdapter
import com.gg.uma.feature.mylist.adapter.RecentlyViewedItemStepperListener
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.personalization.buyitagain.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModelFactory
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import com.gg.uma.ui.compose.productcard.LoadProductListResultsToUi
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMAProgressDialog
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickListener
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel
import com.dornerel.coreui.customviews.pillCarouselView.util.PillCarouselItemClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSearchEntryBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.containsId
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getFirstVisibleAndLastVisiblePos
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.util.refreshBuyItAgainAdapterListWithAnrFix
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the listener for opening similar products from the buy-it-again adapter and as the
 * results listener for the Compose product list, which calls refreshAdapter on it.
 */
class SearchEntryFragment : BaseFragment(R.layout.fragment_search_entry), BuyItAgainProductsAdapter.BiaSimilarProductListener, ProductListResultsListener {

    /**
     * Stays null until onViewCreated binds the view, so every access goes through a safe call.
     */
    internal var binding: FragmentSearchEntryBinding? = null
    /**
     * Assigned in initViewModel during onCreate; reading any of these lateinit view models earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mainActivityViewModel: MainActivityViewModel
    internal lateinit var searchEntryViewModel: SearchEntryViewModel
    internal lateinit var myListViewModel: MyListViewModel
    private var progressDialog: UMAProgressDialog? = null
    /**
     * Written by the stepper listener before each add, delete or update, and read by the error
     * dialog's message and retry. The dialog therefore needs the stepper to have run at least
     * once.
     */
    private lateinit var recentViewedItemUiModelForRetry: RecentViewedItemUiModel
    private lateinit var biaViewModel: BIAViewModel
    private lateinit var shoppingListViewModel: ShoppingListViewModel
    /**
     * Remembers the product whose similar-products sheet was last opened, so onHiddenChanged can
     * open it again once.
     */
    private var similarRequestProduct: ProductModel? = null

    /**
     * Built from the application context when the fragment is constructed; the analytics code
     * reads shoppingListShowOnlyType from it.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().getAppContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentlyVisiblePageName("search-landing")
        // Runs in onCreate rather than onViewCreated, so the data fetches start once per fragment
        // instance, not once per view.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        progressDialog = binding?.umaProgressDialog
        binding?.apply {
            // Tying the binding to the view lifecycle stops bound LiveData from updating views
            // after they are destroyed.
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            searchviewmodel = searchEntryViewModel
            myListViewModel = this@SearchEntryFragment.myListViewModel
            biaSimilarProductListener = this@SearchEntryFragment
        }

        // The shimmer and placeholder images are shown only outside enhanced list search.
        searchEntryViewModel.isToShowShimmerAndPlaceholderImage = !searchEntryViewModel.isEnhanceListSearch
        // searchEntryViewModel is scoped to the parent fragment and outlives this view. Removing
        // old observers first keeps a re-created view from stacking a second navigation observer.
        searchEntryViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        searchEntryViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { t ->
            if (t?.screenNavigationAction == R.id.searchresults) {
                // Navigate only when the search results screen isn't already the primary fragment
                if ((parentFragment?.childFragmentManager?.primaryNavigationFragment != null) && (parentFragment?.childFragmentManager?.primaryNavigationFragment !is SearchResultsFragment)) {
                    // The event's extraData bundle is changed in place and passed as the
                    // arguments; if extraData is null, navigation runs with no arguments.
                    findNavController().navigate(
                        R.id.searchresults,
                        t?.extraData?.apply {
                            // carousel_data and IS_FROM_DRAWER always come from this fragment's
                            // own arguments, defaulting to "" and false.
                            putString("carousel_data", arguments?.getString("carousel_data", "") ?: "")
                            putBoolean("IS_FROM_DRAWER", arguments?.getBoolean("IS_FROM_DRAWER", false) ?: false)
                            // A non-zero index in the event wins, together with the event's
                            // pill-click flag. For example, event index 3 gives 3. Event index 0
                            // with argument index 2 gives 2 and the argument's flag.
                            if (t?.extraData
                                    ?.getInt("wellNessTagIndex", 0) != 0
                            ) {
                                putInt("wellNessTagIndex", t?.extraData?.getInt("wellNessTagIndex", 0) ?: 0)
                                putBoolean("wellNessTagPillClick", t?.extraData?.getBoolean("wellNessTagPillClick", false) ?: false)
                            } else {
                                putInt("wellNessTagIndex", arguments?.getInt("wellNessTagIndex", 0) ?: 0)
                                putBoolean("wellNessTagPillClick", arguments?.getBoolean("wellNessTagPillClick", false) ?: false)
                            }
                        }
                    )
                }
            }
        }

        // Each list-sync error shows a dialog. "Try again" runs retryListSync with the same error
        // type; cancel only dismisses.
        searchEntryViewModel.errorHandlerForListSyncAPILiveData.observe(viewLifecycleOwner) { errorType ->
            Utils.showMessageDialog(
                getString(R.string.myList_sync_oh_nuts_title),
                getErrorMessageListSync(errorType),
                DialogButton(getString(R.string.try_again)) { _, _ ->
                    retryListSync(errorType)
                },
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                },
                null,
                Gravity.CENTER
            )
        }

        // A touch on the suggestions list hides the keyboard of the parent's search field and
        // clears its focus.
        binding?.suggestionsRecyclerview?.setOnTouchListener { _, _ ->
            parentFragment?.view?.findViewById<AppCompatEditText>(com.dornerel.andztp.R.id.et_search)?.let {
                if (it.hasFocus()) {
                    Utils.hideKeyboard(context, it)
                    it.clearFocus()
                }
            }

            // Returning false leaves the touch unconsumed, so the list still scrolls.
            false
        }

        // Each emission rebuilds the carousel. It removes the old one by its id, then replaces it,
        // so only one recently-viewed carousel is shown.
        searchEntryViewModel.recentViewedItemsLiveData.observe(viewLifecycleOwner) {
            var list: MutableList<RecentViewedItemUiModel> = mutableListOf()
            // An empty dataList leaves a fresh empty list, so the carousel is still rebuilt, with
            // no items.
            if (it.dataList.isNotEmpty()) {
                list = it.dataList as MutableList<RecentViewedItemUiModel>
            }

            binding?.apply {
                carouselViewRecentViewed.removeCarouselById("CAROUSEL_RECENTVIEWED")
                // The adapter gets the stepper listener below. The update lambda keeps only
                // RecentViewedItemUiModel entries and redraws the whole list.
                carouselViewRecentViewed.replaceCarousel(
                    searchEntryViewModel.getRecentViewedCarousel("CAROUSEL_RECENTVIEWED", getString(R.string.recently_viewed), list, Carousel.AdapterSettings(RecentViewedCarouselAdapter(searchEntryViewModel, mainActivityViewModel, list, listener = recentlyViewedItemStepperListener), { adapter, newList ->
                        (adapter as RecentViewedCarouselAdapter).itemList = newList.filterIsInstance<RecentViewedItemUiModel>()
                        adapter.notifyDataSetChanged()
                    }))
                )
            }
        }

        // The results of this fetch arrive through recentViewedItemsLiveData, which is observed
        // just above.
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
            searchEntryViewModel.getRecentlyViewProduct()
        }

        // A null position ends the coroutine without sending an event. A position with no laid-out
        // view also sends nothing, because findViewByPosition returns null.
        searchEntryViewModel.listADAFocus.observe(viewLifecycleOwner) { position ->
            CoroutineScope(Dispatchers.Main).launch {
                binding?.rvYourUsualsProductList?.layoutManager?.findViewByPosition(position ?: return@launch)
                    ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
        // Search term comes from the AEM CTA data or from the "searchterm" argument
        val aemCTALinkModel = arguments?.getParcelable<AEMCTALinkModel?>("search_filter_data")
        // The CTA model's query wins. If it is null, the "searchterm" argument is used, else "".
        // Example: no model and searchterm "milk" gives "milk".
        val query = aemCTALinkModel?.query ?: arguments?.getString("searchterm", (aemCTALinkModel?.query) ?: "")
        // A null or empty query starts no search.
        if (query.isNotNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                // Let the view load before searching
                delay(200)
                arguments?.getString("carousel_data", "")
                query?.let {
                    // The one term fills both leading fields of the suggestion, and the CTA model
                    // is carried along as its filter.
                    searchEntryViewModel.searchProductsOrDeals(SearchSuggestionUiModel(it, it, searchFilterModel = aemCTALinkModel))
                }
            }
        }
        // Popular-pick taps are saved to the database only when popular picks and recently viewed
        // are enabled.
        binding?.popularPickRv?.popularPickItemClickListener = object : PopularPickListener {
            override fun updatePopularPickItemToDb(item: View, name: String) {
                if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
                    // Runs off the main thread
                    CoroutineScope(Dispatchers.IO).launch {
                        // This one-argument call resolves to the one-argument
                        // updatePopularPickItemToDb, not to this two-argument override, so it does
                        // not recurse.
                        updatePopularPickItemToDb(name)
                    }
                }
            }
        }
        // The add-to-list toast is triggered only under the popular-picks flag, and it gets the
        // root view. The analytics action is sent on every emission.
        myListViewModel.showOfferClippedSnackbar.observe(viewLifecycleOwner) {
            if (searchEntryViewModel.showPopularPicksRecentlyViewed) {
                searchEntryViewModel.isToShowAddToListToast.value = view
            }
            trackAddItemListAction("my-items|popular-picks")
        }

        // Dismiss keyboard on scroll
        binding?.nestedScrollView?.setOnScrollChangeListener { v: androidx.core.widget.NestedScrollView, _, scrollY, _, oldScrollY ->
            parentFragment?.view?.findViewById<AppCompatEditText>(com.dornerel.andztp.R.id.et_search)?.let {
                if (it.hasFocus()) {
                    Utils.hideKeyboard(context, it)
                    it.clearFocus()
                }
            }
            // The empty state turns pagination off completely.
            val showEmptyState = myListViewModel.showEmptyState.get()
            if (!showEmptyState &&
                // The last child exists
                v.getChildAt(v.childCount - 1) != null &&
                // The content is scrolled to the bottom
                scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                // The user scrolled down
                scrollY > oldScrollY
            ) {
                // Example: content height 2000 and viewport 800 mean any downward scroll with
                // scrollY at or above 1200 fetches the next page. Each such scroll event at the
                // bottom calls this again.
                biaViewModel.fetchPaginationDataWithDept()
            }
        }

        // The spinner and the "your usuals" title are shown in turn, never together.
        myListViewModel.progressSpinnerStatus.observe(viewLifecycleOwner) { status ->
            if (status) {
                progressDialog?.setVisibility(View.VISIBLE)
                binding?.titleYourUsualsProductList?.setVisibility(View.GONE)
            } else {
                progressDialog?.setVisibility(View.GONE)
                binding?.titleYourUsualsProductList?.setVisibility(View.VISIBLE)
            }
        }

        // Each item is tagged with the buy-it-again carousel section, the v2 layout and the
        // buy-it-again flag before it is rendered.
        myListViewModel.purchaseHistoryItems.observe(viewLifecycleOwner) { purchaseHistoryItems ->
            searchEntryViewModel.havePurchaseHistroyData = !purchaseHistoryItems.isNullOrEmpty()
            purchaseHistoryItems?.forEach {
                it.productModelForAnalytics.carouselSection = Settings.GetSingltone().getAppContext().getString(R.string.buy_it_again)
                it.uiType = R.layout.product_item_v2
                it.isFromBuyItAgain = true
            }
            // The redesign flag picks the Compose list; otherwise the RecyclerView adapter is
            // reused, or created on the first emission.
            if (ProductCardFeatureFlag.isListPCRedesign) {
                bindHorizontalProductCardComponent()
            } else {
                binding?.rvYourUsualsProductList?.let {
                    if (it.adapter != null) {
                        // This cast relies on the list holding only a BuyItAgainProductsAdapter,
                        // which is all this code ever sets.
                        val buyItAgainAdapter = it.adapter as BuyItAgainProductsAdapter
                        buyItAgainAdapter.updateData(purchaseHistoryItems)
                    } else {
                        val buyItAgainAdapter = BuyItAgainProductsAdapter(mainActivityViewModel, this, this.searchEntryViewModel, biaViewModel = biaViewModel)
                        buyItAgainAdapter.updateData(purchaseHistoryItems)
                        it.adapter = buyItAgainAdapter
                    }
                }
            }
            // Stops the timer that initViewModel started. Setting the flag to false stops later
            // emissions from stopping it again.
            if (searchEntryViewModel.showYourUsualsBuyItAgainLayout && myListViewModel.yourUsualsViewMetric) {
                stopTimer("Your Usuals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
                myListViewModel.yourUsualsViewMetric = false // avoid duplicate call
            }

            // With no purchase history, suggestions are shown instead, except during a
            // product-swap search.
            if ( searchEntryViewModel.havePurchaseHistroyData.not()) {
                if (!searchEntryViewModel.isMyListProductSwapSearch) {
                    searchEntryViewModel.setSuggestionsData()
                }
            }
        }

        binding?.recentSearchLaunchPadLayout?.setOnPillClickListener(object : PillCarouselItemClickListener {
            override fun onPillClicked(item: View, text: String?, pillCarouselUiModel: PillCarouselUiModel?) {
                // A tap with neither text nor model is the clear action. It clears stored
                // searches, empties the layout and reports the removal.
                if (isNull(text) && isNull(pillCarouselUiModel)) {
                    searchEntryViewModel.clearRecentSearch()
                    binding?.recentSearchLaunchPadLayout?.removeAllViews()
                    trackStateDeleteRecentlySearched()
                } else if (pillCarouselUiModel?.isLoadMorePill == true) {
                    val searchSuggestionsList = searchEntryViewModel.searchSuggestionsList.value
                    searchSuggestionsList?.let {
                        // The load-more pill redraws the carousel from the full suggestions list,
                        // passing 3 to getRecentlySearchedDataList.
                        binding?.recentSearchLaunchPadLayout?.setPillCarousel(
                            searchEntryViewModel.getRecentlySearchedDataList(
                                it as ArrayList<BaseUiModel>,
                                3
                            )
                        )
                    }
                } else {
                    // Any other recent pill searches its text with isRecent set.
                    searchEntryViewModel.searchProductsOrDeals(SearchSuggestionUiModel(searchTermOriginal = text, isRecent = true), false)
                }
            }
        })

        binding?.trendingSearchLaunchPadLayout?.setOnPillClickListener(object : PillCarouselItemClickListener {
            override fun onPillClicked(item: View, text: String?, pillCarouselUiModel: PillCarouselUiModel?) {
                // Pills without text are ignored.
                text?.let {
                    searchEntryViewModel.searchProductsOrDeals(SearchSuggestionUiModel(searchTermOriginal = it), true)
                }
            }
        })

        binding?.seasonalSearchLaunchPadLayout?.setOnPillClickListener(object : PillCarouselItemClickListener {
            override fun onPillClicked(item: View, text: String?, pillCarouselUiModel: PillCarouselUiModel?) {
                text?.let {
                    searchEntryViewModel.searchProductsOrDeals(SearchSuggestionUiModel(searchTermOriginal = it), true, 0, false, true)
                }
            }
        })

        searchEntryViewModel.let { model ->
            model.getCampaignIdsForAdobeTargetNotifications(isListSearch = true).takeUnless { it.isEmpty() }?.let {
                ABTestingHelper.performAdobeTargetNotification(it)
            }
        }
    }

    /**
     * Repeats the failed operation for the remembered item, chosen by error type. Unknown or null
     * types do nothing. Each branch runs only when the item's imgUrl is non-null.
     */
    private fun retryListSync(errorType: String?) {
        when (errorType) {
            "myListSyncAddError" -> {
                recentViewedItemUiModelForRetry.run {
                    imgUrl?.let {
                        searchEntryViewModel.addToProductList(
                            bpnId,
                            productTitle,
                            it,
                            qty
                        )
                    }
                }
            }
            "myListSyncDeleteError" -> {
                recentViewedItemUiModelForRetry.run {
                    imgUrl?.let {
                        searchEntryViewModel.deleteFromProductList(bpnId)
                    }
                }
            }
            "myListSyncUpdateError" -> {
                recentViewedItemUiModelForRetry.run {
                    imgUrl?.let {
                        searchEntryViewModel.updateQuantityIntoDB(bpnId, qty.toString())
                    }
                }
            }
        }
    }

    /**
     * Add and delete errors name the product when it has a non-empty title. Update errors and all
     * other types get the generic message.
     */
    private fun getErrorMessageListSync(errorType: String?): String {
        val errorMessage = when (errorType) {
            "myListSyncAddError" -> {
                if (recentViewedItemUiModelForRetry.productTitle.isNotNullOrEmpty()) {
                    String.format(
                        resources.getString(R.string.myList_sync_add_product_msg),
                        recentViewedItemUiModelForRetry.productTitle
                    )
                } else getString(R.string.myList_sync_oh_nuts_update_msg)
            }
            "myListSyncDeleteError" -> {
                if (recentViewedItemUiModelForRetry.productTitle.isNotNullOrEmpty()) {
                    getString(R.string.myList_sync_remove_product_msg, recentViewedItemUiModelForRetry.productTitle)
                } else getString(R.string.myList_sync_oh_nuts_update_msg)
            }
            else -> {
                getString(R.string.myList_sync_oh_nuts_update_msg)
            }
        }

        return errorMessage
    }

    /**
     * Clearing searchQuery when the view is destroyed means the next landing view starts empty. A
     * product-swap search keeps its query.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!searchEntryViewModel.isMyListProductSwapSearch) {
            searchEntryViewModel.searchQuery = ""
        }
    }

    /**
     * The main view model is shared through the activity, and searchEntryViewModel through the
     * parent fragment. The others belong to this fragment. ViewModelProvider calls a factory only
     * when no instance exists yet in that store.
     */
    private fun initViewModel() {
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        searchEntryViewModel = ViewModelProvider(requireParentFragment(), SearchEntryViewModel.Factory(requireContext(), mainActivityViewModel.isEnhanceListSearchEnabled)).get(SearchEntryViewModel::class.java)
        myListViewModel = ViewModelProvider(viewModelStore, MyListViewModelFactory(requireContext())).get(MyListViewModel::class.java)
        shoppingListViewModel = ViewModelProvider(viewModelStore, ShoppingListViewModelFactory(requireContext())).get(ShoppingListViewModel::class.java)
        biaViewModel = ViewModelProvider(viewModelStore, BIAViewModelFactory(requireContext())).get(BIAViewModel::class.java)

        // List data is synced only when popular picks and recently viewed are enabled.
        if (searchEntryViewModel.showPopularPicksRecentlyViewed) { myListViewModel.syncMyListData(true, true, false) }
        // The "your usuals" layout loads list products and purchase history and starts the view
        // timer. Without it, suggestions are set directly.
        if (searchEntryViewModel.showYourUsualsBuyItAgainLayout) {
            mainActivityViewModel.fetchMyListSyncProductListFromDB()
            myListViewModel.setDefaultFilters()
            startTimer("Your Usuals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            myListViewModel.fetchP13NProductsMyListItems(false)
            trackStateForEnahancedListSearch()
        } else searchEntryViewModel.setSuggestionsData()
        // Seasonal and trending pills are fetched whichever layout is shown.
        searchEntryViewModel.fetchSeasonalSearchData()
        searchEntryViewModel.fetchTrendingSearchData()
    }

    /**
     * Maps the stepper's new quantity to a list action. 0 deletes, 1 adds (only with a non-null
     * imgUrl) and sends analytics, and any other value updates. Example: 1 to 2 calls
     * updateQuantityIntoDB(bpnId, "2").
     */
    val recentlyViewedItemStepperListener = object : RecentlyViewedItemStepperListener {
        override fun onAmountUpdateForAddToList(stepper: BaseStepperView, recentViewedItemUiModel: RecentViewedItemUiModel) {
            // Stored first, so a sync error from the call below retries this same item.
            recentViewedItemUiModelForRetry = recentViewedItemUiModel
            when (recentViewedItemUiModel.qty) {
                0 -> {
                    searchEntryViewModel.deleteFromProductList(recentViewedItemUiModel.bpnId)
                }
                1 -> {
                    recentViewedItemUiModel.imgUrl?.let {
                        searchEntryViewModel.addToProductList(recentViewedItemUiModel.bpnId,
                            recentViewedItemUiModel.productTitle, it, recentViewedItemUiModel.qty)
                    }
                    trackAddItemListAction("my-items|recently-viewed-carousel")
                }
                else -> {
                    searchEntryViewModel.updateQuantityIntoDB(recentViewedItemUiModel.bpnId, recentViewedItemUiModel.qty.toString())
                }
            }
            // The stepper is set to the new quantity and finished right away; it does not wait for
            // the call above to complete.
            stepper.quantity = recentViewedItemUiModel.qty
            stepper.onApiFinished()
        }
    }

    /**
     * Reports an add-to-list action, with the given source label as the user message.
     */
    private fun trackAddItemListAction(userMsg: String) {
        val attributes = HashMap<DataKeys, Any>()
        attributes[DataKeys.USER_MESSAGES] = userMsg
        AdobeAnalytics.trackAction("add_item_to_list", attributes)
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    // region Buy It Again Adapter Listener
    override fun openSimilarProducts(product: ProductModel) {
        // The sheet gets the product under "data_model" and is shown on the activity's fragment
        // manager. Nothing is shown if the activity is gone.
        val similarProductBottomSheetFragment = BiaSimilarProductsBottomSheetFragment()
        similarProductBottomSheetFragment.arguments = bundleOf("data_model" to product)
        activity?.supportFragmentManager?.let { similarProductBottomSheetFragment.show(it, BiaSimilarProductsBottomSheetFragment.TAG) }
        similarRequestProduct = product
    }

    /**
     * When the sheet flags itself active, the remembered product's sheet opens again once and both
     * are reset. Each time the fragment is shown again, the list is refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (BiaSimilarProductsBottomSheetFragment.isActive) {
            similarRequestProduct?.let {
                openSimilarProducts(it)
                similarRequestProduct = null
            }
            BiaSimilarProductsBottomSheetFragment.isActive = false
        }
        if (!hidden) { refreshAdapter() }
    }

    override fun refreshAdapter() {
        // Only the "your usuals" layout has an adapter to refresh.
        if (searchEntryViewModel.showYourUsualsBuyItAgainLayout) { refreshYourUsualsAdapter() }
    }

    /**
     * Both positions stay at -1 when there is no layout manager, and are passed as they are.
     */
    fun refreshYourUsualsAdapter() {
        var startPos = -1
        var endPos = -1

        binding?.rvYourUsualsProductList?.layoutManager?.let { layoutManager ->
            layoutManager.getFirstVisibleAndLastVisiblePos().let { (first, _) ->
                startPos = first
            }
        }

        binding?.rvYourUsualsProductList?.layoutManager?.let { layoutManager ->
            layoutManager.getFirstVisibleAndLastVisiblePos().let { (_, last) ->
                endPos = last
            }
        }

        (binding?.rvYourUsualsProductList?.adapter as? BuyItAgainProductsAdapter)?.let {
            it.refreshBuyItAgainAdapterListWithAnrFix(firstVisibleItemPos = startPos, lastVisibleItemPos = endPos)
        }
    }
    // endregion

    private fun trackStateDeleteRecentlySearched() {
        val attributes = HashMap<DataKeys, Any>()
        attributes[DataKeys.USER_MESSAGES] = "clear-search"
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_REMOVE_RECENT, attributes)
    }

    /**
     * Reports a screen load only for enhanced list search, outside deals search, when opened with
     * FROM_PRODUCT_LIST. The nav value depends on the multi-list flag and on the screen the user
     * came from.
     */
    private fun trackStateForEnahancedListSearch() {
        val attributes = HashMap<DataKeys, Any>()
        if (searchEntryViewModel.isEnhanceListSearch && !searchEntryViewModel.shouldSearchDeals) {
            if (arguments?.getBoolean("FROM_PRODUCT_LIST") == true) {
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                    attributes[DataKeys.ACTION] = "screenLoad"
                    if (arguments?.getBoolean("FROM_PRODUCT_LIST_DETAILS") == true) {
                        attributes[DataKeys.NAV] = "cta:lp-my-list:shopping-list-details|fab-click|add-item"
                    } else if (arguments?.getBoolean("FROM_ALL_LIST_DETAILS") == true) {
                        // The selected show-only type is lowercased with the current locale before
                        // it is put into the nav string.
                        attributes[DataKeys.NAV] = String.format("cta:lp-my-list:all-lists-details:%s|fab-click|add-item", ShoppingListViewModel.getSelectedShoppingListShowOnlyType(userPreferences.shoppingListShowOnlyType).toString().toLowerCase(LocaleList.current))
                    } else {
                        attributes[DataKeys.NAV] = "cta:lp-my-list|internal-link|shopping-list:add-item"
                    }
                    AnalyticsReporter.trackState(AnalyticsScreen.SHOPPING_LIST_SEARCH_LANDING, attributes)
                } else {
                    attributes[DataKeys.ACTION] = "screenLoad"
                    attributes[DataKeys.SUBSECTION2] = "products"
                    attributes[DataKeys.SUBSECTION3] = "search-landing"
                    attributes[DataKeys.NAV] = "cta:my-items:products:search-landing|button|add-an-item"
                    AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_LANDING, attributes)
                }
            }
        }
    }

    private fun bindHorizontalProductCardComponent() {
        // The guard keeps this path off when the redesign flag is false, even if called directly.
        if (!ProductCardFeatureFlag.isListPCRedesign) return
        observerProductListToBeRefresh()
        // The scroll view, which holds the RecyclerView layout, is hidden while the Compose list
        // is shown.
        binding?.nestedScrollView?.visibility = View.GONE
        binding?.horizontalProductCardComposeView?.visibility = View.VISIBLE
        binding?.horizontalProductCardComposeView?.setContent {
            // The Compose content reads the view model's state lists, so it redraws as
            // notifySearchItemHasUpdated replaces entries.
            val itemList = myListViewModel.searchProductStateList
            val productCardType = ProductCardItemWrapper.getProductCardType(isToDisplayHorizontalProductCard = true)
            LoadProductListResultsToUi(
                productListResultsConfig = ProductCardItemWrapper.updateLoadProductListResultsConfig(
                    productListResults = itemList,
                    productCardType = productCardType,
                    isProductClickable = true,
                    itemsFromSearchItemList = myListViewModel.searchItemListState,
                    isProductListSearch = true,
                    screenName = AdScreen.SEARCH,
                    subsectionList = listOf("search-results")
                ),
                mainActivityViewModel = mainActivityViewModel,
                productLister = (context as MainActivity).productListener,
                productListResultsListener = this,
            )
        }
    }

    private fun observerProductListToBeRefresh() {
        // Success refreshes its id list only when that list is non-null and non-empty. Failure
        // refreshes the failed product's id, if it has one; other states are ignored.
        mainActivityViewModel
            .triggerProductListToBeRefresh
            ?.observe(viewLifecycleOwner) { updateProductListState ->
                when (updateProductListState) {
                    is UpdateProductListState.Success ->
                        updateProductListState.productIdList
                            ?.takeIf { it.isNotEmpty() }
                            ?.run { emitProductSearchListToBeRefreshed(this) }

                    is UpdateProductListState.Failure -> {
                        emitProductSearchListToBeRefreshed(listOfNotNull(updateProductListState.productModel.id))
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
    }

    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>) {
        // With refreshListWithOffers set, the refresh also covers every product that has offers
        // and a non-zero price. Because && binds tighter than ||, any requested id is always
        // included.
        val refreshListWithOffers = mainActivityViewModel.refreshListWithOffers
        val refreshList = if (refreshListWithOffers) {
            myListViewModel.run {
                _searchProductStateList
                    .filter { it.offers.isNotEmpty() && it.price != 0.0 || it.id in productIdList }
                    .mapNotNull { it.id }
            }
        } else {
            productIdList
        }
        // Nothing is updated unless the state list contains the refresh ids as containsId checks
        // them.
        if (myListViewModel.searchProductStateList.containsId(refreshList)) {
            notifySearchItemHasUpdated(
                refreshList,
                myListViewModel._searchProductStateList,
            )
        }
    }

    private fun notifySearchItemHasUpdated(
        refreshIdList: List<String>,
        listToUpdate: MutableList<ProductModel>,
        onNotify: ((index: Int, productModel: ProductModel) -> Unit)? = null
    ) {
        // Runs on the IO dispatcher, because each id needs a database query through
        // queryOneProduct.
        CoroutineScope(Dispatchers.IO).launch {
            refreshIdList.forEach { refreshId ->
                val productIndex = listToUpdate.indexOfFirst { product -> product.id == refreshId }
                // Ids that are not in the list are skipped; only the first match for each id is
                // updated.
                if (productIndex == -1) return@forEach

                val productModel = listToUpdate[productIndex]
                val (isInList, listProduct, _) = myListViewModel.queryOneProduct(refreshId)

                if (isInList) {
                    productModel.productCardType =
                        ProductCardItemWrapper.getInListUi()
                    // A product in the list shows the in-list card with its stored count, or 1
                    // when there is none; otherwise the search card with a count of 0.
                    productModel.itemCount = listProduct?.itemCount?.toInt() ?: 1
                } else {
                    productModel.productCardType =
                        ProductCardItemWrapper.getSearchUi()
                    productModel.itemCount = 0
                }
                productModel.isItemInList = isInList

                // The slot gets a new copy instead of the changed object, so readers of the list
                // see a new instance.
                listToUpdate[productIndex] = productModel.copy()
                val productModelInstance = listToUpdate[productIndex]

                // The callback runs on the main thread with the updated index and model.
                CoroutineScope(Dispatchers.Main).launch {
                    onNotify?.invoke(productIndex, productModelInstance)
                }
            }
        }
    }
}
