/*
 * Supplies a String from a component's DI scope: it builds a key from the qualifier and String
 * class, asks the scope for it, and throws IllegalStateException when nothing is found.
 */
package com.zendevia.player.common.widget.playpause

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.scope.ScopeComponent
import kotlin.jvm.internal.Lambda

internal class PlayButtonViewLazyInjectString(
    private val lazyInject: ScopeComponent,
    private val qualifier: String,
    private val paramsHolder: ParametersHolder
) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val clazz = String::class.java
        val key = createKey(qualifier, clazz)
        return checkNotNull(lazyInject.scope.provideOrNull(key, paramsHolder)) { "No value found for type $clazz" }
    }
}
