/*
 * A FrameLayout that wraps a media2 MediaPlayer in an inflated video view, with a controller
 * overlay and an optional top overlay frame. The init block creates the player with movie audio
 * attributes and a MediaPlayerController adapter around it. Assigning url runs initPlayer, which
 * loads the item, starts playback and attaches the controller once the item is set, and registers
 * a callback that drives the buffering, error and controller views. Touches toggle the controller
 * and top frame, and hideTopViewAndController hides them after three seconds while playing.
 * attachLifeCycleOwner adds an observer that pauses on stop, and detaching from the window resets
 * the player and removes that observer.
 */
package com.dornerel.coreui.customviews.videoplayer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media.AudioAttributesCompat
import androidx.media2.common.MediaItem
import androidx.media2.common.SessionPlayer
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer

import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiVideoViewBinding
import com.dornerel.coreui.util.CoreUIUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UMAVideoView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private lateinit var binding: CoreUiVideoViewBinding
    private var mMediaPlayer: MediaPlayer? = null
    private var mediaPlayerControl: MediaPlayerControl? = null
    private var viewLifecycleOwner: LifecycleOwner? = null
    private var viewLifecycleObserver: ViewLifeCycleObserver? = null
    private var playerCallback: SessionPlayer.PlayerCallback? = null
    private var hideJob: Job? = null
    /**
     * A non-null value shows the top frame and becomes its only child; assigning null leaves the
     * frame's current child and visibility as they were.
     */
    var topOverLayView: View? = null
        set(value) {
            field = value
            field?.let {
                binding.topFrame.visibility = View.VISIBLE
                binding.topFrame.removeAllViews()
                binding.topFrame.addView(it)
            }
        }
    /**
     * Loaded once in init; the touch listener sets the root to the show text after hiding the
     * controller and to the hide text after showing it.
     */
    private var playerShowContentDescription = ""
    private var playerHideContentDescription = ""
    /**
     * Read only inside initPlayer, so it must be set before url for it to skip loading.
     */
    var isReviewCardComposeEnabled = false
    var url: String = ""
        set(value) {
            field = value
            // Each assignment re-runs initPlayer, which loads the new item and replaces the touch
            // listener and player callback.
            initPlayer()
        }

    init {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(mInflater, R.layout.core_ui_video_view, this, true)
        // The single player for this view; every later method reaches it through mMediaPlayer or
        // the adapter that wraps it.
        mMediaPlayer = MediaPlayer(binding.root.context)
        val audioAttributes = AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE).build()
        mMediaPlayer?.setAudioAttributes(audioAttributes)
        val videoView = binding.videoView
        videoView.setPlayer(mMediaPlayer!!)
        // Wraps the same player; it is handed to the controller after each load and to the
        // lifecycle observer.
        mediaPlayerControl = MediaPlayerController(mMediaPlayer!!)
        playerShowContentDescription = context.getString(R.string.core_ui_video_cd)
        playerHideContentDescription = context.getString(R.string.core_ui_video_cd_hide)
    }

    fun setOnFullScreenListener(fullScreenListener: OnFullScreenListener) {
        binding.controller.setOnFullScreenListener(fullScreenListener)
    }

    fun attachLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner = lifecycleOwner
        // Each call creates a new observer, and onDetachedFromWindow removes only the latest one
        // from the latest owner.
        viewLifecycleObserver = ViewLifeCycleObserver(mediaPlayerControl)
        viewLifecycleOwner?.lifecycle?.addObserver(viewLifecycleObserver!!)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop calls reset, so after detaching the player holds no item until url is assigned
        // again; the hide job is cancelled so it cannot touch the views afterwards.
        mediaPlayerControl?.stop()
        hideJob?.cancel()
        if (viewLifecycleObserver != null) {
            viewLifecycleOwner?.lifecycle?.removeObserver(viewLifecycleObserver!!)
        }
    }

    private fun initPlayer() {
        if (isReviewCardComposeEnabled) {
            return
        } else {
            // Refreshes the buffering and error views from the player's current state before the
            // new item is set.
            mMediaPlayer?.let { updateBufferingAndErrorState(it) }
            val uri = Uri.parse(url)
            val mediaItem: MediaItem = UriMediaItem.Builder(uri).build()
            val future = mMediaPlayer?.setMediaItem(mediaItem)
            if (future != null) {
                // Runs on the main thread once setMediaItem's future completes, whatever its
                // result, then starts playback and gives the controller the adapter.
                future.addListener({
                    mMediaPlayer?.play()
                    mMediaPlayer?.let {
                        it.let {
                            mediaPlayerControl?.apply {
                                binding.controller.attachPlayer(this)
                            }
                        }
                    }

                }, ContextCompat.getMainExecutor(context))
            }
            mMediaPlayer?.prepare()
            // Returning false leaves the touch unconsumed, so other handlers still receive it; the
            // listener is replaced on every url assignment.
            binding.root.setOnTouchListener { _, _ ->
                if (binding.controller.isShowing) {
                    binding.controller.hide()
                    binding.topFrame.visibility = View.GONE
                    binding.root.contentDescription = playerShowContentDescription
                } else {
                    binding.controller.show()
                    // The top frame reappears only when an overlay view has been added to it.
                    if (binding.topFrame.childCount > 0) {
                        binding.topFrame.visibility = View.VISIBLE
                    }
                    hideTopViewAndController()
                    binding.root.contentDescription = playerHideContentDescription
                }
                false
            }


            // Unregistering the previous callback keeps a single callback on the player even when
            // url is assigned repeatedly; also stores the new one for next time.
            playerCallback?.let { mMediaPlayer?.unregisterPlayerCallback(it) }
            mMediaPlayer?.registerPlayerCallback(
                ContextCompat.getMainExecutor(context),
                object : SessionPlayer.PlayerCallback() {
                    override fun onPlayerStateChanged(
                        player: SessionPlayer,
                        playerState: Int
                    ) {
                        super.onPlayerStateChanged(player, playerState)
                        // Reads the player's state rather than the parameter; the controller is
                        // shown and the hide timer started only when playback begins while the
                        // controller is hidden.
                        if (player.playerState == SessionPlayer.PLAYER_STATE_PLAYING) {
                            if (!binding.controller.isShowing) {
                                binding.controller.show()
                                updateBufferingAndErrorState(player)
                                hideTopViewAndController()
                            }
                        }
                    }

                    // The controller and top frame stay visible after completion, because the
                    // timed hide only acts while the player is playing.
                    override fun onPlaybackCompleted(player: SessionPlayer) {
                        super.onPlaybackCompleted(player)
                        binding.controller.resetControllers()
                        binding.controller.show()
                        binding.topFrame.visibility = View.VISIBLE
                    }

                    override fun onBufferingStateChanged(
                        player: SessionPlayer,
                        item: MediaItem?,
                        buffState: Int
                    ) {
                        super.onBufferingStateChanged(player, item, buffState)
                        updateBufferingAndErrorState(player)
                    }
                }.also { playerCallback = it })
        }
    }

    /* Hides the controller and top view after a delay while playing, unless accessibility is on */
    fun hideTopViewAndController() {
        // With accessibility on, the controls are never auto-hidden.
        if (CoreUIUtils.isAccessibilityEnabled(context)) {
            return
        }

        // Cancelling first restarts the window instead of stacking jobs: touches at 0 s and 2 s
        // hide the controls at 5 s, not at 3 s.
        hideJob?.cancel()
        hideJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            if (binding.controller.isShowing) {
                // If playback was paused during the delay, the controls stay visible.
                if (mMediaPlayer?.playerState == SessionPlayer.PLAYER_STATE_PLAYING) {
                    binding.controller.hide()
                    binding.topFrame.visibility = View.GONE
                }
            }
        }
    }


    private fun updateBufferingAndErrorState(player: SessionPlayer) {
        // An error removes the overlay view itself, so topOverLayView must be assigned again to
        // show it.
        if (player.playerState == SessionPlayer.PLAYER_STATE_ERROR) {
            binding.topFrame.removeAllViews()
            binding.topFrame.visibility = View.GONE
        }

        // The buffering view appears only when buffering has starved playback, not during ordinary
        // buffering.
        binding.bufferingView.visibility =
            if (player.bufferingState == SessionPlayer.BUFFERING_STATE_BUFFERING_AND_STARVED) View.VISIBLE else View.GONE
        binding.errorImage.visibility =
            if (player.playerState == SessionPlayer.PLAYER_STATE_ERROR) View.VISIBLE else View.GONE
    }

    /**
     * Adapter exposing the MediaPlayer through MediaPlayerControl to the controller view and the
     * lifecycle observer.
     */
    inner class MediaPlayerController(private val mediaPlayer: MediaPlayer) :
        MediaPlayerControl {
        override fun start() {
            mediaPlayer.play()
        }

        override fun pause() {
            mediaPlayer.pause()
        }

        override val duration: Long
            get() = mediaPlayer.duration

        override val currentPosition: Long
            get() = mediaPlayer.currentPosition

        override fun seekTo(pos: Long) {
            mediaPlayer.seekTo(pos)
        }

        override val isPlaying: Boolean
            get() = mediaPlayer.playerState == SessionPlayer.PLAYER_STATE_PLAYING

        /**
         * True only while playing or paused, not while idle or in error.
         */
        override val isPlayableState: Boolean
            get() = (mediaPlayer.playerState == SessionPlayer.PLAYER_STATE_PLAYING) || (mediaPlayer.playerState == SessionPlayer.PLAYER_STATE_PAUSED)

        // This returns the buffered position, in the same units as currentPosition, not a
        // percentage.
        override val bufferPercentage: Long
            get() = mediaPlayer.bufferedPosition

        override fun stop() {
            // reset returns the player to idle and drops its item.
            mediaPlayer.reset()
        }

    }

    inner class ViewLifeCycleObserver(private val mediaPlayerControl: MediaPlayerControl?) :
        DefaultLifecycleObserver {
        /**
         * Pauses only once a url has been assigned, updating the controller's play/pause state
         * first.
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            mediaPlayerControl?.apply {
                if (url.isNotEmpty()) {
                    binding.controller.updatePausePlay()
                    pause()
                }
            }
        }
    }
}
