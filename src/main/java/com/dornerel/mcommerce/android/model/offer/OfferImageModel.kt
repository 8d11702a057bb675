/*
 * Gson model pairing a nullable host with a nullable path.
 */
package com.dornerel.mcommerce.android.model.offer

import com.google.gson.annotations.SerializedName

data class OfferImageModel(
    @SerializedName("host") val host: String? = null,
    @SerializedName("path") val path: String? = null,
)
