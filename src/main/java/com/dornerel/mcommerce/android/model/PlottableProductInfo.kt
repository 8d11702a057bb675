package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.catalog.AisleInfo

/***
 * This model class contains the information related to a product
 * together with its aisle location
 **/
data class PlottableProductInfo(
    val productName: String,
    val productId: String,
    val productImageUrl: String,
    val quantity: String,
    val aisleInfo: AisleInfo,
    val productItemId: String,
    val isOutOfStock: Boolean
)
