package com.dornerel.fulfillment.compose.usecase

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType

/**
 * Interface that provides a contract for any common logic shared by a pre arrival/manual landing to another screen
 */
interface DugArrivalUseCase {
    /**
     * Repository object associated with this scope
     */
    val repository: DugArrivalRepository

    /**
     * From where user leaves dashboard from manual landing flag, home, order details or others
     */
    fun manualLandingType(): ManualLandingType
}
