/*
 * Holds the loyalty hub sections of a response parsed with Gson. Each JSON key fills one nullable
 * property, and any section missing from the payload stays null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Property names match their JSON keys except fpBonusPath, which fills fpBonusPathCompletedV1. A
 * property can be renamed without breaking parsing as long as its SerializedName key stays the
 * same.
 */
data class AEMAppLoyaltyHubResponse(
    @SerializedName("endlessPerksChart") val endlessPerksChart: EndlessPerksChart? = null,
    @SerializedName("forU") val forU: ForU? = null,
    @SerializedName("dealsPlus") val dealsPlus: DealsPlus? = null,
    @SerializedName("cashRewards") val cashRewards: CashRewards? = null,
    @SerializedName("fpBonusPath") val fpBonusPathCompletedV1: FpBonusPathCompletedV1? = null,
    @SerializedName("bonusPath") val bonusPath: BonusPath? = null,
    @SerializedName("rewardsSimplified") val rewardsSimplified: RewardsSimplified? = null,
    @SerializedName("weeklyPzn") val weeklyPzn: WeeklyPZN? = null,
    @SerializedName("dealsSearch") val dealsSearch: DealsSearch? = null,
    @SerializedName("rsHistory") val rsHistory: RsHistory? = null,
    @SerializedName("partnerOffers") val partnerOffers: PartnerOffers? = null,
    @SerializedName("freshPass") val freshPass: FreshPass? = null,
    @SerializedName("scanner") val scanner: Scanner? = null,
    @SerializedName("fuel") val fuel: Fuel? = null
)
