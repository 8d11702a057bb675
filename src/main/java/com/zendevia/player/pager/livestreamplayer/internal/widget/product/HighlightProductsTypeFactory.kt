/*
 * Supplies the ViewModelProvider.Factory for the V1 view model under the key registered in
 * highlightedProductsScope, building it lazily.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class HighlightProductsTypeFactory(
    private val module: DiModule,
) : TypeFactory<ViewModelProvider.Factory> {
    /**
     * Null until the first build. After that it holds the single factory instance, and the
     * paramsHolder passed on later calls is not used.
     */
    private var factory: ViewModelProvider.Factory? = null
    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        // The factory built on the first call is reused afterwards
        if (factory != null) return factory!!

        return HighlightProductsFactory(
            paramsHolder,
            module,
        ).also { factory = it }
    }
}
