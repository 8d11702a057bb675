/*
 * Sends relevancy events. Each method stamps the caller's CriteoRelevancyData with the Adobe
 * visitor id, builds a HandleCriteoRelevancy for its event and awaits
 * startSuspendedNwConnection(false).
 */
package com.gg.uma.misc.criteorelevancy

import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.criteo.HandleCriteoRelevancy
import com.dornerel.mcommerce.android.util.analytics.AdobeRescData

class CriteoRelevancyRepositoryImpl : CriteoRelevancyRepository {
    override suspend fun onPDPPageLoad(criteoRelevancyData: CriteoRelevancyData) {
        val adobeRescData = AdobeRescData()

        val visitorId = adobeRescData.adobeVisitorID()
        // This mutates the passed object, so the caller sees visitorId overwritten after the call;
        // a fresh AdobeRescData is created on every call.
        criteoRelevancyData.visitorId = visitorId

        val pageLoadRelevancy = HandleCriteoRelevancy(
            HandleCriteoRelevancy.Event.ON_PDP_PAGE_LOAD,
            criteoRelevancyData
        )

        pageLoadRelevancy.startSuspendedNwConnection(false)
    }

    override suspend fun onAddToCart(criteoRelevancyData: CriteoRelevancyData) {
        val adobeRescData = AdobeRescData()

        val visitorId = adobeRescData.adobeVisitorID()
        criteoRelevancyData.visitorId = visitorId

        val addToCartRelevancy =
            HandleCriteoRelevancy(HandleCriteoRelevancy.Event.ON_ADD_TO_CART, criteoRelevancyData)

        addToCartRelevancy.startSuspendedNwConnection(false)
    }
}
