/*
 * Walks a pickup customer through location and then notification permission, and then routes to an
 * in-store or parking-spot screen depending on the parent's pickup type. The view model publishes
 * click tags and location results as LiveData. The fragment observes these together with the
 * parent view model's status-update result. When location is refused, an ON_THE_WAY status update
 * is sent through the parent, tagged with the same share-location constant that the parent's
 * result observer filters on. showLocationToast records that location was granted and becomes the
 * first argument of the parking-spot navigation.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentSpeedUpYourPickupBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel

class SpeedUpYourPickupFragment : DugArrivalChildBaseFragmentV2() {

    private val args: SpeedUpYourPickupFragmentArgs by navArgs()

    /**
     * Built on first access, which happens in onCreate during trackState, so requireContext() is
     * already valid there. NONE skips locking, and every access shown comes from lifecycle
     * callbacks or LiveData observers.
     */
    private val viewModel: SpeedUpYourPickupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, SpeedUpYourPickupViewModel.Factory(requireContext())).get(
            SpeedUpYourPickupViewModel::class.java
        )
    }

    lateinit var binding: FragmentSpeedUpYourPickupBinding

    /**
     * Set to true when location is granted, either through the permission result or through a true
     * updateStatusWithLatLng emission. Nothing in this fragment resets it.
     */
    private var showLocationToast = false

    companion object {
        /**
         * Serves both as the ctaClickEvent of the ON_THE_WAY update and as the tag that
         * orderArrivedEventStatusUpdateSuccess emissions must carry to continue the flow.
         */
        private const val SHARE_LOCATION_CTA = "shareLocation"
        /**
         * Lets onRequestPermissionsResult tell the location prompt apart from the notification
         * prompt.
         */
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101
        private const val REQUEST_CODE_PERMISSION_NOTIFICATION = 102
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the screen-state analytics once per fragment creation, with navigation data built
        // from the parent's direct-landing type and the nav args.
        trackState(
            FulfillmentAnalyticsScreen.DUG_ARRIVAL_SPEED_UP_YOUR_PICKUP,
            viewModel.getSfNavData(parentViewModel.directLandingType, args.argNavCta, args.argDirectLanding)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSpeedUpYourPickupBinding.inflate(inflater, container, false)
        // Computed before the binding receives the view model, so the layout sees the rationale
        // state on its first bind.
        viewModel.showRationaleMessage =
            PermissionUtils.shouldShowRationaleMessage(
                activity as Activity,
                PermissionUtils.getLocationPermissions()
            )
        binding.viewModel = viewModel
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(getString(R.string.speed_up_uor_pickup))
        // Copies the parent's latest event-status data, which is null when the parent has none
        // yet.
        viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from device settings opened by
        // openSettingPage.
        viewModel.updateUI()
    }

    private fun addObservers() {
        // Clearing this owner's observers first means a repeated addObservers call for the same
        // view leaves one observer rather than two.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(viewLifecycleOwner) {
            // The emission is a pair: success flag first, then the CTA tag. Only successful
            // updates tagged shareLocation lead to the notification check.
            if (it.first && it.second == SHARE_LOCATION_CTA) {
                checkNotificationPermissionAndNavigateToTellUsYourParkingSpotScreen()
            }
        }
        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
            // Tags not listed here are ignored.
            when (it.tag) {
                "continue_without_sharing" -> navigateToScreenWithoutPermission()
                "share_location_settings" -> openSettingPage()
                "share_location" -> continueToShareLocation()
            }
        }
        viewModel.updateStatusWithLatLng.removeObservers(viewLifecycleOwner)
        viewModel.updateStatusWithLatLng.observe(viewLifecycleOwner) {
            // False emissions are ignored. The rationale flag is re-read because permission state
            // may have changed since the view was created. Without a rationale, the full share
            // flow runs: provider check, then permission request. With a rationale, a granted
            // permission goes to the notification check, and a missing one falls back to the
            // ON_THE_WAY update.
            if (it) {
                showLocationToast = it
                viewModel.showRationaleMessage =
                    PermissionUtils.shouldShowRationaleMessage(
                        activity as Activity,
                        PermissionUtils.getLocationPermissions()
                    )
                if (!viewModel.showRationaleMessage) {
                    continueToShareLocation()
                } else {
                    context?.let { context ->
                        when {
                            PermissionUtils.hasLocationPermission(context) -> {
                                checkNotificationPermissionAndNavigateToTellUsYourParkingSpotScreen()
                            }
                            else -> {
                                updateOrderStatusForOnTheWayEvent()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the settings navigation in the view model, then opens the app's device settings
     * through the base class.
     */
    private fun openSettingPage() {
        viewModel.navigateToSettingsPage()
        openAppDeviceSettingsScreen()
    }

    /**
     * When the device-level location provider is off, an alert and a modal-view event are shown
     * instead of a permission request. A null context, meaning the fragment is detached, does
     * nothing.
     */
    private fun continueToShareLocation() {
        context?.let {
            if (PermissionUtils.isDeviceLevelLocationProviderEnabled(it)) {
                checkForPermissions()
            } else {
                showAlertForDeviceLevelLocationNotEnabled()
                triggerAnalyticsForLocationPopup()
            }
        }
    }

    private fun checkForPermissions() {
        context?.let { context ->
            when {
                PermissionUtils.hasLocationPermission(context) -> {
                    checkNotificationPermissionAndNavigateToTellUsYourParkingSpotScreen()
                }
                else -> {
                    // Requesting the permission also logs the prompt as viewed.
                    getMissingLocationPermission()
                    triggerAnalyticsForLocationPopup()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PERMISSION_LOCATION -> {
                // Any location result clears navigateToSettings. A grant then sets the toast flag
                // and continues to notifications, and a refusal sends the ON_THE_WAY update. Each
                // path logs its own modal click.
                viewModel.navigateToSettings = false
                if (PermissionUtils.hasLocationPermission(requireContext())) {
                    showLocationToast = true
                    checkNotificationPermissionAndNavigateToTellUsYourParkingSpotScreen()
                    trackAction(action = "modalClick", modalLink = "dug-notification-share-your-location|allow-while-using")
                } else {
                    updateOrderStatusForOnTheWayEvent()
                    trackAction(action = "modalClick", modalLink = "dug-notification-share-your-location|dont-allow")
                }
            }
            REQUEST_CODE_PERMISSION_NOTIFICATION -> {
                // The notification grant result is not inspected, so navigation follows the pickup
                // type whether or not the user allowed it.
                if (parentViewModel.getPickupType() == "INSTORE") {
                    navigateToInStorePickUpScreen()
                } else {
                    navigateToTellUsYourParkingSpotScreen()
                }
            }
        }
    }

    /**
     * Branch order matters. Granted notifications navigate at once. Otherwise notifications are
     * requested only when location is granted. With neither granted, it navigates without
     * prompting. For example, pickup type "INSTORE", notifications off and location denied lead
     * straight to the in-store screen.
     */
    private fun checkNotificationPermissionAndNavigateToTellUsYourParkingSpotScreen() {
        context?.let { context ->
            when {
                PermissionUtils.isNotificationPermissionGranted(context) -> {
                    if (parentViewModel.getPickupType() == "INSTORE") {
                        navigateToInStorePickUpScreen()
                    } else {
                        navigateToTellUsYourParkingSpotScreen()
                    }
                }
                PermissionUtils.hasLocationPermission(context) -> {
                    PermissionUtils.requestPermissions(
                        this,
                        listOf(Manifest.permission.POST_NOTIFICATIONS),
                        REQUEST_CODE_PERMISSION_NOTIFICATION
                    )
                }
                parentViewModel.getPickupType() == "INSTORE" -> {
                    navigateToInStorePickUpScreen()
                }
                else -> {
                    navigateToTellUsYourParkingSpotScreen()
                }
            }
        }
    }

    private fun navigateToTellUsYourParkingSpotScreen() {
        // showLocationToast is passed first, followed by two nulls and false for the remaining
        // action arguments.
        SpeedUpYourPickupFragmentDirections.actionNavigateToParkByAPickupSign(showLocationToast, null, null,false)?.let {
            navigateSafely(this, it.actionId, it.arguments)
        }
    }

    private fun navigateToScreenWithoutPermission() {
        // Passes a fixed CTA link string as the share-ETA destination's argument, so that screen
        // knows the user skipped sharing.
        SpeedUpYourPickupFragmentDirections.actionNavigateToShareETA("cta:dug-notifications:speed-up-your-pickup|link|continue-without-sharing").let {
            navigateSafely(this, it.actionId, it.arguments)
        }
    }

    private fun navigateToInStorePickUpScreen() {
        SpeedUpYourPickupFragmentDirections.actionNavigateToInStorePickUp().let {
            navigateSafely(this, it.actionId, it.arguments)
        }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        // Progress is shown before the request. Because retryAction re-invokes this method, each
        // retry shows progress again and rebuilds the update data from getUpdateStatusData(null).
        parentViewModel.showProgress(true)
        parentViewModel.updateOrderEventStatus(
            retryEnabled = true,
            event = Event.ON_THE_WAY,
            ctaClickEvent = SHARE_LOCATION_CTA,
            updateStatusData = parentViewModel.getUpdateStatusData(null),
            // retried with the same request when the update fails
            retryAction = {
                updateOrderStatusForOnTheWayEvent()
            })
    }

    /**
     * Logged whenever the location permission prompt or the device-location alert is shown.
     */
    private fun triggerAnalyticsForLocationPopup() = trackAction(
        action = "modalView",
        modalLink = "dug-notification-share-your-location|view"
    )
}
