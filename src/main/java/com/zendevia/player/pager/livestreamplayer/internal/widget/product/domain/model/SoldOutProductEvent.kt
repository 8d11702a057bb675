package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model

import com.zendevia.common.livestream.LivestreamProduct

/**
 * A product becomes sold out (disabled) or available again, or the sold-out set is reset to
 * [Reset.disabledProducts].
 */
internal sealed interface SoldOutProductEvent {
    sealed interface SingleProduct : SoldOutProductEvent {
        val product: LivestreamProduct

        data class Disabled(override val product: LivestreamProduct) : SingleProduct

        data class Enabled(override val product: LivestreamProduct) : SingleProduct
    }

    data class Reset(val disabledProducts: List<LivestreamProduct>) : SoldOutProductEvent
}
