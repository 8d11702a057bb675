/*
 * Handles the pickup-ready screen's "on the way" action and the alternate-pickup-person button.
 * The click handler picks one of three paths. It goes to pickup-type selection, sends ON_THE_WAY
 * and moves to the park-by-sign screen, or asks for location permission. The button values are
 * read once, when the view model is built.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrival.utils.isNull

internal class PickupReadyViewModel(dugCheckInUiModel: DugCheckInUIModel, navigator: Navigator, useCase: DugArrivalUseCase) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, useCase) {
    fun amOnTheWayClickAction(
        showAlertDialog: (Boolean) -> Unit = {},
        hasLocationPermission: Boolean = false,
        isDeviceLevelLocationProviderEnabled: Boolean = false
    ) {
        // Branch order matters: when in-store pickup is enabled, permission state is never
        // checked. With permission but location services off, only the dialog is shown and no
        // status is sent.
        when {
            dugCheckInUiModel.inStorePickupEnabled == true -> {
                navigateToNextScreen(
                    nextDestination = Destination.PickUpTypeSelectionScreen,
                    currentScreen = Destination.PickUpReadyScreen
                )
            }
            hasLocationPermission -> {
                if (isDeviceLevelLocationProviderEnabled)
                    updateOrderStatusForOnTheWayEvent()
                else
                    showAlertDialog(true)
            }
            else -> {
                navigateToNextScreen(
                    nextDestination = Destination.SpeedUpYourPickupScreen,
                    currentScreen = Destination.PickUpReadyScreen
                )
            }
        }
    }

    private fun updateOrderStatusForOnTheWayEvent() {
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ON_THE_WAY,
            updateStatusData = getUpdateStatusData(null),
            onError = {},
            nextDestination = Destination.ParkByPickSignScreen(),
            currentScreen = Destination.PickUpReadyScreen
        )
    }

    /**
     * Evaluated once at construction, so later changes to login or deeplink state do not update
     * it.
     */
    val showAddAltPPButton: Boolean =
        !isFromAltPickupCheckInEmailDeeplink && dugCheckInUiModel.isAltPickUpEnabled == true && DugArrivalRepository.settings?.isLoggedIn == true

    /**
     * Chooses the string resource from the isNull check on altPersonInfo.
     */
    val addAltPPButtonText: Int = if (!dugCheckInUiModel.altPersonInfo.isNull()) R.string.change_pickup_person else R.string.someone_else_picking_up
}
