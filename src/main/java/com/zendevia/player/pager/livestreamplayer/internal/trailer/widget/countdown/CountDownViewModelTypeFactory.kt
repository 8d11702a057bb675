/*
 * Supplies the ViewModelProvider.Factory for the countdown view model, building a
 * CountDownViewModelFactory on first use and reusing it afterwards.
 */
package com.zendevia.player.pager.livestreamplayer.internal.trailer.widget.countdown

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class CountDownViewModelTypeFactory(
    private val module: DiModule
) : TypeFactory<ViewModelProvider.Factory> {
    /**
     * Null until the first build; once set, later paramsHolder arguments are ignored, so every
     * caller gets the goal time from the first call.
     */
    private var factory: ViewModelProvider.Factory? = null

    // The first factory built is cached and returned on later calls
    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        return factory ?: CountDownViewModelFactory(paramsHolder, module)
            .also { factory = it }
    }
}
