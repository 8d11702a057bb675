/*
 * Builds CompanionOffer lists from two kinds of source offer and tags each result with the
 * caller's offerType. Ecomm offers are copied field by field through a Gson JSON round trip. Each
 * copy is then filtered and patched from the source offer at the same index. Weekly specials are
 * built directly through the constructor. Both methods return an empty list for null input, and
 * the only state they share is the single Gson instance.
 */
package com.gg.uma.feature.deals.datamapper

import com.gg.uma.base.OfferImageDimension
import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.J4UOfferModel
import com.dornerel.mcommerce.android.model.WeeklySpecialOffer
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.isNull

class DBDataMapper {
    private val gson = Gson()
    fun convertEcommOfferToUmaOffer(
        offerType: String,
        offers: List<J4UOfferModel>?
    ): List<CompanionOffer> {
        val umaOfferList = mutableListOf<CompanionOffer>()
        offers?.let {
            // Writing the source list to JSON and reading it back as CompanionOffer fills every
            // field whose JSON name matches, so both lists have the same length and order.
            val jsonString = gson.toJson(offers)
            val umaOfferTypeToken = object : TypeToken<List<CompanionOffer>>() {}.type
            val umaOfferListX: List<CompanionOffer> = gson.fromJson(jsonString, umaOfferTypeToken)
            // Results keep the input order, and offers rejected by the filter below are dropped,
            // so the output can be shorter than the input.
            for (index in offers.indices) {
                offers[index].let { offer ->
                    // Non-clippable offers are kept only when displayable and with a non-blank description
                    if (offer.isClippable == null || offer.isClippable == true ||
                        (offer.isDisplayable && !offer.ecomDescription?.trim().isNullOrEmpty())
                    ) {
                        // apply patches the deserialized copy at the same index, which pairs with
                        // offer only because the round trip kept the order.
                        umaOfferListX[index].apply {
                            this.couponType = offerType
                            // category and categoryType both take the source category.
                            this.category = offer.category
                            this.categoryType = offer.category
                            // The card image URL is built from the copied imageId, and a missing
                            // id passes an empty string.
                            this.image = OfferImageDimension.CARD.getImageUrl(this.imageId ?: "")
                            offer.hierarchies?.let {
                                this.events = it.events
                                this.categories = it.categories
                            }
                            offer.continuity?.let {
                                this.progressValue = it.progressValue
                                this.targetValue = it.targetValue
                                this.units = it.units
                                this.challengeAchieved = it.isChallengeAchieved()
                                this.progressPercentage = it.getProgressPercentage()
                            }
                            // If isNull reports the source flag absent, the offer is marked
                            // clippable; otherwise the value Gson copied stays. For example, an
                            // offer with isClippable null passes the filter and ends as true.
                            this.isClippable =
                                if (!isNull(offer.isClippable)) this.isClippable else true
                            this.offerType = offer.priceType

                            offer.vndrBannerCd?.let {
                                this.vendorBannerCode = it
                            }
                            this.programSubtype = offer.programSubType
                            this.offerProtoType = this.offerProtoType
                            this.bonusPathStatus = this.bonusPathStatus
                            this.qualificationBehavior = this.qualificationBehavior
                            this.regularPrice = offer.regularPrice

                            this.clipId = offer.clipId
                            this.clipTs = offer.clipTimeStamp
                            // This is true only for a non-null, non-empty upcs list.
                            this.hasUpcs = !offer.upcs.isNullOrEmpty()

                            this.programType = offer.programType
                            umaOfferList.add(this)
                        }

                    }
                }
            }
        }
        return umaOfferList
    }

    fun convertWeeklyOfferToUmaOffer(
        offerType: String,
        offers: List<WeeklySpecialOffer>?
    ): List<CompanionOffer> {
        // Every weekly offer is mapped with no filtering. A price that does not parse as a number
        // becomes null, and a missing vertisId becomes "-1".
        return offers?.map { offer ->
            CompanionOffer(
                price = offer.price?.toDoubleOrNull(),
                offerId = offer.vertisId ?: "-1",
                endDate = offer.endDateString?.let {
                    // The end date string is parsed with the EEE_DD_MMM_YYYY_HH_MM_SS pattern and
                    // stored as the string of the parsed value's time. The start date below takes
                    // the same path.
                    TimeUtil.getDateFromString(
                        it,
                        TimeUtil.EEE_DD_MMM_YYYY_HH_MM_SS
                    ).time.toString()
                },
                ecomDescription = offer.vertisDescription,
                name = offer.title,
                events = offer.events,
                image = offer.itemImage,
                couponType = offerType,
                categories = offer.categories,
                offerType = offer.priceType,
                startDate = offer.startDateString?.let {
                    TimeUtil.getDateFromString(
                        it,
                        TimeUtil.EEE_DD_MMM_YYYY_HH_MM_SS
                    ).time.toString()
                },
                status = offer.status,
                category = offerType,
            )
        } ?: emptyList()
    }
}
