package com.zendevia.di.scope

import com.zendevia.di.GlobalDiScope
import java.util.concurrent.ConcurrentHashMap

/**
 * Something that owns a [DiScope] and binds it under a parent while it lives.
 */
interface ScopeComponent {
    val scope: DiScope

    /**
     * Registers [scope] and makes the scope with [parentScopeId] its parent. A null id binds it
     * under [GlobalDiScope]; an id that is not bound (any more) leaves it without a parent.
     */
    fun bindDi(parentScopeId: String? = null) {
        ScopeRegistry.bind(scope, parentScopeId)
    }

    /**
     * Removes [scope] from the registry, after [onScopeUnBinding].
     */
    fun unbindDi() {
        onScopeUnBinding()
        ScopeRegistry.unbind(scope)
    }

    /**
     * Called just before the scope is unbound.
     */
    fun onScopeUnBinding() = Unit
}

/**
 * The scopes that are bound now, by id.
 */
object ScopeRegistry {
    private val scopes = ConcurrentHashMap<String, DiScope>()

    fun bind(scope: DiScope, parentScopeId: String?) {
        val parent: DiScope? = when (parentScopeId) {
            null, GlobalDiScope.scopeId -> GlobalDiScope
            else -> scopes[parentScopeId]
        }
        // Set as the parent directly: an EmptyScope (the scoped fragments' and views') ignores bind
        // and reads only its parentScope.
        if (parent !== scope) {
            scope.parentScope = parent
        }
        scopes[scope.scopeId] = scope
    }

    fun unbind(scope: DiScope) {
        scopes.remove(scope.scopeId, scope)
    }

    fun find(scopeId: String?): DiScope? = scopeId?.let { scopes[it] }

    fun isBound(scope: DiScope): Boolean = scopes[scope.scopeId] === scope
}
