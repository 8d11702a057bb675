/*
 * Gson model of the loyalty hub header, holding its titles and image URLs. Each field reads the
 * JSON key of the same name and stays null when that key is missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMAppLoyaltyHubHeader (
    @SerializedName("subTitle") val subTitle : String? = null,
    @SerializedName("leftTitle") val leftTitle : String? = null,
    @SerializedName("rightTitle") val rightTitle : String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("logoImageUrl") val logoImageUrl : String? = null,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl : String? = null
)
