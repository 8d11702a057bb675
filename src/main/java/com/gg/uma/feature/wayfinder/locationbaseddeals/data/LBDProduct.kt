/*
 * Holds one product with its UPC and aisle info; dealId starts empty until
 * LocationBasedDeal.addProduct sets it.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.data

import com.dornerel.mcommerce.android.model.catalog.AisleInfo

data class LBDProduct(
    val productId: String,
    val title: String,
    val upc: String,
    val aisleInfo: AisleInfo,
    var dealId: String = ""
)
