package com.gg.uma.base.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status

import kotlinx.coroutines.flow.FlowCollector

// Passes on every resource that is not a success.
class FetchCompanionOfferDataV3Filter2Collector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be a Resource; any other value throws ClassCastException here.
        if ((value as Resource<*>).status != Status.SUCCESS) collector.emit(value)
    }
}
