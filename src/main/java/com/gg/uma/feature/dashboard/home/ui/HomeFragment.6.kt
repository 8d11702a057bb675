package com.gg.uma.feature.dashboard.home.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.extension.setISMStatusBarColor
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV2
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
    OnClick<Any?>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {

    var binding: FragmentHomeBinding? = null
    private lateinit var homeViewModel: HomeViewModel
    private var isCheckedDoNotAskAgain = false
    var ismHomeFragment: IsmHomeFragment? = null
    private var executeIsmReEntryCta = false
    private var inAppMarketingPromotionId: String? = null

    private fun showDeliPushNotificationPermissionDialog() {
        val title = getString(R.string.enable_push_title)
        val descTxt = getString(R.string.enable_push_description)
        val enableLocationBtnTxt = getString(com.dornerel.andztp.R.string.continue_text)
        val secondaryBtnText = getString(R.string.not_now)
        val newInstance = InAppMsgBottomSheetFragmentV2.getInstance()
        newInstance.arguments = bundleOf(
            "BOTTOM_SHEET_TITLE" to title,
            "BOTTOM_SHEET_DESC" to descTxt,
            "BOTTOM_SHEET_SHOW_CLOSE_BTN" to false,
            "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_push_notification,
            "BOTTOM_SHEET_LEARN_MORE_TEXT" to enableLocationBtnTxt,
            "BOTTOM_SHEET_SECONDARY_BUTTON_TXT" to secondaryBtnText,
            "BOTTOM_SHEET_LEARN_MORE_ACTION" to "CONTINUE_PUSH_NOTIFICATIONS_SETTINGS",
            "BOTTOM_SHEET_SECONDARY_BUTTON_CONST" to "DISMISS_BOTTOM_SHEET"
        )
        // Button clicks come back through this fragment's OnClick, keyed by the action constants
        // in the arguments.
        newInstance.setOnClick(this@HomeFragment)
        newInstance.show(childFragmentManager, "InAppMsgBottomSheetFragmentV2")
    }

    private fun enterIsmWithDug(
        dugObject: DugObject,
        isFromIsmGeoLocation: Boolean = false,
        isReEntryCtaClicked: Boolean = false
    ) {
        // Avoid re-entering ISM when an active order exists,
        // unless explicitly triggered from re-entry CTA flow
        if (this@HomeFragment::homeViewModel.isInitialized
            && !getUserPreferences().ismState
            && (!activeDugOrder() || isReEntryCtaClicked)
            && !(enterIsmOnceForReEntryCta(isReEntryCtaClicked))
        ) {
            // On the first ISM navigation the banner mismatch check is bypassed and entry goes
            // straight ahead.
            if (getUserPreferences().isFirstTimeIsmNavigation) {
                if (isFromIsmGeoLocation) {
                    AdobeAnalytics.isGeoFenceEntryEnabled(true)
                    AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(true)
                }

                // Store DugObject in MainActivityViewModel
                activity?.viewModel?.autoIsmEnteredStoreDugObject = dugObject

                // Save selected Auto ISM address before navigating to ISM home
                checkAndSaveAutoIsmSelectedAddress(dugObject)
                enterISM(true)
            } else {
                if (isBannerMismatch(dugObject.banner.orEmpty())) {
                    if (isFromIsmGeoLocation) {
                        AutoIsmEntryExitAppDTracker.getInstance()?.bannerMismatched()
                    }

                    getMismatchBannerAlertDialog(dugObject) // Mismatch Banner Dialog
                } else {
                    if (isFromIsmGeoLocation) {
                        AdobeAnalytics.isGeoFenceEntryEnabled(true)
                    }

                    // Save selected Auto ISM address before navigating to ISM home
                    checkAndSaveAutoIsmSelectedAddress(dugObject)
                    enterISM(true)

                    // With stale feature flags the store is reloaded through onNewAddressSelected
                    // instead of starting background positioning.
                    if (Utils.areFeatureFlagsStale()) {
                        onNewAddressSelected(getUserPreferences().storeId)
                    } else {
                        // Start background positioning after a short delay
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(200)
                            verifyAndStartBackgroundPositioning(dugObject)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true to block entry. When activity is null, the comparison with false fails and
     * entry is not blocked.
     */
    private fun enterIsmOnceForReEntryCta(isReEntryCtaClicked: Boolean): Boolean {
        if (UtilFeatureFlagRetriever.omniLpReentryCta() && (activity?.enterIsmWithGeofenceOnce == false) && !isReEntryCtaClicked) {
            // With the re-entry CTA enabled, skip entry until geofence entry has been allowed once
            return true
        }
        return false
    }


    private fun enterISM(isAutoIsm: Boolean) {
        UMASystemPreference.getInstance(Settings.GetSingltone().appContext).writeBoolean(
            "RevertToOldStoreAndExitIsm", true
        )
        getUserPreferences().apply {
            // ismDuration holds the entry timestamp and is only set when zero, so a repeated entry
            // keeps the first start time and the timeout in checkIfIsmTimedOutAndExit counts from
            // it.
            if (ismDuration == 0L) {
                ismDuration = System.currentTimeMillis()
            }
            isManualEnterISM = !isAutoIsm
        }
        SponsoredProductAdsTracker.clearTrackMap()

        if (isAutoIsm) {
            logGeoFenceEntry()
        }

        getUserPreferences().ismState = true

        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            executeIsmReEntryCta = false
            binding?.ismEntryHeaderContent?.visibility = View.GONE
        }
        val fragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity) as? DashBoardFragment
        // The sticky banner is hidden on every ISM entry, both manual and auto.
        fragment?.hideStickyBanner(inAppMarketingPromotionId, getMainActivityViewModel().inAppMarketingResponse.value)

        if (!isAutoIsm) {
            // Only manual entries save the address here; auto entries saved it through
            // checkAndSaveAutoIsmSelectedAddress before calling this.
            homeViewModel.saveSelectedIsmAddress()
        }

        // If the ISM home is already on screen in the foreground, an auto entry only refreshes it.
        // Returning here skips setVoluntaryIsmEntry and a second navigation.
        if (activity?.isInForeground == true &&
            ismHomeFragment?.isVisible == true
            && isAutoIsm
        ) {
            ismHomeFragment?.refreshIsmHome()
            return
        }

        activity?.setVoluntaryIsmEntry(true)

        navigateToIsmHome(
            bundleOf(
                "ismHomePageRoute" to if (isAutoIsm.not()) 1 else 2,
                "isFromMtoDeepLink" to isFromMtoDeepLink()
            )
        )
    }

    private fun logGeoFenceEntry() {
        AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(true)

        AnalyticsModuleHelper.reportMetricValue(
            "WayFinder Geofence Entry Breached",
            1L
        )
        LogAdapter.debug("WayFinder Geofence Entry Breached", "", true)
    }

    private fun exitISM() {
        AutoIsmEntryExitAppDTracker.getInstance()?.autoIsmOperationSuccess(false)
        getUserPreferences().isAutoIsmSession = false

        val mainActivity = activity
        mainActivity?.setVoluntaryIsmEntry(false)
        getUserPreferences().ismDuration = 0L
        // ismDuration is cleared first, so the next enterISM records a fresh start time.
        homeViewModel.exitISM()
        getMainActivityViewModel().ismHeroCarouselCache = null
        setIsmHomeVisibility(false)

        mainActivity?.let { it.setISMStatusBarColor(false) }
        // A remembered pre-ISM store is restored on exit; with none, only the plain exit path
        // runs.
        if (!homeViewModel.isOldIsmStoreEmpty()) {
            revertToOldStoreAndExitIsm()
        } else {
            onExitIsm()
        }

        // Dismissal happens only while the ISM home is visible in the foreground. Otherwise the
        // flags above are still reset without touching the UI.
        if (activity?.isInForeground == true && ismHomeFragment?.isVisible == true) {
            ismHomeFragment?.dismiss()
        }
    }

    private fun checkIfIsmTimedOutAndExit() {
        val aemPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
        val userPreferences = getUserPreferences()
        // Manual entries time out after the AEM-configured number of minutes, e.g. 30 gives
        // 1,800,000 ms; other entries use a fixed 2,700,000 ms, which is 45 minutes.
        val checkExpiry: Long =
            if (shouldConsiderAsManualEntry()) (aemPreferences.inStoreExitDuration * 60000L)
            else 2700000L
        when {
            // A value of zero or less means no ISM entry time is recorded, so there is nothing to
            // time out.
            userPreferences.ismDuration <= 0 -> {}
            ((System.currentTimeMillis() - userPreferences.ismDuration) > checkExpiry) -> {
                exitISM()
                userPreferences.ismDuration = 0L
            }
        }
    }

    private fun getMismatchBannerAlertDialog(
        dugObject: DugObject
    ) {
        // The dialog is silently skipped when geolocation ISM is off or the home screen is not
        // visible, so the user stays outside ISM with no prompt.
        if (!UtilFeatureFlagRetriever.ismGeoLocationEnabled() ||
            !isHomeFragmentVisible()
        ) {
            return
        }
        val context = requireContext()
        val selectedBanner = Banners.findByBannerName(
            dugObject.banner.orEmpty()
        )
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context, selectedBanner,
                onPositiveAction = {
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(dugObject),
                        requireContext()
                    )
                },
                onNegativeAction = {},
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER
            ),
            true
        )
    }

    private  fun getMismatchBannerAlertDialogWithCheckBox(
        dugObject: DugObject
    ) {
        if(Utils.ismEnhancement().not()) {
            return
        }
        if (!UserUtils.shouldShowISMEnhanceMismatchBanner(requireContext())) {
            return
        }
        val context = requireContext()
        val selectedBanner = Banners.findByBannerName(
            dugObject.banner.orEmpty()
        )

        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context, selectedBanner,
                onPositiveAction = {
                    if (isCheckedDoNotAskAgain) {
                        UserUtils.disableISMEnhanceMismatchBanner(requireContext())
                    }
                    Utils.launchOtherAppsWithoutBundle(
                        getPackageName(dugObject),
                        requireContext()
                    )
                },
                onNegativeAction = {
                    if (isCheckedDoNotAskAgain) {
                        UserUtils.disableISMEnhanceMismatchBanner(requireContext())
                    }
                },
                onCheckboxChanged = { _, isChecked ->
                    isCheckedDoNotAskAgain = isChecked
                },
                flowType = CrossBannerHandler.FlowType.HOME_MISMATCH_BANNER_WITH_CHECKBOX
            ),
            true
        )
    }

    fun  getPackageName(dug: DugObject): String {
        val banner = Banners.findByBannerName(
            dug.banner.orEmpty()
        )
        // Returns an empty string when the banner has no package id; a null banner name is looked
        // up as an empty name.
        val packageId = Banner(banner).packageId ?: ""
        return packageId
    }
}
