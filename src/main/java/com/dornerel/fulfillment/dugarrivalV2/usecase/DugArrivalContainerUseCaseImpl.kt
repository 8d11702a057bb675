/*
 * Decides the manual landing type from two sources, checked in order. The global automatic-flow
 * flag wins outright. Otherwise the repository's settings decide. The repository and mapper
 * properties just return the constructor-supplied instances.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.isAutomaticFlow
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType

class DugArrivalContainerUseCaseImpl(
    private val dugArrivalRepository: DugArrivalRepository,
    private val baseDataMapper: BaseDataMapper
) : DugArrivalContainerUseCase {

    override val repository get() = dugArrivalRepository
    override val dataMapper get() = baseDataMapper

    /**
     * isAutomaticFlow is read on every call, so a change to it takes effect on the next call.
     */
    override fun manualLandingType(): ManualLandingType {
        return if (isAutomaticFlow) {
            // In the automatic (in-app) flow, mark the landing as OTHERS.
            ManualLandingType.OTHERS
        } else {
            // Otherwise, rely on the isFromHome flag of the settings.
            dugArrivalRepository.settings?.isFromHome.let {
                // `let` runs on the possibly null flag, so missing settings or a null flag both
                // fall to ORDER_DETAILS; only an explicit true yields HOME.
                if (it == true) ManualLandingType.HOME else ManualLandingType.ORDER_DETAILS
            }
        }
    }
}
