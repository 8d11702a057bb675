/*
 * Fetches the PlayerMode from the component's scope on each call, using the qualifier and class as
 * the key and throwing if nothing is found.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class PlayerModeLazyInject(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        val type = PlayerMode::class.java
        val key = createKey(qualifier, type)
        // provideOrNull receives the held parameters; its null result is turned into an
        // IllegalStateException.
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
