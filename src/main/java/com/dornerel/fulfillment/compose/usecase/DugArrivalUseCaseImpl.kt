package com.dornerel.fulfillment.compose.usecase

import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.isAutomaticFlow
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType

/**
 * @param dugArrivalRepository [DugArrivalRepository] that is needed for some of the common logic
 */
class DugArrivalUseCaseImpl(private val dugArrivalRepository: DugArrivalRepository) : DugArrivalUseCase {

    override val repository: DugArrivalRepository = dugArrivalRepository

    override fun manualLandingType(): ManualLandingType {
        // The automatic flow always yields OTHERS, whatever settings.isFromHome holds.
        return if(isAutomaticFlow) {
            ManualLandingType.OTHERS
        }else{
            // true Coming from Home, false, Coming from Order Details
            if(dugArrivalRepository.settings?.isFromHome == true) {
                ManualLandingType.HOME
            } else {
                // Also reached when settings or isFromHome is null, so missing settings count as
                // order details.
                ManualLandingType.ORDER_DETAILS
            }
        }
    }
}
