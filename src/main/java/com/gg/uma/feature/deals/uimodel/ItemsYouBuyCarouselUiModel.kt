/*
 * Coupon list for the items-you-buy carousel, whose layout is the default uiType.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ItemsYouBuyCarouselUiModel(
    val couponsList : List<DealUiModel>, override var uiType: Int  = R.layout.viewholder_itemsyoubuy_carousel
) : BaseUiModel
