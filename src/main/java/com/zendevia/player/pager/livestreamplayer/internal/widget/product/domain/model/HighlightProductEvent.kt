/*
 * Models highlight changes as single-product, multi-product or reset events, which handlers fold
 * into a current highlighted set.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model

import com.zendevia.common.livestream.LivestreamProduct

/**
 * The host highlights or unhighlights one or several products, or resets the highlighted set to
 * [Reset.highlightProducts].
 */
internal sealed interface HighlightProductEvent {
    /**
     * Names one product. HighlightProductsViewModel treats Highlighted as replacing the whole set
     * with that product, and UnHighlighted as removing only that product.
     */
    sealed interface SingleProduct : HighlightProductEvent {
        val product: LivestreamProduct

        data class Highlighted(override val product: LivestreamProduct) : SingleProduct

        data class UnHighlighted(override val product: LivestreamProduct) : SingleProduct
    }

    /**
     * Names several products at once, added to or removed from the current set.
     */
    sealed interface MultipleProduct : HighlightProductEvent {
        val products: List<LivestreamProduct>

        data class Highlighted(override val products: List<LivestreamProduct>) : MultipleProduct

        data class UnHighlighted(override val products: List<LivestreamProduct>) : MultipleProduct
    }

    /**
     * Replaces the highlighted set outright.
     */
    data class Reset(val highlightProducts: List<LivestreamProduct>) : HighlightProductEvent
}
