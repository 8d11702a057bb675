/*
 * Copies a zone item's carousel type onto each product's analytics model and records whether the
 * carousel is dynamic. It adds the combined title only for dynamic carousels.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * function class type
 * Updates each product with the zone's carousel type and title.
 */
class ParseSimpleDesignTypeUpdate(
    private val zoneItems: ZoneItems,
    private val isDynamicCarousel: Boolean,
    private val mapper: AEMZoneDataMapper
) :  Function1<ProductModel, Unit> {
    override fun invoke(product : ProductModel) {
        product.productModelForAnalytics.carouselType = zoneItems.carouselType
        if (isDynamicCarousel) {
            // Non-dynamic carousels keep whatever carouselTitle the product already had.
            product.productModelForAnalytics.carouselTitle = mapper.combineTitleSubtitle(zoneItems)
        }
        product.isDynamicCarousel = isDynamicCarousel
    }
}
