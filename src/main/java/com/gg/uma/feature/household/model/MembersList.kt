/*
 * Gson-mapped record of one household member, whose four JSON keys map to same-named nullable
 * properties that default to null.
 */
package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

data class MembersList(
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("headOfHousehold")
    var headOfHousehold: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
)
