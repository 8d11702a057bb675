/*
 * Wraps a cached nullable list in a success Resource. A null list and an empty list are handled
 * alike: both are logged at debug level and sent on as a success holding an empty list.
 */
package com.gg.uma.base.usecase

import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.common.Resource

import kotlinx.coroutines.flow.FlowCollector

class FetchCompanionOfferLocalMapNotNullCollector<T>(private val collector: FlowCollector<Resource<List<T>>>) : FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        val resource = if (!value.isNullOrEmpty()) Resource.success(value)
        else {
            logDebug(BaseDealUseCase.TAG, "CompanionOffersCached 1002 There's no offer data - fetchCompanionOfferData", true)
            // Unlike the V3 map collector, a missing list is not turned into an error here.
            Resource.success(emptyList<T>())
        }

        resource?.let { collector.emit(it) }
    }
}
