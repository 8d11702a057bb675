/*
 * Copies carousel title data from the segment's ZoneItems (pair.second) onto each product's
 * analytics model and records the dynamic flag. For dynamic carousels it also builds a
 * title-subtitle string and sets a buy-it-again flag; the Segments half of the pair is not read.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.api.model.aem_parity.Segments
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import kotlin.Pair

/**
 * function class type
 * Updates each product of a segmented zone item with the segment's carousel info.
 */
class ParseZoneItemUpdate(
    private val pair : Pair<Segments?, ZoneItems?>,
    private val isDynamicCarousel: Boolean,
    private val mapper: AEMZoneDataMapper,
    private val zoneItems : ZoneItems
): Function1<ProductModel,Unit>{
    override fun invoke(product: ProductModel) {
        // The plain title is set first so non-dynamic items still get it; a null second clears the
        // title to null.
        product.productModelForAnalytics.carouselTitle = pair.second?.carouselTitle
        pair.second?.let {
            if (isDynamicCarousel) {
                mapper.combineTitleSubtitle(zoneItems)
                // Example: title Deals with subtitle Fresh gives Deals-Fresh, and no subtitle
                // gives Deals.
                product.productModelForAnalytics.carouselTitle =
                    "${pair.second?.carouselTitle}${(pair.second?.carouselSubTitle?.let { str -> "-$str" } ?: "")}"
                product.isFromBuyItAgain = pair.second?.carouselTitle?.equals(
                    Settings.GetSingltone().appContext.getString(R.string.buy_it_again),
                    true
                ) == true
            }
        }
        product.isDynamicCarousel = isDynamicCarousel
    }

}
