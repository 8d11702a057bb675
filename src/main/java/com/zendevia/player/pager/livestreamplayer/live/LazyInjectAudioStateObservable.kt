/*
 * Looks up the AudioStateObservable bound under an optional qualifier in the component's scope,
 * passing the holder's parameters, and returns it as Any.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.AudioStateObservable

internal fun injectAudioStateObservable(
    component: ScopeComponent,
    qualifier: String?,
    holder: ParametersHolder
): Any {
    val key = createKey(qualifier, AudioStateObservable::class.java)
    // A missing binding throws IllegalStateException naming the type instead of returning null.
    return component.scope.provideOrNull(key, holder)
        ?: throw IllegalStateException("No value found for type ${AudioStateObservable::class.java}")
}
