/*
 * Request body whose Gson @SerializedName keys fix the JSON names, so guid is sent as "GUID" and
 * clubCard as "clubcard".
 */
package com.dornerel.andztp.model

import com.google.gson.annotations.SerializedName

data class ZTPProfileRequest(
    @SerializedName("GUID") val guid: String?,
    @SerializedName("clubcard") val clubCard: String?,
    @SerializedName("latitude") val latitude: String?,
    @SerializedName("longitude") val longitude: String?
)
