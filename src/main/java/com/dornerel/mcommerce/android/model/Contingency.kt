/*
 * Holds an optional title, subtitle, image URL and link read by Gson from the matching JSON keys;
 * each is null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Contingency(@field:SerializedName("title") val title: String? = null,
                       @field:SerializedName("subTitle") val subTitle: String? = null,
                       @field:SerializedName("imageUrl") val imageUrl: String? = null,
                       @field:SerializedName("ctaLink") val ctaLink: String? = null) {
}
