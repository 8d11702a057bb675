/*
 * Converts the live channel's product highlight events into the player's highlight events,
 * carrying only each product's id. A single highlight or unhighlight maps to one single-product
 * event, and a reset carries the whole highlighted list as one reset event.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.channelconn.product.LivestreamProductHighlightEvent
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The product highlights of a live livestream, as its channel reports them.
 */
internal class HighlightProductEventsRepositoryLiveImpl(
    productDataSource: LivestreamProductDataSource,
) : HighlightProductEventsRepository {

    /**
     * The when has no else branch and covers the three event kinds, so this flow never emits null
     * despite its nullable type. Every product entity is reduced to a LivestreamProduct built from
     * its id alone.
     */
    override val highlightProductEventsFlow: Flow<HighlightProductEvent?> =
        productDataSource.productHighlightEventFlow.map { event ->
            when (event) {
                is LivestreamProductHighlightEvent.SingleEvent.Highlighted ->
                    HighlightProductEvent.SingleProduct.Highlighted(LivestreamProduct(event.productEntity.id))
                is LivestreamProductHighlightEvent.SingleEvent.UnHighlighted ->
                    HighlightProductEvent.SingleProduct.UnHighlighted(LivestreamProduct(event.productEntity.id))
                is LivestreamProductHighlightEvent.ResetEvent ->
                    HighlightProductEvent.Reset(event.highlightedProductEntities.map { LivestreamProduct(it.id) })
            }
        }
}
