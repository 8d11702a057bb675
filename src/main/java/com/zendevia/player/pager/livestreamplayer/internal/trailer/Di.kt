/*
 * Builds the dependency scope for one livestream trailer. It registers a play id for the scope,
 * the livestream id under the feed element id qualifier, one shared logger, a time helper and the
 * trailer view model. It then installs the shopping feature module into the same scope. The view
 * model's other dependencies are resolved by type or qualifier when it is created.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer

import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.player.common.viewModel
import com.zendevia.player.pager.livestreamplayer.internal.eventtracking.LivestreamEventPayloadBuilder
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger
import com.zendevia.player.pager.livestreamplayer.internal.utils.TimeHelper
import com.zendevia.shopping.shoppingFeatureScopedModule
import java.util.UUID

internal fun livestreamTrailerScope(
    livestreamId: String,
): DiScope = scope {
    module {
        // A fresh play id is created once per trailer scope
        singleProvide(clazz = String::class.java, qualifierName = "playId") {
            UUID.randomUUID().toString()
        }

        // The view model's feed element id is the same livestream id this scope was created for.
        singleProvide(clazz = String::class.java, qualifierName = "feedElementId") {
            livestreamId
        }

        // Everything resolved in this scope shares one logger instance.
        singleProvide(clazz = LivestreamLogger::class.java) {
            createLivestreamLogger()
        }

        // A new TimeHelper is built for each request instead of being cached.
        factoryProvide(clazz = TimeHelper::class.java) { TimeHelper() }

        // The qualified String lookups must match the qualifier names registered above. The event
        // payload builder is passed as an object rather than resolved.
        viewModel {
            TrailerViewModel(
                playId = provide(qualifier = "playId"),
                feedElementId = provide(qualifier = "feedElementId"),
                storyBlockCompactStateProvider = provide(),
                storyBlockObservable = provide(),
                livestreamCountDownOption = provide(),
                timeHelper = provide(),
                repository = provide(),
                eventTracker = provide(),
                eventPayloadBuilder = LivestreamEventPayloadBuilder,
                isStoryBlockAutoPlayEnabled = provide(qualifier = "STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER"),
            )
        }

        // Uses the outer scope receiver explicitly to add the shopping module to this scope.
        this@scope.module(shoppingFeatureScopedModule)
    }
}
