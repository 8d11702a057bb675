/*
 * Sets the pathway, dynamic-carousel and buy-it-again flags and the analytics carousel title on a
 * ProductModel, all taken from one zone item. Because it is a Function1, an instance can be passed
 * anywhere a (ProductModel) -> Unit is expected, such as a product list's forEach.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings

/**
 * function class type
 * Updates each product of a simple carousel with the zone's pathway and carousel info.
 */
class ParseSimpleCarouselUpdate(
    private val zoneItems : ZoneItems,
    private val isDynamicCarousel : Boolean,
    private val mapper: AEMZoneDataMapper
) : Function1<ProductModel,Unit> {
    override fun invoke(productModel: ProductModel) {
        // True only when dataDriven equals pathwayCategory or pathwaySearch, ignoring case; any
        // other value gives false.
        productModel.isBrPathWay = zoneItems.dataDriven.equals("pathwayCategory", true) || zoneItems.dataDriven.equals(
            "pathwaySearch", true)
        if (isDynamicCarousel) {
            productModel.productModelForAnalytics.carouselTitle = mapper.combineTitleSubtitle(zoneItems)
            // Compares against the localized buy_it_again string, ignoring case; a null
            // carouselTitle yields false through the == true check, while non-dynamic carousels
            // leave the flag untouched.
            productModel.isFromBuyItAgain =  zoneItems.carouselTitle?.equals(Settings.GetSingltone().appContext.getString(R.string.buy_it_again), true) == true
        }
        productModel.isDynamicCarousel = isDynamicCarousel
    }
}
