/*
 * Gson fills these four nullable texts from the JSON keys title, subTitle, imageUrl and ctaLink; a
 * key that is absent leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RsHistoryV1EmptyState(
    @SerializedName("title"    ) val title    : String? = null,
    @SerializedName("subTitle" ) val subTitle : String? = null,
    @SerializedName("imageUrl" ) val imageUrl : String? = null,
    @SerializedName("ctaLink"   ) val ctaLink   : String? = null
)
