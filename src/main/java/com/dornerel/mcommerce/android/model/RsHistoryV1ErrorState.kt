/*
 * Gson fills three nullable texts from the JSON keys title, subTitle and imageUrl, each null by
 * default.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RsHistoryV1ErrorState(
    @SerializedName("title"    ) val title    : String? = null,
    @SerializedName("subTitle" ) val subTitle : String? = null,
    @SerializedName("imageUrl" ) val imageUrl : String? = null
)
