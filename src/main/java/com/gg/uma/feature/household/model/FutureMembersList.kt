/*
 * Describes one invited member who has not yet joined the household, as read from JSON by Gson;
 * every field is nullable and defaults to null.
 */
package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

data class FutureMembersList(

    @SerializedName("customerId") var customerId: String? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("invitationId") var invitationId: String? = null,
    @SerializedName("expiryDate") var expiryDate: String? = null

)
