/*
 * Bundles a preferred-customizations response with its product model as one value.
 */
package com.gg.uma.feature.mto.model

import com.dornerel.mcommerce.android.model.ProductModel

data class BIACustomizableProductWrapper(
    val preferedCustomizationsResponse: PreferedCustomizationsResponse,
    val productModel: ProductModel
)
