/*
 * Describes one purchases tile as a BaseUiModel that may carry an order status carousel, with
 * uiType defaulting to the purchases item layout.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class NewMemberPurchasesUiModel(
    val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int?,
    val orderStatusCarousel: OrderStatusCarouselUiModel?,
    override var uiType: Int = R.layout.item_new_member_purchases
) : BaseUiModel
