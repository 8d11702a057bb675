/*
 * Gson model for a household account: id, head-of-household flag and subscriptions; a missing flag
 * stays null, not false.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class HouseholdAccount(

    @SerializedName("householdId")
    val householdId: String? = null,

    @SerializedName("headOfHousehold")
    val headOfHousehold: Boolean? = null,

    @SerializedName("householdProgramSubscriptions")
    val householdProgramSubscriptions: List<HouseHoldProgramSubscriptions>? = null
)
