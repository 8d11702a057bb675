/*
 * Models one reward offer, read from JSON by the Gson field names and shown in the cart as a list
 * row. Every field is nullable with a default, so keys missing from the payload stay null. uiType
 * picks the row layout through BaseUiModel. The image name is turned into a thumbnail URL only
 * when asked for, not stored.
 */
package com.gg.uma.feature.cartv2.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.R

/**
 * All constructor parameters have defaults, so Kotlin also emits a no-argument constructor, which
 * lets a reflective deserializer start from these defaults. uiType defaults to the
 * viewholder_cart_gr_redeem layout and is a var, so a list can reassign it. Only constructor
 * properties take part in equals, hashCode, copy and toString. So rewardCertId, declared in the
 * body, is ignored by them and comes back null on a copy.
 */
data class GROffers(@SerializedName("image")
                   val image: String?=null,
                 @SerializedName("description")
                  val description: String?=null,
                 @SerializedName("status")
                  val status: String?=null,
                 @SerializedName("offerPrice")
                  val offerPrice: String?=null,
                 @SerializedName("startDate")
                  val startDate: String?=null,
                 @SerializedName("usageType")
                  val usageType: String?=null,
                 @SerializedName("endDate")
                  val endDate: String?=null,
                 @SerializedName("offerPgm")
                  val offerPgm: String?=null,
                 @SerializedName("offerTs")
                  val offerTs: String?=null,
                 @SerializedName("offerSubPgm")
                  val offerSubPgm: String?=null,
                 @SerializedName("categoryRank")
                  val categoryRank: String?=null,
                 @SerializedName("purchaseInd")
                  val purchaseInd: String?=null,
                 @SerializedName("events")
                  val events: ArrayList<RewardGREvents>?=null,
                 @SerializedName("redemptions")
                  val redemptions: ArrayList<RewardGRedemptions>?=null,
                 @SerializedName("groceryRewardId")
                  val groceryRewardId: String?=null,
                 @SerializedName("title")
                  val title: String?=null,
                 @SerializedName("rewardsRequired")
                  val rewardsRequired: Int?=null,
                 @SerializedName("pointsRequired")
                  val pointsRequired: Int?=null,
                 @SerializedName("generalDisclaimer")
                  val generalDisclaimer: String?=null,
                 @SerializedName("category")
                  val category: String?=null,
                 @SerializedName("specialRank")
                  val specialRank: Int? = null,
                 @SerializedName("displayStartDate")
                  val displayStartDate: String?=null,
                 @SerializedName("displayEndDate")
                  val displayEndDate: String?=null,
                 @SerializedName("imageId")
                  val imageId: String?=null,
                 @SerializedName("rewardsRefundable")
                  val rewardsRefundable: Boolean?=null,
                 @SerializedName("clipDetails")
                  val clipDetails: RewardGRClipDetails?=null,
                 override var uiType: Int = R.layout.viewholder_cart_gr_redeem) : BaseUiModel {
    // Delegates to the THUMBNAIL size of OfferImageDimension and passes image as it is, even when
    // null. The URL is rebuilt on each call.
    fun getImageUrl() : String{
        return OfferImageDimension.THUMBNAIL.getImageUrl(image)
    }

    /** The certificate id of the reward once it is redeemed on the cart; null while it is not. */
    @SerializedName("rewardCertId")
    val rewardCertId: String? = null

    /** Whether the cart shows marketing cards for this reward; no reward carries any yet, so false. */
    fun areMarketingCardsApplicable(): Boolean = false
}
