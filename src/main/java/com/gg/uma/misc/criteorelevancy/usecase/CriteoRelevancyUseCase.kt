/*
 * Contract for product detail page load and add-to-cart relevancy events.
 */
package com.gg.uma.misc.criteorelevancy.usecase

import com.gg.uma.feature.criteo.CriteoRelevancyData

interface CriteoRelevancyUseCase {

    // Criteo relevancy events
    suspend fun onPDPPageLoad(criteoRelevancyData: CriteoRelevancyData)

    suspend fun onAddToCart(criteoRelevancyData: CriteoRelevancyData)
}
