package com.zendevia.channelconn.product

import kotlinx.coroutines.flow.Flow

/**
 * The products of a livestream, as a whole list each time the channel updates it.
 */
interface LivestreamProductDataSource {
    val productsFlow: Flow<List<LivestreamProduct>>
}
