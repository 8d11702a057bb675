/*
 * Exposes the arrival repository supplied to the constructor, returning that same instance on
 * every read.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

class ShareETAUseCaseImpl(private val dugArrivalRepository: DugArrivalRepository): ShareETAUseCase {
    override val repository: DugArrivalRepository
        get() = dugArrivalRepository
}
