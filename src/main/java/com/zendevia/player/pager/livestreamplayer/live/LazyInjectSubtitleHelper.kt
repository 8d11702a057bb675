/*
 * Looks up the SubtitleHelper bound under an optional qualifier in the component's scope, passing
 * the holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.widget.subtitle.SubtitleHelper

internal fun injectSubtitleHelper(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, SubtitleHelper::class.java)
    // If the scope has no match, it throws IllegalStateException naming the type rather than
    // returning null.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${SubtitleHelper::class.java}")
}
