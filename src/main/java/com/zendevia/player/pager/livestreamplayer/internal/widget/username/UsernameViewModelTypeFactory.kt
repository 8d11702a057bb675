/*
 * Supplies the username widget's ViewModelProvider.Factory. The first build call creates it from
 * that call's parameters and the given DiModule, and later calls return that same instance.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.username

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class UsernameViewModelTypeFactory(
    private val module: DiModule
) : TypeFactory<ViewModelProvider.Factory> {

    private var factory: ViewModelProvider.Factory? = null

    override fun build(params: ParametersHolder): ViewModelProvider.Factory {
        // Once a factory is cached, later params are ignored, so only the first call's parameters
        // ever reach the view models.
        factory?.let { return it }
        val result = UsernameViewModelFactory(params, module)
        factory = result
        return result
    }
}
