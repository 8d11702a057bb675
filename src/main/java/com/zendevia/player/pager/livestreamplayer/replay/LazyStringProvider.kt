/*
 * Supplies a String from the component's scope on each call, keyed by qualifier and the String
 * class with the held parameters, and throws IllegalStateException if nothing is bound.
 */
package com.zendevia.player.pager.livestreamplayer.replay

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent

private class LazyStringProvider(
    private val component: ScopeComponent,
    private val qualifier: String,
    private val holder: ParametersHolder
) : () -> String {
    override fun invoke(): String {
        val key = createKey(qualifier, String::class.java)
        return component.scope.provideOrNull(key, holder)
            ?: error("No value found for type ${String::class.java}")
    }
}
