/*
 * Runs a screen where the user picks a vehicle type and a color from two horizontal lists, each
 * tap going to this screen's view model, and a save action posts an ARRIVED order status through
 * the parent view model. onViewCreated copies order data and the preselection flag from the
 * parent, restores any preselected vehicle and color, then registers observers. A successful
 * update tagged "save_vehicle_details" leads to the code screen. Outside the in-store flow,
 * attaching marks the geofence prompt as shown and posts ShutDown, and pickup state changes send
 * the user to a pickup-error or picked-up screen.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.DugArrivalChildBaseFragmentV2
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalV2CarSelectionBinding
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrivalV2.adapter.VehicleAndColorSelectorAdapterV2
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper
import com.dornerel.fulfillment.dugarrivalV2.model.SelectionType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCaseImpl
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class DugArrivalCarSelectionFragmentV2 : DugArrivalChildBaseFragmentV2() {

  /**
   * Built on first access with the fragment's context, so it must not be touched before the
   * fragment is attached; NONE skips locking, so access stays on the main thread.
   */
  private val viewModel: DugArrivalCarSelectionViewModelV2 by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(
      this,
      DugArrivalCarSelectionViewModelV2.Factory(
        VehicleSelectionUseCaseImpl(
          VehicleSelectionDataMapper(context)
        )
      )
    )
      .get(DugArrivalCarSelectionViewModelV2::class.java)
  }

  private lateinit var binding: FragmentDugArrivalV2CarSelectionBinding

  private val args by navArgs<DugArrivalCarSelectionFragmentV2Args>()


  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Runs only outside the in-store flow, the same condition that later decides whether geofence
    // observers are added in onViewCreated.
    if (parentViewModel.isDugArrivalInStoreFlow().not()) {
      GeoFenceRepository.init(context).geoPrefs.userPrompted = true
      GeoHelper.locationState.postValue(LocationState.ShutDown)
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding gets the view model so layout bindings can read it; both lists are set up before
    // the view is returned.
    binding =
      FragmentDugArrivalV2CarSelectionBinding.inflate(inflater, container, false).apply {
        viewModel = this@DugArrivalCarSelectionFragmentV2.viewModel
      }
    binding.recyclerViewVehicle.let {
      init(it, SelectionType.VEHICLE)
    }
    binding.recyclerViewColor.let {
      init(it, SelectionType.COLOR)
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    parentViewModel.setTitle(getString(R.string.car_selection_title))
    // Left null when the parent has no order status data yet.
    viewModel.response = parentViewModel.orderEventStatusResponse.value?.data
    viewModel.isVehicleDetailsAvailable = parentViewModel.isPreselectedVehicleAvailable()
    // Must follow the flag assignment above, since checkForPreSelection reads
    // isVehicleDetailsAvailable.
    checkForPreSelection()
    addObserver()
    if (parentViewModel.isDugArrivalInStoreFlow().not()) {
      addGeoFenceObservers()
    }
    // Called after preselection and observer setup, so it runs with any restored selection already
    // given to the view model.
    viewModel.notifyUI()
    trackState(
      FulfillmentAnalyticsScreen.DUG_ARRIVAL_TELL_US_ABOUT_YOUR_VEHICLE,
      args.argNavCta,
      listOf(viewModel.trackAnalyticsCall(), args.argAnalyticsMessage)
    )
  }

  private fun addObserver() {
    // Removing first keeps a single observer for this view lifecycle even if this method runs
    // again.
    viewModel.clickActionLiveData.removeObservers(viewLifecycleOwner)
    viewModel.clickActionLiveData.observe(viewLifecycleOwner) {
      // Only the "save_vehicle_details" tag is acted on; any other tag is ignored.
      when (it.tag) {
        "save_vehicle_details" -> {
          updateOrderStatusForVehicleSelection()
        }
      }
    }

    parentViewModel.orderArrivedEventStatusUpdateSuccess.removeObservers(viewLifecycleOwner)
    parentViewModel.orderArrivedEventStatusUpdateSuccess.observe(viewLifecycleOwner) {
      // Navigates only when the first value is true and the second matches the tag passed in
      // updateOrderStatusForVehicleSelection.
      if (it.first && it.second == "save_vehicle_details") {
        navigateToNextScreen()
      }
    }
  }

  private fun addGeoFenceObservers() {
    GeoHelper.isOrderPickedUp.removeObservers(viewLifecycleOwner)
    GeoHelper.isOrderPickedUp.observe(viewLifecycleOwner) {
      if (it) {
        // A pickup seen through a notification goes to the error screen; any other pickup goes to
        // the picked-up screen.
        if (GeoHelper.isOrderPickedUpFromNotification) {
          val directions =
            DugArrivalCarSelectionFragmentV2Directions.actionNavigateToDugPickupErrorFragment()
          navigateSafely(directions.actionId)
        } else {
          val directions =
            DugArrivalCarSelectionFragmentV2Directions.actionNavigateToOrderPickedUpFragment()
          navigateSafely(directions.actionId)
        }
      }
    }
  }

  private fun updateOrderStatusForVehicleSelection() {
    // The progress indicator is shown before the request; parkingSpotDetails(args) runs before
    // getUpdateStatusData is read for the request body.
    parentViewModel.showProgress(true)
    viewModel.parkingSpotDetails(args)
    // The trailing lambda calls this method again, so a retry repeats the progress display, the
    // parking-spot step and the whole update.
    parentViewModel.updateOrderEventStatus(
      true,
      Event.ARRIVED,
      "save_vehicle_details",
      viewModel.getUpdateStatusData()
    ) {
      // Retry callback: repeats the same status update
      updateOrderStatusForVehicleSelection()
    }
  }

  /**
   * Each list scrolls horizontally, and its adapter sends every tapped item to
   * updateVehicleSelection, tagged with the list's type.
   */
  private fun init(recyclerView: RecyclerView, type: SelectionType) {
    val linearLayoutManager =
      LinearLayoutManager(
        recyclerView.context,
        RecyclerView.HORIZONTAL,
        false
      )
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter = VehicleAndColorSelectorAdapterV2(type) {
      viewModel.updateVehicleSelection(it)
    }
  }

  private fun updatePreSelection(
    recyclerView: RecyclerView,
    model: VehicleSelectionType?
  ): Int? {
    // Returns null when no model is given, the adapter is missing or the model matches no item, so no preselection or
    // scroll happens.
    return if (model != null && recyclerView.adapter is VehicleAndColorSelectorAdapterV2) {
      (recyclerView.adapter as VehicleAndColorSelectorAdapterV2).updatePreSelection(model)
    } else {
      null
    }
  }

  private fun checkForPreSelection() {
    // Nothing is restored when the parent reports no preselected vehicle.
    if (viewModel.isVehicleDetailsAvailable) {
      // If updatePreSelection returns 3, the parent's vehicle is recorded in the view model and
      // the list later scrolls to item 3; a null result skips both.
      binding.recyclerViewVehicle.let { vehicleSelectionList ->
        updatePreSelection(vehicleSelectionList, parentViewModel.selectedVehicle)?.let { position ->
          viewModel.updateVehicleSelection(parentViewModel.selectedVehicle, SelectionType.VEHICLE)
          // Posting defers the scroll to the view's message queue, so it runs after the current
          // setup is done.
          vehicleSelectionList.post {
            vehicleSelectionList.scrollToPosition(position)
          }
        }
      }

      binding.recyclerViewColor.let { colorSelectionList ->
        updatePreSelection(
          colorSelectionList,
          parentViewModel.selectedVehicleColor
        )?.let { position ->
          viewModel.updateVehicleSelection(
            parentViewModel.selectedVehicleColor,
            SelectionType.COLOR
          )
          colorSelectionList.post {
            colorSelectionList.scrollToPosition(position)
          }
        }
      }
    }
  }

  /**
   * Called from the status-update observer once the save succeeds; the second argument carries the
   * vehicle description from the view model.
   */
  fun navigateToNextScreen() {
    val directions =
      DugArrivalCarSelectionFragmentV2Directions.actionNavigateToShowCodeScreenFragment(
        "cta:dug-notifications:tell-us-about-your-vehicle|button|confirm",
        "dug-vehicle-description|${viewModel.getVehicleDescription()}",
        false
      )
    // The arguments are passed along with the action ID, so the next screen receives the analytics
    // values.
    navigateSafely(directions.actionId, directions.arguments)
  }

}
