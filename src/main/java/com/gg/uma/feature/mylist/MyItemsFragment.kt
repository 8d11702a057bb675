/*
 * Hosts the My Items screen: a tab bar over a swipe-disabled ViewPager2 whose pages are the
 * products list, the deals tab and buy-it-again, with a Compose header that holds the search and
 * cart icons. Activity-scoped view models give it the list data, the cart counts and the dashboard
 * state it shares with other screens. Companion flags set by other screens choose the tab to open,
 * and each flag is cleared once applied in onViewCreated or onHiddenChanged. Tab changes,
 * onHiddenChanged and API-driven LiveData all end in trackChildFragmentAnalytics, which builds the
 * page name and extra parameters for each tab.
 */
package com.gg.uma.feature.mylist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.util.UserUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyItemsBinding
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.compose.mylist.MyListTabHeaderView
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class MyItemsFragment : BaseFragment(R.layout.fragment_my_items) {
    private lateinit var viewModel: MyListViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Compose state read by MyListTabHeaderView to decide whether the search icon shows;
     * handleTabSelection sets it to false only while the pager is on page 0.
     */
    internal val shouldShowSearch = mutableStateOf(false)
    /**
     * Holds the view binding only between onViewCreated and onDestroyView, so every use goes
     * through a null-safe call.
     */
    private var binder: FragmentMyItemsBinding? = null
    private lateinit var clippedDealsCategoryPreferences: ClippedDealsCategoryPreferences
    /**
     * Reset to DEFAULT_ENTRY_POINT_VALUE each time the fragment becomes visible, and read through
     * getDefaultEntryPoint.
     */
    private var myItemEntryPointScreenName = DEFAULT_ENTRY_POINT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null savedInstanceState check stops a second last-order fragment being added after
        // recreation, because the fragment manager restores the one added before; it is added only
        // while the BUY_IT_AGAIN feature is off.
        if (savedInstanceState == null && !Features.BUY_IT_AGAIN && !isNull(context)) {
            requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.past_purchases_container_view, LastOrderLandingFragmentMVVM::class.java, null)
            }
        }
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        val viewModelFactory =
            MyListViewModelFactory(
                requireActivity(),
            )
        // Scoped to the activity, so this instance and its state are shared with every other
        // fragment that asks for MyListViewModel from the same activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MyListViewModel::class.java)
        viewModel.getAllListFromXAPI()
        // List suggestions may be shown from the product list only once the onboarding screen no
        // longer needs to be shown.
        viewModel.setCanShowListSuggestionsFromProductList(!(UserUtils.shouldShowMyListOnboardingScreen(requireContext())))
        viewModel.fetchQuickAddData()
        // A fragment created hidden starts the timer later, in onHiddenChanged, when it is first
        // shown.
        if (!isHidden) {
            viewModel.startMyListTimer()
        }
        context?.let {
            val dashboardVMFactory = DashboardViewModelFactory(requireContext().applicationContext)
            // dashboardViewModel is lateinit and is assigned only here, so later reads such as in
            // trackChildFragmentAnalytics depend on a context having been attached at this point.
            dashboardViewModel = ViewModelProvider(requireActivity(), dashboardVMFactory).get(DashboardViewModel::class.java)
        }
        // This listener is registered on the parent fragment manager and sends the chosen list
        // tool to the deals tab page; the flag is set before showListToolDialog so the page knows
        // how the dialog was reached.
        setFragmentResultListener("list_tool_request_key") { _, bundle ->
            bundle.getParcelable<MyListToolUiModel?>("data_model")?.let { listToolOption ->
                val mlTabDealsFragment = childFragmentManager.fragments.filterIsInstance<MyListTabDealsFragment>().firstOrNull()
                mlTabDealsFragment?.isNavigatingFromListTools = true
                mlTabDealsFragment?.showListToolDialog(listToolOption)
            }
        }
        // Same request key, but registered on the child fragment manager, so results set by pages
        // inside this fragment go to the products page instead.
        childFragmentManager.setFragmentResultListener("list_tool_request_key", this) { _, bundle ->
            bundle.getParcelable<MyListToolUiModel?>("data_model")?.let { listToolOption ->
                val mlProductFragment = childFragmentManager.fragments.filterIsInstance<MyProductListFragment>().firstOrNull()
                mlProductFragment?.isNavigatingFromListTools = true
                mlProductFragment?.showListToolDialog(listToolOption)
            }
        }
        observeFragmentResultListener()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binder = FragmentMyItemsBinding.bind(view)

        val applicationContext = Settings.GetSingltone().getAppContext()
        clippedDealsCategoryPreferences = ClippedDealsCategoryPreferences.getInstance(
            applicationContext,
        )
        // Tabs are added before the OnTabSelectedListener below is registered, so TabLayout's
        // automatic selection of the first added tab does not run handleTabSelection or any
        // analytics.
        setUpTabLayoutClippDeals()

        observeScreenNavigation()
        setAccessibility()

        binder?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            mainviewmodel = mainActivityViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            // offscreenPageLimit stays at the default, so ViewPager2 creates pages next to the
            // visible one only by its own default rules.
            viewpagerMylist.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Replaces the adapter that setUpTabLayoutClippDeals assigned a few lines earlier with
            // a new one built from the same pager list.
            viewpagerMylist.adapter =
                MyListViewPagerAdapter(
                    pagerList = viewModel.myListViewPager,
                    fragmentManager = childFragmentManager,
                    lifecycle = lifecycle,
                )
            // Swiping is turned off, so the page changes only through the tab listener and the
            // selectTab, selectMyListTab and selectClippedDealsTab helpers.
            viewpagerMylist.isUserInputEnabled = false
            addItemFab.setOnClickListener {
                val message = getString(R.string.work_in_progress)
                showError(message)
            }

            fabAddAnItemAggregateTab.setOnClickListener {
                navigateToNewGlobalSearchFragment()
            }

            toggleTabBarVisibility(true)
            with(tablayoutMylist) {
                addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                val position = it.position
                                viewpagerMylist.currentItem = position
                                // Marks the new page as shown; the matching onTabUnselected call
                                // marks the old page as hidden.
                                handleTabSelection(position, false)
                                // Buy-it-again is tracked here right away, while the other tabs
                                // are tracked from onHiddenChanged, selectDefaultTab or the API
                                // analytics observer.
                                if(position == MyListViewPagerAdapter.BUY_IT_AGAIN) {
                                    mainActivityViewModel.isClippedDealAPICalled = false
                                    trackChildFragmentAnalytics(position)
                                }
                                // The tab bar scrolls away with the content on every tab except
                                // buy-it-again and last order, where it stays pinned.
                                if (position != MyListViewPagerAdapter.BUY_IT_AGAIN &&
                                    position != MyListViewPagerAdapter.LAST_ORDER
                                ) {
                                    toggleTabBarVisibility(isUpwardScrollEffectEnabled = true)
                                } else {
                                    toggleTabBarVisibility(isUpwardScrollEffectEnabled = false)
                                }
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            tab?.position?.let { handleTabSelection(it, true) }
                        }

                        // Left empty, so selecting a tab that is already selected (for example
                        // through selectTab) does not run handleTabSelection again.
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }
                    },
                )
            }
            myItemsHeaderTabContainer.headerPartComposeView.setContent {
                MaterialTheme {
                    MyListTabHeaderView(
                        mainActivityViewModel = mainActivityViewModel,
                        mutableState = shouldShowSearch,
                        searchIconOnClick = { navigateToSearchScreen() },
                        cartIconOnClick = { launchCartFragment() },
                    )
                }
            }
        }
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_MYITEMS_VISIT)
        // Keeps the cart counter's accessibility description in step with the cart count.
        mainActivityViewModel.cartCountLiveData.observe(
            viewLifecycleOwner,
            Observer { binder?.counterContentDescription = mainActivityViewModel.cartItemContentDescription() },
        )

        mainActivityViewModel.showAndHideMyListTabLiveData.observe(
            viewLifecycleOwner,
            Observer { isVisible ->
                if (isVisible) {
                    toggleTabBarVisibility(isUpwardScrollEffectEnabled = true)
                } else {
                    toggleTabBarVisibility(isUpwardScrollEffectEnabled = false)
                }
            },
        )
        // The emitted value is used as a tab index, and posting waits until the tab layout has
        // handled its pending layout before the tab changes.
        dashboardViewModel.myListScreenUiResetObserver.observe(
            viewLifecycleOwner,
            Observer {
                if (binder?.tablayoutMylist != null) {
                    binder?.tablayoutMylist?.post {
                        selectTab(false, it)
                    }
                }
            },
        )
        // Starts with position 0 for the FAB state; the tab chosen below updates it through
        // handleTabSelection.
        viewModel.checkAndEnableAggregateTabFAB(0)
        // Only the first pending flag in this order is applied and cleared; flags later in the
        // order stay set for the next time the fragment is shown. With no flag set, the products
        // tab is the default.
        when {
            selectBuyItAgain -> {
                selectTab(false, MyListViewPagerAdapter.BUY_IT_AGAIN)
                selectBuyItAgain = false
            }
            selectMyListDeals -> {
                selectTab(false, MyListViewPagerAdapter.CLIPPED_DEALS)
                selectMyListDeals = false
            }
            openMyListTab -> {
                selectTab(false, 0)
                openMyListTab = false
            }
            openMyProductTab -> {
                selectTab(false, MyListViewPagerAdapter.MY_PRODUCTS)
                openMyProductTab = false
            }
            else -> selectDefaultTab()
        }
        // The products tab's analytics wait for this API-driven event, which is why
        // onHiddenChanged skips that tab (see isAnalyticsDependsOnApiResponse).
        viewModel.apiAnalyticsLiveData.observe(viewLifecycleOwner) {
            if (isScreenVisible()) {
                trackChildFragmentAnalytics(MyListViewPagerAdapter.MY_PRODUCTS)
            }
        }
    }

    private fun navigateToSearchScreen() {
        // Sends the user to the search screen with Ask AI when that preference is on, and to the
        // plain search container otherwise; in both cases the enhanced list search is off.
        val navigationAction = if (mainActivityViewModel.userPreferences.isAskAnythingAIEnabled()) {
            R.id.action_myItemsFragment_to_searchWithAskAiFragment
        } else {
            R.id.action_myItemsFragment_to_searchContainer
        }
        val navArgs = Bundle().apply {
            putBoolean("ENHANCE_LIST_SEARCH", false)
        }
        navigateSafely(navigationAction, navArgs)
    }

    @SuppressLint("SyntheticAccessor")
    override fun onResume() {
        super.onResume()
        // The onboarding screen is not pushed again while the companion flag says it is already
        // showing.
        if (!isOnboardingScreenShowing){ launchMyListOnboardingFragment() }

    }

    /**
     * Starts from the shop/my-items page path and refines it per tab. The deals tab reports on its
     * own and returns early; every other tab reaches the shared bottom-nav flag and trackState at
     * the end.
     */
    private fun trackChildFragmentAnalytics(tabPosition: Int, frag: Fragment? = null) {
        var pageName = PagePath("shop", "my-items")
        val additionalParams = ConcurrentHashMap<String, Any>()

        when (tabPosition) {
            MyListViewPagerAdapter.BUY_IT_AGAIN -> {
                pageName = PagePath("shop", "my-items", "buy-it-again")
            }

            MyListViewPagerAdapter.CLIPPED_DEALS -> {
                // This map is local to the deals branch, keyed by DataKeys, and is passed straight
                // to AnalyticsReporter, so the outer additionalParams map plays no part here.
                val additionalParams = HashMap<DataKeys, Any>().apply {
                    if (navData.isNotEmpty()) { put(DataKeys.NAV, navData) }
                    if (clippedDealsPageAction.isNotEmpty()) { put(DataKeys.ACTION, clippedDealsPageAction) }
                }
                AnalyticsReporter.trackState(AnalyticsScreen.UMA_CLIPPED_DEALS, additionalParams)
                // Clear the lingering previous nav data
                clippedDealsPageAction = ""
                navData = ""
                // Returning here leaves the bottom-nav flag set, so it is consumed by the next tab
                // that is tracked through the common path.
                return
            }

            MyListViewPagerAdapter.LAST_ORDER -> {
                pageName.subsection2 = "my-last-order"
            }

            MyListViewPagerAdapter.MY_LISTS -> {
                pageName = PagePath("shop", "my-items")
                // The subsection name follows the same feature flag that picks the tab title in
                // getTabName.
                pageName.subsection2 = if (MyListFeatureFlagUtils.isClippedDealsEnabled()) "clipped-deals" else "deals"
            }

            MyListViewPagerAdapter.MY_PRODUCTS -> {
                additionalParams["sf.action"] = "screenLoad"
                pageName =
                    if (mainActivityViewModel.isSyncAPICalled) {
                        val bpnDealsCount = mainActivityViewModel.refreshBpnCountLiveData.value ?: 0
                        val fftDealsCount = mainActivityViewModel.refreshFftCountLiveData.value ?: 0
                        val productDealsCount = mainActivityViewModel.refreshOffersCountLiveData.value ?: 0
                        val clippedoffersDeals = mainActivityViewModel.refreshClippedOffersCountLiveData.value ?: 0
                        val advertisingDeals = mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value ?: 0

                        additionalParams["sf.usermessages"] =
                            "bpn-$bpnDealsCount" +
                            "|deals:product-$productDealsCount" +
                            "|clipped-deals:product-$clippedoffersDeals" +
                            "|weekly-ad:product-$advertisingDeals-checked" +
                            "|fft-$fftDealsCount"

                        // Uses the product list screen's page name with a non-null assertion
                        // instead of the my-items/products path.
                        AnalyticsScreen.PRODUCT_LIST_SCREEN.adobeName!!
                    } else {
                        PagePath("shop", "my-items").also { it.subsection2 = "products" }
                    }
                // Coming from the ism home screen forces the my-items/products path even after a
                // sync, sets the nav value and clears the flag; the toast-link case keeps the page
                // name and sets only the nav value.
                if(isFromIsmHome) {
                    additionalParams["sf.nav"] = "cta:ism-lp-home|button|ism-lp-my-list"
                    pageName = PagePath("shop", "my-items").also { it.subsection2 = "products" }
                    isFromIsmHome = false
                } else if (isFromToastMessageClickedToList){
                    additionalParams["sf.nav"] = "cta:my-items:products|toast-link|my-list"
                    isFromToastMessageClickedToList = false
                }

                // A non-zero saved count from the OCR review overwrites both the nav value and the
                // user messages set above. For 4 saved items the message ends in
                // "success-4-items-were-imported". The count is then reset so the toast is
                // reported only once.
                if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
                    additionalParams["sf.nav"] = "cta:import-list:review-photo:review-list|button|review-list-save"
                    additionalParams["sf.usermessages"] =
                        "toast-message|success-${MyListScanOCRUtils.scanOCRReviewItemsSavedCount}-items-were-imported"
                    MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
                }

                // Runs after the saved-count check, so when both apply, the close nav value is the
                // one sent.
                if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
                    additionalParams["sf.nav"] = "cta:import-list:review-photo:review-list|button|review-list-close"
                    MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
                }

                if (dashboardViewModel.isNavigationFromCart) {
                    // The cart variant is chosen from the pager's current page, not from
                    // tabPosition.
                    val nav =
                        if (binder?.viewpagerMylist?.currentItem == MyListViewPagerAdapter.BUY_IT_AGAIN) {
                            "cta:full cart|cta|buy-it-again-view-all"
                        } else {
                            "cta:full cart|icon|your-list"
                        }
                    // An existing non-empty nav value is kept and the cart value is appended after
                    // a comma. For example "cta:ism-lp-home|button|ism-lp-my-list,cta:full
                    // cart|icon|your-list".
                    if (additionalParams.containsKey("sf.nav")) {
                        val value = additionalParams["sf.nav"].toString()
                        if (value.isNotEmpty()) {
                            additionalParams["sf.nav"] = additionalParams["sf.nav"].toString() + "," + nav
                        } else {
                            additionalParams["sf.nav"] = nav
                        }
                    } else {
                        additionalParams["sf.nav"] = nav
                    }
                }

                // The sponsored banner is listed only when ads are enabled, and empty entries are
                // dropped before joining. This gives "sponsored-small-banner,list-ocr-banner" with
                // ads on and "list-ocr-banner" with ads off.
                val impressions =
                    buildString {
                        if (viewModel.isGoogleAdEnabled) {
                            append("sponsored-small-banner")
                        }
                    }.let { currentImpressions ->
                        listOf(currentImpressions, "list-ocr-banner")
                            .filter { it.isNotEmpty() }
                            .joinToString(",")
                    }
                if (impressions.isNotEmpty()) {
                    additionalParams["sf.impressions"] = impressions
                }
            }
        }

        // The bottom-nav flag is consumed by the first tracked page that reaches this point.
        if (dashboardViewModel.isFromBottomNavClick) {
            additionalParams["FROM_BOTTOM_NAV_CLICK"] = true
            dashboardViewModel.isFromBottomNavClick = false
        }
        if (additionalParams.isEmpty()) {
            trackState(pageName)
        } else {
            trackState(pageName, additionalParams)
        }
    }

    /**
     * Posted on the main-thread looper so the tab change runs after the current view setup has
     * finished; the binding is read again inside the post because the view may be gone by then.
     */
    private fun selectDefaultTab() =
        Handler().post {
            binder?.run {
                viewpagerMylist.currentItem = MyListViewPagerAdapter.MY_PRODUCTS
                tablayoutMylist.getTabAt(MyListViewPagerAdapter.MY_PRODUCTS)?.select()
                // Tracks only when the tab at MY_PRODUCTS really carries the products title, so
                // the event is not sent with a tab list laid out differently.
                if (tablayoutMylist.getTabAt(MyListViewPagerAdapter.MY_PRODUCTS)?.text == getProductsTabName()) {
                    trackChildFragmentAnalytics(MyListViewPagerAdapter.MY_PRODUCTS)
                }
            }
        }

    /**
     * Returns null when there is no view binding, and Unit otherwise.
     */
    fun selectMyListTab(): Unit? =
        binder?.run {
            viewpagerMylist.currentItem = MyListViewPagerAdapter.MY_LISTS
            tablayoutMylist.getTabAt(MyListViewPagerAdapter.MY_LISTS)?.select()
        }

    fun selectClippedDealsTab(smoothScroll: Boolean) {
        binder?.run {
            viewpagerMylist.setCurrentItem(MyListViewPagerAdapter.CLIPPED_DEALS, smoothScroll)
            tablayoutMylist.getTabAt(MyListViewPagerAdapter.CLIPPED_DEALS)?.select()
        }
    }

    /**
     * Moves the pager first and then selects the tab. Selecting a different tab fires
     * onTabSelected, which sets the page again and runs handleTabSelection and the scroll-flag
     * update.
     */
    private fun selectTab(
        smoothScroll: Boolean,
        selectTab: Int,
    ) {
        binder?.run {
            viewpagerMylist.setCurrentItem(selectTab, smoothScroll)
            binder?.apply {
                tablayoutMylist?.getTabAt(selectTab)?.select()
            }
        }
    }

    private fun handleTabSelection(
        position: Int,
        hidden: Boolean,
    ) {
        val adapter = binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter
        // Reads the pager's current item rather than position, so the search icon follows the page
        // that is on screen, including when this runs for the tab being unselected.
        shouldShowSearch.value = !(binder?.viewpagerMylist?.currentItem == 0)
        viewModel.checkAndEnableAggregateTabFAB(position)
        // Forwards the visibility change to the page fragment at that position, so a page can
        // react to being shown or hidden as a tab.
        adapter?.getInstance(position)?.onHiddenChanged(hidden)
    }

    private fun toggleTabBarVisibility(isUpwardScrollEffectEnabled: Boolean) {
        (binder?.tablayoutMylist?.layoutParams as AppBarLayout.LayoutParams).let { params ->
            if (isUpwardScrollEffectEnabled) {
                // SCROLL lets the tab bar scroll off with the content, and ENTER_ALWAYS brings it
                // back on any downward scroll; NO_SCROLL pins it in place.
                params.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            // The changed params are assigned back so the view picks up the new flags.
            binder?.tablayoutMylist?.layoutParams = params
        }
    }

    /**
     * Besides the view lifecycle, this is where the screen learns it was shown or hidden: it
     * restarts the timer, passes the state to the current page, applies pending tab flags and
     * reports analytics.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.startMyListTimer()
        }
        binder?.viewpagerMylist?.let {
            // Set before handleTabSelection, while the buy-it-again tab listener sets it to false.
            mainActivityViewModel.isClippedDealAPICalled = true
            handleTabSelection(it.currentItem, hidden)
        }
        // Unlike onViewCreated, every pending flag is applied here in turn, so when several are
        // set, the last one in this order decides the final tab.
        if (hidden.not()) {
            if (selectMyListDeals) {
                selectTab(false, MyListViewPagerAdapter.CLIPPED_DEALS)
                selectMyListDeals = false
            }
            if (openMyListTab) {
                selectTab(false, 0)
                openMyListTab = false
            }
            if (selectBuyItAgain) {
                selectTab(false, MyListViewPagerAdapter.BUY_IT_AGAIN)
                selectBuyItAgain = false
            }
            if (openMyProductTab) {
                selectTab(false, MyListViewPagerAdapter.MY_PRODUCTS)
                openMyProductTab = false
                // Makes the next products-tab analytics event carry the toast-link nav value.
                isFromToastMessageClickedToList = true
            }
            binder?.viewpagerMylist?.let {
                Utils.enableProductCardsTooltips(false)
                // The products tab is skipped because its event comes from apiAnalyticsLiveData
                // once the API responds.
                if (viewModel.isTrackChildFragmentAnalytics() && !isAnalyticsDependsOnApiResponse(it.currentItem)) {
                    val adapter = binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter
                    // A page that is either buy-it-again fragment is tracked as BUY_IT_AGAIN
                    // whatever its index.
                    if (adapter?.getInstance(it.currentItem) is BuyItAgainFragment ||
                        adapter?.getInstance(it.currentItem) is DynamicBuyItAgainFragment
                    ) {
                        trackChildFragmentAnalytics(
                            MyListViewPagerAdapter.BUY_IT_AGAIN,
                            adapter?.getInstance(it.currentItem),
                        )
                    } else {
                        trackChildFragmentAnalytics(it.currentItem)
                    }
                }
            }
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_MYITEMS_VISIT)
            if (myItemEntryPointScreenName != DEFAULT_ENTRY_POINT_VALUE) { myItemEntryPointScreenName = DEFAULT_ENTRY_POINT_VALUE }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held after the view is destroyed; every other use of
        // the binding is null-safe and does nothing while it is null.
        binder = null
        super.onDestroyView()
    }

    /**
     * Acts only when the current page is a BuyItAgainFragment whose department is already set. It
     * sets the department to the view-all string, lowercased with Locale.ROOT so the result does
     * not change with the device language.
     */
    fun resetBuyItAgainDept() {
        binder?.let {
            it.viewpagerMylist?.let { pager ->
                val adapter = binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter
                val buyItAgainFragment = adapter?.getInstance(pager.currentItem) as? BuyItAgainFragment
                if (buyItAgainFragment?.biaViewModel?.departmentName != null) {
                    buyItAgainFragment.biaViewModel.departmentName =
                        getString(com.dornerel.andztp.R.string.view_all).lowercase(Locale.ROOT)
                }
            }
        }
    }

    fun resetMyListScreen() {
        // Returns early when there is no view or adapter; otherwise it resets the page at the
        // current item, or page 0 when that cannot be read.
        val adapter = binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter? ?: return
        val fragment = adapter.getInstance(binder?.viewpagerMylist?.currentItem ?: 0)
        if (fragment != null && fragment is BuyItAgainFragment) {
            fragment.resetBuyItAgainScreen()
        }
    }

    private fun observeScreenNavigation() {
        // Only the deals-detail action is handled; any other action from the shared LiveData is
        // ignored here.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavData ->
            when (screenNavData.screenNavigationAction) {
                R.id.action_clippedDealsFragment_to_clippedDealsDetailFragment -> {
                    findNavController().navigate(
                        screenNavData.screenNavigationAction,
                        screenNavData.extraData,
                    )
                }
            }
        }
    }

    fun navigateToSpaSeeAllFragment(data: Bundle) {
        // The bundle is passed unchanged as the dialog's arguments, and the dialog is shown on the
        // parent fragment manager.
        SeeAllAemFragment().apply {
            arguments = data
        }.show(parentFragmentManager, SeeAllAemFragment.TAG)
    }

    fun navigateToQuickBasketFragment(
        data: Bundle,
        source: String,
    ) {
        // Writes the flag into the caller's bundle before navigating.
        if (source == "MY_PRODUCT_LIST") {
            data.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
        }
        navigateSafely(R.id.action_myItemsFragment_to_quickBasketFragment, data)
    }

    fun getCurrentDisplayFragmentTag(): String =
        if (binder?.viewpagerMylist?.currentItem ?: 0 == MyListViewPagerAdapter.LAST_ORDER) {
            LastOrderLandingFragmentMVVM.TAG
        } else {
            if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) {
                DynamicBuyItAgainFragment.TAG
            } else {
                BuyItAgainFragment.TAG
            }
        }

    /**
     * Returns false when there is no view or the pager is not on MY_LISTS. On that page it returns
     * true or false from the page's hidden state, and null when the page there is not a
     * MyListTabDealsFragment.
     */
    fun isMyListTabDealsFragmentShowing(): Boolean? {
        binder?.viewpagerMylist?.let {
            if (it.currentItem == MyListViewPagerAdapter.MY_LISTS) {
                val adapter = (binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter)
                val mylistTabDealsFragment =
                    adapter?.getInstance(it.currentItem) as? MyListTabDealsFragment
                return mylistTabDealsFragment?.isHidden?.not()
            }
        }
        return false
    }

    /**
     * The deals tab title follows the same feature flag that trackChildFragmentAnalytics uses for
     * the deals subsection.
     */
    private fun getTabName(): String =
        if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            getString(R.string.tab_clipped_deals)
        } else {
            getString(R.string.tab_deals)
        }

    private fun getProductsTabName(): String = getString(R.string.tab_products_new_title)

    /**
     * Rebuilds the tabs from scratch each time the view is created: products, deals, then
     * buy-it-again. The tabs are cleared first so tabs from an earlier view are not added twice.
     */
    private fun setUpTabLayoutClippDeals() {
        binder?.let { binder ->
            val tabLayout = binder.tablayoutMylist
            if (tabLayout.tabCount > 0) {
                tabLayout.removeAllTabs()
            }
            // Calls remove with CLIPPED_DEALS on the pager list held by the activity-scoped view
            // model, before any adapter is built from it.
            viewModel.myListViewPager.remove(MyListViewPagerAdapter.CLIPPED_DEALS)
            with(tabLayout) {
                addTab(
                    newTab().setText(getProductsTabName())
                        .setContentDescription(getProductsTabName()),
                )
                addTab(
                    newTab().setText(getTabName()).setContentDescription(getTabName()),
                )

                addTab(
                    newTab().setText(getString(R.string.tab_buyitAgain))
                        .setContentDescription(getString(R.string.tab_buyitAgain)),
                )
            }

            binder.viewpagerMylist.adapter =
                MyListViewPagerAdapter(
                        pagerList = viewModel.myListViewPager,
                        fragmentManager = childFragmentManager,
                        lifecycle = lifecycle,
                    )
        }
    }
    /**
     * Only the products tab waits for an API response before it reports analytics.
     */
    private fun isAnalyticsDependsOnApiResponse(tabPosition: Int) = tabPosition == MyListViewPagerAdapter.MY_PRODUCTS


    /**
     * Gives the add-an-item FAB's click action a custom spoken label for accessibility services.
     */
    private fun setAccessibility() {
        binder?.let { binder ->
            binder.fabAddAnItemAggregateTab?.let { fab ->
                ViewCompat.setAccessibilityDelegate(
                    fab,
                    object : AccessibilityDelegateCompat() {
                        override fun onInitializeAccessibilityNodeInfo(
                            host: View,
                            info: AccessibilityNodeInfoCompat,
                        ) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            info.addAction(
                                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                                    getString(R.string.aggregate_tab_add_an_item_cta_ada),
                                ),
                            )
                        }
                    },
                )
            }
        }
    }

    private fun navigateToNewGlobalSearchFragment() {
        // Unlike navigateToSearchScreen, this turns on the enhanced list search and marks the
        // search as coming from the product list.
        mainActivityViewModel.isEnhanceListSearchEnabled = true
        val navArgs = Bundle().apply {
            putBoolean("ENHANCE_LIST_SEARCH", true)
            putBoolean("FROM_PRODUCT_LIST", true)
        }
        navigateSafely(R.id.action_myItemsFragment_to_searchContainer, navArgs)
    }

    /**
     * Checks the onboarding condition again on each resume and navigates only when it still
     * applies.
     */
    private fun launchMyListOnboardingFragment() {
        val shouldShowMyOnboardingScreen = UserUtils.shouldShowMyListOnboardingScreen(
            requireContext()
        )
        if (shouldShowMyOnboardingScreen) {
            navigateSafely(R.id.action_my_items_fragment_to_myListOnboardingFragment)
        }
    }

    private fun observeFragmentResultListener() {
        // Registered on the parent fragment manager. The result is ignored while this fragment is
        // hidden, and otherwise it reports the buy-it-again page again.
        setFragmentResultListener("SELL_AEM_FRAGMENT_DISMISSED") { key, _ ->
            if (this.isHidden) return@setFragmentResultListener

            if (key == "SELL_AEM_FRAGMENT_DISMISSED") {
                trackChildFragmentAnalytics(MyListViewPagerAdapter.BUY_IT_AGAIN)
            }
        }
    }

    fun getDefaultEntryPoint() = myItemEntryPointScreenName

    /**
     * These flags are static, so they outlive any single instance: other screens set them before
     * this fragment is shown, and this fragment clears each one once it acts on it.
     */
    companion object {
        /**
         * Sentinel value meaning no entry point has been recorded.
         */
        const val DEFAULT_ENTRY_POINT_VALUE = -1
        var selectMyListDeals = false
        var selectBuyItAgain = false
        /**
         * Sent with the deals-tab analytics event and cleared right after it is reported, together
         * with navData.
         */
        var clippedDealsPageAction: String = ""
        var openMyListTab = false
        var openMyProductTab = false
        var navData = ""
        var isFromAisle = false
        var isFromIsmHome = false
        var isOnboardingScreenShowing: Boolean = false
        var isFromToastMessageClickedToList: Boolean = false
    }
}
