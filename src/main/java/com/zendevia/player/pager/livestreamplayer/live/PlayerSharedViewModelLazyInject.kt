/*
 * Resolves the PlayerSharedViewModel through the component's scope by qualifier and class, not
 * through a ViewModelProvider as the LiveViewModel lookup does.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerSharedViewModel

class PlayerSharedViewModelLazyInject(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        val type = PlayerSharedViewModel::class.java
        val key = createKey(qualifier, type)
        // With no matching binding, an IllegalStateException naming the type is thrown rather than
        // null returned.
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
