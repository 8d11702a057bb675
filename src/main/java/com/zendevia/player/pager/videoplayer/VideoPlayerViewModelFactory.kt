/*
 * Every dependency the view model needs is pulled straight from one DI module. Each lookup pairs a
 * qualifier with a class in createKey and passes empty parameters. Shared services use an empty
 * qualifier. The play id and video id come from the "playId" and "feedElementId" strings, and
 * three story-block flags come from their own qualifiers. A binding missing from the module fails
 * inside provide while the view model is being created.
 */
package com.zendevia.player.pager.videoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.more.MoreOptionsViewHelper
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel

/**
 * Builds a VideoPlayerViewModel whatever modelClass is asked for; its dependencies come from the
 * module of the video player scope, each looked up with empty parameters.
 */
@Suppress("UNCHECKED_CAST")
internal class VideoPlayerViewModelFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule,
) : ViewModelProvider.Factory {

    /**
     * The view model is built without reading modelClass and is then cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The Boolean lookups use javaObjectType, so their keys name java.lang.Boolean and not the
        // primitive boolean class.
        return VideoPlayerViewModel(
            playId = module.provide(createKey("playId", String::class.java), ParametersHolder()),
            videoId = module.provide(createKey("feedElementId", String::class.java), ParametersHolder()),
            moreOptionsViewHelper = module.provide(createKey("", MoreOptionsViewHelper::class.java), ParametersHolder()),
            storyBlockCompactStateProvider = module.provide(
                createKey("", StoryBlockCompactStateProvider::class.java),
                ParametersHolder()
            ),
            storyBlockObservable = module.provide(createKey("", StoryBlockObservable::class.java), ParametersHolder()),
            playerFeedElementRepository = module.provide(
                createKey("", PlayerFeedElementRepository::class.java),
                ParametersHolder()
            ),
            eventTracker = module.provide(createKey("", EventTracker::class.java), ParametersHolder()),
            enableAutoPlayInStoryBlock = module.provide(
                createKey("STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            enableAutoPauseInStoryBlock = module.provide(
                createKey("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            isPlayPauseButtonVisible = module.provide(
                createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
        ) as T
    }
}
