/*
 * Gson model holding up to five AEMAppLoyaltyHub payloads under keys v1 to v5, each null when
 * absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ForU (
    @SerializedName("v1")
    val v1: AEMAppLoyaltyHub? = null,
    @SerializedName("v2")
    val v2: AEMAppLoyaltyHub? = null,
    @SerializedName("v3")
    val v3: AEMAppLoyaltyHub? = null,
    @SerializedName("v4")
    val v4: AEMAppLoyaltyHub? = null,
    @SerializedName("v5")
    val v5: AEMAppLoyaltyHub? = null,
)
