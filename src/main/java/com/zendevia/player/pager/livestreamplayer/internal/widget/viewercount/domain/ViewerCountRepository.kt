/*
 * Declares what a viewer count feature reads: whether counts are enabled, and a stream of count
 * values.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.viewercount.domain

import kotlinx.coroutines.flow.Flow

/**
 * Viewer count repository interface.
 */
internal interface ViewerCountRepository {
    val viewerCountEnabledFlow: Flow<Boolean>
    val viewerCountFlow: Flow<Int>
}
