/*
 * Backs the saved-car screen. It can send the user back to car selection with the known spot
 * details, or report arrival with the saved vehicle and the spot used. Parking spot and spot
 * instruction are held from construction and feed both paths.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData

class SavedCarDetailsViewModel(
    private val parkingSpot: String?,
    private val spotInstruction: String?,
    dugCheckInUiModel: DugCheckInUIModel,
    navigator: Navigator,
    useCase: DugArrivalUseCase
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, useCase) {

    /**
     * Request payload for the arrival update: the spot from getParkedSpot, the chosen vehicle and
     * color, and the authentication code from the UI model.
     */
    private fun getUpdateStatusRequestData(selectedColor: String?, selectedVehicle: String?): UpdateStatusData
    = UpdateStatusData(
        event = Event.STORE_NOTIFIED,
        finalDestination = getParkedSpot(),
        vehicleModel = selectedVehicle,
        vehicleColor = selectedColor,
        dugAuthenticationCode = dugCheckInUiModel.dugAuthenticationCode
    )

    fun navigateToCarSelectionScreen() {
        // The next CarSelectionScreen carries the spot, the instruction and true; the current
        // screen is given as a CarSelectionScreen built with its defaults.
        navigateToNextScreen(
            nextDestination = Destination.CarSelectionScreen(parkingSpot, spotInstruction, true),
            currentScreen = Destination.CarSelectionScreen())
    }

    fun updateSavedCarUserEvent(selectedColor: String?, selectedVehicle: String?) {
        // Sent once: onError is empty, so a failure does not retry from here.
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ARRIVED,
            onError = { },
            currentScreen = Destination.CarSelectionScreen(),
            nextDestination = Destination.ShowCodeScreen,
            updateStatusData = getUpdateStatusRequestData(selectedColor, selectedVehicle)
        )
    }

    private fun getParkedSpot(): String {
        // The parking spot wins over the instruction, and an empty string is used when both are
        // null; e.g. a null spot with instruction "B4" yields "B4".
        return parkingSpot ?: spotInstruction ?: ""
    }
}
