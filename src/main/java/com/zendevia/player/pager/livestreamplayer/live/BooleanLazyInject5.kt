/*
 * Supplies a Boolean from the component's scope on each call, looked up by qualifier and type, and
 * fails loudly when the scope has no such binding.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanLazyInject5(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        // javaObjectType gives java.lang.Boolean rather than the primitive boolean class.
        val type = Boolean::class.javaObjectType
        val key = createKey(qualifier, type)
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
