/*
 * Pairs a non-null product list with an aisle id and name that may be null.
 */
package com.gg.uma.feature.marketplace.model

import com.dornerel.mcommerce.android.model.ProductModel

data class SellerProductsResponse(
    val aisleId: Int?,
    val aisleName: String?,
    val list: List<ProductModel>,
)
