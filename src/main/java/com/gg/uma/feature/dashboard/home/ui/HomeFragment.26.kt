package com.gg.uma.feature.dashboard.home.ui

import android.location.Location
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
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
import com.gg.uma.util.UserUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

class HomeFragment : BaseFragment(), OrderRescheduleClick, CrossBannerHandler, ISMEventListener,
    InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener,
    LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>,
    IsmHomeFragment.IsmToHomeBridge, NavController.OnDestinationChangedListener, ProductListResultsListener,
    StickyBannerListener {

    /**
     * Assigned only on a successful non-null location lookup. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLocation: Location
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var homeViewModel: HomeViewModel
    private var isFirstTimeFromIsmDeepLink = false
    private var isGeofenceEntry = false
    private var isFragmentHidden = false

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun observeNavBackStack() {
        view?.let { view ->
            // Enter ISM when "isISMEnable" is reported on the current back stack entry
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isISMEnable")?.observe(viewLifecycleOwner) {
                // React only while the dashboard is showing this fragment. requireParentFragment
                // throws if the parent fragment has no parent of its own.
                if((parentFragment?.requireParentFragment() as? DashBoardFragment)?.currentShowingFragment is HomeFragment) {
                    // Any fulfillment other than "Delivery", or a geofence entry, enters ISM
                    // directly. Otherwise the user must pick a store first.
                    if(Utils.getFulfillment() != "Delivery" || isGeofenceEntry) {
                        val dug =
                    homeViewModel.autoIsmCoordinatesLiveData.value?.data?.firstOrNull()
                        // The first auto-ISM coordinate is saved only on geofence entry. It is
                        // null when no coordinates were loaded.
                        if(dug != null && isGeofenceEntry) {
                            saveAutoIsmSelectedAddress(dug = dug)
                        }
                        enterISM(isAutoIsm = isGeofenceEntry)
                    } else {
                        navigateToStorePickerBottomSheet()
                    }
                }
            }
            // Enter ISM when "isISMEnableFromStorePicker" is reported on the current back stack entry
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isISMEnableFromStorePicker")?.observe(viewLifecycleOwner) {
                if((parentFragment?.requireParentFragment() as? DashBoardFragment)?.currentShowingFragment is HomeFragment) {
                    // Record that ISM was entered from the checkout store picker before entering
                    // it.
                    UserPreferences(Settings.GetSingltone().appContext).setFromCheckoutStoreInISM(true)
                    enterISM(isAutoIsm = false)
                }
            }

            // zip pairs each "ismFlowExit" emission with one isOmniQuickStartCartShowing emission,
            // so analytics fire only once both have emitted. Collection is tied to the view
            // lifecycle and stops when the view is destroyed.
            view.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ismFlowExit")?.asFlow()?.zip(
                homeViewModel.isOmniQuickStartCartShowing.asFlow()
            ) { isIsmFlowExit, isOmniQuickStartCartShowing ->
                Pair(isIsmFlowExit, isOmniQuickStartCartShowing)
            }?.onEach {
                val isOmniQuickStartCartShowing = it.second
                val analyticsValueMap: HashMap<DataKeys, Any?> = HashMap()
                trackOrderCarouselImpressions(homeViewModel.isOrderCarouselShowing.value, analyticsValueMap)
                addOmniQuickStartCartImpressions(isOmniQuickStartCartShowing, analyticsValueMap)
                AnalyticsReporter.trackState(AnalyticsScreen.HOME_PAGE, analyticsValueMap)
            }?.launchIn(viewLifecycleOwner.lifecycleScope)
        }

    }

    fun navigateToStorePickUpForISM() {
        homeViewModel.setIsmIconClicked(true)
        // Only "In-Store" and "Pickup" enter ISM directly. Every other fulfillment goes through
        // the store picker.
        if (Utils.getFulfillment() != "In-Store" && Utils.getFulfillment() != "Pickup") {
            navigateToStorePickerBottomSheet()
        } else {
            enterISM(isAutoIsm = false)
        }
    }

    /**
     * Entry point from deep link
     */
    fun enterIsmFromCloudForWiDeepLink(storeId: String) {
        val context = Settings.GetSingltone().appContext
        if (UserUtils.shouldShowISMBottomSheet(context)) {
            // The deep link store id and flag are kept in Constants so they outlive this call.
            Constants.isFromCloudForWiEnterIsmDeepLink = true
            Constants.CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = storeId
            navigateToInStoreModeBottomSheet()
            isFirstTimeFromIsmDeepLink = true
        } else {
            isFirstTimeFromIsmDeepLink = false
            // The store is fetched either way. ISM is entered only when it is not already active.
            homeViewModel.getStoreByStoreId(storeId) { onStoreDetailsResponse(it, false) }
            if(!getUserPreferences().ismState) {
                enterISM(isAutoIsm = false)
            }
        }
    }

    fun enterIsmHomeFromMarComDeepLink() {
        homeViewModel.queueExecutor.queueJob {
            // A standalone Main scope is used, so this job is not cancelled along with the
            // fragment.
            CoroutineScope(Dispatchers.Main).launch {
                handleMarComDeepLink(this@HomeFragment)
            }
        }
    }

    fun fetchStoreByLocationForIsmDeeplink() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val lastLocation = fusedLocationClient.lastLocation
        // lastLocation yields null when no fix is known. Both that case and a failure fall back to
        // navigateToStorePickerOrEnterISM.
        lastLocation.addOnSuccessListener { location: Location? ->
            location.apply {
                if (location != null) {
                    currentLocation = location
                    homeViewModel.getAutoIsmHomeFromMarComLocation(location.latitude, location.longitude)
                } else {
                    // Fallback when no last known location is available
                    navigateToStorePickerOrEnterISM()
                }
            }
        }.addOnFailureListener {
            navigateToStorePickerOrEnterISM()
        }
    }

    fun navigateToStorePickerOrEnterISM() {
        // Only "In-Store" and "Pickup" open the picker. Other fulfillments just reset the deep
        // link state.
        when(Utils.getFulfillment()) {
            "In-Store", "Pickup" -> {
                navigateToStorePickerBottomSheet()
            }
        }
        // Runs for every fulfillment.
        resetISMDeepLinkPushSection()
    }

    /**
     * Both conditions must hold: the displayed fragment is this one, and it has not been hidden.
     */
    private fun isHomeFragmentVisible(): Boolean =
        com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(this.activity as BaseActivity?) is HomeFragment && !isFragmentHidden

    private fun initiateCrossBannerEditPopUp(bannerName: String?, orderNumber: String?) {
        // A null or empty banner name shows no pop-up.
        if (!bannerName.isNullOrEmpty()) {
            contextWithNullCheck(this) {
                crossBannerEditPopUpAction(bannerName, this@HomeFragment, orderNumber)
            }
        }
    }

}
