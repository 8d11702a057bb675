/*
 * Each invoke asks the component's scope for a Boolean keyed by the optional qualifier plus type.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanLazyInject6(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        val type = Boolean::class.javaObjectType
        val key = createKey(qualifier, type)
        // A null from provideOrNull becomes an IllegalStateException naming the type, so invoke
        // never returns null.
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
