/*
 * Turns raw promo responses into display models and chooses, orders and caps the promos shown in
 * the partner and online-exclusive carousels. parseToPromoOffersUiModel maps Offer and
 * PartnerPromoCode items into PromoOffersUiModel, and the carousel methods then filter by banner
 * and program type, sort by order fields and keep at most ten. Carousel titles come from the
 * partnerOffers.v1 block of the loyalty hub response, with a string resource as fallback.
 * calculateOfferType and fetchLatestTuesday share one formatter and one America/Los_Angeles zone,
 * so parsed start dates and the weekly cutoff are compared in the same zone.
 */
package com.gg.uma.util

import com.gg.uma.feature.deals.Offer
import com.gg.uma.feature.deals.uimodel.OfferType
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object PartnerPromosUtil {
    const val B4U = "b4u"
    const val CLAIM_OFFER_CTA = "Claim offer"
    /**
     * Upper bound on the size of the lists returned by getPartnerPromoCarouselData and
     * getOnlineExclusivePromoCarouselData.
     */
    const val MAX_NUMBER_OF_PROMOS_LISTED = 10
    const val PROMO_DEFAULT_BG_COLOR = "#F6F6F6"
    const val PROMO_DEFAULT_SECONDARY_TEXT_COLOR = "#2C2A29"
    const val PARTNER_BANNER = "partnerBanner"
    const val PROMO_BANNER = "promoBanner"
    /**
     * Appended to the bgImgPath of Offer items; the escaped dollar signs stay literal in the
     * string.
     */
    const val PARTNER_CARDS_IMAGE_PRESET = "?\$partner-cards-app\$"
    const val PARTNER_PROMO_API_ERROR_ACTION = "Partner Promo API Error Action"

    const val PROMO_DEFAULT_ARRANGEMENT_NUMBER = 999

    //Query params
    const val USER_TYPES_QUERY_PARAM = "userTypes"
    const val PAGE_SOURCE_QUERY_PARAM_B4U = "banner4u"
    const val PAGE_SOURCE_QUERY_PARAM_FP = "paidmembership"
    const val INCLUDED_BANNERS_QUERY_PARAM = "includedBanners"
    const val DIVISION_ID_QUERY_PARAM = "divId"
    const val STORE_ID_QUERY_PARAM = "storeId"
    const val DATE_QUERY_PARAM = "date"
    const val DATE_QUERY_PARAM_VALUE = "current"

    //Path and keys for the partner promo WebView
    const val PROMO_WEB_VIEW_URL = "/rewards/mobile-partner-detail"
    const val PROMO_WEB_VIEW_CONTENT_PATH = "contentPath"
    const val PROMO_WEB_VIEW_CHANNEL_INFO = "channelInfo"
    const val PROMO_WEB_VIEW_OFFER_ID = "partnerOfferId"
    const val PROMO_WEB_VIEW_IS_STATIC = "isStatic"
    const val PROMO_WEB_VIEW_STATIC_PROMO = "staticPromo"
    const val PROMO_WEB_VIEW_EXTERNAL_URL = "partnerExternalUrl"

    /**
     * The pattern ends with a zone name, which the start date strings lack, so calculateOfferType
     * appends one before parsing.
     */
    private val offerDateFormat = SimpleDateFormat("MMM d, yyyy HH:mm:ss a z", Locale.US)
    private val timeZone = TimeZone.getTimeZone("America/Los_Angeles")


    /**
     * A blank or unparseable start date gives LIMITED_TIME_OFFER. Otherwise the offer is
     * NEW_THIS_WEEK only when it starts strictly after the latest Tuesday midnight. An offer
     * starting exactly at that midnight is therefore still a limited time offer.
     */
    fun calculateOfferType(offerStartDate: String): OfferType =
        if (offerStartDate.isNotBlank()) {
            val offerDate = try {
                // Appends the US display name of the Los Angeles zone, so the zone-less input is
                // read in that zone.
                offerDateFormat.parse(offerStartDate + " " + timeZone.getDisplayName(Locale.US))
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }

            val lastTuesdayDate = fetchLatestTuesday()

            when {
                offerDate?.after(lastTuesdayDate) == true -> OfferType.NEW_THIS_WEEK
                else -> OfferType.LIMITED_TIME_OFFER
            }
        } else {
            OfferType.LIMITED_TIME_OFFER
        }

    /**
     * Returns midnight of today if today is Tuesday, else midnight of the previous Tuesday.
     * Calendar numbers Sunday as 1 and Tuesday as 3. Friday (6) gives delta 3, so the date moves
     * back 3 days. Monday (2) gives delta -1, so it moves by 1 - 7 = -6 days. Sunday (1) gives
     * delta -2, so it moves by 2 - 7 = -5 days.
     */
    fun fetchLatestTuesday(): Date {
        val calendar = Calendar.getInstance(timeZone, Locale.US)
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

        val tuesday = Calendar.TUESDAY

        val deltaDays = dayOfWeek - tuesday

        if (deltaDays > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -deltaDays)
        } else if (deltaDays < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -deltaDays - 7)
        }

        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        // HOUR is the 12-hour field, so it must be paired with AM_PM set to AM to reach 00:00.
        calendar[Calendar.HOUR] = 0
        calendar[Calendar.AM_PM] = Calendar.AM
        return calendar.time
    }


    /**
     * When the V2 flag is on, every promo is kept and only sorted and capped. Otherwise only
     * partner banners whose program type suits the page's offer type survive. Sorting uses
     * Kotlin's nullable ordering, so promos with no displayOrder come first.
     */
    fun getPartnerPromoCarouselData(
        promos: List<PromoOffersUiModel>,
        partnerPromoOfferType: PartnerPromoOfferType
    ): List<PromoOffersUiModel> {
        // The comparison with true sends a null flag value down the legacy filtering path.
        if (UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() == true) {
            return promos.sortedBy { it.displayOrder }.take(MAX_NUMBER_OF_PROMOS_LISTED)
        } else {
            val filteredPromos = mutableListOf<PromoOffersUiModel>()
            promos.forEach { offer ->
                if (offer.bannerType != PARTNER_BANNER || partnerPromoOfferType.isNull())
                    return@forEach
                // B4U_DEFAULT accepts "b4u" or "all". B4U_FRESH_PASS accepts "freshpass" or "all".
                // FRESH_PASS accepts only "freshpass", so promos meant for all programs are
                // excluded there.
                when (partnerPromoOfferType) {
                    PartnerPromoOfferType.B4U_DEFAULT -> {
                        if (offer.partnerProgramType == B4U || offer.partnerProgramType == "all") {
                            filteredPromos.add(offer)
                        }
                    }

                    PartnerPromoOfferType.B4U_FRESH_PASS -> {
                        if (offer.partnerProgramType == "freshpass" || offer.partnerProgramType == "all") {
                            filteredPromos.add(offer)
                        }
                    }

                    PartnerPromoOfferType.FRESH_PASS -> {
                        if (offer.partnerProgramType == "freshpass") {
                            filteredPromos.add(offer)
                        }
                    }
                }
            }

            //Sort the list ascending way based on the displayOrder and take only 1st Max of all the promos considering the display order here
            val sortedList = filteredPromos.sortedBy { it.displayOrder }.take(
                MAX_NUMBER_OF_PROMOS_LISTED // Take only the first 10 items
            )


            return sortedList
        }
    }

    fun getOnlineExclusivePromoCarouselData(
        promos: List<PromoOffersUiModel>,
    ): List<PromoOffersUiModel> {
        // Keeps only promo banners and sorts by mobileOrder, using displayOrder to break ties.
        // Null values of either field sort ahead of set ones.
        return promos.filter { it.bannerType == PROMO_BANNER }
            .sortedWith(compareBy<PromoOffersUiModel> { it.mobileOrder }.thenBy { it.displayOrder })
            .take(MAX_NUMBER_OF_PROMOS_LISTED)
    }

    /**
     * Picks b4uTitle for B4U_DEFAULT and fpTitle for both fresh pass types. The resource fallback
     * applies when the response, its partnerOffers.v1 block or the chosen title is null. An empty
     * title is returned unchanged.
     */
    fun getPartnerPromoCarouselTitle(
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        partnerPromoOfferType: PartnerPromoOfferType,
    ): String? {
        return aemAppLoyaltyHubResponse?.partnerOffers?.v1?.let {
            when (partnerPromoOfferType) {
                PartnerPromoOfferType.B4U_DEFAULT -> {
                    it.b4uTitle
                }

                PartnerPromoOfferType.B4U_FRESH_PASS, PartnerPromoOfferType.FRESH_PASS -> {
                    it.fpTitle
                }

            }
        } ?: Settings.GetSingltone().getAppContext().getString(R.string.partner_offer_title)
    }

    /**
     * Matches the enum name without regard to case, so "fresh_pass" becomes FRESH_PASS. Null input
     * gives B4U_DEFAULT. An unknown name makes valueOf throw, and the catch also maps that to
     * B4U_DEFAULT.
     */
    fun convertPartnerPageFlowTypeStringToEnum(partnerPageFlowType: String?): PartnerPromoOfferType {
        return try {
            partnerPageFlowType?.let {
                PartnerPromoOfferType.valueOf(it.uppercase(Locale.ROOT))
            } ?: PartnerPromoOfferType.B4U_DEFAULT
        } catch (e: Exception) {
            PartnerPromoOfferType.B4U_DEFAULT
        }
    }

    /**
     * True only for FRESH_PASS offers when the user is neither subscribed to fresh pass nor
     * suspended.
     */
    fun isFreshPassOfferNotClaimable(offerType: PartnerPromoOfferType): Boolean {
        return (offerType == PartnerPromoOfferType.FRESH_PASS
                && !FPUtils.isFreshPassSubscribed()
                && !FPUtils.isFpSuspendedUser())
    }

    /**
     * Returns null for a null or empty list, so the caller gets no carousel model. The title is
     * always looked up as FRESH_PASS, which yields fpTitle or the resource string; a null result
     * becomes an empty string.
     */
    fun getPartnerOffersCarouselItems(
        partnerPromoOfferList: List<PromoOffersUiModel>?,
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        hideCTAButton: Boolean = false
    ): PartnerOffersCarouselUiModel? {
        return if (!partnerPromoOfferList.isNullOrEmpty()) {
            PartnerOffersCarouselUiModel(
                partnerPromoOfferList,
                getPartnerPromoCarouselTitle(aemAppLoyaltyHubResponse, PartnerPromoOfferType.FRESH_PASS)
                    ?: "",
                hideCTAButton
            )
        } else null
    }

    /**
     * Produces one model per input item, so output size and order match the input. A null response
     * gives an empty list. Items of any other type become a default PromoOffersUiModel.
     */
    fun parseToPromoOffersUiModel(promoResponse: List<Any>?): List<PromoOffersUiModel> {
        return promoResponse?.map {
            when (it) {
                is Offer ->
                    with(it) {
                        // Offer items get the image preset added to their background path, and
                        // their CTA link comes from partnerExternalUrl. No bannerType or
                        // partnerProgramType is set here.
                        PromoOffersUiModel(
                            title = title,
                            subtitle = subTitle,
                            backgroundImage = bgImgPath?.let { path -> path + PARTNER_CARDS_IMAGE_PRESET },
                            displayOrder = displayOrder?.toInt(),
                            ctaLandingPgTitleMobile = ctaLandingPgTitleMobile,
                            ctaTextMobile = ctaTextMobile,
                            enableCta = enableCta,
                            ctaLinkMobile = partnerExternalUrl,
                            cardTitle = "$ctaTextMobile for ${title.takeIf { !title.isNullOrBlank() }}",
                            isStatic = isStatic,
                            staticPromo = staticPromo ?: "",
                            contentpath = contentPath,
                            partnerofferid = partnerOfferId
                        )
                    }

                is PartnerPromoCode ->
                    with(it) {
                        // For promo banners, the promo code serves as the CTA text and the card
                        // title, and the promo background image is used. Every other banner type
                        // uses the partner background and builds the card title from the CTA text
                        // and the title.
                        PromoOffersUiModel(
                            title = getTitle(),
                            subtitle = subtitle,
                            backgroundImage = if (bannerType == PROMO_BANNER) promoOfferBackgroundImage else partnerPromoBackgroundImage,
                            displayOrder = displayOrder,
                            mobileOrder = mobileOrder,
                            ctaLandingPgTitleMobile = ctaLandingPgTitleMobile,
                            ctaTextMobile = if (bannerType == PROMO_BANNER) getPromoCode() else getCtaTextMobile(),
                            ctaLinkMobile = ctaLinkMobile,
                            bannerType = bannerType,
                            partnerProgramType = partnerProgramType,
                            promoCode = getPromoCode(),
                            buttonTitle = getButtonTitle(),
                            offerDescription = getOfferDescription(),
                            startDate = startDate,
                            endDate = endDate,
                            romanceCopy = getRomanceCopy(),
                            mobileTargets = getMobileTargets(),
                            promoOfferSecondaryBackgroundImage = promoOfferSecondaryBackgroundImage,
                            secondaryTextColor = getSecondaryTextColor(),
                            cardTitle = if (bannerType == PROMO_BANNER) getPromoCode() else "${getCtaTextMobile()} for ${getTitle().takeIf { !getTitle().isNullOrBlank() }}",
                        )
                    }

                else -> PromoOffersUiModel()
            }
        } ?: emptyList()
    }
}
