/*
 * Has the same fields as HeaderV2 plus an ExtendedDiscount section; the BDAUser and
 * ExtendedDiscount JSON keys start with a capital letter and must match exactly.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderV3(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @field:SerializedName("BDAUser") val BDAUser: BDAUser? = null,
    @field:SerializedName("ExtendedDiscount") val ExtendedDiscount: ExtendedDiscount? = null
) : Serializable
