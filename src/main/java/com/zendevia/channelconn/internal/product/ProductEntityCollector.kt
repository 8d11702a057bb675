package com.zendevia.channelconn.internal.product

import com.zendevia.channelconn.internal.entity.EntityUpdate
import com.zendevia.channelconn.product.LivestreamProductHighlightEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the product highlight event of each entity change, skipping changes that give none.
 */
internal class ProductEntityCollector(
    private val downstream: FlowCollector<LivestreamProductHighlightEvent>,
    private val converter: ProductDataSourceImpl,
) : FlowCollector<EntityUpdate> {
    override suspend fun emit(value: EntityUpdate) {
        converter.toHighlightEvent(value)?.let { downstream.emit(it) }
    }
}
