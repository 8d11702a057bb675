package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMAFragmentNavigator
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.EditItemDetailsFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.fragment.AddManualItemFragment
import com.gg.uma.feature.mylist.fragment.ListToolsFragment
import com.gg.uma.util.ConnectivityStateObserver
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.Stack

class DashBoardFragment : BaseFragment() {

    // Storing every tab navigation to provide up navigation
    private val tabChangeHistory: Stack<Int> = Stack()

    // The custom back press callback
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Go back to the previously selected tab, or let the activity handle it on the first tab
            if (tabChangeHistory.size > 1) {
                // Drop the current tab and show the one below it. The size check guarantees at
                // least one entry remains for peek.
                tabChangeHistory.pop()
                setBottomNavigationViewTab(tabChangeHistory.peek())
            } else {
                // Disable this callback before re-dispatching, otherwise the dispatcher would hand
                // the same back press straight back here and loop.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    //This layout contains both Nav Host Fragment and Bottom Navigation Menu
    internal var binding: FragmentDashboardBinding? = null

    private var navController: NavController? = null

    private var bottomNavTabSelected: String? = null

    internal var navigator: UMAFragmentNavigator? = null

    private lateinit var mainActivityViewModel: MainActivityViewModel

    private var shouldNavigateToMemberTab = false

    private var status = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashboardBinding.bind(view)
        mainActivityViewModel.callAdobeTargetPrefetch(true)
        // Seed the history with the home tab so it sits at the bottom of the stack and a back
        // press there falls through to the activity.
        tabChangeHistory.push(R.id.homeContainerFragment)
        showSoftwareKeyboard(false)

        ConnectivityStateObserver(requireContext()).observe(viewLifecycleOwner) {
            if (it) {
                myListViewModel.syncMyListData()
            } else {
                val myItemsContainerFragment = navigator?.currentFragment
                if (myItemsContainerFragment is MyItemsContainerFragment) {
                    val currentFragment = myItemsContainerFragment.currentShowingFragment
                    // && binds tighter than ||, so the deals check applies only to
                    // MyItemsFragment. The other three screens always get the offline snackbar.
                    if (currentFragment is MyItemsFragment && currentFragment.isMyListTabDealsFragmentShowing == true
                        || currentFragment is EditItemDetailsFragment
                        || currentFragment is AddManualItemFragment
                        || currentFragment is ListToolsFragment
                    ){
                        showGenericSnackbar(R.string.no_internet_message, View.GONE)
                    }
                }
            }
        }

        // A failure here is only logged, and the observers below are still registered with
        // navigation possibly half set up.
        try {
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
            // setGraph navigates to the start destination right away, so the navigator and the
            // back callback are registered before it.
            navController?.setGraph(R.navigation.nav_graph_dashboard, arguments)
            // Binding the menu to the controller only works once the graph is set.
            navController?.let { binding?.bottomHomeNavigation?.setupWithNavController(it) }

            // A bundle without the boolean reads as false, so the bottom navigation is hidden.
            setFragmentResultListener("visibility_request_key") { _, bundle ->
                val shouldShowNav = bundle.getBoolean("bottom_home_navigation_visibility_key")
                binding?.bottomHomeNavigation?.visibility = if (shouldShowNav) View.VISIBLE else View.GONE
            }

            binding?.bottomHomeNavigation?.apply {
                inflateMenu(R.menu.dashboard_navigation_menu_v2)
                // A null tint keeps the icons' own colours instead of tinting them.
                itemIconTintList = null

                setOnItemReselectedListener { menuItem ->
                    viewModel.getBottomNavigationBarClicked().call()
                    executeOnBackPressFromMtoScreen(menuItem)
                    clearSubScreen(navigator?.currentFragment)
                    notFromBottomNavClick = false
                    bottomNavTabSelected = menuItem.title.toString()
                    // Opening the wallet is one-shot: the flag is cleared before navigating, so
                    // later reselects of the member tab do nothing extra.
                    if (shouldNavigateToMemberTab && menuItem.title.toString() == BannerUtils.getString(R.string.dashboard_member)) {
                        shouldNavigateToMemberTab = false
                        status = true
                        navHostFragment?.navController?.navigate(R.id.walletContainerFragment)
                    }
                }
                setOnItemSelectedListener { menuItem ->
                    handleNavItemSelected(this@DashBoardFragment, navHostFragment, view, menuItem)
                }

                // The My List tab title switches with the custom list flag and is set on every
                // view creation.
                menu.findItem(R.id.myItemsContainerFragment).title = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    getString(R.string.dashboard_my_list_exp_c)
                } else {
                    getString(R.string.dashboard_my_list)
                }
            }
        } catch (ex: Exception) {
            LogAdapter.error(TAG, ex.message, true)
        }
        // If the fragment was opened via a deep link, let HomeFragment know.
        if (!arguments?.getString("pushsection").isNullOrBlank()) {
            HomeFragment.setWasDashboardDeeplinked(true)
        }

        viewModel.showItemAddedToListMessage.observe (viewLifecycleOwner) {
            showItemAddedToListMessage(R.string.mylist_snackbar_msg, String())
        }
        viewModel.showSnackBarMsg.observe(viewLifecycleOwner) { clipBoardValue ->
            showItemAddedToListMessage(R.string.promo_coupon_copied_clipboard, clipBoardValue)
        }

        viewModel.tabNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            setBottomNavigationViewTab(it)
        }

        viewModel.dismissSnackBarMessage.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.showGenericSnackBar.observe(viewLifecycleOwner) {
            showGenericSnackbar(it)
        }

        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

            // The scale bands are disjoint, so exactly one style pair is applied. They are at most
            // 1.00, above 1.00 up to 1.25, above 1.25 below 1.50, and 1.50 or more. For example,
            // 1.30 gets the XLarge styles.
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
            // The screen opens inside the current tab's own navigation. If there is no current
            // fragment, the request is dropped.
            navigator?.currentFragment?.findNavController()?.apply {
                navigate(it, Bundle().apply {
                    putBoolean("forceAdd",true)
                })
            }
        }
    }

}
