/*
 * Wraps the JSON items array as a nullable list of ClipItem.
 */
package com.dornerel.mcommerce.android.model.offer

import com.google.gson.annotations.SerializedName

data class ClipOfferResponse(
    @SerializedName("items") val items: List<ClipItem>? = null,
)
