/*
 * Keeps the list of highlighted product items for the V1 player. It starts from the feed element's
 * products, replaces that list whenever an update stream is given and sends a new one, and folds
 * each non-null highlight event into the current items. Events carry only product ids. itemsOf
 * looks those ids up in the current product list, so an id with no matching product yields no
 * item. Tapping an item emits its product on productClicks.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.product.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zendevia.common.product.Product
import com.zendevia.player.common.PlayerFeedElementRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.HighlightProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.UpdateProductEventsRepository
import com.zendevia.player.pager.livestreamplayer.internal.widget.product.domain.model.HighlightProductEvent
import com.zendevia.utility.SingleEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The highlighted products of the V1 livestream player: follows the highlight events of the
 * livestream over its products, kept up to date by the product update events when there are any.
 */
internal class HighlightProductsViewModel(
    feedElementId: String,
    highlightProductsRepository: UpdateProductEventsRepository?,
    productEventsRepository: HighlightProductEventsRepository,
    playerFeedRepository: PlayerFeedElementRepository,
) : ViewModel() {

    /**
     * Empty when the feed element is missing or has no products. In that case every highlight
     * resolves to no item until an update stream supplies products.
     */
    private var products: List<Product> = playerFeedRepository.getFeedElementById(feedElementId)?.products.orEmpty()

    /**
     * Read and written only in handle; every event computes a whole new list from the current one.
     */
    private val _highlightedItems = MutableStateFlow<List<HighlightedItem>>(emptyList())
    val highlightedItems: StateFlow<List<HighlightedItem>> = _highlightedItems

    private val _productClicks = SingleEventFlow<Product>()
    val productClicks: SharedFlow<Product> = _productClicks

    init {
        // Runs only when an update repository is given. Replacing products does not rebuild items
        // already highlighted; those keep the product they were built from.
        highlightProductsRepository?.updateProductsEventsFlow
            ?.onEach { products = it }
            ?.launchIn(viewModelScope)
        // Nulls are dropped here, so handle always gets an event.
        productEventsRepository.highlightProductEventsFlow
            .filterNotNull()
            .onEach(::handle)
            .launchIn(viewModelScope)
    }

    private fun handle(event: HighlightProductEvent) {
        val current = _highlightedItems.value
        // Example: with A highlighted, SingleProduct.Highlighted(B) leaves just [B], while
        // MultipleProduct.Highlighted([B]) gives [A, B]. distinctBy prevents duplicates, and
        // Reset([]) gives [].
        _highlightedItems.value = when (event) {
            is HighlightProductEvent.SingleProduct.Highlighted -> itemsOf(listOf(event.product.id))
            is HighlightProductEvent.SingleProduct.UnHighlighted -> current.filterNot { it.id == event.product.id }
            is HighlightProductEvent.MultipleProduct.Highlighted ->
                (current + itemsOf(event.products.map { it.id })).distinctBy { it.id }
            is HighlightProductEvent.MultipleProduct.UnHighlighted ->
                current.filterNot { item -> event.products.any { it.id == item.id } }
            is HighlightProductEvent.Reset -> itemsOf(event.highlightProducts.map { it.id })
        }
    }

    /**
     * Follows the order of the product list, not the order of the ids. The url is that of the
     * first image, or null for a product without images. Each onClick captures its own product and
     * emits it.
     */
    private fun itemsOf(ids: List<String>): List<HighlightedItem> =
        products.filter { it.internalId in ids }.map { product ->
            HighlightedItem(
                id = product.internalId,
                url = product.images.firstOrNull()?.url,
                onClick = { _productClicks.tryEmit(product) },
            )
        }
}
