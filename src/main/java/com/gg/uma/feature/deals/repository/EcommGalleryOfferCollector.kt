/*
 * Turns each gallery-offer API result into a Resource for the downstream collector. A non-success
 * status emits a 9003 error and returns early. Otherwise the cc and pd offer groups are converted
 * through the repository's dbDataWrapper, merged and sorted with EcommGalleryRankComparator, or
 * reported as a 9003 error when both come back empty. After emitting, either path sets the
 * repository's isDealsApiRunning flag to false, so the repository and this collector share that
 * state.
 */
package com.gg.uma.feature.deals.repository

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.common.Resource
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.FlowCollector
import com.gg.uma.feature.deals.repository.DealRepositoryImpl.Companion.TAG

internal class EcommGalleryOfferCollector(
    private val collector: FlowCollector<Resource<out List<CompanionOffer>>>,
    private val repository: DealRepositoryImpl,
    private val storeId: String
) : FlowCollector<DataWrapper<J4UOffersResponse>> {

    override suspend fun emit(value: DataWrapper<J4UOffersResponse>) {
        if (value.status != DataWrapper.STATUS.SUCCESS) {
            //this covers tracking for DCode issues (9003 error code for a failure)
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    "EcommGalleryOffer 9003 ${value.message} EcommGalleryOffer API failed - fetchEcommGalleryOffer",
                    true
                )
            }
            collector.emit(
                Resource.error(
                    value.message, 9003, null,
                    Throwable(value.message)
                )
            )
            // This is set before the early return so a failed call does not leave the repository
            // marked as running.
            repository.isDealsApiRunning = false
            return
        }

        val companionOffers = mutableListOf<CompanionOffer>()
        // cc offers go in before pd offers, though the sort below sets the final order; when
        // value.data is null, null is passed to the converter for that group.
        companionOffers.addAll(
            repository.dbDataWrapper.convertEcommOfferToUmaOffer(
                "cc", value.data?.cc
            )
        )

        companionOffers.addAll(
            repository.dbDataWrapper.convertEcommOfferToUmaOffer(
                "pd", value.data?.pd
            )
        )

        // An empty result after conversion is reported like an API failure, with the same 9003
        // code and the response message.
        if (companionOffers.isNotEmpty()) {
            collector.emit(Resource.success(companionOffers.sortedWith(EcommGalleryRankComparator())))
        } else {
            collector.emit(
                Resource.error(
                    value.message, 9003, null,
                    Throwable(value.message)
                )
            )
        }

        // Logging and the flag reset run after either branch above, including the empty-result
        // error.
        LogAdapter.debug(
            TAG,
            "EcommGalleryOffer StoreId:${storeId},Data:${companionOffers.size}, OfferData:${value.data?.cc?.size}"
        )
        logDebug("EcommGalleryOffer", "Ecomm Gallry Offer API Success", true)
        repository.isDealsApiRunning = false
    }

}
