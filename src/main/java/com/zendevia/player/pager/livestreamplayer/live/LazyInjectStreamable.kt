/*
 * Looks up the Streamable bound under an optional qualifier in the component's scope, using the
 * holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.feed.Streamable
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal fun injectStreamable(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, Streamable::class.java)
    // A missing binding becomes an IllegalStateException naming the type.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${Streamable::class.java}")
}
