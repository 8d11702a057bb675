/*
 * Referral program display texts for the cell, refer-and-earn screen, SMS and email, plus offerId
 * and refProgram.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor that Gson can use, so
 * absent keys stay empty strings.
 */
data class ReferralProgramObj(
    @SerializedName("referralCellSubTitle") val referralCellSubTitle: String? = "",
    @SerializedName("referEarnTitle") val referEarnTitle: String? = "",
    @SerializedName("referEarnSubTitle") val referEarnSubTitle: String? = "",
    @SerializedName("referEarnSMSText") val referEarnSMSText: String? = "",
    @SerializedName("offerId") val offerId: String? = "",
    @SerializedName("refProgram") val refProgram: String? = "",
    @SerializedName("referEarnEmailTitle") val referEarnEmailTitle: String? = ""
)
