/*
 * A scope with no bindings of its own: lookups go to parentScope, falling back to false or null
 * when no parent is set, and registration calls are ignored.
 */
package com.zendevia.di.android

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import com.zendevia.di.scope.DiScope
import java.util.LinkedHashSet
import java.util.UUID

class EmptyScope : DiScope {
    /**
     * Stays empty, because every module and modules call below discards its input.
     */
    override val modules: Set<DiModule> = LinkedHashSet<DiModule>()
    /**
     * A random UUID per instance, so each EmptyScope gets its own id.
     */
    override val scopeId: String = UUID.randomUUID().toString()
    /**
     * The only state that affects results, and mutable so a parent can be attached after
     * construction.
     */
    override var parentScope: DiScope? = null

    override fun <T : Any> find(key: Key<T>): Boolean {
        return parentScope?.find(key) ?: false
    }

    override fun <T : Any> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? {
        return parentScope?.provideOrNull(key, parametersHolder)
    }

    /**
     * With no parent this yields null rather than whatever the parent's provide would do for a
     * missing key.
     */
    override fun <T : Any> provide(key: Key<T>, parametersHolder: ParametersHolder): T? {
        return parentScope?.provide(key, parametersHolder)
    }

    override fun bind(scope: DiScope) {
        // No-op
    }

    override fun module(module: DiModule) {
        // No-op
    }

    override fun modules(modules: List<DiModule>) {
        // No-op
    }

    override fun modules(vararg modules: DiModule) {
        // No-op
    }

    override fun module(moduleLambda: DiModule.() -> Unit) {
        // No-op
    }
}
