/*
 * Turns a nullable list from upstream into a Resource for the wrapped collector: a present list
 * becomes a success, while null is logged and becomes an error with code 1002 and no data.
 */
package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.flow.FlowCollector

class FetchCompanionOfferDataV3Map1Collector<T>(private val collector: FlowCollector<Resource<List<T>>>) :
    FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        // Only null counts as missing here, so an empty but non-null list is still forwarded as a
        // success.
        val resource = if (value != null) Resource.success(value)
        else {
            LogAdapter.error(
                BaseDealUseCase.TAG,
                "CompanionOffersCached 1002 There's no offer data - fetchCompanionOfferData",
                true
            )
            Resource.error(
                "There's no offer data",
                1002,
                data = null,
                throwable = Exception("Failed to fetch deals from cache")
            )
        }
        // One resource goes downstream for each incoming value, so the null case reaches consumers
        // as an error.
        collector.emit(resource)
    }
}
