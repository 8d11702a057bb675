/*
 * Gives callers a shared data mapper and arrival repository, plus a query for which manual landing
 * type applies right now.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType

interface DugArrivalContainerUseCase {
    val dataMapper: BaseDataMapper
    val repository: DugArrivalRepository
    fun manualLandingType(): ManualLandingType

}
