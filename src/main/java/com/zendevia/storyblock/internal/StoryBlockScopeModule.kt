/*
 * Builds the dependency scope of one story block. It first registers the story block's own
 * bindings: the activity, the embed instance id, the view options, an event filter store, a
 * compact-state provider and a logger. It then adds a factory for the view model and finally the
 * shared player modules, one call each. The view model factory resolves its four dependencies from
 * this module only when create is called, not when the scope is built.
 */
package com.zendevia.storyblock.internal

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.ads.adsServiceScopedModule
import com.zendevia.channelconn.lightChannelConnectorScopedModule
import com.zendevia.common.playerCoreScopedModule
import com.zendevia.cta.ctaFeatureModule
import com.zendevia.datatracking.dataTrackingServiceScopedModule
import com.zendevia.datatracking.internal.filters.EventFilterDataStore
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.DiScope
import com.zendevia.error.errorReportingServiceScopedModule
import com.zendevia.feed.feedServiceScopedModule
import com.zendevia.player.common.playerCommonFeatureScopedModule
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider
import com.zendevia.player.common.storyblock.storyBlockFeatureScopedModule
import com.zendevia.player.pager.feedViewDataScopedModule
import com.zendevia.player.pager.optionmenu.shareFeatureScopedModule
import com.zendevia.player.pager.playerOrchestratorScopedModule
import com.zendevia.player.pager.playerPagerFeatureScopedModule
import com.zendevia.storyblock.internal.log.StoryBlockLogger
import com.zendevia.viewoptions.ViewOptions
import com.zendevia.viewoptions.viewOptionsScopedModule

/**
 * The scope of a story block: its activity, embed instance id and view options, the compact story
 * block state, its logger and view model, and the player modules over its feed (feed, player
 * orchestrator and core, ads, tracking, channel connection, errors, CTA, story block state, pager,
 * share and the common player bindings).
 */
internal class StoryBlockScopeModule(
    private val activity: Activity,
    private val embedInstanceId: String,
    private val viewOptions: ViewOptions,
) : (DiScope) -> Unit {

    override fun invoke(scope: DiScope) {
        scope.module {
            // The constructor's activity, id and options become bindings of this scope, so its
            // consumers read them from here rather than taking them as arguments.
            singleProvide<Activity> { activity }
            // Bound as a plain String under the "embedInstanceId" qualifier, so a consumer must
            // ask with that qualifier to tell it apart from other string bindings.
            singleProvide<String>("embedInstanceId") { embedInstanceId }
            singleProvide<ViewOptions> { viewOptions }
            singleProvide<EventFilterDataStore> { EventFilterDataStore() }
            singleProvide<StoryBlockCompactStateProvider> {
                // Marks every consumer of this scope as running inside a compact story block view.
                StoryBlockCompactStateProvider(isInCompactStoryBlockView = true)
            }
            singleProvide<StoryBlockLogger> { StoryBlockLogger() }
            // Keeps the module in a local because inside the anonymous factory object below,
            // `this` would be the factory rather than the module.
            val module = this
            // Stored directly in the factories map under the StoryBlockViewModel key with an empty
            // qualifier. What it yields is a ViewModelProvider.Factory, not the view model, so a
            // caller asking for this key gets a factory to hand to a ViewModelProvider.
            factories[createKey("", StoryBlockViewModel::class.java)] = TypeFactory<ViewModelProvider.Factory> {
                object : ViewModelProvider.Factory {
                    /**
                     * The cast is unchecked because create returns a StoryBlockViewModel whatever
                     * modelClass it is asked for.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = StoryBlockViewModel(
                        playerSharedViewModel = module.provide(),
                        playerInteractor = module.provide(),
                        playerFeedElementRepository = module.provide(),
                        logger = module.provide(),
                    ) as T
                }
            }
        }
        // Each call adds one shared module's bindings to this same scope, after the story block's
        // own bindings above.
        scope.module(feedViewDataScopedModule)
        scope.module(viewOptionsScopedModule)
        scope.module(playerOrchestratorScopedModule)
        scope.module(playerCoreScopedModule)
        scope.module(adsServiceScopedModule)
        scope.module(dataTrackingServiceScopedModule)
        scope.module(lightChannelConnectorScopedModule)
        scope.module(feedServiceScopedModule)
        scope.module(errorReportingServiceScopedModule)
        scope.module(ctaFeatureModule)
        scope.module(storyBlockFeatureScopedModule)
        scope.module(playerPagerFeatureScopedModule)
        scope.module(shareFeatureScopedModule)
        scope.module(playerCommonFeatureScopedModule)
    }
}
