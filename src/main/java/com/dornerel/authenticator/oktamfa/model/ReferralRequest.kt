package com.dornerel.authenticator.oktamfa.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The referral sent with a sign-up. MfaModuleConfig carries it in a Parcel. With Gson defaults a
 * null field is left out of the request body.
 */
@Parcelize
data class ReferralRequest(
    @SerializedName("referralCode") val referralCode: String? = null,
    @SerializedName("offerId") val offerId: String? = null
) : Parcelable
