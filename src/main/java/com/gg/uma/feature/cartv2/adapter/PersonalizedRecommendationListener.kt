/*
 * Receives add-to-cart taps from recommendation cards, with product and position.
 */
package com.gg.uma.feature.cartv2.adapter

import com.dornerel.mcommerce.android.model.ProductModel

interface PersonalizedRecommendationListener {
    fun onAddToCart(productModel: ProductModel, position: Int)
}
