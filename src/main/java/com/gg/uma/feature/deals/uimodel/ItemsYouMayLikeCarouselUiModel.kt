/*
 * Coupon list and an optional content description for the items-you-may-like carousel layout.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ItemsYouMayLikeCarouselUiModel(
    val couponsList : List<DealUiModel>,
    val contentDescription : String = "",
    override var uiType: Int = R.layout.viewholder_itemsyoumaylike_carousel
) : BaseUiModel
