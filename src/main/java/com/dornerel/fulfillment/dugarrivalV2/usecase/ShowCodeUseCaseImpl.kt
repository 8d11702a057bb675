/*
 * Sends a store check-in status update through the arrival repository and tries once more on
 * failure. Each attempt builds a fresh request from the current settings and a new UTC timestamp.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString

private const val UPDATE_STATUS_MAX_ATTEMPTS = 2

class ShowCodeUseCaseImpl(private val dugArrivalRepository: DugArrivalRepository) : ShowCodeUseCase {
    override suspend fun updateStoreCheckInEvent(): Boolean {
        // At most two attempts. A first success returns true at once, and two non-success results
        // end in false. The `return` inside repeat's inline lambda exits the whole function.
        repeat(UPDATE_STATUS_MAX_ATTEMPTS) {
            val updateCheckInStatus = dugArrivalRepository.updateDugArrivalEventStatus(
                request = DugArrivalStatusUpdateRequest(
                    event = Event.STORE_CHECKIN,
                    eventTimeStamp = getUTCServerString(),
                    ffoOrderNumber = dugArrivalRepository.settings?.fulfillmentOrderId,
                    orderNumber = dugArrivalRepository.settings?.orderId,
                    source = dugArrivalRepository.mobileEventSource,
                    storeNumber = dugArrivalRepository.settings?.storeId,
                    data = UpdateStatusData(
                        eventDetails = Event.STORE_CHECKIN
                    )
                )
            )

            // Any status other than SUCCESS counts as failure. An exception from the repository is
            // not caught here and ends the attempts.
            if (updateCheckInStatus.status == DataWrapper.STATUS.SUCCESS) {
                return true
            }
        }
        return false
    }

}
