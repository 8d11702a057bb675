/*
 * Rebuilds each incoming Resource of a list before passing it on. A success that carries data
 * becomes a fresh success, and anything else becomes an error that keeps the original message and
 * error code. The failure path may also log that code and message, depending on a feature flag.
 */
package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.flow.FlowCollector

class FetchCompanionOfferDataV3Map2Collector<T>(private val collector: FlowCollector<Resource<List<T>>>) :
    FlowCollector<Resource<List<T>>> {
    override suspend fun emit(value: Resource<List<T>>) {
        val offerResource = value
        val resource = when {
            // A success whose data is null falls through to the error branch, so downstream never
            // receives a success with null data.
            offerResource.status == Status.SUCCESS && offerResource.data != null -> {
                Resource.success(offerResource.data!!)
            }

            else -> {
                // Logged here only while the issue tracking flag is off
                when {
                    UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not() -> {
                        LogAdapter.error(
                            BaseDealUseCase.TAG,
                            "GalleryOffer ${offerResource.errorCode} ${offerResource.message} - fetchCompanionOfferData",
                            true
                        )
                    }
                }
                // The error carries an empty list rather than null, so consumers can read data
                // without a null check.
                Resource.error(
                    msg = offerResource.message,
                    errorCode = offerResource.errorCode,
                    data = emptyList(),
                    throwable = Exception()
                )
            }
        }
        collector.emit(resource)
    }
}
