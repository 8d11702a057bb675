/*
 * Creates the V1 highlighted-products view model for the Android ViewModelProvider, taking every
 * constructor argument from the DI module it was given. HighlightProductsTypeFactory builds one
 * instance and keeps it, so this module reference lives as long as that cached factory.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModel

@Suppress("UNCHECKED_CAST")
internal class HighlightProductsFactory(
    private val paramsHolder: ParametersHolder,
    private val module: DiModule,
) : ViewModelProvider.Factory {
    /**
     * A HighlightProductsViewModel is returned whatever modelClass is requested, so the unchecked
     * cast holds only when callers ask for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each lookup passes a new, empty ParametersHolder. Only the update events repository is
        // fetched with provideOrNull instead of provide.
        return HighlightProductsViewModel(
            feedElementId = module.provide(createKey("feedElementId", String::class.java), ParametersHolder()),
            highlightProductsRepository = module.provideOrNull(createKey<UpdateProductEventsRepository>(), ParametersHolder()),
            productEventsRepository = module.provide(createKey<HighlightProductEventsRepository>(), ParametersHolder()),
            playerFeedRepository = module.provide(createKey<PlayerFeedElementRepository>(), ParametersHolder()),
        ) as T
    }

}
