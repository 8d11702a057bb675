/*
 * Supplies a ViewModelProvider.Factory for MoreViewViewModel, creating it on the first build and
 * reusing it afterwards.
 */
package com.zendevia.player.common.widget.more

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class MoreViewViewModelTypeFactory(
    private val module: DiModule
) : TypeFactory<ViewModelProvider.Factory> {

    /**
     * Null until the first build; after that, paramsHolder on later calls is ignored.
     */
    private var factory: ViewModelProvider.Factory? = null

    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        // Copied into a local so the null check can smart-cast a mutable property.
        val createdFactory = factory
        if (createdFactory != null) {
            return createdFactory
        }

        val newFactory = MoreViewViewModelFactory(paramsHolder, module)
        factory = newFactory
        return newFactory
    }
}
