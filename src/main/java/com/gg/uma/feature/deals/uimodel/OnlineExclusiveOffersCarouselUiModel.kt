/*
 * Groups promo offers and a title, empty by default, into one carousel item whose uiType defaults
 * to its view holder layout.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class OnlineExclusiveOffersCarouselUiModel(
    val offerList: List<PromoOffersUiModel>,
    val title: String = "",
    override var uiType: Int = R.layout.viewholder_online_exclusive_offer
) : BaseUiModel
