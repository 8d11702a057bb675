/*
 * On each invoke, fetches a Boolean from the component's scope by qualifier and type, forwarding
 * the stored parameters.
 */
package com.zendevia.player.pager.livestreamplayer.live

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

class BooleanLazyInject8(
    private val component: ScopeComponent,
    private val qualifier: String?,
    private val holder: ParametersHolder,
) : () -> Any {
    override operator fun invoke(): Any {
        // The key is built from java.lang.Boolean, the boxed class, not primitive boolean.
        val type = Boolean::class.javaObjectType
        val key = createKey(qualifier, type)
        return component.scope.provideOrNull(key, holder)
            ?: throw IllegalStateException("No value found for type $type")
    }
}
