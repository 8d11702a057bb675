/*
 * Gson model of four nullable strings; signUpDate is a plain String rather than a parsed date
 * type.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtendedDiscount(
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null,
    @SerializedName("signUpDate") val signUpDate: String? = null,
) : Serializable
