package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

/**
 * A highlighted product of the V1 livestream player: its id, its image and what a tap does.
 * Equality uses only the id, so the same product keeps its row.
 */
data class HighlightedItem(
    val id: String,
    val url: String?,
    val onClick: () -> Unit,
) {
    override fun equals(other: Any?): Boolean = (other as? HighlightedItem)?.id == id

    override fun hashCode(): Int = id.hashCode()
}
