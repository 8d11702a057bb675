/*
 * Registers the player's common dependencies in a DI module: a player logger, a shared player view
 * model, and view model factories for the play button, play interaction tracking and close button.
 * The shared view model pulls every collaborator from the same module by class key, with named
 * qualifiers for its Boolean flags and the embed instance id. The three factories return
 * ViewModelProvider.Factory objects that resolve their dependencies inside create rather than at
 * registration.
 */
package com.zendevia.player.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.di.ENABLE_PIP_MODE_QUALIFIER
import com.zendevia.common.di.STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER
import com.zendevia.common.feed.FeedResource
import com.zendevia.datatracking.EventTracker
import com.zendevia.datatracking.FeedResourceInfoProvider
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.error.FwErrorReporter
import com.zendevia.player.common.analytics.AnalyticsEventsMapper
import com.zendevia.player.common.analytics.VideoAnalystsReporter
import com.zendevia.player.common.analytics.VideoFinishedReporter
import com.zendevia.player.common.pip.PipObservable
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.StoryBlockObservable
import com.zendevia.player.common.widget.close.CloseViewModel
import com.zendevia.player.common.widget.playpause.PlayButtonViewModel
import com.zendevia.player.common.widget.playpause.PlayInteractionTrackingViewModel
import com.zendevia.player.player.state.StartEventStateContainer

/**
 * Player common module to inject all the common components for the player
 */
internal val playerCommonFeatureScopedModule: DiModule.() -> Unit = {

    singleProvide(PlayerLogger::class.java, "", playerLoggerProvider)

    singleProvide(PlayerSharedViewModel::class.java, "") {
        // Each argument is resolved through provide with an empty ParametersHolder. A key is a
        // qualifier name plus a class, so the flags use Boolean::class.javaObjectType, the boxed
        // java.lang.Boolean rather than the primitive boolean class. That key has to match how
        // those flags were registered.
        PlayerSharedViewModel(
            feedResource = provide(createKey("", FeedResource::class.java), ParametersHolder()),
            errorReporter = provide(createKey("", FwErrorReporter::class.java), ParametersHolder()),
            eventTracker = provide(createKey("", EventTracker::class.java), ParametersHolder()),
            playerOrchestrator = provide(createKey("", PlayerOrchestrator::class.java), ParametersHolder()),
            playerFeedElementRepository = provide(
                createKey("", PlayerFeedElementRepository::class.java),
                ParametersHolder()
            ),
            autoPlayOnComplete = provide(
                createKey("AUTO_PLAY_ON_COMPLETE_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            enableAutoPauseInStoryBlock = provide(
                createKey("STORY_BLOCK_ENABLE_AUTO_PAUSE_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            isPlayPauseButtonVisible = provide(
                createKey("PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", Boolean::class.javaObjectType),
                ParametersHolder()
            ),
            storyBlockCompactStateProvider = provide(
                createKey("", StoryBlockCompactStateProvider::class.java),
                ParametersHolder()
            ),
            pipObservable = provide(createKey("", PipObservable::class.java), ParametersHolder()),
            storyBlockObservable = provide(createKey("", StoryBlockObservable::class.java), ParametersHolder()),
            embedInstanceId = provide(createKey("embedInstanceId", String::class.java), ParametersHolder()),
            feedResourceInfoProvider = provide(
                createKey("", FeedResourceInfoProvider::class.java),
                ParametersHolder()
            ),
            videoFinishedReporter = provide(createKey("", VideoFinishedReporter::class.java), ParametersHolder()),
            analyticsEventsMapper = provide(createKey("", AnalyticsEventsMapper::class.java), ParametersHolder()),
            videoAnalystsReporter = provide(createKey("", VideoAnalystsReporter::class.java), ParametersHolder()),
            eventFilterDataStore = provide(
                createKey("", EventFilterDataStore::class.java),
                ParametersHolder()
            ),
            startEventStateContainer = provide(
                createKey("", StartEventStateContainer::class.java),
                ParametersHolder()
            )
        )
    }

    factories[createKey("", PlayButtonViewModel::class.java)] =
        TypeFactory { paramsHolder: ParametersHolder -> PlayButtonViewModelFactory(paramsHolder, this) }

    factories[createKey("", PlayInteractionTrackingViewModel::class.java)] =
        TypeFactory { paramsHolder: ParametersHolder -> PlayInteractionTrackingViewModelFactory(paramsHolder, this) }

    // The close button of every player view of the scope.
    factories[createKey("", CloseViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> {
        // A new factory object is built each time this TypeFactory runs, and its create ignores
        // modelClass and always returns a CloseViewModel. Missing optional values fall back to
        // defaults. With no StoryBlockCompactStateProvider or PiP flag registered, the view model
        // is treated as not compact and without PiP. With no full screen icon flag, the icon is
        // shown.
        object : ViewModelProvider.Factory {
            /**
             * The cast to T is unchecked, so asking this factory for a class other than
             * CloseViewModel fails only where the caller uses the result.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CloseViewModel(
                isInCompactStoryBlock = provideOrNull<StoryBlockCompactStateProvider>()?.isInCompactStoryBlockView ?: false,
                isPipEnabled = provideOrNull<Boolean>(ENABLE_PIP_MODE_QUALIFIER) ?: false,
                isShowFullScreenIcon = provideOrNull<Boolean>(STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER) ?: true,
            ) as T
        }
    }
}
