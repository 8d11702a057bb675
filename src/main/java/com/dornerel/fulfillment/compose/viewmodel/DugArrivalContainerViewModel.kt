package com.dornerel.fulfillment.compose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import kotlinx.coroutines.launch

/**
 * Base of the view models of the check-in screens: holds the check-in state shared by the screens,
 * sends the order status updates and moves on to the next screen.
 */
open class DugArrivalContainerViewModel(
    dugCheckInUiModel: DugCheckInUIModel,
    private val navigator: Navigator,
    protected val useCase: DugArrivalUseCase
) : ViewModel() {

    var dugCheckInUiModel: DugCheckInUIModel = dugCheckInUiModel
        private set

    /**
     * Stores the pickup type the user chose: true is curbside, false in store, null leaves it as
     * it was.
     */
    fun updatePickUpType(isCurbsidePickup: Boolean?) {
        isCurbsidePickup ?: return
        dugCheckInUiModel = dugCheckInUiModel.copy(pickupType = if (isCurbsidePickup) PICKUP_TYPE_CURBSIDE else PICKUP_TYPE_IN_STORE)
    }

    fun isCurbsidePickup(): Boolean? = dugCheckInUiModel.isCurbsidePickup()

    /**
     * The data of an ON_THE_WAY update for the chosen pickup type, with the ETA when one is given.
     */
    fun getUpdateStatusData(eta: String?, event: Event = Event.ON_THE_WAY): UpdateStatusData {
        return UpdateStatusData(
            eventType = event,
            eta = eta,
            pickup = PICKUP_DUG,
            pickupType = dugCheckInUiModel.pickupType
        )
    }

    /**
     * Moves to [nextDestination], taking [currentScreen] off the back stack.
     */
    fun navigateToNextScreen(nextDestination: Destination, currentScreen: Destination) {
        viewModelScope.launch {
            navigator.navigate(nextDestination) {
                currentScreen::class.qualifiedName?.let { route ->
                    popUpTo(route) { inclusive = true }
                }
            }
        }
    }

    /**
     * Sends [event] with [updateStatusData] for the order. On success it moves to [nextDestination]
     * when [canMoveToNext]; on failure it calls [onError].
     */
    fun updateOrderEventStatus(
        canMoveToNext: Boolean,
        event: Event,
        updateStatusData: UpdateStatusData,
        onError: () -> Unit,
        nextDestination: Destination,
        currentScreen: Destination
    ) {
        viewModelScope.launch {
            val repository = useCase.repository
            val settings = repository.settings
            val result = repository.updateDugArrivalEventStatus(
                DugArrivalStatusUpdateRequest(
                    event,
                    getUTCServerString(),
                    settings?.fulfillmentOrderId,
                    settings?.orderId,
                    repository.mobileEventSource,
                    settings?.storeId,
                    updateStatusData
                )
            )
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                if (canMoveToNext) navigateToNextScreen(nextDestination, currentScreen)
            } else {
                onError()
            }
        }
    }

    companion object {
        private const val PICKUP_DUG = "DUG"
        private const val PICKUP_TYPE_CURBSIDE = "CURBSIDE"
        private const val PICKUP_TYPE_IN_STORE = "INSTORE"
    }
}
