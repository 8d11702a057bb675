package com.zendevia.player.pager.livestreamplayer.internal.trailer

import androidx.lifecycle.ViewModel
import com.zendevia.common.feed.Livestream
import com.zendevia.common.feed.Video
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.datatracking.EventTracker
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper

/**
 * The trailer page of a livestream that has not started: the trailer video to play, whether the
 * count down to the start shows, and whether the trailer starts by itself.
 */
internal class TrailerViewModel(
    private val playId: String,
    private val feedElementId: String,
    private val storyBlockCompactStateProvider: StoryBlockCompactStateProvider,
    private val storyBlockObservable: StoryBlockObservable,
    private val livestreamCountDownOption: LivestreamCountDownOption,
    private val timeHelper: TimeHelper,
    private val repository: PlayerFeedElementRepository,
    private val eventTracker: EventTracker,
    private val eventPayloadBuilder: LivestreamEventPayloadBuilder,
    private val isStoryBlockAutoPlayEnabled: Boolean,
) : ViewModel() {

    private val livestream: Livestream? = repository.getFeedElementById(feedElementId) as? Livestream

    /** The trailer video of the livestream, if the feed holds it. */
    val trailer: Video? = livestream?.trailer

    /** The count down shows unless the host hid it. */
    val isCountDownVisible: Boolean = !livestreamCountDownOption.isHidden

    /**
     * The trailer plays by itself outside a compact story block, and in one only when the host
     * enabled auto play there.
     */
    fun shouldAutoPlay(): Boolean =
        !(storyBlockObservable.isStoryBlock() && storyBlockCompactStateProvider.isInCompactStoryBlockView) ||
            isStoryBlockAutoPlayEnabled
}
