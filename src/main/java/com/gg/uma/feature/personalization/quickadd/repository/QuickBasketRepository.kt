/*
 * Contract for loading the quick basket purchase history as one suspend call that returns a
 * Resource.
 */
package com.gg.uma.feature.personalization.quickadd.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse

interface QuickBasketRepository {
    suspend fun fetchQuickBasketData(): Resource<PurchaseHistoryResponse>
}
