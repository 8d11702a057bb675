/*
 * Gson model pairing a nullable list of popular picks with a nullable image URL.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PopularPicksInfo(
    @SerializedName("popularPicks") val popularPicks: ArrayList<PopularPicks>? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
