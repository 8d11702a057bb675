/*
 * Streams sold-out changes of products, as single enable or disable events or full resets.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain

import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.SoldOutProductEvent
import kotlinx.coroutines.flow.Flow

internal interface SoldOutProductEventsRepository {
    val soldOutProductEventFlow: Flow<SoldOutProductEvent>
}
