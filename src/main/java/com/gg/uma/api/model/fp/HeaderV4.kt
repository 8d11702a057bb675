/*
 * Has the HeaderV3 fields plus a snapUser section; every nested type must itself be Serializable,
 * or Java serialization of a HeaderV4 holding one throws NotSerializableException.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HeaderV4(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @field:SerializedName("BDAUser") val BDAUser: BDAUser? = null,
    @field:SerializedName("ExtendedDiscount") val ExtendedDiscount: ExtendedDiscount? = null,
    @field:SerializedName("snapUser") val snapUser: SnapUser? = null
) : Serializable
