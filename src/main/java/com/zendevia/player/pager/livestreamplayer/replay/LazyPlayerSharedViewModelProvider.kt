/*
 * Returns the shared player view model from the component's scope each time it is called, building
 * the key from qualifier and class and passing the held parameters.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

private class LazyPlayerSharedViewModelProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> PlayerSharedViewModel {
    override fun invoke(): PlayerSharedViewModel {
        val key = createKey(qualifier, PlayerSharedViewModel::class.java)
        // A null lookup result becomes an IllegalStateException.
        return component.scope.provideOrNull(key, holder)
            ?: error("No value found for type ${PlayerSharedViewModel::class.java}")
    }
}
