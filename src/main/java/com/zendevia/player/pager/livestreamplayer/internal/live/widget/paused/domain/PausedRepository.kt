package com.zendevia.player.pager.livestreamplayer.internal.live.widget.paused.domain

import kotlinx.coroutines.flow.Flow

/**
 * Whether the host has paused the livestream.
 */
internal interface PausedRepository {
    fun isPausedStatusEventFlow(): Flow<Boolean>
}
