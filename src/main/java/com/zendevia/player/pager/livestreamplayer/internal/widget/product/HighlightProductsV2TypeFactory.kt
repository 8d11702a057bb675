/*
 * Lazily supplies the ViewModelProvider.Factory for HighlightProductsViewModelV2, which
 * highlightedProductsScope registers only when the version is V2.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.TypeFactory
import com.zendevia.di.module.DiModule

internal class HighlightProductsV2TypeFactory(
    private val module: DiModule,
) : TypeFactory<ViewModelProvider.Factory> {
    /**
     * Null until the first build, then the cached HighlightProductsV2Factory. The paramsHolder
     * passed on later calls is not used.
     */
    private var factory: ViewModelProvider.Factory? = null
    override fun build(paramsHolder: ParametersHolder): ViewModelProvider.Factory {
        // The factory built on the first call is reused afterwards
        if (factory != null) return factory!!

        return HighlightProductsV2Factory(
            paramsHolder,
            module,
        ).also { factory = it }
    }
}
