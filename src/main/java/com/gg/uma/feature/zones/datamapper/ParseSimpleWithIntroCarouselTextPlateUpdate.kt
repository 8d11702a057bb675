package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * function class type
 * Updates each product of an intro text plate carousel with the zone's pathway and carousel title.
 */
class ParseSimpleWithIntroCarouselTextPlateUpdate(
    private val zoneItems :ZoneItems,
    private val mapper: AEMZoneDataMapper
) : Function1<ProductModel,Unit> {
    override fun invoke(productModel: ProductModel) {
        productModel.isBrPathWay = zoneItems.dataDriven.equals("pathwayCategory", true) || zoneItems.dataDriven.equals(
            "pathwaySearch", true)
        // Dynamic status is read from the zone item rather than passed in. The product's
        // isDynamicCarousel flag is never written here.
        if (AEMZoneUtil.isDynamicCarousel(zoneItems)) {
            productModel.productModelForAnalytics.carouselTitle = mapper.combineTitleSubtitle(zoneItems)
        }
    }
}
