/*
 * Looks up the StoryBlockCompactStateProvider bound under an optional qualifier in the component's
 * scope, passing the holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.storyblock.StoryBlockCompactStateProvider

internal fun injectStoryBlockCompactStateProvider(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, StoryBlockCompactStateProvider::class.java)
    // If the scope returns null, it throws IllegalStateException whose message names the requested
    // StoryBlockCompactStateProvider class.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException(
            "No value found for type ${StoryBlockCompactStateProvider::class.java}"
        )
}
