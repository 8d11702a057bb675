/*
 * Forwards the product list of each channel message, skipping the messages that
 * ProductDataSourceImpl.toProducts maps to null.
 */
package com.zendevia.channelconn.internal.product

import com.zendevia.channelconn.internal.ChannelMessage
import com.zendevia.channelconn.product.LivestreamProduct
import kotlinx.coroutines.flow.FlowCollector

internal class ProductCollector(
    private val downstream: FlowCollector<List<LivestreamProduct>>,
    private val converter: ProductDataSourceImpl,
) : FlowCollector<ChannelMessage> {
    override suspend fun emit(value: ChannelMessage) {
        converter.toProducts(value)?.let { downstream.emit(it) }
    }
}
