/*
 * Gathers product detail sections: three lists of catalog model types imported from another
 * package, plus a ManufactureInfo.
 */
package com.gg.uma.feature.productdetail.model

import com.dornerel.mcommerce.android.model.catalog.Detail
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.catalog.MarketingContent

/**
 * Every property defaults to null, so a null list and an empty list are distinct states for
 * callers.
 */
data class ProductDetail (
    val details: List<Detail>? = null,
    val healthClaimsAndAllergens: List<HealthClaimsAndAllergens>? = null,
    val marketingContent: List<MarketingContent>? = null,
    val manufactureInfo: ManufactureInfo? = null
)
