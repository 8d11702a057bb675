package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.flow.FlowCollector

/**
     * Updates the seller's cart count and posts the marketplace navigation events
 */
internal class OpenMarketplaceAddToCartCollector(private val product: ProductModel, private val quantity: Int, private val transactionTotal: Double?, private val viewModel: MainActivityViewModel, private val sellerId: String) :
        FlowCollector<CartCountEntity?> {

    override suspend fun emit(value: CartCountEntity?) {
        // A missing row or count is treated as an empty seller cart.
        val existingCartCount = value?.cart_count?.toInt() ?: 0
        // set the right amount of product qty difference
        val newCartCount = if (product.qty > quantity && existingCartCount > 0) {
            // Quantity lowered: for example, count 5 with qty 3 reduced to 1 gives 5 - 2 = 3.
            existingCartCount - (product.qty - quantity)
        } else if (product.qty < quantity) {
            existingCartCount + (quantity - product.qty)
        } else {
            existingCartCount
        }

        // Only the 0-to-1 and 1-to-2 transitions post navigation events.
        if (existingCartCount == 0 && newCartCount == 1) {
            // scenario 1: first product added to cart.
            transactionTotal?.let {
                product.price = transactionTotal
            }
            viewModel.marketplaceAddToCartNav.postValue(product)
        } else if (existingCartCount == 1 && newCartCount == 2) {
            // scenario 2: second product added to cart.
            if (viewModel.userPreferences.email.isNullOrEmpty()) {
                // If the customer has not saved an email, the email alert is shown.
                viewModel.marketplaceEmailAlertNav.postValue(product)
            }
        }
        // The count is stored as a string and saved on every emission, even when unchanged.
        viewModel.updateCartCount(CartCountEntity(sellerId, newCartCount.toString()))
    }
}
