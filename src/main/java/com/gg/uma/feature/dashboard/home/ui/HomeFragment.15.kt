package com.gg.uma.feature.dashboard.home.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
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
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3
import com.gg.uma.feature.storenotavailable.ui.StoreNotAvailableBottomSheet
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(),
    OrderRescheduleClick,
    CrossBannerHandler, ISMEventListener, InStoreModeBottomSheet.OnISMBottomSheetClose, LocationOnboardingBottomSheet.SharedLocationListener,
    StoreNotAvailableBottomSheet.OnBottomSheetClickListener,
    BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener, LearnMoreBackgroundLocationPermissionFragment.LearnMoreBackNavigationListener, OnClick<Any>, IsmHomeFragment.IsmToHomeBridge,
    ProductListResultsListener, NavController.OnDestinationChangedListener, StickyBannerListener {

    private fun navigateToSignInToContinue() {
        findNavController().navigate(R.id.signInToContinueFragment)
    }


    private fun observeGlobalScreenNavigation(view: View) {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        homeViewModel.getScreenNavigationLiveDataObserver().observe(viewLifecycleOwner, observeGlobalScreenNavigationHandler(view, this))
    }

    fun navigateToLoginScreen(view: View?, bundle: Bundle? = null) {
        view?.navigateSafely(R.id.action_homeFragment_to_signInToContinueFragment, bundle)
    }

    private fun navToDealsFragment(addNavAnalytics: Boolean = false) {
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.apply {
            if (addNavAnalytics) {
                // The existing arguments are reused when present, so other keys survive and only
                // "NAV" is overwritten.
                val argsBundle = arguments ?: bundleOf()
                argsBundle.putString("NAV", "cta:home|carousel-see-all|deals-for-u")
                arguments = argsBundle
            }
            setScreenUiReset(0)
            setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    lateinit var homeViewModel: HomeViewModel
    var ismHomeFragment:IsmHomeFragment?=null
    private var isGeofenceEntry:Boolean = false
    /**
     * A null priorityZone counts as false. For example, (null, null) loads the initial zones,
     * while (null, true) calls fetchZonesData(null, true).
     */
    private fun fetchZoneData(zoneNumber: Int? = null, priorityZone:Boolean?=false) {
        // Without a zone number and no priority request, load the initial zones
        if (GeoExt.isNull(zoneNumber) && priorityZone!=true) homeViewModel.fetchInitialZones()
        else homeViewModel.fetchZonesData(zoneNumber, priorityZone)
    }

    internal fun navigateToStorePickerBottomSheet() {
        homeViewModel.setIsmHomeVisible(false)
        val bundle = homeViewModel.getStorePickupBundle(true)
        CoroutineScope(Dispatchers.Main).launch {
            // The view is read after the 100 ms delay, so navigation is skipped if the view is
            // gone by then.
            delay(100)
            view?.let {
                Navigation.findNavController(it)
                    .navigate(R.id.addressPreferencePickUpBottomSheet, bundle)
            }
        }
    }
    private var holidayAwarenessBottomSheet:InAppMsgBottomSheetFragmentV3?=null
    override fun navigateToLocationOnboarding() {
        // Outside in-store mode, or with the enhancement off, no sheet is shown and the flow is
        // completed at once.
        if(mainActivityViewModel?.isInISM == true && Utils.ismEnhancement()) {
            // A null holiday sheet counts as not visible, so it does not block the location sheet.
            if(homeViewModel.needToShowLocationOnBoardingSheet() && isScreenVisible() && !isInCheckoutBottomSheetScreen
                && holidayAwarenessBottomSheet?.isVisible != true) {
                val systemLocationService =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = systemLocationService .isProviderEnabled(LocationManager.GPS_PROVIDER)
                // The sheet is shown only when the GPS provider is off or neither location
                // permission is granted. Otherwise control falls through and the onboarding flow
                // is marked complete.
                if (!isGPSEnabled || !checkLocationPermissions()) {
                    val locationOnboardingBottomSheet = LocationOnboardingBottomSheet()
                    locationOnboardingBottomSheet.setupListener(this)


                    val backgroundLocationBottomSheet = LearnMoreBackgroundLocationPermissionFragment()
                    backgroundLocationBottomSheet.setupLearnMoreBackPressedListener(this)

                    Navigation.findNavController(requireView()).navigate(R.id.locationOnboardingBottomSheet)
                    // Returning here skips locationOnboardingFlowComplete, so the flow stays open
                    // while the sheet is up.
                    return
                }
            }
        }
        ismHomeFragment?.locationOnboardingFlowComplete()

    }

    override fun navigateToBackgroundLocationOnboarding(bottomSheetDelay:Long) {

        if(mainActivityViewModel?.isInISM == true && Utils.isOmniAutoPickPathEnabled(userPreferences?.getStoreId())) {
            if(homeViewModel.needToShowBackgroundLocationOnBoardingSheet()) {

                val systemLocationService =  requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGPSEnabled = systemLocationService .isProviderEnabled(LocationManager.GPS_PROVIDER)
                // Background location needs foreground access first. Without GPS or a granted
                // permission, the background step is skipped and its flow is completed.
                if (!isGPSEnabled || !checkLocationPermissions()) {
                    checkAndCompleteBackgroundLocationOnboardingTaskFlow()
                    return
                }

                val backgroundLocationBottomSheet = BackgroundLocationOnboardingBottomSheet()
                backgroundLocationBottomSheet.setupBackgroundLocationListener(this)



                LearnMoreBackgroundLocationPermissionFragment.setLearnMoreBackNavigationListener(this)

                CoroutineScope(Dispatchers.Main).launch {
                    homeFragmentBackgroundLocationDelay(bottomSheetDelay, this@HomeFragment)
                }
                // Returning here skips the completion call below; the delayed launch takes over
                // from this point.
                return
            }
        }
        checkAndCompleteBackgroundLocationOnboardingTaskFlow()
    }

    private fun checkLocationPermissions() : Boolean {
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarseLocationPermission = ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Either permission is enough, so a user who granted only approximate (coarse) location
        // counts as having location access.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
                coarseLocationPermission == PackageManager.PERMISSION_GRANTED

    }

    internal fun checkAndCompleteBackgroundLocationOnboardingTaskFlow() {
        ismHomeFragment?.backgroundLocationOnboardingFlowComplete()
    }

    internal fun navigateToInStoreModeBottomSheet() {
        isGeofenceEntry = false
        navigateToStorePickerOrEnterISM()
    }

    /**
     * Returns null when the fragment is detached or its context is not a MainActivity.
     */
    private fun getProductAdapter(): ProductAdapter? {
        context?.let {
            val mainActivity = it as? MainActivity
            mainActivity?.let { main ->
                return ProductAdapter(main.viewModel, main.productListener)
            }
        }
        return null
    }


    private fun shouldConsiderAsManualEntry(): Boolean {
        // A manual-entry preference wins. Otherwise entry is automatic only with location
        // permission, an enabled provider, and not coming from the checkout store. A null checkout
        // flag counts as false.
        return if(userPreferences.isManualEnterISM) true
        else !(PermissionUtils.hasLocationPermission(Settings.GetSingltone().getAppContext())
                && PermissionUtils.isDeviceLevelLocationProviderEnabled(Settings.GetSingltone().getAppContext())
                && !(userPreferences?.isFromCheckoutStoreInISM?:false))
    }

    companion object {
        /**
         * Held in the companion object, so the flag is shared by all HomeFragment instances and
         * outlives any single one.
         */
        private var isInCheckoutBottomSheetScreen:Boolean=false
    }
}
