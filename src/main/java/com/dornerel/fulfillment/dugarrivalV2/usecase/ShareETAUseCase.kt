/*
 * Declares access to the arrival repository for ETA sharing.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

interface ShareETAUseCase {
    val repository: DugArrivalRepository
}
