/*
 * Callback contract for reporting a changed recommendation with its quantity or weight and
 * position.
 */
package com.gg.uma.feature.checkout.adapter

import com.dornerel.mcommerce.android.model.ProductModel

interface RecommendedProductListener {
    fun onRecommendationUpdate(products : List<ProductModel>, productModel: ProductModel, quantity : Int = 0, weight : Float = 0.0f, position: Int)
}
