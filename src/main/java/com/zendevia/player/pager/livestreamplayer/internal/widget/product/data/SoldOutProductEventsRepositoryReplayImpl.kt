/*
 * Builds the sold-out event stream for a replay. Each collection fetches the livestream detail for
 * the stream id on the IO dispatcher and emits a single Reset event listing the disabled entities
 * as products. A failed fetch is logged and still emits a Reset with an empty list, so every
 * collector receives exactly one event before the flow completes.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.common.livestream.LivestreamProduct
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.LivestreamDetailsRepository
import com.zendevia.player.pager.livestreamplayer.internal.details.domain.model.LivestreamDetailResult
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SoldOutProductEventsRepositoryReplayImpl(
    private val streamableId: String,
    private val livestreamDetailsRepository: LivestreamDetailsRepository,
    private val logger: LivestreamLogger,
) : SoldOutProductEventsRepository {

    /**
     * The flow is cold, so each new collector triggers its own fetch and nothing is cached between
     * collections.
     */
    override val soldOutProductEventFlow: Flow<SoldOutProductEvent> = flow {
        emit(loadDisabledHighlightProducts())
    }

    private suspend fun loadDisabledHighlightProducts(): SoldOutProductEvent =
        withContext(Dispatchers.IO) {
            val livestreamDetailsResult =
                livestreamDetailsRepository.getLivestreamDetail(streamableId)
            when (livestreamDetailsResult) {
                is LivestreamDetailResult.Success -> {
                    // Each disabled entity's id becomes one LivestreamProduct, keeping the order.
                    // For example, two disabled entities produce a Reset holding two products.
                    val disabledHighlightIds =
                        livestreamDetailsResult.livestreamDetail.disabledEntities.map { it.entityId }
                            .map { LivestreamProduct(it) }
                    SoldOutProductEvent.Reset(
                        disabledProducts = disabledHighlightIds
                    )
                }

                is LivestreamDetailResult.Failed -> {
                    logger.e(
                        message = "Error fetching livestream detail",
                        throwable = livestreamDetailsResult.throwable
                    )
                    // A failure still produces a Reset rather than an exception, with no disabled
                    // products.
                    SoldOutProductEvent.Reset(disabledProducts = emptyList())
                }
            }
        }
}
