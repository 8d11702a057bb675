package com.zendevia.player.common

import com.zendevia.analyticsevents.HostAppAnalyticsReporter
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.livestream.LivestreamPlayerFactoryResult
import com.zendevia.livestream.LivestreamPlayerProvider
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ImaAdListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.PlayerFactory
import com.zendevia.player.player.internal.MediaVideoPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hands out the players of one player scope and keeps track of the one playing now: it reports
 * their playback events to the host app's analytics and to the optional [playbackEventObserver],
 * and carries the playback position over when the same content moves to another player (story
 * block to full screen and back, picture in picture).
 */
class PlayerOrchestrator(
    val scopeId: String,
    private val playerFactory: PlayerFactory,
    private val playbackEventObserver: PlaybackEventObserver?,
    private val hostAppAnalyticsReporter: HostAppAnalyticsReporter,
    private val analyticsEventsMapper: AnalyticsEventsMapper,
    private val videoAnalystsReporter: VideoAnalystsReporter,
) {

    private val players = mutableMapOf<String, Player>()
    private var currentElementId: String? = null
    private val isCurrentPlayerPlaying = MutableStateFlow(false)

    /** Last known position per content id, taken when positions are synced. */
    private val syncedPositions = mutableMapOf<String, Long>()
    private var reSyncOnClose = false

    private val analyticsObserver = PlaybackEventObserver { event -> onPlaybackEvent(event) }

    fun getNewRegularPlayer(elementId: String, eventListener: PlaybackEventObserver? = null): Player {
        val player = playerFactory.createPlayer(elementId, eventListener)
        register(elementId, player)
        return player
    }

    fun getNewAdsSupportedPlayer(
        elementId: String,
        imaAdListener: ImaAdListener?,
        eventListener: PlaybackEventObserver? = null,
    ): Player {
        val player = playerFactory.createAdsSupportedPlayer(elementId, imaAdListener, eventListener)
        register(elementId, player)
        return player
    }

    /**
     * The livestream player of the module that handles the livestream's provider; without such a
     * module the result is [LivestreamPlayerFactoryResult.Error.MissingModule].
     */
    suspend fun getLivestreamPlayer(
        elementId: String,
        providerInfo: LivestreamProviderInfo,
        playbackUrl: String?,
    ): LivestreamPlayerFactoryResult {
        val provider = GlobalDiScope.provideOrNull<LivestreamPlayerProvider>()
            ?: return LivestreamPlayerFactoryResult.Error.MissingModule
        return provider.create(elementId, providerInfo, playbackUrl)
    }

    fun getCurrentPlayer(): Player? = currentElementId?.let { players[it] }

    /**
     * The content the current player plays, or "" while there is none.
     */
    fun getCurrentPlayerContentId(): String =
        (getCurrentPlayer() as? MediaVideoPlayer)?.playable?.id ?: currentElementId.orEmpty()

    fun isCurrentPlayerPlayingFlow(): Flow<Boolean> = isCurrentPlayerPlaying.asStateFlow()

    fun onPlayerVideoImpression(playable: Playable) {
        videoAnalystsReporter.report(analyticsEventsMapper.mapVideoAnalyticsEvent(playable))
    }

    /**
     * Marks that the player left behind must take up the position again when the full screen
     * player closes.
     */
    fun reSyncRequiresOnClose() {
        reSyncOnClose = true
        syncPlayerPosition()
    }

    /**
     * Takes the position of the current player, and moves every other player of the same content
     * to it.
     */
    fun syncPlayerPosition() {
        val current = getCurrentPlayer() as? MediaVideoPlayer ?: return
        val contentId = current.playable?.id ?: return
        val position = current.currentPosition
        syncedPositions[contentId] = position
        players.values
            .filterIsInstance<MediaVideoPlayer>()
            .filter { it !== current && it.playable?.id == contentId }
            .forEach { it.seekTo(position) }
    }

    /**
     * Drops the player of [elementId]; it is no longer handed out or synced.
     */
    fun releasePlayer(elementId: String) {
        if (reSyncOnClose && currentElementId == elementId) {
            reSyncOnClose = false
            syncPlayerPosition()
        }
        (players.remove(elementId) as? MediaVideoPlayer)?.release()
        if (currentElementId == elementId) {
            currentElementId = null
            isCurrentPlayerPlaying.value = false
        }
    }

    private fun register(elementId: String, player: Player) {
        (players.put(elementId, player) as? MediaVideoPlayer)?.release()
        if (player is MediaVideoPlayer) {
            player.addPlaybackEventObserver(analyticsObserver)
            player.addPlayerStateListener { state, playable, statePlayer ->
                if (state == PlayerState.Playing) {
                    currentElementId = elementId
                    syncedPositions.remove(playable.id)?.let { position ->
                        if (position > 0) statePlayer.seekTo(position)
                    }
                }
                if (currentElementId == elementId) {
                    isCurrentPlayerPlaying.value = state == PlayerState.Playing
                }
            }
        }
        if (currentElementId == null) currentElementId = elementId
    }

    private fun onPlaybackEvent(event: PlayerEvent) {
        playbackEventObserver?.onPlaybackEvent(event)
        analyticsEventsMapper.map(event)?.let { hostAppAnalyticsReporter.report(it) }
        analyticsEventsMapper.mapVideoAnalyticsEvent(event)?.let { videoAnalystsReporter.report(it) }
    }
}
