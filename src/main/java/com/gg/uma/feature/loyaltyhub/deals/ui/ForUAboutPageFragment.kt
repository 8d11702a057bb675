/*
 * Shows the For U about page inside the deals area, binding it to a fragment-scoped
 * ForUAboutPageViewModel and an activity-scoped MainActivityViewModel. It turns the page view
 * model's click and navigation events into back-stack, dashboard, nav-controller and sign-in
 * actions. The view models are created in onCreate, and the binding and observers are set up in
 * onViewCreated, after which page data is requested and a page view is tracked. Navigation events
 * are routed by action id: some need a logged-in user, some switch the dashboard's bottom tab, and
 * the rest go straight to the nav controller.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.adapter.ForUAboutPageAdapter
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.ForUAboutPageViewModel
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentForUAboutPageBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ForUAboutPageFragment : DealsBaseFragment(R.layout.fragment_for_u_about_page), DeeplinkProtocol {

    override fun getPushSection(): String = "magicalPush"
    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Set in onViewCreated and always used through ?., so any access before binding does nothing.
     */
    private var binding: FragmentForUAboutPageBinding? = null

    lateinit var forUAboutPageViewModel: ForUAboutPageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs here so both lateinit view models exist before onViewCreated reads them.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is already inflated from the layout id passed to the base constructor, so it is
        // bound rather than inflated.
        binding = DataBindingUtil.bind(view)

        // With a lifecycle owner, LiveData expressions in the layout update only while the view
        // exists.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = forUAboutPageViewModel
        binding?.mainViewModel = mainActivityViewModel
        binding?.onClickListener = forUAboutPageViewModel
        // Initial value only; observeCartCount refreshes it on each cart count change.
        binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()

        setUpObservers()

        forUAboutPageViewModel.getForUAboutPageScreenData()
        // The first visit tracks with the optional FOR_U_ABOUT_ANALYTICS argument, which is null
        // when there are no arguments or the key is absent.
        forUAboutPageViewModel.trackForUPageAnalytics(
            AnalyticsScreen.DEALS_FOR_U_ABOUT,
            arguments?.getString("FOR_U_ABOUT_ANALYTICS"),
        )
    }

    private fun initViewModel() {
        context?.let {
            var dealsViewModeFactory = DealsViewModelFactory(it)
            // Scoped to this fragment, so it survives configuration changes but is not shared with
            // other screens.
            forUAboutPageViewModel =
                ViewModelProvider(this, dealsViewModeFactory).get(ForUAboutPageViewModel::class.java)

            // Scoped to the activity, so every fragment that asks the activity's provider gets
            // this same instance.
            mainActivityViewModel =
                ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        }
    }

    private fun setUpObservers() {
        // Every observer here uses viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when a new view is created.
        forUAboutPageViewModel.launchCartClickEvent.observe(viewLifecycleOwner) {
            launchCartFragment()
        }

        forUAboutPageViewModel.backToDealsClickEvent.observe(viewLifecycleOwner) {
            // Pops the back stack of the manager holding this fragment, returning to its previous
            // entry.
            parentFragmentManager.popBackStack()
        }

        forUAboutPageViewModel.openBirthDayBottomsheet.observe(viewLifecycleOwner) {
            val callingSource = "FROM_FOR_U_SCREEN"

            AddBirthdayBottomSheetDialogFragment.getInstance(callingSource).apply {
                // Inside apply, this is the sheet itself, so the callback stops with the sheet's
                // lifecycle; each callback reloads the page data.
                sendCallbackToCallingFragment.observe(this) {
                    // refresh the tiles.
                    forUAboutPageViewModel.getForUAboutPageScreenData()
                }
            }.show(childFragmentManager, TAG)
        }

        observeCartCount()

        forUAboutPageViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner,
        ) { screenNavigation ->
            view?.let {
                // The grandparent is cast with as?, so it is null when it is not a
                // DashBoardFragment; the bottomNavBundleData writes and tab switches below then do
                // nothing.
                val parentDashboardFragment =
                    parentFragment?.requireParentFragment() as? DashBoardFragment
                // requireParentFragment throws without a parent, so this fragment must be hosted
                // in one; memberViewModel is null when that parent is not a
                // DealsContainerFragment.
                val parentDealsContainerFragment =
                    requireParentFragment() as? DealsContainerFragment
                val memberViewModel = parentDealsContainerFragment?.memberViewModel
                // Selects the launchpad target for the deals navigation action
                val dealsNavigation =
                    screenNavigation.extraData?.getString("LAUNCHPAD_DEALS_NAVIGATION", "")

                when (screenNavigation.screenNavigationAction) {
                    R.id.action_umaFragment_to_partnerOffersPageFragment -> {
                        // Opens for a logged-in user or when the partner offers v2 flag is on;
                        // otherwise the sign-in prompt is shown.
                        if (LoginPreferences(it.context).isLoggedIn || UtilFeatureFlagRetriever.isPartnerOffersV2Enabled()) {
                            val arguments = screenNavigation.extraData?.getString("ARG_PUSH_SECTION")
                            // Offer type is B4U_DEFAULT only when the user is neither subscribed
                            // nor suspended; for example, a subscribed user or a suspended user
                            // gets B4U_FRESH_PASS.
                            DeepLinkMap.deepLinkNavigation(
                                arguments,
                                it,
                                this,
                                parentDashboardFragment,
                                mapOf(
                                    "PARTNER_PROMO_OFFER_TYPE" to
                                        if (!FPUtils.isFreshPassSubscribed() && !FPUtils.isFpSuspendedUser()) {
                                            PartnerPromoOfferType.B4U_DEFAULT
                                        } else {
                                            PartnerPromoOfferType.B4U_FRESH_PASS
                                        },
                                    "IS_FROM_FOR_U_ABOUT_PAGE" to true,
                                    "NAV_DATA" to FPUtils.assembleAnalyticsData("cta:%s|link|partner-offers"),
                                ),
                            )
                        }
                        else {
                            launchSignInToContinue()
                        }
                    }

                    R.id.selectStationFragment, R.id.howForYouWorksFragment -> {
                        // Both destinations need a logged-in user and receive the event's
                        // extraData as arguments.
                        if (LoginPreferences(it.context).isLoggedIn) {
                            it.findNavController().navigate(
                                screenNavigation.screenNavigationAction,
                                screenNavigation.extraData,
                            )
                        } else {
                            launchSignInToContinue()
                        }
                    }

                    3091 -> {
                        // Marks the analytics bundle as already triggered, then resets the deals
                        // screen to tab 2.
                        parentDashboardFragment?.bottomNavBundleData =
                            bundleOf("events" to "cta:learn-more|free-item|deals", "IS_ANALYTICS_TRIGGERED" to true)
                        // navigate to deals tab
                        navigateToDeals(2, parentDashboardFragment)
                    }

                    3004 -> {
                        // Same pattern as 3091 but with tab 0 and no triggered flag in the bundle.
                        parentDashboardFragment?.bottomNavBundleData =
                            bundleOf("all-coupons" to "cta:learn-more|personalized-deals|deals")
                        navigateToDeals(0, parentDashboardFragment)
                    }

                    3089 -> {
                        // dealsNavigation is "" when the key is missing and null when extraData is
                        // null; any value other than FRESH_PASS or REWARDS leaves action 3089
                        // doing nothing.
                        if (dealsNavigation == "FRESH_PASS") {
                            if (LoginPreferences(it.context).isLoggedIn) {
                                // The member view model is tagged before navigating; the tag is
                                // passed even when memberViewModel is null.
                                FPUtils.setViewModelData(memberViewModel, "FRESH_PASS")
                                navigateDealsToFPFragment()
                            } else {
                                launchSignInToContinue()
                            }
                        } else if (dealsNavigation == "REWARDS") {
                            if (LoginPreferences(it.context).isLoggedIn) {
                                FPUtils.setViewModelData(
                                    memberViewModel,
                                    "REWARDS",
                                )
                                navigateDealsToRewardsFragment(screenNavigation.extraData)
                            } else {
                                launchSignInToContinue()
                            }
                        }
                    }

                    3036 -> {
                        // Action 3036 always shows the sign-in prompt, whatever the login state.
                        launchSignInToContinue()
                    }

                    else -> {
                        // Any unmatched action id navigates directly with no login check.
                        val dealsOFragNavController = Navigation.findNavController(it)
                        // navigate to any other screen
                        dealsOFragNavController.navigate(
                            screenNavigation.screenNavigationAction,
                            screenNavigation.extraData,
                        )
                    }
                }
            }
        }
    }

    private fun observeCartCount() {
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            // Recomputed on every cart count emission so the counter's accessibility text matches
            // the count.
            binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
    }

    /**
     * Switches the dashboard to the deals tab.
     * @param tabPosition - tab position to reset the deals screen to
     */
    private fun navigateToDeals(tabPosition: Int, dashBoardFragment: DashBoardFragment?) {
        // Does nothing when no dashboard is found; otherwise it records the deals reset position
        // first, then selects the deals tab.
        dashBoardFragment?.let { dashboardFragment ->
            dashboardFragment.setScreenUiReset(tabPosition)
            dashboardFragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            if (Utils.isAdaEnabled()) {
                // The flag is consumed only while ADA is enabled; it is cleared after the focus
                // request, so focus moves once per raise, and it stays set while ADA is off.
                if (isFromPartnerOffersPage) {
                    (binding?.rvDealsForYou?.adapter as? ForUAboutPageAdapter)?.requestFocusOnPartnerOffersButton()
                    isFromPartnerOffersPage = false
                }
            }
            // A re-shown page tracks without the argument string used in onViewCreated.
            forUAboutPageViewModel.trackForUPageAnalytics(
                AnalyticsScreen.DEALS_FOR_U_ABOUT,
            )
        }
    }

    /**
     * Requires the hosting activity to be a MainActivity; the cast fails otherwise.
     */
    private fun launchSignInToContinue() {
        (requireActivity() as MainActivity).launchSignInToContinue(true)
    }

    companion object {
        val TAG: String = ForUAboutPageFragment::class.java.simpleName
        /**
         * Held in the companion, so it is one process-wide value shared by every instance of this
         * fragment.
         */
        var isFromPartnerOffersPage = false
    }
}
