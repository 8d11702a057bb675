package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.newmember.ui.MemberFragmentV2
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashBoardFragment :
    BaseFragment() {

    // Routes to rewards, account or cart for the given behavioral state
    fun launchBehavioralStatesNav(qualificationBehavior: String) {
        // The first branch whose localized resource string equals the input wins; any other value,
        // including one from a different locale, navigates nowhere.
        when {
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_rewards) -> {
                navigateToRewardsFragmentFromBehavioral()
            }   // Route to Rewards
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_account) -> {
                navigateToMyAccountFromBehavioral()
            }   // Route to My Account / Profile
            // The cart opens with an empty Bundle, so it receives no arguments from this path.
            qualificationBehavior == getString(com.dornerel.andztp.R.string.behavioral_offer_cart) -> (requireActivity() as MainActivity).navigateCartFragment(
                Bundle()
            )   // navigate to cart page
            else -> {}
        }
    }

    fun navigateToSeeAllRewardsFragment() {
        // The tab is switched before the screen navigation is published, in every navigate method
        // here; keep that order when adding new ones.
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = R.id.seeAllRewardFragment
                )
            )
        }
    }

    fun navigateToRewardsPointsHistory() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 4014,
                )
            )
        }
    }

    /**
     * Shares action 3031 with navigateToScheduleAndSaveFromOrderConf; only the bundle key tells
     * the two entry points apart.
     */
    fun navigateToMyAccount(openSaveScheduleFromDeepLink: Boolean = false) {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 3031, screenArgument = bundleOf(
                        "ScheduleAndSaveFromDeepLink" to openSaveScheduleFromDeepLink
                    )
                )
            )
        }
    }

    fun navigateToScheduleAndSaveFromOrderConf() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 3031, screenArgument = bundleOf(
                        "ScheduleAndSaveFromOrderConf" to true
                    )
                )
            )
        }
    }

    private fun navigateToMyAccountFromBehavioral() {
        CoroutineScope(Dispatchers.Main).launch {
            // The static flag is set before the tab switch so it is already in place when the
            // wallet tab opens; no ScreenNavigation is sent on this path.
            MemberFragmentV2.openProfile = true
            setBottomNavigationViewTab(R.id.walletContainerFragment)
        }
    }

    fun navigateToHouseholdFragmentFromDeeplink() {
        // With the flag off, nothing happens at all, not even the tab switch.
        if (UtilFeatureFlagRetriever.isManageHouseholdMembersEnabled()) {
            CoroutineScope(Dispatchers.Main).launch {
                setBottomNavigationViewTab(R.id.walletContainerFragment)
                viewModel.updateScreenNavigation(
                    ScreenNavigation(screenActionFrom = 4013)
                )
            }
        }
    }

    fun navigateToMyWalletAndLaunchPetCardBottomSheet() {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = R.id.navigatePetCardBottomSheetFragment
                )
            )
        }
    }

    fun navigateToMemberFPFragment(subscriptionStatus: String = "", fpFromHomeBanner: Boolean = false) {
        // Posted through a main-looper Handler rather than a coroutine, so it always runs on a
        // later main-thread pass, never inline.
        Handler(Looper.getMainLooper()).post {
            mainActivity?.menuItemClicked = false
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 3009,
                    screenArgument = Bundle().apply {
                        // Always put, even when left at its default, so the key is present for
                        // every caller.
                        putString("freshPassStatusForAccountAndSettingsFlow", subscriptionStatus)
                        putBoolean("fpFromHomeBanner", fpFromHomeBanner)
                    }
                )
            )
        }
    }

    fun navigateToFPFragment(
        analyticsTitle: String? = null,
        analyticsRank: String? = null,
        fpCampaignErrorMsg: String? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationViewTab(R.id.walletContainerFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 3016,
                    screenArgument = Bundle().apply {
                        // Null arguments are left out of the bundle, so the receiver sees a
                        // missing key rather than a null value.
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
            // This one targets the browse tab, not the wallet tab.
            setBottomNavigationViewTab(R.id.browseFragment)
            viewModel.updateScreenNavigation(
                ScreenNavigation(
                    screenActionFrom = 3015,
                    screenArgument = bundleOf("SCROLL_TO_FEATURED" to true)
                )
            )
        }
    }

}
