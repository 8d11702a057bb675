package com.zendevia.uikit

import com.zendevia.common.feed.FeedElement
import com.zendevia.common.feed.Video
import com.zendevia.player.common.Playable
import com.zendevia.player.player.layout.VideoPlayerLayoutState

/**
 * The feed element as a [Playable] for tracking: its id and variant, the video's duration in
 * whole seconds (0 for elements without one), opened by the viewer in the default layout. The
 * element itself is the payload.
 */
fun FeedElement.toPlayable(): Playable = FeedElementPlayable(this)

private class FeedElementPlayable(private val feedElement: FeedElement) : Playable {
    override val id: String
        get() = feedElement.id
    override val variant: String
        get() = feedElement.variant
    override val duration: Long
        get() = ((feedElement as? Video)?.duration ?: 0.0).toLong()
    override val autoplay: Boolean = false
    override val playTriggerType: Playable.PlayTriggerType = UserTrigger
    override val payload: Any
        get() = feedElement

    override fun initialVideoPlayerLayoutState() = VideoPlayerLayoutState.DEFAULT

    override fun currentVideoPlayerLayoutState() = VideoPlayerLayoutState.DEFAULT
}

/** Playback the viewer started by opening the element. */
private object UserTrigger : Playable.PlayTriggerType {
    override val value: String = "user"
}
