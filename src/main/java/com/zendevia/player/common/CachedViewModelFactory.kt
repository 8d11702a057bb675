/*
 * Lazily creates one PlayerCommonViewModelFactory from the DI module and caches it, so every later
 * build call returns that same instance.
 */
package com.zendevia.player.common

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class CachedViewModelFactory(
    private val module: DiModule,
) : TypeFactory<ViewModelProvider.Factory> {

    private var factory: ViewModelProvider.Factory? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        // Later calls reuse the cached factory and ignore their own paramsHolder.
        return factory ?: PlayerCommonViewModelFactory(paramsHolder, module).also {
            factory = it
        }
    }
}
