/*
 * Gson-mapped subscription payload with a status, plan and offer list; any field missing from the
 * JSON stays null.
 */
package com.gg.uma.feature.deals

import com.google.gson.annotations.SerializedName

data class PartnerPromosV2(
    @SerializedName("subscriptionStatus")  val subscriptionStatus: String? = null,
    @SerializedName("subscriptionPlan")    val subscriptionPlan:   String? = null,
    @SerializedName("offers")              val offers:             List<Offer>? = null,
)
