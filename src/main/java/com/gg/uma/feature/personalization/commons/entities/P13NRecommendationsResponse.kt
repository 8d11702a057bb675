/*
 * Holds a response payload read from JSON through Gson annotations: header texts, a call-to-action
 * link, deal entries, products, sort and facet options, tracking metrics, model details and a
 * next-page token. Its one method turns the SmartCompanionOffer deal entries into CompanionOffer
 * objects, so code that works with CompanionOffer can use the deals without handling the response
 * type.
 */
package com.gg.uma.feature.personalization.commons.entities

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle each one being absent; dealsInfo and
 * p13NPersonalizationAdobeMetrics bind to the JSON keys named in their annotations, and ctaLink
 * and dealsInfo are var, so they can be replaced after construction.
 */
data class P13NRecommendationsResponse(
    val title: String? = null,
    val subTitle: String? = null,
    val ctaText: String? = null,
    val ctaLinkType: String? = null,
    var ctaLink: CtaLink? = null,
    @SerializedName(value = "dealsInfo")
    var dealsInfo: List<SmartCompanionOffer>? = null,
    @SerializedName(value = "p13nAdobeMetrics")
    val p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null,
    val nextPageToken: String? = null,
    val sortable: ArrayList<P13NSortOption>? = null,
    val facets: ArrayList<P13NFacetOption>? = null,
    val modelConfigurationId: String? = null,
    val placement: String? = null,
    val modelType: String? = null,
    val productsInfo: List<SmartProductInfo>? = null
) {
    /**
     * Builds one CompanionOffer per dealsInfo entry, in the same order, by copying the named
     * fields one by one; a field added to either class is carried over only if a matching argument
     * is added here.
     */
    fun getCompanionOffers(): List<CompanionOffer> {
        // A new list is made on each call, so callers can change the result without touching
        // dealsInfo.
        val companionOffers: MutableList<CompanionOffer> = ArrayList()

        // A null dealsInfo skips the loop, so the method returns an empty list and never null; an
        // empty list also gives an empty result, and two deals give two offers.
        dealsInfo?.forEach { offer ->
            companionOffers.add(
                CompanionOffer(
                    offerPrice = offer.offerPrice,
                    offerId = offer.offerId,
                    endDate = offer.endDate,
                    description = offer.description,
                    offerTs = offer.offerTs,
                    brand = offer.brand,
                    events = offer.events,
                    limits = offer.limits,
                    purchaseRank = offer.purchaseRank,
                    disclaimer = offer.disclaimer,
                    usageType = offer.usageType,
                    companionOfferIds = offer.companionOfferIds,
                    purchaseInd = offer.purchaseInd,
                    image = offer.image,
                    imageId = offer.imageId,
                    expiryRank = offer.expiryRank,
                    offerPgm = offer.offerPgm,
                    arrivalRank = offer.arrivalRank,
                    categoryType = offer.categoryType,
                    deleted = offer.deleted,
                    name = offer.name,
                    category = offer.category,
                    offerSubPgm = offer.offerSubPgm,
                    extlOfferId = offer.extlOfferId,
                    startDate = offer.startDate,
                    status = offer.status,
                    couponType = offer.couponType,
                    categories = offer.categories,
                    offerType = offer.offerType,
                    price = offer.price,
                    offerProvider = offer.offerProvider,
                    vendorBannerCode = offer.vendorBannerCode,
                    offerBogoMin = offer.offerBogoMin,
                    offerBogoMax = offer.offerBogoMax,
                    offerExtlOfferId = offer.offerExtlOfferId,
                    isClippable = offer.isClippable,
                    ecomDescription = offer.ecomDescription,
                    forUDescription = offer.forUDescription,
                    offerProgramType = offer.offerProgramType,
                    targetValue = offer.targetValue,
                    progressValue = offer.progressValue,
                    units = offer.units,
                    challengeAchieved = offer.challengeAchieved,
                    progressPercentage = offer.progressPercentage,
                    programSubtype = offer.programSubtype,
                    offerProtoType = offer.offerProtoType,
                    bonusPathStatus = offer.bonusPathStatus,
                    qualificationBehavior = offer.qualificationBehavior,
                    regularPrice = offer.regularPrice,
                    source = offer.source
                )
            )
        }
        return companionOffers
    }
}
