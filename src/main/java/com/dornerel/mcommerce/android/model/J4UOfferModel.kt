package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.companion_offer.OfferHierarchies
import com.google.gson.annotations.SerializedName

/**
 * When Gson reads this class, Kotlin defaults are applied: every parameter has a default, so
 * there is a no-arg constructor and Gson runs it before filling fields. A missing
 * isDisplayable then reads as true, and every other absent field stays null. The JSON
 * key clipTs maps to clipTimeStamp. clipTimeStamp, clipId and programType are var and take part in
 * equals and hashCode, so changing them alters the hash of an instance already held in a hashed
 * collection.
 */
data class J4UOfferModel(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("priceType")
    val priceType: String? = null,
    @SerializedName("offerPrice")
    val offerPrice: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("offerTs")
    val offerTs: String? = null,
    @SerializedName("usageType")
    val usageType: String? = null,
    @SerializedName("offerPgm")
    val offerPgm: String? = null,
    @SerializedName("offerSubPgm")
    val offerSubPgm: String? = null,
    @SerializedName("purchaseInd")
    val purchaseInd: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("minPurchaseQty")
    val minPurchaseQty: Int? = null,
    @SerializedName("maxPurchaseQty")
    val maxPurchaseQty: Int? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("upcs")
    val upcs: ArrayList<String>? = null,
    @SerializedName("vndrBannerCd")
    val vndrBannerCd: String? = null,
    @SerializedName("purchaseRank")
    val purchaseRank: String? = null,
    @SerializedName("deleted")
    val deleted: Boolean? = null,
    @SerializedName("hierarchies")
    val hierarchies: OfferHierarchies? = null,
    @SerializedName("isClippable")
    val isClippable: Boolean? = null,
    @SerializedName("ecomDescription")
    val ecomDescription: String? = null,
    @SerializedName("forUDescription")
    val forUDescription: String? = null,
    @SerializedName("isDisplayable")
    val isDisplayable: Boolean = true,
    @SerializedName("offerProgramType")
    val offerProgramType: String? = null,
    @SerializedName("continuity")
    val continuity: Continuity? = null,
    @SerializedName("programSubType")
    val programSubType: String? = null,
    @SerializedName("offerProtoType")
    val offerProtoType: String? = null,
    @SerializedName("bonusPathStatus")
    val bonusPathStatus: String? = null,
    @SerializedName("qualificationBehavior")
    val qualificationBehavior: String? = null,
    @SerializedName("regularPrice")
    val regularPrice: String? = null,
    @SerializedName("clipTs")
    var clipTimeStamp: String? = null,
    @SerializedName("clipId")
    var clipId: String? = null,
    @SerializedName("programType")
    var programType: String? = null
) {
    // Channel the offer is delivered on.
    @SerializedName("deliveryChannel")
    var deliveryChannel: String? = null
}
