/*
 * One benefit entry from JSON: a title and an image URL, each possibly null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FreshPassBenefitItem(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("imageUrl")
        val imageUrl: String? = null
)
