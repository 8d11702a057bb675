package com.zendevia.ads.player.ima.internal

import androidx.lifecycle.ViewModel
import com.zendevia.common.feed.BeforeVideoAd
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The page of a video with an IMA ad: holds the video, whether the page is visible and whether
 * shopping is open, and passes the player commands to the page in order.
 */
internal class ImaAdsPlayerViewModel(
    val feedElement: BeforeVideoAd,
    val overlay: MoreOptionsViewHelper,
    val fullscreenChecker: StoryBlockObservable,
    val storyBlock: StoryBlockCompactStateProvider,
) : ViewModel() {

    val visibilityFlag = AtomicBoolean(false)

    var shoppingOpen: Boolean = false

    private val _events = MutableSharedFlow<ImaAdsPlayerEvent>(extraBufferCapacity = EVENT_BUFFER)
    val events: SharedFlow<ImaAdsPlayerEvent> = _events.asSharedFlow()

    fun sendEvent(event: ImaAdsPlayerEvent) {
        _events.tryEmit(event)
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
