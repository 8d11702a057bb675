package com.gg.uma.feature.dashboard.home.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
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
import com.dornerel.coreui.util.Banners
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.navigation.NavController

class HomeFragment : BaseFragment(), OrderRescheduleClick,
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
    ProductListResultsListener, StickyBannerListener {
    lateinit var homeViewModel: HomeViewModel
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var isUserInGeofence: Boolean = false
    private var dugObjectToCallVerifyAndStartPositioning: DugObject? = null
    private var binding: FragmentHomeBinding? = null
    private var dug: DugObject? = null
    private var currentLocation: Location? = null
    private var ismHomeFragment: IsmHomeFragment? = null

    private fun observeIsmEnhancementStoreAddress() {
        // When entered from the checkout store and not from Wayfinder, this only stops positioning
        // if the user is outside 100 m of the closest store. ISM entry and store switching run
        // only on the other branch.
        homeViewModel.autoIsmEnhancementLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            if (!Constants.isFromWayFinderFragment && userPreferences.isFromCheckoutStoreInISM) {
                getClosestDug(dataWrapper)?.let {
                    if (!UserUtils.isIn100Meters(currentLocation, it)) {
                        mainActivityViewModel.stopPositioning()
                    }
                }
            } else {
                // The Wayfinder flag is used once. Clearing it here, along with the manual-entry
                // and checkout flags, sends later emissions down the normal path.
                if (Constants.isFromWayFinderFragment) {
                    Constants.isFromWayFinderFragment = false
                    userPreferences.isManualEnterISM = false
                    userPreferences.isFromCheckoutStoreInISM = false
                }
                if (dataWrapper.isSuccess) {
                    dataWrapper.getData().firstOrNull()?.let { dug ->
                        stopPositioning(dug.roNo)
                        if (!UserUtils.isIn100Meters(currentLocation, dug)) {
                            mainActivityViewModel.stopPositioning()
                        } else if (homeViewModel.currentStoreId != dug.roNo) {
                            // A null banner is compared as an empty string.
                            if (isBannerMismatch(dug.banner ?: "")) {
                                mainActivityViewModel.stopPositioning()
                                getMismatchBannerAlertDialogWithCheckBox(dug)
                            } else {
                                saveAutoIsmSelectedAddress(dug)
                                showReEntryCtaInGeofence(true)
                                enterISM(true)
                            }
                        } else {
                            showReEntryCtaInGeofence(true)
                            // Background positioning is not started when ISM was entered from the
                            // checkout store.
                            if (!userPreferences.isFromCheckoutStoreInISM) {
                                verifyAndStartBackgroundPositioning(dug)
                            }

                            // Only the first qualifying store is kept. Later emissions never
                            // overwrite a non-null dug.
                            if (UtilFeatureFlagRetriever.omniLpReentryCta()
                                && GeoExt.isNull(this.dug) && getClosestDug(dataWrapper) != null) {
                                this.dug = dug
                            }
                        }
                    }
                } else {
                    // A failed lookup stops positioning and prompts that the store is unavailable.
                    mainActivityViewModel.stopPositioning()
                    showStoreNotAvailablePrompt(dataWrapper)
                }
            }
        }
    }

    private fun showReEntryCtaInGeofence(
        userIsInGeofence: Boolean = false
    ) {

        // With the flag off, neither the geofence state nor the shimmer view changes.
        if (UtilFeatureFlagRetriever.omniLpReentryCta()) {
            this.isUserInGeofence = userIsInGeofence
            homeViewModel._showShimmerView.value = false
        }
    }

    private fun getClosestDug(dataWrapper: DataWrapper<List<DugObject>>): DugObject? {
       // Returns null on failure or an empty list, otherwise the first entry.
       return if (dataWrapper.isSuccess)
           dataWrapper.getData().firstOrNull() else null
    }

    private fun stopPositioning(currentStoreId: String) {
        if (UtilFeatureFlagRetriever.omniPickPathEnabled() && !UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
            mainActivityViewModel.checkAndStopPositioning(currentStoreId)
        }
    }

    private fun observeNewAddressSelected() {
        homeViewModel.isNewAddressSelected.observe(viewLifecycleOwner) { storeId ->
            onNewAddressSelected(storeId!!)
        }
    }

    private fun verifyAndStartBackgroundPositioning(dugObject: DugObject) {
        AnalyticsModuleHelper.reportMetricValue("Verify and start background positioning", 1)
        LogAdapter.debug("Verify and start background positioning", "", true)
        // Cleared first so a pending store is held only while the current store's details are
        // still missing. Each call replaces the previous pending store.
        dugObjectToCallVerifyAndStartPositioning = null
        if (!isStoreDetailsResponseForStore(homeViewModel.currentStoreId)) {
            // Remembered until the store details for the current store are available
            dugObjectToCallVerifyAndStartPositioning = dugObject
        } else if (!homeViewModel.shouldStartPositioning()) {
            logPositioningNotStarted("Store not eligible for wayfinder")
            mainActivityViewModel.stopPositioning()
        } else {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!isGpsEnabled) {
                logPositioningNotStarted("GPS disabled")
                mainActivityViewModel.stopPositioning()
            } else {
                fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                // Positioning goes ahead if either fine or coarse location is granted.
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    logPositioningNotStarted("Location permission denied")
                    mainActivityViewModel.stopPositioning()
                } else {
                    // A null location or a failed lookup is only logged. Unlike the other exits,
                    // positioning is not stopped here.
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location ->
                            if (location != null) {
                                currentLocation = location
                                // Within 100 m of the store counts as inside its geofence.
                                if (UserUtils.isIn100Meters(currentLocation, dugObject)) {
                                    // Reset the manual entry flag since the user is inside the store geofence
                                    userPreferences.isManualEnterISM = false
                                    performWayFinderOperations(dugObject)
                                } else {
                                    logPositioningNotStarted("User not within geofence")
                                    mainActivityViewModel.stopPositioning()
                                }
                            } else {
                                logPositioningNotStarted("Location could not be fetched")
                            }
                        }.addOnFailureListener {
                            logPositioningNotStarted("Location could not be fetched")
                        }
                }
            }
        }
    }

    private fun logPositioningNotStarted(reason: String) {
        LogAdapter.debug(
            "Wayfinder Background Walk to Lock Did not Start",
            reason,
            true
        )
        // The reason is part of the metric name, so each reason is reported as a separate metric.
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Background Walk to Lock Did not Start $reason", 1)
    }

    private fun isStoreDetailsResponseForStore(storeId: String): Boolean {
        // This is true only when the saved store-details response belongs to this store id.
        return DeliveryTypePreferences.getDeliveryTypePreferences().storeIdFromStoreDetailsResponse == storeId
    }

    private fun onNewAddressSelected(storeId: String) {
        // When the flags for this store are stale, the refresh waits for the fetch. It is posted
        // to the UI thread whether or not the fetch succeeded.
        if (storeId.isNotNullOrEmpty() && UtilFeatureFlagRetriever.areFeatureFlagsStale(storeId)) {
            (activity as? MainActivity)?.fetchFeatureFlags { success ->
                if (success!!) onFeatureFlagsRefreshedOnIsm()
                (activity as? MainActivity)?.runOnUiThread { refreshOnNewAddressSelected(storeId) }
            }
        } else {
            refreshOnNewAddressSelected(storeId)
        }
    }

    private fun refreshOnNewAddressSelected(storeId: String) {
        // This only refreshes while in ISM with a saved ISM address. Otherwise a new address
        // leaves the home screen as is.
        if (isInIsm() && DeliveryTypePreferences.getDeliveryTypePreferences()
                .savedIsmAddress.isNotNullOrEmpty()) {
            binding?.rvHome?.adapter?.notifyDataSetChanged()
            Constants.updateNewStoreAddress = true
            homeViewModel.fetchDataForHomeScreen(storeId = storeId)
            homeViewModel.fetchClippedDealsData()
        }
    }

    private fun observeEnterIsmHomeFromMarComDeepLink() {
        homeViewModel.autoIsmHomeFromMarComDeepLinkLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            val dugObject = getClosestDug(dataWrapper)

            if (dugObject != null) {
                // Already in ISM, so this updates the saved store and refreshes in place instead
                // of re-entering.
                if (isInIsm()) {
                    homeViewModel.saveSelectedIsmAddress(
                        dugObject.roNo,
                        dugObject.banner,
                        dugObject.zipCode,
                        formatSelectedAddressIsm(dugObject),
                        dugObject = dugObject
                    )
                    ismHomeFragment?.refreshIsmHome()
                } else {
                    // A different banner or being outside the 100 m geofence sends the user to the
                    // store picker.
                    if (isBannerMismatch(dugObject.banner ?: "") ||
                        !UserUtils.isIn100Meters(currentLocation, dugObject)) {
                        navigateToStorePickerOrEnterISM()
                    } else {
                        // User in the Geofence and same banner, we will enter ISM for him
                        enterISM(false)
                        saveAutoIsmSelectedAddress(dugObject)
                    }

                }

                // The deep-link state is reset only when a store was found. With no store it stays
                // set.
                resetISMDeepLinkPushSection()
            } else {
                navigateToStorePickerOrEnterISM()
            }
        }

    }

    private fun sendIsmGeoPromotionalNotification() {
        homeViewModel.sendRequestIsmGeoPromotionNotification()
    }

    /**
     * All whitespace is stripped before the case-insensitive compare, so "Ab Cd" and "abcd" match.
     * If findByBannerName yields null, the result counts as a mismatch.
     */
    private fun isBannerMismatch(newBanner: String): Boolean {
        // Compare banner names with all whitespace removed
        val currentSelectedBanner: String =
            BannerUtils.getString(
                Banners.currentBanner.bannerName
            ).filterNot { it.isWhitespace() }
        val tempClosestDugBanner: String = newBanner.filterNot { it.isWhitespace() }
        return !currentSelectedBanner.equals(
            Banners.findByBannerName(tempClosestDugBanner), ignoreCase = true
        )
    }

    private fun formatSelectedAddressIsm(dugObject: DugObject): String {
        // Produces "<address2>, <city>, <state> <zipCode>", with no comma before the zip code.
        return "${dugObject.address2}, ${dugObject.city}, ${dugObject.state} ${dugObject.zipCode}"
    }
}
