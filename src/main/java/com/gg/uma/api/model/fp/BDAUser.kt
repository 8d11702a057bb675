/*
 * Holds four optional text fields read by Gson, each null when absent, with signUpDate kept as a
 * raw string; Serializable allows Java object serialization.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BDAUser(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("signUpDate") val signUpDate: String? = null,
) : Serializable
