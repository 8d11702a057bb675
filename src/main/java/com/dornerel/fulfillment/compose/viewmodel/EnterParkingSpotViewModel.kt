/*
 * Handles the parking-spot step of curbside check-in. Choosing a spot sends an update that carries
 * the spot number and the current coordinates, then moves to car selection. Other actions only
 * navigate, to the free-text location screen or to a picked-up outcome chosen by a GeoHelper flag.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.geofence.GeoHelper

class EnterParkingSpotViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    private val navigator: Navigator,
    private val dugArrivalUseCase: DugArrivalUseCase
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, dugArrivalUseCase) {

    /**
     * The update passes Event.ARRIVED as the event, while the data it sends is tagged
     * PARKING_SPOT; a null spot yields a null column and a null spot number for car selection.
     */
    fun updateParkingSpotSelectionEvent(selectedSpot: Int?) {
        val updateStatusData = getUpdateStatusDataForParkingSpotEvent(selectedSpot = selectedSpot)
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ARRIVED,
            updateStatusData = updateStatusData,
            onError = {},
            nextDestination = Destination.CarSelectionScreen(
                parkingSpotNumber = selectedSpot?.toString()
            ),
            currentScreen = Destination.EnterParkingSpotScreen
        )
    }

    fun navigateToDescribeYourLocation() {
        navigateToNextScreen(
            nextDestination = Destination.DescribeYourLocationScreen,
            currentScreen = Destination.EnterParkingSpotScreen
        )
    }

    /**
     * An order flagged as picked up from a notification leads to ErrorScreen; otherwise it leads
     * to OrderPickedUpScreen.
     */
    fun handleOrderPickUpNotification() {
        navigateToNextScreen(
            nextDestination = if (GeoHelper.isOrderPickedUpFromNotification) Destination.ErrorScreen
            else Destination.OrderPickedUpScreen,
            currentScreen = Destination.EnterParkingSpotScreen,
        )
    }

    /**
     * Blank coordinate strings become null, and a missing authentication code is sent as an empty
     * string.
     */
    private fun getUpdateStatusDataForParkingSpotEvent(selectedSpot: Int?) = UpdateStatusData(
        event = Event.PARKING_SPOT,
        parkingLotColumn = selectedSpot?.toString(),
        latitude = GeoHelper.globalLat?.takeIf { it.isNotEmpty() },
        longitude = GeoHelper.globalLong?.takeIf { it.isNotEmpty() },
        authenticationCode = dugCheckInUiModel?.dugAuthenticationCode.orEmpty()
    )
}
