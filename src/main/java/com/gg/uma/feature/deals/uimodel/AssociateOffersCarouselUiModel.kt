package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * This model is for the associate offers carousel.
 * It contains a list of deals that should be displayed in a carousel.
 */
 data class AssociateOffersCarouselUiModel(
    val couponsList: List<DealUiModel>,
    override var uiType: Int = R.layout.viewholder_associate_offers_carousel
) : BaseUiModel
