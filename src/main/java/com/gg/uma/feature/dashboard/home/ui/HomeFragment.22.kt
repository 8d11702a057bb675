package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.ism.InStoreModeBottomSheet
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker
import com.gg.uma.feature.ism.ui.IsmHomeFragment
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet
import com.gg.uma.feature.locationonboarding.ui.LocationOnboardingBottomSheet
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

    // Declare binding as nullable
    private var binding: FragmentHomeBinding? = null

    private lateinit var homeViewModel: HomeViewModel
    private var dealTooltip: TooltipPopup? = null
    private var tooltip: TooltipPopup? = null
    private var forceFetchStoreLocation: Boolean = false

    /**
     * This decides whether an AEM config update fetches zones or clears the screen name.
     */
    private var isFragmentHidden: Boolean = false
    private var currentLocation: Location? = null

    private fun observeAemConfigData() {
        getMainActivityViewModel().getAemParityConfigLiveData()
            .observe(viewLifecycleOwner) { value ->
                val homeConfigData = value.getConfigurations()
                homeViewModel.updateAemParityConfig(homeConfigData?.getHome())
                refreshPriorityBanner()
                // A hidden fragment does not fetch zones. It clears the shared screen name
                // instead.
                if (!isFragmentHidden) {
                    fetchZoneData()
                } else {
                    Utils.screenName = null
                }
            }
    }

    private fun refreshPriorityBanner() {
        // Nothing happens while the screen is not visible. Otherwise the banner is cleared and
        // zone data is fetched with force.
        if(isScreenVisible())
        {
            addPriorityBanner(null)
            fetchZoneData(isForceFetch = true)
        }
    }

    private fun observeMyKitchenData() {
        homeViewModel.myKitchenDataList.observe(viewLifecycleOwner) {
            homeViewModel.updateMyKitchenData(it)
        }
    }

    private fun observeConfigUpdateData() {
        getMainActivityViewModel().configUpdatedLiveData.observe(viewLifecycleOwner) {
            homeViewModel.getGreetingMessage()
        }
    }
    private fun refreshTooltip() {
        tooltip?.let { tipData ->
            if(tipData.getCurrentTooltipIndex() == 0
                && tipData.isShowing(false)) {
                tipData.removeTooltipView()
                tipData.resume()
            }

        }
    }

    private fun setOnAemBannerLoadListeners() {

        binding?.aemPriorityBanner?.setOnImageLoad {
            refreshTooltip()
        }
    }

    private fun launchRescheduleExpireFragment() {
        (requireActivity() as MainActivity).launchRescheduleExpireFragmentFromUMA()
    }

    private fun observeGoogleSponsoredLiveData(){
        homeViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner){
            // Ad impressions are checked only when the tracker reports an update and the screen is
            // visible.
            if(it && isScreenVisible()){
                binding?.rvHome?.checkGoogleAdViewImpressions(
                    googleAdImpressionCallback()
                )
            }
        }
    }

    private fun checkPushForFlashReminder() {
        if(getMainActivityViewModel().getCheckPushFlashReminder()){
            (activity as? MainActivity)?.let {mainActivity ->
                Handler(Looper.getMainLooper()).postDelayed({
                    mainActivity.launchCartFragment(false)
                    getMainActivityViewModel().setCheckPushFlashReminder(false)
                }, 300)
            }
        }
    }

    private fun clipDealForTooltip(view: View){
        val canShowTooltip = UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().getAppContext())
        if (canShowTooltip){
            // The method returns without a tooltip if the view is not a ConstraintLayout or has no
            // eligible-products anchor. Any earlier dealTooltip is kept.
            val buttonLayout: ConstraintLayout = view as? ConstraintLayout ?:return
            val anchor = buttonLayout.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)?:return
            dealTooltip = TooltipUtil.createTooltip(
                requireActivity(),
                anchor,
                selectListener = {
                    Util.addFocusToClippedDealView(getClippedDealDataForAda()?.first, getClippedDealDataForAda()?.second)
                    UserUtils.disableClipDealsTip(requireContext())
                }
            )
        }
    }

    private fun getIsmEnhancement() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Store fetching needs ISM state on, the GPS provider enabled and location permission.
        // Otherwise positioning is stopped, but only for stores with background positioning
        // enabled.
        if (getUserPreferences().getIsmState() && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER) && checkLocationPermissions())
        {
            // Because `or` evaluates every operand, all four checks always run. The else-if is
            // reached only when isFromCheckoutStoreInISM() is true, so there background
            // positioning for the store decides.
            if(Utils.ismEnhancement() or !getUserPreferences().isFromCheckoutStoreInISM() or forceFetchStoreLocation or Constants.isFromWayFinderFragment){// Check for ISM enhancement
                fetchStoreOnSharedLocation()
            }else if (getUserPreferences().isFromCheckoutStoreInISM() and Utils.isBackgroundPositioningEnabled(getUserPreferences().getStoreId())){
                fetchStoreOnSharedLocation()
            }
        } else {
            if(Utils.isBackgroundPositioningEnabled(getUserPreferences().getStoreId())){
                getMainActivityViewModel().stopPositioning()
            }
        }
    }
    /**
     * This is reassigned with a new client on every location request and must be set before use.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private fun performAutoIsmOperations() {
        AutoIsmEntryExitAppDTracker.create(getUserPreferences().getIsmState())
        // Auto ISM is skipped when the user is out of ISM with an active DUG order and the
        // re-entry CTA flag is off. The tracker records that reason before returning.
        if(!getUserPreferences().getIsmState() && activeDugOrder() && !UtilFeatureFlagRetriever.omniLpReentryCta()){
            AutoIsmEntryExitAppDTracker.getInstance()?.hasActiveDugOrder()
            return
        }
        // Either fine or coarse permission is enough. The tracker records a denial only when both
        // are missing.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AutoIsmEntryExitAppDTracker.getInstance()?.locationPermissionGranted(false)
            return
        }
        AutoIsmEntryExitAppDTracker.getInstance()?.locationPermissionGranted(true)
        // The coroutine only obtains the client and registers listeners. The Task listeners
        // themselves run on the main thread. A null last location and a failed request both record
        // locationAcquired(false).
        CoroutineScope(Dispatchers.IO).launch {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                            performAutoIsmLocationCallback(location)
                    } else {
                        AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(false)
                    }
                }
                .addOnFailureListener {
                    AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(false)
                }
        }
    }

    private fun getNearestStoreCurrentLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Without either permission this returns silently. A null location is also ignored, so
        // currentLocation keeps its previous value and no store lookup is made.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        fusedLocationClient.lastLocation
            .addOnSuccessListener { location : Location? ->
                if (location != null) {
                    currentLocation = location
                    homeViewModel.getNearestStoreLocation(location.latitude,location.longitude)
                }
            }
    }

    private fun checkGeoNotificationThresholdAndMakeAPICall(){
        // The geo promotional notification is sent only once the threshold of days since the last
        // call has passed.
        val canMakeApiCall = DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(context)
        if(canMakeApiCall){
            sendIsmGeoPromotionalNotification()
        }
    }
}
