/*
 * Drives vehicle type and color selection during arrival check-in, extending the shared arrival
 * container view model. The init block fills fixed option lists, the setters record picks, and
 * updateSavedCarDetails preselects values saved on the check-in model. onSaveAction builds a
 * status update with the lowercased vehicle details and parking spot, then passes it to the
 * inherited updateOrderEventStatus with ShowCodeScreen as the next destination.
 */
package com.dornerel.fulfillment.compose.viewmodel

import android.content.Context
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CarSelectionViewModel constructor(
    dugCheckInUiModel: DugCheckInUIModel,
    navigator: Navigator,
    dugArrivalUseCase: DugArrivalUseCase,
    private val parkingSpot: String
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, dugArrivalUseCase) {

    private val _uiState = MutableStateFlow(CarSelectionState())
    val uiState: StateFlow<CarSelectionState> = _uiState.asStateFlow()

    /**
     * The options are exposed in the order listed here; both selections start null.
     */
    init {
        _uiState.update { it ->
            it.copy(cars = listOf(VehicleSelectionType.SUV, VehicleSelectionType.SEDAN, VehicleSelectionType.VAN, VehicleSelectionType.TRUCK, VehicleSelectionType.OTHER_VEHICLE),
                colors = listOf(VehicleSelectionType.WHITE, VehicleSelectionType.SILVER, VehicleSelectionType.GRAY, VehicleSelectionType.BLACK, VehicleSelectionType.BLUE, VehicleSelectionType.RED, VehicleSelectionType.BROWN, VehicleSelectionType.BEIGE, VehicleSelectionType.GREEN, VehicleSelectionType.OTHER_COLOR))
        }
    }

    fun setSelectedCar(car: VehicleSelectionType) {
        _uiState.update { it.copy(selectedCar = car) }
    }

    fun setSelectedColorIndex(color: VehicleSelectionType) {
        _uiState.update { it.copy(selectedColor = color) }
    }

    /**
     * Values are lowercased with Locale.ROOT so casing does not vary with device locale, e.g.
     * "SUV" becomes "suv".
     */
    fun onSaveAction(vehicleType: String, vehicleColor: String) {
        val data = UpdateStatusData(
            event = Event.STORE_NOTIFIED,
            dugAuthenticationCode = dugCheckInUiModel.dugAuthenticationCode,
            parkingSpotAddress = parkingSpot,
            vehicleType = vehicleType.lowercase(Locale.ROOT),
            vehicleColor = vehicleColor.lowercase(Locale.ROOT)
        )
        // The data carries STORE_NOTIFIED while ARRIVED is the event argument; the empty onError
        // does nothing on failure.
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ARRIVED,
            updateStatusData = data,
            onError = {},
            nextDestination = Destination.ShowCodeScreen,
            currentScreen = Destination.EtaShareScreen,
        )
    }

    fun updateSavedCarDetails(mContext: Context) {
        // Saved values fill a selection only when GeoExt.isNull reports it empty, so a pick
        // already made is kept; a saved value that getVehicleType maps to null leaves the
        // selection unset.
        if (GeoExt.isNull(_uiState.value.selectedCar)) {
            dugCheckInUiModel.selectedVehicle?.let {
                val selectedVehicleType = VehicleSelectionType.getVehicleType(mContext, it)
                selectedVehicleType?.let { vehicleSelectionType
                    -> setSelectedCar(vehicleSelectionType) }
            }
        }

        // Color follows the same rule, independent of the type step, so either one can be restored
        // without the other.
        if (GeoExt.isNull(_uiState.value.selectedColor)) {
            dugCheckInUiModel.selectedColor?.let {
                val selectedVehicleColor = VehicleSelectionType.getVehicleColor(mContext, it)
                selectedVehicleColor?.let { vehicleColor ->
                    setSelectedColorIndex(vehicleColor) }
            }
        }
    }
}
