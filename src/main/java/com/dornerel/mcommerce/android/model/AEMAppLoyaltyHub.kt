/*
 * Gson model of the loyalty hub, holding a header and a benefits list, each null when the JSON
 * omits it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMAppLoyaltyHub (
    @SerializedName("benefitsList") val benefitsList : List<BenefitsList>? = null,
    @SerializedName("header") val header : AEMAppLoyaltyHubHeader? = null
)
