/*
 * Holds a household's details as read by Gson: its id, a new-customer flag, a link hash, and lists
 * of current members, future members and future households.
 */
package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

data class FamilyMembersDetailsResponse(
    @SerializedName("householdId") var householdId: String? = null,
    @SerializedName("isNewCustomer") var isNewCustomer: Boolean? = null,
    @SerializedName("hhLinkHash") var hhLinkHash: String? = null,
    @SerializedName("members") var membersList: ArrayList<MembersList>? = ArrayList(),
    @SerializedName("futureMembers") var futureMembersList: ArrayList<FutureMembersList>? = ArrayList(),
    @SerializedName("futureHouseholds") var futureHouseholdsList: ArrayList<FutureHouseholdsList>? = ArrayList()
)
