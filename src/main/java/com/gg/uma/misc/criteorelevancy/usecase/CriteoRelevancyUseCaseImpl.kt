/*
 * Passes each relevancy event unchanged to the injected CriteoRelevancyRepository, with no
 * filtering or deduplication, unlike the ad use case, which checks a tracker first.
 */
package com.gg.uma.misc.criteorelevancy.usecase

import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.misc.criteorelevancy.CriteoRelevancyRepository

class CriteoRelevancyUseCaseImpl(private val criteoRelevancyRepository: CriteoRelevancyRepository) : CriteoRelevancyUseCase {
    override suspend fun onPDPPageLoad(criteoRelevancyData: CriteoRelevancyData) {
        criteoRelevancyRepository.onPDPPageLoad(criteoRelevancyData)
    }

    override suspend fun onAddToCart(criteoRelevancyData: CriteoRelevancyData) {
        criteoRelevancyRepository.onAddToCart(criteoRelevancyData)
    }
}
