/*
 * Groups partner promo offers, typed Any, with a title and a flag for hiding the CTA button; the
 * title defaults to empty and the flag to false.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class PartnerOffersCarouselUiModel(
    val partnerPromoOfferList: List<Any>,
    val title: String = "",
    val hideCTAButton: Boolean = false,
    override var uiType: Int = R.layout.viewholder_partner_promos_offer_carousel
) : BaseUiModel
