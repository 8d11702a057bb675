/*
 * Holds one mutable, nullable DiScope, which is null until something assigns it.
 */
package com.zendevia.common.di

import com.zendevia.di.scope.DiScope

internal class ParentScopeHolder() {
    var scope: DiScope? = null
}
