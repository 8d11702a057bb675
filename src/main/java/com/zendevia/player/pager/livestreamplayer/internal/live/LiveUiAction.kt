/*
 * Closed set of UI commands for the live player: start or stop playback, toggle subtitles, and
 * drive the shopping overlay and its product list.
 */
package com.zendevia.player.pager.livestreamplayer.internal.live

import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.common.product.Product

internal sealed class LiveUiAction {

    data class StartLivestreamPlayer(
        val providerInfo: LivestreamProviderInfo,
        val startMuted: Boolean
    ) : LiveUiAction()

    object StopLivestreamPlayer : LiveUiAction()

    object SubtitleOpen : LiveUiAction()

    object SubtitleClose : LiveUiAction()

    object ShowShoppingOverlay : LiveUiAction()

    data class UpdateShoppingProducts(val products: List<Product>) : LiveUiAction()

    object RequestShoppingHydration : LiveUiAction()

    /**
     * Plain classes, so two instances holding the same products are never equal, unlike the data
     * classes.
     */
    class PrepareShopping(val products: List<Product>) : LiveUiAction()

    class ShowShoppingProductDetails(val product: Product) : LiveUiAction()
}
