package com.zendevia.player.pager.livestreamplayer.internal.replay.domain

/**
 * An event of a livestream replay as playback passes it ([NewEvent]), or, after a seek, the
 * events before the new position ([ResetEvent]), from which the widgets rebuild their state.
 */
internal sealed interface ReplayEvent<T> {
    data class NewEvent<T>(val data: T) : ReplayEvent<T>

    data class ResetEvent<T>(val previousData: List<T>) : ReplayEvent<T>
}
