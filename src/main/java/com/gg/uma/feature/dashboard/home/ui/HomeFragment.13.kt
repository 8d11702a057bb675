package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.preventVoiceOver
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

class HomeFragment :
    BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {
    var binding: FragmentHomeBinding? = null

    var tooltip: TooltipPopup? = null
    private var myListTabTooltip: TooltipPopup? = null
    private var elevatedTooltip: TooltipPopup? = null
    private var shopTabTooltip: TooltipPopup? = null
    private var sincerelyHealthTooltip: TooltipPopup? = null

    lateinit var homeViewModel: HomeViewModel

    private var isDrawerShowing = false
    private var isPPDialogShown = false
    private var isSelfMergePromptShown = false

    var ismHomeFragment: IsmHomeFragment? = null
    private var deliNotificationBottomSheet: InAppMsgBottomSheetFragmentV2? = null

    companion object {
        const val TOOLTIP_SHOWING_DELAY = 600L
        private var SHOULD_SHOW_DELIVERY_TUTORIAL = false
    }

   private fun observeDeliNotification() {
        // A null value is treated like false. The deli sheet is dismissed if present, and the
        // in-store mode flow is told that the deli notification is complete.
        homeViewModel.showDeliNotification.observe(viewLifecycleOwner) {
            if (it == true) {
                showDeliClosingSoonDialog()
            } else {
                deliNotificationBottomSheet?.let {
                    it.dismiss()
                }
                ismHomeFragment?.deliClosingNotificationFlowComplete()
            }
        }
    }

    private fun observeOnContentLoaded() {
        homeViewModel.isContentLoaded().observe(viewLifecycleOwner) {
            manageTooltip()
        }
    }

    private fun observeOnOrderCarouselShowed() {
        // zip pairs the two sources one-to-one, so tracking waits until both have emitted and then
        // fires once per new pair. The collection is tied to the view lifecycle scope and stops
        // when the view is destroyed.
        homeViewModel.isOrderCarouselShowing().asFlow()
            .zip(homeViewModel.isOmniQuickStartCartShowing().asFlow()) { isCarouselShowing, isOmniQuickStartCartShowing ->
                Pair(
                    isCarouselShowing,
                    isOmniQuickStartCartShowing,
                )
            }.onEach {
                trackAnalyticsScreenHomeAndFlashMarketingPopup(
                    mainActivityViewModel.isFlashDugEnabled(),
                    it.second,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeFeatureFlagsRefreshed() {
        mainActivityViewModel.featureFlagsRefreshed.observe(viewLifecycleOwner) { event ->
            onFeatureFlagsRefreshed(event)
        }
    }

    /**
     * A null event, or one with no pending value, does nothing. The Boolean picks between the
     * in-store mode path and the regular home path.
     */
    private fun onFeatureFlagsRefreshed(event: Event<Boolean>?) {
        event?.ifPending?.let { ism ->
            if (ism) {
                this.onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.wayFinderLogin()
            } else {
                onFeatureFlagsRefreshedOnUmaHome()
            }
        }
    }

    /**
     * The store map flag is updated before the geofence lookup and before the later wayFinderLogin
     * call.
     */
    private fun onFeatureFlagsRefreshedOnIsm() {
        mainActivityViewModel.updateStoreMapEnabled()
        // The nearest-store lookup runs only once the threshold-days check passes, which limits
        // how often the geofence call is made.
        if (DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)) {
            getNearestStoreCurrentLocation()
        }
    }

    private fun onFeatureFlagsRefreshedOnUmaHome() {
        if (DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)) {
            getNearestStoreCurrentLocation()
        }
        (activity as? MainActivity)?.wayFinderLogin()
    }

    /**
     * Voice over on the list is turned off and delivery tooltip clicks are disabled before
     * anything is shown. Each delayed block must either show a tooltip whose dismissal turns voice
     * over back on, or take its else branch.
     */
    private fun manageTooltip() {
        binding?.rvHome?.preventVoiceOver()
        tooltip?.disableClicks()
        // All six blocks are posted on the appbar with the same 600 ms delay, so they run in the
        // order posted. Each one re-checks isAdded and isVisible because the fragment can be
        // detached or hidden during the wait.
        binding?.appbar?.postDelayed({
            // SHOULD_SHOW_DELIVERY_TUTORIAL lives in the companion object, so it is shared by
            // every HomeFragment instance for the life of the process.
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && SHOULD_SHOW_DELIVERY_TUTORIAL && !isDrawerShowing) {
                // Without a delivery tooltip, voice over is restored right away
                tooltip?.show {
                    binding?.rvHome?.preventVoiceOver(false)
                } ?: binding?.rvHome?.preventVoiceOver(false)
            } else {
                binding?.rvHome?.preventVoiceOver(false)
                tooltip?.enableClicks()
            }
        }, 600)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowBrowseTutorialEnabled() && !isDrawerShowing
            ) {
                // isContentLoaded can emit more than once, and the isShowing check keeps a tooltip
                // from being shown a second time.
                shopTabTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                shopTabTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowMyListTutorialEnabled() && !isDrawerShowing) {
                myListTabTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                myListTabTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowSHTooltipEnabled() && !isDrawerShowing) {
                sincerelyHealthTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                sincerelyHealthTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            if (isAdded && homeViewModel.hasContentLoaded && isVisible && isShowElevatedTutorialEnabled() && !isDrawerShowing
            ) {
                elevatedTooltip?.takeIf { !it.isShowing() }
                    ?.show {
                        binding?.rvHome?.preventVoiceOver(false)
                    }
            } else {
                elevatedTooltip?.enableClicks()
            }
        }, TOOLTIP_SHOWING_DELAY)

        binding?.appbar?.postDelayed({
            // The progressive profile takes precedence. The self-merge check runs only when the
            // progressive profile dialog flag is not set.
            if (isAdded.and(isVisible).and(isDrawerShowing.not())) {
                if (isPPDialogShown) {
                    openProgressiveProfile()
                } else if (isSelfMergePromptShown) {
                    checkForSelfMergeAccount()
                }
            }
        }, TOOLTIP_SHOWING_DELAY)
    }

    /**
     * requireActivity throws if the fragment is not attached, so this may only be called while
     * attached.
     */
    private fun getToolTipPopUp(toolTipData: ArrayList<TooltipData>): TooltipPopup {
        return TooltipPopup(requireActivity(), toolTipData)
    }
}
