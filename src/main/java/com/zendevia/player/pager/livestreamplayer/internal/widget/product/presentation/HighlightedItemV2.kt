/*
 * Holds the display fields and click action for one highlighted item, and narrows equality to its
 * id and availability.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

internal data class HighlightedItemV2(
    val id: String,
    val url: String?,
    val name: String,
    val price: String?,
    val originalPrice: String?,
    val discount: String?,
    val isAvailable: Boolean,
    val hidePrice: Boolean,
    val onClick: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        // Name, prices, discount, hidePrice and onClick are ignored, so items that differ only in
        // those fields compare equal.
        return (other as? HighlightedItemV2)?.run { id == this@HighlightedItemV2.id && isAvailable == this@HighlightedItemV2.isAvailable } ?: false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
