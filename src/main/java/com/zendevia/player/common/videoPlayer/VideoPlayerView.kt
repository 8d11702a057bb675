/*
 * Draws a player's video on a TextureView and keeps a loading spinner in step with the player's
 * playback events. The Surface made when the texture becomes available is kept in a field and
 * handed to whichever MediaVideoPlayer is attached, now or later through setPlayerInstance, which
 * also registers the view as playback observer and takes the size and end callbacks. New video
 * sizes and layout changes both run applyResizeMode from the stored sizes. Two flags let
 * onVisibilityChanged tell a pause made by hiding from one made by the viewer.
 */
package com.zendevia.player.common.videoPlayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zendevia.common.PlayerMode
import com.zendevia.common.ResizeMode
import com.zendevia.player.common.Playable
import com.zendevia.player.common.PlayerState
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.makeFitMode
import com.zendevia.player.common.makeFullScreen
import com.zendevia.player.lifecycle.PlaybackEventObserver
import com.zendevia.player.lifecycle.PlayerEvent
import com.zendevia.player.listeners.ErrorListener
import com.zendevia.player.listeners.SubtitleListener
import com.zendevia.player.player.observable.PlayerSubtitleObservable
import com.zendevia.player.player.Player
import com.zendevia.player.player.internal.MediaVideoPlayer

/**
 * Shows the video of a player: the picture on a texture, sized to the view by the resize mode (fit
 * shows the whole picture, zoom fills the view), and a progress spinner while the video loads or
 * buffers. Playback commands go to the player it was given.
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PlaybackEventObserver, PlayerSubtitleObservable {

    private val textureView = TextureView(context)
    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }

    private var player: Player? = null
    private var surface: Surface? = null
    private var scopeId: String? = null
    private var resizeMode = ResizeMode.FIT
    private var videoWidth = 0
    private var videoHeight = 0
    private var onPlaybackEnded: (() -> Unit)? = null
    /**
     * Starts true so a video shown for the first time resumes; it turns false only when the viewer
     * had paused before the view was hidden.
     */
    private var wasPlayingBeforeHidden = true
    /**
     * True while the current pause came from hiding, so a second hide call does not take that
     * pause for one by the viewer.
     */
    private var isPausedWhileHidden = false
    /**
     * Once hideProgress sets it, nothing in this class clears it, so showProgress never shows the
     * spinner again for this view.
     */
    private var isProgressHidden = false

    /**
     * Null with no player or with another kind of Player; loading, stopping, releasing, the
     * surface and error listeners go only through it, while play, pause, seek and repeat reach any
     * player.
     */
    private val mediaPlayer: MediaVideoPlayer?
        get() = player as? MediaVideoPlayer

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.isVisible = false
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                // Kept so a player attached after the texture is ready still gets it in
                // setPlayerInstance.
                surface = Surface(texture).also { mediaPlayer?.setSurface(it) }
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                // The player lets go of the surface before the surface is released.
                mediaPlayer?.setSurface(null)
                surface?.release()
                surface = null
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
        }
    }

    fun init(scopeId: String, playerId: Player, resizeMode: ResizeMode) {
        this.scopeId = scopeId
        this.resizeMode = resizeMode
        setPlayerInstance(playerId)
    }

    fun setPlayerInstance(player: Player) {
        // Attaching the same instance again would add this view as its observer a second time.
        if (this.player === player) return
        (this.player as? MediaVideoPlayer)?.let {
            // The old player stops drawing here and its events stop reaching this view.
            it.setSurface(null)
            it.removePlaybackEventObserver(this)
        }
        this.player = player
        (player as? MediaVideoPlayer)?.let {
            // Null while the texture is not yet available; the surface listener hands the surface
            // over when it is.
            it.setSurface(surface)
            it.addPlaybackEventObserver(this)
            it.onVideoSizeChanged = { width, height -> onVideoSizeChanged(width, height) }
            // The field is read when playback ends, so a listener set later with
            // setOnPlaybackEndedListener still applies.
            it.onPlaybackEnded = { onPlaybackEnded?.invoke() }
        }
    }

    /**
     * Loads [playable] into the player; [skipsTo] is the second playback starts at.
     */
    fun prepare(playable: Playable, playWhenReady: Boolean, skipsTo: Long = 0L) {
        showProgress()
        // skipsTo is in seconds and the player takes milliseconds: 12 becomes 12000.
        mediaPlayer?.prepare(playable, playWhenReady, skipsTo * MILLIS_IN_SECOND)
    }

    fun play() {
        player?.resume()
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    fun playPause() {
        player?.playPause()
    }

    fun stop() {
        mediaPlayer?.stop()
    }

    fun release() {
        mediaPlayer?.let {
            it.removePlaybackEventObserver(this)
            it.setSurface(null)
            it.release()
        }
    }

    fun seekTo(position: Long) {
        player?.seekTo(position)
    }

    fun seekToSecond(second: Long) {
        // Converts seconds as prepare does, while seekTo hands its position to the player
        // unchanged.
        player?.seekTo(second * MILLIS_IN_SECOND)
    }

    fun setRepeatMode(repeatMode: RepeatMode) {
        player?.setRepeatMode(repeatMode)
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        this.resizeMode = resizeMode
        applyResizeMode()
    }

    /**
     * Fit mode shows the whole video inside the rounded container; full bleed fills the container,
     * made full screen, with it.
     */
    fun setPlayerMode(playerMode: PlayerMode, container: ConstraintLayout) {
        when (playerMode) {
            PlayerMode.FIT_MODE -> {
                setResizeMode(ResizeMode.FIT)
                container.makeFitMode()
            }

            PlayerMode.FULL_BLEED_MODE -> {
                setResizeMode(ResizeMode.ZOOM)
                container.makeFullScreen()
            }
        }
    }

    fun setOnPlaybackEndedListener(listener: () -> Unit) {
        onPlaybackEnded = listener
    }

    fun addErrorListener(listener: ErrorListener) {
        mediaPlayer?.addErrorListener(listener)
    }

    /**
     * Plays while the view's element is the visible one and the screen is free to play (resumed, or
     * in picture in picture); otherwise pauses, and takes up again only if it was playing then.
     */
    fun onVisibilityChanged(isVisible: Boolean, isFree: Boolean, newestVisiblePlayable: Playable?) {
        val current = player ?: return
        // Counts as current when no newest playable is given, nothing is loaded, or the ids match;
        // a view whose player holds another video pauses instead of playing.
        val isCurrentContent = newestVisiblePlayable == null ||
            mediaPlayer?.playable == null ||
            mediaPlayer?.playable?.id == newestVisiblePlayable.id
        if (isVisible && isFree && isCurrentContent) {
            isPausedWhileHidden = false
            // Example: playing, then hidden, it pauses with both flags true, and shown again it
            // resumes; paused by the viewer, then hidden, wasPlayingBeforeHidden turns false and
            // it stays paused when shown.
            if (wasPlayingBeforeHidden) current.resume()
        } else {
            if (current.isPlaying) {
                wasPlayingBeforeHidden = true
                isPausedWhileHidden = true
                current.pause()
            } else if (mediaPlayer?.state == PlayerState.Paused && !isPausedWhileHidden) {
                // Paused by the viewer before it was hidden: it stays paused when shown again.
                wasPlayingBeforeHidden = false
            }
        }
    }

    fun hideProgress() {
        isProgressHidden = true
        progressBar.isVisible = false
    }

    private fun showProgress() {
        if (!isProgressHidden) progressBar.isVisible = true
    }

    override fun onPlaybackEvent(event: PlayerEvent) {
        // Buffering shows the spinner; start, resume, prepare, pause, end and error hide it; any
        // other event leaves it as it is.
        when (event) {
            is PlayerEvent.OnBuffering -> showProgress()
            is PlayerEvent.OnStarted,
            is PlayerEvent.OnResumed,
            is PlayerEvent.OnPrepared,
            is PlayerEvent.OnPaused,
            is PlayerEvent.OnEnded,
            is PlayerEvent.OnError -> progressBar.isVisible = false

            else -> Unit
        }
    }

    override fun addOnSubtitleChangedListener(listener: SubtitleListener) {
        // With no player set yet the listener is dropped, not kept for a later player.
        player?.addOnSubtitleChangedListener(listener)
    }

    override fun removeOnSubtitleChangedListener(listener: SubtitleListener) {
        player?.removeOnSubtitleChangedListener(listener)
    }

    private fun onVideoSizeChanged(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        applyResizeMode()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // A new view size changes the view ratio, so the scale is worked out again.
        if (changed) applyResizeMode()
    }

    /**
     * Scales the texture so the picture keeps its aspect ratio: inside the view for fit, covering
     * it for zoom.
     */
    private fun applyResizeMode() {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // Before the video size arrives or the view is laid out, the scale is left as it was,
        // which also avoids dividing by zero.
        if (videoWidth == 0 || videoHeight == 0 || viewWidth == 0f || viewHeight == 0f) return
        val videoRatio = videoWidth.toFloat() / videoHeight
        val viewRatio = viewWidth / viewHeight
        val (scaleX, scaleY) = when (resizeMode) {
            // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio 0.56) gets fit
            // scales 1 and 0.32, a band the full width, and zoom scales 3.16 and 1, cropping the
            // sides.
            ResizeMode.FIT -> if (videoRatio > viewRatio) 1f to viewRatio / videoRatio else videoRatio / viewRatio to 1f
            ResizeMode.ZOOM -> if (videoRatio > viewRatio) videoRatio / viewRatio to 1f else 1f to viewRatio / videoRatio
        }
        textureView.scaleX = scaleX
        textureView.scaleY = scaleY
    }

    private companion object {
        const val MILLIS_IN_SECOND = 1000L
    }
}
