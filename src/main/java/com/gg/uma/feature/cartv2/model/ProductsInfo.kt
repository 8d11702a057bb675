/*
 * Groups one product's bpn and search text with its substitute products, typed as a BaseProduct.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.dornerel.mcommerce.android.model.BaseProduct

data class ProductsInfo(
    val searchText: String,
    val bpn: String,
    val substituteList: List<SmartProductInfo>
): BaseProduct
