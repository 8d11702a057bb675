package com.zendevia.player.common

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zendevia.common.PlayerMode
import com.zendevia.player.common.videoPlayer.VideoPlayerView

private const val VIDEO_ID_ARG = "VIDEO_ID_ARG"

/**
 * The id of the video a player fragment shows, as its arguments carry it.
 */
fun Fragment.getVideoId(): String =
    requireNotNull(arguments?.getString(VIDEO_ID_ARG)) { "Missing $VIDEO_ID_ARG argument" }

/**
 * Lets the player container fill its parent, with square corners.
 */
fun ConstraintLayout.makeFullScreen() {
    layoutParams = layoutParams?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    clipToOutline = false
}

/**
 * Keeps the player container's own size and clips the video to its rounded outline.
 */
fun ConstraintLayout.makeFitMode() {
    clipToOutline = true
}

/**
 * Applies [playerMode] to the video and to its container: fit mode fits the whole video inside the
 * rounded container, full bleed fills the screen with it.
 */
fun setPlayerMode(videoPlayerView: VideoPlayerView, playerMode: PlayerMode, container: ConstraintLayout) {
    videoPlayerView.setPlayerMode(playerMode = playerMode, container = container)
}
