package com.zendevia.videofeed.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each state of the feed to what a collector of [MappedStateFlow] receives.
 */
fun interface FeedFilter {
    fun apply(value: Any?): Any?
}

/**
 * Hands each value to [downstream] after [filter].
 */
class MappedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val filter: FeedFilter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(filter.apply(value))
    }
}
