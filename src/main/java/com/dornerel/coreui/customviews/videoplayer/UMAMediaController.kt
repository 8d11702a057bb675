/*
 * Draws a playback control bar over a MediaPlayerControl and keeps it in step with that player.
 * attachPlayer stores the player, wires the seek bar and buttons, and starts mShowProgress, a
 * runnable that copies position, duration and buffer into the seek bar and time labels about once
 * a second. While the user drags the seek bar, mDragging halts that loop, and the chosen point is
 * applied with seekTo on release. show and hide switch visibility and start or stop the loop.
 * Full-screen toggles go to an OnFullScreenListener.
 */
package com.dornerel.coreui.customviews.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dornerel.coreui.R
import com.dornerel.coreui.databinding.CoreUiMediaControllerBinding
import java.util.Formatter
import java.util.Locale

class UMAMediaController(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Jump used by the forward and rewind buttons: 15000, read as milliseconds like every time
     * value formatted here.
     */
    private val FORWARD_REWIND_TIME_MS: Long = 15000
    private lateinit var binding: CoreUiMediaControllerBinding
    private var mPlayer: MediaPlayerControl? = null
    var isShowing = false
    private var mDragging = false
    private var mIsFullScreen = false
    var mOnFullScreenListener: OnFullScreenListener? = null
    private var mFormatBuilder: StringBuilder
    /**
     * mFormatter writes into mFormatBuilder, so stringForTime clears the builder before each use.
     */
    private var mFormatter: Formatter
    private var playContentdescription = ""
    private var pauseContentdescription = ""
    private var fullScreenContentdescription = ""
    private var fullScreenExitContentdescription = ""

    init {
        val inflate =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding =
            DataBindingUtil.inflate(inflate, R.layout.core_ui_media_controller, this, true)
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        playContentdescription = context.getString(R.string.core_ui_play)
        pauseContentdescription = context.getString(R.string.core_ui_pause)
        fullScreenContentdescription = context.getString(R.string.core_ui_full_screen)
        fullScreenExitContentdescription = context.getString(R.string.core_ui_full_screen_exit)
        // The bar starts hidden and appears only through show.
        binding.root.visibility = View.INVISIBLE
    }

    /**
     * When no OnFullScreenListener is set this does nothing, so neither the icon nor mIsFullScreen
     * changes.
     */
    private val mFullScreenListener: View.OnClickListener = View.OnClickListener {
        if (mOnFullScreenListener == null) {
            return@OnClickListener
        }
        val fullScreen = !mIsFullScreen
        if (fullScreen) {
            binding.ivFullScreen.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_media_fullscreen_exit
                )
            )
            binding.ivFullScreen.contentDescription = fullScreenExitContentdescription
        } else {
            binding.ivFullScreen.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_media_fullscreen
                )
            )
            binding.ivFullScreen.contentDescription = fullScreenContentdescription
        }
        mIsFullScreen = fullScreen
        mOnFullScreenListener?.onFullScreen(fullScreen)
    }

    private val mShowProgress: Runnable = object : Runnable {
        override fun run() {
            val pos: Long = setProgress()
            if (!mDragging) {
                // Reschedules for the next whole second of playback: at pos 2350 the delay is 650
                // ms. While dragging, the loop stops, and onStopTrackingTouch restarts it.
                postDelayed(this, 1000 - pos % 1000)
            }
        }
    }

    /**
     * Last target picked by dragging, which onStopTrackingTouch passes to seekTo.
     */
    var seekPosition: Long = 0

    private val mSeekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStartTrackingTouch(bar: SeekBar) {
            mDragging = true
            removeCallbacks(mShowProgress)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return
            }
            val duration = mPlayer?.duration ?: 0

            // Progress is a percentage because max is 100: duration 200000 with progress 25 gives
            // 50000, shown as 00:50. With no player the duration is 0, so the target is 0.
            seekPosition = duration * progress / 100

            binding.tvCurrentDuration.text = stringForTime(seekPosition)
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            mDragging = false
            mPlayer?.seekTo(seekPosition)
            post(mShowProgress)
        }
    }

    /**
     * Called by attachPlayer. The max of 100 makes progress a percentage, matching setProgress and
     * onProgressChanged.
     */
    fun initViews() {
        binding.seekBar.setOnSeekBarChangeListener(mSeekListener)
        binding.seekBar.max = 100
        binding.ivPlayPause.setOnClickListener { doPauseResume() }
        binding.ivFullScreen.setOnClickListener(mFullScreenListener)
        binding.ivForward.setOnClickListener {
            val currentPos = mPlayer?.currentPosition ?: 0
            val newPos = currentPos + FORWARD_REWIND_TIME_MS
            // Skips the jump when it would reach or pass the end. With no player the duration is
            // 0, so nothing happens.
            if (newPos < (mPlayer?.duration ?: 0)) {
                mPlayer?.seekTo(newPos)
            }
        }
        binding.ivRewind.setOnClickListener {
            val currentPos = mPlayer?.currentPosition ?: 0
            val newPos = currentPos - FORWARD_REWIND_TIME_MS
            // Seeks only if the result is above 0, so within 15 s of the start rewind does
            // nothing.
            if (newPos > 0) {
                mPlayer?.seekTo(newPos)
            }
        }
    }

    fun attachPlayer(player: MediaPlayerControl) {
        // The player is stored first because initViews, updatePausePlay and the progress loop all
        // read mPlayer.
        mPlayer = player
        initViews()
        updatePausePlay()
        post(mShowProgress)
    }

    fun show() {
        // Stays hidden without a player or while the player reports a state that cannot play.
        if (mPlayer != null && mPlayer!!.isPlayableState) {
            isShowing = true
            binding.root.visibility = View.VISIBLE
            post(mShowProgress)
            updatePausePlay()
        }
    }

    fun hide() {
        isShowing = false
        binding.root.visibility = View.GONE

        removeCallbacks(mShowProgress)
    }

    /**
     * Rewinds to 0, pauses, and refreshes the bar and icon right away instead of waiting for the
     * next tick.
     */
    fun resetControllers() {
        mPlayer?.seekTo(0)
        mPlayer?.pause()
        setProgress()
        updatePausePlay()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the progress loop so it does not keep rescheduling after the view leaves the
        // window.
        removeCallbacks(mShowProgress)
    }

    private fun setProgress(): Long {
        // Returning 0 while dragging leaves the thumb where the user holds it.
        if (mPlayer == null || mDragging) {
            return 0
        }
        val position = mPlayer?.currentPosition ?: 0
        val duration = mPlayer?.duration ?: 0

        if (duration > 0) {
            // use long to avoid overflow
            val pos = 100 * position / duration
            // Position 30000 of duration 120000 gives progress 25.
            binding.seekBar.progress = pos.toInt()
        }
        val percent = mPlayer?.bufferPercentage ?: 0
        if (duration > 0) binding.seekBar.secondaryProgress = (percent * 100 / duration).toInt()
        if (duration > 0) binding.tvTotalDuration.text = stringForTime(duration)
        if (position >= 0) binding.tvCurrentDuration.text = stringForTime(position)
        return position
    }

    private fun stringForTime(timeMs: Long): String? {
        // 3725000 ms gives 1:02:05, while 65000 ms gives 01:05, because hours are shown only when
        // above 0.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // Clears the text left by the previous call, since mFormatter appends to this builder.
        mFormatBuilder.setLength(0)
        return if (hours > 0) mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
            .toString() else mFormatter.format(
            "%02d:%02d",
            minutes,
            seconds
        ).toString()
    }

    fun updatePausePlay() {
        // Shows the pause icon while playing and the play icon otherwise, including when no player
        // is attached.
        if (mPlayer?.isPlaying == true) {
            binding.ivPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_media_pause
                )
            )
            binding.ivPlayPause.contentDescription = pauseContentdescription
        } else {
            binding.ivPlayPause.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_media_play
                )
            )
            binding.ivPlayPause.contentDescription = playContentdescription
        }
    }

    private fun doPauseResume() {
        if (mPlayer?.isPlaying == true) {
            mPlayer?.pause()
        } else {
            mPlayer?.start()
        }

        // After 10 ms, updatePausePlay reads isPlaying again to choose the icon.
        postDelayed({
            updatePausePlay()
        }, 10)

    }

    fun setOnFullScreenListener(listener: OnFullScreenListener?) {
        mOnFullScreenListener = listener
    }
}
