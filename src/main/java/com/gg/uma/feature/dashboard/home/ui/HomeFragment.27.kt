package com.gg.uma.feature.dashboard.home.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.adobe.IsmAnalyticsHelper
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
    OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge,
    NavController.OnDestinationChangedListener,
    ProductListResultsListener,
    StickyBannerListener {
    lateinit var homeViewModel: HomeViewModel

    private var isISmBottomSheetShowing = false
    var ismHomeFragment: IsmHomeFragment? = null

    fun navigateToReserveTime(shoppingModeUiData: ShoppingModeUiData?) {
        val isLoggedIn = LoginPreferences(context).isLoggedIn()
        if (isLoggedIn) {
            // An explicit argument wins. Otherwise the first ShoppingModeUiData in the home list
            // is used, and data stays null if there is none.
            val data = shoppingModeUiData ?: homeViewModel.homeDataList.filterIsInstance<ShoppingModeUiData>().firstOrNull()
            // Position 0 is pickup ("DUG") and takes the shopping-mode address. Any other position
            // is "Delivery" and takes the view model's delivery address.
            val currentSelectedModePosition = homeViewModel.preferenceSelected
            var serviceType = ""
            val address =
                if (currentSelectedModePosition == 0) {
                    serviceType = "DUG"
                    data?.address ?: ""
                } else {
                    serviceType = "Delivery"
                    homeViewModel.deliveryAddress
                }
            // ARG_INITIAL_CHECKOUT_ADDRESS is passed only when the address ends with the zip code,
            // ignoring case. For example, "12 Main St 94588" with zip "94588" is passed, and the
            // same address with zip "94111" sends null. With no data the zip is "", and
            // endsWith("") is true, so the address is always passed.
            val bundle =
                bundleOf(
                    "ARG_BUTTON_TEXT" to
                        ProgressiveFlowSteps.getBtnResId(
                            false,
                            ProgressiveFlowSteps.SLOT,
                        ),
                    "ARG_MODE" to 2,
                    "ARG_INITIAL_SERVICE_TYPE" to serviceType,
                    "ARG_ZIP_CODE" to data?.zipCode,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to
                        if (address.endsWith(data?.zipCode ?: "", ignoreCase = true)) address else null,
                )

            // If the view is already gone, nothing is navigated or observed.
            view?.let {
                val navController = Navigation.findNavController(it)
                val navBackStackEntry = navController.currentBackStackEntry
                // Once the progressive flow reports ProgressiveFlowExited = true, the key is
                // removed so a stale true is not seen on a later return.
                navBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                    savedStateHandle.getLiveData<Boolean>("ProgressiveFlowExited").observe(viewLifecycleOwner) { isExited ->
                        if (isExited == true) {
                            savedStateHandle.remove<Boolean>("ProgressiveFlowExited")
                        }
                    }
                }

                navigateSafely(
                    R.id.action_homeFragment_to_progressiveFlow,
                    bundle,
                )
            }
        } else {
            // Guests are sent to sign-in instead of the flow, and the tap is recorded as
            // "reserve-a-time".
            navigateToSignInToContinue()
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("reserve-a-time")
        }
    }

    fun navigateToMealRecipeDeepLink(
        url: String,
        analyticsData: HashMap<DataKeys, String>? = null,
    ) {
        homeViewModel.navigateToMealRecipeDeepLink(
            url,
            analyticsData,
        )
    }

    override fun endISM() {
        // ISM is ended automatically only when the user did not enter it manually.
        if (!getUserPreferences().isManualEnterISM()) exitISM()
    }

    private fun getSettingsAlertDialog() {
        val mContext = requireContext()
        // The primary button opens this app's details page in system settings, in a new task kept
        // out of history and recents. The secondary button only dismisses the dialog.
        showTwoButtonAlertDialog(
            getBannerMismatchAlertData(
                context = mContext,
                bannerName = Utils.getBannerName(),
                setFlowType = CrossBannerHandler.FlowType.LOCATION_PERMISSION,
                primaryButtonCallback = {
                    val intent =
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null),
                        )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                },
                secondaryButtonCallback = { },
            ),
            true,
        )
    }

    private var forceFetchStoreLocation = false

    override fun onLocationShared() {
        // When the auto-pick path is on for the current store, a signed-in user is required.
        // Guests go to sign-in and the ISM fragment is dismissed.
        val isOmniAutoPickPathEnabled = Utils.isOmniAutoPickPathEnabled(getUserPreferences().getStoreId())
        if (isOmniAutoPickPathEnabled) {
            if (homeViewModel.getLoginPreferences().isLoggedIn()) {
                IsmAnalyticsHelper.trackAction(
                    "appsettings-location|toggle-on",
                    customEvent = "account",
                )
                // Records the permission actually held now, not simply true.
                UMASystemPreference.getInstance(requireContext())
                    .writeBoolean(
                        "BackGroundLocationEnabled",
                        PermissionUtils.hasLocationPermission(requireContext()),
                    )
                forceFetchStoreLocation = true
                getIsmEnhancement()
            } else {
                navigateToSignInToContinue()
                ismHomeFragment?.dismissIsmFragmentWithDelay()
            }
        } else {
            forceFetchStoreLocation = true
            getIsmEnhancement()
        }
    }

    override fun onDontAllow() {
        // Refusal is handled only inside ISM with the enhancement enabled. Otherwise it is
        // ignored.
        if (isInIsm() && Utils.ismEnhancement()) {
            if (UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
                UMASystemPreference.getInstance(requireContext()).writeBoolean("BackGroundLocationEnabled", false)
            }
            getSettingsAlertDialog()
        }
    }

    /**
     * Every deep-link and MTO flag is cleared so a later sheet does not replay an old entry path.
     */
    override fun onISMBottomSheetClose() {
        resetISMDeepLinkPushSection()
        isISmBottomSheetShowing = false
        Constants.isFromDeepLinkMapISMDeals = false
        Constants.isFromISMDeals = false
        resetMtoFlags()
        isFirstTimeEnterIsmFromMtoDeeplink = false
    }

    private var isFirstTimeEnterIsmFromMtoDeeplink = false

    /**
     * Branches are checked in order: ISM deals deep link, then CloudForWi, then MarCom, then MTO.
     * Only the first match runs.
     */
    override fun onISMBottomSheetContinue() {
        if (Constants.isFromISMDeals && Constants.isFromDeepLinkMapISMDeals) {
            // Flags are cleared before any navigation so this path runs once per deep link.
            Constants.isFromISMDeals = false
            Constants.isFromDeepLinkMapISMDeals = false
            Constants.needToShowIsmBottomSheet = false
            if (PermissionUtils.hasLocationPermission(requireActivity()) &&
                PermissionUtils.isDeviceLevelLocationProviderEnabled(requireActivity())
            ) {
                // Already in ISM without the enhancement means there is nothing more to do.
                if (isInIsm() && !Utils.ismEnhancement()) return
                fetchStoreByLocationForIsmDeeplink()
                return
            }
            // Without permission or an enabled location provider, the store picker or ISM entry is
            // used instead of a location lookup.
            navigateToStorePickerOrEnterISM()
        } else if (Constants.isFromCloudForWiEnterIsmDeepLink && arguments?.getString("pushsection").orEmpty().equals("instoremodelink", true)) {
            homeViewModel.getStoreByStoreIdFromCloudForWiIsmDeeplink(Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID)
            Constants.isFromCloudForWiEnterIsmDeepLink = false
            // ISM is entered only if it is not already active.
            if (!getUserPreferences().getIsmState()) {
                enterISM(false)
            }
        } else if (Constants.isFromMarComEnterIsmHomeDeepLink) {
            // Process MarCom Enter ISM Deeplink
            if (PermissionUtils.hasLocationPermission(requireActivity()) &&
                PermissionUtils.isDeviceLevelLocationProviderEnabled(requireActivity())
            ) {
                fetchStoreByLocationForIsmDeeplink()
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    // Waits 500 ms before continuing.
                    delay(500L)
                    navigateToStorePickerOrEnterISM()
                }
            }
        } else if (getUserPreferences().isFromMtoLandingFragment() && isFirstTimeEnterIsmFromMtoDeeplink) {
            isISmBottomSheetShowing = false
            // This runs only on the first ISM entry from the MTO deep link, and nothing happens if
            // no MTO store id is saved.
            getUserPreferences().getMtoHomeStoreId()?.let { enterIsmFromMtoDeeplink(it) }
        }
    }
}
