package com.gg.uma.base.usecase

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector class to filter empty repository response
 *
 * Passes a list on to the next FlowCollector only when it is neither null nor empty.
 * */
class FetchCompanionOfferNonEmptyFilter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-list value throws ClassCastException here; a null or empty list emits nothing
        // downstream.
        if ((value as List<*>?)?.isNotEmpty() == true) {
            collector.emit(value)
        }
    }
}
