package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.marketplace.uimodel.aemSupportPreferences
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler,
    ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener,
    ProductListResultsListener,StickyBannerListener {

    lateinit var homeViewModel: HomeViewModel
    private var isIsmExitManual: Boolean = false
    var ismHomeFragment: IsmHomeFragment? = null
    private var animateReentryCTA = true
    private var showBackgroundLocationOnboarding = false
    private var pagePath: PagePath? = null
    private fun observeUpdateUCAPref(){
        homeViewModel.updateUCAPrefLiveData.observe(viewLifecycleOwner){
            if(it.isSuccess() ){
                if(homeViewModel.isISMEnabled()){
                    mainActivityViewModel.updateDeliPickUpEnabled()
                }
            }

            // Loading is cleared whether or not the update succeeded.
            homeViewModel.disableUCAProfilePrefLoading()
        }
    }
    private fun observeIsInISM(){
        homeViewModel.showShimmerView.observe(viewLifecycleOwner){
            if(!it){
                checkEligibilityAndShowAppReviewDialog()
                showInAppMarketingBanner()
            }

            // The re-entry CTA appears only once shimmer ends, outside ISM, and with the flag
            // enabled.
            if (!it && !homeViewModel.isInIsm() && UtilFeatureFlagRetriever.omniLpReentryCta()) {
                isIsmExitManual = false
                showIsmReEntryCtaWithAnim(animateReentryCTA)
            }

        }
    }

    /**
     * Returns whether ISM should be exited once the preferred store has been reverted.
     */
    private fun showRevertToOldStoreAndExitIsm(): Boolean {
        return UMASystemPreference.getInstance(
                Settings.GetSingltone().appContext).getBoolean(
                "RevertToOldStoreAndExitIsm",
                false
        )
    }

    private fun revertToOldStoreAndExitIsm() {
        homeViewModel.revertToUmaHomePreferredStore {
            /* after reverting the preferred store, exit ism if requested */
            if (showRevertToOldStoreAndExitIsm()) {
                // Stale flags are fetched first so the exit runs against current flags.
                if (Utils.areFeatureFlagsStale()) {
                    (activity as? MainActivity)?.fetchFeatureFlags { onExitIsm() }
                } else {
                    onExitIsm()
                }
            }
        }

    }
    internal fun onExitIsm() {
        // Cleared first so a later store revert does not exit ISM again.
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
            .writeBoolean(
                "RevertToOldStoreAndExitIsm", false
            )

        (activity as? MainActivity)?.runOnUiThread {
            homeViewModel.fetchDataForHomeScreen()
            if (mainActivityViewModel.shouldPrefetchAdobeData())
                mainActivityViewModel.callAdobeTargetPrefetch(true)
            // The page is tracked only for a non-manual exit; the flag is reset to false when the
            // re-entry CTA is shown.
            if (!isIsmExitManual) AdobeAnalytics.trackState(pagePath)
        }

        mainActivityViewModel.stopPositioning()
        // The lock-lost marker is cleared only for stores on the auto pick path.
        if (Utils.isOmniAutoPickPathEnabled(userPreferences.storeId)) {
            mainActivityViewModel.backgroundPositionManager.setPositioningKilledDueToLockLost(false)
        }
    }

    /**
     * Starts background positioning for the current store and the LBC operations,
     * provided the user is logged in.
     */
    private fun startPositioning() {
        if (!homeViewModel.loginPreferences.isLoggedIn) {
            logPositioningNotStarted("User not logged in")
            return
        }
        // Tied to the view lifecycle, so positioning is cancelled with the view; LBC operations
        // below start without waiting for it.
        viewLifecycleOwner.lifecycleScope.launch {
            mainActivityViewModel.backgroundPositionManager.startPositioning(
                homeViewModel.currentStoreId,
                aemSupportPreferences.walkToLockThreshold
            )
        }
        homeViewModel.performLbcOperations()
    }

    /**
     * Method used to start walk to lock operations if the user is in ISM and the store is eligible.
     * Otherwise the reason is logged. Unless the background location onboarding is launched,
     * the wayfinder login is performed afterwards.
     */
    private fun performWayFinderOperations(dugObject: DugObject) {
        // Reason for not starting positioning, if any
        val reason = when {
            // The first matching reason wins, so the ISM check is logged before store eligibility
            // is queried.
            !isInIsm() -> "User not in ISM"
            userPreferences.isFromCheckoutStoreInISM() -> "User entered ISM through checkout store picker"
            !homeViewModel.shouldStartPositioning() -> "Store not eligible for wayfinder"
            else -> null
        }
        if (reason != null) {
            logPositioningNotStarted(reason)
        } else {
            startPositioning()
            /**
             * Launch Background Onboarding bottomSheet / fragment
             * when user enters ISM via AUTO ISM path.
             */
            if (showBackgroundLocationOnboarding) {
                // The tutorial counts as showing only when both the store map and ISM exit
                // tutorials are due.
                val isTutorialShowing = UserUtils.shouldShowStoreMapTutorial(requireContext()) &&
                    UserUtils.shouldShowISMExitTutorial(requireContext())
                if (!isTutorialShowing) {
                    (activity as? MainActivity)?.viewModel?.setAutoIsmEnteredStoreDugObject(dugObject)
                    if (showBackgroundLocationOnboarding()) {
                        showBackgroundLocationOnboarding = false
                        // A null ismHomeFragment fails the == false check, so no sheet is shown
                        // without it.
                        if (!UserUtils.shouldShowISMBottomSheet(Settings.GetSingltone().appContext) && ismHomeFragment?.arePrioritizedTasksRunning() == false) {
                            navigateToBackgroundLocationOnboarding(bottomSheetDelay = 1500)
                        }
                        /**
                         * Allow to show background location permission popup only once in home screen.
                         */
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(1500)
                            showBackgroundLocationOnboarding = true
                        }
                    }
                    // Returns whenever no tutorial is showing, so wayFinderLogin below runs only
                    // when onboarding is not wanted or the tutorials are showing.
                    return
                }
            }
        }
        (activity as? MainActivity)?.wayFinderLogin()
    }

    private fun isInIsm(): Boolean {
        return homeViewModel.userPreferences.ismState
    }

    /**
     * Returns true while background location has not been enabled.
     */
    private fun showBackgroundLocationOnboarding(): Boolean {
        return !UMASystemPreference.getInstance(requireContext())
            .getBoolean("BackGroundLocationEnabled", false)
    }

    /**
     * Starts walk to lock whenever auto ISM provides a store.
     */
    private fun observeStartWalkToLockThroughAutoIsm() {
        // Null emissions are ignored.
        homeViewModel.startWalkToLockThroughAutoIsm.observe(viewLifecycleOwner) { dugObject ->
            dugObject?.let { onStartWalkToLockThroughAutoIsm(it) }
        }
    }

    private fun onStartWalkToLockThroughAutoIsm(dug: DugObject) {
        /**
         * If the feature flags are stale for the storeId, fetch them and refresh the store
         * before starting walk to lock, else start walk to lock directly
         */
        if (dug.roNo.isNotNullOrEmpty() && UtilFeatureFlagRetriever.areFeatureFlagsStale(dug.roNo)) {
            (activity as? MainActivity)?.fetchFeatureFlags { featureFlags ->
                if (featureFlags!!) onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.runOnUiThread {
                    refreshOnNewAddressSelected(dug.roNo)
                }
                verifyAndStartBackgroundPositioning(dug)
            }
        } else {
            verifyAndStartBackgroundPositioning(dug)
        }
    }
}
