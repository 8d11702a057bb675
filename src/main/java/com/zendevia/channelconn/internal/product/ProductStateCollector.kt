/*
 * Maps each list of highlighted entities to its product entities and forwards that list.
 */
package com.zendevia.channelconn.internal.product

import com.zendevia.channelconn.LivestreamEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the highlighted products of each highlighted entities state.
 */
internal class ProductStateCollector(
    private val downstream: FlowCollector<List<LivestreamEntity.ProductEntity>>,
    private val converter: ProductDataSourceImpl,
) : FlowCollector<List<LivestreamEntity>> {
    override suspend fun emit(value: List<LivestreamEntity>) {
        // An empty list is forwarded too, so downstream learns when no product is highlighted.
        downstream.emit(converter.toHighlightedProducts(value))
    }
}
