package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector class to filter repository response
 *
 * Passes on only resources whose status is not ERROR.
 * */
class FetchCompanionOfferNotErrorFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any null or non-Resource value throws ClassCastException; ERROR resources are dropped
        // without logging, so downstream never sees them.
        if ((value as Resource<*>).status != Status.ERROR)
          collector.emit(value)
    }
}
