package com.gg.uma.feature.dashboard.home.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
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
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.location.InStoreAutoIsmWorkerManager
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment

@Suppress("LargeClass", "long")
class HomeFragment : BaseFragment(),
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
    NavController.OnDestinationChangedListener, ProductListResultsListener, StickyBannerListener {

    lateinit var homeViewModel: HomeViewModel

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * One-shot flag read and cleared by fetchLastLocation to allow a single retry.
     */
    private var forceFetchStoreLocation = false
    /**
     * Closest store from the latest auto ISM lookup.
     */
    private var dug: DugObject? = null
    private var isUserInGeofence = false
    var currentLocation: Location? = null
    /**
     * When true, the auto ISM observer shows the re-entry CTA only if a DUG order is active.
     */
    private var animateReentryCTA = true

    private fun observeAutoLocationISM() {
        val locationObserver =
            Observer<DataWrapper<List<DugObject>>> {
                if (it.isError) {
                    showReEntryCtaInGeofence()
                    handleSlocApiFailureForAutoIsm(
                        it.errorCode,
                        it.message
                    )
                    return@Observer
                }

                // When no closest store can be picked, nothing below runs, including starting the
                // polling work.
                val dug = getClosestDug(it) ?: return@Observer
                this.dug = dug
                isUserInGeofence = UserUtils.isIn100Meters(currentLocation, dug)

                // While the re-entry CTA is still meant to animate, it is shown here only when a
                // DUG order is active.
                if (!animateReentryCTA || activeDugOrder()){
                    showReEntryCtaInGeofence(isUserInGeofence)
                }

                AutoIsmEntryExitAppDTracker.instance?.slocApiCallComplete(true)

                if (isInIsm()) {
                    handleSlocApiSuccessForAutoIsmWhenInIsm(isUserInGeofence)
                } else {
                    // ISM is off.
                    // Check if customer has an active DUG order
                    if (activeDugOrder()) {
                        AutoIsmEntryExitAppDTracker.instance?.hasActiveDugOrder()
                        if (isBannerMismatch(dug.banner ?: "")) {
                            showReEntryCtaInGeofence()
                        }
                        // An active DUG order stops auto entry and skips starting the polling
                        // work.
                        return@Observer
                    } else if (!isUserInGeofence) {
                        AutoIsmEntryExitAppDTracker.instance?.userWithinGeofence(false)
                    } else {
                        if (isBannerMismatch(dug.banner ?: "")) {
                            (parentFragment?.requireParentFragment() as? DashBoardFragment)?.let { dashBoardFragment ->
                                if (dashBoardFragment.getCurrentShowingFragment() is HomeFragment) {
                                    AutoIsmEntryExitAppDTracker.instance?.userWithinGeofence(true)
                                    AutoIsmEntryExitAppDTracker.instance?.bannerMismatched()
                                    getMismatchBannerAlertDialog(dug)
                                    showReEntryCtaInGeofence()
                                    // A banner mismatch while Home is the visible tab shows the
                                    // alert instead of entering ISM, and skips polling.
                                    return@Observer
                                }
                            }
                        }

                        AutoIsmEntryExitAppDTracker.instance?.userWithinGeofence(true)

                        enterIsmWithDug(dug, true)
                    }
                }

                // Reached only after auto entry, a geofence miss, an in-ISM check, or a mismatch
                // shown while Home is not the visible tab.
                context?.let { pollingContext ->
                    InStoreAutoIsmWorkerManager.startWork(
                        pollingContext,
                        dug,
                        getPollingIntervalInMinutes(pollingContext)
                    )
                }
            }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // must be registered after the view exists.
        homeViewModel.getAutoIsmCoordinatesLiveData().observe(
            viewLifecycleOwner,
            locationObserver
        )
    }

    private fun handleSlocApiSuccessForAutoIsmWhenInIsm(isUserInGeofence: Boolean) {
        val appDynamics = AutoIsmEntryExitAppDTracker.instance
        if (isUserInGeofence) {
            appDynamics?.userWithinGeofence(true)

            // Entry results are reported only when the tracker's initial ISM state is false.
            if (appDynamics != null && !appDynamics.getInitialIsmState()) {
                if (isInIsmThroughManualEntry()) {
                    appDynamics.userOnIsmWithManualEntry()
                } else {
                    appDynamics.autoIsmOperationSuccess(true)
                }
            }
        } else {
            // Leaving the geofence exits ISM only for an automatic entry; a manual entry stays in
            // ISM.
            if (isInIsmThroughManualEntry()) {
                appDynamics?.userWithinGeofence(false)
                appDynamics?.userOnIsmWithManualEntry()
            } else {
                appDynamics?.userWithinGeofence(false)
                exitISM()
            }
        }
    }

    private fun handleSlocApiFailureForAutoIsm(errorCode: String, message: String) {
        // Only exit ISM if not initiated through manual entry
        val appDynamics = AutoIsmEntryExitAppDTracker.instance
        // Only NO_STORES_FOUND can end ISM; any other error is just reported with its message.
        if (errorCode.equals("NO_STORES_FOUND", true)) {
            if (isInIsm()) {
                // A manual entry keeps ISM on even when no store is found.
                if (isInIsmThroughManualEntry()) {
                    // if in ISM through manual entry then don't exit ISM
                    appDynamics?.userOnIsmWithManualEntry()
                } else {
                    appDynamics?.slocApiCallComplete(true)
                    appDynamics?.userWithinGeofence(false)
                    exitISM()
                }
            } else {
                appDynamics?.slocApiCallComplete(false, errorCode)
            }
        } else {
            appDynamics?.slocApiCallComplete(false, message)
        }
    }

    /**
     * Values below 15 are raised to 15, e.g. a stored 5 gives 15 and a stored 30 stays 30.
     */
    private fun getPollingIntervalInMinutes(context: Context): Long =
        AEMSupportPreferences
            .getInstance(context)
            .pollingDurationIntervalInMinutes
            .coerceAtLeast(15L)

    private fun observeNearestStore() {
        val ismNearestStoreLiveData = homeViewModel.getNearestStoreLiveData()
        val nearestStoreObserver =
            Observer<DataWrapper<List<DugObject>>> {
                getClosestDug(it)?.let { dug ->
                    if (UserUtils.isIn100Meters(currentLocation, dug)) {
                        checkGeoNotificationThresholdAndMakeAPICall()
                    }
                }
            }
        ismNearestStoreLiveData.observe(
            this.viewLifecycleOwner,
            nearestStoreObserver
        )
    }

    private fun saveAutoIsmSelectedAddress(dug: DugObject) {
        homeViewModel.saveSelectedIsmAddress(
            dug.roNo,
            dug.banner,
            dug.zipCode,
            formatSelectedAddressIsm(dug),
            dugObject = dug
        )
    }

    private fun checkAndSaveAutoIsmSelectedAddress(dug: DugObject) {
        if (dug.roName != homeViewModel.getCurrentStoreId() || Util.getDeliveryTypePreferences().selectedDeliveryPreferenceType != 3) {
            saveAutoIsmSelectedAddress(dug)
        }
    }

    /**
     * Enters ISM from an MTO deeplink and looks up the store for the last known location,
     * falling back to the deeplink store id when no location is available.
     */
    private fun enterIsmFromMtoDeeplink(storeId: String) {
        // Cleared first so this entry is not treated as coming from checkout.
        getUserPreferences().setFromCheckoutStoreInISM(false)
        if (!isInIsm()) {
            // Not an auto ISM entry
            enterISM(false)
        }
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (checkLocationPermissions() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity() as Activity)
            // Permissions are checked again before lastLocation, which needs a granted location
            // permission.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                getStoreByMtoDeeplinkStoreId(storeId)
            } else {
                fusedLocationClient.lastLocation.addOnSuccessListener {
                    it?.let { location ->
                        currentLocation = location
                        homeViewModel.getAutoIsmMtoLocation(
                            location.latitude,
                            location.longitude
                        )
                    } ?: run {
                        getStoreByMtoDeeplinkStoreId(storeId)
                    }
                }.addOnFailureListener {
                    getStoreByMtoDeeplinkStoreId(storeId)
                }
            }
        } else {
            // Missing permission or GPS being off also falls back to the deeplink store id.
            getStoreByMtoDeeplinkStoreId(storeId)
        }
    }

    private fun observeIsmMtoStoreAddress() {
        val ismStoreAddressLiveData = homeViewModel.getAutoIsmMtoLiveData()
        val ismStoreAddressObserver =
            Observer<DataWrapper<List<DugObject>>> {
                getClosestDug(it)?.let { dug ->
                    if (!isBannerMismatch(dug.banner ?: "") && UserUtils.isIn100Meters(currentLocation, dug)) {
                        saveAutoIsmSelectedAddress(dug)
                        navigateToMtoFragment(dug.roNo)
                        return@Observer
                    }
                }
                getStoreByMtoDeeplinkStoreId(
                    arguments?.getString("storeid") ?: getUserPreferences().getMtoHomeStoreId()
                )
            }
        ismStoreAddressLiveData.observe(
            this.viewLifecycleOwner,
            ismStoreAddressObserver
        )
    }

    /**
     * Fetches the last known location when location permission is granted and GPS is enabled.
     */
    private fun fetchStoreOnSharedLocation() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (checkLocationPermissions() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity() as Activity)
            fetchLastLocation(
                fusedLocationClient
            )
        }
    }

    private fun fetchLastLocation(
        fusedLocationClient: FusedLocationProviderClient
    ) {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            // The flag is read into a local and cleared before the async call, so a forced fetch
            // retries at most once: the recursive call sees false and does not retry again.
            var isRetry = forceFetchStoreLocation
            forceFetchStoreLocation = false
            fusedLocationClient.lastLocation.addOnSuccessListener {
                it?.let { location ->
                    currentLocation = location
                    // The lookup goes through the view model's job queue instead of being called
                    // directly.
                    homeViewModel.queueExecutor.queueJob {
                        homeViewModel.getAutoIsmLocation(
                            location.latitude,
                            location.longitude
                        )
                    }
                } ?: run {
                    // Retry once when a forced fetch returns no location
                    if (isRetry) {
                        // Cleared so that a later callback on this same closure cannot start a
                        // second retry.
                        isRetry = false
                        fetchLastLocation(
                            fusedLocationClient = fusedLocationClient
                        )
                    }
                }
            }
        }
    }

}
