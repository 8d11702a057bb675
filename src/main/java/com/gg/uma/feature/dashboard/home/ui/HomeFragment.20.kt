package com.gg.uma.feature.dashboard.home.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Dashboard home screen fragment.
 */
class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {

    var binding: FragmentHomeBinding? = null
    lateinit var homeViewModel: HomeViewModel

    /**
     * These flags live in the companion object, so all HomeFragment instances share them for the
     * life of the process.
     */
    companion object {
        private var isISMToolTip = false
        private var SHOULD_SHOW_DELIVERY_TUTORIAL = false
    }

    private var executeIsmReEntryCta = false

    var shouldRefreshData = false
    var tooltip: TooltipPopup? = null

    private val ismExitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private val autoISMReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private fun addObserversForDugArrivalFlow() {
        // Removing earlier observers before observing again keeps one observer per view lifecycle,
        // so a repeated call doesn't start the arrival flow twice for one emission.
        homeViewModel.navigateToDugArrivalFlow.removeObservers(viewLifecycleOwner)
        homeViewModel.navigateToDugArrivalFlow.observe(viewLifecycleOwner) { showError ->
            val isGeoOrderPickedUpCache = homeViewModel.isGeoOrderPickedUpCache
            // A deep link skips the DUG service type and banner checks, but it still needs either
            // shouldTakeActionDuringGeo or the cached picked-up state below.
            if ((showError && homeViewModel.orderHistoryInProgressOrderModel?.serviceType?.equals(
                    "DUG",
                    ignoreCase = true
                ) == true && homeViewModel.isCorrectBanner(homeViewModel.orderHistoryInProgressOrderModel?.banner)
                        == true) || homeViewModel.isComingFromDeepLinking
            ) {
                if (homeViewModel.shouldTakeActionDuringGeo || isGeoOrderPickedUpCache) {
                    startDugArrivalFlowForUMA(
                        homeViewModel.showErrorStateInDugArrivalFlow,
                        homeViewModel.showErrorDirectlyInDugArrivalFlow, true
                    )
                }
            }
        }
    }

    private fun addObserversForAutomaticDugArrivalFlow() {
        // Clearing old observers first means each emission triggers only one automatic arrival
        // check.
        homeViewModel.checkForAutomaticDugArrivalFlow.removeObservers(viewLifecycleOwner)
        homeViewModel.checkForAutomaticDugArrivalFlow.observe(viewLifecycleOwner) {
            homeViewModel.checkForAutomaticDugArrivalFlow()
        }
    }

    private fun startDugArrivalFlowForUMA(
        showError: Boolean = false,
        isDeliveryOnTheWay: Boolean = true,
        isFromHome: Boolean
    ) {
        // This runs before the early return, so the alt-pickup deep-link data is checked even when
        // the flow is not started.
        homeViewModel.checkAltPickupPersonCheckInNowDeeplinkData()
        if (isFromAltPickupCheckInEmailDeeplink()) {
            return
        }
        SHOULD_SHOW_DELIVERY_TUTORIAL = false
        (requireActivity() as MainActivity).startDugArrivalFlow(
            showError, isDeliveryOnTheWay,
            homeViewModel.orderHistoryInProgressOrderModel?.storeNumber,
            homeViewModel.orderHistoryInProgressOrderModel?.orderNumber,
            homeViewModel.orderHistoryInProgressOrderModel?.fulfillmentOrderNumber,
            isFromHome,
            homeViewModel.isFlashOrder,
            homeViewModel.isComingFromDeepLinking,
            false
        )
        // Cleared only after the value was passed to the activity, so a later emission isn't
        // treated as coming from a deep link.
        homeViewModel.isComingFromDeepLinking = false
    }

    override fun refreshAdapter() {
        binding?.rvHome?.adapter?.let { adapter -> (adapter as HomeDataAdapter).refreshProductCarousels() }
    }

    override fun onStop() {
        // Send the batch coupon clip event for the current page.
        val pageName = AdobeAnalytics.getCurrentPageName()
            .getOrDefault("sf.pagename", "") as String
        DealsUtils.trackBatchCouponClip(pageName)
        homeViewModel.dugArrivalTriggered = false
        tooltip?.removeTooltipView()
        // Marks the data as stale so the next return to the screen can refresh it.
        shouldRefreshData = true
        // Zone data is kept while a Firework video click is in progress.
        if (HomeViewModel.FIRE_WORK_VIDEO_CLICKED == false) clearZoneData()
        homeViewModel.isFetchingHomeData = false
        homeViewModel.resetGoogleAdsTrackMap()
        homeViewModel.setGamAdLoadingState(loadOnce = false, isFetchGamAd = false)
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(autoISMReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(ismExitReceiver)
        (binding?.rvHome?.adapter as? HomeDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.RESET)
        tooltip?.removeTooltipView()
        isISMToolTip = false
        homeViewModel.waitUtilProfileDataFetch = true
        homeViewModel.queueExecutor.pause()
        AutoIsmEntryExitAppDTracker.getInstance()?.appGoesToBackground()
        // CHECK TO VERIFY OMNI LP_RE_ENTRY FEATURE FLAG
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            // Set only here and only while the flag is on; nothing in this file clears it.
            executeIsmReEntryCta = true
        }
        homeViewModel.omniQuickStartCallInProgress = false
        if (UtilFeatureFlagRetriever.isOmniCartQuickStart()) {
            // Dropping the last-purchase list leaves quick start with no old results on return.
            homeViewModel.quickStartLastPurchaseList.value = null
        }
    }
}
