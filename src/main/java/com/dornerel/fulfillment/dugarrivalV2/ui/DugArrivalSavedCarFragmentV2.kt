/*
 * Shows a prefilled vehicle while an order is arriving and lets the user either confirm it or go
 * change it. A fragment-scoped view model feeds the bound layout and emits tagged click actions.
 * The shared parentViewModel supplies the order response, the selected vehicle and color, and the
 * arrival status update. A confirm click first sends an ARRIVED status update through
 * parentViewModel, and only the success signal tagged "confirm_selected_vehicle" moves on to the
 * next screen. An update click goes straight to vehicle selection. Outside the in-store flow it
 * also posts a ShutDown location state on attach and watches the shared pickup state to leave once
 * the order is picked up.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2SavedCarBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class DugArrivalSavedCarFragmentV2 : DugArrivalChildBaseFragmentV2() {

    private lateinit var binding: FragmentDugArrivalV2SavedCarBinding

    // ViewModel with factory
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access, which is in onCreateView, so the context handed to the data
        // mapper is read after attach. NONE skips locking, which holds because every access comes
        // from main-thread lifecycle callbacks or observers.
        ViewModelProvider(
            this, DugArrivalSavedCarViewModelV2.Factory(
                VehicleSelectionUseCaseImpl(VehicleSelectionDataMapper(context))
            )
        ).get(DugArrivalSavedCarViewModelV2::class.java)
    }

    /**
     * Read lazily from the fragment's arguments through
     * DugArrivalSavedCarFragmentV2Args.fromBundle, so any of its four fields may be null.
     */
    private val args: DugArrivalSavedCarFragmentV2Args by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach outside the in-store flow. It marks the user as already prompted in
        // the geofence preferences and posts ShutDown; postValue delivers the value later on the
        // main thread, not during this call.
        if (!parentViewModel.isDugArrivalInStoreFlow()) {
            val geoFenceRepository =
                GeoFenceRepository.init(context)
            geoFenceRepository.geoPrefs.userPrompted = true
            GeoHelper.locationState.postValue(LocationState.ShutDown)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen view once per fragment creation. A null argAnalyticsMessage still
        // goes into the list as a null entry.
        trackState(
            FulfillmentAnalyticsScreen.DUG_ARRIVAL_TELL_US_ABOUT_YOUR_VEHICLE,
            args.argNavCta,
            listOf("dug-car-details-state|car-prefilled", args.argAnalyticsMessage)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDugArrivalV2SavedCarBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@DugArrivalSavedCarFragmentV2.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentViewModel.setTitle(getString(R.string.car_selection_title))
        // A missing parent response sets a null response. The cast is unchecked and assumes
        // the wrapper holds a DugArrivalResponse.
        viewModel.response = (parentViewModel.orderEventStatusResponse.value as DataWrapper<DugArrivalResponse>?)?.data
        addObserver()
        // Uses the same in-store check as onAttach, so pickup state only moves the user away when
        // location handling was active.
        if (!parentViewModel.isDugArrivalInStoreFlow()) {
            addGeoFenceObservers()
        }
    }

    private fun addObserver() {
        // remove earlier observers so they are not registered twice
        viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
        // Tags other than the two handled here are ignored. A confirm click does not navigate by
        // itself; it only sends the status update and waits for the success observer below.
        viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
            when (it.tag) {
                "confirm_selected_vehicle" -> {
                    updateOrderStatusForVehicleSelection()
                }

                "update_selected_vehicle" -> {
                    navigateToNextScreen("update_selected_vehicle")
                }
            }
        }

        parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
        // The pair holds a success flag and the tag of the request. Both must match, so a failed
        // update or a success reported under another tag leaves the user on this screen.
        parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(viewLifecycleOwner) {
            if (it.first && it.second == "confirm_selected_vehicle") {
                navigateToNextScreen("confirm_selected_vehicle")
            }
        }
    }

    private fun addGeoFenceObservers() {
        GeoHelper.isOrderPickedUp.removeObservers(viewLifecycleOwner)
        // GeoHelper state is shared across screens, so a pickup reported while this view is alive
        // takes the user away from here. A false value does nothing.
        GeoHelper.isOrderPickedUp.observe(viewLifecycleOwner) {
            if (it) {
                // A pickup flagged as coming from a notification goes to the pickup error screen;
                // any other pickup goes to the picked-up screen.
                if (GeoHelper.isOrderPickedUpFromNotification) {
                    navigateSafely(
                        DugArrivalSavedCarFragmentV2Directions.actionNavigateToDugPickupErrorFragment()
                            .actionId
                    )
                } else {
                    navigateSafely(
                        DugArrivalSavedCarFragmentV2Directions.actionNavigateToOrderPickedUpFragment()
                            .actionId
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so any change to parentViewModel's selected vehicle or color
        // made while away shows up here.
        viewModel.parkingSpotDetails(
            args,
            parentViewModel.selectedVehicleColor,
            parentViewModel.selectedVehicle
        )
    }

    private fun updateOrderStatusForVehicleSelection() {
        // Turns on the parent's progress indicator; nothing in this class turns it off.
        parentViewModel.showProgress(true)
        // The "confirm_selected_vehicle" tag passed here comes back in
        // orderArrivedEventStatusUpdateSuccess. The trailing lambda calls this method again, so
        // each time parentViewModel invokes it, the same ARRIVED update is sent with freshly built
        // update data.
        parentViewModel.updateOrderEventStatus(
            true,
            Event.ARRIVED,
            "confirm_selected_vehicle",
            viewModel.getUpdateStatusData()
        ) {
            updateOrderStatusForVehicleSelection()
        }
    }

    /**
     * Maps an action tag to a destination, and unknown tags do nothing. The click observer calls
     * it directly for updates, while the success observer calls it for confirms.
     */
    fun navigateToNextScreen(action: String) {
        when (action) {

            "confirm_selected_vehicle" -> {
                // Passes the confirm CTA and the current vehicle description as analytics values
                // to the show-code screen.
                val destination = DugArrivalSavedCarFragmentV2Directions.actionNavigateToShowCodeFragment(
                    "cta:dug-notifications:tell-us-about-your-vehicle|button|confirm",
                    "dug-vehicle-description|${viewModel.getVehicleDescription()}", false
                )
                navigateSafely(destination.actionId, destination.arguments)
            }

            "update_selected_vehicle" -> {
                // Carries the selected spot and its instruction forward so the selection screen
                // still has them.
                val destination = DugArrivalSavedCarFragmentV2Directions.actionNavigateToCarSelectionFragment(
                    argSelectedSpot = args.argSelectedSpot,
                    argSpotInstruction = args.argSpotInstruction
                )
                destination?.let {
                    navigateSafely(destination.actionId, destination.arguments)
                }
            }
        }
    }
}
