/*
 * Supplies the park-by-pickup-sign check-in screen with its title, button text, image and next
 * destination, all chosen from one flag. The flag is read from the check-in model when the view
 * model is built. Both click handlers call navigateToNextScreen and pass a new
 * ParkByPickSignScreen as the screen being left. getUpdateStatusData builds an in-store status
 * payload around a given code.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData

class ParkByPickSignViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    val navigator: Navigator,
    private val dugArrivalUseCase: DugArrivalUseCase,
) : DugArrivalContainerViewModel(
    dugCheckInUiModel, navigator, dugArrivalUseCase
) {
    /**
     * Set once at construction; comparing with true makes a null duglightArrivalEnabled count as
     * off.
     */
    private val isDuglightArrivalEnabled = dugCheckInUiModel.duglightArrivalEnabled == true

    fun getUpdateStatusData(code: String): UpdateStatusData {
        // The status is fixed to STORE_NOTIFIED and INSTORE, and code passes through unchanged as
        // storeReferenceId.
        return UpdateStatusData(
            arrivalStatus = Event.STORE_NOTIFIED,
            locationType = "INSTORE",
            storeReferenceId = code
        )
    }

    fun getTitleTextResourceId(): Int {
        return if (isDuglightArrivalEnabled) {
            R.string.park_near_store_entrance
        } else {
            R.string.park_by_pickup_sign
        }
    }

    fun getButtonTextResourceId(): Int {
        return if (isDuglightArrivalEnabled) {
            R.string.tell_us_where_you_parked
        } else {
            R.string.tell_us_your_parking_spot
        }
    }

    fun onButtonClick() {
        // With the flag on, the user describes their location; with it off, the user enters a
        // parking spot number.
        val nextScreen =
            if (isDuglightArrivalEnabled) Destination.DescribeYourLocationScreen
            else Destination.EnterParkingSpotScreen

        navigateToNextScreen(
            nextScreen,
            Destination.ParkByPickSignScreen()
        )
    }

    fun getImageResourceId(): Int {
        return if (isDuglightArrivalEnabled) {
            R.drawable.ic_dug_light_park_by_sign
        } else {
            R.drawable.ic_park_by_sign
        }
    }

    fun onCannotFindSpotClick() {
        // Unlike onButtonClick, this goes to the describe-location screen whatever the flag is.
        navigateToNextScreen(
            Destination.DescribeYourLocationScreen,
            Destination.ParkByPickSignScreen()
        )
    }

}
