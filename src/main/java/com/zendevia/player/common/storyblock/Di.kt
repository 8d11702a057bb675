package com.zendevia.player.common.storyblock

import com.zendevia.di.module.DiModule
import com.zendevia.di.module.module
import com.zendevia.feed.fullscreen.FullscreenStateHolder

/**
 * The story block state of a player scope, shared by its observable, commander and entered
 * livestream views. The players run in a story block when the scope is a compact story block's.
 */
val storyBlockFeatureScopedModule: DiModule
    get() = module {
        singleProvide<StoryBlockStateController> {
            StoryBlockStateController(
                isStoryBlock = provideOrNull<StoryBlockCompactStateProvider>()?.isInCompactStoryBlockView == true,
                embedInstanceId = provideOrNull("embedInstanceId") ?: "",
                fullscreenStateHolder = provideOrNull() ?: FullscreenStateHolder(),
            )
        }
        singleProvide<StoryBlockObservable> { provide<StoryBlockStateController>() }
        singleProvide<StoryBlockCommander> { provide<StoryBlockStateController>() }
        singleProvide<StoryBlockEnteredLivestreamController> { provide<StoryBlockStateController>() }
    }
