/*
 * Holds Gson-mapped strings for the JSON keys acme and jewelosco plus expiration and expirationADA
 * text; each stays null when its key is absent.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DugPilotBannerInfo(
    @SerializedName("acme") val acme: String? = null,
    @SerializedName("jewelosco") val jewelosco: String? = null,
    @SerializedName("expiration") val expiration: String? = null,
    @SerializedName("expirationADA") val expirationADA: String? = null,
) : Serializable
