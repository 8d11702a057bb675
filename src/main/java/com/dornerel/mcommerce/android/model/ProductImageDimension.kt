/*
 * Builds product image URLs, with each constant supplying its own preset for the query string.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.util.Settings

enum class ProductImageDimension(private val dimensPreset: String) {
    CARD(dimensPreset = "app-product-card"),
    DETAILS(dimensPreset = "app-product-details"),
    CART(dimensPreset = "app-product-cart");

    fun getImageUrl(productId: String): String {
        // For CART and id 42 this gives base/42?$app-product-cart$.
        return "${Settings.getProductImageURL()}/$productId?\$${this.dimensPreset}\$"
    }
}
