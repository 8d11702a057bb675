/*
 * Looks up the LivestreamLogger bound under an optional qualifier in the component's scope,
 * passing the holder's parameters, and returns the result typed as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.pager.livestreamplayer.internal.log.LivestreamLogger

internal fun injectLivestreamLogger(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, LivestreamLogger::class.java)
    // If the scope has no match for the key, it throws IllegalStateException naming the type.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${LivestreamLogger::class.java}")
}
