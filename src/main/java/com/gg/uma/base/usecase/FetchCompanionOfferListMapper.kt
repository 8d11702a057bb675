package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a cached offer list to a success resource, or to an error resource when there is no list.
 * */
class FetchCompanionOfferListMapper(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only a null list takes the error branch; an empty list still becomes a success resource.
        collector.emit((value as List<*>?)?.run {
            Resource.success(this)
        } ?: run {
            // The log text uses the same code as the returned error.
            LogAdapter.error(
                BaseDealUseCase.TAG,
                "CompanionOffersCached 1002 There's no offer data - fetchCompanionOfferData",
                true
            )
            Resource.error("There's no offer data", 1002, null, Exception("Failed to fetch deals from cache"))
        })
    }
}
