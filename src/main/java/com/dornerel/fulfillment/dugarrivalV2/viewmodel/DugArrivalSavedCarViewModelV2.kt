/*
 * Holds the saved-car confirmation state. parkingSpotDetails seeds the chosen vehicle type, color
 * and parking spot from navigation arguments. It then notifies the three bindable getters so the
 * car image, color theme and summary text refresh. The use case turns the same selections into the
 * summary string, the analytics description and the status-update payload. parkingSpotDetails
 * should therefore run before any of those are read, since until then both selections are null.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.model.SelectionType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import com.dornerel.fulfillment.dugarrivalV2.ui.DugArrivalSavedCarFragmentV2Args
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCase

class DugArrivalSavedCarViewModelV2(private val useCase: VehicleSelectionUseCase) :
    Dug2BaseViewModel() {
    private var selectedVehicle: VehicleSelectionProperty? = null
    private var selectedColor: VehicleSelectionProperty? = null
    private var parkingSpot: String? = null;
    private var parkingInstructions: String? = null;
    var response: DugArrivalResponse? = null
    companion object {
        const val CLICK_ACTION_UPDATE_SELECTED_VEHICLE = "update_selected_vehicle"
        const val CLICK_ACTION_CONFIRM_SELECTED_VEHICLE = "confirm_selected_vehicle"
    }

    @Bindable
    fun getVehicleId(): Int? {
        // A missing color falls back to WHITE for the image only; with no vehicle selected the
        // result is null.
        return selectedVehicle?.property?.getVehicleImage(
            color = selectedColor?.property ?: VehicleSelectionType.WHITE
        )
    }

    @Bindable
    fun getVehicleColorThemeId(): Int? {
        // Null until a color has been selected.
        return selectedColor?.property?.vehicleColor
    }

    @Bindable
    fun getSelectedVehicleAndColor(): String {
        return useCase.getVehicleColorType(
            selectedColor = selectedColor,
            selectedVehicle = selectedVehicle
        )
    }

    fun getUpdateStatusData(): UpdateStatusData {
        // Passes the response with both selections and the spot-or-instructions text, so all of
        // them should be set first.
        return useCase.getUpdateStatusData(response,selectedColor,selectedVehicle, getParkingSpotDetails())
    }

    fun getVehicleDescription(): String{
        // The use case's null result becomes an empty string.
        return useCase.getVehicleDetailsForAnalytics(selectedColor, selectedVehicle).orEmpty();
    }

    fun parkingSpotDetails(
        arg: DugArrivalSavedCarFragmentV2Args?,
        selectedColor: VehicleSelectionType?,
        selectedVehicle: VehicleSelectionType?
    ) {
        // A null argument or parameter leaves the earlier value in place, so repeated calls only
        // overwrite what they supply.
        arg?.run {
            parkingSpot = argSelectedSpot
            parkingInstructions = argSpotInstruction
        }
        selectedColor?.run {
            this@DugArrivalSavedCarViewModelV2.selectedColor =
                VehicleSelectionProperty(property = this, type = SelectionType.COLOR)
        }
        selectedVehicle?.run {
            this@DugArrivalSavedCarViewModelV2.selectedVehicle =
                VehicleSelectionProperty(property = this)
        }
        // Each bindable reads the vehicle, the color or both, so all three are notified after
        // either changes.
        notifyPropertyChanged(BR.selectedVehicleAndColor)
        notifyPropertyChanged(BR.vehicleId)
        notifyPropertyChanged(BR.vehicleColorThemeId)
    }

    private fun getParkingSpotDetails(): String {
        // The spot takes priority: spot "B4" gives "B4", no spot but instructions gives the
        // instructions, and neither gives an empty string.
        return parkingSpot ?: parkingInstructions.orEmpty()
    }

    class Factory(private val useCase: VehicleSelectionUseCase) : ViewModelProvider.NewInstanceFactory() {
        @SuppressWarnings("unchecked")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DugArrivalSavedCarViewModelV2(useCase) as T
        }
    }
}
