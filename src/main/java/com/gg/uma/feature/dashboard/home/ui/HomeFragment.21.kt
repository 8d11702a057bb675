package com.gg.uma.feature.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.addresspreference.AddressPreferencePickUpBottomSheetFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.UserUtils
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

@Suppress("LargeClass")
class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler,
    ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener, BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {

    private var binding: FragmentHomeBinding? = null
    private var ismHomeFragment: IsmHomeFragment? = null
    private var tooltip: TooltipPopup? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var myListTabTooltip: TooltipPopup? = null
    private var snsToolTip: TooltipPopup? = null
    private var isNotificationPermissionShown: Boolean = false
    private var sincerelyHealthTooltip: TooltipPopup? = null
    private var isTooltipShown = false
    private var elevatedTooltip: TooltipPopup? = null
    private var isFirstTimeHomeScreenLoading: Boolean = true
    private var isDrawerShowing = false
    private var isFragmentHidden = false

    internal lateinit var homeViewModel: HomeViewModel

    private val autoISMReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            performAutoIsmOperations()
        }
    }
    private val ismExitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkIfIsmTimedOutAndExit()
        }
    }
    private var shouldRefreshData = false

    companion object {
        /**
         * These live in the companion object, so they are shared by every HomeFragment instance
         * and survive fragment recreation for the life of the process.
         */
        private var shouldTrackStateOnHomeLanding = false
        private var medalliaSurveyHomeVisitsCount = 0
    }

    override fun onResume() {
        super.onResume()

        val isAppHomeScreenResumed = isFragmentAppearing()
        // Prefetch zone 0 GAM ads unless both the flex card and hero banner ads are still pending
        if (isAppHomeScreenResumed &&
            !(homeViewModel.isGamFlexCardAdPending() && homeViewModel.isGamHeroBannerAdPending())
        ) {
            // A new correlator is made before each prefetch, so this resume's zone 0 requests
            // share a fresh id.
            GAMUtil.generateCorrelatorId()
            homeViewModel.prefetchZone0GAMComponents()
        }
        // This runs on every resume, not just the first landing, so returning from another screen
        // also counts as a visit.
        countHomeVisitsAndShowMedalliaSurveyAfterMaxVisits()

        // Each ENABLE broadcast reruns the auto ISM flow, and each DISABLE broadcast reruns the
        // timeout check, while these receivers are registered.
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(
            autoISMReceiver,
            IntentFilter("com.dornerel.client.android.obdaria.ENABLE_AUTO_LOCATION_ISM")
        )
        localBroadcastManager.registerReceiver(
            ismExitReceiver,
            IntentFilter("com.dornerel.client.android.obdaria.DISABLE_AUTO_LOCATION_ISM")
        )

        navigateToInAppSettings()
        // The timeout is checked on every resume as well, so a timeout that passed while the
        // screen was not resumed still exits ISM.
        checkIfIsmTimedOutAndExit()
        if (isScreenVisible()) {
            startTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            shouldTrackStateOnHomeLanding = true
        }

        // Only refresh data if user is NOT in ISM
        if (!HomeViewModel.FIRE_WORK_VIDEO_CLICKED && shouldRefreshData && isScreenVisible() && !isInIsm()) {
            homeViewModel.fetchDataForHomeScreen(false)
            if (mainActivityViewModel.shouldPrefetchAdobeData()) {
                mainActivityViewModel.callAdobeTargetPrefetch(true)
            }
            mainActivityViewModel.fetchReservedSlot()
        }
        // The flag is cleared right after it is checked, so a video click skips the refresh on the
        // next resume only.
        HomeViewModel.FIRE_WORK_VIDEO_CLICKED = false
        if (shopTabTooltip == null && DeliveryAndroidApp.isActivityPauseStateReached() &&
            isShowBrowseTutorialEnabled()) {
            // The conditions are checked again inside the delayed block, because the fragment may
            // be detached, hidden or covered by the drawer or notification prompt within the 600
            // ms.
            binding?.appbar?.postDelayed({
                if (isAdded && homeViewModel.hasContentLoaded && isVisible &&
                    !isDrawerShowing && !isNotificationPermissionShown) {
                    showToolTipForShop()
                }
            }, 600L)
        }

        if (myListTabTooltip == null && DeliveryAndroidApp.isActivityPauseStateReached() &&
            isShowMyListTutorialEnabled()) {
            binding?.appbar?.postDelayed({
                if (isAdded && homeViewModel.hasContentLoaded && isVisible &&
                    !isDrawerShowing && !isNotificationPermissionShown) {
                    showToolTipForMyList()
                }
            }, 600L)
        }

        context?.let { context ->

            if (UserUtils.shouldShowSnsTooltip(context)) {
                val snSAllSubscriptionList = UserPreferences(context).getSnSAllSubscriptionList()
                val isNewSnSUser = snSAllSubscriptionList?.isNewSnSUser
                // New subscribe-and-save users never see this tooltip; the flag is just cleared.
                // Others see it only when no shop browse, general or back-from-cart tutorial is
                // pending.
                if (isNewSnSUser == true) {
                    UserUtils.setShouldShowSnsTooltip(context, false)
                } else if (!UserUtils.shouldShowUpdatedShopBrowseTutorial(context) &&
                     !UserUtils.shouldShowTutorial(context) &&
                     !UserUtils.shouldShowSnsTooltipBackFromCart(context)) {
                    binding?.appbar?.postDelayed({
                        if (isAdded && isVisible) {
                            createToolTipForSns()
                        }
                    }, 600L)
                }
            }

        }
        // An existing tooltip ignores clicks for 600 ms after resume, then resumes and takes
        // clicks again.
        tooltip?.let {
            it.disableClicks()
            binding?.appbar?.postDelayed({
                it.resume()
                it.enableClicks()
            }, 600L)
        }

        // Opening from a push section removes the dashboard tooltip.
        if (arguments?.getString("pushsection") != null) {
            tooltip?.removeTooltipView()
        }
        homeViewModel.getGreetingMessage()

        if(!isFragmentHidden) {
            // Navigate only when no ISM home fragment is held, so repeated resumes do not open it
            // twice.
            if(shouldEnterIsm() && ismHomeFragment.isNull()){
                val bundle = bundleOf("ismHomePageRoute" to 0)
                navigateToIsmHome(bundle)
            }
            if (Utils.isGeoFenceNotificationEnabled()) {
                getNearestStoreCurrentLocation()
            }
            if (UtilFeatureFlagRetriever.ismGeoLocationEnabled() &&
                !UserUtils.shouldShowTutorial(requireContext()) && !isInIsmThroughManualEntry()) {
                val pushSection = arguments?.getString("pushsection")
                // On the first resume from an "ismdeals" push, the auto ISM flow is skipped once.
                // Clearing the flag lets later resumes run it.
                if (isFirstTimeHomeScreenLoading && pushSection != null && pushSection.equals("ismdeals", ignoreCase = true)) {
                    isFirstTimeHomeScreenLoading = false
                } else if (!AddressPreferencePickUpBottomSheetFragment.isDialogVisible) {
                    performAutoIsmOperations()
                }
            }
            getIsmEnhancement()
        }

        // The dashboard is the grandparent. requireParentFragment throws if the parent has no
        // parent of its own. Any other type gives null, and the block is skipped.
        val fragmentDashboard = parentFragment?.requireParentFragment() as? DashBoardFragment
        if (fragmentDashboard?.currentShowingFragment is HomeFragment) {
            if (PharmacyPreferences(context).getIsCICreated() && !PharmacyPreferences(context).cIBottomSheetDisplayed()) {
                val messageExtras = HashMap<String, String>()
                messageExtras[DataKeys.MODAL_LINK] = "household|welcome-message-view"
                messageExtras[DataKeys.USER_MESSAGES] = getString(R.string.welcome_title) +
                        " " +
                        getString(R.string.customer_id_bottom_sheet_text)
                AdobeAnalytics.trackAction("modalView", messageExtras)
                if (PharmacyPreferences(context).isCIBottomSheetExpanded()) {
                    PharmacyPreferences(context).setBottomSheetExpanded(PharmacyPreferences(context).cIBottomSheetDisplayed())
                    navigateToCustomerIdWelcomeMsg()
                }
            }
        }
        if (isHomeFragmentVisible()) {
            navigateToFreshPassBonusPathMsg()
        }
        checkEligibilityAndShowAppReviewDialog()

        // The referral deeplink flag holds for one resume only.
        Constants.isFromReferralDeeplink = false

        EmbraceHelper.updateEmbraceUserData()

    }

    /**
     * This function counts the user's visits to the home screen and
     * displays the medallia survey on the third visit.
     *
     * Conditions for showing survey:
     * 1. Medallia navigation survey is enabled
     * 2. User is signed in
     * 3. User is not in ISM state
     * 4. User visits the home page for the 3rd time
     * */
    private fun countHomeVisitsAndShowMedalliaSurveyAfterMaxVisits() {
        if (UtilFeatureFlagRetriever.isMedalliaNavigationSurveyEnabled()) {
            val isSignedIn = homeViewModel.loginPreferences.isLoggedIn()
            if (isSignedIn && !userPreferences.getIsmState()) {
                // The counter only grows, so the survey opens once per process, on the third
                // counted resume. Later visits pass 3 and never match again. Resumes while signed
                // out or in ISM are not counted.
                medalliaSurveyHomeVisitsCount++
                if (medalliaSurveyHomeVisitsCount == 3) {
                     AnalyticsModuleHelper.showForm("8162")
                }
            }
        }
    }

    private fun navigateToInAppSettings() {
        if (Utils.isOmniAutoPickPathEnabled(userPreferences.storeId) &&
            Constants.navigateToInAppSettingsFromForegroundNotification) {
            (activity as? MainActivity)?.launchInAppSettings()
            dashboardViewModel.selectTab(R.id.walletContainerFragment)
        }
    }

    /**
     * Clears the preloaded ads and resets both ad loading flags before the zone entries and zone
     * map are removed.
     */
    private fun clearZoneData() {
        homeViewModel.preloadedGamAds.clear()
        homeViewModel.setGamAdLoadingState(false, false)
        homeViewModel.removeZoneDataFromList()
        homeViewModel.deleteZoneMap()
    }

    /**
     * Each tooltip that is showing is dismissed, and its tutorial flag is turned off for good.
     * Hidden tooltips are left alone. Back is never consumed here; the result comes from super.
     */
    override fun onBackPressed(): Boolean {

        tooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                // Dismissing the main tooltip turns off the dashboard, general and shop browse
                // tutorials together.
                UserUtils.setShouldShowDashBoardTutorials(requireContext(), false)
                UserUtils.disableShowTutorials(requireContext())
                UserUtils.disableShowShopBrowseTutorial(requireContext())
                isTooltipShown = true
                tooltip = null
            }
        }
        shopTabTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                UserUtils.disableShowUpdatedShopBrowseTutorial(requireContext())
                shopTabTooltip = null
            }
        }
        snsToolTip?.apply {
            if (isShowing()) {
                removeTooltipView()
                // The preference is written only while the fragment still has a context. The
                // tooltip reference is cleared either way.
                this@HomeFragment.context?.let {
                    UserUtils.disableShowSnsTooltip(it)
                }

                snsToolTip = null
            }
        }
        sincerelyHealthTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                this@HomeFragment.context?.let {
                    UserUtils.enableDisableSincerelyHealthTutorialOnMember(it, false)
                }
                sincerelyHealthTooltip = null
            }
        }
        elevatedTooltip?.apply {
            if (isShowing()) {
                removeTooltipView()
                this@HomeFragment.context?.let {
                    UserUtils.enableDisableElevatedTutorialOnMember(it, false)
                }
                elevatedTooltip = null
            }
        }

        return super.onBackPressed()
    }

    fun navigateToRewardsFragment() {
        // Does nothing unless the grandparent is a DashBoardFragment.
        val fragment = parentFragment?.requireParentFragment()
        if (fragment is DashBoardFragment) {
            fragment.navigateToRewardsFragment()
        }
    }

    internal fun navigateToFPFragment(analyticsTitle: String? = null, analyticsRank: String? = null) {
        val fragment = parentFragment?.requireParentFragment()
        if (fragment is DashBoardFragment) {
            fragment.navigateToFPFragment(analyticsTitle, analyticsRank)
        }
    }

}
