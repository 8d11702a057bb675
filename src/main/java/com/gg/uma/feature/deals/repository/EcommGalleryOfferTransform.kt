/*
 * Adapts a flow of wrapped J4U offer responses into a suspend call that hands each emitted
 * response to an EcommGalleryOfferCollector, built with the repository and store id, which emits
 * to the caller's collector.
 */
package com.gg.uma.feature.deals.repository

import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EcommGalleryOfferTransform(
    private val thisTransform: Flow<DataWrapper<J4UOffersResponse>>,
    private val repository: DealRepositoryImpl,
    private val storeId: String
) {
    /**
     * Suspends until the source flow finishes collecting; each call collects the source again with
     * a fresh collector.
     */
    suspend fun invoke(collector: FlowCollector<Resource<out List<CompanionOffer>>>) {
        thisTransform.collect(
            EcommGalleryOfferCollector(collector, repository, storeId)
        )
    }
}
