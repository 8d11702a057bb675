package com.zendevia.player.pager.livestreamplayer.internal.widget.product.data

import com.zendevia.channelconn.product.LivestreamProductDataSource
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The sold-out products of a live livestream. The live channel marks no product as sold out, so
 * each product update resets the sold-out set to none.
 */
internal class SoldOutProductEventsRepositoryLiveImpl(
    productDataSource: LivestreamProductDataSource,
) : SoldOutProductEventsRepository {

    override val soldOutProductEventFlow: Flow<SoldOutProductEvent> =
        productDataSource.productsFlow.map { SoldOutProductEvent.Reset(disabledProducts = emptyList()) }
}
