package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector class to filter repository response
 *
 * Passes on only resources whose status is not SUCCESS.
 * */
class FetchCompanionOfferSuccessFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any null or non-Resource value throws ClassCastException; SUCCESS resources are dropped,
        // so downstream gets every other status.
        if ((value as Resource<*>).status != Status.SUCCESS)
          collector.emit(value)
    }
}
