/*
 * Looks up a PlayerMode in the component's scope on every call, keyed by qualifier and the
 * PlayerMode class and given the held parameters; a missing binding throws IllegalStateException
 * through error.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.common.PlayerMode
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

private class LazyPlayerModeProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerMode {
    override fun invoke(): PlayerMode {
        val key = createKey(qualifier, PlayerMode::class.java)
        return component.scope.provideOrNull(key, holder)
            ?: error("No value found for type ${PlayerMode::class.java}")
    }
}
