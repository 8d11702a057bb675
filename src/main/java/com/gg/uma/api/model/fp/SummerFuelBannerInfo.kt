package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Summer fuel banner information
 *
 * @param startShortDate The start date
 * @param startShortDateAda The start date (ADA)
 * @param endShortDate The end date
 * @param endShortDateAda The end date (ADA)
 */
data class SummerFuelBannerInfo(
    @SerializedName("startShortDate") val startShortDate: String? = null,
    @SerializedName("startShortDateAda") val startShortDateAda: String? = null,
    @SerializedName("endShortDate") val endShortDate: String? = null,
    @SerializedName("endShortDateAda") val endShortDateAda: String? = null
) : Serializable
