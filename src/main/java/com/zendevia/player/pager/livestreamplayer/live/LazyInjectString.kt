/*
 * Looks up a String bound under an optional qualifier in the component's scope, using the holder's
 * parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

internal fun injectString(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    // The qualifier is what tells apart several String bindings sharing this type.
    val key = createKey(qualifier, String::class.java)
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${String::class.java}")
}
