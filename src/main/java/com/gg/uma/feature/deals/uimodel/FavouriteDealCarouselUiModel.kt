/*
 * Favourite-deal carousel data: the coupon list and one zoomed deal, using the carousel layout by
 * default.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FavouriteDealCarouselUiModel(
    val couponsList : List<DealUiModel>,
    val zoomedDeal : DealUiModel,
    override var uiType: Int = R.layout.viewholder_favourite_deals_carousel
) : BaseUiModel
