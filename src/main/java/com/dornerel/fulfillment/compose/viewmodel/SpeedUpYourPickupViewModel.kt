/*
 * Backs the screen that asks the user to share location to speed up pickup. It picks the artwork
 * and text for one of two designs and turns the permission result into the next step. A granted
 * permission only navigates, while a denial first reports the ON_THE_WAY event. Continuing without
 * sharing goes to the ETA share screen without any status update.
 */
package com.dornerel.fulfillment.compose.viewmodel

import androidx.annotation.StringRes
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

open class SpeedUpYourPickupViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    navigator: Navigator,
    useCase: DugArrivalUseCase
) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, useCase) {

    /**
     * Read once at construction from the repository settings; a null settings object or flag means
     * the older design.
     */
    private val toShowNewDesign: Boolean = DugArrivalRepository.settings?.dugSpeedUpScreenDesignChangeEOTValue == true

    /**
     * Both resources depend on toShowNewDesign, which is declared above them, so it is already set
     * when they are initialised.
     */
    var backgroundImage: Int =
        if (toShowNewDesign)
            R.drawable.ic_speed_up_your_pickup_new_design
        else
            R.drawable.ic_speed_up_your_pickup

    var descText: Int =
        if (toShowNewDesign)
            R.string.speed_up_uor_pickup_desc_new
        else
            R.string.speed_up_uor_pickup_desc


    @StringRes
    fun getButtonTitle(showRationaleMessage: Boolean) = if (showRationaleMessage)
        R.string.share_location_in_settings
    else R.string.share_location


    fun onPermissionChanged(granted: Boolean) = if (granted) onPermissionGranted() else onPermissionDenied()

    private fun onPermissionGranted() {
        // No status event is sent here; the next screen gets locationPermissionGranted = true.
        navigateToNextScreen(nextDestination = getNextDestination(true), currentScreen = Destination.SpeedUpYourPickupScreen)
    }


    private fun onPermissionDenied() {
        // The denial path reports ON_THE_WAY with no retry, since onError is empty. It then moves
        // to ParkByPickSignScreen(false) or the in-store screen.
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ON_THE_WAY,
            updateStatusData = getUpdateStatusData(null),
            onError = { },
            nextDestination = getNextDestination(),
            currentScreen = Destination.SpeedUpYourPickupScreen
        )
    }

    private fun getNextDestination(locationPermissionGranted: Boolean = false) =
        if (isCurbsidePickup() == false)
            Destination.InStorePickUpScreen
        else
            Destination.ParkByPickSignScreen(locationPermissionGranted)

    fun onContinueWithoutSharing() {
        navigateToNextScreen(nextDestination = Destination.EtaShareScreen, currentScreen = Destination.SpeedUpYourPickupScreen)
    }
}
