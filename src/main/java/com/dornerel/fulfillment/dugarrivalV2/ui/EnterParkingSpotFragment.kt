/*
 * Drives the parking-spot step of the arrival flow. The view model gets the parent's order event
 * status response, builds the spot list from it and supplies the title and analytics data. Tapping
 * a spot stores its value and enables Continue. Continue sends an ARRIVED status update through
 * the parent view model, and the parent's success LiveData then moves on to either the saved-car
 * or the car-selection screen. A geofence pickup signal can leave this screen at any time for one
 * of two pickup screens.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentEnterParkingSpotBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.adapter.ParkingSpotItemListener
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.EnterParkingSpotViewModel
import com.dornerel.fulfillment.geofence.GeoHelper

class EnterParkingSpotFragment : DugArrivalChildBaseFragmentV2(), ParkingSpotItemListener {

    lateinit var binding: FragmentEnterParkingSpotBinding

    /**
     * Created on first access without thread synchronization, so that first access must happen on
     * the main thread once the fragment is attached, because requireContext throws otherwise;
     * onCreateView is the first caller.
     */
    private val viewModel: EnterParkingSpotViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, EnterParkingSpotViewModel.Factory(requireContext())).get(EnterParkingSpotViewModel::class.java)
    }
    private val args: EnterParkingSpotFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout gets both the view model and this fragment as its listener, so taps on spot
        // items in the layout arrive in onItemClick.
        binding = FragmentEnterParkingSpotBinding.inflate(inflater, container, false).apply {
            viewModel = this@EnterParkingSpotFragment.viewModel
            listener = this@EnterParkingSpotFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The response must be assigned before setParkingSpotsData, which builds its data from it;
        // it is null when the parent has not loaded a response yet.
        viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
        viewModel.setParkingSpotsData()
        parentViewModel.setTitle(viewModel.getScreenTitle())
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_ENTER_PARKING_SPOT_NUMBER, viewModel.getSfNavData(parentViewModel.directLandingType, args.argNavCta, args.argDirectLanding), listOf(viewModel.getAnalyticsUserMessage()))
        addObservers()
        addGeoFenceObservers()
    }

    private fun addGeoFenceObservers() {
        // Drops any observer this view lifecycle already registered, so a repeated call still
        // leaves exactly one.
        GeoHelper.isOrderPickedUp.removeObservers(viewLifecycleOwner)
        GeoHelper.isOrderPickedUp.observe(viewLifecycleOwner) {
            if(it) {
                // A false emission does nothing; a true one goes to the error screen when the
                // pickup came from a notification, otherwise to the picked-up screen.
                if(GeoHelper.isOrderPickedUpFromNotification) {
                    navigateSafely(EnterParkingSpotFragmentDirections.actionNavigateToDugPickupErrorFragment().actionId)
                } else {
                    navigateSafely(EnterParkingSpotFragmentDirections.actionNavigateToOrderPickedUpFragment().actionId)
                }
            }
        }
    }

    private fun addObservers() {
        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(viewLifecycleOwner) { updateToSuccess ->
            if (updateToSuccess.first && updateToSuccess.second.equals
                    ("parking_spot_continue", ignoreCase = true)) {
                // Both branches pass the same CTA string, a tracking string made from the spot
                // value (for spot "12" it is "dug-parking-spot|12") and the raw value; only the
                // destination differs.
                if (parentViewModel.isPreselectedVehicleAvailable()) {
                    val parkingSpotValue = viewModel.parkingSpotValue
                    val directions = EnterParkingSpotFragmentDirections.actionNavigateSavedCarFragment(
                        "cta:dug-notifications:enter-parking-spot-number|button|continue",
                        "dug-parking-spot|" + viewModel.parkingSpotValue,
                        parkingSpotValue, null)
                    navigateSafely(directions.actionId, directions.arguments)
                } else {
                    val parkingSpotValue = viewModel.parkingSpotValue
                    val directions = EnterParkingSpotFragmentDirections.actionNavigateToCarSelectionFragment(
                        "cta:dug-notifications:enter-parking-spot-number|button|continue",
                        "dug-parking-spot|" + viewModel.parkingSpotValue,
                        parkingSpotValue, null)
                    navigateSafely(directions.actionId, directions.arguments)
                }
            }
        }

        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
            // Tags other than these two are ignored.
            when (it.tag) {
                "parking_spot_continue" -> updateOrderStatusForParkingSpotEvent()
                "could_not_find_spot" -> {
                    val directions = EnterParkingSpotFragmentDirections.actionNavigateToDescribeYourLocation("cta:dug-notifications:enter-parking-spot-number|link|cant-find-a-spot")
                    navigateSafely(directions.actionId, directions.arguments)
                }
            }
        }
    }

    private fun updateOrderStatusForParkingSpotEvent() {
        // Progress is shown before the request, and the tag passed here is the one the success
        // observer above checks before navigating.
        parentViewModel.showProgress(true)
        parentViewModel.updateOrderEventStatus(
            true, Event.ARRIVED,
            "parking_spot_continue",
            viewModel.getUpdateStatusDataForParkingSpotEvent(viewModel.parkingSpotValue)
        ) {
            // Retry callback re-sends the same status update
            updateOrderStatusForParkingSpotEvent()
        }
    }

    override fun onItemClick(parkingSpotNumber: ParkingSpotItem?) {
        // A null item or a null selectedSpot leaves both the stored value and the Continue button
        // state unchanged.
        parkingSpotNumber?.selectedSpot?.let {
            viewModel.parkingSpotValue  = it
            viewModel.continueButtonEnabled = true
        }
    }

}
