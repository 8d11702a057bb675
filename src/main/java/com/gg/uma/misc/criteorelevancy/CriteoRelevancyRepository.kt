/*
 * Contract for sending relevancy events for a product detail page load and an add-to-cart.
 */
package com.gg.uma.misc.criteorelevancy

import com.gg.uma.feature.criteo.CriteoRelevancyData

interface CriteoRelevancyRepository {

    suspend fun onPDPPageLoad(criteoRelevancyData: CriteoRelevancyData)

    suspend fun onAddToCart(criteoRelevancyData: CriteoRelevancyData)
}
