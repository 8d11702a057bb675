package com.zendevia.player.pager.livestreamplayer.internal.replay.analytics

/**
 * What the viewer does in a replay that is tracked.
 */
internal sealed interface ReplayEvent {
    data class ClickedHighlightedProduct(
        val businessId: String,
        val currencyCode: String,
    ) : ReplayEvent
}
