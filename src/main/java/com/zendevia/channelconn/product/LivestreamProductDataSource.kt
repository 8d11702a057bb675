package com.zendevia.channelconn.product

import com.zendevia.channelconn.LivestreamEntity
import kotlinx.coroutines.flow.Flow

/**
 * The products of a livestream, as a whole list each time the channel updates it, and the
 * products the host highlights.
 */
interface LivestreamProductDataSource {
    val productsFlow: Flow<List<LivestreamProduct>>

    /** Each change of the highlighted products. */
    val productHighlightEventFlow: Flow<LivestreamProductHighlightEvent>

    /** The products highlighted now, after each change. */
    val highlightedProductsFlow: Flow<List<LivestreamEntity.ProductEntity>>
}
