/*
 * Hosts the app's bottom navigation bar and a nested NavHostFragment whose tab containers are
 * managed by a UMAFragmentNavigator, and acts as the hub other screens call to move between tabs
 * and screens. User taps go through handleBottomNavSelection, which updates shared flags, records
 * the tab in a history stack and navigates. Programmatic tab changes go through
 * setBottomNavigationViewTab, which marks them in the companion flag notFromBottomNavClick before
 * changing the selection. The back-press callback uses that history stack to walk back through
 * tabs. Most navigation helpers either navigate with the current container's NavController, or
 * switch tabs and then post a ScreenNavigation to DashboardViewModel. They all depend on
 * onViewCreated having set the navigator and binding first.
 */
package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.dornerel.coreui.customviews.snackbar.MyListSnackBar
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Stack
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.EditItemDetailsFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.fragment.AddManualItemFragment
import com.gg.uma.feature.mylist.fragment.ListToolsFragment
import com.gg.uma.util.ConnectivityStateObserver
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.personalization.yearendreview.analytics.addYearEndReviewViewAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Utils
import android.view.animation.AnimationUtils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.removeSpecialCharacters
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.WalletContainerFragment
import com.gg.uma.feature.member.ui.FPFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.BrowseContainerFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.newmember.ui.MemberFragmentV2
import com.gg.uma.feature.orderhistory.ui.OrderHistoryV3Fragment
import com.gg.uma.feature.search.ui.SearchWithAskAiFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import androidx.lifecycle.lifecycleScope
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import android.app.Activity
import android.text.SpannableString
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import kotlinx.coroutines.delay

/**
 * Inflates the dashboard layout through the BaseFragment constructor; every view access goes
 * through the nullable binding, so calls made before onViewCreated or after onDestroyView do
 * nothing.
 */
class DashBoardFragment :
        BaseFragment(com.dornerel.mcommerce.android.R.layout.fragment_dashboard) {

    companion object {
        /**
         * Held in the companion, so every DashBoardFragment instance shares it.
         * setBottomNavigationViewTab sets it to true just before changing the selected item in
         * code. handleBottomNavSelection reads it to tell a code-driven selection from a real tap
         * and then resets it; the reselect listener also resets it.
         */
        private var notFromBottomNavClick: Boolean = false
        private const val TAG = "DashBoardFragment"

        
        /**
         * This callback is invoked when a navigation option in the BottomNavigationView is selected.
         * It handles navigation state, special cases for different tabs, and tooltip logic for Member tab.
         *
         * @param fragment The dashboard fragment
         * @param navHostFragment The NavHostFragment for navigation
         * @param view The view used to post the sub screen clearing
         * @param menuItem The selected menu item
         * @return Whether the selected item should be shown as selected
         */
        private fun handleBottomNavSelection(
            fragment: DashBoardFragment,
            navHostFragment: NavHostFragment?,
            view: View,
            menuItem: MenuItem
        ): Boolean {
            // Called first, so observers of the click event fire even when the Member tooltip
            // branch below stops the tab from being selected.
            fragment.viewModel.bottomNavigationBarClicked.call()
            fragment.bottomNavTabSelected = menuItem.title.toString()

            // Handle Deals Bottom Navigation State
            if (menuItem.title.toString()
                    .equals("DEALS+", ignoreCase = true)
                || menuItem.title.toString().equals("DEALS", ignoreCase = true)
            ) {
                DealsUtils.isDealsBottomNavigationSelected = true
            } else {
                // Records whether the user is leaving the deals tab: going from Deals to Home sets
                // hasBottomNavChanged to true, while going from Home to Browse sets it to false,
                // because the deals flag was already false.
                DealsUtils.hasBottomNavChanged =
                    DealsUtils.isDealsBottomNavigationSelected
                DealsUtils.isDealsBottomNavigationSelected = false
                // Only non-deals selections update the home flag, and only while the decoupled ads
                // flag is on; selecting deals leaves its previous value in place.
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    fragment.isHomeBottomNavigationSelected =
                        menuItem.title.toString().equals(fragment.getString(R.string.home_text))
                }
            }

            // The header title background preference is cleared only when both the flow check and
            // the stored preference are true.
            if (FPUtils.isHeaderTitleBackgroundFlow() && (UserPreferences(
                    Settings.GetSingltone().appContext
                ).getSetHeaderTitleBackground())
            ) {
                FPUtils.setHeaderTitleBackground(false)
            }
            // Any tab selection clears the stored from-member-tab marker, so it lasts for one tab
            // change at most.
            if (Util.isFromMemberTabV2()) {
                UserPreferences(Settings.GetSingltone().appContext).setFromMemberTabV2(false)
            }

            // When the view model asks for the Member tab tooltip, the tap does not navigate and
            // the tab history is left unchanged. The handler returns false, so the bar keeps the
            // previous item highlighted.
            if (fragment.viewModel.showTooltipOnMemberTab(menuItem.title, notFromBottomNavClick)) {
                // Set status as false so the item is not selected
                fragment.status = false
                // Handle Member tab tooltip logic
                fragment.createToolTipForAccount()
                // Opening the Member tooltip also turns off the hamburger tutorial for this
                // context.
                UserUtils.disableHamburgerTutorialOnMemberClick(fragment.requireContext())
            } else {
                // Set status as true so the item is selected
                fragment.status = true
                // Hide guest mode bottom nav item if necessary
                fragment.guestModeBottomNavHide(menuItem)

                // Clear relevant data/screens for the selected tab
                Utils.screenName = null
                // Clearing the screen name and setting the shop refresh flag before navigation
                // lets the newly selected tab rebuild its state when it appears.
                Utils.shouldRefreshShopScreen = true
                // The view model receives the raw menu title, which is the same text that drives
                // the deals and guest-mode checks.
                fragment.viewModel.setBottomHomeNavigationItemTitleSelected(menuItem.title.toString())
                // This is read before navigating, so it is the container of the tab being left.
                // The posted clearSubScreen call further down acts on that container, not on the
                // new one.
                val currentFragment = fragment.navigator?.currentFragment

                //Note to handle back button event on screen other than home screen
                if (fragment.tabChangeHistory.isNotEmpty()) {
                    val lastTabId = fragment.tabChangeHistory.peek()
                    val selectedTabId = menuItem.itemId
                    if (lastTabId == null || lastTabId != selectedTabId) {
                        fragment.tabChangeHistory.push(menuItem.itemId)
                    }
                } else {
                    fragment.tabChangeHistory.push(menuItem.itemId)
                }

                currentFragment?.also { currFragment ->
                    // Reset the buy it again department when the my items container is current
                    (currFragment as? MyItemsContainerFragment)?.apply{
                        // takeIf skips an empty child list, so count - 1 never becomes -1. Only a
                        // MyItemsFragment on top of the my-items container has its buy-it-again
                        // department reset.
                        this.childFragmentManager.fragments.size.takeIf { it > 0 }
                            ?.let { count ->
                                (this.childFragmentManager.fragments[count - 1] as? MyItemsFragment)?.resetBuyItAgainDept()
                            }
                    }
                }

                ///Handle navigation state
                navHostFragment?.also {
                    // Home goes back to the start destination of the current destination's graph
                    // through the navigator, which keeps the tabs' fragments and their state (the
                    // controller holds no saved back stack to restore: UMAFragmentNavigator keeps
                    // its own); if there is no current destination or parent graph, nothing
                    // navigates.
                    if (menuItem.itemId == R.id.homeContainerFragment) {
                        // launchSingleTop and restoreState are both off, so the start destination
                        // is navigated to as a fresh entry rather than reusing or restoring saved
                        // state.
                        val builder: NavOptions.Builder =
                            NavOptions.Builder().setLaunchSingleTop(
                                false
                            ).setRestoreState(false)
                        // The default navigation animators are set explicitly because NavOptions
                        // built here carry no animations unless they are given.
                        builder.setEnterAnim(com.dornerel.andztp.R.animator.nav_default_enter_anim)
                            .setExitAnim(com.dornerel.andztp.R.animator.nav_default_exit_anim)
                            .setPopEnterAnim(com.dornerel.andztp.R.animator.nav_default_pop_enter_anim)
                            .setPopExitAnim(com.dornerel.andztp.R.animator.nav_default_pop_exit_anim)
                        it.navController.currentDestination?.also { current ->
                            current.parent?.let { graph ->
                                val startDestination: NavDestination? = graph.findStartDestination()
                                startDestination?.also { destination ->
                                    val startDestinationId: Int = destination.id
                                    it.navController
                                        .navigate(
                                            startDestinationId,
                                            null,
                                            builder.build()
                                        )
                                }
                            }
                        }
                    } else {
                        // Every other tab navigates to the destination whose id matches the menu
                        // item id. The boolean this returns is ignored; status decides whether the
                        // item shows as selected.
                        NavigationUI.onNavDestinationSelected(
                            menuItem,
                            it.findNavController()
                        )
                    }
                }
                // Posting to the view delays the clearing until after the current event, so the
                // navigation above is already queued when the previous tab's container is reset.
                view.post { fragment.clearSubScreen(currentFragment) }
            }
            // The view model sees true for a real tap and false for a selection made through
            // setBottomNavigationViewTab. The shared flag is then reset, so it applies to one
            // selection only.
            fragment.viewModel.isFromBottomNavClick = !notFromBottomNavClick
            //Reset [notFromBottomNavClick] back to the default state; here it is "false"
            notFromBottomNavClick = false
            // This runs on both branches, including the blocked Member tooltip case, so the
            // MTO-return marker can be set even when no navigation happens.
            fragment.executeOnBackPressFromMtoScreen(menuItem)
            // BottomNavigationView highlights the item only when the listener returns true, so
            // status decides whether the tapped tab appears selected.
            return fragment.status
        }

        /**
         * Boolean argument keys that tell the seller or marketplace landing screens which flow
         * opened them. Each navigate helper below sets exactly one of them to true.
         */
        private const val KEY_FROM_HOME_TO_PDP = "isFromHomeToPdp"

        private const val KEY_FROM_GLOBAL_SEARCH = "isFromGlobalSearch"

        private const val KEY_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS = "isFromCartToPDPOrOrderItemDetails"

        private const val KEY_FROM_CROSS_SELLER_SEARCH = "isFromCrossSellerSearch"

        private const val KEY_FROM_LANDING_PAGE = "isFromLandingPage"

        /**
         * Fixed parts of the media placement and feature values that dismissStickyBanner sends
         * when a sticky banner is clicked.
         */
        private const val ANALYTICS_NOT_RECOMMENDED = "not-recommended"

        private const val ANALYTICS_P_13 = "p13n"

        /**
         * Sent as the SF_FEATURE value only when the clicked banner's data source equals
         * ANALYTICS_P_13.
         */
        private const val ANALYTICS_S_F_FEATURE = "home-sticky-banner|pzn|337079|218868"

		/**
		 * Public key under which callers put a parcelable AEMZoneUiModel;
		 * navigateToAemLandingPageFromSearch reads its ctaLink query to pick the landing
		 * destination.
		 */
		const val AEM_LANDING_PAGE_DATA = "aem_landing_page_data"
    }

    /**
     * Scoped to the activity, so every fragment that gets DashboardViewModel from the same
     * activity shares this instance and its LiveData. LazyThreadSafetyMode.NONE does no locking,
     * and requireActivity throws if the fragment is not attached, so the first read must come
     * after attach.
     */
    private val viewModelLazy: Lazy<DashboardViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Also activity-scoped, so list syncing started from the connectivity observer works on the
     * same MyListViewModel that the my-items screens use.
     */
    private val myListViewModelLazy: Lazy<MyListViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            MyListViewModelFactory(requireContext())
        ).get(MyListViewModel::class.java)
    }

    /**
     * Set in onViewCreated and nulled in onDestroyView; every access uses safe calls, so view
     * updates outside that window are skipped.
     */
    var binding: FragmentDashboardBinding? = null
    var bottomNavBundleData: Bundle? = null
    /**
     * The title of the last tab selected or reselected, written by both the selection handler and
     * the reselect listener.
     */
    var bottomNavTabSelected: String? = ""
    /**
     * Created in onViewCreated. Its currentFragment is the container of the visible tab, and
     * almost every navigation helper starts from it, returning or doing nothing while it is null.
     */
    var navigator: UMAFragmentNavigator? = null

    /**
     * The value handed back from handleBottomNavSelection: false while the Member tooltip holds
     * the tab, true otherwise. The reselect listener also sets it to true when it opens the member
     * container.
     */
    var status = false
    var isHomeBottomNavigationSelected: Boolean = false
    /**
     * Read and cleared by the back-press callback, which copies it to the MainActivity flag of the
     * same meaning on the first back press after it is set.
     */
    var isFromCategoriesBottomSheet: Boolean = false
    /**
     * Mirrors the last hidden state passed to onHiddenChanged.
     */
    var isUmaHidden = false
    /**
     * Must be assigned in onCreate before onViewCreated reads it; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * The NavController of the nested NavHostFragment, or null if that fragment is not found in
     * the layout.
     */
    private var navController: NavController? = null
    /**
     * Set when the Member tooltip is dismissed by a tap outside it. The reselect listener then
     * sends the next tap on the Member tab to the wallet container and clears the flag.
     */
    private var shouldNavigateToMemberTab: Boolean = false
    /**
     * Only the most recently shown snackbar is kept, so dismiss() hides that one and no earlier
     * ones.
     */
    private var snackBar: MyListSnackBar? = null
    /**
     * Holds the Member tab tooltip while it is shown; the show callback sets it back to null.
     */
    private var tooltip: TooltipPopup? = null

    /**
     * Used to choose between the two search destinations via isAskAnythingAIEnabled.
     */
    private val up = UserPreferences(Settings.GetSingltone().appContext)

    // Ids of the tabs selected so far, most recent on top
    private val tabChangeHistory = Stack<Int>()

    /**
     * Handles back presses first through the current tab's BaseFragment. If that fragment does not
     * consume the press, one tab is popped from the history. From [home, deals], back pops to
     * [home] and home is selected. From [home] on the home container, the stack becomes empty and
     * the activity finishes. If the stack is empty on another tab, home is selected.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            LogAdapter.debug(TAG, "handleOnBackPressed")
            val baseFragment = navigator?.currentFragment as? BaseFragment
            if (baseFragment == null || !baseFragment.onBackPressed()) {
                if (tabChangeHistory.isNotEmpty()) {
                    tabChangeHistory.pop()
                }
                if (tabChangeHistory.isEmpty() && navigator?.currentFragment is HomeContainerFragment) {
                    requireActivity().finish()
                } else if (tabChangeHistory.isEmpty()) {
                    // When a selectTab request comes back through handleBottomNavSelection, the
                    // tab already on top is not pushed again, so the history does not grow from
                    // back presses.
                    viewModel.selectTab(com.dornerel.mcommerce.android.R.id.homeContainerFragment)
                } else {
                    viewModel.selectTab(tabChangeHistory.peek())
                }
            }
            // This runs after every back press, whether or not a tab changed, so the categories
            // flag set on this fragment is handed to MainActivity exactly once.
            if (isFromCategoriesBottomSheet) {
                (requireActivity() as MainActivity).isFromCatetgoriesV2BottomSheet = true
                isFromCategoriesBottomSheet = false
            }
        }
    }

    val viewModel: DashboardViewModel
        get() = viewModelLazy.value

    val myListViewModel: MyListViewModel
        get() = myListViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel does nothing, so view model creation still happens lazily on the first
        // read of viewModel.
        initViewModel()
        // Selecting home happens in onCreate, before any view exists, so the view model's tab
        // state starts on the home container.
        viewModel.selectTab(com.dornerel.mcommerce.android.R.id.homeContainerFragment)
        // Uses the activity's default factory, so MainActivityViewModel must be creatable without
        // arguments or must already exist for the activity.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the inflated root view means every binding field refers to the view that
        // BaseFragment inflated from its layout.
        binding = FragmentDashboardBinding.bind(view)
        mainActivityViewModel.callAdobeTargetPrefetch(true)
        // Seeds the history with home, so a back press on the first tab finds [home], empties it
        // and finishes the activity.
        tabChangeHistory.push(R.id.homeContainerFragment)
        showSoftwareKeyboard(false)

        // Observed with the view lifecycle, so connectivity changes are handled only while the
        // view exists. Coming online syncs list data. Going offline shows a snackbar with no icon,
        // only on the my-items screens that need the network.
        ConnectivityStateObserver(requireContext()).observe(viewLifecycleOwner) {
            if (it) {
                myListViewModel.syncMyListData()
            } else {
                val myItemsContainerFragment = navigator?.currentFragment
                if (myItemsContainerFragment is MyItemsContainerFragment) {
                    val currentFragment = myItemsContainerFragment.getCurrentShowingFragment()
                    // && binds tighter than ||, so the deals-tab check applies only to
                    // MyItemsFragment. The edit, manual-add and list-tools screens match on their
                    // type alone.
                    if (currentFragment is MyItemsFragment && currentFragment.isMyListTabDealsFragmentShowing() == true
                        || currentFragment is EditItemDetailsFragment
                        || currentFragment is AddManualItemFragment
                        || currentFragment is ListToolsFragment
                    ){
                        showGenericSnackbar(R.string.no_internet_message, View.GONE)
                    }
                }
            }
        }

        // Any exception during navigation setup is logged, and the rest of the try block is
        // skipped. The observers registered after the block are still set up.
        try {
            // A null result leaves navController null, so the navigator is never registered, no
            // graph is set and the bar is not linked to navigation.
            val navHostFragment =  childFragmentManager.findFragmentById(R.id.fragment_navigation_container) as? NavHostFragment
            navController = navHostFragment?.navController
            navigator = UMAFragmentNavigator(
                requireContext(),
                childFragmentManager,
                R.id.fragment_navigation_container
            )
            //Navigator's instance for manually navigating among nested navigation fragments(bottom navigation fragments)
            navController?.navigatorProvider?.addNavigator(navigator!!)
            //basically dashboard fragment is directly registered for back press over HomeFragment
            //so that when up navigation happens we can execute our own custom back press logic as per stack pushes
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
            // The fragment's own arguments become the start destination's arguments, which is how
            // deep-link extras reach the first tab.
            navController?.setGraph(R.navigation.nav_graph_dashboard, arguments)
            // setupWithNavController installs its own item-selected listener. The
            // setOnItemSelectedListener call below replaces it, so taps go through
            // handleBottomNavSelection while destination changes still update the checked item.
            navController?.let { binding?.bottomHomeNavigation?.setupWithNavController(it) }

            // Other fragments can show or hide the bar by sending a result under this key. A
            // missing boolean reads as false and hides the bar.
            setFragmentResultListener("visibility_request_key") { _, bundle ->
                val shouldShowNav = bundle.getBoolean("bottom_home_navigation_visibility_key")
                binding?.bottomHomeNavigation?.visibility = if (shouldShowNav) View.VISIBLE else View.GONE
            }

            binding?.bottomHomeNavigation?.apply {
                inflateMenu(R.menu.dashboard_navigation_menu_v2)
                // A null tint list makes the bar draw each icon drawable with its own colors
                // instead of a shared tint.
                itemIconTintList = null

                // Reselecting the current tab does not navigate. It resets the current container's
                // sub screens, so tapping the active tab again clears what is stacked on it,
                // except for the Member tooltip case below.
                setOnItemReselectedListener { menuItem ->
                    viewModel.bottomNavigationBarClicked.call()
                    executeOnBackPressFromMtoScreen(menuItem)
                    clearSubScreen(navigator?.currentFragment)
                    notFromBottomNavClick = false
                    bottomNavTabSelected = menuItem.title.toString()
                    // The title is compared with the member string resource, and the wallet
                    // container is opened directly, because the earlier tap was blocked by the
                    // tooltip.
                    if (shouldNavigateToMemberTab && menuItem.title.toString() == BannerUtils.getString(R.string.dashboard_member)) {
                        shouldNavigateToMemberTab = false
                        status = true
                        navHostFragment?.navController?.navigate(R.id.walletContainerFragment)
                    }
                }
                // BottomNavigationView keeps a single item-selected listener, so this one replaces
                // the listener installed by setupWithNavController.
                setOnItemSelectedListener { menuItem ->
                    handleBottomNavSelection(this@DashBoardFragment, navHostFragment, view, menuItem)
                }

                // The my-items tab label depends on the custom list flag; the menu item itself
                // stays the same, so its id-based navigation is unchanged.
                menu.findItem(R.id.myItemsContainerFragment).title = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    getString(R.string.dashboard_my_list_exp_c)
                } else {
                    getString(R.string.dashboard_my_list)
                }
            }
        } catch (ex: Exception) {
            // Logged with the flag set to true, and not rethrown, so a setup failure leaves the
            // dashboard without working tab navigation instead of crashing.
            LogAdapter.error(TAG, ex.message, true)
        }
        // If the fragment was opened via a deep link, let HomeFragment know.
        if (!arguments?.getString("pushsection").isNullOrBlank()) {
            HomeFragment.wasDashboardDeeplinked = true
        }

        // The item-added message gets an empty prefix, so its content description is just the
        // message text.
        viewModel.showItemAddedToListMessage.observe (viewLifecycleOwner) {
            showItemAddedToListMessage(R.string.mylist_snackbar_msg, String())
        }
        // The copied clipboard value is placed in front of the message in the snackbar's content
        // description, so screen readers read the copied code first.
        viewModel.showSnackBarMsg.observe(viewLifecycleOwner) { clipBoardValue ->
            showItemAddedToListMessage(R.string.promo_coupon_copied_clipboard, clipBoardValue)
        }

        // Tab requests from the view model go through setBottomNavigationViewTab, so they count as
        // programmatic selections in handleBottomNavSelection.
        viewModel.tabNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            setBottomNavigationViewTab(it)
        }

        viewModel.dismissSnackBarMessage.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.showGenericSnackBar.observe(viewLifecycleOwner) {
            showGenericSnackbar(it)
        }

        // The four ranges cover every scale value once: up to 1.00 uses the default styles, above
        // 1.00 up to 1.25 the large ones, above 1.25 and below 1.50 the extra large ones, and 1.50
        // or more the largest. A scale of 1.3 gets the XLarge styles. With the flag off, the
        // layout's own text styles stay.
        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

            if (userPreferences.userFontScalePreference <= 1.00)
            {
                binding?.bottomHomeNavigation?.setItemTextAppearanceInactive(R.style.BottomNavigationView_Deselected);
                binding?.bottomHomeNavigation?.setItemTextAppearanceActive(R.style.BottomNavigationView_Selected);
            }

            if(userPreferences.userFontScalePreference > 1.0 && userPreferences.userFontScalePreference <= 1.25)
            {
                binding?.bottomHomeNavigation?.setItemTextAppearanceInactive(R.style.BottomNavigationViewLarge_Deselected);
                binding?.bottomHomeNavigation?.setItemTextAppearanceActive(R.style.BottomNavigationViewLarge_Selected);
            }

            if(userPreferences.userFontScalePreference > 1.25 && userPreferences.userFontScalePreference < 1.50)
            {
                binding?.bottomHomeNavigation?.setItemTextAppearanceInactive(R.style.BottomNavigationViewXLarge_Deselected);
                binding?.bottomHomeNavigation?.setItemTextAppearanceActive(R.style.BottomNavigationViewXLarge_Selected);
            }

            if(userPreferences.userFontScalePreference >= 1.50)
            {
                binding?.bottomHomeNavigation?.setItemTextAppearanceInactive(R.style.BottomNavigationViewXXLarge_Deselected);
                binding?.bottomHomeNavigation?.setItemTextAppearanceActive(R.style.BottomNavigationViewXXLarge_Selected);
            }
        }
        // Navigate from the current tab to the requested screen, forcing it to be added
        viewModel.screenNavigation.observe(viewLifecycleOwner) {
            // The NavController is the one found from the current tab's container, so the screen
            // opens inside the visible tab. Nothing happens while there is no current container.
            navigator?.currentFragment?.findNavController()?.apply {
                navigate(it, Bundle().apply {
                    putBoolean("forceAdd",true)
                })
            }
        }
    }

    /**
     * Used only by executeOnBackPressFromMtoScreen; it is built from the same application context
     * as up.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

    /**
     * Marks the return from the MTO screen when the first bottom navigation item is selected
     * while coming from the MTO landing screen.
     *
     * @param menuItem The selected menu item
     */
    private fun executeOnBackPressFromMtoScreen(menuItem: MenuItem) {
        // The MTO marker is only ever set to true here; this method never clears it. It is set
        // only when the first menu item is chosen while the MTO landing preference is set.
        if (userPreferences.isFromMtoLandingFragment()) {
            binding?.bottomHomeNavigation?.menu?.getItem(0)?.let { homeTab ->
                if (menuItem.itemId == homeTab.itemId && !Constants.isBackFromMtoScreen) {
                    Constants.isBackFromMtoScreen = true
                }
            }
        }
    }

    /**
     * Handles clearing specific states in subscreens based on the current container fragment.
     * Resets the list screen of the current container's top child and clears the container's sub screen.
     *
     * @param currentContainerFragment The current container fragment.
     */
    private fun clearSubScreen(currentContainerFragment: Fragment?) {
        // Check if the container fragment is a MyItemsContainerFragment
        if (currentContainerFragment is MyItemsContainerFragment) {
            // Reset the flag set when coming from the categories V2 bottom sheet
            if (mainActivity?.isFromCatetgoriesV2BottomSheet == true) {
                // Leaving the my-items container only clears the categories flag; the list reset
                // below runs only for other containers.
                mainActivity?.isFromCatetgoriesV2BottomSheet = false
            }
        } else if (currentContainerFragment != null && currentContainerFragment.isAdded) {
            // Reset the list screen shown on top of the current container
            navigator?.currentFragment?.let {
                // The top child is read from navigator.currentFragment at call time, not from the
                // parameter. When the call is posted after a tab change, that may already be the
                // new tab's container.
                it.getChildFragmentManager().getFragments()
                    .size.takeIf { it > 0 }?.let { count ->
                        (it.getChildFragmentManager().getFragments()
                            .get(count - 1) as? MyItemsFragment)
                            ?.resetMyListScreen()
                    }

            }
        } else {
            // A container that is null or not yet attached is only logged; the
            // BaseContainerFragment clearing below still runs for a non-null container.
            LogAdapter.debug(TAG, "Fragment is not attached yet.")
        }
        // Always clear subscreen for the container fragment if applicable
        (currentContainerFragment as? BaseContainerFragment)?.clearSubScreen()
    }

    fun getSelectedItemId(): Int {
        // Returns 0 when the view is gone, a value no menu item id uses, because resource ids are
        // never 0.
        return binding?.bottomHomeNavigation?.selectedItemId ?: 0
    }

    /**
     * Sets the my-items icon each time the options menu is prepared, looking the item up by the
     * same id used for the bottom navigation tab.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Set the icon of the my items entry
        menu.findItem(R.id.myItemsContainerFragment)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.icn_selector_dashboard_list_new))
    }

    /**
     * Forwards the hidden state to the current tab's container, because hiding this fragment does
     * not report onHiddenChanged to its child fragments.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isUmaHidden = hidden
        val currentFragment = navigator?.currentFragment
        currentFragment?.onHiddenChanged(hidden)
    }

    /**
     * The content description is the prefix followed by the message text. A copied value of
     * "SAVE10" is read as "SAVE10" followed by the copied-message string.
     */
    private fun showItemAddedToListMessage(snackbarMsg: Int, adaString: String) {
        binding?.dashboardSnackbarCoordinator?.let { coordinator ->
            val bar = MyListSnackBar.make(
                snackbarMsg,
                coordinator
            )
            snackBar = bar
            // make can return null, so the content description is set only when a bar was created,
            // and show is skipped otherwise.
            bar?.view?.contentDescription = adaString + getString(snackbarMsg)
            snackBar?.show()
        }
    }

    /**
     * Displays a generic snackbar with a custom message and icon.
     *
     * @param messageRes The string resource ID of the message to show.
     * @param iconVisibility Visibility of icon (default is View.VISIBLE).
     */
    private fun showGenericSnackbar(@StringRes messageRes: Int?, iconVisibility: Int = View.VISIBLE) {
        // A null message resource does nothing; otherwise the snackbar is shown in the dashboard
        // coordinator with the given icon visibility.
        messageRes?.let { message ->
            binding?.dashboardSnackbarCoordinator?.let { coordinator ->
                val bar = MyListSnackBar.make(message, coordinator, iconVisibility, 0f)
                snackBar = bar
                snackBar?.show()
            }
        }
    }

    /**
     * Hides only the snackbar last stored in snackBar.
     */
    private fun dismiss() {
        snackBar?.dismiss()
    }

    /**
     * Controls visibility of the bottom navigation bar.
     *
     * @param showBottomBar true to show the bar, false to hide it.
     */
    fun showBottomNavigationBar(showBottomBar: Boolean) {
        // GONE, not INVISIBLE, so a hidden bar takes up no layout space.
        binding?.bottomHomeNavigation?.visibility = if (showBottomBar) View.VISIBLE else View.GONE
    }

    /**
     * Finds the banner model for the promotion id and acts on its design type. The small design is
     * shown and its CTA query is sent to the year-end review analytics. The expandable and large
     * types leave the current banners as they are. Any other type, or no matching model, hides
     * both banners.
     */
    internal fun showStickyBanner(
        currentFragment: Fragment,
        listener: StickyBannerListener,
        inAppMarketingPromotionId: String,
        stickyBannerUiList: List<StickyBannerUiModel>?,
    ) {
        val dataModel =
            AEMZoneUtil.getInAppMarketingMessageForPromotionID(
                inAppMarketingPromotionId,
                stickyBannerUiList,
            )
        when (dataModel?.designType) {
            "smallInAppMsgBanner" -> {
                showSmallStickyBanner(listener, dataModel)
                addYearEndReviewViewAnalytics(dataModel?.ctaLink?.query)
            }

            "expandableInAppMsgBanner" -> {

            }

            "largeInAppMsgBanner" -> {

            }

            else -> {
                hideAllStickyBanners()
            }
        }
    }

    /**
     * Only the small and expandable banner containers are checked; true if either one is VISIBLE.
     */
    fun isStickyBannerVisible(): Boolean {
        return if (binding?.smallStickyBannerContainer?.root?.isVisible == true) {
            true
        } else if (binding?.expandableStickyBanner?.root?.isVisible == true) {
            true
        } else {
            false
        }
    }

    /**
     * Hides the banner that matches the promotion's design type. The `?: return` exits the whole
     * method when the binding is gone, and an unknown design type hides nothing.
     */
    fun hideStickyBanner(inAppMarketingPromotionId: String, stickyBannerUiList: List<StickyBannerUiModel>?){
        val dataModel =AEMZoneUtil.getInAppMarketingMessageForPromotionID(inAppMarketingPromotionId,
            stickyBannerUiList)
        when (dataModel?.designType) {
            "expandableInAppMsgBanner" -> {
                dismissStickyBanner(binding?.expandableStickyBanner?.root ?: return)
            }
            "smallInAppMsgBanner" -> {
                dismissStickyBanner(binding?.smallStickyBannerContainer?.root ?: return)
            }
        }
    }

    /**
     * Each banner goes through dismissStickyBanner without interaction data, so no analytics are
     * sent and nothing is saved as visited.
     */
    fun hideAllStickyBanners() {
        binding?.expandableStickyBanner?.root?.let { dismissStickyBanner(it) }
        binding?.smallStickyBannerContainer?.root?.let { dismissStickyBanner(it) }
    }

    /**
     * Sets up the small banner: a click runs the listener's default action and, for clickable
     * banners, dismisses it with click analytics. The content is then rendered through
     * DashBoardFragmentSmallStickyBannerContent.
     */
    private fun showSmallStickyBanner(
        listener: StickyBannerListener,
        dataModel: StickyBannerUiModel?
    ) {
        dataModel?.let {
            // A missing promotion id becomes an empty string, which makes dismissStickyBanner skip
            // analytics and the visited record.
            val promotionID = it.promotionID ?: ""
            binding?.let { dashboardBinding ->
                dashboardBinding.smallStickyBannerContainer.root.setOnClickListener {
                    listener.defaultOnClick(dataModel)
                    if (dataModel.isBannerClickable()) {
                        dismissStickyBanner(
                            stickyBanner = dashboardBinding.smallStickyBannerContainer.root,
                            isBannerInteracted = true,
                            promotionID = promotionID,
                            bannerTitle = dataModel.title.toString(),
                            dataModel = dataModel
                        )
                    }
                }

                // The entry animation runs only when the banner is not already visible, so
                // refreshing the content of a banner on screen does not replay the slide-in.
                if (dashboardBinding.smallStickyBannerContainer.root.visibility != View.VISIBLE) {
                    startStickyBannerEntryAnimation(dashboardBinding.smallStickyBannerContainer.root)
                }

                dashboardBinding.smallStickyBannerContainer.smallStickyBanner.setContent {
                    DashBoardFragmentSmallStickyBannerContent(
                        dataModel, this@DashBoardFragment, promotionID, dataModel, listener, dashboardBinding
                    ).Content()
                }
            }

        }
    }

    /**
     * Does nothing unless the banner is VISIBLE. Analytics and the visited record happen only for
     * an interaction with a non-blank promotion id. A close-button tap sends a closed event.
     * Otherwise, a non-blank title sends a click event with placement, carousel and
     * personalization values.
     */
    internal fun dismissStickyBanner(
        stickyBanner: View,
        isBannerInteracted: Boolean = false,
        promotionID: String = "",
        bannerTitle: String = "",
        isCloseButtonClicked: Boolean = false,
        dataModel: StickyBannerUiModel? = null
    ) {
        if (stickyBanner.visibility == View.VISIBLE) {
            if (isBannerInteracted && promotionID.isNotBlank()) {
                // The title is cleaned, lowercased and its spaces turned into hyphens. If
                // removeSpecialCharacters leaves "Summer Deals" unchanged, the event becomes
                // "bannerclicked|summer-deals".
                val refactoredBannerTitle = bannerTitle.removeSpecialCharacters()
                    .lowercase().replace(" ", "-")
                if (isCloseButtonClicked) {
                    AdobeAnalytics.trackAction(
                        "bannerclosed|" + refactoredBannerTitle,
                        HashMap<DataKeys, Any>()
                    )
                } else if (bannerTitle.isNotBlank()) {
                    val analyticsMap = HashMap<DataKeys, Any>()
                    analyticsMap[DataKeys.MEDIAPLACEMENT] = "sticky-banner#$ANALYTICS_NOT_RECOMMENDED#r00#s00"
                    // Without a data model only the media placement is sent; the feature, carousel
                    // and personalization values all come from the model.
                    if (dataModel != null) {
                        // Check if the data source is p13n and add the SF_FEATURE context variable
                        if (dataModel.dataSource == ANALYTICS_P_13) {
                            analyticsMap[DataKeys.SF_FEATURE] = ANALYTICS_S_F_FEATURE
                        }
                        // Add the CAROUSEL context variable with the banner title and analytics tag
                        val analyticsTag = dataModel.analyticsTag?.removeSpecialCharacters()
                            ?.replace(" ", "-")?.lowercase() ?: "no-value"
                        // With the title "summer-deals" and the tag "promo", the carousel value is
                        // "z01|banner|sticky-banner:summer-deals|sp01|promo".
                        analyticsMap[DataKeys.CAROUSEL] = "z01|banner|sticky-banner:$refactoredBannerTitle|sp01|$analyticsTag"
                        // The personalization experiment value is added only when both the metrics
                        // object and its msgExperiment exist.
                        dataModel.p13NPersonalizationAdobeMetrics?.let { metrics ->
                            metrics.msgExperiment?.let {
                                analyticsMap[DataKeys.P13N_ANALYTICS_INFO] = it
                            }
                        }
                    }

                    PersonalizationAnalytics.trackActionPersonalization(
                        "bannerclicked|" + refactoredBannerTitle,
                        analyticsMap
                    )
                }

                // Save the currently visited message ID to track which banner has been interacted with
                AEMZoneUtil.saveVisitedInAppMarketingMessage(promotionID)
            }

            //clean animation when dismisses the banner
            stickyBanner.visibility = View.GONE
            // clearAnimation cancels any entry animation still running before the exit animation
            // starts on the now-hidden view.
            stickyBanner.clearAnimation()
            stickyBanner.startAnimation(
                AnimationUtils.loadAnimation(
                    stickyBanner.context,
                    R.anim.inapp_bottom_sheet_exit
                )
            )
        }

    }

    /**
     * bringToFront makes the banner draw above its siblings before it becomes visible, and
     * clearing the old animation stops a running exit animation from cutting into the entry.
     */
    private fun startStickyBannerEntryAnimation(stickyBanner: View) {
        //clean animation before making the sticky banner visible
        stickyBanner.bringToFront()
        stickyBanner.visibility = View.VISIBLE
        stickyBanner.clearAnimation()
        stickyBanner.startAnimation(
            AnimationUtils.loadAnimation(
                stickyBanner.context,
                R.anim.inapp_bottom_sheet_enter
            )
        )
    }

    // Shows the sticky banner for the given screen only while the given fragment is the one on display.
    fun getInAppMarketingMessagesForScreenAndShowStickyBanner(
        screenType: String,
        screenName: String,
        activity: MainActivity?,
        stickyBannerUiList: List<StickyBannerUiModel>?,
        fragment: Fragment,
        inAppMarketingPromotionId: (String) -> Unit
    ) {

        // The fragment counts as visible if it is the dashboard container's showing fragment, the
        // fragment shown in the activity's container, or that container's own showing fragment.
        // These are checked in that order, and the method returns early when none matches.
        var isVisible = false
        val currentShowingFragment = getCurrentShowingFragment()

        if (currentShowingFragment != null && currentShowingFragment == fragment) {
            isVisible = true
        } else {
            val tabHostActivityCurrentFragment =
                com.gg.uma.api.util.Utils.getCurrentDisplayedFragmentOnContainerFragment(activity)
            if (tabHostActivityCurrentFragment != null && tabHostActivityCurrentFragment == fragment) {
                isVisible = true
            } else {
                val containerFragment = com.gg.uma.api.util.Utils.getCurrentDisplayedFragmentOnContainerFragment(
                    activity
                ) as? BaseContainerFragment
                if (containerFragment?.getCurrentShowingFragment() == fragment) isVisible =
                    true
            }
        }

        if (!isVisible) return

        // Only fragments that implement StickyBannerListener can get a banner. The promotion id is
        // reported through the callback before the banner is shown, and only when it is not null.
        if (fragment is StickyBannerListener) {
            AEMZoneUtil.getInAppMarketingMessagesForScreen(
                screenType,
                screenName,
                stickyBannerUiList
            )?.let { marketingDataModel ->
                marketingDataModel.promotionID?.let {
                    inAppMarketingPromotionId(it)
                }
                // The same fragment is passed as the current fragment and as the listener; a null
                // promotion id becomes an empty string, which finds no model.
                showStickyBanner(
                    fragment,
                    fragment,
                    marketingDataModel.promotionID ?: "", stickyBannerUiList
                )
            }
        }
    }

    fun setBottomNavigationViewTab(newSelectedItemId: Int) {
        // The flag is set first so the selection listener, which changing selectedItemId triggers
        // at once, treats this as programmatic. If the id is already selected, the reselect
        // listener runs instead and clears the flag.
        notFromBottomNavClick = true
        binding?.apply {
            bottomHomeNavigation?.selectedItemId = newSelectedItemId
        }
    }

    /**
     * Passes the UI item action to the view model's setScreenUiItemActionObserver
     */
    fun setScreenUiItemAction(baseUiModel: BaseUiModel) {
        viewModel.setScreenUiItemActionObserver(baseUiModel)
    }

    /**
     * Passes the view pager tab to the view model's setScreenUiResetObserver
     */
    fun setScreenUiReset(viewpagerTab: Int) {
        viewModel.setScreenUiResetObserver(viewpagerTab)
    }

    /**
     * Tells the view model whether the navigation comes from the cart
     */
    fun isNavigationFromCart(isFromCart: Boolean) {
        // Only stores the flag in the view model; nothing in this fragment reads it back.
        viewModel.isNavigationFromCart = isFromCart
    }

    /**
     * Passes the view pager tab to the view model's setMyListScreenUiResetObserver
     */
    fun setMyListScreenUiReset(viewpagerTab: Int) {
        viewModel.setMyListScreenUiResetObserver(viewpagerTab)
    }

    /**
     * Tells the view model whether the navigation comes from a deals deeplink
     */
    fun navigationFromDealsDeeplink(isNavigatedFromDealsDeeplink: Boolean = false) {
        // Defaults to false, so calling it with no argument clears the deals deep-link flag.
        viewModel.isNavigatingFromDealsDeepLink = isNavigatedFromDealsDeeplink
    }

    /**
     * Enables or disables onBackPressedCallback
     */
    fun setEnableBackPress(isEnable: Boolean) {
        // While disabled, back presses skip the tab-history logic and go to the next enabled
        // callback or to the activity's default handling.
        onBackPressedCallback.isEnabled = isEnable
    }

    /**
     * For a guest user, tapping the lists or member tab hides the bottom bar. The lowercase title
     * is compared with the analytics title strings. The "my-list" event fires when the lists title
     * matches, and the "member" event only when the title equals the literal "member".
     */
    private fun guestModeBottomNavHide(item: MenuItem){
        if(!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) { //If not logged in then hide the bottom menu
            // Hide Bottom Navigation Bar for Guest Mode when moving to My-Lists, Member tab.
            val currentNavTitle = item.title.toString().lowercase(Locale.getDefault())
            val listsTitle = getString(R.string.lists_analytics_title)
            if(currentNavTitle == listsTitle||currentNavTitle == getString(R.string.member_analytics_title)){
                showBottomNavigationBar(false)
                when(currentNavTitle){
                    listsTitle -> {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("my-list")
                    }
                    "member" -> {
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("member")
                    }
                }
            }
        }
    }

    /**
     * The binding is dropped before super.onDestroyView, so nothing here keeps the destroyed view
     * hierarchy alive.
     */
    override fun onDestroyView() {
        binding = null // cleanup binding
        super.onDestroyView()
    }

    // Pops back to the seller landing page if it is in the back stack, otherwise opens it
    fun navigateToSellerLandingFromPdp() {
        // When a landing page is already stacked in the home container, it pops back to the seller
        // landing page and keeps it (inclusive false). A non-home container does nothing in that
        // case. Without such a page, the seller landing page opens with the home-to-PDP key.
        if (isFragmentExistInBackStack(SellerLandingFragment::class.java.name)) {
            navigator?.currentFragment?.let { currentFragment ->
                if (currentFragment is HomeContainerFragment) {
                    currentFragment.popBackStack(SellerLandingFragment::class.java.name, false)
                }
            }
        } else {
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.sellerLandingFragment,
                Bundle().apply {
                    putBoolean(KEY_FROM_HOME_TO_PDP, true)
                }
            )
        }
    }

    // Pops back to the marketplace landing page if it is in the back stack, otherwise opens it
    fun navigateToMarketplaceLandingFromPdp() {
        // Same pattern for the marketplace landing page: pop back to it inside the home container
        // if present, otherwise open it with the home-to-PDP key.
        if (isFragmentExistInBackStack(MarketplaceSellerLandingFragmentV2::class.java.name)) {
            navigator?.currentFragment?.let { currentFragment ->
                if (currentFragment is HomeContainerFragment) {
                    currentFragment.popBackStack(MarketplaceSellerLandingFragmentV2::class.java.name, false)
                }
            }
        } else {
            navigator?.currentFragment?.findNavController()?.navigate(
                R.id.mkpLandingFragmentV2,
                Bundle().apply {
                    putBoolean(KEY_FROM_HOME_TO_PDP, true)
                }
            )
        }
    }

    /**
     * Looks up the tag in the current container's child manager. The result is true only if the
     * fragment found is a MarketplaceSellerLandingFragmentV2 or a SellerLandingFragment, whichever
     * tag is passed; with no current container it is false.
     */
    fun isFragmentExistInBackStack(tagName: String): Boolean {
        return navigator?.currentFragment?.childFragmentManager?.findFragmentByTag(tagName) is MarketplaceSellerLandingFragmentV2 ||
                navigator?.currentFragment?.childFragmentManager?.findFragmentByTag(tagName) is SellerLandingFragment
    }

    /**
     * Opens the seller landing page with only the cross-seller-search key set, so the page knows
     * which flow to return to.
     */
    fun navigateToSellerLandingFromCrossSellerToPDP() {
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_CROSS_SELLER_SEARCH, true)
            }
        )
    }

    /**
     * Opens the seller landing page marked as coming from a landing page.
     */
    fun navigateToSellerLandingFromAEMLandingToPDP() {
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_LANDING_PAGE, true)
            }
        )
    }

    /**
     * Opens the marketplace landing page marked as coming from global search.
     */
    fun navigateToMarketplaceLandingFromGlobalSearchToPDP() {
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.mkpLandingFragmentV2,
            Bundle().apply {
                putBoolean(KEY_FROM_GLOBAL_SEARCH, true)
            }
        )
    }

    /**
     * Opens the seller landing page marked as coming from the cart, PDP or order item details.
     */
    fun navigateToSellerLandingTroughCartToPDPOrOrderItemDetail() {
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerLandingFragment,
            Bundle().apply {
                putBoolean(KEY_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS, true)
            }
        )
    }

    fun navigateToWalledSearchFromPdp(extras: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // The caller's extras are copied first and the change-handling flag is added last, so the
        // flag is always true even if the extras carried false.
        val bundle = Bundle().apply {
            extras?.let { putAll(it) }
            putBoolean("isFragmentHandleChangeRequire", true)
        }
        navController.navigate(R.id.sellerSearchFragment, bundle)
    }

    /**
     * Opens wineshop search through the landing-to-search action with only the change-handling
     * flag; this action must be valid from the current destination.
     */
    fun navigateToWineShopSearchFromPdp() {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putBoolean("isFragmentHandleChangeRequire", true)
        }
        navController.navigate(R.id.action_wineshop_landing_fragment_to_wineshop_search, bundle)
    }

    /**
     * Reuses the same wineshop search action, passing the search text under "query".
     */
    fun navigateToWineSearchFromSearch(searchQuery: String) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putString("query", searchQuery)
        }
        navController.navigate(R.id.action_wineshop_landing_fragment_to_wineshop_search, bundle)
    }

    /**
     * Opens the wine landing page marked as coming from search; a null query is stored as a null
     * string under "query".
     */
    fun navigateToWineLandingFromSearch(wineSearchQuery: String?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        val bundle = Bundle().apply {
            putBoolean("isFromSearch", true)
            putString("query", wineSearchQuery)
        }
        navController.navigate(R.id.WineShopLandingFragment, bundle)
    }

    fun navigateToWineLandingFromCart(bundle: Bundle) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // The caller's bundle is added last, so its keys override the flags set here: a bundle
        // with forceAdd false ends up false.
        val wineBundle = Bundle().apply {
            putBoolean("isFromCart", true)
            putBoolean("forceAdd", true)
            putBoolean("is_back_press_needs_to_be_handled", true)
            putAll(bundle)
        }
        navController.navigate(R.id.WineShopLandingFragment, wineBundle)
    }

    /**
     * Opens quick basket inside the current container when there is one. It then pops the parent
     * fragment manager's top entry immediately, even when no navigation happened.
     */
    fun navigateToQuickBasketFromCart(bundle: Bundle) {
        val currentFragment = navigator?.currentFragment
        if (currentFragment != null) {
            val navController = currentFragment.findNavController()
            val quickBasketBundle = Bundle().apply {
                putBoolean("isFromCart", true)
                putBoolean("forceAdd", true)
                putAll(bundle)
            }
            navController.navigate(R.id.action_cartFragment_to_quickBasketFragment,quickBasketBundle)
        }
        parentFragmentManager.popBackStackImmediate()
    }

    fun navigateToSearchContainerFromCart(bundle: Bundle) {
        // Ask-anything search replaces the regular search container when the preference is on. The
        // same choice is made in navigateToSearchFragment.
        val resId = if (up.isAskAnythingAIEnabled())
            R.id.searchWithAskAiFragment
        else
            R.id.searchContainer

        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        // As with the wine landing page, the caller's bundle goes in last and can override the
        // cart, forceAdd and back-handling flags.
        val searchBundle = Bundle().apply {
            putBoolean("isFromCart", true)
            putBoolean("forceAdd", true)
            putBoolean("is_back_press_needs_to_be_handled", true)
            putAll(bundle)
        }

        navController.navigate(resId, searchBundle)
    }

    fun navigateToWineOnboardingFromSearch(query: String? = null) {
        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        val searchBundle = Bundle().apply {
            putBoolean("isFromSearch", true)
            // The query key is left out entirely when the query is null, rather than stored as
            // null.
            query?.let {
                putString("query", it)
            }
        }

        navController.navigate(R.id.WineShopOnBoardingFragment, searchBundle)
    }

    fun navigateToMKPLandingFromSearch(bundle: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return

        val navController = currentFragment.findNavController()

        // The caller's bundle is copied into a new Bundle, so the navigation arguments are a
        // separate object from the caller's bundle.
        val searchBundle = Bundle().apply {
            putAll(bundle)
        }

        navController.navigate(R.id.mkpLandingFragmentV2, searchBundle)
    }

    /**
     * The caller's extras, if any, are copied into a fresh Bundle for the change-list action.
     */
    fun navigateToChangeList(bundle: Bundle? = null) {
        val currentFragment = navigator?.currentFragment ?: return
        currentFragment.findNavController()
            .navigate(
                R.id.action_uma_fragment_to_changeShoppingListFragment,
                Bundle().apply { bundle?.let { putAll(it) } }
            )
    }

    /**
     * Only deals and wallet containers are handled. Each pops back to FPFragment and keeps it
     * (inclusive false); other containers are left alone.
     */
    fun clearAllSubScreensTillFpFragment() {
        val currentFragment = navigator?.currentFragment ?: return
        when (currentFragment) {
            is DealsContainerFragment -> currentFragment.popBackStack(FPFragment::class.java.name, false)
            is WalletContainerFragment -> currentFragment.popBackStack(FPFragment::class.java.name, false)
        }
    }

    /**
     * Runs on a new main-thread scope, not lifecycleScope, so it is not cancelled with the
     * fragment. It hands off to the overload that takes the flag first, with a null bundle
     * replaced by an empty one.
     */
    fun navigateToCrossSellerSearch(extras: Bundle?, isAEMZoneClick: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            navigateToCrossSellerSearch(isAEMZoneClick, extras ?: Bundle())
        }
    }

    fun navigateToWalledSearch(extras: Bundle?, isAEMZoneClick: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            // Uses the same new-scope pattern, with DashBoardFragmentNavigateToWalledSearch doing
            // the actual navigation.
            DashBoardFragmentNavigateToWalledSearch(isAEMZoneClick, this@DashBoardFragment, extras ?: Bundle()).navigate()
        }
    }

    fun navigateToMkpPDPFromDeeplink(extra: Bundle?) {
        CoroutineScope(Dispatchers.Main).launch {

            // The onboarding preference decides the target: when it is off, the marketplace
            // landing page opens, and when it is on, the marketplace onboarding screen opens
            // first. Both copy the deep-link extras.
            if(!UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
                val currentFragment = navigator?.currentFragment ?: return@launch
                val navController = currentFragment.findNavController()

                val bundle = Bundle().apply {
                    extra?.let { putAll(it) }
                }
                navController.navigate(R.id.mkpLandingFragmentV2, bundle)
            } else {
                val currentFragment = navigator?.currentFragment ?: return@launch
                val navController = currentFragment.findNavController()

                val bundle = Bundle().apply {
                    extra?.let { putAll(it) }
                }
                navController.navigate(R.id.MarketPlaceOnBoardingFragment, bundle)
            }
        }
    }

    /**
     * Hands off to the flag-first overload on a new main-thread scope, replacing null extras with
     * an empty bundle.
     */
    fun navigateToMkpCategoryFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            navigateToMkpCategoryFromDeeplink(isAEMZoneClick, extras ?: Bundle())
        }
    }

    /**
     * Same hand-off pattern for the marketplace seller landing deep link.
     */
    fun navigateToMkpSellerLandingFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            navigateToMkpSellerLandingFromDeeplink(isAEMZoneClick, extras ?: Bundle())
        }
    }

    /**
     * Same hand-off pattern for the marketplace landing deep link.
     */
    fun navigateToMkpLandingFromDeeplink(extras: Bundle?, isAEMZoneClick: Boolean = false){
        CoroutineScope(Dispatchers.Main).launch {
            navigateToMkpLandingFromDeeplink(isAEMZoneClick, extras ?: Bundle())
        }
    }

    fun navigateToMkpOnboardingFromSearch(bundle: Bundle?) {
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // Here isFromSearch is put after the caller's bundle, so it is always true regardless of
        // the bundle's contents.
        navController.navigate(R.id.action_global_search_fragment_to_marketplace_onboarding_fragment,Bundle().apply {
            putAll(bundle)
            putBoolean("isFromSearch", true)
        })
    }

    fun navigateToRecipeViewAllFromSearch(bundle: Bundle?){
        val currentFragment = navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // As above, isFromSearch is written last and always ends up true.
        navController.navigate(R.id.action_global_recipe_fragment_to_trending_recipe_fragment,Bundle().apply {
            putAll(bundle)
            putBoolean("isFromSearch",true)
        })
    }

    fun navigateToFPPrebookFlow(extras: Bundle) {
        val currentFragment =  navigator?.currentFragment ?: return
        val navController = currentFragment.findNavController()
        // The extras are passed unchanged to the prebook container destination.
        navController.navigate(R.id.fpPrebookContainerFragment,extras)
    }

    fun navigateToSellerLandingFromSearch(bundle: Bundle) {
        // With onboarding enabled, onboarding is launched through the UI context, and only if that
        // context is a MainActivity. Otherwise, only the searchQuery string is copied from the
        // bundle to the seller landing page.
        if(UMASystemPreference.getInstance(Settings.GetSingltone().appContext).isShowMkpOnBoardingEnable) {
            (Settings.GetSingltone().uiContext as? MainActivity)?.let { com.gg.uma.api.util.Utils.launchMkpOnboardingFragment(bundle, it) }
        } else {
            val currentFragment = navigator?.currentFragment ?: return
            val navController = currentFragment.findNavController()
            val bundleMkp = Bundle().apply {
                putString(
                    "searchQuery",
                    bundle.getString("searchQuery")
                )
                putBoolean("isFromSearch", true)
            }
            navController.navigate(R.id.sellerLandingFragment, bundleMkp)
        }
    }

	fun navigateToAemLandingPageFromSearch(bundle: Bundle?) {
		// The query comes from the AEMZoneUiModel stored under AEM_LANDING_PAGE_DATA; a missing
		// bundle, model or link leaves it null and selects the regular landing page.
		val query = bundle?.getParcelable<AEMZoneUiModel>(AEM_LANDING_PAGE_DATA)?.ctaLink?.query
		var destinationId = R.id.aemLandingPageFragment
		// Queries starting with "flash/" open the flash landing page instead
		if (query != null && query.startsWith("flash/")) {
			destinationId = R.id.flashAemLandingPageFragment
		}
		// Navigation failures are caught and logged with the stack trace, so an invalid
		// destination does not crash the caller.
		try {
			navigator?.currentFragment?.findNavController()?.navigate(destinationId, Bundle().apply {
				bundle?.let { putAll(it) }
				putBoolean("forceAdd", true)
			})
		} catch (e: Exception) {
			LogAdapter.debug(
				"navigateToAemLandingPageFromSearch",
				"Exception: " + e.message + " " + e.stackTraceToString(),
				true
			)
		}
	}

	fun navigateToSellerLandingFromCart() {
		// Opens the seller landing page from the cart with the same three flags the other cart
		// helpers set.
		navigator?.currentFragment?.findNavController()?.navigate(R.id.sellerLandingFragment, Bundle().apply {
			putBoolean("isFromCart", true)
			putBoolean("forceAdd", true)
			putBoolean("is_back_press_needs_to_be_handled", true)
		})
	}

	fun navigateToMTOLandingFromCart() {
		// Navigates with no arguments.
		navigator?.currentFragment?.findNavController()?.navigate(R.id.mtoLandingFragment)
	}

	fun navigateToBrowseFromChat(chatBundle: Bundle?) {
		// The tab is switched first and the screen navigation is posted to the view model
		// afterwards, so whatever observes it handles it once the browse tab is selected.
		setBottomNavigationViewTab(R.id.browseFragment)
		viewModel.updateScreenNavigation(ScreenNavigation(3007, chatBundle))
	}

	fun navigateToHomeFromBrowse() {
		CoroutineScope(Dispatchers.Main).launch {
			setBottomNavigationViewTab(R.id.homeContainerFragment)
			// The store-mode flag is set right after the tab switch inside the same coroutine, so
			// any code that runs during the tab change sees the old flag value.
			Constants.isClickOfStoreModeFromBrowseTab = true
		}
	}

	fun navigateToHomeFromSearch() {
		CoroutineScope(Dispatchers.Main).launch {
			// The switch runs in a coroutine on the main dispatcher, so it happens after the
			// caller's current work on the main thread rather than inside it.
			setBottomNavigationViewTab(R.id.homeContainerFragment)
		}
	}

	fun navigateToHomeFromRewards() {
		// Unlike the other home helpers, this switches tabs right away, in the caller's own call.
		setBottomNavigationViewTab(R.id.homeContainerFragment)
	}

	fun popOffBackStack(showActionBar: Boolean) {
		val currentFragment = navigator?.currentFragment
		// Only container fragments can pop; any other current fragment does nothing.
		if (currentFragment is BaseContainerFragment) {
			currentFragment.popBackStack(showActionBar)
		}
	}

	fun clearSubScreens() {
		// The current fragment must be a BaseContainerFragment here: the unchecked cast throws for
		// any other type. Nothing happens while there is no current fragment.
		navigator?.currentFragment?.let {
			(it as BaseContainerFragment).clearSubScreen()
		}
	}

	fun popBackStack() {
		// Same precondition as clearSubScreens: the current fragment must be a
		// BaseContainerFragment, or the cast throws.
		navigator?.currentFragment?.let {
			(it as BaseContainerFragment).popBackStack()
		}
	}

	fun navigateToSearchFragment(bundle: Bundle? = null) {
		val destinationId = if (up.isAskAnythingAIEnabled()) R.id.searchWithAskAiFragment else R.id.searchContainer
		val currentFragment = navigator?.currentFragment
		// Search opens only from the five tab container types, and uses the container's
		// back-press-aware open so that back returns to that container.
		if (currentFragment is BrowseContainerFragment
			|| currentFragment is HomeContainerFragment
			|| currentFragment is DealsContainerFragment
			|| currentFragment is MyItemsContainerFragment
			|| currentFragment is WalletContainerFragment
		) {
			(currentFragment as BaseContainerFragment)
				.openDestinationScreenWithBackPressHandle(destinationId, bundle ?: Bundle())
		}
	}

	@JvmOverloads
	fun navigateToOrderDetailsFragment(orderId: String, storeId: String, isTwoWayChatFlow: Boolean = false) {
		val currentFragment = navigator?.currentFragment
		if (currentFragment is BaseContainerFragment
			&& currentFragment.getCurrentShowingFragment() !is OrderDetailContainerFragment
		) {
			val bundle = Bundle()
			bundle.putString("order_number", orderId)
			bundle.putString("order_store_number", storeId)
			bundle.putBoolean("TWO_WAY_CHAT_FLOW", isTwoWayChatFlow)
			currentFragment.navigateSafely(R.id.action_homeFragment_to_orderDetailContainer, bundle)
		}
	}

	/**
	 * Returns true when the back press was handled. That happens only when a search screen is
	 * showing in the current container. If the activity's current fragment is a product page, the
	 * container pops with true and the activity runs its cross-container back handling. Otherwise
	 * a plain pop is done.
	 */
	fun handleBackKeyForOmniSearch(): Boolean {
		val currentFragment = navigator?.currentFragment
		if (currentFragment is BaseContainerFragment) {
			val currentShowingFragment = currentFragment.getCurrentShowingFragment()
			if (currentShowingFragment is SearchContainerFragment
				|| currentShowingFragment is SearchWithAskAiFragment
			) {
				if (com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) is ProductDetailsFragment) {
					currentFragment.popBackStack(com.gg.uma.api.util.Utils.getCurrentFragment(mainActivity) is ProductDetailsFragment)
					mainActivity?.handleBackPressForDifferentContainersUmaToGlobal()
				} else {
					currentFragment.popBackStack()
				}
				return true
			}
		}
		return false
	}

	/**
	 * Handles back for order history and product pages. When they were opened from a deep link or
	 * from chat, the chatbot account screen is launched and the container pops with true;
	 * otherwise it pops with false. Returns true once handled.
	 */
	fun handleBackKeyForDashboardContainerFragments(): Boolean {
		val currentFragment = navigator?.currentFragment
		if (currentFragment is BaseContainerFragment) {
			val currentShowingFragment = currentFragment.getCurrentShowingFragment()
			if (currentShowingFragment is OrderHistoryV3Fragment) {
				if (currentShowingFragment.fromDeeplink) {
					(requireActivity() as? MainActivity)?.launchChatBotMyAccountFragment()
				}
				currentFragment.popBackStack(currentShowingFragment.fromDeeplink)
				return true
			}
			if (currentShowingFragment is ProductDetailsFragment) {
				if (currentShowingFragment.isFromChat) {
					(requireActivity() as? MainActivity)?.launchChatBotMyAccountFragment()
				}
				currentFragment.popBackStack(currentShowingFragment.isFromChat)
				return true
			}
		}
		return false
	}

	fun getCurrentShowingFragment(): Fragment? {
		val currentFragment = navigator?.currentFragment
		// Returns null when the current tab fragment is not a BaseContainerFragment or there is
		// none.
		return if (currentFragment is BaseContainerFragment) currentFragment.getCurrentShowingFragment() else null
	}

	fun navigateToMemberFragment() {
		// Posting to the main looper defers the tab switch to a later main-thread turn, so callers
		// on other threads or in the middle of a transaction can use it.
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
		}
	}

	fun navigateToReferAndEarnFragment() {
		Handler(Looper.getMainLooper()).post {
			// Within one runnable the tab switch always happens before the screen navigation is
			// posted, so the code reaches the view model after the wallet tab is selected.
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			viewModel.updateScreenNavigation(ScreenNavigation(4022))
		}
	}

	fun navigateToMemberWalletFragment() {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			viewModel.updateScreenNavigation(ScreenNavigation(3048))
		}
	}

	fun navigateToProfileAndPreferencesFragment(isForCommPref: Boolean = false) {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			viewModel.updateScreenNavigation(
				ScreenNavigation(4019, bundleOf("is_for_comm_pref" to isForCommPref))
			)
		}
	}

	fun navigateToRewardsFragment(bundleData: Map<String, Any> = emptyMap()) {
		Handler(Looper.getMainLooper()).post {
			setBottomNavigationViewTab(R.id.walletContainerFragment)
			// Only when the ISM_HOME entry is exactly true is a bundle built, holding just the
			// product model; any other value sends the navigation with no extras.
			val bundle = if (bundleData[Constants.ISM_HOME] == true) {
				bundleOf("productModel" to bundleData["productModel"])
			} else {
				null
			}
			viewModel.updateScreenNavigation(ScreenNavigation(3006, bundle))
		}
	}

	/**
	 * The static openRewards flag is set before the tab switch, so it is already set when the
	 * member screen becomes visible.
	 */
	private fun navigateToRewardsFragmentFromBehavioral() {
		CoroutineScope(Dispatchers.Main).launch {
			MemberFragmentV2.openRewards = true
			setBottomNavigationViewTab(R.id.walletContainerFragment)
		}
	}

    // Routes to rewards, account or cart for the given behavioral state
    fun launchBehavioralStatesNav(qualificationBehavior: String) {
        // The behavior string is compared with three string resources. Rewards and account switch
        // to the wallet tab with a one-time flag, cart opens the cart with an empty bundle, and
        // any other value does nothing.
        when {
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_rewards) -> {
                navigateToRewardsFragmentFromBehavioral()
            }   // Route to Rewards
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_account) -> {
                navigateToMyAccountFromBehavioral()
            }   // Route to My Account / Profile
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_cart) -> (requireActivity() as MainActivity).navigateCartFragment(
                Bundle()
            )   // navigate to cart page
            else -> {}
        }
    }

    /**
     * Uses a navigation destination id as the screen action rather than a numeric code.
     */
    fun navigateToSeeAllRewardsFragment() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = R.id.seeAllRewardFragment
                )
            )
        }
    }

    fun navigateToRewardsPointsHistory() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 4014,
                )
            )
        }
    }

    /**
     * Opens the same account screen as navigateToScheduleAndSaveFromOrderConf; the extras key
     * tells it whether it came from a deep link.
     */
    fun navigateToMyAccount(openSaveScheduleFromDeepLink: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 3031, extraData = bundleOf(
                        "ScheduleAndSaveFromDeepLink" to openSaveScheduleFromDeepLink
                    )
                )
            )
        }
    }

    /**
     * The order-confirmation key is always true here, which is how the account screen tells this
     * entry apart from the deep-link entry above.
     */
    fun navigateToScheduleAndSaveFromOrderConf() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 3031, extraData = bundleOf(
                        "ScheduleAndSaveFromOrderConf" to true
                    )
                )
            )
        }
    }

    private fun navigateToMyAccountFromBehavioral() {
        CoroutineScope(Dispatchers.Main).launch {
            // Like the rewards route, a static flag is set before switching tabs so the member
            // screen opens the profile.
            MemberFragmentV2.openProfile = true
            setBottomNavigationViewTab(R.id.walletContainerFragment)
        }
    }

    fun navigateToHouseholdFragmentFromDeeplink() {
        // When the household feature flag is off, the call does nothing at all.
        if (UtilFeatureFlagRetriever.isManageHouseholdMembersEnabled()) {
            CoroutineScope(Dispatchers.Main).launch {
                setBottomNavigationViewTab(R.id.walletContainerFragment)
                viewModel.updateScreenNavigation(
                    ScreenNavigation(screenNavigationAction = 4013)
                )
            }
        }
    }

    /**
     * The pet card bottom sheet is reached through a destination id sent as the screen action
     * after the wallet tab is selected.
     */
    fun navigateToMyWalletAndLaunchPetCardBottomSheet() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = R.id.navigatePetCardBottomSheetFragment
                )
            )
        }
    }

    @JvmOverloads
    fun navigateToMemberFPFragment(subscriptionStatus: String = "", fpFromHomeBanner: Boolean = false) {
        Handler(Looper.getMainLooper()).post {
            // MainActivity's menuItemClicked flag is cleared before the tab switch, so the switch
            // and the following navigation are not treated as a menu item click.
            mainActivity?.menuItemClicked = false
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 3009,
                    extraData = Bundle().apply {
                        putString("freshPassStatusForAccountAndSettingsFlow", subscriptionStatus)
                        putBoolean("fpFromHomeBanner", fpFromHomeBanner)
                    }
                )
            )
        }
    }

    @JvmOverloads
    fun navigateToFPFragment(
        analyticsTitle: String? = null,
        analyticsRank: String? = null,
        fpCampaignErrorMsg: String? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 3016,
                    extraData = Bundle().apply {
                        // Each analytics or error extra is put only when it is non-null, so
                        // receivers see missing keys rather than null values.
                        analyticsTitle?.let { putString(DataKeys.BANNER_TITLE.toString(), it) }
                        analyticsRank?.let { putString(DataKeys.RANK.toString(), it) }
                        fpCampaignErrorMsg?.let { putString("fp_one_campaign_error_msg", it) }
                    }
                )
            )
        }
    }

    fun navigateToBrowseFragmentWithScrollAction() {
        Handler(Looper.getMainLooper()).post {
            setBottomNavigationViewTab(R.id.browseFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenNavigationAction = 3015,
                    extraData = bundleOf("SCROLL_TO_FEATURED" to true)
                )
            )
        }
    }

    fun navigateToOrderHistoryFragment(fromDeeplink: Boolean) {
        (navigator?.currentFragment as? BaseContainerFragment)?.apply {
             (getCurrentShowingFragment() as? OrderHistoryV3Fragment)?.let {
                 it.fromDeeplink = fromDeeplink
             } ?: run {
                 navigateSafely(
                     R.id.action_homeFragment_to_orderHistoryV3Fragment,
                     bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)
                 )
             }
        }
    }

    /**
     * Opens order details only from a container that is not already showing them, passing the
     * deep-link flag.
     */
    fun navigateToOrderDetailsFragment(fromDeeplink: Boolean = false) {
        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                if(it.getCurrentShowingFragment()  !is OrderDetailContainerFragment) {
                    it.navigateSafely(
                        R.id.action_homeFragment_to_orderDetailContainer,
                        bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)
                    )
                }
            }
        }
    }

    /**
     * Read-only shortcut to the navigator's current tab fragment; null before the view exists.
     */
    val currentFragment get() = navigator?.currentFragment

    fun navigateToQuickAddPage(fromDeeplink: Boolean = false) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is set before the tab switch, and the screen navigation is posted after it.
            // With the shopping lists, the list's buy it again screen observes it, as navigateToBIA opens it.
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
            } else {
                MyItemsFragment.selectBuyItAgain = true
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
            // 3075: quick basket screen
            viewModel.updateScreenNavigation(ScreenNavigation(3075, bundleOf("ARG_IS_FROM_DEEPLINK" to fromDeeplink)))
        }
    }

    /**
     * The caller's bundle is changed in place: when it holds a MY_PRODUCT_LIST string and the call
     * is not from quick start cart, the product-list flag is added. Quick basket opens only while
     * HomeFragment is showing.
     */
    fun navigateDirectlyToQuickAddPage(bundle: Bundle?, isFromQuickStartCart: Boolean = false) {
        if (isFromQuickStartCart.not() && bundle != null) {
            val myList = bundle.getString("MY_PRODUCT_LIST")
            if (myList != null) {
                bundle.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
            }
        }

        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                if(it.getCurrentShowingFragment() is HomeFragment)
                {
                    it.navigateSafely(
                        R.id.action_homeFragment_to_quickBasketFragment,
                            bundle
                    )
                }
            }
        }
    }

    /**
     * The action is chosen by the showing screen: the buy-it-again screen uses its own action, and
     * every other screen uses the home action, which must be valid from that destination.
     */
    fun navigateDirectlyToAEMSmartBasketFragment(bundle: Bundle?) {
        navigator?.currentFragment?.let {
            if(it is BaseContainerFragment) {
                it.navigateSafely(
                    if (it.getCurrentShowingFragment()  is DynamicBuyItAgainFragment)
                        R.id.action_shoppingListFragment_bia_to_aemSmartBasketFragment
                    else
                        R.id.action_homeFragment_to_aemSmartBasketFragment,
                    bundle
                )
            }
        }
    }

    /**
     * The year-end screen opens only when HomeFragment is the showing screen.
     */
    fun navigateDirectlyToUMAYearEndFragment(bundle: Bundle?) {
        navigator?.currentFragment?.let {
            if (it is BaseContainerFragment) {
                if (it.getCurrentShowingFragment() is HomeFragment) {
                    it.navigateSafely(R.id.action_homeFragment_to_umaYearEndFragment, bundle)
                }
            }
        }
    }

    fun navigateToDealsPromoPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Marking the deals deep link before the tab switch lets the deals tab see the flag
            // while it is being selected.
            viewModel.isNavigatingFromDealsDeepLink = true
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 3076: deals promos screen
            viewModel.updateScreenNavigation(ScreenNavigation(3076), true)
        }
    }

    fun navigateToGamesBonusPathPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Same order as the promo page: deep-link flag, tab switch, then the screen navigation
            // marked as a deals navigation.
            viewModel.isNavigatingFromDealsDeepLink = true
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 3090: games bonus path screen
            viewModel.updateScreenNavigation(
                screenNavigation = ScreenNavigation(3090),
                isDeals = true
            )
        }
    }

    fun navigateToDealAboutPage() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Same order as the other deals deep links.
            viewModel.isNavigatingFromDealsDeepLink = true
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
            // 4009: about deals screen
            viewModel.updateScreenNavigation(ScreenNavigation(4009), true)
        }
    }

    fun navigateToBIA(aemZoneAnalytics: String? = "") {
        lifecycleScope.launch(Dispatchers.Main) {
            // With multi-list enabled, MainActivity's shopping-list screen opens instead;
            // otherwise the my-items tab opens on buy-it-again through a static flag.
            if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN
                )
            }else {
                MyItemsFragment.selectBuyItAgain = true
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
            // The default empty string sends no analytics; any non-empty value is sent as the
            // carousel entry together with the view-all nav value.
            if(!aemZoneAnalytics.isNullOrEmpty())
                AdobeAnalytics.setDeeplinkAnalyticsMap(
                    hashMapOf("sf.nav" to FPUtils.assembleAnalyticsData("cta:%s|link|view-all"),
                    "sf.carousel" to aemZoneAnalytics))
        }
    }

    /**
     * Like navigateToBIA, multi-list routes to the product details screen, and otherwise a static
     * flag opens the product tab.
     */
    fun navigateToMyListShoppingListTab(){
        lifecycleScope.launch(Dispatchers.Main) {
            if(MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                (activity as? MainActivity)?.launchMultiShoppingListScreen(
                    ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                )
            }else {
                MyItemsFragment.openMyProductTab = true
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    /**
     * Unlike the method above, this ignores the multi-list flag and always opens the my-items tab
     * with the product tab selected.
     */
    fun navigateToMyListTabForDeepLinkNavigation(){
        lifecycleScope.launch(Dispatchers.Main) {
                MyItemsFragment.openMyProductTab = true
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        }
    }

    /**
     * Needs an activity context. Tapping the tooltip's action switches to the wallet tab and
     * records a coach-mark click. Tapping outside sets shouldNavigateToMemberTab, so the next
     * reselect of the Member tab opens it.
     */
    private fun createToolTipForAccount() {
        context?.let { safeContext ->
            tooltip = TooltipPopup(safeContext as Activity, viewModel.getTooltipForMemberTab()).apply {
                setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                    override fun onToolTipActionDoneClick() {
                        setBottomNavigationViewTab(R.id.walletContainerFragment)
                        viewModel.accountCoachMarkClick = true
                    }
                })
                setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                    override fun onToolTipActionOutsideClick() {
                        shouldNavigateToMemberTab = true
                    }
                })
                show { tooltip = null }
            }
        }
    }

    /**
     * Shows a "got it" tooltip anchored to the DUG check-in view after a short delay.
     */
    fun createToolTipForDugCheckIn(
        targetView: AppCompatTextView,
        dialogFragment: DialogFragment?,
        spannableMessage: SpannableString?,
        onDismissListener: () -> Unit
    ) {
        // A one-slot array holds the tooltip so the show callback can clear it from inside the
        // coroutine.
        val tooltipHolder = arrayOfNulls<TooltipPopup>(1)
        lifecycleScope.launch {
            // The 500 ms wait runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed before the tooltip appears.
            delay(500L)
            context?.let { safeContext ->
                run {
                    tooltipHolder[0] = Util.unwrapContext(safeContext)?.let { activity ->
                        val list = arrayListOf<TooltipData>().apply {
                            this.add(
                                TooltipData(message = R.string.common_text_got_it, viewTargetId = targetView.id,
                                    viewTarget = targetView,
                                    dismissMsg = getString(R.string.common_text_got_it),
                                    showOverlay = true, backgroundColor = R.color.white,
                                    isRoundedRectToolTip = true,
                                    customAnchorViewCornerRadius = 100F, spannableMessage = spannableMessage))
                        }
                        // The tooltip is attached to the given dialog fragment. Both the action
                        // tap and the outside tap call onDismissListener, so callers get one
                        // dismissal signal either way.
                        TooltipPopup(activity, list, dialogFragment).also { toolTip ->
                            toolTip.setListener(object : TooltipPopup.OnToolTipActionDoneClick {
                                override fun onToolTipActionDoneClick() {
                                    onDismissListener()
                                }
                            })
                            toolTip.setDismissListener(object : TooltipPopup.OnToolTipActionOutsideClick {
                                override fun onToolTipActionOutsideClick() {
                                    onDismissListener()
                                }
                            })
                            // The tooltip is built after the delay but shown only if the fragment
                            // is still visible then; otherwise it is never shown.
                            if (isVisible) {
                                toolTip.show { tooltipHolder[0] = null }
                            }
                        }
                    }
                }
            }
        }
    }

    fun navigateToEndemicAds(storeId: String? = null, productModel: AEMZoneUiModel) {

        // String.format writes a null CTA query as the text "null" in the nav value.
        var deeplinkData = String.format(
            "cta:dug-notifications:share-the-code-with-associate|linkclick|%s",
            productModel.ctaLink?.query
        )
        hashMapOf<String, String>(
            "updateNavValue" to deeplinkData,
            "sf.mediaplacement" to "medium-banner#sponsored#r01#s01"
        ).let { args -> AdobeAnalytics.setDeeplinkAnalyticsMap(args) }
        // The ad object's click is performed with an empty string before the deep link is
        // followed.
        productModel.googleAdObject?.performClick("")
        // For an "appscreen" link type, in any letter case, the CTA query is the deep-link target;
        // otherwise the link type itself is used. Missing values become empty strings, and nothing
        // happens without a current fragment.
        currentFragment?.let { fragment ->
            DeepLinkMap.deepLinkNavigation(
                if (productModel?.ctaLinkType?.lowercase(Locale.US) == "appscreen") productModel.ctaLink?.query
                    ?: ""
                else productModel.ctaLinkType ?: "",
                fragment.view,
                fragment, this,
                mapOf(
                    "selectedStoreId" to (storeId ?: ""),
                    "productModel" to productModel,
                    "data_model" to productModel.ctaLink?.query,
                    "tab_name" to "uma_add_all_coupons"
                )
            )
        }

    }

    fun navigateToWeeklyAdFragmentFromSearch() {
        // Opens the weekly ad container marked as coming from search, with its bottom navigation
        // flag set to false.
        navigator?.currentFragment?.findNavController()?.navigate(
            resId = R.id.fenrolorContainerFragment,
            args = Bundle().apply {
                putBoolean("isFromSearch", true)
                putBoolean("BOTTOM_NAVIGATION_FLAG", false)
            }
        )
    }

    fun navigateToMyListAndRewardsFromGamesDetails(isRewards: Boolean = false) {
        // Rewards only switches tabs. The list route instead sets the my-items static flags,
        // opening the list tab and not buy-it-again, before switching.
        if (isRewards) {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                MyItemsFragment.openMyListTab = true
                MyItemsFragment.selectBuyItAgain = false
                setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    private fun initViewModel() {}

    fun showSnackBarMessage(message: String) {
        // Only forwards the text to the view model; any snackbar follows from the view model's
        // LiveData that this fragment observes.
        viewModel.showSnackBarMessage(message)
    }
}
