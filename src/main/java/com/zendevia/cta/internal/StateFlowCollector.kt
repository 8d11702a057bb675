package com.zendevia.cta.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each state of the wrapped flow on to [downstream], unchanged.
 */
class StateFlowCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
