package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser

/**
 * Parses ERUM product data from cart items and upserts them into the product DB,
 * replacing any stale entry keyed by the same product ID.
 */
internal class UpdateCartDbAction(
    private val cartItemList: ArrayList<CartItem>,
    private val repository: CartRepository
) {
    fun run() {
        val updatedProducts = ProductParser().parseERumProducts(cartItemList)
        // For each parsed product, rows with its ID are deleted first and then the product is
        // inserted. Each pair runs separately, not as one batch here.
        updatedProducts.forEach { product ->
            repository.productEntityDao.deleteItemsBasedOnProductId(product.productId)
            repository.productEntityDao.insertOrUpdate(product)
        }
    }
}
