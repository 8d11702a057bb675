/*
 * Looks up the PlayerOrchestrator in the component's scope whenever invoked, keyed by the optional
 * qualifier and the class.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import com.zendevia.player.common.PlayerOrchestrator

class PlayerOrchestratorLazyInject(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        val type = PlayerOrchestrator::class.java
        val key = createKey(qualifier, type)
        // A missing binding throws IllegalStateException with the type in its message, so callers
        // always get a value.
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
