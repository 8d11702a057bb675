/*
 * Gson model pairing a title with four optional nested objects; any absent key stays null.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.BDAUser
import com.gg.uma.api.model.fp.ExtendedDiscount
import com.gg.uma.api.model.fp.NonBDAUser
import com.gg.uma.api.model.fp.SnapUser
import com.google.gson.annotations.SerializedName

/**
 * Keys are case-sensitive: BDAUser and ExtendedDiscount start uppercase, unlike the other keys.
 */
data class MultiPlan(

    @SerializedName ("title")
    val title: String? = null,
    @SerializedName ("nonBDAUser")
    val nonBDAUser: NonBDAUser? = null,
    @SerializedName ("BDAUser")
    val bDAUser: BDAUser? = null,
    @SerializedName ("ExtendedDiscount")
    val extendedDiscount: ExtendedDiscount? = null,
    @SerializedName ("snapUser")
    val snapUser: SnapUser? = null
)
