/*
 * Holds one companion offer as a Gson-mapped data class, whose annotated properties take their
 * values from the JSON keys named in each annotation. Properties without an annotation, such as
 * couponType, price and the two BOGO counts, map to JSON keys equal to their own names. The
 * properties declared with var can be changed after parsing, while those declared with val keep
 * their parsed or constructed value. As a data class, equality and copy cover every constructor
 * property, adobeMetrics included.
 */
package com.gg.uma.room.companion_offer

import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.google.gson.annotations.SerializedName

/**
 * Callers must pass offerPrice and offerId; every other property has a default, for example
 * couponType is "companion" and events and categories are empty lists. Gson builds an instance
 * without calling this constructor, because there is no no-argument form, so those defaults hold
 * only for objects created in Kotlin. A parsed object with no couponType key has couponType set to
 * null, and one with no offerBogoMin key has offerBogoMin set to 0. The programSubtype property
 * reads the JSON key "programSubType", which differs in case.
 */
data class SmartCompanionOffer(
    @SerializedName("offerPrice") val offerPrice: String?,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("offerTs") val offerTs: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("events") var events: List<String>? = emptyList(),
    @SerializedName("limits") val limits: String? = null,
    @SerializedName("purchaseRank") val purchaseRank: String? = null,
    @SerializedName("disclaimer") var disclaimer: String? = null,
    @SerializedName("usageType") val usageType: String? = null,
    @SerializedName("companionOfferIds") val companionOfferIds: List<String>? = null,
    @SerializedName("purchaseInd") val purchaseInd: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("imageId") val imageId: String? = null,
    @SerializedName("expiryRank") val expiryRank: String? = null,
    @SerializedName("offerPgm") var offerPgm: String? = null,
    @SerializedName("arrivalRank") val arrivalRank: String? = null,
    @SerializedName("categoryType") var categoryType: String? = null,
    @SerializedName("deleted") var deleted: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("offerSubPgm") var offerSubPgm: String? = null,
    @SerializedName("extlOfferId") val extlOfferId: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("status") var status: String? = null,
    var couponType: String? = "companion",
    @SerializedName("categories") var categories: List<String>? = emptyList(),
    var offerType: String? = null,
    var price: Double? = 0.0,
    var offerProvider: String? = null,
    var vendorBannerCode: String? = null,
    var offerBogoMin: Int = 0,
    var offerBogoMax: Int = 0,
    var offerExtlOfferId: String? = null,

    @SerializedName("isClippable") var isClippable: Boolean? = null,
    @SerializedName("ecomDescription") var ecomDescription: String? = null,
    @SerializedName("forUDescription") var forUDescription: String? = null,
    @SerializedName("offerProgramType") var offerProgramType: String? = null,
    @SerializedName("targetValue") var targetValue: Double? = null,
    @SerializedName("progressValue") var progressValue: Double? = null,
    @SerializedName("units") var units: String? = null,
    @SerializedName("challengeAchieved") var challengeAchieved: Boolean? = null,
    @SerializedName("progressPercentage") var progressPercentage: Double? = null,
    @SerializedName("programSubType") var programSubtype: String? = null,
    @SerializedName("offerProtoType") var offerProtoType: String? = null,
    @SerializedName("bonusPathStatus") var bonusPathStatus: String? = null,
    @SerializedName("qualificationBehavior") var qualificationBehavior: String? = null,
    @SerializedName("regularPrice") var regularPrice: String? = null,
    @SerializedName("adobeMetrics") val adobeMetrics : PersonalizationAdobeMetrics? = null,
    @SerializedName("source") var source: String? = null
)
