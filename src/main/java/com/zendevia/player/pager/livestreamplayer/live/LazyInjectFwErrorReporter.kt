/*
 * Looks up the FwErrorReporter bound under an optional qualifier in the component's scope, using
 * the holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.error.FwErrorReporter

internal fun injectFwErrorReporter(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, FwErrorReporter::class.java)
    // A null result from the scope becomes an IllegalStateException naming the type.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${FwErrorReporter::class.java}")
}
