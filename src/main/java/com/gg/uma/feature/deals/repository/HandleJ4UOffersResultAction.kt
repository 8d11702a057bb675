/*
 * Passes one J4U offers response to the offer repository's static-data delegate, when one is set.
 */
package com.gg.uma.feature.deals.repository

import com.dornerel.mcommerce.android.model.J4UOffersResponse

class HandleJ4UOffersResultAction(
    private val repository: DealRepositoryImpl,
    private val response: J4UOffersResponse
) {
    /**
     * Returns Unit after handling, or null when the delegate is null, so callers can tell whether
     * anything ran.
     */
    suspend fun invoke(): Unit? = repository.offerRepository.handleJ4UOffersStaticDataDelegate?.run {
        handleOfferData(response)
        Unit
    }
}
