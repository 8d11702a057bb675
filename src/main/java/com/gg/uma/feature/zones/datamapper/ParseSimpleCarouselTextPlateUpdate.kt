package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * function class type
 * Updates each product of a simple text plate carousel with the zone's pathway and carousel info.
 */
class ParseSimpleCarouselTextPlateUpdate(
    private val zoneItems : ZoneItems,
    private val isDynamicCarousel : Boolean,
    private val mapper: AEMZoneDataMapper
) : Function1<ProductModel,Unit> {
    override fun invoke(productModel: ProductModel) {
        // The pathway rule is the same as for simple carousels: a case-insensitive match on either
        // pathway value.
        productModel.isBrPathWay = zoneItems.dataDriven.equals("pathwayCategory", true) || zoneItems.dataDriven.equals(
            "pathwaySearch", true)
        // The title is replaced only for dynamic carousels. Unlike simple carousels,
        // isFromBuyItAgain is never set here.
        if (isDynamicCarousel) {
            productModel.productModelForAnalytics.carouselTitle = mapper.combineTitleSubtitle(zoneItems)
        }
        productModel.isDynamicCarousel = isDynamicCarousel
    }
}
