/*
 * Gives the product list its rows and handles a tap on a product. productsFlow derives the rows
 * from the shared state flow. A tap is reported as a shopping event and offered to the host app's
 * card listener, and the product is opened in the shared state only when that listener does not
 * handle it.
 */
package com.zendevia.shopping.internal.products

import androidx.lifecycle.ViewModel
import com.zendevia.common.product.Product
import com.zendevia.shopping.ShoppingEvent
import com.zendevia.shopping.internal.ShoppingImpl
import com.zendevia.shopping.internal.bottomsheet.toPayload
import com.zendevia.shopping.internal.shared.SharedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * The product list screen: the products of the shared state, and opening one.
 */
internal class ProductsViewModel(
    @JvmField val sharedViewModel: SharedViewModel,
    private val shoppingImpl: ShoppingImpl,
) : ViewModel() {

    /**
     * Built once for each view model from the shared state flow.
     */
    @Suppress("UNCHECKED_CAST")
    val productsFlow: Flow<ProductsState> = ProductsFlow(sharedViewModel.stateFlow, this) as Flow<ProductsState>

    /**
     * Opens the product, unless the host app's card listener handles the tap itself.
     */
    fun onProductClicked(product: Product) {
        // The first unit stands for the product. With no unit, no event is reported and empty ids
        // and URL go to the listener.
        val unit = product.units.firstOrNull()
        unit?.let {
            sharedViewModel.reportShoppingEvent(
                ShoppingEvent.ClickProductListItem(
                    product.toPayload(it.id.orEmpty(), it.name.orEmpty(), it.price.amount, it.price.currencyCode.toString())
                )
            )
        }
        // With == true, a missing listener or a false return both count as not handled.
        val handled = shoppingImpl.onProductCardClickListener?.onProductCardClick(
            productId = product.id.orEmpty(),
            unitId = unit?.id.orEmpty(),
            productWebUrl = unit?.url.orEmpty(),
            videoInfo = null,
            product = product,
        ) == true
        if (!handled) {
            // Options are cleared so choices made for a previously opened product do not carry
            // over; a null state stays null.
            sharedViewModel.mutableState.update { state -> state?.copy(selectedProduct = product, selectedOptions = emptyMap()) }
        }
    }
}

/**
 * The rows of the product list.
 */
internal data class ProductsState(val products: List<Product>)
