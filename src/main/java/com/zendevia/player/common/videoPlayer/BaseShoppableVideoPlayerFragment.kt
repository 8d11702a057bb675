package com.zendevia.player.common.videoPlayer

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.zendevia.common.product.Product
import com.zendevia.player.common.PlayerSharedViewModel
import com.zendevia.shopping.view.ShoppingOverlay
import com.zendevia.shopping.view.productcards.ProductCardsView

/**
 * A video page that sells its products: the shopping overlay prepared with the video's products,
 * the row of product cards, and the shopping open and closed states the page and the shared player
 * follow.
 */
abstract class BaseShoppableVideoPlayerFragment : BasePlayerFragment() {

    abstract val feedElementId: String
    abstract val productCardsView: ProductCardsView
    abstract val products: List<Product>
    abstract val shoppingOverlay: ShoppingOverlay

    var isShoppingOpen: Boolean = false
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (scope.parentScope == null) return
        shoppingOverlay.setParentScopeId(scope.scopeId)
        shoppingOverlay.setOnShownListener { onShoppingOpen() }
        shoppingOverlay.setOnDismissListener { onShoppingClosed() }
        shoppingOverlay.prepare(feedElement, products, viewLifecycleOwner.lifecycle, childFragmentManager)
        productCardsView.isVisible = isProductCardsVisible()
    }

    /**
     * The product cards show for a video with products, outside the compact story block.
     */
    fun isProductCardsVisible(): Boolean = products.isNotEmpty() && !isInCompactViewStoryBlock

    open fun onShoppingOpen() {
        isShoppingOpen = true
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingOpened)
    }

    open fun onShoppingClosed() {
        isShoppingOpen = false
        playerSharedViewModel.onEvent(PlayerSharedViewModel.UiEvent.OnShoppingClosed)
    }
}
