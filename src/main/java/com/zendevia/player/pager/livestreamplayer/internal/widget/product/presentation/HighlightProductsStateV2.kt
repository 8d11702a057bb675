/*
 * Holds the highlighted V2 items as a set, empty by default, so equal items appear only once.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

internal data class HighlightProductsStateV2(val highlightedItems: Set<HighlightedItemV2> = emptySet())
