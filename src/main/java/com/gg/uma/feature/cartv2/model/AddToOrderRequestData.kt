package com.gg.uma.feature.cartv2.model

import com.dornerel.mcommerce.android.model.ProductRequest

/**
 * Body of the request that adds a recipe's products to an order: the order and the products.
 */
data class AddToOrderRequestData(
    val orderId: String,
    val items: List<ProductRequest>
)
