/*
 * Builds a VideoPlayerViewModelFactory from the first ParametersHolder and the DI module, then
 * caches it. Later build calls return that same factory, and the parameters they pass have no
 * effect.
 */
package com.zendevia.player.pager.videoplayer

import androidx.lifecycle.ViewModelProvider

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class VideoPlayerViewModelFactoryProvider(
    private val module: DiModule
) : TypeFactory<ViewModelProvider.Factory> {

    private var factory: ViewModelProvider.Factory? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        return factory ?: VideoPlayerViewModelFactory(
            paramsHolder,
            module
        ).also {
            factory = it
        }
    }
}
