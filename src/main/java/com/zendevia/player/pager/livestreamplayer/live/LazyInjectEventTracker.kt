/*
 * Looks up the EventTracker bound under an optional qualifier in the component's scope, using the
 * holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.datatracking.EventTracker
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal fun injectEventTracker(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, EventTracker::class.java)
    // If nothing is bound for that key, it throws IllegalStateException naming the type.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${EventTracker::class.java}")
}
