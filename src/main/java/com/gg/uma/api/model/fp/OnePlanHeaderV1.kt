/*
 * Groups an optional title with three optional nested sections, each read by Gson from its own
 * JSON key.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The BDAUser and ExtendedDiscount keys are capitalized in the JSON.
 */
data class OnePlanHeaderV1(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("nonBDAUser")
    val nonBDAUser: NonBDAUser? = null,
    @SerializedName("BDAUser")
    val BDAUser: BDAUser? = null,
    @SerializedName("ExtendedDiscount")
    val ExtendedDiscount: ExtendedDiscount? = null,
) : Serializable
