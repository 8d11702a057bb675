/*
 * Holds four optional attribute sets under the JSON keys item, dollar, weight and others, all
 * sharing one title, prefix and suffix shape.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BonusPathV1(
    @SerializedName("item") val item: BonusPathV1Attributes? = null,
    @SerializedName("dollar") val dollar: BonusPathV1Attributes? = null,
    @SerializedName("weight") val weight: BonusPathV1Attributes? = null,
    @SerializedName("others") val others: BonusPathV1Attributes? = null

)
