/*
 * Derives highlight events for a replay from the stream of replayed actions. A new action becomes
 * a single highlight or unhighlight only when it targets a product entity. Actions on other entity
 * kinds, and other action types, map to null and are dropped by mapNotNull. A reset event rebuilds
 * the highlighted set by running every earlier action, in order, through highlightedAfter, and
 * sends that set as one reset.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.LivestreamEntity
import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.replay.data.actions.LivestreamReplayAction
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.ReplayEvent
import com.zendevia.player.pager.livestreamplayer.internal.replay.domain.actions.LivestreamReplayActionsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The product highlights of a replay, as its recorded actions replay them: a product highlighted
 * or unhighlighted as the video passes the action, and after a seek the products the earlier
 * actions leave highlighted.
 */
internal class HighlightProductEventsRepositoryReplayImpl(
    replayActionsRepository: LivestreamReplayActionsRepository,
) : HighlightProductEventsRepository {

    /**
     * mapNotNull keeps nulls out of the stream, so collectors see only events that name a product.
     */
    override val highlightProductEventsFlow: Flow<HighlightProductEvent?> =
        replayActionsRepository.actionsFlow.mapNotNull { event ->
            when (event) {
                is ReplayEvent.NewEvent -> when (val action = event.data) {
                    is LivestreamReplayAction.HighlightEntity -> (action.entity as? LivestreamEntity.ProductEntity)
                        ?.let { HighlightProductEvent.SingleProduct.Highlighted(LivestreamProduct(it.id)) }
                    is LivestreamReplayAction.UnhighlightEntity -> (action.entity as? LivestreamEntity.ProductEntity)
                        ?.let { HighlightProductEvent.SingleProduct.UnHighlighted(LivestreamProduct(it.id)) }
                    else -> null
                }

                is ReplayEvent.ResetEvent -> HighlightProductEvent.Reset(highlightedAfter(event.previousData))
            }
        }

    /**
     * Folds the actions in order: a highlight adds the product id and an unhighlight removes it,
     * so the last action for a product decides. Example: highlight A, highlight B, unhighlight A,
     * highlight A gives [B, A].
     */
    private fun highlightedAfter(actions: List<LivestreamReplayAction>): List<LivestreamProduct> {
        // A linked set stores each id at most once and keeps insertion order. Highlighting an id
        // already present neither duplicates nor moves it, and unhighlighting an absent id does
        // nothing.
        val highlighted = linkedSetOf<String>()
        actions.forEach { action ->
            when (action) {
                is LivestreamReplayAction.HighlightEntity ->
                    (action.entity as? LivestreamEntity.ProductEntity)?.let { highlighted.add(it.id) }
                is LivestreamReplayAction.UnhighlightEntity ->
                    (action.entity as? LivestreamEntity.ProductEntity)?.let { highlighted.remove(it.id) }
                else -> Unit
            }
        }
        // An empty action list gives an empty reset list.
        return highlighted.map { LivestreamProduct(it) }
    }
}
