package com.gg.uma.feature.dashboard.home.ui

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.LocationUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.Snackbar
import com.dornerel.fulfillment.dugarrival.utils.getSavedAltPickUpFrom
import com.dornerel.fulfillment.dugarrival.utils.setSavedAltPickUpFrom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose,
    LocationOnboardingBottomSheet.SharedLocationListener, StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener, LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener,
    OnClick<Any>, IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    private var isFragmentHidden: Boolean = false
    private var binding: FragmentHomeBinding? = null
    private lateinit var homeViewModel: HomeViewModel
    private var shouldShowAppSettings = false

    /**
     * These flags live in the companion object, so every HomeFragment instance shares them and
     * they outlive a recreated fragment until this tracking call clears them.
     */
    companion object{
        private var isFromBoostYourPointsCarouselEmptyCTA = false
        private var isFromGroceryRewardsTabEmptyStateCTA = false
        private var shouldTrackStateOnHomeLanding: Boolean = false
    }

    /**
     * Builds one HashMap of analytics keys and sends it as the home page state. One-shot flags
     * (bottom nav click, saved alternate pickup person, the two reward CTA flags) are reset here,
     * so each marks only the next tracked landing.
     */
    private fun trackAnalyticsScreenHomeAndFlashMarketingPopup(isFlashDug: Boolean, isOmniQuickStartCartShowing: Boolean) {
        val keyMaps: HashMap<DataKeys, Any> = HashMap()
        // Order carousel tags are added before quick start cart tags, so in the joined IMPRESSIONS
        // string they always come first.
        trackOrderCarouselImpressions(homeViewModel.isOrderCarouselShowing.value, keyMaps)
        addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing, keyMaps)
        // The dashboard's bottom-nav flag is read only when set, then cleared so a later landing
        // is not reported as a bottom nav click.
        val dashboardViewModel: DashboardViewModel? = getDashboardViewModel().let { if (it.isFromBottomNavClick) it else null }
        dashboardViewModel?.let {
            keyMaps[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
            it.isFromBottomNavClick = false
        }
        shouldTrackStateOnHomeLanding = false
        // The saved alternate pickup flag is cleared after use, so its NAV and toast values go
        // with only one state call.
        if(getSavedAltPickUpFrom()) {
            keyMaps[DataKeys.NAV] = "cta:dug-notifications:alternate-pickup-person|button|save"
            keyMaps[DataKeys.USER_MESSAGES] = "toast-message"
            setSavedAltPickUpFrom(false)
        } else if ((getMainActivityViewModel().isFromNewAuthFlow.get() == true) && UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                keyMaps[DataKeys.USER_MESSAGES] = "toast-message|you're now signed in!"
                if (getMainActivityViewModel().isFromSignUp.get() == true) {
                    if (getMainActivityViewModel().isEmailFlow) {
                        keyMaps[DataKeys.NAV] = "cta:account:otp-email-verification|button|continue"
                    } else {
                        keyMaps[DataKeys.NAV] = "cta:account:otp-mobile-verification|button|continue"
                    }
                }
            } else {
                keyMaps[DataKeys.NAV] = "cta:mfa:home|link|continue-as-guest"
            }
        } else if (getUserPreferences().isUserFromElevatedFlow() && UtilFeatureFlagRetriever.isElevatedFirstTimeUser()) {
            // NAV is taken from the "sf.nav" argument only when it is non-empty; otherwise the key
            // is left unset.
            val nav = arguments?.getString("sf.nav")
            if (nav != null && nav.isNotNullOrEmpty()) {
                keyMaps[DataKeys.NAV] = arguments?.getString("sf.nav") ?: ""
            }
        }
        // These checks run after the branches above, so a set reward CTA flag replaces any NAV
        // chosen earlier. If both are set, the grocery rewards value wins because it is written
        // last.
        if (isFromBoostYourPointsCarouselEmptyCTA) {
            keyMaps[DataKeys.NAV] = RewardUtils.getBoostYourPointsEmptyStateAnalyticValue()
            isFromBoostYourPointsCarouselEmptyCTA = false
        }
        if (isFromGroceryRewardsTabEmptyStateCTA) {
            keyMaps[DataKeys.NAV] = RewardUtils.getAnalyticValueFor2TabEmptyStateCTA(0)
            isFromGroceryRewardsTabEmptyStateCTA = false
        }
        // The home page state is not tracked while in-store mode is on
        if (!getUserPreferences().ismState) {
            AnalyticsReporter.trackState(AnalyticsScreen.HOME_PAGE, keyMaps)
            trackServerSidePageLoadEvent()
        }
    }

    /**
     * Appends to an existing IMPRESSIONS value with ", " between entries. For example, "x" becomes
     * "x, uma-order-status-module" when no WISMO impression is stored.
     */
    private fun trackOrderCarouselImpressions(isOrderCarouselShowing: Boolean?, keyMaps: HashMap<DataKeys, Any> = HashMap()): HashMap<DataKeys, Any> {
        if (isOrderCarouselShowing == true) {
            val impressions = keyMaps[DataKeys.IMPRESSIONS]?.let { "$it, " } ?: ""
            keyMaps[DataKeys.IMPRESSIONS] = impressions + setOrderImpressionTags()
            // The feature tag is added only when addFeatureTags() returns true, and it is appended
            // to any SF_FEATURE value already present.
            if(addFeatureTags()) {
                val featureTags = keyMaps[DataKeys.SF_FEATURE]?.let { "$it, " } ?: ""
                keyMaps[DataKeys.SF_FEATURE] = featureTags+"s&s-widget-hp|omni-channel|363726|311720"
            }
        }
        return keyMaps
    }

    private fun addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing: Boolean, keyMaps: HashMap<DataKeys, Any> = HashMap()): HashMap<DataKeys, Any> {
        if (isOmniQuickStartCartShowing) {
            val impressionTag = when(homeViewModel.omniQuickStartCartABTestFlag) {
                Constants.OmniQuickStartCartExperience.EXP_B -> "abv-gtfs"
                else -> "blw-gtfs"
            }
            // With no prior impressions the tag stands alone. With "a" already there, the result
            // is "a, blw-gtfs" (or "a, abv-gtfs" for EXP_B).
            keyMaps[DataKeys.IMPRESSIONS] = keyMaps[DataKeys.IMPRESSIONS]?.let { "$it, " }?.plus(impressionTag) ?: impressionTag
        }

        return keyMaps
    }

    private fun setOrderImpressionTags() : String {
        return if(!homeViewModel.trackOrderStatusWismoImpression.isNullOrEmpty()){
            "uma-order-status-module," + homeViewModel.trackOrderStatusWismoImpression
        }else{
            "uma-order-status-module"
        }

    }
    
    /**
     * Returns true only when the schedule-and-save WISMO flag is on and the stored impression tag
     * contains "wdgt-ss-ord". A null tag gives false.
     */
    private fun addFeatureTags() : Boolean {
        return if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
            homeViewModel.trackOrderStatusWismoImpression?.let { impressionTag ->
                impressionTag.contains("wdgt-ss-ord") || impressionTag.contains("wdgt-ss-ord-cnfr")
            } ?: false
        } else {
            false
        }
    }

    private fun observeFragmentResultListener() {
        setFragmentResultListener("BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") { key, bundle ->
            if(isFragmentHidden) return@setFragmentResultListener
            if (key == "BOTTOM_SHEET_ITEM_ONCLICK_REQUEST_KEY") {
                // A missing "pushsection" entry becomes an empty string before it reaches the view
                // model.
                val pushSectionName = bundle.getString("pushsection", "")
                // Runs in the view lifecycle scope, so the work is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    homeViewModel.handleBottomSheetItemClick(pushSectionName, this@HomeFragment,bundle)
                }
            }
        }

        // Sell AEM Fragment Dismissed
        setFragmentResultListener("SELL_AEM_FRAGMENT_DISMISSED") { key, _ ->
            if(isHidden) return@setFragmentResultListener
            if (key == "SELL_AEM_FRAGMENT_DISMISSED") {
                val builder = AlertDialog.Builder(context)

                builder.setTitle(R.string.service_problem)
                    .setMessage(R.string.pp_service_problem_message)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                    }

                builder.setCancelable(true)
                val dialog = builder.create()
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
        }

        // Drawer Dismissed
        setFragmentResultListener("DRAWER_DISMISSED") { key, _ ->
            if(isHidden) return@setFragmentResultListener
            if (key == "DRAWER_DISMISSED") {
                AdobeAnalytics.setCurrentTrackStatePage(PagePath("shop", "home"))
            }
        }

        if (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled()) {
            setFragmentResultListener("navigate_to_member_screen") { requestKey, _ ->
                if (requestKey == "navigate_to_member_screen") {
                    // With no view there is no navigation, but the listener is still cleared
                    // below.
                    view?.let {
                        DeepLinkMap.deepLinkNavigation(
                            "member",
                            it,
                            this@HomeFragment,
                            parentFragment?.requireParentFragment() as? DashBoardFragment,
                        )
                    }

                    // Clearing the listener makes this navigation happen once per registration.
                    clearFragmentResultListener("navigate_to_member_screen")
                }
            }
        }
    }

    private fun observeSaveScheduledCTATextChange() {
        getMainActivityViewModel().saveScheduledButtonTextChangeOberver.observe(viewLifecycleOwner) {
            (binding?.rvHome?.adapter as HomeDataAdapter?)?.refreshProductCarousels()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 4 is treated as the location request. Granted access continues the flow;
        // otherwise the settings snackbar is shown.
        if (requestCode == 4) {
            if (LocationUtils.hasLocationPermission(requireContext())) {
                showWorkInProgress()
            } else {
                showSnackBarWithPermissionSettingsOption()
            }
        } else {
            if (!Util.isNotificationPermissionEnabled(context) && requestCode == 102) {
                // Settings open only when the system will not show a rationale for the first
                // permission and shouldShowAppSettings is false.
                if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowAppSettings) {
                    openAppDeviceSettingsScreen()
                }
            }
        }
    }

    private fun showSnackBarWithPermissionSettingsOption() {
        binding?.rvHome?.let {
            val snackbar: Snackbar = Snackbar.make(it, (getString(R.string.please_allow_in_app_settings_to_access_location_data)), Snackbar.LENGTH_LONG)
            snackbar.setAction((getString(R.string.settings))) {
                openAppDeviceSettingsScreen()
            }
            snackbar.setActionTextColor(Color.RED)
            snackbar.show()
            // The snackbar text is also announced for accessibility users.
            requireView().announceForAccessibility(getString(R.string.please_allow_in_app_settings_to_access_location_data))
        }
    }

    private fun openAppDeviceSettingsScreen() {
        try {
            val intent = Intent()
            intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The URI is the scheme string followed by the package name. This points the details
            // screen at this app.
            intent.data = Uri.parse(getString(R.string.uri_scheme_package) + (activity as? MainActivity)?.packageName)
            // The settings screen starts in its own task, stays out of history, and is left out of
            // recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            (activity as? MainActivity)?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
