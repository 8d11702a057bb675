package com.zendevia.storyblock.internal

import kotlinx.coroutines.CoroutineScope

/**
 * The start of a story block, run in its view model's scope: loads the feed.
 */
internal class StoryBlockInitializer(
    private val viewModel: StoryBlockViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialize()
    }
}
