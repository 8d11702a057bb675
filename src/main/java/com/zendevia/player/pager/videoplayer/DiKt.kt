/*
 * Builds a dependency scope for one video: it binds a random play id and the given video id as
 * named strings, then registers the video player view model and the question and poll event
 * repositories. These registrations resolve those names, so the named bindings must stay in the
 * same module. The scope then also pulls in the shopping module.
 */
package com.zendevia.player.pager.videoplayer

import com.zendevia.di.functions.scope
import com.zendevia.player.common.get
import com.zendevia.player.common.single
import com.zendevia.player.common.viewModel
import com.zendevia.player.common.widget.poll.data.PollEventsRepositoryVideoImpl
import com.zendevia.player.common.widget.poll.domain.PollEventsRepository
import com.zendevia.player.common.widget.question.data.QuestionEventsRepositoryVideoImpl
import com.zendevia.player.common.widget.question.domain.QuestionEventsRepository
import com.zendevia.player.pager.videoplayer.internal.VideoPlayerViewModel
import com.zendevia.shopping.shoppingFeatureScopedModule
import java.util.UUID

/**
 * Provides DiScope for player operations.
 */
fun videoPlayerFeatureScope(videoId: String) = scope {
    module {
        // The play id comes from UUID.randomUUID rather than from the caller, unlike
        // feedElementId.
        singleProvide(String::class.java, "playId") { UUID.randomUUID().toString() }
        singleProvide(String::class.java, "feedElementId") { videoId }
        viewModel {
            VideoPlayerViewModel(
                get("playId"),
                get("feedElementId"),
                get(),
                get(),
                get(),
                get(),
                get(),
                get("STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER"),
                get("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER"),
                get("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER"),
            )
        }

        single<QuestionEventsRepository> {
            QuestionEventsRepositoryVideoImpl(
                videoId = get("feedElementId"),
                feedElementRepository = get(),
                questionInteractionService = get(),
                dataStore = get(),
            )
        }

        single<PollEventsRepository> {
            PollEventsRepositoryVideoImpl(
                videoId = get("feedElementId"),
                feedElementRepository = get(),
                pollInteractionService = get(),
                dataStore = get(),
                logger = get(),
            )
        }
    }
    module(shoppingFeatureScopedModule)
}
