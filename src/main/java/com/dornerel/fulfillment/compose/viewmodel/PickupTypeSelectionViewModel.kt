/*
 * Handles the continue action on the pickup type screen. The chosen pickup type is recorded first.
 * The flow then either reports the ON_THE_WAY event and moves on, or detours to the speed-up
 * screen to ask for location. Status updates and navigation go through the
 * DugArrivalContainerViewModel base.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event

class PickupTypeSelectionViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    navigator: Navigator,
    useCase: DugArrivalUseCase
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, useCase) {

    fun onContinueClick(
        selectedCurbsidePickup: Boolean? = null,
        hasLocationPermission: Boolean = false,
        isDeviceLevelLocationProviderEnabled: Boolean = false
    ) {
        updatePickUpType(selectedCurbsidePickup)

        // Both the device location provider and the app permission must be on. If either is off,
        // for example permission granted but the provider disabled, the user goes to
        // SpeedUpYourPickupScreen and no event is reported.
        if (isDeviceLevelLocationProviderEnabled && hasLocationPermission) {
            updateOrderStatusForOnTheWayEvent(selectedCurbsidePickup)
        } else {
            navigateToNextScreen(
                nextDestination = Destination.SpeedUpYourPickupScreen,
                currentScreen = Destination.PickUpTypeSelectionScreen
            )
        }
    }

    /**
     * attempt starts at 1. onError calls this again with attempt + 1 while attempt is below
     * UPDATE_STATUS_MAX_ATTEMPTS (2), so one failure gives a second try and a second failure ends
     * it.
     */
    private fun updateOrderStatusForOnTheWayEvent(selectedCurbsidePickup: Boolean? = null, attempt: Int = 1) {
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ON_THE_WAY,
            updateStatusData = getUpdateStatusData(null),
            onError = {
                if (attempt < UPDATE_STATUS_MAX_ATTEMPTS) updateOrderStatusForOnTheWayEvent(selectedCurbsidePickup, attempt + 1)
            },
            currentScreen = Destination.PickUpTypeSelectionScreen,
            nextDestination = if (selectedCurbsidePickup == false) {
                // Only an explicit false leads in store; true or null leads to
                // ParkByPickSignScreen.
                Destination.InStorePickUpScreen
            } else {
                Destination.ParkByPickSignScreen()
            })
    }
}
