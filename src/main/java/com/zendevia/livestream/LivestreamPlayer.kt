package com.zendevia.livestream

import com.zendevia.common.PlayerMode
import com.zendevia.player.player.controller.PlayerMuteController

/**
 * A player of a livestream, brought in by a livestream player module: it builds the stream's view,
 * joins and leaves the livestream's channel, and follows the state of the stream.
 */
interface LivestreamPlayer : PlayerMuteController, LivestreamStateObservable {
    val isInitializing: Boolean

    val isInitialized: Boolean

    val isStreaming: Boolean

    /** Players that play the livestream's playback URL need one to start. */
    val isPlaybackUrlValidationRequired: Boolean

    fun initialize(playerMode: PlayerMode): LivestreamInitializationResult

    suspend fun joinChannel(): LivestreamJoinChannelResult

    fun leaveChannel(): LivestreamLeaveChannelResult

    fun setPlayerMode(playerMode: PlayerMode)

    /**
     * Follows the live transcription of the stream until the calling coroutine ends.
     */
    suspend fun collectTranscription()

    fun destroy()
}
