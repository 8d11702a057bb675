package com.zendevia.player.common

import com.zendevia.player.player.layout.VideoPlayerLayoutState

/**
 * Something the player can play. payload is the element it was made from (a FeedElement for feed
 * videos); the other values are reported with tracking requests.
 */
interface Playable {
    val id: String
    val variant: String
    val duration: Long
    val autoplay: Boolean
    val playTriggerType: PlayTriggerType
    val payload: Any

    /**
     * Player layout the playable was first shown in.
     */
    fun initialVideoPlayerLayoutState(): VideoPlayerLayoutState

    /**
     * Player layout the playable is shown in now.
     */
    fun currentVideoPlayerLayoutState(): VideoPlayerLayoutState

    /**
     * What started playback; value is the name sent as "play_trigger".
     */
    interface PlayTriggerType {
        val value: String
    }
}
