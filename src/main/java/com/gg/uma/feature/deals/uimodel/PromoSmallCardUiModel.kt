package com.gg.uma.feature.deals.uimodel

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PromoCode
import com.gg.uma.base.BaseUiModel

/**
 * A small promo card of the deals promos: a promo code offer without its own image, opening the
 * promo's details.
 */
data class PromoSmallCardUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val ctaText: String? = null,
    val deeplinkURL: String? = null,
    val mPromoItem: PromoCode,
    override var uiType: Int = R.layout.viewholder_promo_small_card
) : BaseUiModel {

    val header: String?
        get() = title

    val subHeader: String?
        get() = subtitle

    val coupon: String?
        get() = ctaText

    val promoCode: PromoCode
        get() = mPromoItem
}
