/*
 * Resolves a Boolean from the component's scope on every call, looking it up by qualifier and held
 * parameters, and throws an IllegalStateException when the lookup returns null.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

private class LazyBooleanProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> Boolean {
    override fun invoke(): Boolean {
        // The key is registered under the boxed java.lang.Boolean class
        val key = createKey(qualifier, Boolean::class.javaObjectType)
        return component.scope.provideOrNull(key, holder)
            ?: error("No value found for type ${Boolean::class.javaObjectType}")
    }
}
