/*
 * Shows or hides the previous and next arrows for one feed element, depending on whether that
 * element is first or last in the feed state it receives. It also sets the player's repeat mode,
 * forcing single-item repeat while talkback is on. Taps on the arrows are forwarded to the
 * listener given at construction. The last state received is kept, so a talkback change can apply
 * it again.
 */
package com.zendevia.player.common.layoutManager

import androidx.core.view.isGone

import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.player.common.RepeatMode
import com.zendevia.player.common.databinding.FwPlayerCommonNextPreviousVideoBinding
import com.zendevia.player.common.videoPlayer.VideoPlayerView
import com.zendevia.player.common.widget.TalkbackSupport

internal class PreviousNextVideoLayoutManager(
    private val feedElementId: String,
    private val videoPlayerView: VideoPlayerView?,
    private val repeatMode: () -> RepeatMode,
    private val isTalkbackEnabled: () -> Boolean,
    previousNextVideoLayoutBinding: FwPlayerCommonNextPreviousVideoBinding,
    onPreviousNextVideoClickListener: OnPreviousNextVideoClickListener,
) : TalkbackSupport {
    private val imgArrowPrevVideo = previousNextVideoLayoutBinding.imgArrowPrevVideo
    private val imgArrowNextVideo = previousNextVideoLayoutBinding.imgArrowNextVideo

    /**
     * Holds the last state passed to checkArrowsAndPlayerBehavior. It is null until the first
     * call, and setTalkbackMode does nothing while it is null.
     */
    private var currentStateFeedElementState: PlayerSharedViewModel.FeedElementState? = null

    init {
        imgArrowPrevVideo.setOnClickListener { onPreviousNextVideoClickListener.onPreviousVideoClicked() }
        imgArrowNextVideo.setOnClickListener { onPreviousNextVideoClickListener.onNextVideoClicked() }
    }

    interface OnPreviousNextVideoClickListener {
        fun onPreviousVideoClicked()
        fun onNextVideoClicked()
    }

    private fun setArrowsAndPlayerBehavior(isFirst: Boolean, isLast: Boolean, isTalkbackEnabled: Boolean) {
        // With talkback on, the mode is ONE whatever the repeatMode lambda returns. When
        // videoPlayerView is null, only the arrows change.
        videoPlayerView?.setRepeatMode(if (isTalkbackEnabled) RepeatMode.ONE else repeatMode())
        imgArrowNextVideo.isGone = isLast
        imgArrowPrevVideo.isGone = isFirst
    }

    /**
     * Example: in a feed of one element, both the first and last ids equal feedElementId, so both
     * arrows are hidden.
     */
    fun checkArrowsAndPlayerBehavior(feedElementState: PlayerSharedViewModel.FeedElementState) {
        currentStateFeedElementState = feedElementState
        setArrowsAndPlayerBehavior(
            isFirst = feedElementState.firstFeedElementId == feedElementId,
            isLast = currentStateFeedElementState?.lastFeedElementId == feedElementId,
            isTalkbackEnabled = isTalkbackEnabled(),
        )
    }

    /**
     * Re-applies the stored state, reading talkback through isTalkbackEnabled() rather than
     * through the argument.
     */
    override fun setTalkbackMode(isTalkbackOn: Boolean) {
        currentStateFeedElementState?.let { checkArrowsAndPlayerBehavior(it) }
    }
}
