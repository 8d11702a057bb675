/*
 * Holds one grocery reward offer as a flat immutable record whose fields are nearly all nullable,
 * so a partly filled source still yields an instance; clip details come as a nested ClipDetails
 * object.
 */
package com.gg.uma.feature.wallet.model

import com.gg.uma.room.reward.ClipDetails
import com.google.gson.annotations.SerializedName

data class MyGroceryRewardItem(
    val groceryRewardId: Int?,
    val rewardsRequired: Int?,
    val pointsRequired: Int? = 0,
    val brand: String?,
    val generalDisclaimer: String?,
    val category: String?,
    val vndrBannerCd: String?,
    val isAddedToMyList: Boolean?,
    val title: String?,
    val priceType: String?,
    val priceSubType: String?,
    val image: String?,
    val offerPrice: String?,
    val description: String?,
    val status: String?,
    val startDate: String?,
    val endDate: String?,
    val offerTs: String?,
    val usageType: String?,
    val offerPgm: String?,
    val offerSubPgm: String?,
    val purchaseInd: String?,
    val commonPromoCodes: String?,
    val categoryRank: String?,
    val clipTs: String?,
    val events: List<String>?,
    val redemptions: List<String>?,
    val clipId: String?,
    val rewardsRefundable: Boolean?,
    @SerializedName("clipDetails")
    val clipDetails: ClipDetails? = null,
    val displayStartDate: String? = null,
    val displayEndDate: String? = null,


    )
