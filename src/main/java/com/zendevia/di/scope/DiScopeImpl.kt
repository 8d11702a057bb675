/*
 * Keeps a scope's modules in insertion order and resolves a key by searching them newest first,
 * then asking the parent scope. Each read copies the module set under its lock, so lookups iterate
 * a snapshot while modules are being added. Adding a module also points that module at this scope
 * for its own fallback lookups.
 */
package com.zendevia.di.scope

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.module.DiModule
import java.util.Collections
import java.util.UUID

/**
 * The scope that [com.zendevia.di.functions.scope] builds. Modules added later override earlier
 * ones for the same key.
 */
open class DiScopeImpl(
    override val scopeId: String = UUID.randomUUID().toString()
) : DiScope {
    /**
     * The LinkedHashSet keeps the insertion order that reversed() depends on. Adding the same
     * module again keeps its first position.
     */
    private val moduleSet: MutableSet<DiModule> = Collections.synchronizedSet(LinkedHashSet())

    override val modules: Set<DiModule>
        get() = synchronized(moduleSet) { LinkedHashSet(moduleSet) }

    @Volatile
    override var parentScope: DiScope? = null

    override fun <T : Any> find(key: Key<T>): Boolean {
        // This checks for presence only. No factory is run.
        if (modules.any { it.factories.containsKey(key) }) return true
        return parentScope?.find(key) ?: false
    }

    override fun <T : Any> provideOrNull(key: Key<T>, parametersHolder: ParametersHolder): T? {
        modules.reversed().forEach { module ->
            if (module.factories.containsKey(key)) {
                // The first module that has the key decides the result, even when its provider
                // returns null. Older modules and the parent are not consulted.
                return module.provideOwnOrNull(key, parametersHolder)
            }
        }
        // With no parent, an unknown key gives null.
        return parentScope?.provideOrNull(key, parametersHolder)
    }

    override fun <T : Any> provide(key: Key<T>, parametersHolder: ParametersHolder): T? =
        provideOrNull(key, parametersHolder)

    override fun bind(scope: DiScope) {
        // Binding replaces any earlier parent.
        parentScope = scope
    }

    override fun module(module: DiModule) {
        // A module added to several scopes falls back to the last one.
        module.diScope = this
        moduleSet.add(module)
    }

    override fun modules(modules: List<DiModule>) {
        modules.forEach { module(it) }
    }

    override fun modules(vararg modules: DiModule) {
        modules.forEach { module(it) }
    }

    override fun module(moduleLambda: DiModule.() -> Unit) {
        val module = DiModule()
        // The module's scope is set before the lambda runs, so lookups made inside the lambda fall
        // back to this scope instead of GlobalDiScope.
        module.diScope = this
        module.moduleLambda()
        moduleSet.add(module)
    }
}
