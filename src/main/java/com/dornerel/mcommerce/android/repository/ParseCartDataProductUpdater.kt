/*
 * Copies one product from a get-cart response into lookup maps that the caller owns, keyed by
 * product id or by UPC, and tags the product with the response's cart category.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Update HashMaps using product from get cart response
 */
internal class ParseCartDataProductUpdater(
    private val response: GetCartResponse,
    private val productIds: HashMap<String, String>,
    private val productMaxQty: HashMap<String, Int>,
    private val productMaxWeight: HashMap<String, Float>,
    private val productWeight: HashMap<String, Float>,
    private val productUpcs: HashMap<String, String>
) : (ProductModel) -> Unit {

    override fun invoke(product: ProductModel) {
        // Weights are stored for every product that has an id, whatever its display type.
        product.id?.let {
            productIds[it] = product.qty.toString()
            productMaxQty[it] = product.maxQty
            productMaxWeight[it] = product.maxWeight
            productWeight[it] = product.selectedWeight
        }

        product.upc?.let {
            productUpcs[it] = product.qty.toString()
        }
        // This changes the product object itself, so the category is set even when the product has
        // neither an id nor a UPC.
        product.cartCategory = response.cartCategory
    }
}
