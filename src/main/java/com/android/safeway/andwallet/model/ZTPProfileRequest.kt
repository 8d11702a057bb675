/*
 * Carries a GUID, a club card and latitude and longitude as nullable strings, which Gson writes
 * under the annotated JSON keys.
 */
package com.android.safeway.andwallet.model

import com.google.gson.annotations.SerializedName

data class ZTPProfileRequest(
    @SerializedName("GUID")
    val guid: String?,

    @SerializedName("clubcard")
    val clubCard: String?,

    @SerializedName("latitude")
    val latitude: String?,

    @SerializedName("longitude")
    val longitude: String?
)
