/*
 * Creates HighlightProductsViewModelV2 for ViewModelProvider from the DI module, as the V2
 * counterpart of HighlightProductsFactory. Unlike V1, it also needs a locale provider and a
 * sold-out product events repository. The value stored under the feedElementId key is passed to
 * the view model as livestreamId.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.common.locale.LocaleProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.SoldOutProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModelV2

@Suppress("UNCHECKED_CAST")
internal class HighlightProductsV2Factory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule,
) : ViewModelProvider.Factory {
    /**
     * The returned object is a HighlightProductsViewModelV2 regardless of modelClass, so the
     * unchecked cast holds only when that is the class asked for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every lookup passes a fresh, empty ParametersHolder. Only the update events repository
        // is fetched with provideOrNull instead of provide.
        return HighlightProductsViewModelV2(
            livestreamId = module.provide(createKey("feedElementId", String::class.java), ParametersHolder()),
            localeProvider = module.provide(createKey<LocaleProvider>(), ParametersHolder()),
            updateProductEventsRepository = module.provideOrNull(createKey<UpdateProductEventsRepository>(), ParametersHolder()),
            highlightProductEventsRepository = module.provide(createKey<HighlightProductEventsRepository>(), ParametersHolder()),
            soldOutProductEventsRepository = module.provide(createKey<SoldOutProductEventsRepository>(), ParametersHolder()),
            playerFeedElementRepository = module.provide(createKey<PlayerFeedElementRepository>(), ParametersHolder()),
        ) as T
    }
}
