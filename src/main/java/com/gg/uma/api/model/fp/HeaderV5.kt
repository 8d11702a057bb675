/*
 * Gson model with an optional title and three optional nested sections; each field defaults to
 * null, so a JSON key that is absent stays null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class HeaderV5(
    @SerializedName("title") val title:String? = null,
    @SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @SerializedName("BDAUser") val BDAUser: BDAUser? = null,
    @SerializedName("ExtendedDiscount") val ExtendedDiscount: ExtendedDiscount? = null,
)
