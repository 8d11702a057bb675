/*
 * Holds one offer record, with its price, dates, description, limits, categories and progress
 * figures, as a data class whose JSON keys are mapped through Gson annotations. Each annotated key
 * matches its property name except programSubtype, which reads the key "programSubType".
 * Properties with no annotation, such as couponType, offerUpc and the BOGO bounds, are matched
 * under their own field names. Many properties are var, so a parsed instance can be filled in or
 * adjusted after it is read.
 */
package com.gg.uma.room.companion_offer

import com.google.gson.annotations.SerializedName

/**
 * Callers from Kotlin must pass offerPrice, offerId, isApplied, offerType and isClippable, because
 * these have no defaults; every other property takes its default, for example couponType
 * "companion", price 0.0, events and categories as empty lists. Since equals, hashCode and copy
 * cover every constructor property, reassigning a var such as deleted or image changes equality
 * and hash, which matters if an instance is kept in a set or used as a map key.
 */
data class UpcOfferDetails(
    @SerializedName("offerPrice")
    val offerPrice: String?,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("offerTs")
    val offerTs: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("events")
    var events: List<String>? = emptyList(),
    @SerializedName("limits")
    val limits: String? = null,
    @SerializedName("purchaseRank")
    val purchaseRank: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("usageType")
    val usageType: String? = null,
    @SerializedName("companionOfferIds")
    val companionOfferIds: List<String>? = null,
    @SerializedName("purchaseInd")
    val purchaseInd: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("expiryRank")
    val expiryRank: String? = null,
    @SerializedName("offerPgm")
    val offerPgm: String? = null,
    @SerializedName("arrivalRank")
    val arrivalRank: String? = null,
    @SerializedName("categoryType")
    var categoryType: String? = null,
    @SerializedName("deleted")
    var deleted: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("offerSubPgm")
    val offerSubPgm: String? = null,
    @SerializedName("extlOfferId")
    val extlOfferId: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("status")
    val status: String? = null,
    var couponType: String? = "companion",
    @SerializedName("categories")
    var categories: List<String>? = emptyList(),
    val offerUpc: String? = null,
    val isApplied: Boolean,
    var offerType: String?,
    var price: Double? = 0.0,
    var offerProvider: String? = null,
    var vendorBannerCode: String? = null,
    var offerBogoMin: Int = 0,
    var offerBogoMax: Int = 0,
    var offerExtlOfferId: String? = null,
    @SerializedName("isClippable")
    val isClippable: Boolean,
    @SerializedName("ecomDescription")
    var ecomDescription: String? = null,
    @SerializedName("forUDescription")
    var forUDescription: String? = null,
    @SerializedName("offerProgramType")
    var offerProgramType: String? = null,
    @SerializedName("targetValue")
    var targetValue: Double = 0.0,
    @SerializedName("progressValue")
    var progressValue: Double = 0.0,
    @SerializedName("units")
    var units: String? = null,
    @SerializedName("challengeAchieved")
    var challengeAchieved: Boolean? = null,
    @SerializedName("progressPercentage")
    var progressPercentage: Double? = null,
    @SerializedName("offerProtoType")
    var offerProtoType: String? = null,
    @SerializedName("qualificationBehavior")
    val qualificationBehavior: String? = null,
    @SerializedName("bonusPathStatus")
    val bonusPathStatus: String? = null,
    @SerializedName("programSubType")
    var programSubtype: String? = null,
    @SerializedName("regularPrice")
    var regularPrice: String? = null
)
