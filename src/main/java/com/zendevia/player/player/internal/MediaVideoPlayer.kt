/*
 * Holds at most one platform MediaPlayer at a time: each prepare builds a new one and release
 * drops it. prepare resets the per-video bookkeeping, configures the MediaPlayer with the stored
 * surface, looping mode and listeners, and loads it asynchronously. onPrepared then applies the
 * volume and any pending seek, and either starts or pauses depending on playWhenReady. While the
 * state is Playing, a runnable on the main looper reports progress every 250 ms and fires each
 * quartile event once. State changes go through changeState, and events go through dispatch.
 * Surface, volume, mute and repeat mode are kept in fields, so they carry over to the next
 * prepare.
 */
package com.zendevia.player.player.internal

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.zendevia.common.feed.FeedElement
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.Progress
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.errors.PlayerError
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.ProgressListener
import com.zendevia.player.listeners.StateListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.Player
import com.zendevia.player.player.internal.ima.ImaAdsLoaderWrapper

/**
 * The SDK's video player, on the platform's MediaPlayer: plays the playback URL of the feed
 * element a [Playable] carries onto the surface it is given, and reports its states, progress and
 * playback events to its listeners and to [eventObserver]. A player of a video with ads holds the
 * [adsLoader] that reports the ad events.
 */
internal class MediaVideoPlayer(
    context: Context,
    val elementId: String,
    private val eventObserver: PlaybackEventObserver?,
    val adsLoader: ImaAdsLoaderWrapper? = null,
) : Player {

    private val appContext = context.applicationContext
    /**
     * Runs the progress runnable on the main thread, so progress reports and quartile events
     * arrive there.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Linked sets keep insertion order and ignore duplicate registrations; notifications iterate
     * over a copy, so a listener may remove itself from inside its callback.
     */
    private val stateListeners = linkedSetOf<StateListener>()
    private val progressListeners = linkedSetOf<ProgressListener>()
    private val subtitleListeners = linkedSetOf<SubtitleListener>()
    private val errorListeners = linkedSetOf<ErrorListener>()
    private val playbackObservers = linkedSetOf<PlaybackEventObserver>()

    /**
     * Null before prepare and after release; isPrepared is true only from onPrepared until release
     * or an error.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var isPrepared = false
    private var playWhenReady = false
    /**
     * NO_SEEK means no seek is pending; a seek requested before preparation waits here until
     * onPrepared.
     */
    private var pendingSeekMillis = NO_SEEK
    /**
     * Decides between OnStarted and OnResumed; prepare resets it.
     */
    private var hasStarted = false
    /**
     * Number of thresholds already reported, from 0 to 4, and the index of the next one in
     * reportProgress.
     */
    private var reportedQuartiles = 0
    private var repeatMode = RepeatMode.NONE
    private var isMuted = false
    /**
     * Held apart from isMuted, so unmuting brings back the level set earlier.
     */
    private var volumeValue = 1f
    private var subtitlesVisible = true

    var playable: Playable? = null
        private set

    var state: PlayerState = PlayerState.Idle
        private set

    /** Called each time the video plays to its end without repeating. */
    var onPlaybackEnded: (() -> Unit)? = null

    /** Called with the video's width and height once they are known. */
    var onVideoSizeChanged: ((Int, Int) -> Unit)? = null

    /**
     * Reschedules itself only while Playing, so the loop ends on its own after a pause, an error
     * or the end of the video.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            if (state == PlayerState.Playing) {
                reportProgress()
                mainHandler.postDelayed(this, PROGRESS_INTERVAL_MILLIS)
            }
        }
    }

    /**
     * Loads [playable]'s video; it starts once ready when [playWhenReady] is set, at [startMillis].
     */
    fun prepare(playable: Playable, playWhenReady: Boolean, startMillis: Long = 0L) {
        // The previous MediaPlayer is released first, so one instance never drives two of them.
        releaseMediaPlayer()
        this.playable = playable
        this.playWhenReady = playWhenReady
        // A start at 0 or below means no seek; for example, startMillis 15000 is applied once
        // onPrepared runs.
        pendingSeekMillis = if (startMillis > 0) startMillis else NO_SEEK
        hasStarted = false
        reportedQuartiles = 0
        // Only a FeedElement payload supplies a URL; with none, an error is reported, no
        // MediaPlayer is built and the state stays as it was.
        val url = (playable.payload as? FeedElement)?.playbackUrl
        if (url.isNullOrBlank()) {
            reportError("No playback URL for ${playable.id}")
            return
        }
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            )
            player.setDataSource(appContext, Uri.parse(url))
            // The surface may still be null here; a later setSurface attaches it to this player.
            player.setSurface(surface)
            // Only RepeatMode.ONE loops the video.
            player.isLooping = repeatMode == RepeatMode.ONE
            player.setOnPreparedListener { onPrepared() }
            player.setOnCompletionListener { onCompleted() }
            // Stops progress and marks the player unprepared before going Idle and reporting;
            // returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, what, extra ->
                mainHandler.removeCallbacks(progressUpdater)
                isPrepared = false
                changeState(PlayerState.Idle)
                reportError("MediaPlayer error $what ($extra)")
                true
            }
            player.setOnInfoListener { _, what, _ ->
                when (what) {
                    MediaPlayer.MEDIA_INFO_BUFFERING_START -> changeState(PlayerState.Buffering)
                    MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                        // After buffering, the state follows whether MediaPlayer is really
                        // playing, and the progress loop restarts only when it is.
                        changeState(if (player.isPlaying) PlayerState.Playing else PlayerState.Paused)
                        if (state == PlayerState.Playing) {
                            mainHandler.removeCallbacks(progressUpdater)
                            mainHandler.post(progressUpdater)
                        }
                    }
                }
                // Returns false, leaving the info marked as not handled.
                false
            }
            player.setOnVideoSizeChangedListener { _, width, height ->
                onVideoSizeChanged?.invoke(width, height)
                currentPlayable()?.let { dispatch(PlayerEvent.OnVideoSizeChanged(it, currentProgress)) }
            }
            // Set before prepareAsync, so listeners see loading and changeState dispatches
            // OnBuffering.
            changeState(PlayerState.Buffering)
            player.prepareAsync()
        } catch (e: Exception) {
            // Failures from setDataSource or the other setup calls are reported as errors, and the
            // state is left as it was.
            reportError(e.message)
        }
    }

    fun setSurface(surface: Surface?) {
        this.surface = surface
        mediaPlayer?.setSurface(surface)
    }

    fun addErrorListener(listener: ErrorListener) {
        errorListeners.add(listener)
    }

    fun addPlaybackEventObserver(observer: PlaybackEventObserver) {
        playbackObservers.add(observer)
    }

    fun removePlaybackEventObserver(observer: PlaybackEventObserver) {
        playbackObservers.remove(observer)
    }

    /**
     * Stops playback and goes back to the start; the video stays loaded.
     */
    fun stop() {
        // Clearing the flag keeps an unfinished preparation from starting playback on its own.
        playWhenReady = false
        val player = mediaPlayer ?: return
        // Pausing and rewinding need a prepared player; otherwise only the state moves to Idle.
        if (isPrepared) {
            if (player.isPlaying) player.pause()
            player.seekTo(0)
        }
        changeState(PlayerState.Idle)
        currentPlayable()?.let { dispatch(PlayerEvent.OnIdle(it, currentProgress)) }
    }

    fun release() {
        // After release, a new prepare is needed before anything can play again.
        releaseMediaPlayer()
        changeState(PlayerState.Idle)
    }

    private fun releaseMediaPlayer() {
        mainHandler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
    }

    private fun onPrepared() {
        // Returns if no MediaPlayer is held.
        val player = mediaPlayer ?: return
        isPrepared = true
        applyVolume()
        // The pending seek runs before start, so playback begins at the requested position.
        if (pendingSeekMillis != NO_SEEK) {
            player.seekTo(pendingSeekMillis.toInt())
            pendingSeekMillis = NO_SEEK
        }
        currentPlayable()?.let { dispatch(PlayerEvent.OnPrepared(it, currentProgress)) }
        // playWhenReady reflects any pause, resume or stop that happened during preparation.
        if (playWhenReady) start() else changeState(PlayerState.Paused)
    }

    private fun start() {
        val player = mediaPlayer ?: return
        player.start()
        changeState(PlayerState.Playing)
        currentPlayable()?.let {
            // The first start after a prepare reports OnStarted; every later start reports
            // OnResumed.
            dispatch(if (hasStarted) PlayerEvent.OnResumed(it, currentProgress) else PlayerEvent.OnStarted(it, currentProgress))
        }
        hasStarted = true
        // Removing before posting keeps a single progress loop running.
        mainHandler.removeCallbacks(progressUpdater)
        mainHandler.post(progressUpdater)
    }

    private fun onCompleted() {
        // Progress stops and one final report runs before the state becomes Ended.
        mainHandler.removeCallbacks(progressUpdater)
        reportProgress()
        changeState(PlayerState.Ended)
        currentPlayable()?.let { dispatch(PlayerEvent.OnEnded(it, currentProgress)) }
        onPlaybackEnded?.invoke()
    }

    private fun reportError(message: String?) {
        val error = PlayerError(message)
        val current = playable
        // Error listeners are told even when no playable is set, but the event is dispatched only
        // with one.
        errorListeners.forEach { it.onError(error, current) }
        current?.let { dispatch(PlayerEvent.OnError(it, currentProgress, error)) }
    }

    private fun changeState(newState: PlayerState) {
        state = newState
        // The state is stored in every case, but listeners are told only when a playable is set.
        val current = playable ?: return
        stateListeners.toList().forEach { it.onPlayerEvent(newState, current, this) }
        if (newState == PlayerState.Buffering) dispatch(PlayerEvent.OnBuffering(current, currentProgress))
    }

    private fun reportProgress() {
        val progress = currentProgress
        progressListeners.toList().forEach { it.onProgressChanged(progress) }
        val current = playable ?: return
        // Sent on every tick and carries the mute flag.
        dispatch(PlayerEvent.OnPlaybackProgressChanged(current, progress, isMuted))
        // An unknown or zero duration skips the quartiles and avoids a division by zero.
        if (progress.max <= 0) return
        // Integer percent: 30000 of 120000 gives 25, which reaches the first threshold.
        val percent = progress.current * 100 / progress.max
        val quartileEvents = listOf(
            25L to { PlayerEvent.OnProgress.OnFirstQuartile(current, progress) },
            50L to { PlayerEvent.OnProgress.OnSecondQuartile(current, progress) },
            75L to { PlayerEvent.OnProgress.OnThirdQuartile(current, progress) },
            90L to { PlayerEvent.OnProgress.OnLast90PercentOfTheVideo(current, progress) },
        )
        quartileEvents.forEachIndexed { index, (threshold, event) ->
            if (reportedQuartiles <= index && percent >= threshold) {
                reportedQuartiles = index + 1
                dispatch(event())
            }
        }
    }

    private fun dispatch(event: PlayerEvent) {
        // The constructor observer is told first, then the registered observers.
        eventObserver?.onPlaybackEvent(event)
        playbackObservers.toList().forEach { it.onPlaybackEvent(event) }
    }

    private fun currentPlayable(): Playable? = playable

    private fun applyVolume() {
        val level = if (isMuted) 0f else volumeValue
        mediaPlayer?.setVolume(level, level)
    }

    override val isPlaying: Boolean
        get() = isPrepared && mediaPlayer?.isPlaying == true

    override val currentProgress: Progress
        get() {
            val player = mediaPlayer
            // Before preparation, progress is zero with the playable's duration, or 0 when none is
            // set.
            return if (player != null && isPrepared) {
                // The position fills the first two values and the duration fills the third.
                Progress(player.currentPosition.toLong(), player.currentPosition.toLong(), player.duration.toLong())
            } else {
                Progress(0, 0, playable?.duration ?: 0)
            }
        }

    override val currentPosition: Long
        get() = if (isPrepared) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L

    override val volume: Float
        get() = volumeValue

    override fun pause() {
        // The flag is cleared even while preparing, so onPrepared leaves the video paused.
        playWhenReady = false
        val player = mediaPlayer ?: return
        // Only a prepared, playing player is paused; otherwise no state change or event follows.
        if (isPrepared && player.isPlaying) {
            player.pause()
            mainHandler.removeCallbacks(progressUpdater)
            changeState(PlayerState.Paused)
            currentPlayable()?.let { dispatch(PlayerEvent.OnPaused(it, currentProgress)) }
        }
    }

    override fun resume() {
        // Setting the flag makes an unfinished preparation start on its own; playback starts now
        // only if the player is prepared and not playing.
        playWhenReady = true
        if (isPrepared && mediaPlayer?.isPlaying == false) start()
    }

    override fun playPause() {
        // While preparing or buffering, isPlaying is false, so this resumes.
        if (isPlaying) pause() else resume()
    }

    override fun seekTo(position: Long) {
        // The position is cut to Int for MediaPlayer; before preparation it is stored for
        // onPrepared.
        if (isPrepared) {
            mediaPlayer?.seekTo(position.toInt())
        } else {
            pendingSeekMillis = position
        }
        // Seeking back from Ended to a point before the end resets the quartiles, so a replay
        // reports them again; for example, a seek to 0 sets the count to 0.
        if (state == PlayerState.Ended && position < currentProgress.max) reportedQuartiles = 0
        currentPlayable()?.let { dispatch(PlayerEvent.OnSeek(it, currentProgress)) }
    }

    override fun setVolume(volume: Float) {
        // Clamped to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0; the value is applied
        // unless muted.
        volumeValue = volume.coerceIn(0f, 1f)
        applyVolume()
    }

    override fun setMute(isMuted: Boolean) {
        this.isMuted = isMuted
        // volumeValue is left untouched; 0 is sent while muted.
        applyVolume()
    }

    override fun setRepeatMode(repeatMode: RepeatMode) {
        this.repeatMode = repeatMode
        // Applies to the current MediaPlayer now, and prepare applies it to later ones.
        mediaPlayer?.isLooping = repeatMode == RepeatMode.ONE
    }

    /**
     * The platform player carries no side-loaded subtitle tracks, so no language can be chosen.
     */
    override fun changeSubtitleLanguage(language: String): Boolean = false

    override fun changeSubtitleVisibility(isVisible: Boolean) {
        subtitlesVisible = isVisible
        // Hiding sends an empty text to the subtitle listeners; showing sends nothing.
        if (!isVisible) subtitleListeners.toList().forEach { it.onSubtitleChanged("") }
    }

    override fun addOnSubtitleChangedListener(listener: SubtitleListener) {
        // Adding the same listener twice has no effect because the set ignores duplicates.
        subtitleListeners.add(listener)
    }

    override fun removeOnSubtitleChangedListener(listener: SubtitleListener) {
        subtitleListeners.remove(listener)
    }

    override fun addProgressListener(listener: ProgressListener) {
        progressListeners.add(listener)
    }

    override fun removeProgressListener(listener: ProgressListener) {
        progressListeners.remove(listener)
    }

    override fun addPlayerStateListener(listener: StateListener) {
        stateListeners.add(listener)
    }

    override fun removePlayerStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    private companion object {
        /**
         * A 250 ms interval gives four progress reports per second while playing.
         */
        const val NO_SEEK = -1L
        const val PROGRESS_INTERVAL_MILLIS = 250L
    }
}
