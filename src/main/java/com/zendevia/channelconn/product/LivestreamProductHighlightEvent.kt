package com.zendevia.channelconn.product

import com.zendevia.channelconn.LivestreamEntity

/**
 * A change of the products the host highlights: one product highlighted or unhighlighted, or the
 * whole highlighted set replaced.
 */
sealed interface LivestreamProductHighlightEvent {
    sealed interface SingleEvent : LivestreamProductHighlightEvent {
        val productEntity: LivestreamEntity.ProductEntity

        data class Highlighted(override val productEntity: LivestreamEntity.ProductEntity) : SingleEvent

        data class UnHighlighted(override val productEntity: LivestreamEntity.ProductEntity) : SingleEvent
    }

    data class ResetEvent(val highlightedProductEntities: List<LivestreamEntity.ProductEntity>) :
        LivestreamProductHighlightEvent
}
