/*
 * Builds the DI scope for the highlighted-products widget. It installs the image loader module,
 * then a module whose factories map a view model key to a type factory that later yields a
 * ViewModelProvider.Factory for that view model.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product

import com.zendevia.di.common.createKey
import com.zendevia.di.functions.scope
import com.zendevia.di.scope.DiScope
import com.zendevia.imageloading.firework.imageLoaderModule
import com.zendevia.player.common.PlayerVersion
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModel
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation.HighlightProductsViewModelV2

internal fun highlightedProductsScope(
    version: PlayerVersion = PlayerVersion.V1,
): DiScope = scope {
    module(imageLoaderModule)
    // The receiver here is the DiModule being built. Passing it as this lets the type factories
    // resolve the view model's dependencies from the same module later.
    module {
        // Only the view model matching the player version is registered
        if (version == PlayerVersion.V2) {
            factories[createKey<HighlightProductsViewModelV2>()] = HighlightProductsV2TypeFactory(this)
        } else {
            // Any version other than V2, including the default V1, lands here.
            factories[createKey<HighlightProductsViewModel>()] = HighlightProductsTypeFactory(this)
        }
    }
}
