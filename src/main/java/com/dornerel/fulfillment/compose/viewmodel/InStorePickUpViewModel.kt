package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.compose.model.DugCheckInUIModel
import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.compose.navigation.Navigator
import com.dornerel.fulfillment.compose.usecase.DugArrivalUseCase
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class InStorePickUpViewModel(dugCheckInUiModel: DugCheckInUIModel, private val navigator: Navigator, private val dugArrivalUseCase: DugArrivalUseCase) : DugArrivalContainerViewModel(dugCheckInUiModel, navigator, dugArrivalUseCase) {

    /**
     * The fixed "INSTORE" column marks an in-store arrival. Unlike the parking-spot payload, a
     * missing authentication code stays null here.
     */
    private fun getUpdateStatusData() = UpdateStatusData(
        event =  Event.STORE_NOTIFIED,
        parkingLotColumn = "INSTORE",
        authenticationCode = dugCheckInUiModel?.dugAuthenticationCode
    )

    /**
     * onError calls this method again, at once, until UPDATE_STATUS_MAX_ATTEMPTS attempts have
     * failed; the user's next tap then starts again.
     */
    fun updateInstoreEventStatus(attempt: Int = 1) {
        updateOrderEventStatus(
            canMoveToNext = true,
            event = Event.ARRIVED,
            updateStatusData = getUpdateStatusData(),
            onError = {
                if (attempt < UPDATE_STATUS_MAX_ATTEMPTS) updateInstoreEventStatus(attempt + 1)
            },
            nextDestination = Destination.ShowCodeScreen,
            currentScreen = Destination.InStorePickUpScreen
        )
    }

    /**
     * Records when the pickup flow started, once per order, with Long.MIN_VALUE meaning not yet
     * set. Nothing is written if preferences or the order id are null.
     */
    fun setDugStartTime() {
        DugArrivalRepository.preferences?.let {
            dugCheckInUiModel.orderId?.let { orderId ->
                if (it.getDugFlowStartedTime(orderId) == Long.MIN_VALUE) {
                    it.setDugFlowStartedTime(orderId, System.currentTimeMillis())
                }
            }
        }
    }
}
