/*
 * Gson model of a plan with a title and separate sections for nonBDAUser, BDAUser and
 * ExtendedDiscount. The last two JSON keys start uppercase while their Kotlin properties start
 * lowercase.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.BDAUser
import com.gg.uma.api.model.fp.ExtendedDiscount
import com.gg.uma.api.model.fp.NonBDAUser
import com.google.gson.annotations.SerializedName

data class OnePlan(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("nonBDAUser")
    val nonBDAUser: NonBDAUser? = null,

    @SerializedName("BDAUser")
    val bDAUser: BDAUser? = null,

    @SerializedName("ExtendedDiscount")
    val extendedDiscount: ExtendedDiscount? = null

)
