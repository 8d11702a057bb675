/*
 * Declares the single setup call a play/pause view receives: controller, content and caption, plus
 * an optional story-block commander and click callback that both default to null.
 */
package com.zendevia.player.common.widget.playpause

import com.zendevia.player.common.Playable
import com.zendevia.player.common.storyblock.StoryBlockCommander
import com.zendevia.player.player.controller.PlayerPlaybackController

/**
 * Common interface for view that can control playing video.
 */
internal interface PlayPauseController {

    fun init(
        playbackController: PlayerPlaybackController,
        playable: Playable,
        caption: String,
        storyBlockCommander: StoryBlockCommander? = null,
        playPauseClickListener: (() -> Unit)? = null
    )
}
