/*
 * Gson-mapped data for a valid barcode: title, subtitle, call-to-action link and image URL, each
 * an optional string defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class ValidBarcode(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
) {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String {
        return "ValidBarcode(title=$title, subTitle=$subTitle, ctaLink=$ctaLink, imageUrl=$imageUrl)"
    }
}
