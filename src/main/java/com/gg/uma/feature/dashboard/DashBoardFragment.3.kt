package com.gg.uma.feature.dashboard

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.personalization.yearendreview.analytics.addYearEndReviewViewAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.MyListSnackBar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.Stack

class DashBoardFragment : BaseFragment() {
    var binding: FragmentDashboardBinding? = null
    var navigator: UMAFragmentNavigator? = null
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var snackBar: MyListSnackBar? = null
    /**
     * Scoped to the activity, so every fragment of the activity sees the same instance.
     */
    val viewModel: DashboardViewModel by activityViewModels()
    private var isUmaHidden = false
    private var isHomeBottomNavigationSelected = false
    private var bottomNavTabSelected: String? = null

    /**
     * Tab item ids in selection order; a tab is never pushed twice in a row, so the top is always
     * the last selected tab.
     */
    private val tabChangeHistory = Stack<Int>()
    /**
     * Value handed back by handleBottomNavSelection; false while the Member tab tooltip is shown,
     * so that tab is not marked selected.
     */
    private var status: Boolean=false



    /**
     * Marks the return from the MTO screen when the first bottom navigation item is selected
     * while coming from the MTO landing screen.
     *
     * @param menuItem The selected menu item
     */
    private fun executeOnBackPressFromMtoScreen(menuItem: MenuItem) {
        // Only applies after the MTO landing screen; the flag is set once, and only when the first
        // bottom tab is chosen.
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
                mainActivity?.isFromCatetgoriesV2BottomSheet = false
            }
        } else if (currentContainerFragment != null && currentContainerFragment.isAdded) {
            // Reset the list screen shown on top of the current container
            navigator?.currentFragment?.let {
                // The last child fragment is the one on top; the size check keeps an empty manager
                // from indexing at -1.
                it.getChildFragmentManager().getFragments()
                    .size.takeIf { it > 0 }?.let { count ->
                        (it.getChildFragmentManager().getFragments()
                            .get(count - 1) as? MyItemsFragment)
                            ?.resetMyListScreen()
                    }

            }
        } else {
            LogAdapter.debug(TAG, "Fragment is not attached yet.")
        }
        // Always clear subscreen for the container fragment if applicable
        (currentContainerFragment as? BaseContainerFragment)?.clearSubScreen()
    }

    fun getSelectedItemId(): Int {
        // 0 when the binding is null, e.g. before the view exists or after it is destroyed.
        return binding?.bottomHomeNavigation?.selectedItemId ?: 0
    }


    companion object {
        private val TAG: String = DashBoardFragment::class.java.simpleName
        /**
         * Shared by every instance; it is read once per selection and then always put back to
         * false.
         */
        private var notFromBottomNavClick: Boolean = false
        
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
            fragment.viewModel.bottomNavigationBarClicked.call()
            fragment.bottomNavTabSelected = menuItem.title.toString()

            // Handle Deals Bottom Navigation State
            if (menuItem.title.toString()
                    .equals("DEALS+", ignoreCase = true)
                || menuItem.title.toString().equals("DEALS", ignoreCase = true)
            ) {
                DealsUtils.isDealsBottomNavigationSelected = true
            } else {
                // True only on the first selection that leaves the Deals tab, since it copies the
                // previous Deals state before that state is cleared.
                DealsUtils.hasBottomNavChanged =
                    DealsUtils.isDealsBottomNavigationSelected
                DealsUtils.isDealsBottomNavigationSelected = false
                if (UtilFeatureFlagRetriever.isDecoupledGoogleAdsEnabled()) {
                    // Updated only while decoupled ads are enabled, otherwise it keeps its last
                    // value; this title match is case-sensitive.
                    fragment.isHomeBottomNavigationSelected =
                        menuItem.title.toString().equals(fragment.getString(R.string.home_text))
                }
            }

            if (FPUtils.isHeaderTitleBackgroundFlow() && (UserPreferences(
                    Settings.GetSingltone().appContext
                ).setHeaderTitleBackground)
            ) {
                FPUtils.setHeaderTitleBackground(false)
            }
            // Any tab selection clears the Member tab V2 origin flag.
            if (Util.isFromMemberTabV2()) {
                UserPreferences(Settings.GetSingltone().appContext).isFromMemberTabV2 = false
            }

            // When the tooltip is shown, the selection is swallowed: no navigation, history or
            // sub-screen work happens.
            if (fragment.viewModel.showTooltipOnMemberTab(menuItem.title, notFromBottomNavClick)) {
                // Set status as false so the item is not selected
                fragment.status = false
                // Handle Member tab tooltip logic
                fragment.createToolTipForAccount()
                UserUtils.disableHamburgerTutorialOnMemberClick(fragment.requireContext())
            } else {
                // Set status as true so the item is selected
                fragment.status = true
                // Hide guest mode bottom nav item if necessary
                fragment.guestModeBottomNavHide(menuItem)

                // Clear relevant data/screens for the selected tab
                Utils.screenName = null
                // Every accepted tab change makes the shop screen refresh.
                Utils.shouldRefreshShopScreen = true
                fragment.viewModel.bottomHomeNavigationItemTitleSelected = menuItem.title.toString()
                val currentFragment = fragment.navigator?.currentFragment

                //Note to handle back button event on screen other than home screen
                if (fragment.tabChangeHistory.isNotEmpty()) {
                    val lastTabId = fragment.tabChangeHistory.peek()
                    val selectedTabId = menuItem.itemId
                    // Re-selecting the tab on top adds nothing: with history [home, deals],
                    // choosing deals again leaves it as is, while choosing home gives [home,
                    // deals, home].
                    if (lastTabId == null || lastTabId != selectedTabId) {
                        fragment.tabChangeHistory.push(menuItem.itemId)
                    }
                } else {
                    fragment.tabChangeHistory.push(menuItem.itemId)
                }

                currentFragment?.also { currFragment ->
                    // Reset the buy it again department when the my items container is current
                    (currFragment as? MyItemsContainerFragment)?.apply{
                        this.childFragmentManager.fragments.size.takeIf { it > 0 }
                            ?.let { count ->
                                (this.childFragmentManager.fragments[count - 1] as? MyItemsFragment)?.resetBuyItAgainDept()
                            }
                    }
                }

                ///Handle navigation state
                navHostFragment?.also {
                    // Home goes back to the start destination of the current destination's graph,
                    // restoring its saved state; if there is no current destination or parent
                    // graph, nothing navigates.
                    if (menuItem.itemId == R.id.homeContainerFragment) {
                        val builder: NavOptions.Builder =
                            NavOptions.Builder().setLaunchSingleTop(
                                false
                            ).setRestoreState(true)
                        builder.setEnterAnim(com.dornerel.andztp.R.animator.nav_default_enter_anim)
                            .setExitAnim(com.dornerel.andztp.R.animator.nav_default_exit_anim)
                            .setPopEnterAnim(com.dornerel.andztp.R.animator.nav_default_pop_enter_anim)
                            .setPopExitAnim(com.dornerel.andztp.R.animator.nav_default_pop_exit_anim)
                        it.getNavController().getCurrentDestination()?.also { current ->
                            current.parent?.let { graph ->
                                val startDestination: NavDestination? = graph.findStartDestination()
                                startDestination?.also { destination ->
                                    val startDestinationId: Int = destination.id
                                    it.getNavController()
                                        .navigate(
                                            startDestinationId,
                                            null,
                                            builder.build()
                                        )
                                }
                            }
                        }
                    } else {
                        // Every other tab is routed by matching the menu item id to a destination.
                        NavigationUI.onNavDestinationSelected(
                            menuItem,
                            it.findNavController()
                        )
                    }
                }
                // Deferred to a later pass of the main loop so it runs after the navigation above;
                // it gets the fragment that was current before the switch, i.e. the tab being
                // left.
                view.post { fragment.clearSubScreen(currentFragment) }
            }
            // Runs on both branches, including the tooltip case, so the view model always learns
            // whether this selection came from a real tap.
            fragment.viewModel.setFromBottomNavClick(!notFromBottomNavClick)
            //Reset [notFromBottomNavClick] back to the default state; here it is "false"
            notFromBottomNavClick = false
            fragment.executeOnBackPressFromMtoScreen(menuItem)
            return fragment.status
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Set the icon of the my items entry
        menu.findItem(R.id.myItemsContainerFragment)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.icn_selector_dashboard_list_new))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Kept so other code can tell whether the dashboard is hidden; the change is passed on so
        // the current tab's fragment sees it too.
        isUmaHidden = hidden
        val currentFragment = navigator?.currentFragment
        currentFragment?.onHiddenChanged(hidden)
    }

    private fun showItemAddedToListMessage(snackbarMsg: Int, adaString: String) {
        binding?.dashboardSnackbarCoordinator?.let { coordinator ->
            val bar = MyListSnackBar.make(
                snackbarMsg,
                coordinator
            )
            snackBar = bar
            // Accessibility text is the caller's prefix followed by the message text.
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
        // A null message shows no snackbar.
        messageRes?.let { message ->
            binding?.dashboardSnackbarCoordinator?.let { coordinator ->
                val bar = MyListSnackBar.make(message, coordinator, iconVisibility, 0f)
                snackBar = bar
                snackBar?.show()
            }
        }
    }

    private fun dismiss() {
        snackBar?.dismiss()
    }

    /**
     * Controls visibility of the bottom navigation bar.
     *
     * @param showBottomBar true to show the bar, false to hide it.
     */
    fun showBottomNavigationBar(showBottomBar: Boolean) {
        // GONE rather than INVISIBLE, so the bar gives up its layout space.
        binding?.bottomHomeNavigation?.visibility = if (showBottomBar) View.VISIBLE else View.GONE
    }


    fun showStickyBanner(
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
        // Only the small banner is shown here; a null model or an unknown design type hides every
        // banner.
        when (dataModel?.designType) {
            "smallInAppMsgBanner" -> {
                showSmallStickyBanner(listener, dataModel)
                // The analytics call receives null when the banner has no link or the link has no
                // query.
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

    fun isStickyBannerVisible(): Boolean {
        // True when either the small or the expandable banner container is visible.
        return if (binding?.smallStickyBannerContainer?.root?.isVisible == true) {
            true
        } else if (binding?.expandableStickyBanner?.root?.isVisible == true) {
            true
        } else {
            false
        }
    }

    fun hideStickyBanner(inAppMarketingPromotionId: String, stickyBannerUiList: List<StickyBannerUiModel>?){
        val dataModel =AEMZoneUtil.getInAppMarketingMessageForPromotionID(inAppMarketingPromotionId,
            stickyBannerUiList)
        // Other design types, or no matching model, leave the banners as they are.
        when (dataModel?.designType) {
            "expandableInAppMsgBanner" -> {
                // Returns quietly when the binding is gone.
                dismissStickyBanner(binding?.expandableStickyBanner?.root ?: return)
            }
            "smallInAppMsgBanner" -> {
                dismissStickyBanner(binding?.smallStickyBannerContainer?.root ?: return)
            }
        }
    }
    fun hideAllStickyBanners() {
        binding?.expandableStickyBanner?.root?.let { dismissStickyBanner(it) }
        binding?.smallStickyBannerContainer?.root?.let { dismissStickyBanner(it) }
    }

}
