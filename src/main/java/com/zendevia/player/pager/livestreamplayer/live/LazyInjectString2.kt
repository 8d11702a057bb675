/*
 * Looks up a String under an optional qualifier in the component's scope and returns it as Any,
 * throwing when none is bound.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal fun injectSecondString(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    // This builds the same key as injectString, so with equal qualifiers both functions query the
    // same binding.
    val key = createKey(qualifier, String::class.java)
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${String::class.java}")
}
