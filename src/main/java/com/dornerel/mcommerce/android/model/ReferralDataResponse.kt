/*
 * Gson envelope whose "referral" key carries one Referral.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ReferralDataResponse(@SerializedName("referral") val referral: Referral)
