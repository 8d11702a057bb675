/*
 * Holds a referral code, its link and that link's expiry string, mapped from the matching JSON
 * keys.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Referral(
    @SerializedName("referralCode") val referralCode: String,
    @SerializedName("referralLink") val referralLink: String,
    @SerializedName("referrralLinkExpiry") val referrralLinkExpiry: String
)
