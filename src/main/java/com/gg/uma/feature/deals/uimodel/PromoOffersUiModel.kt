package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * One partner offer or promo code card of the offers carousels, from a partner Offer or a
 * PartnerPromoCode (PartnerPromosUtil.parseToPromoOffersUiModel).
 */
data class PromoOffersUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val backgroundImage: String? = null,
    val displayOrder: Int? = null,
    val mobileOrder: Int? = null,
    val ctaLandingPgTitleMobile: String? = null,
    val ctaTextMobile: String? = null,
    val enableCta: Boolean? = null,
    val ctaLinkMobile: String? = null,
    val cardTitle: String? = null,
    val isStatic: Boolean? = null,
    val staticPromo: String? = null,
    val contentpath: String? = null,
    val partnerofferid: String? = null,
    val bannerType: String? = null,
    val partnerProgramType: String? = null,
    val promoCode: String? = null,
    val buttonTitle: String? = null,
    val offerDescription: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val romanceCopy: String? = null,
    val mobileTargets: String? = null,
    val promoOfferSecondaryBackgroundImage: String? = null,
    val secondaryTextColor: String? = null,
    override var uiType: Int = 0
) : BaseUiModel {

    val subTitle: String?
        get() = subtitle

    val imageURL: String?
        get() = backgroundImage

    val ctaLink: String?
        get() = ctaLinkMobile

    val ctaLandingPgTitle: String?
        get() = ctaLandingPgTitleMobile

    /** The card's CTA read out as "<cta> for <title>". */
    val ctaContentDescription: String?
        get() = if (ctaTextMobile != null && cardTitle != null) "$ctaTextMobile for $cardTitle" else cardTitle

    val contentPath: String?
        get() = contentpath

    val partnerOfferID: String?
        get() = partnerofferid

    /** The promo card's background colour, where the promo sets one. */
    var bgColor: String? = null
}
